/*
 * Lists the user's registration orders and opens GuaHaoDetailActivity for a tapped row. search
 * fetches every order for the hospital and user in the background. When the intent carries
 * "isExpert", the list is narrowed to one order type, and MyAdapter then inserts a header row at
 * position 0 before the list is shown. Because the header occupies position 0, a click there is
 * ignored and real orders start at position 1.
 */
package com.miletra.jkbapp.ui.yh;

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
import com.miletra.jkbapp.framework.request.guahaomanage.GetGuaHaoXXRequest;
import com.miletra.jkbapp.framework.request.guahaomanage.GetGuaHaoXXResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.List;

public class MyGuaHaoListActivity extends BaseActivity {

    private boolean isExpert;
    private ListView list;

    @Override
    public void initData() {
        // Defaults to false when the extra is absent. Filtering is gated by hasExtra rather than
        // by this value, so an absent extra means no filtering at all.
        isExpert = getIntent().getBooleanExtra("isExpert", false);
    }

    @Override
    protected boolean checkLogin() {
        return true;
    }

    @Override
    public void initComposition() {
        setContentView(R.layout.myguahaolist);
        setTitle();

        list = (ListView) findViewById(R.id.myguahaolist);
        TextView empty = (TextView) findViewById(R.id.myEmptyview);
        // MyAdapter always adds a header row, so the empty view appears only while no adapter is
        // set. That means before the response or after a failed or null result; a successful empty
        // result shows just the header.
        empty.setText(R.string.info_temp44);
        list.setEmptyView(empty);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GetGuaHaoXXResponse.GuaHaoXX xx = (GetGuaHaoXXResponse.GuaHaoXX) adapterView.getItemAtPosition(i);
                // 第0行是表头
                if (i > 0) {
                    gotoActivity(xx);
                }
            }
        });

        search();
    }

    private void gotoActivity(GetGuaHaoXXResponse.GuaHaoXX xx) {
        Intent i = new Intent(this, GuaHaoDetailActivity.class);
        // The order is passed as a Serializable extra, and GuaHaoDetailActivity reads it back
        // under the same "xx" key.
        i.putExtra("xx", xx);
        startActivity(i);
    }


    private void search() {
        showDialog();

        new AsyncTask<Integer, Integer, GetGuaHaoXXResponse>() {
            @Override
            protected GetGuaHaoXXResponse doInBackground(Integer... integers) {
                GetGuaHaoXXRequest request = new GetGuaHaoXXRequest(Tool.getHospitalId(), getUserId());
                return request.execRequest();
            }

            @Override
            protected void onPostExecute(GetGuaHaoXXResponse r) {
                hideDialog();
                if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
                    List<GetGuaHaoXXResponse.GuaHaoXX> xxs = r.getGuaHaoXXs();
                    if (xxs != null) {
                        // 个人中心的普通号、专家号入口只列出各自的号，其他入口列出全部
                        if (getIntent().hasExtra("isExpert")) {
                            // Iterates from the end so that removals do not shift the indices
                            // still to be visited.
                            for (int i = xxs.size() - 1; i >= 0; i--) {
                                // An order is dropped when its ordinary flag equals isExpert. With
                                // isExpert true, ordinary orders are removed; with false, every
                                // other order is removed, including those with a null OrderType.
                                if (GuaHaoDetailActivity.PT.equals(xxs.get(i).OrderType) == isExpert) {
                                    xxs.remove(i);
                                }
                            }
                        }
                        // The adapter inserts its header into xxs itself, so the response's list
                        // grows by one element.
                        MyAdapter myAdapter = new MyAdapter(MyGuaHaoListActivity.this, xxs);
                        list.setAdapter(myAdapter);
                    }
                }
            }
        }.execute();
    }

    private void setTitle() {
        TextView titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(R.string.layout_temp587);
    }

    public class MyAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        List<GetGuaHaoXXResponse.GuaHaoXX> xxs;

        public MyAdapter(Context context, List<GetGuaHaoXXResponse.GuaHaoXX> xxs) {
            inflater = LayoutInflater.from(context);
            this.xxs = xxs;
            // 表头行
            GetGuaHaoXXResponse.GuaHaoXX xx = new GetGuaHaoXXResponse.GuaHaoXX();
            // The header labels come from string resources, so the header is an ordinary GuaHaoXX
            // that getView renders like any order.
            xx.DeptName = context.getResources().getString(R.string.layout_temp39);
            xx.OrderType = context.getResources().getString(R.string.yuyueleixing);
            xx.OrderDate = context.getResources().getString(R.string.yuyueriqi);
            // Inserting at index 0 shifts every order down by one. For example, with 3 orders
            // getCount returns 4, and position 1 is the first order.
            xxs.add(0, xx);
        }

        @Override
        public int getCount() {
            return xxs.size();
        }

        @Override
        public Object getItem(int i) {
            return xxs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // Only a fresh inflation looks up the text views; recycled rows reuse the holder
                // from their tag.
                view = inflater.inflate(R.layout.doctor_schedul_list_item, null);
                holder = new ViewHolder();
                holder.data = (TextView) view.findViewById(R.id.text1);
                holder.cost = (TextView) view.findViewById(R.id.text4);
                holder.number = (TextView) view.findViewById(R.id.text3);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            GetGuaHaoXXResponse.GuaHaoXX xx = xxs.get(i);
            holder.data.setText(xx.DeptName);
            holder.cost.setText(xx.OrderType);
            holder.number.setText(xx.OrderDate);
            return view;
        }
    }

    /**
     * Holds the text views looked up once per inflated row, so rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView data;
        TextView cost;
        TextView number;
        ImageView nextIcon;
    }
}
