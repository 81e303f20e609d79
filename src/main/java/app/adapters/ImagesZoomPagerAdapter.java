/*
 * Pager adapter whose page key is the inflated adapter_images_zoom view itself. instantiateItem
 * inflates the view, starts a Glide load into its RoundedImageView, adds it to the container and
 * returns it. That is why isViewFromObject can compare by identity and destroyItem removes the
 * same object.
 */
package app.adapters;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.ImageItem;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Roundimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Pager of zoomable images, with one inflated page per ImageItem; item.message is passed to the
 * image request.
 */
public class ImagesZoomPagerAdapter extends PagerAdapter {
	public Context context;
	public ArrayList<ImageItem> items;

	public ImagesZoomPagerAdapter(Context context, ArrayList<ImageItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ImageItem item = items.get(position);
		
		// attachToRoot is false because addView below attaches the page; the container is passed
		// only so the root gets matching layout params.
		View imageLayout = inflater.inflate(R.layout.adapter_images_zoom, container, false);
		
		RoundedImageView imageView = (RoundedImageView) imageLayout.findViewById(R.id.imageview);
		DrawableTypeRequest<String> request = Glide.with(context).load(item.message);
		// Caps the decoded size at 1200 by 1200 pixels, and writes nothing from these requests to
		// Glide's disk cache or reads anything from it.
		request.override(1200, 1200);
		request.diskCacheStrategy(DiskCacheStrategy.NONE);
		request.into(imageView);
		
		container.addView(imageLayout);
		
		return imageLayout;
	}
}
