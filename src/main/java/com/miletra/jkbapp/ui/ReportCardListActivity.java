/*
 * Fetches report cards for a name or card number passed in the intent extras and lists them
 * through ReportCardListAdapter. A tap opens ReportCardDetailActivity for that card. The fetched
 * list is kept in cards, so the search box filters it locally by JianYanMC without another
 * request. gotodetail reuses the name and card number read in searchDetail to fill the detail
 * screen's extras. initComposition uses the adapter and list created in initData.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.ReportCardListAdapter;
import com.miletra.jkbapp.data.ReportCard;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.baogaodanmanage.GetJianYanDLBRequest;
import com.miletra.jkbapp.framework.request.baogaodanmanage.GetJianYanDLBResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class ReportCardListActivity extends BaseActivity {

	private ReportCardListAdapter reportCardListAdapter;
	private int loginId;
	/**
	 * Holds the last successful full result. It starts empty, so typing before the response
	 * arrives just shows an empty list.
	 */
	List<ReportCard> cards;

	private CharSequence name;
	private CharSequence cardnumberText;

	@Override
	public void initData() {
		reportCardListAdapter = new ReportCardListAdapter(this);
		cards = new ArrayList<ReportCard>();
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.reportcardlist);

		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setText(R.string.layout_temp673);

		// The adapter is attached before the request starts, so onPostExecute only has to swap its
		// data.
		insertData();

		searchDetail();
		
		initSearch();
	}
	
	private void searchDetail() {
		Bundle bundle = this.getIntent().getExtras();
        final boolean isCardNumber = bundle.getBoolean("isCardNumber");
        name = bundle.getCharSequence("text");
        cardnumberText = bundle.getCharSequence("cardnumberText");
        System.out.println("isCardNumber=" + isCardNumber);
        System.out.println("name=" + name);
        System.out.println("cardnumberText=" + cardnumberText);
		 
		showDialog();
		 new AsyncTask<Integer, Integer, GetJianYanDLBResponse>() {

			 @Override
			 protected GetJianYanDLBResponse doInBackground(Integer... params) {
				 // The request gets the negation of isCardNumber. A missing name or card number is
				 // sent as an empty string, not null.
				 GetJianYanDLBRequest r = new GetJianYanDLBRequest(Tool.getHospitalId(), getUserId(), name != null ? name.toString() : "", !isCardNumber, cardnumberText != null ? cardnumberText.toString() : "");
				 return r.execRequest();
			}
			 
			 @Override
			 protected void onPostExecute(GetJianYanDLBResponse response) {
	        	hideDialog();
	        	if(response != null && response.getErrorCode() == Response.ErrorCode.SUCCESS) {
	        		// The full list is replaced so later filtering works on this response. On
	        		// failure the previous list is kept and a toast is shown.
	        		cards = response.getCards();
	        		reportCardListAdapter.updateDataSource(cards);
	        	} else {
	        		showToast(R.string.no_jianyan);
	        	}
			 }
			 
		 }.execute();
	}
	
	private void insertData() {
		ListView list = (ListView) findViewById(R.id.chooseRoomList);
		list.setAdapter(reportCardListAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast depends on the adapter returning a ReportCard from getItem for this
				// position.
				ReportCard card = (ReportCard) reportCardListAdapter.getItem(position);
				gotodetail(card.YangBenHao, card.SheBeiHao, card.JianYanSJ);
			}
		});
	}
	
	private void gotodetail(String YangBenHao, String SheBeiHao, String JianYanSJ) {
		Intent i = new Intent(this, ReportCardDetailActivity.class);
		i.putExtra("YangBenHao", YangBenHao);
		i.putExtra("SheBeiHao", SheBeiHao);
		i.putExtra("JianYanSJ", JianYanSJ);
		// With no name in the extras, getAccount() supplies the patient name instead. A missing
		// card number becomes an empty string.
		i.putExtra("name", name == null ? getAccount() : name.toString());
		i.putExtra("cardnumberText", cardnumberText == null ? "" : cardnumberText.toString());
		startActivity(i);
	}
	
	private void initSearch() {
		final EditText textView = (EditText) findViewById(R.id.searchinput);
		textView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The filter runs after every edit and reads the whole field, not just the changed
				// range.
				filterDepart(textView.getText());
			}
		});
	}

	public void filterDepart(CharSequence filter) {
		if(cards != null) {
			// An empty filter restores the full list without copying it.
			if(filter == null || filter.length() <= 0) {
				reportCardListAdapter.updateDataSource(cards);
			} else {
				List<ReportCard> deps = new ArrayList<ReportCard>();
				for(int i=0; i<cards.size(); i++) {
					ReportCard dep = cards.get(i);
					String name = dep.JianYanMC;
					// Matching is a case-sensitive substring test. For example, with names "ABC"
					// and "XBY", the filter "B" keeps both and "BC" keeps only the first. A null
					// JianYanMC never matches.
					if(name != null && name.contains(filter)) {
						deps.add(dep);
					}
				}
				reportCardListAdapter.updateDataSource(deps);
			}
		}
	}
}
