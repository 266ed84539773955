/*
 * Backs a list view with ReportCard entries and shows each card's getJianYanMC() value in a
 * list_detail_item row. updateDataSource copies new cards in and triggers a redraw. getView then
 * binds rows, reusing recycled views through a holder stored in the view's tag.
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
import com.miletra.jkbapp.data.ReportCard;

import java.util.ArrayList;
import java.util.List;

public class ReportCardListAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	
	private List<ReportCard> reportCards = new ArrayList<ReportCard>();
	
	public ReportCardListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}
	
	public void updateDataSource(List<ReportCard> cards){
		reportCards.clear();
		reportCards.addAll(cards);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return reportCards.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the ReportCard itself, so a click handler can cast it back; a position outside 0
		// to getCount()-1 throws IndexOutOfBoundsException.
		return reportCards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are cached in the tag for later reuse.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_detail_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.report_name);
			holder.nextIcon = (ImageView) convertView.findViewById(R.id.msg_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(reportCards.get(position).getJianYanMC());
		return convertView;
	}
	
	static class ViewHolder {
		TextView name;
		ImageView nextIcon;
	}

}
