// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.upstream.FileDataSource and FileDataSource.Factory.
package com.google.android.exoplayer2.upstream;

public class FileDataSource implements DataSource {
    public static final class Factory implements DataSource.Factory {
        public Factory() {}
    }
}
