/*
 * Pager adapter with one text_layout page per ImageItem, each showing the full message.
 * instantiateItem adds the page view to the container and returns that view as the page key.
 * isViewFromObject then compares against that key, and destroyItem removes it.
 */
package app.adapters;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.ImageItem;

import com.sellevel.dailymessage.R;

import java.util.ArrayList;
import java.util.List;

public class TextPagerAdapter extends PagerAdapter {
	public Context context;
	public LayoutInflater inflater;
	public List<ImageItem> items = new ArrayList<ImageItem>();

	public TextPagerAdapter(Context context, ArrayList<ImageItem> btpItemArr) {
		super();
		this.context = context;
		this.items = btpItemArr;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This cast and the one in destroyItem need text_layout's root to be a LinearLayout; any
		// other root throws ClassCastException.
		return view == ((LinearLayout) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false since addView below attaches the page.
        View view = inflater.inflate(R.layout.text_layout, container, false);
        
        ImageItem tempItem = items.get(position);

        final TextView txtView = (TextView) view.findViewById(R.id.txt_msgtxt);
        txtView.setText(tempItem.message);
        
        container.addView(view);
        return view;

	}
}
