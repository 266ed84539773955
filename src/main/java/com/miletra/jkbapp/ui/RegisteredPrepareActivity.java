/*
 * Shows three buttons. The first two check SelfApp's login state when tapped. If logged in, they
 * open RegisteredActivity or MyGuaHaoListActivity. If not, they open LoginActivity with a
 * HomeActivity.Param extra that names the screen the button leads to. The third button only shows
 * a toast.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.ui.yh.LoginActivity;
import com.miletra.jkbapp.ui.yh.MyGuaHaoListActivity;

public class RegisteredPrepareActivity extends BaseActivity {

	@Override
	public void initData() {

	}

	@Override
	public void initComposition() {
		setContentView(R.layout.registered);
		initMainBtns();
	}

	private void initMainBtns() {
		Button normal = (Button) findViewById(R.id.nomorl);
		normal.setText(R.string.registered_temp7);
		normal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Login state is read at click time, not when the buttons are built, so logging in
				// and coming back changes where this button leads.
				if(SelfApp.getIns().isLogined()) {
					startActivity(new Intent(RegisteredPrepareActivity.this, RegisteredActivity.class));
				} else {
					Intent i = new Intent(RegisteredPrepareActivity.this, LoginActivity.class);
					// REGISTERED marks this button's target in the login intent; the second button
					// sends MYGUAHAOLIST the same way.
					i.putExtra(HomeActivity.Param, HomeActivity.REGISTERED);
					startActivity(i);
				}
			}
		});
		
		Button expert = (Button) findViewById(R.id.expert);
		expert.setText(R.string.registered_search);
		expert.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(SelfApp.getIns().isLogined()){
					startActivity(new Intent(RegisteredPrepareActivity.this, MyGuaHaoListActivity.class));
				}else {
					Intent i = new Intent(RegisteredPrepareActivity.this, LoginActivity.class);
					i.putExtra(HomeActivity.Param, HomeActivity.MYGUAHAOLIST);
					startActivity(i);
				}
			}
		});
		
		Button CallNumberSearch = (Button) findViewById(R.id.call_number_search);
		CallNumberSearch.setText(R.string.registered_comment);
		CallNumberSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button opens no screen; tapping it only shows the info_temp9 message.
				showToast(R.string.info_temp9);
			}
		});
	}
}
