package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import privaza.rigvedainhindi.Verse;

import java.util.ArrayList;

/**
 * Rows of the index: one verse title each.
 */
public class IndexAdapter extends ArrayAdapter<Verse> {

	public IndexAdapter(Activity activity, ArrayList<Verse> verses) {
		super(activity, android.R.layout.simple_list_item_1, verses);
	}//end of constructor.

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}//end of getview.
}//end of class.
