package app.database.dao;

import app.database.model.Channel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * channel_table: the live channels; favourites and most-watched marks come from item_settings_table.
 */
public interface ChannelDao {
    void insertAll(List<Channel> channels);

    void deleteAll();

    /** Channels of a (sub)category, by catId. */
    Single<List<Channel>> getChannelsByCategory(String catId);

    /** Channels whose name contains the text. */
    Single<List<Channel>> searchChannels(String name);

    /** Favourite channels. */
    Single<List<Channel>> getFavoriteChannels();

    /** Most-watched channels, the most watched first. */
    Single<List<Channel>> getMostWatchedChannels();

    /** Watched channels, the last watched first. */
    Observable<List<Channel>> observeRecentlyWatchedChannels();
}
