/*
 * Implements ApiService with RxJava Singles. Every POST method builds a request to the address
 * from the native getValue(). It puts the encrypted JSON under the "json" body parameter and
 * parses the response into the stated model class, either as a list or as a single object.
 * getShortEpg instead sends a GET to the URL the caller gives, with the map entries as query
 * parameters and its own OkHttpClient. The class keeps no state, so the methods can be called in
 * any order.
 */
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

import com.rx2androidnetworking.Rx2ANRequest;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request except getShortEpg sends the JSON body, encrypted by DecInterceptor.encrypt,
 * as a "json" field to the address from native getValue().
 */
public class AppApiHelper implements ApiService {

    @Override
    public Single<List<VodItem>> getMovies(JSONObject jsonObject) {
        // The address is asked of native code on every call rather than kept in a field.
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        // If encryption fails, it returns null and null is what gets stored under "json".
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        // Entries in mBodyParameterMap go out as form-encoded fields of the POST body.
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // getObjectListSingle(...) parses the response as a list of the given class, while
        // getObjectSingle(...) parses it as a single object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectListSingle(VodItem.class);
    }

    @Override
    public Single<List<VodInfo>> getMovieInfo(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // Even this info request is parsed as a list of VodInfo, not as one object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectListSingle(VodInfo.class);
    }

    @Override
    public Single<SeriesResponse> getSeriesDetail(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as one SeriesResponse object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectSingle(SeriesResponse.class);
    }

    @Override
    public Single<List<Category>> getCategoryList(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as a list of Category objects.
        return new Rx2ANRequest(requestBuilder)
            .getObjectListSingle(Category.class);
    }

    @Override
    public Single<List<Channel>> getContentList(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // Channel is the model class that each element of the response is parsed into.
        return new Rx2ANRequest(requestBuilder)
            .getObjectListSingle(Channel.class);
    }

    @Override
    public Single<LoginResponse> getHomeData(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as a LoginResponse object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectSingle(LoginResponse.class);
    }

    @Override
    public Single<EpgListingsResponse> getShortEpg(Map<String, String> headers,String url) {
        // A new client with default settings is built for each call and attached to this request,
        // so the EPG request uses it instead of the library's shared client.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        Rx2ANRequest.GetRequestBuilder requestBuilder = new Rx2ANRequest.GetRequestBuilder(url);
        // Headers are optional and go on the address as query parameters; for each key, a value
        // already present is not added a second time.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                final String headerKey = entry.getKey();
                final String headerValue = entry.getValue();
                // For example, headers {"a": "1"} turn the request into url?a=1; because map keys
                // are unique, each key gets the one value the map holds.
                List<String> headerValues = requestBuilder.mQueryParameterMap.get(headerKey);
                if (headerValues == null) {
                    headerValues = new ArrayList<>();
                    requestBuilder.mQueryParameterMap.put(headerKey, headerValues);
                }
                if (!headerValues.contains(headerValue)) {
                    headerValues.add(headerValue);
                }
            }
        }
        requestBuilder.mOkHttpClient = client;
        return new Rx2ANRequest(requestBuilder)
            .getObjectSingle(EpgListingsResponse.class);
    }

    @Override
    public Single<StatusResponse> getStatus(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as one StatusResponse object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectSingle(StatusResponse.class);
    }

    @Override
    public Single<HomeData> getLatest(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as a HomeData object.
        return new Rx2ANRequest(requestBuilder)
            .getObjectSingle(HomeData.class);
    }

    @Override
    public Single<List<SeriesItem>> getSeries(JSONObject jsonObject) {
        Rx2ANRequest.PostRequestBuilder requestBuilder = new Rx2ANRequest.PostRequestBuilder(getValue());
        String encryptedJson = DecInterceptor.encrypt(jsonObject.toString());
        requestBuilder.mBodyParameterMap.put("json", encryptedJson);
        // The response is parsed as a list of SeriesItem objects.
        return new Rx2ANRequest(requestBuilder)
            .getObjectListSingle(SeriesItem.class);
    }

    /**
     * Implemented in a native library; calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String getValue();

}
