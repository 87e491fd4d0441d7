/*
 * Robolectric tests for the preview screen, opened either from the category list or with a
 * hand-built intent carrying list_id and title. They check the action bar, the preview rows, the
 * empty case and the up arrow, and MessageViewTest reuses open and listIntent.
 */
package com.zentatra.messagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

	/**
	 * Runs the full create-start-resume setup, then waits until the messages list has an adapter,
	 * so callers can read its rows at once.
	 */
	static DisplayActivity open(Intent intent) throws Exception {
		DisplayActivity activity = Robolectric.buildActivity(DisplayActivity.class, intent)
				.setup().get();
		Screens.waitForList(activity, R.id.messages);
		return activity;
	}

	/**
	 * Builds the same extras a category tap sends, with a fixed title because these tests check
	 * only the rows.
	 */
	static Intent listIntent(int listId) {
		return new Intent().putExtra("list_id", listId).putExtra("title", "Category");
	}

	@Test
	public void tappingCategoryOpensItsMessagePreviews() throws Exception {
		Activity main = Screens.launch();
		ListView categories = Screens.waitForList(main, R.id.category_list);
		// Position 1 is the second row, Birthday, and the asserts below expect list_id 2 for it,
		// so list ids here start at 1.
		categories.performItemClick(categories.getChildAt(1), 1, 0);

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("list_id", 0));
		assertEquals("Birthday", started.getStringExtra("title"));

		DisplayActivity display = open(started);
		ActionBar actionBar = display.getSupportActionBar();
		assertEquals("Birthday", actionBar.getTitle());
		// Tests the up flag by mask because other display options may be set as well.
		assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(Arrays.asList(
				"Happy birthday! May this year bring you plenty of laughter.. . .",
				"Another year older, another year wiser. Enjoy your cake!. . ."),
				Screens.rows(display.findViewById(R.id.messages), R.id.textView11));
	}

	@Test
	public void previewsTrimOneEndAndCutAt90Characters() throws Exception {
		ListView list = open(listIntent(1)).findViewById(R.id.messages);

		// Each row is the trimmed and cut text with ". . ." appended, so a message ending in a
		// period shows ".. . .".
		assertEquals(Arrays.asList(
				// leading space dropped
				"Rise and shine, the coffee is already waiting for you.. . .",
				// trailing space dropped
				"Good morning! Have a calm and happy day.. . .",
				// 127 characters cut to 90
				"Every morning is a fresh page. Write something kind on it today, and let the small worries. . ."),
				Screens.rows(list, R.id.textView11));
	}

	@Test
	public void categoryWithoutMessagesShowsEmptyList() throws Exception {
		// The list still gets an adapter, only an empty one, and that is all waitForList waits
		// for.
		ListView list = open(listIntent(99)).findViewById(R.id.messages);

		assertEquals(0, list.getAdapter().getCount());
		assertEquals(Collections.emptyList(), Screens.rows(list, R.id.textView11));
	}

	@Test
	public void upArrowFinishes() throws Exception {
		DisplayActivity activity = open(listIntent(1));

		// android.R.id.home is the item the up arrow sends, and true means the activity handled
		// it.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(activity.isFinishing());
	}
}
