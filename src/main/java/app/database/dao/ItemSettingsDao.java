package app.database.dao;

/**
 * Declares no methods. All access goes through the implementation's adapters.
 */
public interface ItemSettingsDao {
}
