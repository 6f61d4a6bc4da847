// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DefaultDownloaderFactory.
package com.google.android.exoplayer2.offline;

/**
 * Creates no downloaders, unlike the library factory.
 */
public class DefaultDownloaderFactory {
    public final DownloaderConstructorHelper constructorHelper;

    public DefaultDownloaderFactory(DownloaderConstructorHelper constructorHelper) {
        this.constructorHelper = constructorHelper;
    }
}
