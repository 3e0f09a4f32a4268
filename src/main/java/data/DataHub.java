/*
 * Each read gets its own short connection: query loads the H2 driver, connects to the URL in
 * gamecontrol.db (or else a file database in the home directory), turns each row into an object
 * through a Row, and closes the result set, statement and connection before returning. Outputs and
 * channel names map one row to one object. Games fold the rows of a left join, so each game
 * appears once with its linked outputs.
 */
package data;

import entities.Channelname;
import entities.Game;
import entities.Gamehasoutput;
import entities.Output;

import interfaces.IDataHub;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.lookup.ServiceProvider;

/**
 * Reads the H2 database (schema.sql beside this class) at the JDBC URL of the system property
 * gamecontrol.db; the Communicator finds it in the default lookup.
 */
@ServiceProvider(service = IDataHub.class)
public class DataHub implements IDataHub {

    /**
     * Maps the current row of a result set to one object; query calls it once per row.
     */
    private interface Row<T> {

        T read(ResultSet rs) throws SQLException;
    }

    /**
     * An empty result gives an empty list, and any SQLException from connecting or reading passes
     * to the caller after the resources close.
     */
    private static <T> List<T> query(String sql, Row<T> row) throws SQLException {
        org.h2.Driver.load();
        List<T> result = new ArrayList<>();
        try (Connection connection = DriverManager.getConnection(System.getProperty("gamecontrol.db", "jdbc:h2:~/gamecontrol"));
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery(sql)) {
            while (rs.next()) {
                result.add(row.read(rs));
            }
        }
        return result;
    }

    @Override
    public List<Output> getOutputs() throws SQLException {
        return query("SELECT name, iface FROM output ORDER BY id", rs -> new Output(rs.getString(1), rs.getString(2)));
    }

    @Override
    public List<Channelname> getChannelNames() throws SQLException {
        return query("SELECT name FROM channelname ORDER BY id", rs -> new Channelname(rs.getString(1)));
    }

    @Override
    public List<Game> getGames() throws SQLException {
        // The map is keyed by game id, and insertion order keeps the ORDER BY order while the
        // repeated join rows for one game merge into one entry.
        Map<Integer, Game> games = new LinkedHashMap<>();
        query("SELECT g.id, g.name, o.name, o.iface FROM game g"
                + " LEFT JOIN gamehasoutput l ON l.id_game = g.id LEFT JOIN output o ON o.id = l.id_output"
                + " ORDER BY g.id, o.id", rs -> {
                    Game game = games.get(rs.getInt(1));
                    if (game == null) {
                        game = new Game(rs.getString(2));
                        games.put(rs.getInt(1), game);
                    }
                    // A game with no link gets one row with null output columns, so it stays with
                    // an empty list; Race, linked to two outputs, gets two rows and two links.
                    if (rs.getString(3) != null) {
                        game.getGamehasoutputList().add(new Gamehasoutput(new Output(rs.getString(3), rs.getString(4))));
                    }
                    return game;
                });
        return new ArrayList<>(games.values());
    }
}
