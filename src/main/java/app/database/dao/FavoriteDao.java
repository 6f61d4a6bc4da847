package app.database.dao;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface FavoriteDao {

}
