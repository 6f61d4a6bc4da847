package app.database.dao;

/**
 * Marker type for the channel DAO; it declares no methods.
 */
public interface ChannelDao {
}
