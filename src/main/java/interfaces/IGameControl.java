package interfaces;

import data.OutputDeviceStateDTO;

import entities.Game;
import entities.Output;

import java.util.List;

/**
 * Takes the answers to the game control's requests.
 */
public interface IGameControl {

    void getOutputsCallback(List<Output> data);

    void getGamesCallback(List<Game> data);

    void readyCheckCallback(OutputDeviceStateDTO data);
}
