/*
 * Base activity that fixes the startup order for subclasses: onCreate calls initData, then
 * initComposition, then wires the title and bottom bar buttons, so the layout must be set by
 * initComposition for those views to be found. It also gives subclasses shared helpers: toasts,
 * the stored user id and account, a lazily created progress dialog, and a cached image fetcher.
 * onDestroy dismisses the dialog and closes the fetcher's cache if they were created.
 */
package com.miletra.jkbapp.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.ui.HomeActivity;
import com.miletra.jkbapp.ui.yh.LoginActivity;
import com.miletra.jkbapp.util.SharePreferenceKey;
import com.miletra.jkbapp.util.picture.ImageCache;
import com.miletra.jkbapp.util.picture.ImageFetcher;
import com.miletra.jkbapp.widget.CommonProgressDialog;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends Activity {
	private static final String IMAGE_CACHE_DIR = "thumbs";
	protected ImageFetcher mImageFetcher;
	public abstract void initComposition();

	public abstract void initData();
	
	protected void showToast(int resId) {
		Toast.makeText(this, resId, 1000).show();
	}
	protected void showToast(String resId) {
		Toast.makeText(this, resId, 1000).show();
	}
	
	/**
	 * 获取userId
	 */
	protected int getUserId() {
		SharedPreferences sp = getSharedPreferences(
				SharePreferenceKey.file_name, Context.MODE_APPEND);
		// Returns 0 when no user id has been stored.
		return sp.getInt(SharePreferenceKey.userId, 0);
	}
	
	protected String getAccount() {
		SharedPreferences sp = getSharedPreferences(
				SharePreferenceKey.file_name, Context.MODE_APPEND);
		// Returns an empty string when no account is stored.
		return sp.getString(SharePreferenceKey.account, "");
	}
	
	protected boolean checkLogin() {
		return false; 
	}
	
	protected CommonProgressDialog dialog = null;
	/**
	 * 显示Dialog
	 * 
	 */
	protected void showDialog() {
		// The dialog is created on first use and then reused; hideDialog only hides it, and
		// onDestroy dismisses it.
		if(dialog == null){
			dialog = new CommonProgressDialog(this);
		}
		dialog.show();
	}
	protected void hideDialog() {
		if(dialog != null){
			dialog.hide();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData runs before initComposition, so data prepared there is ready when the views are
		// built.
		initData();
		initComposition();
		initFourButtons();
	}
	private void doLogin(){

		Intent i = new Intent(this,LoginActivity.class);
		startActivity(i);
	}
	protected void initFourButtons(){
		Button btn = (Button)findViewById(R.id.title_back);
		// The settings and home handlers are wired only when the layout has a back button.
		if(btn != null){
			final Activity activity = this;
        	btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The back button does nothing on HomeActivity, so the home screen is never
					// closed from the title bar.
					if(!(activity instanceof HomeActivity))
						finish();
				}
			});
        	
        	Button btn1 = (Button)findViewById(R.id.title_settings);
        	btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!(activity instanceof HomeActivity)){
						// Starts HomeActivity and finishes this screen, so home replaces it.
						Intent i = new Intent(activity,HomeActivity.class);
						startActivity(i);
						finish();
					}
				}
			});
			
        	LinearLayout toHome = (LinearLayout)findViewById(R.id.bottom_home);
        	if(toHome != null){
				toHome.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!(activity instanceof HomeActivity)){
							Intent i = new Intent(activity,HomeActivity.class);
							startActivity(i);
							finish();
						}
					}
				});

        	}
		}
	}
	public void popup(){
		finish();
	}
	protected void initPicture(int ph,int loadingImage)
	{
		// Every subclass that calls this uses the same cache directory name and passes 0.25 as the
		// memory cache share.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, IMAGE_CACHE_DIR);
		cacheParams.setMemCacheSizePercent(0.25f);
		
		mImageFetcher = new ImageFetcher(this, ph);
		mImageFetcher.setLoadingImage(loadingImage);
		mImageFetcher.addImageCache(cacheParams);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.dismiss();
		}
		if (mImageFetcher != null) {
			mImageFetcher.clearCache();
			mImageFetcher.closeCache();
		}
	}
}
