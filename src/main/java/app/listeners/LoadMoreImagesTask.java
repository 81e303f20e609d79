package app.listeners;

import android.view.View;

import com.sellevel.dailymessage.Activity.ImageViewActivity;

public class LoadMoreImagesTask implements Runnable {
    public final ImageViewActivity activity;
    public LoadMoreImagesTask(ImageViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Adds at most 8 items per run. Near the end it adds size minus count minus one: with 20
        // items and 15 taken, that gives 4.
        int adsCount = (activity.displayItems.size()) < (ImageViewActivity.getInsertedAdCount(activity) + 8)?(activity.displayItems.size() - ImageViewActivity.getInsertedAdCount(activity) - 1):8;
        for (int i=0; i < adsCount; i++) {
            activity.adapterItems.add(activity.displayItems.get(ImageViewActivity.getInsertedAdCount(activity)));
            ImageViewActivity.nextAdCount(activity);
        }

        activity.adapter.a_5.a();
        activity.progressBar.setVisibility(View.GONE);
    }
}
