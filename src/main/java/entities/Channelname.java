/*
 * Holds one channel name read from the channelname table.
 */
package entities;

public class Channelname {

    private final String name;

    public Channelname(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
