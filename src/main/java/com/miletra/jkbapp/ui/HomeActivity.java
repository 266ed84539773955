/*
 * Builds the home menu as a list of entries, each a map holding an icon, a label and sometimes
 * extra keys, and records for each row the activity it opens. initData fills contents and
 * activityMap in step, so the key stored in activityMap always equals the row position of the
 * entry added right after it. initComposition binds contents to the ListView through genAdapter,
 * and the click listener uses the tapped row index to look up the target class. The listener
 * copies the optional Param value into the Intent and sets the expertask extra from whether the
 * entry has the ISEXPERTASK key.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.ui.map.BaiDuMapChooseRouteActivity;
import com.miletra.jkbapp.ui.yh.LoginActivity;
import com.miletra.jkbapp.ui.yh.PersonalCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// this is home!!!!!!
public class HomeActivity extends BaseActivity{
	
	
	ListView list;
	private static final String TEXT = "text";   
    private static final String ICON = "icon";     
    private static final String ISEXPERTASK = "dddddd";     
	public static final String Param="param";
	
    /**
     * Row data for the SimpleAdapter, in display order; its index is the key into activityMap.
     */
    List<Map<String,Object>> contents = new ArrayList<Map<String,Object>>();  
    /**
     * Target activity per row, keyed by row position (0 to 7 for the eight entries added in
     * initData).
     */
    SparseArray<Class<?>> activityMap = new SparseArray<Class<?>>();
    
    
	@Override
	protected void initFourButtons() {
		// Both title buttons are hidden on this screen.
		Button btn = (Button) findViewById(R.id.title_back);
		btn.setVisibility(View.GONE);
		Button btn1=(Button)findViewById(R.id.title_settings);
		btn1.setVisibility(View.GONE);
	}

	/**
	 * PERSONALCENTER is the value stored under Param for the personal-center entry and forwarded
	 * on click.
	 */
	public static final int PERSONALCENTER=1;
	public static final int MYGUAHAOLIST=2;
	public static final int REGISTERED=3;
	

	@Override
	public void initData() {       
		Map<String, Object> data = null; 
		
		data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon1);
        data.put(TEXT, getString(R.string.registered_temp7));  
        // contents.size() is read before the add, so the key matches the new row's position: the
        // first entry gets key 0 and row 0.
        activityMap.put(contents.size(), RegisteredPrepareActivity.class);
        contents.add(data);  
		
		
		
        data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.search_report_card));  
        activityMap.put(contents.size(), SearchReportCardActivity.class);
        contents.add(data); 
		
		
        data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.jiaohaochaxun));  
        activityMap.put(contents.size(), SearchCallNumberPrepareActivity.class);
        contents.add(data); 
        
        data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.daohang));  
        activityMap.put(contents.size(), BaiDuMapChooseRouteActivity.class);
        contents.add(data);
        
        data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.jiankanzixun));  
        activityMap.put(contents.size(), NewsActivity.class);
        contents.add(data);
        
    	// 添加一个专家坐诊项
	    data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.zjzixun));
        // Only the presence of this key is checked on click, not its value. The expert entry is
        // added when contents holds 5 items, so row 5 sends expertask=true, while row 6 opens the
        // same DeptListActivity with expertask=false.
        data.put(ISEXPERTASK, true);
        activityMap.put(contents.size(), DeptListActivity.class);
        contents.add(data);
        
	    data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.keshiysxinxi));  
        activityMap.put(contents.size(), DeptListActivity.class);
        contents.add(data);
        
        data=new HashMap<String, Object>(); 
        data.put(ICON, R.drawable.home_littite_icon2);
        data.put(TEXT, getString(R.string.gerenzhongxin));  
        // This is the only entry that carries Param, so only this row adds the "param" extra.
        data.put(Param, PERSONALCENTER);
        // The login state is read once while the list is built, so the chosen target stays fixed
        // until initData runs again.
        if(SelfApp.getIns().isLogined())//已经登录
        {
            activityMap.put(contents.size(), PersonalCenterActivity.class);
        }
        else
        {
            activityMap.put(contents.size(), LoginActivity.class);
        }        
        contents.add(data);        
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.home);
	    list=(ListView) findViewById(R.id.mlist);
	    list.setAdapter(genAdapter());
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                // index is the ListView row position, which matches the keys written in initData.
                Class<?> toClass = activityMap.get(index);
                Map<String,Object> data=(Map<String, Object>) parent.getItemAtPosition(index);
                
                Intent it = new Intent(HomeActivity.this, toClass);
                if(data.get(Param)!=null)
                {
                    // The cast to Integer matches the int constant stored under Param.
                    it.putExtra(Param, (Integer)data.get(Param));
                }
            	// Added for every row: false unless the entry has the ISEXPERTASK key.
            	it.putExtra("expertask", data.get(ISEXPERTASK)!=null);
                startActivity(it);
            }
        });
	    initBackBtn();
	    initMenuBtn();
	}

	private void initMenuBtn() {		
		Button btn=(Button) findViewById(R.id.title_settings);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
	}
	
	public void initBackBtn()
	{		
		
	}
		
	/**
	 * Maps each row's ICON to content_image and TEXT to content_text in item_main. The Param and
	 * ISEXPERTASK keys are not listed here, so they never show on screen.
	 */
	public SimpleAdapter genAdapter() {
	    //生成适配器的Item和动态数组对应的元素      
	    SimpleAdapter listContentAdapter = new SimpleAdapter(this,contents,//数据来源             
	    			R.layout.item_main,//item的XML实现            
	    		    //动态数组与ImageItem对应的子项          
	    			new String[] {ICON, TEXT},              
	    		    //ImageItem的XML文件里面的一个ImageView和一个TextView的ID          
	    			new int[] {R.id.content_image, R.id.content_text});        
	    return listContentAdapter;
	}
	
}
