// Stand-in for ExoPlayer 2.11: com.google.android.exoplayer2.offline.DefaultDownloadIndex under the name
// DownloadTracker uses; the records are kept in memory instead of a database table.
package media.offline;

import android.database.MatrixCursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SqlOfflineIndex implements OfflineIndex {
    private final List<DownloadRecord> records = new ArrayList<>();

    @Override
    public synchronized OfflineCursor getDownloads(int... states) throws IOException {
        List<DownloadRecord> selected = new ArrayList<>();
        for (DownloadRecord record : records) {
            boolean wanted = states.length == 0;
            for (int state : states) {
                wanted |= record.state == state;
            }
            if (wanted) {
                selected.add(record);
            }
        }
        return new RecordCursor(selected);
    }

    /** putDownload: replaces the record with the same request id. */
    public synchronized void putDownload(DownloadRecord download) {
        removeDownload(download.request.id);
        records.add(download);
    }

    public synchronized DownloadRecord removeDownload(String id) {
        for (DownloadRecord record : records) {
            if (record.request.id.equals(id)) {
                records.remove(record);
                return record;
            }
        }
        return null;
    }

    /** DefaultDownloadIndex.DownloadCursorImpl: a cursor over a snapshot of the records. */
    public static final class RecordCursor implements OfflineCursor {
        public final MatrixCursor cursor = new MatrixCursor(new String[] {"position"});
        private final List<DownloadRecord> downloads;

        RecordCursor(List<DownloadRecord> downloads) {
            this.downloads = downloads;
            for (int i = 0; i < downloads.size(); i++) {
                cursor.addRow(new Object[] {i});
            }
        }

        @Override
        public boolean moveToNext() {
            return cursor.moveToNext();
        }

        public DownloadRecord getDownload() {
            return downloads.get(cursor.getInt(0));
        }
    }
}
