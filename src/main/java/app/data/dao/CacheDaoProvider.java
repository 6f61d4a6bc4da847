package app.data.dao;

import com.britetro.snaplive.data.local.db.AppDatabase;

import h.a.a;

/**
 * Wraps the database provider so that every get call returns a new AppDaoImpl.
 */
public final class CacheDaoProvider implements a {
    public final a<AppDatabase> database;

    public CacheDaoProvider(a<AppDatabase> database) {
        this.database = database;
    }

    @Override
    public Object get() {
        return new AppDaoImpl(database.get());
    }
}
