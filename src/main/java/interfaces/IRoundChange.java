/*
 * Called with the current round, whose number the round label shows.
 */
package interfaces;

import entities.Round;

public interface IRoundChange {

    void setRoundData(Round round);
}
