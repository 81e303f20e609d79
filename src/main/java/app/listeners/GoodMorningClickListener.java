/*
 * Click handler for the Good Morning category: puts category code "1" and its name into the held
 * Intent, then launches it via MainActivity.launchWithAd; the extras are overwritten on each
 * click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sellevel.dailymessage.Activity.MainActivity;

public class GoodMorningClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Intent intent;
    public GoodMorningClickListener(MainActivity activity, Intent intent){
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onClick(View v) {
        intent.putExtra("cat", "1");
        intent.putExtra("name", "Good Morning");
        activity.launchWithAd(intent);

    }
}
