/*
 * Lists the doctors of one department, given by the deptId extra, with a name search box, and
 * opens DoctorInfoActivity for a tapped doctor. search() fetches the doctors in the background. On
 * success with a non-null list it stores them in doctors and passes them to the inner adapter. The
 * search box filters that stored list into a new list for the adapter, so doctors keeps the full
 * result. DoctorAdapter draws rows through a view holder and loads each head image through the
 * base class's mImageFetcher.
 */
package com.miletra.jkbapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiYSLBRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetKeShiYSLBResponse;
import com.miletra.jkbapp.util.GlobalDataUtil;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends BaseActivity {
	DoctorAdapter adapter;
	private String deptId;
	/**
	 * Full unfiltered result. The adapter's own doctors field shadows this name and holds only
	 * what is displayed.
	 */
	List<GetKeShiYSLBResponse.KeShiDoctor> doctors;
	
	@Override
	public void initData() {
		adapter = new DoctorAdapter(this);
		doctors = new ArrayList<GetKeShiYSLBResponse.KeShiDoctor>();
		// Sent as-is to the doctor list request; the department screen puts it in the intent under
		// the same key.
		deptId = (getIntent().getStringExtra("deptId"));
	}

	@Override
	public void initComposition() {
		// Reuses the department list layout, which supplies the chooseRoomList and searchinput ids
		// used below.
		setContentView(R.layout.deptlist);
		((TextView)findViewById(R.id.top_title)).setText(R.string.btn_hospital_doctor);
		// Called before initList, ahead of the rows whose getView loads images through
		// mImageFetcher.
		initPicture(100, R.drawable.doctor_default_head);
		initSearch();
		initList();
		search();
	}
	
	private void search() {
		showDialog();
		new AsyncTask<Integer, Integer, GetKeShiYSLBResponse>() {
			@Override
			protected GetKeShiYSLBResponse doInBackground(Integer... params) {
				GetKeShiYSLBRequest r = new GetKeShiYSLBRequest(
						Tool.getHospitalId(),deptId);
				return r.execRequest();
			}
			
			protected void onPostExecute(GetKeShiYSLBResponse r) {
				hideDialog();
				if( r != null ) {
					if( r.getErrorCode() == Response.ErrorCode.SUCCESS ) {
						// A null list is ignored and the empty list from initData is kept, so this
						// path never hands null to filterDepart or the adapter.
						List<GetKeShiYSLBResponse.KeShiDoctor> docs = r.getDoctors();
						if( docs != null ) {
							doctors = docs;
							adapter.updateDataSource(doctors);
						}
					} 
				}
			}
		}.execute();
	}

	private void initList() {
		ListView list = (ListView) findViewById(R.id.chooseRoomList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				GetKeShiYSLBResponse.KeShiDoctor object = (GetKeShiYSLBResponse.KeShiDoctor) adapter.getItem(position);
				// Id, name and head image travel as extras; DoctorInfoActivity shows the name and
				// image at once and fetches the rest by id.
				goToDoctorInfo(object.DoctorId, object.DoctorName, object.HeaderImage);
			}
		});
	}
	
	private void goToDoctorInfo(int doctorId, String doctorName, String headerImage) {
		Intent intent = new Intent(this, DoctorInfoActivity.class);
		intent.putExtra("doctorId", doctorId);
		intent.putExtra("doctorName", doctorName);
		intent.putExtra("doctorHead", headerImage);
		startActivity(intent);
	}

	private void initSearch() {
		final EditText textView = (EditText) findViewById(R.id.searchinput);
		// Replaces the layout's hint with a doctor-search hint.
		textView.setHint(R.string.doctor_input);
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
                filterDepart(textView.getText());
            }
		});
	}
	
	/**
	 * Matches on DoctorName; a null or empty filter restores the full list, and an empty doctors
	 * list always yields empty results.
	 */
	public void filterDepart( CharSequence filter ) {
		if( doctors != null ) {
			if( filter == null || filter.length() <= 0) {
				adapter.updateDataSource(doctors);
			} else {
				List<GetKeShiYSLBResponse.KeShiDoctor> deps = 
						new ArrayList<GetKeShiYSLBResponse.KeShiDoctor>();
				for( int i = 0; i < doctors.size(); i++ ) {
					GetKeShiYSLBResponse.KeShiDoctor dep = doctors.get(i);
					String name = dep.DoctorName;
					// Case-sensitive substring match; for example the filter "Li" keeps "Li Ming"
					// and "Ali" but not "li".
					if( name != null && name.contains(filter) ) {
						deps.add(dep);
					}
				}
				
				adapter.updateDataSource(deps);
			}
		}
	}
	
	/**
	 * Inner, non-static class, so getView can reach the activity's mImageFetcher.
	 */
	class DoctorAdapter extends BaseAdapter {
		LayoutInflater inflater;
		
		/**
		 * Starts as an empty list, so getCount returns 0 before the first updateDataSource call.
		 */
		List<GetKeShiYSLBResponse.KeShiDoctor> doctors = new ArrayList<GetKeShiYSLBResponse.KeShiDoctor>();
		
		DoctorAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return doctors.size();
		}

		@Override
		public Object getItem(int position) {
			return doctors.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the position in the current list.
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holer;
			// New rows inflate doctor_item and cache their four views in a ViewHolder tag;
			// recycled rows read that tag back and skip the lookups.
			if( convertView == null ) {
			    holer = new ViewHolder();
			    convertView= inflater.inflate(R.layout.doctor_item, null);
			    holer.name = (TextView) convertView.findViewById(R.id.doctorName);
			    holer.post = (TextView) convertView.findViewById(R.id.doctorPost);
			    holer.desc = (TextView) convertView.findViewById(R.id.doctorIntro);
			    holer.head = (ImageView) convertView.findViewById(R.id.doctor_head);
			    convertView.setTag(holer);
			} else {
				holer = (ViewHolder) convertView.getTag();
			}
			
			GetKeShiYSLBResponse.KeShiDoctor simple = (GetKeShiYSLBResponse.KeShiDoctor) getItem(position);
			// Set to visible on every bind, for new and recycled rows alike.
			holer.post.setVisibility(View.VISIBLE);
			holer.name.setText(simple.DoctorName);
			holer.post.setText(simple.DoctorTitle);
			holer.desc.setText(simple.Description);
			// Each bind requests the image again for the reused ImageView.
			mImageFetcher.loadImage(GlobalDataUtil.ImageUrl + simple.HeaderImage, holer.head);
			return convertView;
		}
		
		public void updateDataSource(List<GetKeShiYSLBResponse.KeShiDoctor> doctors) {
			// Stores the reference without copying; with no filter, this field and the activity's
			// doctors are the same list object.
			this.doctors = doctors;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Holds one row's views and is stored as that row's tag.
	 */
	private class ViewHolder {
		public TextView name;
		public ImageView head;
		public TextView post;
		public TextView desc;
	}

}
