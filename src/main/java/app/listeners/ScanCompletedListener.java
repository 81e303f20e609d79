/*
 * Receives the media scanner's callback after a file is scanned and logs the path together with
 * the content uri the scanner assigned, which is null when the scan failed.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.sellevel.dailymessage.Activity.ImagesZoomActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImagesZoomActivity activity;

    public ScanCompletedListener(ImagesZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
