/*
 * Readiness of an output device, listed by name in the ready check.
 */
package data;

public enum OutputDeviceState {
    NOT_READY, READY
}
