/*
 * Shows the details of one registration order. initData takes the order passed in the intent extra
 * "xx", and initComposition finds the container and starts search. search fetches the order
 * details by hospital, user and OrderId in the background. On success, handleGuaHaoMX appends one
 * label and value row per field to the container, in a fixed order.
 */
package com.miletra.jkbapp.ui.yh;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;
import com.miletra.jkbapp.framework.Response;
import com.miletra.jkbapp.framework.request.guahaomanage.GetGuaHaoMXRequest;
import com.miletra.jkbapp.framework.request.guahaomanage.GetGuaHaoMXResponse;
import com.miletra.jkbapp.framework.request.guahaomanage.GetGuaHaoXXResponse;
import com.miletra.jkbapp.util.TimeFormat;
import com.miletra.jkbapp.util.Tool;

public class GuaHaoDetailActivity extends BaseActivity {
    private GetGuaHaoXXResponse.GuaHaoXX xx;

    /**
     * Order type text for ordinary orders; MyGuaHaoListActivity compares OrderType against it as
     * well.
     */
    public static String PT = "普通";

    @Override
    public void initData() {
        // The extra must be present, because search reads xx.OrderId without a null check.
        xx = (GetGuaHaoXXResponse.GuaHaoXX) getIntent().getSerializableExtra("xx");
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.guahaodetail);
        // layout must be assigned before search starts, since rows are appended to it when the
        // response arrives.
        layout = (LinearLayout) findViewById(R.id.guhao_list_detail);

        search();
    }

    private void search() {
        showDialog();

        new AsyncTask<Integer, Integer, GetGuaHaoMXResponse>() {
            @Override
            protected GetGuaHaoMXResponse doInBackground(Integer... integers) {
                GetGuaHaoMXRequest request = new GetGuaHaoMXRequest(Tool.getHospitalId(), getUserId(), xx.OrderId);
                return request.execRequest();
            }

            @Override
            protected void onPostExecute(GetGuaHaoMXResponse r) {
                hideDialog();
                if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
                    handleGuaHaoMX(r);
                }
            }
        }.execute();
    }

    private void handleGuaHaoMX(GetGuaHaoMXResponse r) {
        // The doctor row is skipped only when OrderType equals PT. Any other type, including null,
        // shows it, because PT.equals(null) is false.
        boolean isPT = PT.equals(r.OrderType);
        addViewForMX(R.string.layout_temp120, r.DeptName);
        if (!isPT) {
            addViewForMX(R.string.layout_temp121, r.DoctorName);
        }
        // Date and time slot share one row, separated by two spaces.
        addViewForMX(R.string.layout_temp122, TimeFormat.formatDate(r.OrderTime) + "  " + r.DayTime);
        addViewForMX(R.string.layout_temp163, r.PatIDCard);
        addViewForMX(R.string.layout_temp123, r.OrderNumber);
        addViewForMX(R.string.layout_temp162, r.PatName);
        addViewForMX(R.string.layout_temp124, r.OrderSeq);
        addViewForMX(R.string.layout_temp169, r.Fee);
    }

    LinearLayout layout;

    private void addViewForMX(int labelId, String value) {
        // Each call inflates a fresh row and appends it at the end. Nothing clears the container,
        // so rows accumulate with every call.
        View l = getLayoutInflater().inflate(R.layout.guahao_item, null);
        TextView label = (TextView) l.findViewById(R.id.item_label);
        label.setText(labelId);
        TextView data = (TextView) l.findViewById(R.id.item_data);
        data.setText(value);
        layout.addView(l);
    }
}
