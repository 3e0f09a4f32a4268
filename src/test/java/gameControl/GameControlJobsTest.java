/*
 * For each test, open builds a fresh in-memory H2 database from the packaged schema and the given
 * inserts, points gamecontrol.db at it, and then creates the window, whose lists the tests expect
 * to be filled right after construction. The helpers walk the component tree to find widgets by
 * type or text, read the ready check labels and simulate a click on a game. Each test then drives
 * the window as a user or an incoming message would, and checks the labels, check boxes and Start
 * button.
 */
package gameControl;

import data.DataHub;
import data.Device;
import data.OutputDeviceState;
import data.OutputDeviceStateDTO;

import entities.Round;

import guiElements.Constants;

import interfaces.IDeviceChange;
import interfaces.IOutputDeviceStateChange;
import interfaces.IRoundChange;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;

import org.h2.tools.RunScript;

import static org.junit.Assert.*;
import org.junit.Test;

import protocol.Message;

/**
 * The jobs of the window, each through GameControlTopComponent as the program builds it, on an
 * in-memory database made from the shipped schema.
 */
public class GameControlJobsTest {

    /**
     * The link rows tie Quiz to Screen and tie Race to both Screen and Projector, which the
     * picking tests rely on.
     */
    private static final String[] ROWS = {
        "INSERT INTO output (name, iface) VALUES ('Screen', 'IScreen'), ('Projector', 'IProjector')",
        "INSERT INTO game (name) VALUES ('Quiz'), ('Race')",
        "INSERT INTO gamehasoutput VALUES (1, 1), (2, 1), (2, 2)",
        "INSERT INTO channelname (name) VALUES ('News'), ('Sport')"};

    /**
     * Gives each open call a new database name, so tests never share rows; it is static because
     * JUnit builds a new instance for each test.
     */
    private static int databases;

    private GameControlTopComponent tc;

    private void open(String... rows) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this connection closes, so
        // DataHub's later connections see the same data; the third open uses jdbc:h2:mem:jobs3.
        String url = "jdbc:h2:mem:jobs" + ++databases + ";DB_CLOSE_DELAY=-1";
        // This is set before the window is built, because DataHub reads the property on every
        // query.
        System.setProperty("gamecontrol.db", url);
        try (Connection connection = DriverManager.getConnection(url);
                Statement statement = connection.createStatement()) {
            // The schema is read from the classpath beside DataHub, so the test runs the same DDL
            // as the program.
            RunScript.execute(connection, new InputStreamReader(
                    DataHub.class.getResourceAsStream("schema.sql"), StandardCharsets.UTF_8));
            for (String row : rows) {
                statement.executeUpdate(row);
            }
        }
        // The window is built last, once the rows exist, so its first reads see them.
        tc = new GameControlTopComponent();
    }

    /**
     * Searches depth-first from the window and returns matches in component order, which the
     * index-based lookups below rely on.
     */
    private <T extends Component> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(tc, type, found);
        return found;
    }

    private static <T extends Component> void collect(Container parent, Class<T> type, List<T> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // A container that matches is still searched, so nested matches are found too.
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    private AbstractButton button(String text) {
        // Throws NoSuchElementException when no button has exactly that text.
        return find(AbstractButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    private List<String> readyCheck() {
        List<String> texts = new ArrayList<>();
        // Every child of the first ReadyCheckP is taken as a label, which gives texts such as
        // "Screen: READY".
        for (Component label : find(ReadyCheckP.class).get(0).getComponents()) {
            texts.add(((JLabel) label).getText());
        }
        return texts;
    }

    private boolean labelShows(String text) {
        return find(JLabel.class).stream().anyMatch(l -> text.equals(l.getText()));
    }

    private void pick(int index) {
        // The games list is taken as the first JList in the tree.
        JList<?> games = find(JList.class).get(0);
        games.setSelectedIndex(index);
        // setSelectedIndex fires no mouse event, so a click with click count 1 at (1, 1) is
        // dispatched by hand; an index of -1 clears the selection first.
        games.dispatchEvent(new MouseEvent(games, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    @Test
    public void opensMainPanelRegisteredAtStartup() throws Exception {
        open(ROWS);
        assertEquals("Game Control", tc.getName());
        assertNotNull(tc.getToolTipText());
        assertTrue(tc.getComponent(0) instanceof MainP);
        assertFalse(button("Start").isEnabled());
        assertTrue(button("Reset").isEnabled());
        // The \Z delimiter reads the whole generated layer file as one token.
        String layer = new Scanner(getClass().getResourceAsStream("/META-INF/generated-layer.xml"),
                StandardCharsets.UTF_8).useDelimiter("\\Z").next();
        // The layer must register the window as opened at startup and carry the settings factory
        // that persists it.
        assertTrue(layer.contains("<tc-id id=\"GameControlTopComponent\"/>\n  <state opened=\"true\"/>"));
        assertTrue(layer.contains("org.netbeans.api.settings.Factory.properties"));
    }

    @Test
    public void showsNoDeviceOrMainPanel() throws Exception {
        open(ROWS);
        tc.setState(GameControlTopComponent.State.NO_DEVICE);
        assertTrue(tc.getComponent(0) instanceof NoDeviceP);
        // Switching state replaces the content instead of adding a second panel.
        assertEquals(1, tc.getComponentCount());
        tc.setState(GameControlTopComponent.State.READY);
        assertTrue(tc.getComponent(0) instanceof MainP);
    }

    @Test
    public void storesVersionKey() throws Exception {
        open(ROWS);
        Properties p = new Properties();
        tc.writeProperties(p);
        assertEquals("1.0", p.getProperty("version"));
    }

    @Test
    public void listsOutputsGamesAndChannelNames() throws Exception {
        open(ROWS);
        // There is one check box for each output, in id order; asking MainP for the outputs again
        // must not duplicate them.
        assertEquals(List.of("Screen", "Projector"), find(JCheckBox.class).stream().map(JCheckBox::getText).toList());
        find(MainP.class).get(0).getOutputDevices();
        assertEquals(List.of("Screen", "Projector"), find(JCheckBox.class).stream().map(JCheckBox::getText).toList());
        JList<Object> games = find(JList.class).get(0);
        assertEquals(2, games.getModel().getSize());
        // The renderer is called directly for index 1, to confirm that games appear by name in id
        // order.
        JLabel cell = (JLabel) games.getCellRenderer().getListCellRendererComponent(
                games, games.getModel().getElementAt(1), 1, false, false);
        assertEquals("Race", cell.getText());
        assertTrue(labelShows("Channels: News, Sport"));
    }

    @Test
    public void noGamesGivesListWhereNothingCanBePicked() throws Exception {
        // Only outputs are inserted, so the game list is empty; pick(-1) clicks with nothing
        // selected, and the ready check stays empty.
        open(ROWS[0]);
        assertEquals(0, find(JList.class).get(0).getModel().getSize());
        pick(-1);
        assertEquals(List.of(), readyCheck());
    }

    @Test
    public void pickingGameChecksItsOutputsAndReadyChecksThem() throws Exception {
        open(ROWS);
        // Picking Race at index 1 checks both of its outputs; with Projector NOT_READY, Start
        // stays disabled with a light gray background.
        pick(1);
        JCheckBox screen = find(JCheckBox.class).get(0);
        JCheckBox projector = find(JCheckBox.class).get(1);
        assertTrue(screen.isSelected() && projector.isSelected() && projector.isEnabled());
        assertEquals(List.of("Screen: READY", "Projector: NOT_READY"), readyCheck());
        assertFalse(button("Start").isEnabled());
        assertEquals(Color.LIGHT_GRAY, button("Start").getBackground());

        // Picking Quiz leaves only Screen checked, and its single READY state enables Start with
        // the selected colour.
        pick(0);
        assertTrue(screen.isSelected());
        assertFalse(projector.isSelected());
        assertEquals(List.of("Screen: READY"), readyCheck());
        assertTrue(button("Start").isEnabled());
        assertEquals(Constants.SELECTED_ITEM_BACKGROUND, button("Start").getBackground());
    }

    @Test
    public void uncheckingOutputByHandLeavesOnlyCheckedOnes() throws Exception {
        open(ROWS);
        pick(1);
        // Unchecking Projector by hand drops it from the ready check, which leaves only the ready
        // Screen.
        find(JCheckBox.class).get(1).doClick();
        assertEquals(List.of("Screen: READY"), readyCheck());
        assertTrue(button("Start").isEnabled());
    }

    @Test
    public void outputStateChangeUpdatesReadyCheck() throws Exception {
        open(ROWS);
        pick(1);
        // The state change goes through the communicator as a message, so the reflective route
        // into the ready check is tested.
        GameControlTopComponent.getCommunicator().send(new Message(IOutputDeviceStateChange.class.getName(),
                "outputDeviceStateChanged", null,
                new Object[]{new OutputDeviceStateDTO("IProjector", OutputDeviceState.READY)}));
        assertEquals(List.of("Screen: READY", "Projector: READY"), readyCheck());
        assertTrue(button("Start").isEnabled());
    }

    @Test
    public void resetClearsEverything() throws Exception {
        open(ROWS);
        pick(1);
        // Reset must clear the game selection, uncheck and disable every output, and empty the
        // ready check.
        button("Reset").doClick();
        assertNull(find(JList.class).get(0).getSelectedValue());
        for (JCheckBox output : find(JCheckBox.class)) {
            assertFalse(output.isSelected() || output.isEnabled());
        }
        assertEquals(List.of(), readyCheck());
        assertFalse(button("Start").isEnabled());
    }

    @Test
    public void showsRoundAndDevice() throws Exception {
        open(ROWS);
        // Round and device arrive as messages to their interfaces with no reply interface, as the
        // program's senders would deliver them.
        GameControlTopComponent.getCommunicator().send(new Message(IRoundChange.class.getName(),
                "setRoundData", null, new Object[]{new Round(3)}));
        GameControlTopComponent.getCommunicator().send(new Message(IDeviceChange.class.getName(),
                "setDeviceData", null, new Object[]{new Device("Tablet")}));
        assertTrue(labelShows("Round: 3"));
        assertTrue(labelShows("Device: Tablet"));
    }
}
