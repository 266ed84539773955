/*
 * Displays the consultcontent layout only; initData loads nothing and no request is made.
 */
package com.miletra.jkbapp.ui.yh;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class ConsultContentActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initComposition() {
        setContentView(R.layout.consultcontent);
    }
}
