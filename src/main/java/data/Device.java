/*
 * Holds the fixed name of a device, which the device label shows.
 */
package data;

public class Device {

    private final String name;

    public Device(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
