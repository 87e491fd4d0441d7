/*
 * Shows one message in full: once the layout is set, the intent's message extra becomes the text
 * of the message view.
 */
package com.zentatra.messagelist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MessageView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_view);

		// Shows the whole message that DisplayActivity passes, untrimmed and uncut
		TextView messageText = findViewById(R.id.message);
		// A missing extra gives null here, which TextView shows as empty text.
		messageText.setText(getIntent().getStringExtra("message"));
	}
}
