/*
 * Shows the registered_result layout and calls popup(), inherited from BaseActivity, each time its
 * result text view is tapped.
 */
package com.miletra.jkbapp.ui;

import android.view.View;
import android.widget.TextView;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class RegisteredResultActivity extends BaseActivity {
    TextView registeredResultView;

    @Override
    public void initData() {

    }

    @Override
    public void initComposition() {
        setContentView(R.layout.registered_result);
        registeredResultView = (TextView) findViewById(R.id.resultTextView);

        // The listener is attached once, right after the view is found, and stays for the life of
        // the screen.
        registeredResultView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popup();
            }
        });

    }

}
