package app.adapters;

import a.b.g.j.n;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.ImageItem;

import c.b.a.d.b.b_2;
import c.b.a.e_2;
import c.b.a.i_2;

import com.sellevel.dailymessage.R;
import com.sellevel.dailymessage.Roundimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Pager of zoomable images, with one inflated page per ImageItem; item.content is passed to the
 * image request.
 */
public class ImagesZoomPagerAdapter extends n {
	public Context context;
	public ArrayList<ImageItem> items;

	public ImagesZoomPagerAdapter(Context context, ArrayList<ImageItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int a() {
		return items.size();
	}
	
	@Override
	public boolean a(View view, Object object) {
		// The page view itself serves as the page key, so identity comparison is enough.
		return view == object;
	}
	
	@Override
	public void a(ViewGroup container, int position, Object object) {
		// The object is the view returned when the page was created, so it can be removed
		// directly.
		container.removeView((View) object);
	}
	
	@Override
	public Object a(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ImageItem item = items.get(position);
		
		View imageLayout = inflater.inflate(R.layout.adapter_images_zoom, container, false);
		
		RoundedImageView imageView = (RoundedImageView) imageLayout.findViewById(R.id.imageview);
		e_2 request = i_2.b(context).a(item.content);
		request.a_7(1200, 1200);
		request.v = b_2.NONE;
		request.a(imageView);
		
		// The page must be added to the container before it is returned as the key.
		container.addView(imageLayout);
		
		return imageLayout;
	}
}
