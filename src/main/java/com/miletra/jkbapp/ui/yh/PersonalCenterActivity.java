/*
 * Shows the signed-in user's personal centre. initComposition inflates the layout, puts
 * getAccount() into the name field and wires the click handlers. The edit button only shows a
 * toast. Each of the four entry rows opens another screen through goToActivity, which adds loginId
 * and an isExpert flag to the Intent. The two rows that open MyGuaHaoListActivity differ only in
 * that flag.
 */
package com.miletra.jkbapp.ui.yh;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.ui.ReportCardListActivity;

public class PersonalCenterActivity extends BaseActivity {

	private TextView patient_name;
	private int loginId;

	@Override
	public void initData() {
	}

	@Override
	protected boolean checkLogin() {
		return true;
	}

	@Override
	public void initComposition() {
		// The layout must be set before initBaseInfo and initMy run, because their findViewById
		// calls look views up in it.
		setContentView(R.layout.personalcenter);
		initBaseInfo();
		initMy();
	}

	/**
	 * 显示基本信息
	 */
	private void initBaseInfo() {
		patient_name = (TextView) findViewById(R.id.patient_name);
		patient_name.setText(getAccount());
		Button button = (Button) findViewById(R.id.edit_self);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showToast(R.string.info_temp9);
			}
		});
	}

	/**
	* 挂号信息栏
	*/
	private void initMy() {
		// 我的普通号
		TextView myPt = (TextView) findViewById(R.id.myptguahao);
		myPt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToActivity(MyGuaHaoListActivity.class, false);
			};
		});

		// 我的专家号
		TextView myExpert = (TextView) findViewById(R.id.myexpertguahao);
		myExpert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This row opens the same screen as the ordinary-number row, and passing true is
				// the only difference.
				goToActivity(MyGuaHaoListActivity.class, true);
			};
		});

		// 我的报告单
		TextView myreportcard = (TextView) findViewById(R.id.myreportcard);
		myreportcard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToActivity(ReportCardListActivity.class, false);
			};
		});

		// 我的咨询
		TextView myask = (TextView) findViewById(R.id.myask);
		myask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToActivity(ConslultHistoryActivity.class, false);
			};
		});
	}

	/**
	 * Every target receives both extras under these key names, whatever its class.
	 */
	private void goToActivity(Class<?> mClass, boolean isExpert) {
		Intent i = new Intent(PersonalCenterActivity.this, mClass);
		i.putExtra("loginId", loginId);
		i.putExtra("isExpert", isExpert);
		startActivity(i);
	}
}
