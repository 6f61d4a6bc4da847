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

import g.a.k_2;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Remote calls of the app; each returns a k_2 wrapping the parsed response, and most take their
 * request parameters as one JSONObject.
 */
public interface ApiService {

    k_2<List<VodItem>> getChannelList(JSONObject jSONObject);

    k_2<List<VodInfo>> getMovieList(JSONObject jSONObject);

    k_2<SeriesResponse> getSeriesDetail(JSONObject jSONObject);

    k_2<List<Category>> getCategoryList(JSONObject jSONObject);

    k_2<List<Channel>> getContentList(JSONObject jSONObject);

    k_2<LoginResponse> getHomeData(JSONObject jSONObject);

    /**
     * Unlike the others, this call takes a string map plus a separate string argument instead of a
     * JSONObject.
     */
    k_2<EpgListingsResponse> getPlaybackInfo(Map<String, String> map, String str);

    k_2<StatusResponse> getEpgData(JSONObject jSONObject);

    k_2<HomeData> getUserProfile(JSONObject jSONObject);

    k_2<List<SeriesItem>> getSearchResults(JSONObject jSONObject);
}
