package guiElements;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JList;

/**
 * Runs an action when an item of a list is clicked the given number of times.
 */
public class ListAction extends MouseAdapter {

    public static final int SINGLE_CLICK = 1;

    private final JList<?> list;
    private final Action action;
    private final int clicks;

    public ListAction(JList<?> list, Action action, int clicks) {
        this.list = list;
        this.action = action;
        this.clicks = clicks;
        list.addMouseListener(this);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == clicks) {
            action.actionPerformed(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, null));
        }
    }
}
