/*
 * Entry screen that offers ordinary or expert registration and a lookup of existing registrations.
 * Both registration buttons open RegisteredDepartActivity through gotoDepartListActivity and
 * differ only in the boolean stored under CommonKey.EXPERT_REGISTERED. The search button opens
 * MyGuaHaoListActivity. Below the buttons, initCommentText renders an HTML notice built from
 * string resources.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.data.CommonKey;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.ui.yh.MyGuaHaoListActivity;

public class RegisteredActivity extends BaseActivity{
    private Button commonRegistered;
    private Button expertRegistered;
    private Button search;

    @Override
    public void initData() {

    }

    @Override
    protected boolean checkLogin(){
        return true;
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.registered2);
        commonRegistered = (Button) findViewById(R.id.nomorl);
        expertRegistered = (Button) findViewById(R.id.expert);
        search = (Button) findViewById(R.id.call_number_search);

        // Passing false here, and true for the expert button, is the only difference between the
        // two flows on this screen.
        commonRegistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //普通挂号，直接跳转即可
                gotoDepartListActivity(false);
            }
        });

        expertRegistered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //专家挂号
                gotoDepartListActivity(true);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查询已挂号列表
                startActivity(new Intent(RegisteredActivity.this,MyGuaHaoListActivity.class));
            }
        });
        // Runs last, after setContentView, so findViewById can locate R.id.info.
        initCommentText();
    }

    private void initCommentText() {
        TextView text = (TextView) findViewById(R.id.info);
        // Each resource string is inserted raw into the markup, so any < or & it contains is
        // parsed as HTML rather than shown as a literal character.
        String html = "<html><head><title>"+getString(R.string.layout_temp193)+
        "</title></head><body>" +
        	"<p><strong>"+getString(R.string.layout_temp194)+"</strong></p>" +
        	"<p>"+getString(R.string.layout_temp195)+"</p>" +
        	"<p>"+getString(R.string.layout_temp196)+"</p>" +
        	"<p>"+getString(R.string.layout_temp197)+"</p>" +
        	"<p>"+getString(R.string.layout_temp198)+"</p>" +
        	"<p>"+getString(R.string.layout_temp199)+"</p><body><p>" +
        "<strong>"+getString(R.string.layout_temp194)+"</strong></p>" +
        	"<p>"+getString(R.string.layout_temp195)+"</p>" +
        	"<p>"+getString(R.string.layout_temp196)+"</p>" +
        	"<p>"+getString(R.string.layout_temp197)+"</p>" +
        	"<p>"+getString(R.string.layout_temp198)+"</p>" +
        	"<p>"+getString(R.string.layout_temp199)+"</p>";
        // Html.fromHtml turns the paragraph and strong tags into styled spans that the TextView
        // displays.
        text.setText(Html.fromHtml(html));
    }

    private void gotoDepartListActivity(boolean isExpert){
        Intent intent = new Intent();
        intent.setClass(this,RegisteredDepartActivity.class);
        // This is the only extra set on the intent; the next screen receives the choice as a
        // boolean under CommonKey.EXPERT_REGISTERED.
        intent.putExtra(CommonKey.EXPERT_REGISTERED,isExpert);
        startActivity(intent);
    }
}
