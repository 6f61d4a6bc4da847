// Name of served library dagger: f.b.c_2 = dagger.internal.MapBuilder (field a = contributions,
// a() = build()).
package f.b;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.MapBuilder;

public final class c_2<K, V> {

    public final Map<K, V> a;

    public c_2(int size) {
        a = new LinkedHashMap<>(size);
    }

    public Map<K, V> a() {
        return MapBuilder.<K, V>newMapBuilder(a.size()).putAll(a).build();
    }
}
