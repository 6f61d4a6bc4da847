package app.database.dao;

/**
 * Declares no members; all series statements live in SeriesDaoImpl.
 */
public interface SeriesDao {

}
