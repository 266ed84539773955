/*
 * Only sets registered2 as its layout; it loads no data and wires no listeners.
 */
package com.miletra.jkbapp.ui;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class RegisteredSearchActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initComposition() {
        setContentView(R.layout.registered2);

    }

}
