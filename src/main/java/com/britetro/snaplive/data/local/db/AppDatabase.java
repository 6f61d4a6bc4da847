package com.britetro.snaplive.data.local.db;

import app.database.dao.CategoryDao;
import app.database.dao.ChannelDao;
import app.database.dao.FavoriteDao;
import app.database.dao.ItemSettingsDao;
import app.database.dao.MovieDao;
import app.database.dao.SeriesDao;

import androidx.room.RoomDatabase;

/**
 * Each getter returns the DAO its callers (AppDaoImpl) use under that name: getEpgDao channels,
 * getCategoryDao categories, getFavoriteDao movies, getHistoryDao series, getSettingsDao resume
 * positions, getUserDao item settings (favourites, locks, most-watched marks).
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao getEpgDao();
    public abstract CategoryDao getCategoryDao();
    public abstract MovieDao getFavoriteDao();
    public abstract SeriesDao getHistoryDao();
    public abstract FavoriteDao getSettingsDao();
    public abstract ItemSettingsDao getUserDao();
}
