/*
 * Shows the messages of one category, chosen by the list_id extra, as shortened previews, and
 * opens MessageView with the full text when a row is tapped. onCreate starts LoadMessagesTask,
 * whose background step builds a MessageAdapter that reads every matching row into the activity's
 * messages list. Its main-thread step then attaches that adapter and swaps the progress bar for
 * the list. The adapter, getView and the click listener all share the messages list, indexed by
 * list position, and a banner ad and an interstitial ad are requested on start.
 */
package com.zentatra.messagelist;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity {

	ArrayList<String> messages;

	ListView listView;

	ProgressBar progressBar;

	int listId;

	MessageAdapter adapter;

	AdView adView;

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.activity_display);

		adView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_id));
		AdRequest interstitialRequest = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.addTestDevice("C56902A3DA4FCB8D6E0821E37725659F").build();
		
		interstitialAd.loadAd(interstitialRequest);
		// Shows the interstitial the moment it finishes loading; a failed load is ignored, so the
		// screen works without it.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});

		// Falls back to category 1 when the caller passed no list_id.
		listId = getIntent().getIntExtra("list_id", 1);
		listView = findViewById(R.id.messages);
		// Stays hidden until the adapter is attached, so no empty list shows while loading.
		listView.setVisibility(View.INVISIBLE);
		progressBar = findViewById(R.id.pb);

		new LoadMessagesTask().execute("");

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getApplicationContext(),
						MessageView.class);
				// Hands over the full stored text; only the list rows are shortened.
				intent.putExtra("message", messages.get(position));
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	class LoadMessagesTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			return loadMessages(params);
		}

		/**
		 * Runs on the worker thread, so the database reads in MessageAdapter's constructor stay
		 * off the main thread. The return value is not used.
		 */
		protected String loadMessages(String... params) {
			adapter = new MessageAdapter();

			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			showMessages(result);
		}

		/**
		 * Runs on the main thread after loading, and is the only place the adapter is attached to
		 * the ListView.
		 */
		protected void showMessages(String response) {
			progressBar.setVisibility(View.INVISIBLE);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);

			super.onPostExecute(response);
		}
	}

	class MessageAdapter extends BaseAdapter {

		/**
		 * Holds the holder of the row view bound most recently.
		 */
		MessageViewHolder holder;
		Cursor cursor;

		public MessageAdapter() {
			messages = new ArrayList<String>();

			DatabaseAdapter databaseAdapter = new DatabaseAdapter(
					getApplicationContext());
			databaseAdapter.createDatabase();
			databaseAdapter.openDatabase();
			// listId becomes the Cat_ID filter, so for example 4 is sent as "4".
			cursor = databaseAdapter.queryMessages(listId + "");
			cursor.moveToFirst();
			// Reads column 2 of every row in order and advances after each row except the last.
			// With zero rows the loop body never runs and messages stays empty.
			for (int i = 1; i <= cursor.getCount(); i++) {
				messages.add(cursor.getString(2));
				if (i != cursor.getCount())
					cursor.moveToNext();
			}
			cursor.close();
			databaseAdapter.helper.close();
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String tempMsg, finalMsg;
			// Inflates and tags a new row only when the list has no recycled view to reuse; a
			// recycled view already carries its holder in its tag.
			if (convertView == null) {
				convertView = getLayoutInflater()
						.inflate(R.layout.msg_item, null);
				holder = new MessageViewHolder();

				holder.textView = convertView
						.findViewById(R.id.textView11);
				convertView.setTag(holder);

			} else
				holder = (MessageViewHolder) convertView.getTag();

			// Strip a single leading or trailing whitespace character
			if (Character.isWhitespace(messages.get(position).charAt(0))) {
				// Each message must be non-empty, because its first character is read. Only one
				// side is trimmed: once a leading space is removed, a trailing one stays, so " Hi
				// " shows as "Hi ".
				tempMsg = messages.get(position).substring(1,
						messages.get(position).length());
			} else {
				if (Character
						.isWhitespace(messages.get(position).charAt(
								messages.get(position).length() - 1))) {
					// Reached only when the first character is not whitespace, so "Hi " becomes
					// "Hi".
					tempMsg = messages.get(position).substring(
							0, messages.get(position).length() - 1);
				} else {
					if (Character.isWhitespace(messages.get(position)
							.charAt(0))
							&& Character.isWhitespace(messages
									.get(position)
									.charAt(messages.get(position)
											.length() - 1)))
						tempMsg = messages.get(position).substring(
								1,
								messages.get(position).length() - 1);
					else
						tempMsg = messages.get(position);
				}
			}

			// Preview is at most 90 characters followed by an ellipsis
			if (tempMsg.length() <= 90)
				finalMsg = tempMsg + ". . .";
			else if (tempMsg.length() > 90)
				finalMsg = tempMsg.substring(0, 90) + ". . .";
			else
				finalMsg = tempMsg;

			// The ellipsis is added even to short texts, so "Hi" shows as "Hi. . .", while a
			// 120-character text keeps its first 90 characters.
			holder.textView.setText(finalMsg);

			if (position != cursor.getCount())
				cursor.moveToNext();
			
			return convertView;
		}

	}
	
	/**
	 * Keeps a row's TextView in that row's tag, so getView skips findViewById on recycled rows.
	 */
	class MessageViewHolder {
		public TextView textView;
	}
}
