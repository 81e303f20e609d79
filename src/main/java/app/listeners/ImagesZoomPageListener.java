/*
 * Keeps the zoom screen's counter in step with the pager while it scrolls, showing a 1-based page
 * number; the other page callbacks do nothing.
 */
package app.listeners;

import android.support.v4.view.ViewPager;

import com.sellevel.dailymessage.Activity.ImagesZoomActivity;

public class ImagesZoomPageListener implements ViewPager.OnPageChangeListener {
    public final ImagesZoomActivity activity;

    public ImagesZoomPageListener(ImagesZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The callback's position is 0-based, so page 0 shows "1".
        activity.nameView.setText(String.valueOf((position + 1)));
    }

    @Override
    public void onPageSelected(int position) {

    }
}
