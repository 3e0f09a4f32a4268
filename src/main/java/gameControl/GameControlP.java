/*
 * Builds a panel with three stacked info labels above a GameSelectP, and fills the labels from
 * bundle patterns with round, device and channel name data. Every game, output and ready state
 * call is forwarded unchanged to the GameSelectP, which alone holds that state.
 */
package gameControl;

import data.Device;
import data.OutputDeviceState;

import entities.Channelname;
import entities.Game;
import entities.Output;
import entities.Round;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;
import java.util.StringJoiner;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Shows the device, the round and the channel names above the game selection, and passes the
 * game selection calls on to it.
 */
public class GameControlP extends JPanel {

    private final JLabel deviceLB = new JLabel();
    private final JLabel roundLB = new JLabel();
    private final JLabel channelNamesLB = new JLabel();
    private final GameSelectP gameSelectP = new GameSelectP();

    public GameControlP() {
        super(new BorderLayout());
        // Zero rows and one column stack the labels vertically, one row for each label added.
        JPanel infoP = new JPanel(new GridLayout(0, 1));
        infoP.add(deviceLB);
        infoP.add(roundLB);
        infoP.add(channelNamesLB);
        add(infoP, BorderLayout.NORTH);
        add(gameSelectP, BorderLayout.CENTER);
    }

    public void setRoundData(Round round) {
        // The round number fills the bundle pattern, so Round 3 shows as "Round: 3".
        roundLB.setText(NbBundle.getMessage(GameControlP.class, "GameControlP.roundLB.text", round.getNumber()));
    }

    public void setDeviceData(Device device) {
        deviceLB.setText(NbBundle.getMessage(GameControlP.class, "GameControlP.deviceLB.text", device.getName()));
    }

    public void setChannelNames(List<Channelname> data) {
        // Names are joined with a comma and a space, so News and Sport become "Channels: News,
        // Sport", and an empty list leaves the slot empty.
        StringJoiner names = new StringJoiner(", ");
        for (Channelname channelname : data) {
            names.add(channelname.getName());
        }
        channelNamesLB.setText(NbBundle.getMessage(GameControlP.class, "GameControlP.channelNamesLB.text", names));
    }

    public void setOutputDevices(List<Output> data) {
        gameSelectP.setOutputDevices(data);
    }

    public void setGames(List<Game> data) {
        gameSelectP.setGames(data);
    }

    public void setOutputDeviceState(String iFace, OutputDeviceState state) {
        gameSelectP.setOutputDeviceState(iFace, state);
    }

    public void setSelectedGame(Game game) {
        gameSelectP.setSelectedGame(game);
    }

    public void reset() {
        gameSelectP.reset();
    }

    public void setActiveOutputs(List<Output> outputs) {
        gameSelectP.setActiveOutputs(outputs);
    }

    public void setGameReadyToStart(boolean isReady) {
        gameSelectP.setGameReadyToStart(isReady);
    }
}
