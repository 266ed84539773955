/*
 * Shows one doctor's profile. The name and head image come from the launching intent and appear at
 * once. Title, description, introduction, clinic time, place and fee are filled only after the
 * background detail request for doctorId succeeds. The detail TextViews are looked up in
 * initComposition before search() starts, and insertData depends on that order.
 */
package com.miletra.jkbapp.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetYiShengJJRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetYiShengJJResponse;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

public class DoctorInfoActivity extends BaseActivity {
	private TextView doctorName;
	private TextView doctorPost;
	private TextView doctorIntro;
	private TextView keshi_miaoshu;
	private TextView keshi_mzshijian;
	private TextView keshi_mzdidian;
	private TextView keshi_guahaofei;
	private String extraDoctorName;
	private int doctorId;
	private ImageView doctorHead;
	private String headImage;
	
	@Override
	public void initData() {
		// Falls back to 0 when the extra is missing, and the detail request is then sent with id
		// 0.
		doctorId=getIntent().getIntExtra("doctorId", 0);
		extraDoctorName=getIntent().getStringExtra("doctorName");
		headImage=getIntent().getStringExtra("doctorHead");
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.keshi_doctorinfo);
		TextView text=(TextView) findViewById(R.id.top_title);
		// The intent's name fills both the title bar and the name field; the response never
		// overwrites either.
		text.setText(extraDoctorName);
		doctorName=(TextView) findViewById(R.id.doctorName);
		doctorName.setText(extraDoctorName);
		// Hides the arrow from the doctor header layout on this screen.
		findViewById(R.id.doctor_arrow).setVisibility(View.GONE);
		initPicture(100, R.drawable.doctor_default_head);
		doctorHead = (ImageView)findViewById(R.id.doctor_head);
		// headImage is appended to GlobalDataUtil.ImageUrl as a path, the same way the list rows
		// build their image URLs.
		mImageFetcher.loadImage(GlobalDataUtil.ImageUrl+headImage, doctorHead);
		doctorPost=(TextView) findViewById(R.id.doctorPost);
		doctorIntro=(TextView) findViewById(R.id.doctorIntro);
		keshi_miaoshu=(TextView) findViewById(R.id.keshi_miaoshu);
		keshi_mzshijian=(TextView) findViewById(R.id.keshi_mzshijian);
		keshi_mzdidian=(TextView) findViewById(R.id.keshi_mzdidian);
		keshi_guahaofei=(TextView) findViewById(R.id.keshi_guahaofei);
		search();
	}
	private void search() {
		// The dialog is hidden in onPostExecute whatever the outcome.
		showDialog();
		new AsyncTask<Integer, Integer, GetYiShengJJResponse>() {
			@Override
			protected GetYiShengJJResponse doInBackground(Integer... params) {
				GetYiShengJJRequest r = new GetYiShengJJRequest(
						Tool.getHospitalId(), doctorId);
				return r.execRequest();
			}
			
			protected void onPostExecute(GetYiShengJJResponse r) {
				hideDialog();
				if( r != null ) {
					// On a null response or an error code the detail views keep their layout
					// defaults, and only the dialog is hidden.
					if( r.getErrorCode() == Response.ErrorCode.SUCCESS ) {
						insertData(r);
					} 
				}
			}
		}.execute();
	}
	/**
	 * Runs on the UI thread from onPostExecute; keshi_miaoshu gets getIntroduction, while
	 * doctorIntro gets getDescription.
	 */
	private void insertData(GetYiShengJJResponse r) {
		doctorPost.setText(r.getDoctorTitle());
		doctorIntro.setText(r.getDescription());
		keshi_miaoshu.setText(r.getIntroduction());
		keshi_mzshijian.setText(r.getOrderTime());
		keshi_mzdidian.setText(r.getWorkPlace());
		keshi_guahaofei.setText(r.getFee());
	}

	
}
