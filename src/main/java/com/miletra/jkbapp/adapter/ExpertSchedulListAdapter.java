package com.miletra.jkbapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An expert's schedules. Its only caller, RegisteredExpertSchedulActivity, hands it no schedules,
 * so it lists none.
 */
public class ExpertSchedulListAdapter extends BaseAdapter{

	public ExpertSchedulListAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

}
