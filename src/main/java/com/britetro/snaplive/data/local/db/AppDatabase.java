package com.britetro.snaplive.data.local.db;

import app.database.dao.CategoryDao;
import app.database.dao.ChannelDao;
import app.database.dao.FavoriteDao;
import app.database.dao.ItemSettingsDao;
import app.database.dao.MovieDao;
import app.database.dao.SeriesDao;

import d.t.i_2;

/**
 * Each getter's name differs from the DAO type it returns; callers must go by the return type, not
 * the getter name.
 */
public abstract class AppDatabase extends i_2 {
    public abstract ChannelDao getEpgDao();
    public abstract CategoryDao getChannelDao();
    public abstract MovieDao getFavoriteDao();
    public abstract SeriesDao getHistoryDao();
    public abstract FavoriteDao getSettingsDao();
    public abstract ItemSettingsDao getUserDao();
}
