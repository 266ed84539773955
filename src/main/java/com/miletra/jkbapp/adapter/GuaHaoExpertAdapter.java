/*
 * Backs a list view with Expert schedule entries; each row shows the expert name, a half-day label
 * with its count, and a calendar date. updateDataSource copies the given experts in and redraws.
 * getView builds the label from isAm and gets the date from Tool.getDateByWeekDay, formatted by
 * the shared yyyy-MM-dd formatter.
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
import com.miletra.jkbapp.data.Expert;
import com.miletra.jkbapp.util.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GuaHaoExpertAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	private final Context context;
	
	private List<Expert> expertList = new ArrayList<>();
	
	/**
	 * One formatter per adapter, reused for every row's date text.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	
	public GuaHaoExpertAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public void updateDataSource(List<Expert> details){
		expertList.clear();
		expertList.addAll(details);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return expertList.size();
	}

	@Override
	public Object getItem(int position) {
		return expertList.get(position);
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
		// Set on each bind, not only at inflation, so a recycled row always ends with the date
		// view shown.
		holder.date.setVisibility(View.VISIBLE);
		Expert expert = expertList.get(position);
		holder.name.setText(expert.getName());
		// isAm picks both the am or pm string and the matching count. With isAm true and
		// getAmCount() 12, the text is the btn_am string, a space, the layout_temp67 string, then
		// 12.
		String p = expert.isAm ? context.getString(R.string.btn_am):context.getString(R.string.btn_pm);
		p+=" "+context.getString(R.string.layout_temp67);
		p+=expert.isAm ? expert.getAmCount():expert.getPmCount();
		holder.date.setText(p);
		holder.weekDay.setText(format.format(Tool.getDateByWeekDay(expert.getWeekDay())));
		return convertView;
	}
	
	static class ViewHolder {
		TextView name;
		public TextView date;
		ImageView nextIcon;
		public TextView weekDay;
	}

}
