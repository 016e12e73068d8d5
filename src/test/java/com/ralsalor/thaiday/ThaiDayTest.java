/*
 * Checks the app end to end under Robolectric. Before each test, start records how many asset
 * streams are open and launches MainActivity. The tests then read its ListView, tap rows through
 * tap, build DetailActivity from the resulting intent, render a DetailView directly, or edit the
 * copied database. Where a test compares openAssets with the saved count, an equal result shows
 * that loading the list or the detail page left no new asset stream open.
 */
package com.ralsalor.thaiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsalor.thaiday.helper.ThaiDayDB;
import com.ralsalor.thaiday.model.DayDetail;
import com.ralsalor.thaiday.view.DetailView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.res.android.Registries;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ThaiDayTest {

	private MainActivity mMain;
	private ListView mList;
	private int mOpenAssets;

	@Before
	public void start() throws Exception {
		// Counted before the launch, so any stream the activity or the test leaves open shows up
		// as a difference later.
		mOpenAssets = openAssets();
		mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
		mList = mMain.findViewById(R.id.listView);
	}

	/** Asset streams opened and not yet closed, as Robolectric's asset registry holds them. */
	private static int openAssets() throws Exception {
		// Reads the registry's private map by reflection, so this depends on that field name
		// inside Robolectric.
		Field map = Registries.NATIVE_ASSET_REGISTRY.getClass().getDeclaredField("nativeObjToIdMap");
		map.setAccessible(true);
		return ((Map<?, ?>) map.get(Registries.NATIVE_ASSET_REGISTRY)).size();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString().trim();
	}

	/**
	 * Clicks the row at position and returns the intent MainActivity started, without launching
	 * the new activity; position 3 is Songkran, which carries day_id 4.
	 */
	private Intent tap(int position) {
		mList.performItemClick(mList.getChildAt(position), position, mList.getItemIdAtPosition(position));
		return shadowOf(mMain).getNextStartedActivity();
	}

	@Test
	public void startShowsEveryDayOfThePackagedDatabase() throws Exception {
		assertEquals(5, mList.getAdapter().getCount());
		View row = mList.getChildAt(0);
		assertEquals("New Year's Day", text(row.findViewById(R.id.txtDayName)));
		assertEquals("1 January", text(row.findViewById(R.id.txtDayDate)));
		assertNotNull(((ImageView) row.findViewById(R.id.imgDay)).getDrawable());
		assertEquals(mOpenAssets, openAssets());
	}

	@Test
	public void tappingADayStartsItsDetailPage() {
		Intent intent = tap(3);
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, intent.getIntExtra("day_id", 0));
		assertEquals("Songkran Festival", intent.getStringExtra("name"));
		assertEquals("images/songkran.png", intent.getStringExtra("image"));
	}

	@Test
	public void detailPageShowsTitleAndTheDayRowsInSeqOrder() throws Exception {
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap(3)).setup().get();
		LinearLayout page = detail.findViewById(R.id.root_layout);
		// The title text and picture come first, followed by six more views built from the day's
		// detail rows in seq order.
		assertEquals(8, page.getChildCount());
		assertEquals("Songkran Festival", text(page.getChildAt(0)));
		assertNotNull(((ImageView) page.getChildAt(1)).getDrawable());
		assertEquals("Water festival", text(page.getChildAt(2)));
		assertEquals("Songkran is the New Year of the old solar calendar.", text(page.getChildAt(3)));
		assertEquals("Water is poured gently over Buddha images and on the hands of elders.", text(page.getChildAt(4)));
		assertNotNull(((ImageView) page.getChildAt(5)).getDrawable());
		assertEquals("Today", text(page.getChildAt(6)));
		assertEquals("Streets fill with water fights and parades for three days.", text(page.getChildAt(7)));
		assertEquals(mOpenAssets, openAssets());
	}

	@Test
	public void briefIsCutAt80AndAShorterOneIsShownWhole() {
		// Row 0's brief is longer than 80 characters and ends cut after "templ"; row 1's is
		// shorter and appears unchanged.
		assertEquals("The first day of the Gregorian year, a public holiday with merit making at templ",
				text(mList.getChildAt(0).findViewById(R.id.txtDayBrief)));
		assertEquals("Buddhists remember the sermon given to 1,250 monks.",
				text(mList.getChildAt(1).findViewById(R.id.txtDayBrief)));
	}

	@Test
	public void detailViewSkipsUnknownTypesAndMissingPictures() {
		DetailView view = new DetailView(mMain, null);
		// Of the three rows only "kept" adds a view; the unknown type and the picture whose asset
		// is missing add nothing. The page therefore holds the title, the title picture (whose
		// asset is also missing, so it has no drawable) and "kept".
		view.render(Arrays.asList(new DayDetail(1, 1, "unknown", 4, 1),
				new DayDetail(2, 1, "images/none.png", 3, 2),
				new DayDetail(3, 1, "kept", 1, 3)), "Title", "images/none.png", 1);
		LinearLayout page = view.findViewById(R.id.root_layout);
		assertEquals(3, page.getChildCount());
		assertNull(((ImageView) page.getChildAt(1)).getDrawable());
		assertEquals("kept", text(page.getChildAt(2)));
	}

	@Test
	public void anExistingDatabaseCopyIsLeftAlone() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch in start has already left a copy at this path. The test removes row id 1 from
		// it, and getAll then returning 4 of the 5 days shows the copy was reused rather than
		// copied again from assets.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("thaiday.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		db.delete("thaiday", "id=?", new String[] { "1" });
		db.close();
		assertEquals(4, new ThaiDayDB(context).getAll().size());
	}

}
