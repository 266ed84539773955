/*
 * Reads sample, device and test-time identifiers, the patient name and the card number from the
 * launching intent, then shows the card number. It fetches the result details with
 * GetJianYanDMXRequest in a background AsyncTask. A successful response feeds a grid adapter that
 * lays each detail out as four consecutive cells. initComposition relies on the fields set in
 * initData, so initData has to run first.
 */
package com.miletra.jkbapp.ui;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.baogaodanmanage.GetJianYanDMXRequest;
import com.miletra.jkbapp.framework.request.baogaodanmanage.GetJianYanDMXResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.List;

public class ReportCardDetailActivity extends BaseActivity {

	private String YangBenHao;
	private String SheBeiHao;
	private String JianYanSJ;
	private String patName;
	private String cardnumberText;

	@Override
	public void initData() {
		// These keys match the ones ReportCardListActivity.gotodetail puts; a missing key leaves
		// the field null.
		YangBenHao = this.getIntent().getStringExtra("YangBenHao");
		SheBeiHao = this.getIntent().getStringExtra("SheBeiHao");
		JianYanSJ = this.getIntent().getStringExtra("JianYanSJ");
		patName = this.getIntent().getStringExtra("name");
		cardnumberText = this.getIntent().getStringExtra("cardnumberText");
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.reportcarddetail);

		TextView v = (TextView) findViewById(R.id.jianyandanhao);
		// append adds the number after any text the layout already gives this view rather than
		// replacing it.
		v.append(cardnumberText);
		searchDetail();
	}
	
	private void searchDetail() {
		showDialog();
		
		final GetJianYanDMXRequest.JianYanParam param = new GetJianYanDMXRequest.JianYanParam();
		// UserId is always sent as the literal "1", whatever account is logged in.
		param.UserId = "1";
		param.PatName = patName;
		param.YangBenHao = YangBenHao;
		param.SheBeiHao = SheBeiHao;
		param.JianYanSJ = JianYanSJ;
		
		 new AsyncTask<Integer, Integer, GetJianYanDMXResponse>() {

			 @Override
			 protected GetJianYanDMXResponse doInBackground(Integer... params) {
				 GetJianYanDMXRequest r = new GetJianYanDMXRequest(Tool.getHospitalId(), param);
				 return r.execRequest();
			}
			 
			 @Override
			 protected void onPostExecute(GetJianYanDMXResponse r) {
				 // The dialog is hidden before the result is checked, so a null or failed response
				 // does not leave it on screen.
				 hideDialog();
				 // On a null response, a non-success code or null details, no adapter is set and
				 // no message is shown.
				 if(r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
					 if(r.getDetails() != null) {
						 insertData(r.getDetails());
					 }
				 }
			 }
			 
		 }.execute();
	}
	
	private void insertData(List<GetJianYanDMXResponse.JianYanDanDetail> details) {
		GridView list = (GridView) findViewById(R.id.reportcarddetailgrid);
		// A new adapter is built for each response and holds the list it is given.
		MyAdapter adapter = new MyAdapter(details);
		list.setAdapter(adapter);
	}
	
	private class ViewHolder {
		public TextView card_name;
		public TextView card_result;
		public TextView card_cankao;
		public TextView card_danwei;
	}
	
	private class MyAdapter extends BaseAdapter {

        List<GetJianYanDMXResponse.JianYanDanDetail> details;

        public MyAdapter(List<GetJianYanDMXResponse.JianYanDanDetail> details) {
            this.details = details;
        }

        @Override
        public int getCount() {
            // each detail fills four grid cells: item, result, reference range, unit
             return details.size() * 4;
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, not a detail object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New cells get a ViewHolder stored in their tag. Recycled cells read it back, so
            // inflating and findViewById happen only once per cell view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ReportCardDetailActivity.this)
                        .inflate(R.layout.gridreportdetailitem, null);
                holder.card_name = (TextView) convertView
                        .findViewById(R.id.card_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Worked example: position 6 gives pos 1 and 6 % 4 = 2, so that cell shows the second
            // detail's CanKaoFW.
            int pos = position / 4;
            GetJianYanDMXResponse.JianYanDanDetail detail = details.get(pos);
            switch (position%4) {
			case 0:
				holder.card_name.setText(detail.JianYanXM);
				break;
			case 1:
				holder.card_name.setText(detail.JianYanJG);
				break;
			case 2:
				holder.card_name.setText(detail.CanKaoFW);
				break;
			case 3:
				holder.card_name.setText(detail.DanWei);
				break;
			}
            return convertView;
        }
    }
}
