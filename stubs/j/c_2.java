// Name of served library OkHttp 3: j.c_2 = okhttp3.Cache(File, long). Wraps the real (final) class.
package j;

import java.io.File;

import okhttp3.Cache;

public final class c_2 {
    public final Cache real;

    public c_2(File directory, long maxSize) {
        this.real = new Cache(directory, maxSize);
    }
}
