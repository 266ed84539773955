/*
 * Takes a name and a number, checks that both are non-empty, and passes them with the chosen
 * search mode to ReportCardListActivity. A spinner with two entries sets isCardNumber, which is
 * read only when the commit button starts the next screen.
 */
package com.miletra.jkbapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.BaseActivity;

public class SearchReportCardActivity extends BaseActivity {

	/**
	 * True while the spinner's first entry is selected; the second entry makes it false.
	 */
	private boolean isCardNumber = true;
	private ArrayAdapter<String> adapter;

	@Override
	public void initData() {

	}

	private TextView name;
	private TextView cardnumber;
	private Spinner spinner;

	@Override
	public void initComposition() {
		setContentView(R.layout.search_report_card);
		name = (TextView) findViewById(R.id.check_name);
		cardnumber = (TextView) findViewById(R.id.check_card_number);
		Button commit = (Button) findViewById(R.id.check_commit);
		final LinearLayout layout = (LinearLayout) findViewById(R.id.card_detail);

		commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The name is checked before the number, so each tap shows at most one toast, for
				// the first empty field.
				if (name.getText() == null || name.getText().length() <= 0) {
					Toast.makeText(SearchReportCardActivity.this,
							R.string.fullcheck_temp20, 1000).show();
					return;
				} else {
					if (cardnumber.getText() == null
							|| cardnumber.getText().length() <= 0) {
						Toast.makeText(SearchReportCardActivity.this,
								R.string.input_card_number, 1000).show();
						return;
					} else {

						gotoCardListActivity(name.getText(),
								cardnumber.getText());
					}
				}

			}
		});

		initSpinner();

	}

	private void gotoCardListActivity(CharSequence text,
			CharSequence cardnumberText) {
		Intent intent = new Intent(this, ReportCardListActivity.class);
		// The receiving screen gets the mode flag and both entered values under these extra keys.
		intent.putExtra("isCardNumber", isCardNumber);
		intent.putExtra("text", text);
		intent.putExtra("cardnumberText", cardnumberText);
		startActivity(intent);

	}

	private void initSpinner() {

		String[] searchTypes = { getString(R.string.search_report_card1),
				getString(R.string.menzhenghao) };
		

		// Set to match the spinner's default first position before any selection callback arrives.
		isCardNumber = true;
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, searchTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the first searchTypes entry; any other position means the second
				// entry.
				isCardNumber = position == 0;

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner.setVisibility(View.VISIBLE);

	}
}
