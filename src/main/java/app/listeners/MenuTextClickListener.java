/*
 * Text counterpart of MenuImageClickListener: it targets TextMsgActivity with the same "cat" extra
 * and a "name" of the menu title plus " - Text". It passes the intent to MenuActivity.launchWithAd
 * instead of starting it itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sellevel.dailymessage.Activity.MenuActivity;
import com.sellevel.dailymessage.Activity.TextMsgActivity;

public class MenuTextClickListener implements View.OnClickListener {
	public final MenuActivity menuActivity;
	
	public MenuTextClickListener(MenuActivity activity) {
		menuActivity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(menuActivity, TextMsgActivity.class);
		intent.putExtra("cat", menuActivity.category);
		intent.putExtra("name", menuActivity.title + " - Text");
		menuActivity.launchWithAd(intent);
	}
}
