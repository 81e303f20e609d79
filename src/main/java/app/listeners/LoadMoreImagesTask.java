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
        // Adds at most 8 items per run. Near the end it adds what is left, size minus count: with
        // 20 items and 15 taken, that gives 5.
        int adsCount = (activity.displayItems.size()) < (ImageViewActivity.getInsertedAdCount(activity) + 8)?(activity.displayItems.size() - ImageViewActivity.getInsertedAdCount(activity)):8;
        for (int i=0; i < adsCount; i++) {
            activity.adapterItems.add(activity.displayItems.get(ImageViewActivity.getInsertedAdCount(activity)));
            ImageViewActivity.nextAdCount(activity);
        }

        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}
