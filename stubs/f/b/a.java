// Name of served library dagger: f.b.a = dagger.internal.DoubleCheck (a = provider).
package f.b;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class a {

    private a() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static h.a.a a(Provider provider) {
        Provider scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
