// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.ActionFileUpgradeUtil.
// The stand-in reads no legacy action file: a missing file is nothing to do (as in the
// library); an existing one is refused with an IOException (and deleted if asked).
package com.google.android.exoplayer2.offline;

import java.io.File;
import java.io.IOException;

public final class ActionFileUpgradeUtil {
    private ActionFileUpgradeUtil() {}

    public static void upgradeAndDelete(File actionFilePath, Object downloadIdProvider,
                                        DefaultDownloadIndex downloadIndex, boolean deleteOnFailure,
                                        boolean addNewDownloadsAsCompleted) throws IOException {
        if (!actionFilePath.exists()) {
            return;
        }
        if (deleteOnFailure) {
            actionFilePath.delete();
        }
        throw new IOException("Legacy action files are not read: " + actionFilePath);
    }
}
