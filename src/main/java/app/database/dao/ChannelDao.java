package app.database.dao;

import app.database.model.Channel;

import g.a.e_2;
import g.a.k_2;

import java.util.List;

/**
 * channel_table: the live channels; favourites and most-watched marks come from item_settings_table.
 */
public interface ChannelDao {
    void insertAll(List<Channel> channels);

    void deleteAll();

    /** Channels of a (sub)category, by catId. */
    k_2<List<Channel>> getSettingsById(String catId);

    /** Channels whose name contains the text. */
    k_2<List<Channel>> observeSettings(String name);

    /** Favourite channels. */
    k_2<List<Channel>> observeAllSettings();

    /** Most-watched channels, the most watched first. */
    k_2<List<Channel>> getMostWatchedChannels();

    /** Watched channels, the last watched first. */
    e_2<List<Channel>> observeMostWatchedChannels();
}
