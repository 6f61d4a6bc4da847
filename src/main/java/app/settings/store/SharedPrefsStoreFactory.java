/*
 * Dependency-injection provider that builds a SharedPrefsStore from an injected context and store
 * name.
 */
package app.settings.store;

import android.content.Context;

import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<String> nameProvider;

    public SharedPrefsStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public SharedPrefsStore get() {
        // Nothing is cached: each call creates a separate object, reading both providers again at
        // that moment.
        return new SharedPrefsStore(contextProvider.get(), nameProvider.get());
    }

}
