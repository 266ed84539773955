/*
 * Backs a list view with HospitalDepartment items and shows each item's getName() in a
 * list_detail_item row. Callers push data through updateDataSource, which replaces the adapter's
 * own copy and triggers a redraw. getView then binds each row, reusing recycled views through a
 * holder stored in the view's tag.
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
import com.miletra.jkbapp.data.HospitalDepartment;

import java.util.ArrayList;
import java.util.List;

public class DepartListAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	
	/**
	 * Owned by the adapter and filled only by copying in updateDataSource, so later edits to the
	 * caller's list do not reach the rows.
	 */
	private List<HospitalDepartment> departNameList = new ArrayList<>();
	
	public DepartListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Clears first, so a null argument leaves the adapter empty when addAll throws, and no redraw
	 * is signalled.
	 */
	public void updateDataSource(List<HospitalDepartment> details){
		departNameList.clear();
		departNameList.addAll(details);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return departNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return departNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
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
		holder.name.setText(departNameList.get(position).getName());
		return convertView;
	}
	
	static class ViewHolder {
		TextView name;
		ImageView nextIcon;
	}

}
