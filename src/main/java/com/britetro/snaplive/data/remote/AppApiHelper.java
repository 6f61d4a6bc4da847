package com.britetro.snaplive.data.remote;

import app.vod.model.HomeData;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.response.LoginResponse;
import app.iptv.response.StatusResponse;
import app.iptv.response.epg.EpgListingsResponse;
import app.iptv.response.series.SeriesResponse;
import app.iptv.response.vod.VodInfo;
import app.remote.ApiService;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request except getShortEpg sends the JSON body, passed through DecInterceptor.decrypt,
 * as a "json" field to the address from native getValue().
 */
public class AppApiHelper implements ApiService {

    @Override
    public Single<List<VodItem>> getMovies(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        // If decrypt fails, it returns null and null is what gets stored under "json".
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        // e(...) parses the response as a list of the given class, while f(...) parses it as a
        // single object.
        return new b.h.a(result)
            .e(VodItem.class);
    }

    @Override
    public Single<List<VodInfo>> getMovieInfo(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .e(VodInfo.class);
    }

    @Override
    public Single<SeriesResponse> getSeriesDetail(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .f(SeriesResponse.class);
    }

    @Override
    public Single<List<Category>> getCategoryList(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .e(Category.class);
    }

    @Override
    public Single<List<Channel>> getContentList(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .e(Channel.class);
    }

    @Override
    public Single<LoginResponse> getHomeData(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .f(LoginResponse.class);
    }

    /**
     * Calls the given URL directly, with the caller's headers and its own fresh client instead of
     * the native address.
     */
    @Override
    public Single<EpgListingsResponse> getShortEpg(Map<String, String> headers,String URL) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        OkHttpClient client = builder.build();
        b.h.a.a_2 anRequest = new b.h.a.a_2(URL);
        // Headers are optional; for each key, a value already present is not added a second time.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                final String headerKey = entry.getKey();
                final String headerValue = entry.getValue();
                List<String> headerValues = anRequest.j.get(headerKey);
                if (headerValues == null) {
                    headerValues = new ArrayList<>();
                    anRequest.j.put(headerKey, headerValues);
                }
                if (!headerValues.contains(headerValue)) {
                    headerValues.add(headerValue);
                }
            }
        }
        // The client must be set before the request is built, or it is not used.
        anRequest.n = client;
        return new b.h.a(anRequest)
            .f(EpgListingsResponse.class);
    }

    @Override
    public Single<StatusResponse> getStatus(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .f(StatusResponse.class);
    }

    @Override
    public Single<HomeData> getLatest(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .f(HomeData.class);
    }

    @Override
    public Single<List<SeriesItem>> getSeries(JSONObject jsonObject) {
        b.h.a.b_2 result = new b.h.a.b_2(getValue());
        String resultAddress = DecInterceptor.decrypt(jsonObject.toString());
        result.j.put("json", resultAddress);
        return new b.h.a(result)
            .e(SeriesItem.class);
    }

    /**
     * Implemented in native code; its value is never visible in Java.
     */
    public static native String getValue();

}
