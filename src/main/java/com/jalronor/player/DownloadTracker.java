package com.jalronor.player;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;
import java.util.HashMap;

/**
 * Downloads stored in the download index, keyed by URI. The index is read once, when the
 * tracker is made.
 */
public class DownloadTracker {
    private static final String TAG = "DownloadTracker";
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    /**
     * A null index means there are no downloads.
     */
    public DownloadTracker(DownloadIndex downloadIndex) {
        if (downloadIndex == null) return;
        try (DownloadCursor cursor = downloadIndex.getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    /**
     * Returns the request of a stored download of uri, or null when there is none or it failed.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }
}
