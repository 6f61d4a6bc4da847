package com.britetro.snaplive.data.local.db;

import app.database.dao.CategoryDao;
import app.database.dao.ChannelDao;
import app.database.dao.VideoPositionDao;
import app.database.dao.ItemSettingsDao;
import app.database.dao.MovieDao;
import app.database.dao.SeriesDao;

import androidx.room.RoomDatabase;

/**
 * The DAOs that AppDaoImpl uses: getChannelDao channels,
 * getCategoryDao categories, getMovieDao movies, getSeriesDao series, getVideoPositionDao resume
 * positions, getItemSettingsDao item settings (favourites, locks, most-watched marks).
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao getChannelDao();
    public abstract CategoryDao getCategoryDao();
    public abstract MovieDao getMovieDao();
    public abstract SeriesDao getSeriesDao();
    public abstract VideoPositionDao getVideoPositionDao();
    public abstract ItemSettingsDao getItemSettingsDao();
}
