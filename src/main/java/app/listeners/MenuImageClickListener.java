/*
 * Click handler on the menu screen that opens ImageViewActivity for the menu's category. It names
 * the screen after the menu title plus " - Image", so "Love" gives "Love - Image", and leaves the
 * launch to MenuActivity.launchWithAd.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sellevel.dailymessage.Activity.ImageViewActivity;
import com.sellevel.dailymessage.Activity.MenuActivity;

public class MenuImageClickListener implements View.OnClickListener {
	public final MenuActivity menuActivity;
	
	public MenuImageClickListener(MenuActivity activity) {
		menuActivity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(menuActivity, ImageViewActivity.class);
        intent.putExtra("cat", menuActivity.category);
        intent.putExtra("name", menuActivity.title + " - Image");
        menuActivity.launchWithAd(intent);
	}
}
