package guiElements;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Layout values and colours shared by the panels.
 */
public final class Constants {

    public static final Insets DEFAULT_INSETS = new Insets(5, 5, 5, 5);

    /**
     * Fills the parent with one inner panel; GridBagLayout copies it on each add.
     */
    public static final GridBagConstraints INNER_PANEL_GBC = new GridBagConstraints(
            0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0);

    public static final Color SELECTED_ITEM_BACKGROUND = new Color(120, 200, 120);

    private Constants() {
    }
}
