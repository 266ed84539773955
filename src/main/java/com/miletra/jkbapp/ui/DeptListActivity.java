/*
 * Shows a searchable list of hospital departments and opens a per-department screen when one is
 * tapped. The "expertask" intent flag chooses the source list, either the consultation department
 * request or the general department request. It also chooses the target screen,
 * KeShiSimpleDetailActivity or DoctorListActivity. Both load paths store the fetched list in depts
 * and pass it to the one adapter. The search box filters depts by name into a new list and leaves
 * depts unchanged, so clearing the text restores the full list.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.DepartListAdapter;
import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiLBRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiLBResponse;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunKSLBRequest;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunKSLBResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class DeptListActivity extends BaseActivity {
	private DepartListAdapter departListAdapter ;
	private boolean isExpertAsk = false;//是否为专家咨询科室列表
	/**
	 * Full unfiltered list. It starts empty, so a search before loading finishes shows an empty
	 * list. It is replaced by the fetched list on success.
	 */
	List<HospitalDepartment> depts = new ArrayList<HospitalDepartment>();
	
	@Override
	public void initData() {
		departListAdapter = new DepartListAdapter(this);
		// Defaults to false: an intent without the extra gets the general department list and
		// navigation to DoctorListActivity.
		isExpertAsk = getIntent().getBooleanExtra("expertask", false);
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.deptlist);
		((TextView)findViewById(R.id.top_title)).setText(R.string.layout_temp56);
		initSearch();
		initListView();
		if( isExpertAsk ) {
			initExpertAskData();
		} else {
			init();
		}
	}
	
	private void initExpertAskData() {
		showDialog();
		new AsyncTask<Integer, Integer, GetZiXunKSLBResponse>() {
			@Override
			protected GetZiXunKSLBResponse doInBackground(Integer... params) {
				GetZiXunKSLBRequest request = new GetZiXunKSLBRequest(
						Tool.getHospitalId());
				return request.execRequest();
			}
			
			protected void onPostExecute(GetZiXunKSLBResponse response) {
				hideDialog();
				if( response != null ) {
					if( response.getErrorCode() == Response.ErrorCode.SUCCESS ) {
						// If getKshs returns null, depts becomes null, and the null check in
						// filterDepart then turns every later search into a no-op.
						depts = response.getKshs();
						departListAdapter.updateDataSource(depts);
					}
				}
			}
		}.execute();
	}

	private void initListView() {
		ListView list = (ListView) findViewById(R.id.chooseRoomList);
		list.setAdapter(departListAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The item is taken from the adapter, not from depts, because after filtering the
				// displayed list differs from depts in length and order.
				HospitalDepartment object = (HospitalDepartment) departListAdapter.getItem(position);
				goToDoctorList(object.getDeptCode(), object.getName(), object.getDepatId());
			}
		});
	}
	
	private void goToDoctorList(String deptCode, String name, String deptId) {
		Intent intent = new Intent();
		// Both targets receive the same three extras; DoctorListActivity reads only deptId.
		if( !isExpertAsk ) {
			intent.setClass(this, DoctorListActivity.class);
		} else {
			intent.setClass(this, KeShiSimpleDetailActivity.class);
		}
		intent.putExtra("deptname", name);
		intent.putExtra("deptcode", deptCode);
		intent.putExtra("deptId", deptId);
		startActivity(intent);
	}

	private void initSearch() {
		final EditText textView = (EditText) findViewById(R.id.searchinput);
		textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Passes the field's whole current text, so each edit refilters from the full
                // depts list and not from the previous result.
                filterDepart(textView.getText());
            }
		});
	}
	
	public void filterDepart( CharSequence filter ) {
		if( depts != null ) {
			// A null or empty filter shows the full list again.
			if( filter == null || filter.length() <= 0) {
				departListAdapter.updateDataSource(depts);
			} else {
				List<HospitalDepartment> deps = new ArrayList<HospitalDepartment>();
				for( int i = 0; i < depts.size(); i++ ) {
					HospitalDepartment dep = depts.get(i);
					String name = dep.getName();
					// Case-sensitive substring match, and a null name never matches; for example
					// the filter "Eye" keeps "Eye Clinic" but not "eye clinic".
					if( name != null && name.contains(filter) ) {
						deps.add(dep);
					}
				}
				
				// A filter with no matches passes an empty list, which clears the displayed rows.
				departListAdapter.updateDataSource(deps);
			}
		}
	}
	
	private void init() {
		showDialog();
		new AsyncTask<Integer, Integer, GetKeShiLBResponse>() {
			@Override
			protected GetKeShiLBResponse doInBackground(Integer... params) {
				GetKeShiLBRequest request = new GetKeShiLBRequest(
						Tool.getHospitalId());
				return request.execRequest();
			}
			
			protected void onPostExecute(GetKeShiLBResponse response) {
				hideDialog();
				if( response != null ) {
					if( response.getErrorCode() == Response.ErrorCode.SUCCESS ) {
						// Same success path as initExpertAskData but reading getDepts; a failure
						// leaves the previous list and the adapter as they were.
						depts = response.getDepts();
						departListAdapter.updateDataSource(depts);
					}
				}
			}
		}.execute();
	}
}
