/*
 * Saves the image on the zoom pager's current page into a folder named after the app in external
 * storage. It uses either the activity's download task or a direct gallery save, depending on
 * which AppConstants flag is set.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.ImagesZoomActivity;
import com.sellevel.dailymessage.R;

import java.io.File;

public class ImageDownloadClickListener implements View.OnClickListener {
    public final ImagesZoomActivity activity;

    public ImageDownloadClickListener(ImagesZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int pos = activity.viewPager.getCurrentItem();
        // The file name is the last path segment of the item's message, so "photos/day/a.jpg"
        // gives "a.jpg" and the target becomes <external storage>/<app_name>/a.jpg.
        String[] parts = ImagesZoomActivity.imageItems.get(pos).message.split("/");
        activity.imageFileName = parts[parts.length - 1];
        File dir = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + activity.getString(R.string.app_name)
                + "/" + activity.imageFileName);
        if (dir.exists()) {
            dir.delete();
        } else {

            if (AppConstants.useDownloadTask) {
                activity.new DownloadImageTask().execute("download");
                Toast.makeText(activity, "Please Wait..", Toast.LENGTH_SHORT).show();
            } else if (AppConstants.useDirectSave) {

                ImagesZoomActivity.saveImageToGallery(activity);

            }
        }
    }
}
