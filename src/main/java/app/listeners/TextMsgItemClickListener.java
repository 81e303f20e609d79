/*
 * Opens the tapped text message in TextZoomActivity, passing its position, text and the list
 * title, and routes every Nth open through the activity's ad helper, where N is
 * AppConstants.adInterval.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.utils.AppConstants;

import com.sellevel.dailymessage.Activity.TextMsgActivity;
import com.sellevel.dailymessage.Activity.TextZoomActivity;

public class TextMsgItemClickListener implements AdapterView.OnItemClickListener {
    public final TextMsgActivity activity;

    public TextMsgItemClickListener(TextMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String t_name = activity.textItems.get(position).message;
        activity.zoomIntent = new Intent(activity, TextZoomActivity.class);
        activity.zoomIntent.putExtra("order", position);
        activity.zoomIntent.putExtra("textname", t_name);
        activity.zoomIntent.putExtra("title", activity.title);
        // The counter is shared through AppConstants: with adInterval "3", taps 1 and 2 open
        // directly and tap 3 goes through showAd and resets the counter to 0, while "0" never
        // shows an ad.
        AppConstants.clickCount++;
        if (AppConstants.clickCount >= Integer.parseInt(AppConstants.adInterval) && Integer.parseInt(AppConstants.adInterval) != 0) {
            activity.adHelper.showAd(activity.zoomIntent);
            AppConstants.clickCount = 0;
        } else {
            activity.startActivity(activity.zoomIntent);
        }
    }
}
