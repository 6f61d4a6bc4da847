package app.data;

import app.data.dao.CacheDao;
import app.settings.store.PrefsStore;
import app.vod.model.Category;
import app.remote.ApiService;
import app.iptv.model.FilterKey;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One repository type covering the local cache, the stored preferences and the remote API
 * together, so a single instance can serve all three roles.
 */
public interface ContentRepository extends CacheDao, PrefsStore, ApiService {
    Observable<List<Category>> fetchSeries(String level);

    Observable<List<Category>> fetchStreams(String level, FilterKey filterKey, String key);

    JSONObject fetchJson(String base, String server, String PlayListName);

    JSONObject fetchJsonWithParams(String param1, String param2);

    JSONObject fetchJsonByUrl(String param1);

    /**
     * Builds a request URL from base, server, playlist name and action; fetchJson takes the first
     * three of these.
     */
    String buildUrl(String base, String server, String PlayListName, String action);

    boolean isConnected();

    /**
     * Thirteen positional strings with similar names are easy to swap; callers must keep the
     * declared order exactly.
     */
    void updateCredentials(String onBoarding, String storedJson, String currentString, String username,
                           String password, String server, String password2, String server2, String username2,
                           String password3, String server3, String password4, String buildUrl);

    Map<String, String> fetchHeaders(String action);
}
