/*
 * Shares the image on the zoom pager's current page, first saving it under the app-named folder in
 * external storage when it is not there yet.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.ImagesZoomActivity;
import com.sellevel.dailymessage.R;

import java.io.File;

public class ImageShareClickListener implements View.OnClickListener {
    public final ImagesZoomActivity activity;

    public ImageShareClickListener(ImagesZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int pos = activity.viewPager.getCurrentItem();
        String[] parts = ImagesZoomActivity.imageItems.get(pos).message.split("/");
        // Uses the same last-segment file name and folder path as ImageDownloadClickListener, so
        // an image saved by either handler is found here.
        activity.imageFileName = parts[parts.length - 1];
        File dir = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + activity.getString(R.string.app_name)
                + "/" + activity.imageFileName);
        // If that file already exists, it is shared as it is.
        if (dir.exists()) {
            activity.shareImage();
        } else {

            // The download task is told "share" instead of "download"; when neither flag is set, a
            // click on a missing file does nothing.
            if (AppConstants.useDownloadTask) {
                activity.new DownloadImageTask().execute("share");
                Toast.makeText(activity, "Please Wait..", Toast.LENGTH_SHORT).show();
            } else if (AppConstants.useDirectSave) {

                ImagesZoomActivity.saveImageToGallery(activity);
                activity.shareImage();

            }
        }
    }
}
