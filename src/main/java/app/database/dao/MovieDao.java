package app.database.dao;

/**
 * Marker type for the movie DAO; it declares no methods.
 */
public interface MovieDao {
}
