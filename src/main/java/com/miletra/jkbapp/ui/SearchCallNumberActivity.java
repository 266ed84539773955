/*
 * Shows call-number queue entries for one of three queue types, picked by the "Type" intent extra:
 * MenZhen, BChao or WeiJin. For MenZhen the screen first loads the hospital's departments, lets
 * the user filter them by typed text and pick one, and then fetches queue entries for that
 * department. The other types skip the department step and fetch at once. Each fetch runs in an
 * AsyncTask behind a progress dialog, and a successful result replaces the grid adapter, which
 * lays out each entry as four cells under a header row. The expert and normal tabs run the same
 * fetch again with a different class.
 */
package com.miletra.jkbapp.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.JiaoHaoAdapter;
import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.data.QueueNumInfo;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetBChaoJHXXRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetBChaoJHXXResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetJiaoHaoKSRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetJiaoHaoKSResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetJiaoHaoXXRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetWeiJingJHXXRequest;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class SearchCallNumberActivity extends BaseActivity {

	private JiaoHaoAdapter jiaoHaoAdapter;
	private LinearLayout tabLayout;
	private LinearLayout report_card_content_layout;
	private LinearLayout chooseRoomLayout;
	private TextView chooseRoomTab;
	private TextView detailTab;
	/**
	 * One of the SearchCallNumberPrepareActivity type constants; it decides which layout
	 * initComposition shows and which request search builds.
	 */
	private String type;
	private GridView grid;
	List<QueueNumInfo> normalDetails;
	List<QueueNumInfo> expertDetails;
	private ListView list;

	//得到的科室信息
	private List<HospitalDepartment> depts = new ArrayList<HospitalDepartment>();
	private JiaoHaoAdapter ksAdapter;
	/**
	 * Department picked from the list; search reads its code for MenZhen requests, so one must be
	 * chosen before a MenZhen search runs.
	 */
	private HospitalDepartment curDept;
	/**
	 * Header row built from label strings; MyAdapter inserts it at index 0 of every list it is
	 * given.
	 */
	QueueNumInfo info;

	@Override
	public void initData() {
		// With no Type extra, the screen falls back to the MenZhen flow.
		type = getIntent().getStringExtra("Type");
		if (type == null) {
			type = SearchCallNumberPrepareActivity.MenZhen;
		}
		jiaoHaoAdapter = new JiaoHaoAdapter(this);
		info = new QueueNumInfo();
		info.setPatientName(getString(R.string.patient_name));
		info.setNumber(getString(R.string.jiaohaohaoma));
		info.setRoom(getString(R.string.zhenshi));
		info.setDoctorName(getString(R.string.yisheng));
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.searchcallnumber);
		grid = (GridView) findViewById(R.id.mygrid);
		// An empty list means the grid shows only the header row until a search returns.
		grid.setAdapter(new MyAdapter(new ArrayList<QueueNumInfo>()));
		list = (ListView) findViewById(R.id.chooseRoomList);
		list.setAdapter(jiaoHaoAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Choosing a department fetches its expert-class queue and swaps the department
				// list for the detail panel.
				curDept = (HospitalDepartment) jiaoHaoAdapter.getItem(pos);
				search(true);
				report_card_content_layout.setVisibility(View.VISIBLE);
				chooseRoomLayout.setVisibility(View.GONE);
				detailTab.setTextColor(getResources().getColor(
						R.color.TextColorBlue));
			}
		});
		tabLayout = (LinearLayout) findViewById(R.id.up_tab);
		chooseRoomLayout = (LinearLayout) findViewById(R.id.chooseRoom);
		report_card_content_layout = (LinearLayout) findViewById(R.id.report_card_content_layout);

		// MenZhen keeps the detail panel hidden until a department is chosen; the other types hide
		// the tabs and picker and search straight away.
		if (type.equals(SearchCallNumberPrepareActivity.MenZhen)) {
			report_card_content_layout.setVisibility(View.GONE);
			chooseRoomTab = (TextView) findViewById(R.id.tab_choose);
			chooseRoomTab.setTextColor(getResources().getColor(
					R.color.TextColorBlue));
			detailTab = (TextView) findViewById(R.id.tab_detail);
			detailTab.setText(R.string.jiaohaoxinxi);
			TextView success = (TextView) findViewById(R.id.tab_success);
			success.setVisibility(View.GONE);
			// init loads the departments and initSearch wires the filter box; both are needed
			// before the picker is usable.
			init();

			initSearch();

		} else {
			tabLayout.setVisibility(View.GONE);
			chooseRoomLayout.setVisibility(View.GONE);
			TextView title = (TextView) findViewById(R.id.tabText);

			String val;
			if (type.equals(SearchCallNumberPrepareActivity.WeiJin)) {
				val = getString(R.string.weijingjiaohao) + getString(R.string.search);
			} else {
				val = getString(R.string.bchaojiaohao) + getString(R.string.search);
			}
			title.setText(val);
			// The first fetch for BChao and WeiJin uses the expert class.
			search(true);

		}
		
		// The class tabs are wired for every type, not only MenZhen.
		initTabChoose();
	}

	//切换专家门诊和普通门诊的tab的处理事件
	private void initTabChoose(){
		// Clicking a tab highlights it, clears the other tab's background to transparent
		// and runs the search again.
		final TextView chooseNormal = (TextView) findViewById(R.id.choose_normal);
		final TextView chooseExpert = (TextView) findViewById(R.id.choose_expert);
		chooseNormal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				chooseExpert.setBackgroundColor(Color.TRANSPARENT);
				chooseNormal.setBackgroundColor(getResources().getColor(R.color.TextColorBlue));
				search(false);
			}
		});
		chooseExpert.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				chooseNormal.setBackgroundColor(Color.TRANSPARENT);
				chooseExpert.setBackgroundColor(getResources().getColor(R.color.TextColorBlue));
				search(true);
			}
		});
		
		
	}
	
	private void init() {

		showDialog();
		// Loading runs off the UI thread, and onPostExecute runs back on it. Only a non-null
		// SUCCESS result replaces depts, so the filter then works on the fresh list; on failure
		// the list stays as it was.
		new AsyncTask<Integer, Integer, GetJiaoHaoKSResponse>() {
			@Override
			protected GetJiaoHaoKSResponse doInBackground(Integer... params) {
				final int hosId = Tool.getHospitalId();
				final GetJiaoHaoKSRequest request = new GetJiaoHaoKSRequest(hosId);
				return request.execRequest();
			}

			protected void onPostExecute(GetJiaoHaoKSResponse result) {
				hideDialog();
				if (result != null && result.getErrorCode() == Response.ErrorCode.SUCCESS) {
					depts = result.getDepts();
					jiaoHaoAdapter.updateDataSource(depts);
				}
			}
		}.execute();

	}

	private void initSearch() {
		final EditText textView = (EditText) findViewById(R.id.searchinput);
		textView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start,
					int lengthBefore, int lengthAfter) {
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable text) {
				// Filters on every edit, including deleting back to empty, which restores the full
				// list.
				filterDepart(textView.getText());
			}
		});

		
	}

	/**
	 * Builds a new list of departments whose name contains the text, using case-sensitive
	 * String.contains. Null or empty text shows all departments, and a null depts does nothing.
	 * Example: text "A" against the names "AB", "CD" and null keeps only "AB"; a null name never
	 * matches.
	 */
	public void filterDepart(CharSequence text) {
		if (depts != null) {
			if (text == null || text.length() <= 0) {
				jiaoHaoAdapter.updateDataSource(depts);
				return;
			} else {
				List<HospitalDepartment> deps = new ArrayList<HospitalDepartment>();
				for (int i = 0; i < depts.size(); i++) {
					HospitalDepartment dep = depts.get(i);
					String name = dep.getName();
					if(name!=null&&name.contains(text)){
						deps.add(dep);
					}
				}
				jiaoHaoAdapter.updateDataSource(deps);

			}
		}

	}

	/**
	 * expert chooses EXPERT_CLASS or NORMAL_CLASS. type chooses the request: MenZhen also sends
	 * the chosen department's code, BChao sends only the hospital id, and any other type, WeiJin
	 * included, falls through to the WeiJing request.
	 */
	private void search(final boolean expert) {
		showDialog();
		new AsyncTask<Integer, Integer, Response>() {
			@Override
			protected Response doInBackground(Integer... params) {
				final int hosId = Tool.getHospitalId();
				RequestBase<?> request;
				if (type.equals(SearchCallNumberPrepareActivity.MenZhen)) {
					request = new GetJiaoHaoXXRequest(hosId,
							curDept.getDeptCode(),
							expert ? GetJiaoHaoXXRequest.EXPERT_CLASS
									: GetJiaoHaoXXRequest.NORMAL_CLASS);
				} else if (type.equals(SearchCallNumberPrepareActivity.BChao)) {
					request = new GetBChaoJHXXRequest(hosId,
							expert ? GetBChaoJHXXRequest.EXPERT_CLASS
									: GetBChaoJHXXRequest.NORMAL_CLASS);
				} else {
					request = new GetWeiJingJHXXRequest(hosId,
							expert ? GetWeiJingJHXXRequest.EXPERT_CLASS
									: GetWeiJingJHXXRequest.NORMAL_CLASS);
				}
				return (Response) request.execRequest();
			}

			protected void onPostExecute(Response result) {
				hideDialog();
				// Only a non-null SUCCESS result updates the grid; otherwise the previous contents
				// stay on screen.
				if (result != null && result.getErrorCode() == Response.ErrorCode.SUCCESS) {
					GetBChaoJHXXResponse mr = (GetBChaoJHXXResponse) result;
					handleJiaoHaoDetail(mr);
				}
			}
		}.execute();
	}

	/**
	 * A null info list leaves the grid as it was; otherwise a new adapter replaces the old one.
	 */
	private void handleJiaoHaoDetail(GetBChaoJHXXResponse mr) {
		if(mr.getInfos()!=null){
			MyAdapter adapter = new MyAdapter(mr.getInfos());
			grid.setAdapter(adapter);
		}
		
	}

	

	/**
	 * 每个地方一个Holder
	 * */
	private class ViewHolder {
		public TextView card_name;

		public TextView card_result;

		public TextView card_danwei;

		public TextView card_cankao;
	}

	/**
	 * Flattens queue entries into grid cells, four per entry in the order patient name, number,
	 * room and doctor.
	 */
	private class MyAdapter extends BaseAdapter {

		List<QueueNumInfo> details;

		/**
		 * Inserts the header into the caller's own list, so the list passed in grows by one
		 * element.
		 */
		public MyAdapter(List<QueueNumInfo> details) {
			this.details = details;
			// 第一行为表头
			this.details.add(0,info);
		}

		@Override
		public int getCount() {

			// Each row gives four cells, header included: a search returning 2 entries gives 3
			// rows and 12 cells.
			return details.size() * 4;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int postion, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled views reuse their holder. Only card_name is looked up because each cell
			// shows a single field.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(SearchCallNumberActivity.this)
						.inflate(R.layout.gridreportdetailitem, null);
				holder.card_name = (TextView) convertView.findViewById(R.id.card_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Example: position 5 gives quotient 1, the first entry after the header, and mod 1,
			// so the cell shows that entry's number.
			int mod = postion % 4;

			int quotient = postion / 4;

			QueueNumInfo detail = details.get(quotient);
			switch (mod) {
			case 0:
				holder.card_name.setText(detail.getPatientName());
				break;
			case 1:
				holder.card_name.setText(detail.getNumber());
				break;
			case 2:
				holder.card_name.setText(detail.getRoom());
				break;
			case 3:
				holder.card_name.setText(detail.getDoctorName());
				break;
			}

			return convertView;
		}

	}
}
