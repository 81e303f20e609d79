/*
 * List adapter for the navigation drawer. getCount follows the titles list, and getView builds
 * each row from the title and icon resource at the same position in the two parallel collections.
 * The inflater is a static field that each constructor overwrites, so all instances share the one
 * from the most recently built adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevel.dailymessage.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
	public ArrayList<String> titles;
	public int[] icons;
	public static LayoutInflater inflater=null;

	public DrawerAdapter(Context context, ArrayList<String> titles, int[] icons) {
		this.titles = titles;
		this.icons = icons;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer, not the title.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View child = inflater.inflate(R.layout.drawer_layout, null);
		
		TextView title = (TextView) child.findViewById(R.id.tv_title);
		ImageView icon = (ImageView) child.findViewById(R.id.im_icon);
		
		title.setText(titles.get(position));
		// icons must hold at least titles.size() entries, or the last rows throw
		// ArrayIndexOutOfBoundsException here.
		icon.setBackgroundResource(icons[position]);
		
		return child;
	}
}
