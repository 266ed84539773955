/*
 * Logs a user in and optionally forwards them to the screen that asked for login. initData reads a
 * target code from the intent, initComposition prefills the fields from shared preferences and
 * wires the back, register and login buttons, and login sends the credentials in a LoginRequest on
 * a background thread. On success, the account and returned user id are saved and any stored
 * password is removed. goToOther then marks the app as logged in, starts the requested screen if
 * there is one, and finishes this screen; failures show the server's description.
 */
package com.miletra.jkbapp.ui.yh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.framework.request.yh.LoginRequest;
import com.miletra.jkbapp.framework.request.yh.LoginResponse;
import com.miletra.jkbapp.ui.HomeActivity;
import com.miletra.jkbapp.ui.HospitalListActivity;
import com.miletra.jkbapp.ui.RegisteredActivity;
import com.miletra.jkbapp.util.SharePreferenceKey;
import com.miletra.jkbapp.util.Tool;

public class LoginActivity extends BaseActivity {
    private TextView account;
    private TextView pwd;
    /**
     * Holds the target screen code, or -1 when the extra is absent. goToOther treats -1 as no
     * target, since only values above zero trigger navigation.
     */
    private int activityParam;

    @Override
    public void initData() {
        activityParam = getIntent().getIntExtra(HomeActivity.Param, -1);
    }

    /**
     * Overrides the title-button setup so that back simply finishes this screen.
     */
    @Override
    protected void initFourButtons() {
        Button btn = (Button) findViewById(R.id.title_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.login);
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(R.string.layout_temp616);

        Button backButton = (Button) findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setText(R.string.dlg_back);

        Button registerButton = (Button) findViewById(R.id.title_settings);
        registerButton.setText(R.string.layout_temp617);
        registerButton.setVisibility(View.VISIBLE);

        // Missing keys fall back to empty strings, so a first launch shows blank fields.
        SharedPreferences sp = getSharedPreferences(SharePreferenceKey.file_name, Context.MODE_APPEND);

        account = (TextView) findViewById(R.id.login_account);
        account.setText(sp.getString(SharePreferenceKey.account, ""));

        pwd = (TextView) findViewById(R.id.login_pwd);
        pwd.setText(sp.getString(SharePreferenceKey.pwd, ""));

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoRegister();
            }
        });
        Button loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No local validation is done: empty strings are sent as they are, and the
                // server's reply decides.
                String mAccount = account.getText().toString();
                String mPwd = pwd.getText().toString();
                login(mAccount, mPwd);
            }
        });

        Button forgetPwdBtn = (Button) findViewById(R.id.forget_pwd_btn);
        forgetPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void login(String mAccount, String mPwd) {
        showDialog();

        // Captured as final so the same object is both sent by doInBackground and read by
        // onPostExecute. The account stored on success is therefore exactly the one sent.
        final LoginRequest.LoginParam param = new LoginRequest.LoginParam();
        param.account = mAccount;
        param.password = mPwd;
        new AsyncTask<Integer, Integer, LoginResponse>() {
            @Override
            protected LoginResponse doInBackground(Integer... integers) {
                LoginRequest r = new LoginRequest(Tool.getHospitalId(), param);
                return r.execRequest();
            }

            @Override
            protected void onPostExecute(LoginResponse loginResponse) {
                hideDialog();
                // A null response only hides the dialog.
                if (null != loginResponse) {
                    if (loginResponse.getErrorCode() != Response.ErrorCode.SUCCESS) {
                        showToast(loginResponse.getDesc());
                    } else {
                        showToast(R.string.loginsuccess);
                        SharedPreferences sp = getSharedPreferences(SharePreferenceKey.file_name, Context.MODE_APPEND);
		/*获得sp对应的编辑器*/
                        SharedPreferences.Editor edit = sp.edit();
		/*保存数据到Preferences*/
                        edit.putString(SharePreferenceKey.account, param.account);
                        edit.remove(SharePreferenceKey.pwd);
                        // On success, getInfo() must be non-null; its UserId becomes the stored
                        // userId.
                        edit.putInt(SharePreferenceKey.userId, loginResponse.getInfo().UserId);
		/*提交数据到Preferences*/
                        edit.commit();

                        goToOther();
                    }
                }
            }
        }.execute();
    }

    /**
     * Runs the same request and success handling as login, but with a LoginParam whose fields keep
     * their default values.
     */
    private void searchUserHospitalId() {
        showDialog();

        final LoginRequest.LoginParam param = new LoginRequest.LoginParam();
        new AsyncTask<Integer, Integer, LoginResponse>() {
            @Override
            protected LoginResponse doInBackground(Integer... integers) {
                LoginRequest r = new LoginRequest(Tool.getHospitalId(), param);
                return r.execRequest();
            }

            @Override
            protected void onPostExecute(LoginResponse loginResponse) {
                hideDialog();
                if (null != loginResponse) {
                    if (loginResponse.getErrorCode() != Response.ErrorCode.SUCCESS) {
                        showToast(loginResponse.getDesc());
                    } else {
                        showToast(R.string.loginsuccess);
                        SharedPreferences sp = getSharedPreferences(SharePreferenceKey.file_name, Context.MODE_APPEND);
		/*获得sp对应的编辑器*/
                        SharedPreferences.Editor edit = sp.edit();
		/*保存数据到Preferences*/
                        edit.putString(SharePreferenceKey.account, param.account);
                        edit.remove(SharePreferenceKey.pwd);
                        edit.putInt(SharePreferenceKey.userId, loginResponse.getInfo().UserId);
		/*提交数据到Preferences*/
                        edit.commit();

                        goToOther();
                    }
                }
            }
        }.execute();
    }

    /**
     * 标记已登录，并按需跳转到目标页面
     */
    private void goToOther() {
        // The logged-in flag is set before any target screen is started.
        SelfApp.getIns().setLogined(true);

        // Codes of zero or below, including the -1 default, skip navigation, and the screen simply
        // finishes.
        if (activityParam > 0) {
            goToActivity();
        }
        // finish runs in both cases, so this screen is removed even when a target screen is
        // started.
        finish();
    }

    private void goToActivity() {
        // Only three codes map to screens. Any other positive code starts nothing, and goToOther
        // still finishes this screen.
        if (activityParam == HomeActivity.PERSONALCENTER) {
            Intent intent = new Intent();
            intent.setClass(this, PersonalCenterActivity.class);
            startActivity(intent);
        } else if (HomeActivity.MYGUAHAOLIST == activityParam) {
            Intent intent = new Intent();
            intent.setClass(this, MyGuaHaoListActivity.class);
            startActivity(intent);
        } else if (HomeActivity.REGISTERED == activityParam) {
            Intent intent = new Intent();
            intent.setClass(this, RegisteredActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Registration opens EditPersonalInfoActivity on top of this screen, which stays open
     * underneath.
     */
    private void gotoRegister() {
        Intent intent = new Intent();
        intent.setClass(this, EditPersonalInfoActivity.class);
        startActivity(intent);
    }

    private void goToHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HospitalListActivity.class);
        startActivity(intent);
    }


}
