package app.remote;

import com.britetro.snaplive.data.remote.AppApiHelper;

/**
 * Shared provider whose get() builds a fresh AppApiHelper on every call, not a cached one.
 */
public final class ApiHelperProvider implements h.a.a {
    public static final ApiHelperProvider INSTANCE = new ApiHelperProvider();

    @Override // h.a.a
    public Object get() {
        return new AppApiHelper();
    }
}
