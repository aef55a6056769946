/*
 * Turns a table of string rows into list rows. The first two input rows are skipped, and each
 * remaining row becomes one list row showing a serial number plus one field per TextView id.
 */
package com.lorrarel.enggtoolboxpro;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomList_Materials extends ArrayAdapter<String> {
	private final Activity context;
	private final Integer layout;
	private final Integer[] ids;
	String[][] data;
	String[] srN;
	public CustomList_Materials(Activity context,
			String[][] t, Integer layout, Integer[] ids) {
		// The superclass only uses this array for its count: t.length-2 blank entries, one per
		// input row after the first two.
		super(context, layout, new String[(t.length-2)]);
		this.context = context;
		this.layout = layout;
		this.ids = ids;
		
		// data[i][j-2] holds field i of input row j. Field 0 is parsed as an int and reduced by 2,
		// so "5" becomes "3", and a non-numeric value throws NumberFormatException.
		data=new String[ids.length][t.length];
		srN=new String[t.length];
		for(int j=0;j<t.length;j++)	{
			srN[j]=String.valueOf(j+1);
			if(j>1)	{
				for(int i=0;i<data.length;i++)	{
					if(i==0)
						data[i][j-2]=String.valueOf(Integer.parseInt(t[j][i])-2);
					else
						data[i][j-2]=t[j][i];
				}
			}
		}
	}

	public View getView(int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(layout, null, true);
		TextView[] tvs=new TextView[ids.length];
		for(int i=0;i<tvs.length;i++)	{
			tvs[i] = (TextView) rowView.findViewById(ids[i]);
		}
		
		for(int i=0;i<tvs.length;i++)	{
			// The first view shows position+1, so numbering starts at 1. The other views show
			// fields 1 onward.
			if(i==0)
				tvs[i].setText(srN[position]);
			else
				tvs[i].setText(data[i][position]);
		}
		return rowView;
	}
	

	
}
