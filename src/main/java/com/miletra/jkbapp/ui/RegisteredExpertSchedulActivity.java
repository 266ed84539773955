/*
 * Shows a list of expert schedules with an adapter created in initData and attached in
 * initComposition; tapping a row moves on to the registration guide screen.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.adapter.ExpertSchedulListAdapter;
import com.miletra.jkbapp.framework.BaseActivity;

/**
 * Lists an expert's schedules. Any tap opens RegisteredGuideActivity without passing which
 * row was chosen, then calls popup() on this screen.
 */
public class RegisteredExpertSchedulActivity extends BaseActivity
{
    ListView schedulListView;

    ExpertSchedulListAdapter schedulListAdapter;

    @Override
    public void initData()
    {
        // The adapter is built here so that initComposition can attach it to the list.
        schedulListAdapter = new ExpertSchedulListAdapter(this);
    }

    @Override
    public void initComposition()
    {
        setContentView(R.layout.expert_doctor_detail);

        schedulListView = (ListView) findViewById(R.id.list);
        schedulListView.setAdapter(schedulListAdapter);

        // Nothing in this class hands data to the adapter, so the rows shown are whatever the
        // adapter holds on its own.
        schedulListAdapter.notifyDataSetChanged();

        schedulListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The intent carries no extras, so the guide screen gets no schedule data.
                Intent intent = new Intent();
                intent.setClass(RegisteredExpertSchedulActivity.this, RegisteredGuideActivity.class);
                startActivity(intent);
                popup();
            }
        });
    }
}
