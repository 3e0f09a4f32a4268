package gameControl;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Panel shown while no device is available.
 */
public class NoDeviceP extends JPanel {

    public NoDeviceP() {
        add(new JLabel(NbBundle.getMessage(NoDeviceP.class, "NoDeviceP.messageLB.text")));
    }
}
