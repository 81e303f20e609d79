/*
 * Click handler for one image tile in NativeAdsAdapter. It builds an intent for ImagesZoomActivity
 * carrying the tile's position, category, list title and id. It then either starts that intent
 * directly or hands it to the adapter's interstitial helper.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.utils.AppConstants;
import app.data.ImageItem;

import com.sellevel.dailymessage.Activity.ImagesZoomActivity;

public class ImageItemClickListener implements View.OnClickListener {
	public final NativeAdsAdapter adapter;
	public final int position;
	public final ImageItem item;
	
	public ImageItemClickListener(NativeAdsAdapter adapter, int position, ImageItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		Intent i = new Intent(adapter.context, ImagesZoomActivity.class);
        i.putExtra("order", position);
        i.putExtra("cat", item.category);
        i.putExtra("title", adapter.title);
        i.putExtra("id", item.id);

        // The click counter is shared by every tile. With interAdInterval "3", clicks one and two
        // start the screen directly, and the third goes to interAd.showAd and resets the count to
        // 0. With "0", clicks never go through the ad.
        AppConstants.interAdCounter++;
        if (AppConstants.interAdCounter >= (Integer.parseInt(AppConstants.interAdInterval)) && Integer.parseInt(AppConstants.interAdInterval) != 0) {
        	adapter.interAd.showAd(i);
            AppConstants.interAdCounter = 0;
        } else {
            adapter.context.startActivity(i);
        }
	}
}
