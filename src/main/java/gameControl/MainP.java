package gameControl;

import data.Device;
import data.OutputDeviceState;
import data.OutputDeviceStateDTO;

import entities.Channelname;
import entities.Game;
import entities.Output;
import entities.Round;

import guiElements.Constants;

import interfaces.IChannelnameListing;
import interfaces.IDataHub;
import interfaces.IDeviceChange;
import interfaces.IGameControl;
import interfaces.IOutputDeviceStateChange;
import interfaces.IRoundChange;
import interfaces.IScreen;

import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JPanel;

import protocol.Message;

/**
 * Panel containing the gameControlP.
 *
 */
public class MainP extends JPanel implements IDeviceChange, IGameControl, IScreen, IOutputDeviceStateChange, IRoundChange, IChannelnameListing {

    private Device activeDevice;
    private GameControlTopComponent parentControl;
    private GameControlP gameControlP;

    public MainP() {
        // Each new MainP replaces the static instance, so getInstance returns the last one
        // constructed.
        instance = this;
        initComponents();
    }

    private static MainP instance;

    public static MainP getInstance() {
        if (instance == null) {
            // The constructor assigns instance itself, so the new object need not be kept here.
            new MainP();
        }
        return instance;
    }

    /**
     * Always reports this screen as READY, under the interface name "IScreen".
     */
    public OutputDeviceStateDTO readyCheck() {
        return new OutputDeviceStateDTO("IScreen", OutputDeviceState.READY);
    }

    private void initComponents() {
        this.removeAll();
        GridBagLayout gbl = new GridBagLayout();
        this.setLayout(gbl);
        gameControlP = new GameControlP();
        this.add(gameControlP, Constants.INNER_PANEL_GBC);
    }

    /**
     * Sets the current round data
     *
     * @param round
     */
    public void setRoundData(Round round) {
        gameControlP.setRoundData(round);
    }

    /**
     * Sets the channel names
     *
     * @param data list of channel names
     */
    public void getChannelNamesCallback(List<Channelname> data) {
        gameControlP.setChannelNames(data);
    }

    public void setDeviceData(Device device) {
        gameControlP.setDeviceData(device);
    }

    public GameControlTopComponent getParentControl() {
        return parentControl;
    }

    public void setParentControl(GameControlTopComponent parentControl) {
        this.parentControl = parentControl;
    }

    /**
     * Method which asks for the output devices
     */
    public void getOutputDevices() {
        // Asks IDataHub for its outputs with no arguments; the reply is addressed to IGameControl,
        // for which the top component registers this panel.
        Message message = new Message(IDataHub.class.getName(),
                IDataHub.Method.getOutputs.name(),
                IGameControl.class.getName(), new Object[]{});
        GameControlTopComponent.getCommunicator().send(message);
    }

    /**
     * Method which asks for the channel names.
     */
    public final void getChannelnames() {
        // Unlike getOutputs, the reply here is addressed to IChannelnameListing.
        Message message = new Message(IDataHub.class.getName(),
                IDataHub.Method.getChannelNames.name(),
                IChannelnameListing.class.getName(), new Object[0]);
        GameControlTopComponent.getCommunicator().send(message);
    }

    /**
     * Callback which is executed by the communicator when the data is received
     * and passes the list of outputs to the GameControlP.
     *
     * @param data
     */
    public void getOutputsCallback(List<Output> data) {
        gameControlP.setOutputDevices(data);
    }

    public void getGames() {
        Message message = new Message(IDataHub.class.getName(),
                IDataHub.Method.getGames.name(),
                IGameControl.class.getName(), new Object[]{});
        GameControlTopComponent.getCommunicator().send(message);
    }

    public void getGamesCallback(List<Game> data) {
        gameControlP.setGames(data);
    }

    /**
     * A ready check reply and an unprompted state change update the display the same way.
     */
    public void readyCheckCallback(OutputDeviceStateDTO data) {
        gameControlP.setOutputDeviceState(data.getOutputIFace(), data.getState());
    }

    public void outputDeviceStateChanged(OutputDeviceStateDTO data) {
        gameControlP.setOutputDeviceState(data.getOutputIFace(), data.getState());
    }

    public void setSelectedGame(Game game) {
        gameControlP.setSelectedGame(game);
    }

    public void reset() {
        gameControlP.reset();
    }

    /**
     * Passes the list with output devices activated for the game.
     *
     * @param outputs
     */
    public void setActiveOutputs(List<Output> outputs) {
        gameControlP.setActiveOutputs(outputs);
    }

    /**
     * Passes the information whether the game is ready to start.
     *
     * @param isReady
     */
    public void setGameReadyToStart(boolean isReady) {
        gameControlP.setGameReadyToStart(isReady);
    }
}
