/*
 * Declares the remote operations for movies, series, categories, channels, home, latest and status
 * data, and short EPG listings. Each result arrives through the Single as exactly one value or one
 * error.
 */
package app.remote;

import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.response.LoginResponse;
import app.iptv.response.StatusResponse;
import app.iptv.response.epg.EpgListingsResponse;
import app.iptv.response.series.SeriesResponse;
import app.iptv.response.vod.VodInfo;
import app.vod.model.HomeData;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Remote calls of the app; each returns a Single wrapping the parsed response, and most take their
 * request parameters as one JSONObject.
 */
public interface ApiService {

    Single<List<VodItem>> getMovies(JSONObject request);

    Single<List<VodInfo>> getMovieInfo(JSONObject request);

    Single<SeriesResponse> getSeriesDetail(JSONObject request);

    Single<List<Category>> getCategoryList(JSONObject request);

    Single<List<Channel>> getContentList(JSONObject request);

    /**
     * getHomeData yields a LoginResponse, while getLatest is the call that yields HomeData.
     */
    Single<LoginResponse> getHomeData(JSONObject request);

    /**
     * The one call without a JSONObject: it takes request headers and a full URL instead.
     */
    Single<EpgListingsResponse> getShortEpg(Map<String, String> headers, String url);

    Single<StatusResponse> getStatus(JSONObject request);

    Single<HomeData> getLatest(JSONObject request);

    Single<List<SeriesItem>> getSeries(JSONObject request);
}
