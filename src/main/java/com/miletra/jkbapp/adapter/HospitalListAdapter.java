/*
 * Backs a list view with Hospital entries and shows each one's ClientName() in a list_detail_item
 * row. updateDataSource replaces the adapter's copy and redraws. getView binds rows, reusing
 * recycled views through a holder kept in the view tag.
 */
package com.miletra.jkbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.data.Hospital;

import java.util.ArrayList;
import java.util.List;

public class HospitalListAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	
	private List<Hospital> hosNameList = new ArrayList<>();
	
	public HospitalListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}
	
	public void updateDataSource(List<Hospital> details){
		hosNameList.clear();
		hosNameList.addAll(details);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return hosNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return hosNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever updateDataSource changes the
		// order or length.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_detail_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.report_name);
			holder.nextIcon = (ImageView) convertView.findViewById(R.id.msg_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(hosNameList.get(position).ClientName());
		return convertView;
	}
	
	/**
	 * Caches the row's views, found once at inflation, so rebinding a recycled row skips
	 * findViewById.
	 */
	static class ViewHolder {
		TextView name;
		ImageView nextIcon;
	}

}
