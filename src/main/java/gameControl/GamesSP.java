/*
 * Shows the available games as a list inside a scroll pane whose vertical scrollbar is always
 * visible. setGames rebuilds the list from the given games and, on a single click, passes the
 * selected game to the shared MainP instance. deselectItem works on that list, so setGames must
 * have run first.
 */
package gameControl;

import entities.Game;

import guiElements.ListAction;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class GamesSP extends JScrollPane {

    private List<Game> games;

    private JList<Game> list;

    public GamesSP() {
        super(VERTICAL_SCROLLBAR_ALWAYS, HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * Sets available games
     *
     * @param gamesList
     */
    public void setGames(List<Game> gamesList) {
        this.games = gamesList;
        Game[] items = new Game[gamesList.size()];

        if (games.isEmpty()) {
            items = new Game[0];
        } else {
            for (int i = 0; i < items.length; i++) {
                items[i] = games.get(i);
            }
        }
        list = new JList<>(items);
        list.setCellRenderer(new GamesCellRenderer());

        Action displayAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                MainP.getInstance().setSelectedGame(list.getSelectedValue());
            }
        };

        // The click action is attached only when there are games to select.
        if (!games.isEmpty()) {
            new ListAction(list, displayAction, ListAction.SINGLE_CLICK);
        }
        setViewportView(list);
        validate();
        repaint();
    }

    /*
     * Removes the list from the view.
     */
    public void reset() {
        this.setViewportView(null);
    }

    /**
     * Clears the selection and scrolls back to the first row.
     */
    public void deselectItem() {
        list.clearSelection();
        list.ensureIndexIsVisible(0);
    }

}
