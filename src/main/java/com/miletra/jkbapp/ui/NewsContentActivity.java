/*
 * Shows one news article fetched by its id. initData reads the id and the page title from the
 * launching intent, and initComposition binds the views and then calls searchContent.
 * searchContent runs GetJKZXMXRequest in the background, and when the error code is SUCCESS,
 * insertData writes the result into the views on the UI thread.
 */
package com.miletra.jkbapp.ui;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.news.GetJKZXMXRequest;
import com.miletra.jkbapp.framework.request.news.GetJKZXMXResponse;
import com.miletra.jkbapp.util.GlobalDataUtil;

public class NewsContentActivity extends BaseActivity {
	private int newsId;
	private String title;
	private TextView news_title;
	private TextView news_author;
	private TextView news_time;
	private TextView news_content;
	private ImageView news_picture;

	@Override
	public void initData() {
		// If the "newsId" extra is missing, the id is 0, and 0 is still sent as the request id.
		newsId = getIntent().getIntExtra("newsId", 0);
		title = getIntent().getStringExtra("title");
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.newscontent);
		TextView titleView = (TextView)findViewById(R.id.top_title);
		// title is set only in initData, so initData must run before this method or the header
		// shows empty text.
		titleView.setText(title);
		news_title = (TextView)findViewById(R.id.news_title);
		news_author = (TextView)findViewById(R.id.news_author);
		news_time = (TextView)findViewById(R.id.news_time);
		news_content = (TextView)findViewById(R.id.news_content);
		news_picture = (ImageView)findViewById(R.id.news_picture);
		searchContent();
	}
	
	private void searchContent(){
		showDialog();
		new AsyncTask<Integer, Integer, GetJKZXMXResponse>() {

			@Override
			protected GetJKZXMXResponse doInBackground(Integer... params) {
				GetJKZXMXRequest r = new GetJKZXMXRequest(newsId);
				return r.execRequest();
			}

			@Override
			protected void onPostExecute(GetJKZXMXResponse r) {
				hideDialog();
				// A null or failed response dismisses the dialog and leaves the views as the
				// layout defines them.
				if(r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS){
					insertData(r);
				}
			}
		}.execute();
	}
	
	private void insertData(GetJKZXMXResponse r){
		news_title.setText(r.Title);
		news_author.setText(r.AuthorName);
		news_time.setText(r.UpdateTime);
		// Content is parsed as HTML only when it is present; otherwise the content view keeps the
		// text from its layout.
		if(r.Content != null){
			news_content.setText(Html.fromHtml(r.Content));
		}
		// Called right before loadImage, as NewsActivity also does before its image loads. The
		// header URL is ImageUrl with HeaderImage appended.
		initPicture(300, 0);
		mImageFetcher.loadImage(GlobalDataUtil.ImageUrl+r.HeaderImage, news_picture);
	}
	
}
