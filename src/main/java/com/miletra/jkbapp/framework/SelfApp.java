/*
 * Application object that stores itself in a static field for getIns. At startup it lets Java
 * system properties replace the request base URL and the image URL. It then initializes the map
 * manager with a listener that reports network and key-check results as toasts. It also holds a
 * login flag that other code sets and reads; nothing here saves it.
 */
package com.miletra.jkbapp.framework;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.miletra.jkbapp.util.GlobalDataUtil;

/**
 * 
 * description:Application
 *
 */
public class SelfApp extends Application{
	
	static SelfApp app;
	public BMapManager mBMapManager = null;
	private boolean m_bKeyRight = true;
	private boolean logined = false;
	
	public boolean isLogined() {
		return logined;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		// 服务器地址的设置：Java系统属性给出时代替代码里的地址
		RequestBase.BASE_HTTP_URL = System.getProperty("jkbapp.server.url", RequestBase.BASE_HTTP_URL);
		GlobalDataUtil.ImageUrl = System.getProperty("jkbapp.image.url", GlobalDataUtil.ImageUrl);
		// This runs after the URL overrides, and getIns already returns this object, which the
		// listener needs.
		initEngineManager(this);
	}

	public static SelfApp getIns() {
		return app;
	}
	
	public void exitApp() {
	}
	public void setLogined(boolean logined) {
		this.logined = logined;
	}
	public void initEngineManager(Context context) {
		// An existing manager is reused, but init is still called on every invocation.
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}

		if (!mBMapManager.init(new MyGeneralListener())) {
			Toast.makeText(getApplicationContext(), 
					"BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}
	}

	// 常用事件监听，用来处理通常的网络错误，授权验证错误等
	public static class MyGeneralListener implements MKGeneralListener {
		
		@Override
		public void onGetNetworkState(int iError) {
			if (iError == 2) { // 网络连接错误
				Toast.makeText(SelfApp.getIns().getApplicationContext(),
				"您的网络出错啦！",
				Toast.LENGTH_LONG).show();
			}
			else if (iError == 3) { // 网络数据错误
				Toast.makeText(SelfApp.getIns().getApplicationContext(), 
						"输入正确的检索条件！",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			if (iError !=  0) {
				Toast.makeText(SelfApp.getIns().getApplicationContext(),
						"请在 DemoApplication.java文件输入正确的授权Key,并检查您的网络连接是否正常！error: "+iError, 
						Toast.LENGTH_LONG).show();
				// Any nonzero result marks the key as wrong; zero marks it right and shows a
				// success toast.
				SelfApp.getIns().m_bKeyRight = false;
			}
			else{
				SelfApp.getIns().m_bKeyRight = true;
				Toast.makeText(SelfApp.getIns().getApplicationContext(),
						"key认证成功", Toast.LENGTH_LONG).show();
			}
		}
	}
}
