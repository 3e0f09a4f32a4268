/*
 * Holds a round number, which the panel's round label shows.
 */
package entities;

public class Round {

    private final int number;

    public Round(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
