/*
 * Runs the app headlessly under Robolectric and prints what a user would see. run launches
 * MainActivity, prints its title and a text form of each list row, then, when the tap system
 * property is set, clicks that row, starts DetailActivity from the intent the click produced and
 * prints each child of its root layout. show turns any view into that text form.
 */
package com.ralsalor.thaiday;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here (not a test): prints the launcher's list of days
 * and, given -Dtap=N, taps row N and prints the detail page that opens.
 * mvn -q test -Dtest=Start -Dtap=3
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView);
		System.out.println("== " + main.getTitle());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(i + ": " + show(list.getAdapter().getView(i, null, list)));
		// Without -Dtap the run stops after the list; a value that is not a number makes
		// Integer.parseInt throw NumberFormatException.
		String tap = System.getProperty("tap");
		if (tap == null)
			return;
		int position = Integer.parseInt(tap);
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ViewGroup page = detail.findViewById(R.id.root_layout);
		System.out.println("== tapped " + position);
		for (int i = 0; i < page.getChildCount(); i++)
			System.out.println(show(page.getChildAt(i)));
	}

	private static String show(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString().trim();
		if (view instanceof ImageView) {
			Drawable picture = ((ImageView) view).getDrawable();
			return picture == null ? "[no picture]"
					: "[picture " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight() + "]";
		}
		// Anything that is neither a text nor an image is cast to ViewGroup and flattened
		// recursively, children joined by " | ", so a group holding an image and two texts prints
		// as "[picture WxH] | first | second".
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			text.append(i == 0 ? "" : " | ").append(show(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

}
