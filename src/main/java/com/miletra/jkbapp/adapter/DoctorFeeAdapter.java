package com.miletra.jkbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.data.ExpertDetail;

import java.util.List;

/**
 * One row per number of an expert: its time, order number and fee, in doctorfee_item.
 */
public class DoctorFeeAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	
	private List<ExpertDetail> details;
	
	public DoctorFeeAdapter(Context context, List<ExpertDetail> details) {
		mInflater = LayoutInflater.from(context);
		this.details = details;
	}
	
	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.doctorfee_item, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.item_time);
			holder.number = (TextView) convertView.findViewById(R.id.item_number);
			holder.fee = (TextView) convertView.findViewById(R.id.item_fee);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ExpertDetail detail = details.get(position);
		holder.time.setText(detail.getStartTime() + "-" + detail.getEndTime());
		holder.number.setText(detail.getOrderNumber());
		holder.fee.setText(detail.getFee());
		return convertView;
	}
	
	static class ViewHolder {
		TextView time;
		TextView number;
		TextView fee;
	}

}
