/*
 * Shows the current user's consultation records in a list. initComposition builds the screen and
 * wires the row click, then search fetches the records for the hospital from Tool.getHospitalId()
 * and the user from getUserId() on a background thread. onPostExecute hands the returned list to
 * MyAdapter. A progress dialog stays up from the start of search until the response arrives, and
 * tapping a row shows a toast.
 */
package com.miletra.jkbapp.ui.yh;

import android.content.Context;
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
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYHRequest;
import com.miletra.jkbapp.framework.request.yonghuzixun.GetZiXunYHResponse;
import com.miletra.jkbapp.util.Tool;

import java.util.List;

public class ConslultHistoryActivity extends BaseActivity {
    private ListView list;

    @Override
    public void initData() {

    }

    @Override
    public void initComposition() {
        setContentView(R.layout.myguahaolist);
        setTitle();

        list = (ListView) findViewById(R.id.myguahaolist);
        TextView empty = (TextView) findViewById(R.id.myEmptyview);
        // The ListView shows the empty view whenever it has no adapter or the adapter holds zero
        // rows. No adapter is set on a failed or null response, so this view covers those cases
        // too.
        empty.setText(R.string.bai_du_map_search_error);
        list.setEmptyView(empty);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GetZiXunYHResponse.ZiXunYH xx = (GetZiXunYHResponse.ZiXunYH) adapterView.getItemAtPosition(i);
                showToast(R.string.info_temp92333);
            }
        });

        // Called last, after the list and its listener exist, because onPostExecute sets the
        // adapter on the list field.
        search();
    }

    private void search() {
        showDialog();

        // AsyncTask runs doInBackground off the main thread and onPostExecute back on it. The
        // network request therefore stays off the UI thread, and only onPostExecute touches views.
        new AsyncTask<Integer, Integer, GetZiXunYHResponse>() {
            @Override
            protected GetZiXunYHResponse doInBackground(Integer... integers) {
                GetZiXunYHRequest request = new GetZiXunYHRequest(Tool.getHospitalId(), getUserId());
                return request.execRequest();
            }

            @Override
            protected void onPostExecute(GetZiXunYHResponse r) {
                hideDialog();
                // A null response or any non-success error code leaves the list without an
                // adapter. The empty view then stays visible and no message is shown.
                if (r != null && r.getErrorCode() == Response.ErrorCode.SUCCESS) {
                    List<GetZiXunYHResponse.ZiXunYH> xxs = r.getZiXunYHs();
                    if (xxs != null) {
                        MyAdapter adapter = new MyAdapter(ConslultHistoryActivity.this, xxs);
                        list.setAdapter(adapter);
                    }
                }
            }
        }.execute();
    }

    private void setTitle() {
        TextView titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(R.string.layout_temp592);
    }

    /**
     * Binds each record to a reused row view; the row position doubles as the item id.
     */
    private class MyAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        List<GetZiXunYHResponse.ZiXunYH> xxs;

        public MyAdapter(Context context, List<GetZiXunYHResponse.ZiXunYH> xxs) {
            inflater = LayoutInflater.from(context);
            this.xxs = xxs;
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
            // A row is inflated only when the list offers no recycled view. A recycled view
            // already carries its ViewHolder in its tag, which avoids repeating the findViewById
            // lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.doctor_item, null);

                holder.head = (ImageView) view.findViewById(R.id.doctor_head);
                holder.name = (TextView) view.findViewById(R.id.doctorName);
                holder.intro = (TextView) view.findViewById(R.id.doctorIntro);
                holder.post = (TextView) view.findViewById(R.id.doctorPost);
                view.setBackgroundResource(R.drawable.home_item_selector);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            GetZiXunYHResponse.ZiXunYH doctor = xxs.get(i);
            // The head image is hidden on every bind, so recycled rows get it hidden as well.
            holder.head.setVisibility(View.GONE);
            holder.name.setText(doctor.ReceiverName);
            // A missing title becomes an empty string. Name, title and content are set on every
            // bind, overwriting whatever a recycled row showed before.
            holder.post.setText(doctor.DoctorTitle == null ? "" : doctor.DoctorTitle);
            holder.intro.setText(doctor.Content);
            return view;
        }
    }

    static class ViewHolder {
        ImageView head;
        TextView name;
        TextView intro;
        TextView post;
    }
}
