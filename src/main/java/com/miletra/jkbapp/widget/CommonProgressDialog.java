/*
 * Builds a spinner-style progress dialog whose message comes from a string resource and which the
 * user may cancel with the back key.
 */
package com.miletra.jkbapp.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.miletra.jkbapp.R;

public class CommonProgressDialog extends ProgressDialog {

	public CommonProgressDialog(Context context) {
		super(context);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
		setMessage(context.getResources().getString(R.string.ui_temp8));
		setIndeterminate(false);
		setCancelable(true);
	}

}
