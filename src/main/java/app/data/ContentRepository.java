/*
 * Declares the single data access point for content: it inherits the cache DAO, preference store
 * and remote API contracts and adds calls that load series and stream category lists as
 * Observables, fetch raw JSON by mode and key, build catch-up addresses, report connectivity,
 * store account credentials and return request headers per stream.
 */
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

public interface ContentRepository extends CacheDao, PrefsStore, ApiService {
    Observable<List<Category>> fetchSeries(String level);

    Observable<List<Category>> fetchStreams(String level, FilterKey filterKey, String filterValue);

    JSONObject fetchJson(String mode, String key, String value);

    JSONObject fetchJsonWithParams(String code, String mode);

    JSONObject fetchJsonByUrl(String mode);

    /**
     * The catch-up (timeshift) address of a stream from its start and duration.
     */
    String buildUrl(String streamId, String start, String duration, String extension);

    boolean isConnected();

    /**
     * All thirteen parameters are Strings, so the compiler cannot catch swapped arguments; callers
     * must pass them in exactly this order.
     */
    void updateCredentials(String activeCode, String message, String userMessage, String expire,
                           String userAgent, String userName, String password, String playerApi, String host,
                           String codeId, String epgApi, String timeZone, String token);

    Map<String, String> fetchHeaders(String streamId);
}
