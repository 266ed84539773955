/*
 * Lists the news summaries of one category and opens the full item when tapped. initData reads
 * categoryId and title using NewsActivity's extra keys. initComposition sets up the list and empty
 * view, then calls initSearch, which shows the dialog and runs GetJKZXLBRequest in the background
 * with the hospital id and category. On success, NewsAdapter shows each JKZXJianJie in the
 * doctor_item layout: the title in the name field, the summary in the intro field and UpdateTime
 * in the time field, with the post field hidden. A tap passes NewsId and the same title to
 * NewsContentActivity.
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
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.news.GetJKZXLBRequest;
import com.miletra.jkbapp.framework.request.news.GetJKZXLBResponse;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯列表
 * <p/>
 */
public class NewsListActivity extends BaseActivity {
    
	private static final String ICON =  "icon";
	private static final String TEXT = "title";
	private static final String DESCRIBE =  "arrow";
	
	private int categoryId;
	private String title;
    
    @Override
    public void initData() {
        // Defaults to category 0 when the extra is missing.
        categoryId=getIntent().getIntExtra(NewsActivity.CATEGORY_ID,0);
        title=getIntent().getStringExtra(NewsActivity.TEXT);
        
        // Runs in initData, before any row loads an image through mImageFetcher.
        this.initPicture(200, R.drawable.doctor_default_head);
    }

    @Override
    public void initComposition() {

        setContentView(R.layout.myguahaolist);
        // menu标题
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText(title);

        ListView list = (ListView) findViewById(R.id.myguahaolist);
        
        TextView empty = (TextView) findViewById(R.id.myEmptyview);
        // The empty view shows until an adapter is set, and it stays if the request fails or
        // returns no list.
        list.setEmptyView(empty);
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
				GetJKZXLBResponse.JKZXJianJie xx=(GetJKZXLBResponse.JKZXJianJie) parent.getItemAtPosition(index);				
				gotoContentActivity(xx.NewsId);
			}	    	
        });
                
        initSearch(list);

    }
    
    private void gotoContentActivity(int newsId)
    {
    	Intent i=new Intent(this,NewsContentActivity.class);
    	i.putExtra("newsId", newsId);
    	// The category title is forwarded so the content screen can show it.
    	i.putExtra("title", title);
    	startActivity(i);
    }

    private void initSearch(final ListView list) {
    	
		this.showDialog();
		new AsyncTask<Integer, Integer, GetJKZXLBResponse>(){
			
	        @Override
	        protected GetJKZXLBResponse doInBackground(Integer... integers) {
	        	GetJKZXLBRequest r=new GetJKZXLBRequest(Tool.getHospitalId(),categoryId);
	            return r.execRequest();
	        }
	
	        @Override
	        protected void onPostExecute(GetJKZXLBResponse newsResponse) {
	        	hideDialog();

	        	if (newsResponse != null && newsResponse.getErrorCode() == Response.ErrorCode.SUCCESS)
                {
                	List<GetJKZXLBResponse.JKZXJianJie> xxs = newsResponse.getXxs();
                	// A null list leaves no adapter set; an empty list sets one with no rows, so
                	// the empty view shows either way.
                	if(xxs!=null)
                	{
                		NewsAdapter adapter = new NewsAdapter(NewsListActivity.this,xxs);
                		list.setAdapter(adapter);
                	}
                }
	        }
	
	    }.execute();
        
    }
  
    class NewsAdapter extends BaseAdapter {
        /**
         * The initial list is replaced by the constructor argument.
         */
        List<GetJKZXLBResponse.JKZXJianJie> news = new ArrayList<GetJKZXLBResponse.JKZXJianJie>();
        LayoutInflater inflater;
        NewsAdapter(Context context, List<GetJKZXLBResponse.JKZXJianJie> xxs) {
            inflater = LayoutInflater.from(context);
            this.news = xxs;
        }

        @Override
        public int getCount() {
            return news.size();
        }

        @Override
        public Object getItem(int i) {
            return news.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holer;
            if (view == null) {
                holer = new ViewHolder();
                view = inflater.inflate(R.layout.doctor_item, null);
                holer.name = (TextView) view.findViewById(R.id.doctorName);
                holer.post = (TextView) view.findViewById(R.id.doctorPost);
                holer.desc = (TextView) view.findViewById(R.id.doctorIntro);
                holer.head = (ImageView) view.findViewById(R.id.doctor_head);
                holer.time = (TextView) view.findViewById(R.id.doctor_time);
                view.setTag(holer);

            } else {
                holer = (ViewHolder) view.getTag();
            }
            GetJKZXLBResponse.JKZXJianJie simple = (GetJKZXLBResponse.JKZXJianJie) getItem(i);
            holer.post.setVisibility(View.VISIBLE);
            holer.name.setText(simple.Title);
            // Every row ends with post hidden and time visible, so recycled doctor_item views
            // always look the same.
            holer.post.setVisibility(View.GONE);
            holer.desc.setText(simple.Summary);
            holer.time.setVisibility(View.VISIBLE);
            holer.time.setText(simple.UpdateTime);
            
            // The image URL is GlobalDataUtil.ImageUrl with HeaderImage appended directly.
            mImageFetcher.loadImage(GlobalDataUtil.ImageUrl+simple.HeaderImage,holer.head);
            return view;
        }

        /**
         * Swaps the backing list read by getCount and getItem, then has the ListView redraw.
         */
        public void updateDataSource(List<GetJKZXLBResponse.JKZXJianJie> news) {
            this.news = news;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Row holder for this adapter only; unlike KeShiSimpleDetailActivity.ViewHolder it also holds
     * the time field.
     */
    private class ViewHolder {
        public TextView name;
        public TextView post;
        public TextView desc;
        public ImageView head;
        public TextView time;
        }
    
}
