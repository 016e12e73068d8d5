/*
 * Opens the detail page for one day: it reads the id, name and image extras of the launching
 * intent, loads that day's rows through DayDetailDB.getByDay and passes everything to
 * DetailView.render.
 */
package com.ralsalor.thaiday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsalor.thaiday.helper.DayDetailDB;
import com.ralsalor.thaiday.view.DetailView;

/**
 * Detail page of the day whose extras MainView puts into the intent.
 */
public class DetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		Intent intent = getIntent();
		// A missing id extra falls back to 0.
		int day_id = intent.getIntExtra("day_id", 0);
		DetailView detailView = findViewById(R.id.detailView);
		detailView.render(new DayDetailDB(this).getByDay(day_id), intent.getStringExtra("name"),
				intent.getStringExtra("image"), day_id);
	}

}
