/*
 * A javax.inject Provider that builds a new AppApiHelper on every get call. INSTANCE is one shared
 * provider, not a shared helper.
 */
package app.remote;

import com.britetro.snaplive.data.remote.AppApiHelper;

import javax.inject.Provider;

public final class ApiHelperProvider implements Provider {
    public static final ApiHelperProvider INSTANCE = new ApiHelperProvider();

    @Override
    public Object get() {
        return new AppApiHelper();
    }
}
