/*
 * Lets the user send one written question to a doctor picked on an earlier screen. initData reads
 * the doctor object and department id from the launching intent. initComposition fills the doctor
 * header and wires the submit button. commit sends the text from a background task. On success a
 * toast is shown and, two seconds later, the consultation history screen is started and popup() is
 * called.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.yonghuzixun.AddZiXunXXRequest;
import com.miletra.jkbapp.framework.request.yonghuzixun.AddZiXunXXResponse;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYSLBResponse;
import com.miletra.jkbapp.ui.yh.ConslultHistoryActivity;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

public class ConsultActivity extends BaseActivity {
	/**
	 * Read from the "doctor" extra; every header field and the DoctorId sent in commit come from
	 * it.
	 */
	private GetZiXunYSLBResponse.ZiXunDoctor doctor;
	private TextView content;
	private String ddeptId;
	@Override
	public void initData() {
		// initComposition dereferences doctor for each header field, so the launching intent must
		// carry this extra.
		doctor = (GetZiXunYSLBResponse.ZiXunDoctor)
				getIntent().getSerializableExtra("doctor");
		ddeptId = getIntent().getStringExtra("ddeptId");
	}
	@Override
	protected boolean checkLogin() {
		// Returns true for this screen; what the base class does with the flag is decided there.
		return true;
	};
	@Override
	public void initComposition() {
		setContentView(R.layout.doctor_consult);
		ImageView mHead = (ImageView)findViewById(R.id.doctor_head);
		// Called before mImageFetcher loads the head image, with 100 and the default head drawable
		// as arguments.
		initPicture(100, R.drawable.doctor_default_head);
		mImageFetcher.loadImage(GlobalDataUtil.ImageUrl
				+ doctor.HeaderImage, mHead);
		
		((TextView)findViewById(R.id.top_title)).setText(R.string.zjzixun);

		TextView name = (TextView) findViewById(R.id.doctorName);
		name.setText(doctor.DoctorName);

		TextView intro = (TextView) findViewById(R.id.doctorIntro);
		intro.setText(doctor.Description);
		
		TextView post = (TextView) findViewById(R.id.doctorPost);
		post.setText(doctor.DoctorTitle);
		
		
		content = (TextView) findViewById(R.id.consult_content);
		Button button = (Button)findViewById(R.id.submit_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence chars = content.getText();
				// Null or empty text is rejected with a toast and nothing is sent, so commit
				// always gets at least one character.
				if( chars != null && chars.length() > 0 ) {
					commit(chars);
				} else {
					Toast.makeText(ConsultActivity.this, R.string.ask_online_temp35, 1000).show();
				}
				
			}
		});
	}
	private void commit(final CharSequence chars) {
		// The dialog shown here is hidden in onPostExecute on every outcome.
		showDialog();
		
		final AddZiXunXXRequest.AddZiXunParam param = new AddZiXunXXRequest.AddZiXunParam();
		param.ClientId = Tool.getHospitalId();
		param.UserId = getUserId()+"";
		param.Receiver = 2;
		param.DeptId = ddeptId;
		param.DoctorId = doctor.DoctorId;
		// Every message gets the same fixed title; only the content comes from the text field.
		param.MsgTitle = "请教一个问题";
		param.MsgContent = chars.toString();
		
		// The request runs in doInBackground off the UI thread; onPostExecute runs back on it, so
		// the toast and navigation happen there.
		new AsyncTask<Integer, Integer, AddZiXunXXResponse> () {
		@Override
		protected AddZiXunXXResponse doInBackground(Integer... arg0) {
				AddZiXunXXRequest r = new AddZiXunXXRequest(Tool.getHospitalId(),param);
				return r.execRequest();
			}
			
			protected void onPostExecute(AddZiXunXXResponse r) {
				hideDialog();
				// A null response or any non-success code only hides the dialog: no message is
				// shown and the screen stays open.
				if( r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS ) {
					Toast.makeText(ConsultActivity.this, R.string.msg_add_to_question_success,1000).show();
					gotoConsultList();
				}
			}
		}.execute();
	}
	private void gotoConsultList() {
		// Posted through the content view with a 2000 ms delay, so the success toast is shown
		// before the screen switch.
		content.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(ConsultActivity.this, ConslultHistoryActivity.class));
				popup();
			}
		}, 2000);
		
	}
	
	
}
