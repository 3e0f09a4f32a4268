package interfaces;

import data.OutputDeviceStateDTO;

/**
 * The screen output device.
 */
public interface IScreen {

    OutputDeviceStateDTO readyCheck();
}
