package app.database.dao;

/**
 * Declares no members; all category statements live in CategoryDaoImpl.
 */
public interface CategoryDao {

}
