/*
 * Runs a three-step booking flow on one screen: choose a department and slot, fill in the patient
 * form, then show success. On start it loads the hospital's departments in the background, as
 * expert or ordinary registration according to an intent extra. The one department ListView is
 * then given different adapters as the user drills down: ordinary registration goes from
 * department to slot list to a time grid, and expert registration goes from department to expert
 * list to the expert's schedule panel. Choices are kept in the cur* fields, which doRegister reads
 * to build the booking request, and each network call runs in an AsyncTask between showDialog and
 * hideDialog.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.DepartListAdapter;
import com.miletra.jkbapp.adapter.DoctorFeeAdapter;
import com.miletra.jkbapp.adapter.GuaHaoExpertAdapter;
import com.miletra.jkbapp.adapter.HaoYuanXinXiAdapter;
import com.miletra.jkbapp.adapter.TimeChooseAdapter;
import com.miletra.jkbapp.data.CommonKey;
import com.miletra.jkbapp.data.Expert;
import com.miletra.jkbapp.data.ExpertDetail;
import com.miletra.jkbapp.data.HospitalDepartment;
import com.miletra.jkbapp.data.HospitalDeptDetail;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.guahaomanage.AddGuaHaoXXRequest;
import com.miletra.jkbapp.framework.request.guahaomanage.AddGuaHaoXXResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.DeptDetailPTResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetDepartmentResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoDLRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoKSHY_PTRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoKSHY_PTResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoKS_PTDetailRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoYSMX_ZJRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoYSMX_ZJResponse;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoYS_ZJRequest;
import com.miletra.jkbapp.framework.request.hospitalmanage.GetGuaHaoYS_ZJResponse;
import com.miletra.jkbapp.ui.map.BaiDuMapChooseRouteActivity;
import com.miletra.jkbapp.util.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisteredDepartActivity extends BaseActivity {

	/**
	 * Full or filtered department list; it is attached to departListView in initChoose and later
	 * swapped out on either drill-down path.
	 */
	private DepartListAdapter departListAdapter;

	private LinearLayout chooseRoomLayout;
	private LinearLayout successLayout;

	/**
	 * Current step; it becomes detail in searchHaoYuanDetail and toDetailFromExpert, and the
	 * choose tab reacts only while it is detail.
	 */
	private MStatus status = MStatus.choose;

	private ListView departListView;

	private ScrollView detailLayout;

	private GridView grid;
	private TextView time;

	/**
	 * Picks the request type for the department search, the drill-down path in the list click
	 * handler and the orderType sent in doRegister.
	 */
	private boolean isExpert;
	private TextView tabChoose;
	private TextView tabDetail;
	private TextView tabSuccess;

	private HospitalDepartment curDep;
	/**
	 * Slot row picked on the ordinary path; it supplies ScheduleId, isAm and WeekDays for the
	 * time-grid request and the booking.
	 */
	private GetGuaHaoKSHY_PTResponse.GetGuaHaoKSHY_PTData curHaoYuan;

	/**
	 * The expert path fills curExpert and curExpertDetail; doRegister prefers their values over
	 * the ordinary-path fields whenever they are non-null.
	 */
	private Expert curExpert;
	private ExpertDetail curExpertDetail;
	/**
	 * Time slot picked in the grid; initGridView sets it to the first entry so a booking can go
	 * ahead without a tap.
	 */
	private HospitalDeptDetail curhospitalDeptDetail;
	/**
	 * Order date as yyyy-MM-dd, set only by setTime from the chosen schedule's weekday.
	 */
	private String curOrderDate;

	@Override
	public void initData() {
		// With the extra missing this defaults to false, the ordinary path.
		isExpert = getIntent().getBooleanExtra(CommonKey.EXPERT_REGISTERED,
				false);

		departListAdapter = new DepartListAdapter(this);
	}

	private void search() {
		showDialog();
		new AsyncTask<Integer, Integer, GetDepartmentResponse>() {

			@Override
			protected GetDepartmentResponse doInBackground(Integer... params) {
				int id = Tool.getHospitalId();
				// ZJ requests the expert department list and PT the ordinary one.
				GetGuaHaoDLRequest request = new GetGuaHaoDLRequest(id, isExpert ? GetGuaHaoDLRequest.OrderType.ZJ
						: GetGuaHaoDLRequest.OrderType.PT);
				return request.execRequest();
			}

			protected void onPostExecute(GetDepartmentResponse response) {
				hideDialog();
				// On a null or failed response the list stays empty and no message is shown.
				if (response != null
						&& response.getErrorCode() == Response.ErrorCode.SUCCESS) {
					updateDepartDataSource(response.getDepartments());
				}
			}

		}.execute();
	}

	@Override
	public void initComposition() {
		setContentView(R.layout.registered_operation);

		// initTab and the view lookups come first because goToDetail, goToChoose and gotToSuccess
		// use these views and tabs.
		initTab();

		successLayout = (LinearLayout) findViewById(R.id.registerSuccess);

		grid = (GridView) findViewById(R.id.grid_operation);

		detailLayout = (ScrollView) findViewById(R.id.registerDetail);

		time = (TextView) findViewById(R.id.registered_time);

		initChoose();
		initDetail();

		// Starts the load last among the list setup; its result reaches departListAdapter, which
		// initChoose has already attached to the list.
		search();

		initSuccess();
	}

	private void initSuccess() {
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.success_back_layout);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RegisteredDepartActivity.this.popup();
			}
		});

		LinearLayout toHospital = (LinearLayout) findViewById(R.id.tohospitalLayout);
		toHospital.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RegisteredDepartActivity.this,
						BaiDuMapChooseRouteActivity.class));
			}
		});

	}

	private void initDetail() {
		final EditText name = (EditText) findViewById(R.id.name);
		final EditText phone = (EditText) findViewById(R.id.phone);
		final EditText cardnumber = (EditText) findViewById(R.id.cardnumber);

		Button button = (Button) findViewById(R.id.register);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fields are checked in the order name, phone, card number, and only the first
				// empty one gets a toast. Whitespace-only text counts as filled.
				if (!checkEmpty(name)) {
					Toast.makeText(RegisteredDepartActivity.this, R.string.fullcheck_temp20,
							1000).show();
				} else if (!checkEmpty(phone)) {
					Toast.makeText(RegisteredDepartActivity.this, R.string.fullcheck_temp4, 1000)
							.show();
				} else if (!checkEmpty(cardnumber)) {
					Toast.makeText(RegisteredDepartActivity.this, R.string.fullcheck_temp21,
							1000).show();
				} else {
					doRegister(name.getText(), phone.getText(), cardnumber.getText());
				}
			}
		});
	}

	/**
	 * Turns a schedule weekday into a date with Tool.getDateByWeekDay and keeps it formatted as
	 * four-digit year, month and day joined by hyphens, for both the label and the booking.
	 */
	private void setTime(int weekDays) {
		Date date = Tool.getDateByWeekDay(weekDays);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		curOrderDate = sdf.format(date);

		time.setText(getString(R.string.layout_temp73) + curOrderDate);
	}

	private void searchHaoYuanDetail() {
		showDialog();
		new AsyncTask<Integer, Integer, DeptDetailPTResponse>() {

			@Override
			protected DeptDetailPTResponse doInBackground(Integer... params) {

				// Asks for the free time slots of the chosen schedule, with morning or afternoon
				// given by Tool.getAmPmParam.
				GetGuaHaoKS_PTDetailRequest r = new GetGuaHaoKS_PTDetailRequest(
						Tool.getHospitalId(), curHaoYuan.ScheduleId,
						Tool.getAmPmParam(curHaoYuan.isAm));

				return r.execRequest();
			}

			protected void onPostExecute(DeptDetailPTResponse r) {

				hideDialog();

				// The step only advances to detail when the slot request succeeds with a free slot;
				// otherwise the user stays on the list.
				if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS && r.getDetails() != null
						&& !r.getDetails().isEmpty()) {
					// The grid must be filled before goToDetail so the form opens with the first
					// slot already selected.
					initGridView(r.getDetails());
					RegisteredDepartActivity.this.status = MStatus.detail;
					setTime(curHaoYuan.WeekDays);
					goToDetail();
				}
			};

		}.execute();
	}

	/**
	 * With a null or empty list nothing changes, so the grid keeps any earlier adapter and
	 * curhospitalDeptDetail its earlier value.
	 */
	private void initGridView(List<HospitalDeptDetail> details) {
		if (details != null && !details.isEmpty()) {

			final TimeChooseAdapter adapter = new TimeChooseAdapter(this, details);
			grid.setAdapter(adapter);

			curhospitalDeptDetail = details.get(0);

			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Marks the tapped cell so the adapter can highlight it, then records that
					// slot for doRegister.
					adapter.setSelectItem(position);
					adapter.notifyDataSetChanged();

					curhospitalDeptDetail = (HospitalDeptDetail) adapter.getItem(position);

				}
			});
		}

	}

	/**
	 * Returns true when the field holds at least one character, so callers negate it to detect an
	 * empty field.
	 */
	private boolean checkEmpty(final EditText editText) {
		if (editText.getText() == null || editText.getText().length() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the booking from the form text and the current selections, then sends it in the
	 * background.
	 */
	private void doRegister(Editable nameText, Editable phoneText, Editable cardNumberText) {

		String name = nameText.toString();
		String phone = phoneText.toString();
		String cardNumber = cardNumberText.toString();

		final AddGuaHaoXXRequest.GuaHaoInfo info = new AddGuaHaoXXRequest.GuaHaoInfo();
		info.userId = getUserId();
		info.patName = name;
		info.patIdCardType = "0";
		info.patIdCard = cardNumber;
		info.patPhone = phone;
		// Expert bookings are sent as "0" and ordinary ones as "1".
		info.orderType = isExpert ? "0" : "1";
		info.orderDate = curOrderDate;
		// The time and order number come from the expert detail when one was chosen, otherwise
		// from the grid slot; the schedule id depends on curExpert instead.
		info.dayTime2 = curExpertDetail != null ? curExpertDetail.getDayTime() + ""
				: curhospitalDeptDetail.getDateTime();

		info.ScheduleId = curExpert != null ? curExpert.getScheduleId() : curHaoYuan.ScheduleId;
		info.OrderNumber = curExpertDetail != null ? curExpertDetail.getOrderNumber()
				: curhospitalDeptDetail.getOrderNumber() + "";
		info.orderFrom = "2";

		showDialog();
		new AsyncTask<String, Integer, AddGuaHaoXXResponse>() {

			@Override
			protected AddGuaHaoXXResponse doInBackground(String... params) {
				AddGuaHaoXXRequest request = new AddGuaHaoXXRequest(Tool.getHospitalId(), info);
				return request.execRequest();
			}

			protected void onPostExecute(AddGuaHaoXXResponse response) {
				hideDialog();
				// On success a toast appears and the success panel replaces the form. A server
				// error shows the server's description, and a null response shows nothing and
				// leaves the form in place.
				if (response != null
						&& response.getErrorCode() == Response.ErrorCode.SUCCESS) {
					showToast(R.string.layout_temp59);

					gotToSuccess();

				}
				if (response != null
						&& response.getErrorCode() != Response.ErrorCode.SUCCESS) {
					showToast(response.getDesc());
				}
			}
		}.execute(name, phone, cardNumber);
	}

	/**
	 * Steps of the booking flow, used by the status field.
	 */
	enum MStatus {
		choose, detail, success
	}

	/**
	 * Only the choose tab starts blue; goToDetail and gotToSuccess turn their tabs blue, and
	 * nothing resets the colours.
	 */
	private void initTab() {
		tabChoose = (TextView) findViewById(R.id.tab_choose);
		tabDetail = (TextView) findViewById(R.id.tab_detail);
		tabSuccess = (TextView) findViewById(R.id.tab_success);
		tabChoose.setTextColor(Color.BLUE);
		tabChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The choose tab works as a back step only from the form.
				if (status == MStatus.detail) {
					goToChoose();
				}
			}
		});
	}

	private void initChoose() {
		chooseRoomLayout = (LinearLayout) findViewById(R.id.chooseRoom);

		final EditText search = (EditText) findViewById(R.id.searchinput);
		// Filtering runs after every edit of the search box, through afterTextChanged.
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				CharSequence text = search.getText();
				filterDepart(text);
			}
		});

		departListView = (ListView) findViewById(R.id.chooseRoomList);
		departListView.setAdapter(departListAdapter);
		departListView.setSelected(true);

		// Because the same ListView shows departments, ordinary slots or experts, the type of the
		// tapped item decides the next step.
		departListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object obj = parent.getItemAtPosition(position);
				if (obj instanceof HospitalDepartment) {
					curDep = (HospitalDepartment) obj;
					if (!isExpert) {
						searchHaoYuanXinXi(curDep);
					} else {
						searchDoctor(curDep);
					}
				} else {
					if (obj instanceof GetGuaHaoKSHY_PTResponse.GetGuaHaoKSHY_PTData) {
						curHaoYuan = (GetGuaHaoKSHY_PTResponse.GetGuaHaoKSHY_PTData) obj;

						searchHaoYuanDetail();
					} else {
						if (obj instanceof Expert) {
							curExpert = (Expert) obj;
						}
						// This runs for any item that is neither a department nor a slot; if it is
						// not an Expert either, the expert chosen before is looked up again.
						searchDoctorDetail(curExpert);
					}
				}
			}
		});
	}

	/**
	 * Loads the expert's schedule entries, sending "0" for a morning schedule and "1" otherwise. A
	 * failed or empty result leaves the expert list on screen.
	 */
	private void searchDoctorDetail(final Expert expert) {
		showDialog();
		new AsyncTask<Integer, Integer, GetGuaHaoYSMX_ZJResponse>() {

			@Override
			protected GetGuaHaoYSMX_ZJResponse doInBackground(Integer... params) {

				GetGuaHaoYSMX_ZJRequest r = new GetGuaHaoYSMX_ZJRequest(Tool.getHospitalId(),
						expert.getScheduleId(), expert.isAm ? "0" : "1");

				return r.execRequest();
			}

			protected void onPostExecute(GetGuaHaoYSMX_ZJResponse r) {
				hideDialog();
				if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
					if (r.getDetail() != null && r.getDetail().size() > 0) {
						showDoctorDetail(r.getDetail());
					}
				}
			}
		}.execute();
	}

	/**
	 * Replaces the department panel with the doctor panel. The header shows the first entry's
	 * name, post and description, and the list shows every entry with its fee.
	 */
	private void showDoctorDetail(final List<ExpertDetail> details) {
		LinearLayout detailLayout = (LinearLayout) findViewById(R.id.chooseDoctor);
		detailLayout.setVisibility(View.VISIBLE);

		chooseRoomLayout.setVisibility(View.GONE);

		ExpertDetail detail = details.get(0);

		TextView doctorname = (TextView) findViewById(R.id.doctorName);
		doctorname.setText(detail.getName());

		TextView position = (TextView) findViewById(R.id.position);
		position.setText(detail.getPost());

		TextView desc = (TextView) findViewById(R.id.departNameDec);
		desc.setText(detail.getDescription());

		ListView docList = (ListView) findViewById(R.id.doctorlist);

		DoctorFeeAdapter doctorFeeAdapter = new DoctorFeeAdapter(this, details);
		docList.setAdapter(doctorFeeAdapter);
		docList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The adapter was built from this same list, so the row position indexes it
				// directly.
				curExpertDetail = details.get(position);

				toDetailFromExpert();
			}
		});

	}

	/**
	 * The grid is hidden because on the expert path the slot comes from curExpertDetail, not from
	 * a grid selection. The expert's name, order number and fee are shown as HTML text instead,
	 * and the form takes the doctor panel's place.
	 */
	private void toDetailFromExpert() {
		// Status and date are set before the form opens so the choose tab and the date label are
		// ready.
		status = MStatus.detail;
		setTime(curExpertDetail.getWeekDay());
		grid.setVisibility(View.GONE);
		findViewById(R.id.chooseDoctor).setVisibility(View.GONE);
		goToDetail();

		TextView detail = (TextView) findViewById(R.id.guahaoDetailforExpert);
		detail.setVisibility(View.VISIBLE);
		detail.setTextColor(getResources().getColor(R.color.black));
		String str = "<p><strong>预约专家</strong> " + curExpertDetail.getName() + "</p>";
		str += "<p><strong>预约号</strong> " + curExpertDetail.getOrderNumber() + "         ";
		str += "<strong>费用</strong> " + curExpertDetail.getFee() + "</p>";
		detail.setText(Html.fromHtml(str));
	}

	/**
	 * Loads the experts of the chosen department and shows them in the department list.
	 */
	private void searchDoctor(final HospitalDepartment curDep) {
		showDialog();
		new AsyncTask<Integer, Integer, GetGuaHaoYS_ZJResponse>() {
			@Override
			protected GetGuaHaoYS_ZJResponse doInBackground(Integer... params) {

				GetGuaHaoYS_ZJRequest r = new GetGuaHaoYS_ZJRequest(Tool.getHospitalId(),
						curDep.getDeptHospitalId());
				return r.execRequest();
			}

			protected void onPostExecute(GetGuaHaoYS_ZJResponse r) {
				hideDialog();
				if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
					// The expert adapter is attached even when the list is empty, so the
					// empty-result toast appears over a cleared list.
					final GuaHaoExpertAdapter expertAdapter = new GuaHaoExpertAdapter(
							RegisteredDepartActivity.this);
					departListView.setAdapter(expertAdapter);

					if (r.getExperts() != null && r.getExperts().size() > 0) {
						expertAdapter.updateDataSource(r.getExperts());
					} else {
						Toast.makeText(RegisteredDepartActivity.this, R.string.registered_temp26,
								1000).show();
					}
					// Relabels the choose tab for the expert list, and this happens on success
					// whether or not experts came back.
					tabChoose.setText(R.string.layout_temp68);
				}
			}
		}.execute();

	}

	/**
	 * Loads the ordinary slots of the chosen department into the same list.
	 */
	private void searchHaoYuanXinXi(final HospitalDepartment curDep) {
		showDialog();
		new AsyncTask<Integer, Integer, GetGuaHaoKSHY_PTResponse>() {
			@Override
			protected GetGuaHaoKSHY_PTResponse doInBackground(Integer... params) {
				GetGuaHaoKSHY_PTRequest r = new GetGuaHaoKSHY_PTRequest(Tool.getHospitalId(),
						curDep.getDeptHospitalId());
				return r.execRequest();
			}

			protected void onPostExecute(GetGuaHaoKSHY_PTResponse r) {
				hideDialog();
				if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
					// Only a null list counts as no slots; an empty list still replaces the
					// adapter, leaving the list blank with no toast.
					if (r.getDatas() == null) {
						showToast(R.string.registered_temp26);
					} else {
						final HaoYuanXinXiAdapter hyxxAdapter = new HaoYuanXinXiAdapter(
								RegisteredDepartActivity.this);
						departListView.setAdapter(hyxxAdapter);
						hyxxAdapter.updateDataSource(r.getDatas());
					}

				}
			}
		}.execute();
	}

	/**
	 * Shows only the form panel and marks the detail tab.
	 */
	private void goToDetail() {
		tabDetail.setTextColor(Color.BLUE);
		chooseRoomLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);
		successLayout.setVisibility(View.GONE);

	}

	/**
	 * Shows the selection panel again without touching tab colours or status, so status stays
	 * detail.
	 */
	private void goToChoose() {
		chooseRoomLayout.setVisibility(View.VISIBLE);
		detailLayout.setVisibility(View.GONE);
		successLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows only the success panel; status is not changed here.
	 */
	private void gotToSuccess() {
		tabSuccess.setTextColor(Color.BLUE);
		chooseRoomLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.GONE);
		successLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理过滤请求
	 * 
	 * @param filter
	 */
	public void filterDepart(CharSequence filter) {
		// Before the first search result arrives depts is null and typing does nothing.
		if (depts == null) {
			return;
		}
		// The match is a case-sensitive substring test, and names that are null drop out. For
		// example, with "Cardiology" and "Neurology", the filter "ology" keeps both and "Card"
		// keeps only the first; an empty filter restores the full list.
		if (filter != null && filter.length() > 0) {
			List<HospitalDepartment> deps = new ArrayList<HospitalDepartment>();
			for (int i = 0; i < depts.size(); i++) {
				HospitalDepartment dep = depts.get(i);
				String name = dep.getName();
				if (name != null && name.contains(filter)) {
					deps.add(dep);
				}
			}
			departListAdapter.updateDataSource(deps);
		} else {
			departListAdapter.updateDataSource(depts);
		}
	}

	/**
	 * Full list from the last search; every filter pass starts from it, so deleting characters
	 * widens the results again.
	 */
	private List<HospitalDepartment> depts;

	private void updateDepartDataSource(final List<HospitalDepartment> deps) {
		// Kept before the adapter update so later filters work on the whole list, not on a
		// filtered copy.
		depts = deps;
		departListAdapter.updateDataSource(deps);
	}
}
