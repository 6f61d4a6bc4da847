/*
 * Supplies the cache DAO: each get() wraps the AppDatabase taken from its provider in a new
 * AppDaoImpl.
 */
package app.data.dao;

import com.britetro.snaplive.data.local.db.AppDatabase;

import javax.inject.Provider;

public final class AppDaoProvider implements Provider {
    public final Provider<AppDatabase> database;

    public AppDaoProvider(Provider<AppDatabase> database) {
        this.database = database;
    }

    @Override
    public Object get() {
        return new AppDaoImpl(database.get());
    }
}
