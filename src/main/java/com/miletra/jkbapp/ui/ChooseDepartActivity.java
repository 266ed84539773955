/*
 * Activity subclass whose data and layout hooks are both empty.
 */
package com.miletra.jkbapp.ui;

import com.miletra.jkbapp.framework.BaseActivity;

public class ChooseDepartActivity extends BaseActivity {
	@Override
	public void initData() {
	}
	@Override
	public void initComposition() {
	}
}
