/*
 * Asserts nothing: it passes unless launching or reading throws, and a load timeout just prints no
 * rows.
 */
package com.zentatra.messagelist;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher would, on Robolectric, and prints the category rows it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = Screens.launch();
		ListView categories = Screens.waitForList(activity, R.id.category_list);
		for (String row : Screens.rows(categories, R.id.textView1))
			System.out.println(row);
	}
}
