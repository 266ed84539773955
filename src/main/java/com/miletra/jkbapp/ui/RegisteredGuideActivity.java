/*
 * Shows the registration guide layout, in which the register button leads to
 * RegisteredResultActivity and the morning and afternoon panels each get a click listener. No data
 * arrives from the intent that started this screen, and initData prepares nothing.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class RegisteredGuideActivity extends BaseActivity
{

    private Button registerButton;
    private LinearLayout morningLayout;
    private LinearLayout afternoonLayout;

    @Override
    public void initData()
    {

    }

    @Override
    public void initComposition()
    {
        setContentView(R.layout.registered_guide);
        // The register button's only job is to move on to the result screen.
        registerButton = (Button)findViewById(R.id.guahao);
        registerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                gotoRegisteredResultActivity();
            }
        });

        // The two panels are looked up here so that they can get their click listeners.
        morningLayout = (LinearLayout)findViewById(R.id.layout_time_1);
        afternoonLayout = (LinearLayout)findViewById(R.id.layout_time_2);

        morningLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });

        afternoonLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
    }

    /**
     * Starts the result screen with a bare intent, then calls popup() on this screen, in the same
     * order the schedule list uses when it opens this guide.
     */
    private void gotoRegisteredResultActivity()
    {
        Intent intent = new Intent();
        intent.setClass(RegisteredGuideActivity.this, RegisteredResultActivity.class);
        startActivity(intent);
        popup();
    }
}
