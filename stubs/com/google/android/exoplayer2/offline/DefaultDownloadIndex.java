// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DefaultDownloadIndex; the records are kept
// in memory instead of a database table.
package com.google.android.exoplayer2.offline;

import android.database.MatrixCursor;

import com.google.android.exoplayer2.database.DatabaseProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DefaultDownloadIndex implements DownloadIndex {
    public final DatabaseProvider databaseProvider;
    private final List<Download> records = new ArrayList<>();

    public DefaultDownloadIndex(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public synchronized DownloadCursor getDownloads(int... states) throws IOException {
        List<Download> selected = new ArrayList<>();
        for (Download record : records) {
            boolean wanted = states.length == 0;
            for (int state : states) {
                wanted |= record.state == state;
            }
            if (wanted) {
                selected.add(record);
            }
        }
        return new DownloadCursorImpl(selected);
    }

    /** Replaces the record with the same request id. */
    public synchronized void putDownload(Download download) {
        removeDownload(download.request.id);
        records.add(download);
    }

    /**
     * Returns the removed record, or null when none has this id; the library's method returns
     * nothing.
     */
    public synchronized Download removeDownload(String id) {
        for (Download record : records) {
            if (record.request.id.equals(id)) {
                records.remove(record);
                return record;
            }
        }
        return null;
    }

    /** A cursor over a snapshot of the records. */
    public static final class DownloadCursorImpl implements DownloadCursor {
        public final MatrixCursor cursor = new MatrixCursor(new String[] {"position"});
        private final List<Download> downloads;

        DownloadCursorImpl(List<Download> downloads) {
            this.downloads = downloads;
            for (int i = 0; i < downloads.size(); i++) {
                cursor.addRow(new Object[] {i});
            }
        }

        @Override
        public boolean moveToNext() {
            return cursor.moveToNext();
        }

        public Download getDownload() {
            return downloads.get(cursor.getInt(0));
        }
    }
}
