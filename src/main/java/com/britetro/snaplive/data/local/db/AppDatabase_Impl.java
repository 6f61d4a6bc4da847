/*
 * Acts as the database class behind AppDatabase. Each of the six DAO getters builds its
 * implementation on first use and binds it to this instance. createOpenHelper routes schema
 * creation and opening through SchemaCallback, which reports back through onDatabaseCreated and
 * onDatabaseOpened. The invalidation tracker watches the same six tables that clearAllTables
 * empties. The DAO fields are shared across threads under this object's lock, and mDatabase is
 * assigned each time the file is opened.
 */
package com.britetro.snaplive.data.local.db;

import app.database.dao.CategoryDao;
import app.database.dao.CategoryDaoImpl;
import app.database.dao.ChannelDao;
import app.database.dao.ChannelDaoImpl;
import app.database.dao.ItemSettingsDao;
import app.database.dao.ItemSettingsDaoImpl;
import app.database.dao.MovieDao;
import app.database.dao.MovieDaoImpl;
import app.database.dao.SeriesDao;
import app.database.dao.SeriesDaoImpl;
import app.database.dao.VideoPositionDao;
import app.database.dao.VideoPositionDaoImpl;
import app.data.dao.SchemaCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
     * instance published by another thread; it stays null until its getter is first called.
     */
    public volatile ChannelDao channelDao;

    public volatile CategoryDao categoryDao;

    public volatile MovieDao movieDao;

    public volatile SeriesDao seriesDao;

    public volatile VideoPositionDao videoPositionDao;

    public volatile ItemSettingsDao itemSettingsDao;

    @Override
    public ChannelDao getChannelDao() {
        // This is double-checked locking: once the DAO exists, the fast path skips the lock, and
        // the second check inside the lock stops two threads that both saw null from building two
        // instances; every getter below follows the same pattern.
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized (this) {
                if(channelDao == null) {
                    channelDao = new ChannelDaoImpl(this);
                }
                return channelDao;
            }
        }
    }

    @Override
    public CategoryDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if(categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public MovieDao getMovieDao() {
        if (movieDao != null) {
            return movieDao;
        } else {
            synchronized (this) {
                if(movieDao == null) {
                    movieDao = new MovieDaoImpl(this);
                }
                return movieDao;
            }
        }
    }

    @Override
    public SeriesDao getSeriesDao() {
        if (seriesDao != null) {
            return seriesDao;
        } else {
            synchronized (this) {
                if(seriesDao == null) {
                    seriesDao = new SeriesDaoImpl(this);
                }
                return seriesDao;
            }
        }
    }

    /**
     * This getter builds a VideoPositionDaoImpl; the field type only requires it to be a
     * VideoPositionDao.
     */
    @Override
    public VideoPositionDao getVideoPositionDao() {
        if (videoPositionDao != null) {
            return videoPositionDao;
        } else {
            synchronized (this) {
                if(videoPositionDao == null) {
                    videoPositionDao = new VideoPositionDaoImpl(this);
                }
                return videoPositionDao;
            }
        }
    }

    @Override
    public ItemSettingsDao getItemSettingsDao() {
        if (itemSettingsDao != null) {
            return itemSettingsDao;
        } else {
            synchronized (this) {
                if(itemSettingsDao == null) {
                    itemSettingsDao = new ItemSettingsDaoImpl(this);
                }
                return itemSettingsDao;
            }
        }
    }

    /**
     * Opens snap.db with the schema of SchemaCallback (version 2, identity hash as it writes it).
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the identity hash and compares it with the one recorded in the
        // database file, so the literal must change together with the schema that SchemaCallback
        // creates.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new SchemaCallback(this, 2), "cecb1bf9062612e8bd6edfa764342594");
        // The file name and context come from the configuration Room built, and the RoomOpenHelper
        // callback is what gets the create and open events.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the six names are the only tables
        // whose changes observers can be notified about.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), "category_table", "channel_table",
                "item_settings_table", "movie_table", "series_table", "video_position_table");
    }

    @Override
    public void clearAllTables() {
        // The deletes and VACUUM block, so the call is rejected on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: setTransactionSuccessful is reached only if
            // every delete succeeds, and otherwise endTransaction rolls them all back.
            beginTransaction();
            db.execSQL("DELETE FROM `category_table`");
            db.execSQL("DELETE FROM `channel_table`");
            db.execSQL("DELETE FROM `item_settings_table`");
            db.execSQL("DELETE FROM `movie_table`");
            db.execSQL("DELETE FROM `series_table`");
            db.execSQL("DELETE FROM `video_position_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This step runs even when a delete threw. The checkpoint moves WAL contents into the
            // main file first, and VACUUM runs only when no outer transaction is still open,
            // because SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by SchemaCallback once the file is first created. */
    public void onDatabaseCreated(SupportSQLiteDatabase db) {
        // mCallbacks can be null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Called by SchemaCallback on every open: the database and its invalidation tracker go live. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker starts and before the callbacks run, so both of
        // them see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
