/*
 * List adapter that shows each ImageItem's message as a text row, shortened for the list. getItem
 * returns the ImageItem itself and getItemId returns its index.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.ImageItem;

import com.sellevel.dailymessage.R;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public Context context;
	public List<ImageItem> items = new ArrayList<ImageItem>();

	public TextListAdapter(Context context, ArrayList<ImageItem> items, Typeface typeface) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
        ImageItem item = items.get(index);
        View view = convertView;
        // Reuses the recycled row when the ListView offers one, and inflates text_list only for a
        // new row.
        if (convertView == null) {
            view = inflater.inflate(R.layout.text_list, null);
        }
        final TextView txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        String text = item.message;
        // Messages over 100 characters are cut to their first 95 plus "...", 98 in all. A
        // 150-character message shows 95 of its characters, while one of exactly 100 is shown
        // whole.
        if(text.length() > 100){
            text = text.substring(0, 95) + "...";
        }
        txt_msg.setText(text);

        return view;
	}
}
