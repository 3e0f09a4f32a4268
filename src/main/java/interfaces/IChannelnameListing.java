/*
 * Takes the channel names, as the callback to getChannelNames.
 */
package interfaces;

import entities.Channelname;

import java.util.List;

public interface IChannelnameListing {

    void getChannelNamesCallback(List<Channelname> data);
}
