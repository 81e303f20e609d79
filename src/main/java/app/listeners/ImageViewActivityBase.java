package app.listeners;

import app.utils.BaseCallback;

import com.sellevel.dailymessage.Activity.ImageViewActivity;

/**
 * Keeps the owning activity for use by this callback.
 */
public class ImageViewActivityBase extends BaseCallback {

    public final ImageViewActivity activity;

    public ImageViewActivityBase(ImageViewActivity activity) {
        this.activity = activity;
    }
}
