/*
 * Registers a new user account. The button handler checks that both fields are filled and that the
 * password is 6 to 20 characters, then register sends them as nickname and password in a
 * RegYongHuRequest on a background thread. On success, back stores the account and the returned
 * user id, removes any stored password, shows a success toast and closes the screen through popup.
 * On an error code, the server's description is shown instead.
 */
package com.miletra.jkbapp.ui.yh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.yh.RegYongHuRequest;
import com.miletra.jkbapp.framework.request.yh.RegYongHuResponse;
import com.miletra.jkbapp.util.SharePreferenceKey;
import com.miletra.jkbapp.util.Tool;

/**
 * 修改个人信息
 */
public class EditPersonalInfoActivity extends BaseActivity {
    /**
     * Set by register before the request starts and read by back after it succeeds, so account is
     * non-null whenever back runs.
     */
    private CharSequence account;
    private CharSequence pwd;

    @Override
    public void initData() {
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.editpersoninfo);

        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(R.string.info_temp64);

        final EditText register_account = (EditText) findViewById(R.id.register_account);
        final EditText register_pwd = (EditText) findViewById(R.id.register_pwd);
        Button button = (Button) findViewById(R.id.regist_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence account = register_account.getText();
                // The checks run in order and stop at the first failure. An empty account is
                // therefore reported before any password problem.
                if (account == null || account.length() <= 0) {
                    showToast(R.string.info_temp58);
                    return;
                }

                CharSequence pwd = register_pwd.getText();
                if (pwd == null || pwd.length() <= 0) {
                    showToast(R.string.info_temp59);
                    return;
                }

                // Length counts the characters of the CharSequence: 5 fails, 6 and 20 pass, and 21
                // fails.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    showToast(R.string.info_temp34);
                    return;
                }

                register(account, pwd);
            }
        });
    }

    private void register(CharSequence account, CharSequence pwd) {
        showDialog();

        this.account = account;
        this.pwd = pwd;

        // The param is filled on the main thread and captured as final for doInBackground.
        // toString copies the current field text into Strings before the task starts.
        final RegYongHuRequest.RegYongHuParam param = new RegYongHuRequest.RegYongHuParam();
        param.NickName = account.toString();
        param.Password = pwd.toString();
        new AsyncTask<Integer, Integer, RegYongHuResponse>() {
            @Override
            protected RegYongHuResponse doInBackground(Integer... params) {
                RegYongHuRequest r = new RegYongHuRequest(Tool.getHospitalId(), param);
                return r.execRequest();
            }

            @Override
            protected void onPostExecute(RegYongHuResponse r) {
                hideDialog();
                // A null response matches neither branch, so only the dialog is hidden and no
                // message appears.
                if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
                    back(r.getId());
                }
                if (r != null && r.getErrorCode() != Response.ErrorCode.SUCCESS) {
                    showToast(r.getDesc());
                }
            }
        }.execute();
    }


    /**
     * commit writes synchronously before popup runs, so any screen that reads these preferences
     * next sees the new account and userId.
     */
    private void back(int id) {
        SharedPreferences sp = getSharedPreferences(SharePreferenceKey.file_name, Context.MODE_APPEND);
		/*获得sp对应的编辑器*/
        SharedPreferences.Editor edit = sp.edit();
		/*保存数据到Preferences*/
        edit.putString(SharePreferenceKey.account, account.toString());
        edit.remove(SharePreferenceKey.pwd);
        edit.putInt(SharePreferenceKey.userId, id);
		/*提交数据到Preferences*/
        edit.commit();

        showToast(R.string.zhuceSuccess);

        popup();
    }
}
