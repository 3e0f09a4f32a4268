/*
 * Called with the device whose name the device label shows.
 */
package interfaces;

import data.Device;

public interface IDeviceChange {

    void setDeviceData(Device device);
}
