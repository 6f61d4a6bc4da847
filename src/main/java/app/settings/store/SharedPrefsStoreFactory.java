package app.settings.store;

import android.content.Context;

/**
 * Provider that builds a fresh SharedPrefsStore on every get(), reading both providers each time.
 */
public final class SharedPrefsStoreFactory implements h.a.a {

    public final h.a.a<Context> contextProvider;
    public final h.a.a<String> nameProvider;

    public SharedPrefsStoreFactory(h.a.a<Context> contextProvider, h.a.a<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public SharedPrefsStore get() {
        // Stores built from the same name read and write the same preferences file even though
        // they are distinct objects.
        return new SharedPrefsStore(contextProvider.get(), nameProvider.get());
    }

}
