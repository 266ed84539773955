/*
 * Menu screen for call-number queries. It reuses the registered layout, relabels its three text
 * views, and starts SearchCallNumberActivity with the matching type string in the "Type" extra.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class SearchCallNumberPrepareActivity extends BaseActivity {

	/**
	 * Type keys that SearchCallNumberActivity compares with equals(); only the values passed
	 * between the two screens matter.
	 */
	public static  String MenZhen ="menzhenjiaohao";
	public static  String BChao ="Bchaojiaohao";
	public static  String WeiJin ="weijin";
	
	@Override
	public void initData() {
		
	}	
	

	@Override
	public void initComposition() {
		setContentView(R.layout.registered);
		TextView welcome = (TextView) findViewById(R.id.welcome_text);
		welcome.setText(R.string.welcome_callnubmer);
		TextView nomorl = (TextView) findViewById(R.id.nomorl);
		TextView expert = (TextView) findViewById(R.id.expert);
		TextView call_number_search = (TextView) findViewById(R.id.call_number_search);
		// The view ids keep their own names, and the labels set here give them meaning: nomorl
		// opens MenZhen, expert opens BChao and call_number_search opens WeiJin.
		nomorl.setText(R.string.menzhenjiaohao);
		expert.setText(R.string.bchaojiaohao);
		call_number_search.setText(R.string.weijingjiaohao);
		//普通叫号信息查询
		nomorl.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				gotoSearchNumberActivity(MenZhen);				
				
			}
			
		});
		//B超查询
		expert.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				gotoSearchNumberActivity(BChao);
				
			}
			
		});
		call_number_search.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				gotoSearchNumberActivity(WeiJin);
				
			}
			
		});
		
		
		
		
		
	}


	private void gotoSearchNumberActivity(String type) {
		Intent intent = new Intent(this, SearchCallNumberActivity.class);
		intent.putExtra("Type", type);
		startActivity(intent);	
		
	}
	
	

}
