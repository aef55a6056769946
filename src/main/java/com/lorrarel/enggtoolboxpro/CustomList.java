/*
 * Renders one row per title, pairing title[i] with the image resource imageId[i] in the
 * listview_layout row. The row count comes from title, so imageId needs at least as many entries.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarel.enggtoolboxplus.R;

public class CustomList extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] title;
	private final Integer[] imageId;
	int width;
	Display display;
	public CustomList(Activity context,
			String[] title, Integer[] imageId, Display display) {
		super(context, R.layout.listview_layout, title);
		this.context = context;
		this.title = title;
		this.imageId = imageId;
		this.display=display;
		// Keeps the shorter screen side whatever the orientation, for example 1080 for a 1080×1920
		// display.
		if(display.getWidth()>display.getHeight())
			width=display.getHeight();
		else
			width=display.getWidth();
	}

	public View getView(int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		// Each call inflates a new row rather than reusing the view argument.
		View rowView = inflater.inflate(R.layout.listview_layout, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.novel);
		ImageView thumbview = (ImageView) rowView.findViewById(R.id.preview);
		thumbview.getLayoutParams();
			
		txtTitle.setText(title[position]);
		thumbview.setImageResource(imageId[position]);
		
		return rowView;

	}

	
}
