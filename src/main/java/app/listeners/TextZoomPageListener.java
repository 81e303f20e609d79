/*
 * Tracks the text pager's current page while it scrolls, storing it in the activity's
 * currentPosition and showing it as a 1-based counter.
 */
package app.listeners;

import android.support.v4.view.ViewPager;

import com.sellevel.dailymessage.Activity.TextZoomActivity;

public class TextZoomPageListener implements ViewPager.OnPageChangeListener {
    public final TextZoomActivity activity;
    public TextZoomPageListener(TextZoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reads getCurrentItem rather than the callback's position, so the stored index is the
        // pager's current item, not the page being scrolled past.
        activity.currentPosition = activity.viewPager.getCurrentItem();
        activity.counterView.setText(String.valueOf(activity.currentPosition + 1));
    }

    @Override
    public void onPageSelected(int position) {

    }
}
