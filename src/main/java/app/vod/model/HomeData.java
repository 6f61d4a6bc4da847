package app.vod.model;

import app.database.model.SeriesItem;
import app.database.model.VodItem;
import b.f.b.b0.a;
import b.f.b.b0.c_2;

import java.util.List;

/**
 * JSON model of the home screen; any list whose key is absent stays null.
 */
public class HomeData {
    @a
    @c_2("trends")
    public List<TrendItem> trends = null;
    @a
    @c_2("latest_movies")
    public List<VodItem> latestMovies = null;
    @a
    @c_2("latest_series")
    public List<SeriesItem> latestSeries = null;
}
