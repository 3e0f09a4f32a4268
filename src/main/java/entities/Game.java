/*
 * Holds a game's name and a mutable list of its outputs, which DataHub fills in place while
 * folding join rows.
 */
package entities;

import java.util.ArrayList;
import java.util.List;

public class Game {

    private final String name;
    private final List<Gamehasoutput> gamehasoutputList = new ArrayList<>();

    public Game(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Gamehasoutput> getGamehasoutputList() {
        return gamehasoutputList;
    }
}
