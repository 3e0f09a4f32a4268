/*
 * Called when an output device reports a new readiness state.
 */
package interfaces;

import data.OutputDeviceStateDTO;

public interface IOutputDeviceStateChange {

    void outputDeviceStateChanged(OutputDeviceStateDTO data);
}
