package gameControl;

import data.OutputDeviceState;

import entities.Output;

import interfaces.IGameControl;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import protocol.Message;

/**
 * Lists the active outputs with their states, asks each whether it is ready, and lets start
 * follow: start is possible only when every listed output is READY.
 */
public class ReadyCheckP extends JPanel {

    /**
     * The active outputs and their states, by the name of the interface that answers for each.
     */
    private final Map<String, Output> outputs = new LinkedHashMap<>();
    private final Map<String, OutputDeviceState> states = new HashMap<>();

    public ReadyCheckP() {
        setLayout(new GridLayout(0, 1));
    }

    /**
     * Lists the outputs as not ready, then sends each a ready check; the answers come back
     * through setOutputDeviceState.
     *
     * @param activeOutputs
     */
    public void setActiveOutputs(List<Output> activeOutputs) {
        outputs.clear();
        states.clear();
        for (Output output : activeOutputs) {
            outputs.put(output.getOutputIFace(), output);
            states.put(output.getOutputIFace(), OutputDeviceState.NOT_READY);
        }
        showStates();
        for (Output output : activeOutputs) {
            GameControlTopComponent.getCommunicator().send(new Message("interfaces." + output.getOutputIFace(),
                    "readyCheck", IGameControl.class.getName(), new Object[0]));
        }
    }

    /**
     * Changes the state of the listed output whose interface is iFace.
     *
     * @param iFace
     * @param state
     */
    public void setOutputDeviceState(String iFace, OutputDeviceState state) {
        if (outputs.containsKey(iFace)) {
            states.put(iFace, state);
            showStates();
        }
    }

    public void reset() {
        setActiveOutputs(List.of());
    }

    private void showStates() {
        removeAll();
        for (Map.Entry<String, Output> entry : outputs.entrySet()) {
            add(new JLabel(entry.getValue().getName() + ": " + states.get(entry.getKey())));
        }
        revalidate();
        repaint();
        MainP.getInstance().setGameReadyToStart(
                !states.isEmpty() && !states.containsValue(OutputDeviceState.NOT_READY));
    }
}
