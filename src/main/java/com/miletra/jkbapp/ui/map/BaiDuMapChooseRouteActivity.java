package com.miletra.jkbapp.ui.map;

import android.os.AsyncTask;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.map.GetDaoHangBDZBRequest;
import com.miletra.jkbapp.framework.request.map.GetDaoHangBDZBResponse;
import com.miletra.jkbapp.util.Tool;

/**
 * 到医院：地图以服务器给出的医院坐标为中心
 */
public class BaiDuMapChooseRouteActivity extends BaseActivity {

	private static final float ZOOM = 16;
	private MapView mapView;

	@Override
	public void initData() {
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.baidumap);
		TextView title = (TextView) findViewById(R.id.top_title);
		title.setText(R.string.daohang);
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(ZOOM);
		search();
	}

	private void search() {
		showDialog();
		new AsyncTask<Integer, Integer, GetDaoHangBDZBResponse>() {
			@Override
			protected GetDaoHangBDZBResponse doInBackground(Integer... params) {
				GetDaoHangBDZBRequest r = new GetDaoHangBDZBRequest(Tool.getHospitalId());
				return r.execRequest();
			}

			protected void onPostExecute(GetDaoHangBDZBResponse r) {
				hideDialog();
				if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS && r.getPoint() != null) {
					mapView.getController().setCenter(r.getPoint());
				} else {
					showToast(R.string.bai_du_map_search_error);
				}
			}
		}.execute();
	}
}
