/*
 * Follows a preview tap through to the full message: the started intent must carry the whole text,
 * and a MessageView built from that intent must show it unchanged.
 */
package com.zentatra.messagelist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageViewTest {

	@Test
	public void tappingPreviewShowsWholeMessage() throws Exception {
		DisplayActivity display = DisplayActivityTest.open(DisplayActivityTest.listIntent(1));
		ListView list = display.findViewById(R.id.messages);
		// Position 2 in category 1 is the 127-character message whose preview is cut at 90, so
		// this proves the extra holds the uncut text.
		list.performItemClick(list.getChildAt(2), 2, 0);

		Intent started = shadowOf(display).getNextStartedActivity();
		assertEquals(MessageView.class.getName(), started.getComponent().getClassName());
		String whole = "Every morning is a fresh page. Write something kind on it today, and let the"
				+ " small worries stay in yesterday where they belong.";
		assertEquals(whole, started.getStringExtra("message"));

		MessageView view = Robolectric.buildActivity(MessageView.class, started).setup().get();
		assertEquals(whole, ((TextView) view.findViewById(R.id.message)).getText().toString());
	}
}
