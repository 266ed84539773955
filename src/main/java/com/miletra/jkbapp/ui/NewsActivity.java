/*
 * Shows a list of categories fetched from the server and opens a category's news list when one is
 * tapped. initComposition sets the layout and the click listener, then initSearch runs
 * GetJKZXFLRequest on a background AsyncTask while a dialog is shown. On success, insertData wraps
 * the returned JKZX list in MyAdapter. MyAdapter fills each row with the entry's Name and loads
 * its Image through the inherited mImageFetcher, and the item listener passes the tapped entry's
 * CategoryId and Name to NewsListActivity as extras.
 */
package com.miletra.jkbapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.news.GetJKZXFLRequest;
import com.miletra.jkbapp.framework.request.news.GetJKZXFLResponse;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: NewsActivity 
 * @Description: 健康资讯分类
 */
public class NewsActivity extends BaseActivity {
	/**
	 * These are the extra keys under which gotoNewsListActivity stores the category name and id;
	 * TEXT is also used as a map key in genAdapter.
	 */
	public static final String TEXT ="text";
	public static final String CATEGORY_ID = "newsid";
	/**
	 * These map keys are used only by genAdapter, for the icon and arrow views.
	 */
	private static final String ICON ="icon";
	private static final String ARROW ="arrow";


	@Override
	public void initData() {

	}

	@Override
	public void initComposition() {
		setContentView(R.layout.myguahaolist);
		TextView titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText(R.string.jiankanzixun);
		ListView listView=(ListView) findViewById(R.id.myguahaolist);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItemAtPosition returns MyAdapter.getItem, so this cast holds once insertData
				// has set that adapter; before a successful load the list has no rows to click.
				GetJKZXFLResponse.JKZX entity = (GetJKZXFLResponse.JKZX) parent.getItemAtPosition(position);
				gotoNewsListActivity(entity.CategoryId, entity.Name);
			}
		});
		initSearch(listView);
		// The fetch result is posted only after this method returns, so this call always comes
		// before any mImageFetcher.loadImage in MyAdapter.getView.
		initPicture(100,0);
	}


	
	private void gotoNewsListActivity(int newsId,String text){
		Intent intent = new Intent(this,NewsListActivity.class);
		intent.putExtra(CATEGORY_ID, newsId);
		intent.putExtra(TEXT, text);
		startActivity(intent);
	}
	
	private void initSearch(final ListView listView){
		// The dialog stays up until onPostExecute, which hides it for a success, a failure or a
		// null response alike.
		showDialog();
		new AsyncTask<Integer, Integer, GetJKZXFLResponse>() {

			@Override
			protected GetJKZXFLResponse doInBackground(Integer... params) {
				// This runs off the UI thread, and the request is built from Tool.getHospitalId().
				GetJKZXFLRequest r = new GetJKZXFLRequest(Tool.getHospitalId());
				return r.execRequest();
			}

			@Override
			protected void onPostExecute(GetJKZXFLResponse r) {
				hideDialog();
				// On a null response or any error code other than SUCCESS, nothing is inserted and
				// the list is left with no adapter.
				if(r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS){
					insertData(r.getJKZXs(), listView);
				}
			}
		}.execute();
	}
	
	private void insertData(List<GetJKZXFLResponse.JKZX> jkzxs,ListView listView){
		listView.setAdapter(new MyAdapter(jkzxs,this));
	}
	
	/**
	 * Builds a SimpleAdapter over item_main in which each map's ICON, TEXT and ARROW values feed
	 * content_image, content_text and arrow, matched by position in the two arrays.
	 */
	public SimpleAdapter genAdapter(List<Map<String, Object>> contents) {
		SimpleAdapter adapter = new SimpleAdapter(this, contents, R.layout.item_main,
				new String[] {ICON, TEXT, ARROW },
				new int[] { R.id.content_image, R.id.content_text, R.id.arrow });
		return adapter;
	}
	
	/**
	 * Holds a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	private static class ViewHolder{
		ImageView icon;
		ImageView arrow;
		TextView text;
	}
	
	class MyAdapter extends BaseAdapter{
		private final List<GetJKZXFLResponse.JKZX> datas;
		private final LayoutInflater inflater;
		
		MyAdapter(List<GetJKZXFLResponse.JKZX> datas,Context context){
			this.datas = datas;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id, and onItemClick receives this value as its id
			// argument.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holer;
			if(convertView == null){
				holer = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_main, null);
				holer.icon = (ImageView) convertView.findViewById(R.id.content_image);
				holer.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				holer.text = (TextView) convertView.findViewById(R.id.content_text);
				convertView.setTag(holer);
			}else{
				holer = (ViewHolder) convertView.getTag();
			}
			// Clears any background left on a recycled row's icon before the new image is
			// requested. The URL is GlobalDataUtil.ImageUrl with the entry's Image appended
			// directly.
			holer.icon.setBackgroundResource(0);
			mImageFetcher.loadImage(GlobalDataUtil.ImageUrl+datas.get(position).Image, holer.icon);
			holer.text.setText(datas.get(position).Name);
			return convertView;
		}
	}

}
