/*
 * Shows one checkbox per output device, stacked in a single column, and reports the checked
 * devices to the shared MainP instance. setOutputDevices builds the checkboxes and stores the
 * outputs in the same order, and getSelectedOutputs relies on that order to map a checked box back
 * to its output. enableDevicesForGame checks the boxes whose names match a game's outputs, and
 * reset clears them. Both of these, like getSelectedOutputs, need setOutputDevices to have run
 * first.
 */
package gameControl;

import entities.Output;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OutputDevicesP extends JPanel {

    private List<Output> outputs;

    private JCheckBox[] outputDeviceChBs;

    private GridBagLayout gbl = new GridBagLayout();

    /**
     * One constraint object is reused for every row: column 0, five-pixel insets, anchored
     * top-left, with gridy advanced for each checkbox.
     */
    private GridBagConstraints gbc = new GridBagConstraints(
            0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0);

    public OutputDevicesP() {
    }

    /**
     * Sets the list with all available output devices and makes checkboxes for
     * them.
     *
     * @param data
     */
    public void setOutputDevices(List<Output> data) {
        this.setLayout(gbl);
        removeAll();
        this.outputs = data;
        // Checkbox i is built from data element i, so index i in the array and in outputs stays
        // paired.
        outputDeviceChBs = new JCheckBox[data.size()];
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 0;
        gbc.weighty = 0;
        for (int i = 0; i < outputDeviceChBs.length; i++) {
            outputDeviceChBs[i] = new JCheckBox(data.get(i).getName());
            outputDeviceChBs[i].addActionListener(new OutputSelectionListener());
            this.add(outputDeviceChBs[i], gbc);
            gbc.gridy++;

        }
        // All panel's space is concentrated in this last label, so the elements are kept aligned at top.
        gbc.weightx = 1;
        gbc.weighty = 1;
        JLabel spaceLB = new JLabel(" ");
        this.add(spaceLB, gbc);
        revalidate();
        repaint();

    }

    /**
     * Activates the checkboxes corresponding to the active outputs for the game
     * given.
     *
     * @param gamesOutputs
     */
    public void enableDevicesForGame(List<Output> gamesOutputs) {

        for (int i = 0; i < outputDeviceChBs.length; i++) {
            boolean available = false;
            for (int j = 0; j < gamesOutputs.size(); j++) {
                // Matching is by exact name text, so a game output whose name matches no checkbox
                // is ignored.
                if (outputDeviceChBs[i].getText().compareTo(gamesOutputs.get(j).getName()) == 0) {
                    available = true;
                    break;
                }
            }
            if (available) {
                System.out.println("Enabling ch " + i);
                outputDeviceChBs[i].setEnabled(true);
                System.out.println(outputDeviceChBs[i].isEnabled());
                outputDeviceChBs[i].setSelected(true);
            } else {
                // Boxes not used by the game are unchecked but keep their enabled state.
                outputDeviceChBs[i].setSelected(false);
            }
        }
        validate();
        revalidate();
        repaint();

    }

    /**
     * Deselects and disables all output devices.
     */
    public void reset() {
        for (int i = 0; i < outputDeviceChBs.length; i++) {
            outputDeviceChBs[i].setSelected(false);
            outputDeviceChBs[i].setEnabled(false);
        }
    }

    /**
     * Returns the selected outputs.
     *
     * @return
     */
    public List<Output> getSelectedOutputs() {
        // Example: with three outputs and boxes 0 and 2 checked, the result holds outputs 0 and 2
        // in that order.
        List<Output> result = new ArrayList<>();
        for (int i = 0; i < outputDeviceChBs.length; i++) {
            if (outputDeviceChBs[i].isSelected()) {
                result.add(outputs.get(i));
            }
        }
        return result;
    }

    class OutputSelectionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            JCheckBox source = (JCheckBox) e.getSource();
            System.out.println("source = " + source.getText());
            System.out.println("source.isSelected() = " + source.isSelected());
            // Each toggle sends the whole current selection, not just the box that changed.
            MainP.getInstance().setActiveOutputs(getSelectedOutputs());
        }

    }
}
