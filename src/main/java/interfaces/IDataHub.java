package interfaces;

import entities.Channelname;
import entities.Game;
import entities.Output;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads the games, the output devices and the channel names from the database.
 */
public interface IDataHub {

    public static enum Method {
        getOutputs, getChannelNames, getGames
    }

    List<Output> getOutputs() throws SQLException;

    List<Channelname> getChannelNames() throws SQLException;

    List<Game> getGames() throws SQLException;
}
