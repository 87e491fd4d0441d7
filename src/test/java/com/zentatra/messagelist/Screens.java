/*
 * Test helpers: launch resolves the launcher activity from the manifest, waitForList pumps the
 * main looper until a list has an adapter, and rows reads the texts of the rows shown.
 */
package com.zentatra.messagelist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Waits for a screen's list, which a background task fills, and reads the rows it shows. */
class Screens {

	/** Starts the activity that the launcher would start for this package. */
	static Activity launch() throws ClassNotFoundException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zentatra.messagelist");
		// A component that is not an Activity makes asSubclass throw ClassCastException.
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(start, launch).setup().get();
	}

	static ListView waitForList(Activity activity, int listId) throws InterruptedException {
		ListView list = activity.findViewById(listId);
		// At most 500 rounds of 10 ms, about five seconds; on timeout the list comes back without
		// an adapter instead of failing.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	static List<String> rows(ListView list, int textId) {
		List<String> rows = new ArrayList<String>();
		// Counts only rows that exist as child views, not every adapter item.
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
		return rows;
	}
}
