/*
 * Shows a searchable list of Hospital objects and opens the next screen for the one the user taps.
 * initData creates the adapter and reads the expertask flag, and initComposition wires the list
 * and search box. It then starts one of two background loads; both send GetKeHuYYLBRequest with
 * Tool.getHospitalId() and put the result into hos and the adapter. Typing filters hos by
 * ClientName into a new list for the adapter, and tapping a row reads the hospital from the
 * adapter's current, possibly filtered, data. The expertask flag decides only where the tap leads.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.HospitalListAdapter;
import com.miletra.jkbapp.data.Hospital;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.news.GetKeHuYYLBRequest;
import com.miletra.jkbapp.framework.request.news.GetKeHuYYLBResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院
 *
 * <p/>
 */
public class HospitalListActivity extends BaseActivity {

    private HospitalListAdapter hosListAdapter;
    private ListView list;
    /**
     * Set from the "expertask" extra, which defaults to false when it is absent.
     */
    private boolean isExpertAsk = false;
    @Override
    public void initData() {
        hosListAdapter = new HospitalListAdapter(this);
        isExpertAsk = getIntent().getBooleanExtra("expertask",false);
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.hospital_list);
        //Menu标题
        TextView topTitle = (TextView)findViewById(R.id.top_title);
        topTitle.setText(R.string.layout_temp56a);

        list = (ListView)findViewById(R.id.hospitalSelectList);
        //--添加搜索功能     
        initSearch();
        //--初始化
        initListView();
        if(isExpertAsk)
        { 
        	initExpertAskData();//请求专家坐诊相关的东东
        }else
        {
            init();
        }
    }

    private void initExpertAskData()
    {
    	// The dialog is shown before the request and hidden in onPostExecute whatever the outcome.
    	this.showDialog();
    	new AsyncTask<Integer, Integer, GetKeHuYYLBResponse>(){
			
	        @Override
	        protected GetKeHuYYLBResponse doInBackground(Integer... integers) {//整个过程执行，是个耗时操作
	        	GetKeHuYYLBRequest r = new GetKeHuYYLBRequest(Tool.getHospitalId());
	            return r.execRequest();
	        }
	
	        @Override
	        protected void onPostExecute(GetKeHuYYLBResponse response) {//上一过程执行完成，开始进入该过程
	        	hideDialog();
	        	// A null or failed response leaves hos and the list unchanged.
	        	if(response != null && response.getErrorCode()==Response.ErrorCode.SUCCESS)
	        	{
	        		// hos is replaced, so later search filtering works on the fetched list.
	        		hos= (ArrayList<Hospital>) response.getKHs();
	        		hosListAdapter.updateDataSource(hos);
	        	}
	        }
	
	    }.execute();
    }
    
    
    private void initListView() {
        list.setAdapter(hosListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data, which after a search is the
                // filtered list, so the visible hospital is the one opened.
                Hospital hos = (Hospital) hosListAdapter.getItem(position);
                goToDoctorList(hos.getClientId(),hos.ClientName(),hos.City());
            }
        });
    }
    
    private void goToDoctorList(int ClientId,String ClientName,String dizhi) {    	
        Intent intent = new Intent();        
        // The ClientId, ClientName and City extras are the same on both paths. In expert-ask mode
        // the consulting departments come next, whose rows give KeShiSimpleDetailActivity its
        // department.
        if(!isExpertAsk)
        {
        	intent.setClass(this, HomeActivity.class);
        }
        else
        {
        	intent.setClass(this, DeptListActivity.class);
        	intent.putExtra("expertask", true);
        }
        intent.putExtra("ClientId", ClientId);
        intent.putExtra("ClientName", ClientName);
        intent.putExtra("City", dizhi);
        startActivity(intent);                
    }

    private void initSearch()
    {
        EditText textView = (EditText)findViewById(R.id.searchinput);
        textView.addTextChangedListener(new TextWatcher(){  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count,int after){
            }  
  
            @Override  
            public void onTextChanged(CharSequence s, int start,int before, int count){  
                   
            }  
   
            @Override  
            public void afterTextChanged(Editable s) {
                // Runs after every edit and filters on the whole current text, not just the
                // changed part.
                filterDepart(textView.getText());
            }
        });
    }

    /**
     * 根据filter内容进行过滤
     * @param filter
     */
    public void filterDepart(CharSequence filter)
    {
        // A null or empty filter restores the full hos list. Otherwise a new list is built from
        // the names that contain the filter, with case counted. For example, "Ci" keeps "City A"
        // but not "city B". Hospitals with a null name are skipped.
        if(this.hos!=null)
        {
            if(filter != null && filter.length()>0)
            {
                List<Hospital> deps = new ArrayList<Hospital>();
                for (int i = 0; i < this.hos.size(); i++) {
                    Hospital dep = this.hos.get(i);
                    String name = dep.ClientName();
                    if (name != null && name.contains(filter)) {
                        deps.add(dep);
                    } 
                }
                Log.v("MyLog",hos+"---8");
                hosListAdapter.updateDataSource(deps);
            }
            else
            {
            	Log.v("MyLog",hos+"---7");
                hosListAdapter.updateDataSource(this.hos);
            }
        }
    }

    private void init() {		
		this.showDialog();//显示Dialog
		// Sends the same request as initExpertAskData and differs only in logging the response.
		new AsyncTask<Integer, Integer, GetKeHuYYLBResponse>(){
			
	        @Override
	        protected GetKeHuYYLBResponse doInBackground(Integer... integers) {//整个过程执行，是个耗时操作
	        	GetKeHuYYLBRequest r = new GetKeHuYYLBRequest(Tool.getHospitalId());
	            return r.execRequest();
	        }
	
	        @Override
	        protected void onPostExecute(GetKeHuYYLBResponse response) {//上一过程执行完成，开始进入该过程
	        	hideDialog();
	        	Log.v("MyLog",response+"---5");
	        	if(response != null && response.getErrorCode()==Response.ErrorCode.SUCCESS)
	        	{
	        		hos= (ArrayList<Hospital>) response.getKHs();
	        		hosListAdapter.updateDataSource(hos);
	        	}
	        }
	
	    }.execute();
    }
    /**
     * Starts as an empty list, so a search before the load finishes shows an empty result rather
     * than failing on null.
     */
    ArrayList<Hospital> hos=new ArrayList<Hospital>();
    
}
