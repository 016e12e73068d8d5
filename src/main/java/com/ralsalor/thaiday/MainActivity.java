/*
 * Launcher screen: on creation it reads every row through ThaiDayDB.getAll and hands that list to
 * the MainView found in its layout.
 */
package com.ralsalor.thaiday;

import android.app.Activity;
import android.os.Bundle;

import com.ralsalor.thaiday.helper.ThaiDayDB;
import com.ralsalor.thaiday.view.MainView;

/**
 * Launcher: shows every day of the packaged database.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MainView mainView = findViewById(R.id.mainView);
		mainView.render(new ThaiDayDB(this).getAll());
	}

}
