/*
 * Checks that messages which fail to be delivered are logged and dropped inside send, so a later
 * valid message still reaches its doer.
 */
package communicator;

import entities.Round;

import interfaces.IRoundChange;
import interfaces.IScreen;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import org.junit.Test;

import protocol.Message;

public class CommunicatorTest {

    @Test
    public void messageNobodyAnswersBreaksNothingElse() {
        Communicator communicator = new Communicator();
        List<Integer> rounds = new ArrayList<>();
        communicator.addDoer(IRoundChange.class, (IRoundChange) round -> rounds.add(round.getNumber()));
        // Any reflective failure in these two sends is caught inside send, so the third send still
        // runs; the IRoundChange doer, for example, has no readyCheckCallback.
        communicator.send(new Message("interfaces.IProjector", "readyCheck", IRoundChange.class.getName(), new Object[0]));
        communicator.send(new Message(IScreen.class.getName(), "readyCheck", IRoundChange.class.getName(), new Object[0]));
        communicator.send(new Message(IRoundChange.class.getName(), "setRoundData", null, new Object[]{new Round(2)}));
        // Only the direct setRoundData call reached the lambda, so 2 is recorded once.
        assertEquals(List.of(2), rounds);
    }
}
