/*
 * Renders each list entry by passing the game's name, not the Game object, to the default label
 * renderer.
 */
package gameControl;

import entities.Game;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a game by its name.
 */
public class GamesCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // Every value must be a Game, because a null or any other value throws here.
        return super.getListCellRendererComponent(list, ((Game) value).getName(), index, isSelected, cellHasFocus);
    }
}
