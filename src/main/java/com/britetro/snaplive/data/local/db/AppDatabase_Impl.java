package com.britetro.snaplive.data.local.db;

import app.database.dao.CategoryDao;
import app.database.dao.CategoryDaoImpl;
import app.database.dao.ChannelDao;
import app.database.dao.ChannelDaoImpl;
import app.database.dao.FavoriteDao;
import app.database.dao.ItemSettingsDao;
import app.database.dao.ItemSettingsDaoImpl;
import app.database.dao.MovieDao;
import app.database.dao.MovieDaoImpl;
import app.database.dao.SeriesDao;
import app.database.dao.SeriesDaoImpl;
import app.database.dao.VideoPositionDao;

/**
 * Each DAO is created lazily, at most once per database instance, with double-checked locking on
 * this.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO assigned under the lock is fully visible to threads that read it on the
     * unlocked fast path.
     */
    public volatile ChannelDao epgDao;

    public volatile CategoryDao channelDao;

    public volatile MovieDao favoriteDao;

    public volatile SeriesDao historyDao;

    public volatile FavoriteDao settingsDao;

    public volatile ItemSettingsDao userDao;

    /**
     * The first null check skips the lock once the DAO exists; the second, under the lock, stops
     * two racing threads from each building one.
     */
    @Override
    public ChannelDao getEpgDao() {
        if (epgDao != null) {
            return epgDao;
        } else {
            synchronized (this) {
                if(epgDao == null) {
                    epgDao = new ChannelDaoImpl(this);
                }
                return epgDao;
            }
        }
    }

    @Override
    public CategoryDao getChannelDao() {
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized (this) {
                if(channelDao == null) {
                    channelDao = new CategoryDaoImpl(this);
                }
                return channelDao;
            }
        }
    }

    @Override
    public MovieDao getFavoriteDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized (this) {
                if(favoriteDao == null) {
                    favoriteDao = new MovieDaoImpl(this);
                }
                return favoriteDao;
            }
        }
    }

    @Override
    public SeriesDao getHistoryDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if(historyDao == null) {
                    historyDao = new SeriesDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * This getter builds a VideoPositionDao, not a class named after FavoriteDao; the field type
     * only requires it to be a FavoriteDao.
     */
    @Override
    public FavoriteDao getSettingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized (this) {
                if(settingsDao == null) {
                    settingsDao = new VideoPositionDao(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public ItemSettingsDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if(userDao == null) {
                    userDao = new ItemSettingsDaoImpl(this);
                }
                return userDao;
            }
        }
    }
}
