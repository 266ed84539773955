/*
 * Backs a list view with GetGuaHaoKSHY_PTData records from GetGuaHaoKSHY_PTResponse; each row
 * shows DeptName, a half-day label with its count, and a weekday. updateDataSource copies the
 * records in and redraws. getView reads the public fields directly and renders WeekDays through
 * Tool.getWeekDay.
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
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoKSHY_PTResponse.GetGuaHaoKSHY_PTData;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class HaoYuanXinXiAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	private final Context context;
	
	/**
	 * Filled only by copying in updateDataSource, so later changes to the caller's list leave the
	 * rows unchanged until the next update.
	 */
	private List<GetGuaHaoKSHY_PTData> haoYuanList = new ArrayList<>();
	
	public HaoYuanXinXiAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public void updateDataSource(List<GetGuaHaoKSHY_PTData> details){
		haoYuanList.clear();
		haoYuanList.addAll(details);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return haoYuanList.size();
	}

	@Override
	public Object getItem(int position) {
		return haoYuanList.get(position);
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
			holder.date = (TextView) convertView.findViewById(R.id.report_date);
			holder.weekDay = (TextView) convertView.findViewById(R.id.report_value);
			holder.nextIcon = (ImageView) convertView.findViewById(R.id.msg_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Applied on every bind so recycled rows keep the count label shown.
		holder.date.setVisibility(View.VISIBLE);
		GetGuaHaoKSHY_PTData item = haoYuanList.get(position);
		holder.name.setText(item.DeptName);
		// isAm selects both the am or pm string and which count is appended. With isAm false and
		// NumberCountPM 3, the text is the btn_pm string, a space, the layout_temp67 string, then
		// 3.
		String p = item.isAm ? context.getString(R.string.btn_am):context.getString(R.string.btn_pm);
		p+=" "+context.getString(R.string.layout_temp67);
		p+=item.isAm ? item.NumberCountAM :item.NumberCountPM;
		holder.date.setText(p);
		holder.weekDay.setText(Tool.getWeekDay(context, item.WeekDays));
		return convertView;
	}
	
	static class ViewHolder {
		TextView name;
		public TextView date;
		ImageView nextIcon;
		public TextView weekDay;
	}

}
