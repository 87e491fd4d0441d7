/*
 * Robolectric tests for the launch screen: its category list after the background load, and the
 * back-button confirmation dialog, answered once each way through answerCloseDialog.
 */
package com.zentatra.messagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsBundledCategoriesInOrder() throws Exception {
		Activity activity = Screens.launch();
		ListView categories = Screens.waitForList(activity, R.id.category_list);

		assertEquals(Arrays.asList("Good Morning", "Birthday", "Friendship", "Thank You"),
				Screens.rows(categories, R.id.textView1));
		// Once loaded, the list shows and the progress bar pb is INVISIBLE, not GONE.
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.pb).getVisibility());
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		assertTrue(answerCloseDialog(AlertDialog.BUTTON_POSITIVE).isFinishing());

		// Each answer gets a fresh activity, because after the positive button the first one is
		// finishing.
		MainActivity kept = answerCloseDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(kept.isFinishing());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/**
	 * Builds MainActivity directly, waits for its categories, checks the dialog text, clicks the
	 * given button, then idles the main looper so work the click posted runs before the caller
	 * checks state.
	 */
	private MainActivity answerCloseDialog(int button) throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.waitForList(activity, R.id.category_list);
		activity.onBackPressed();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to close application?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
