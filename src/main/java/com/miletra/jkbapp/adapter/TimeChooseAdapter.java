/*
 * Backs a grid of HospitalDeptDetail time slots, labelling each with its order number and end time
 * and highlighting one selected position. The constructor stores the given list directly, and
 * setSelectItem only records which position getView colours.
 */
package com.miletra.jkbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.data.HospitalDeptDetail;

import java.util.ArrayList;
import java.util.List;

public class TimeChooseAdapter extends BaseAdapter{
	
	List<HospitalDeptDetail> times = new ArrayList<>();
	
	/**
	 * Defaults to 0, so the first slot is highlighted until setSelectItem is called; a new
	 * selection shows only when the grid next redraws, because the setter does not notify.
	 */
	private int pos = 0;
	public void setSelectItem(int pos){
		this.pos = pos;
	}
	
	private LayoutInflater mInflater;
	
	private Context context;
	
	public TimeChooseAdapter(Context context,List<HospitalDeptDetail> times) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.times = times;
	}

	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public Object getItem(int position) {
		return times.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call, so a highlight never carries over to another
		// position.
		View v = mInflater.inflate(R.layout.gridtimeitem, null);
		TextView text = (TextView) v.findViewById(R.id.text);
		HospitalDeptDetail time = times.get(position);
		// An order number of 5 with end time 10:30 gives the text 5号/-10:30.
		String po = time.getOrderNumber()+"号/-"+time.getEndTime();
		text.setText(po);
		if(pos==position){
			text.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
		}
		return v;
	}

}
