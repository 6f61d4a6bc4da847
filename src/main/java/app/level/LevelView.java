/*
 * View interface for the level screen: it shows a chosen channel and receives errors.
 */
package app.level;

import app.base.ErrorHandler;
import app.iptv.model.ChannelModel;

public interface LevelView extends ErrorHandler {

    void showChannel(ChannelModel channel);
}
