/*
 * Lists message categories read from the bundled database and opens DisplayActivity for the one
 * tapped. onCreate starts LoadCategoriesTask, whose worker-thread step builds a CategoryAdapter
 * that fills the activity's categories list and categoryCount. Its main-thread step then attaches
 * the adapter and replaces the progress bar with the list. The click listener reads the same
 * categories list and turns the list position into a category id, and the back key asks for
 * confirmation before the activity finishes.
 */
package com.zentatra.messagelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	ProgressBar progressBar;

	ListView categoryList;

	ArrayList<String> categories;

	CategoryAdapter adapter;

	int categoryCount;

	AdView adView;

	@Override
	public void onBackPressed() {
		// Back does not leave directly: only the Yes button calls finish, and No just dismisses
		// the dialog.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.app_icon)
				.setTitle("Confirm")
				.setMessage("Do you want to close application?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("No", null).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragmenta);

		adView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		
		categoryList = findViewById(R.id.category_list);
		categoryList.setFadingEdgeLength(0);
		progressBar = findViewById(R.id.pb);

		categoryList.setVisibility(View.INVISIBLE);

		new LoadCategoriesTask().execute("");

		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
				// Positions are zero-based, while list_id is used as Cat_ID, so the third row, at
				// position 2, sends 3. This matches only when the category ids run 1, 2, 3 in
				// query order.
				intent.putExtra("list_id", position+1);
				intent.putExtra("title", categories.get(position));
				startActivity(intent);
			}
		});
	}

	class CategoryAdapter extends BaseAdapter {

		CategoryViewHolder holder;

		/**
		 * Built once per adapter from the application context and used for every new row.
		 */
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public CategoryAdapter() {
			DatabaseAdapter databaseAdapter = new DatabaseAdapter(
					getApplicationContext());
			databaseAdapter.createDatabase();
			databaseAdapter.openDatabase();

			categories = new ArrayList<String>();
			Cursor cursor = databaseAdapter.queryCategories();
			cursor.moveToFirst();
			// Stored in the activity field because getCount returns this value rather than the
			// list size.
			categoryCount = cursor.getCount();

			// Takes column 1 of each row. The break ends the loop once i reaches the count, and
			// zero rows add nothing.
			for (int i = 1; i <= cursor.getCount(); i++) {
				categories.add(cursor.getString(1));
				cursor.moveToNext();

				if (i == categoryCount)
					break;
			}
			cursor.close();
			// Closing the helper after the cursor releases both database handles; the adapter
			// keeps only the copied strings.
			databaseAdapter.helper.close();
		}

		@Override
		public int getCount() {
			return categoryCount;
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
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cat_item, null);
				holder = new CategoryViewHolder();

				holder.textView = convertView
						.findViewById(R.id.textView1);
				convertView.setTag(holder);
			} else
				holder = (CategoryViewHolder) convertView.getTag();

			holder.textView.setText(categories.get(position));
			return convertView;
		}

		class CategoryViewHolder {
			public TextView textView;
		}

	}

	class LoadCategoriesTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			categoryList.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);

			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			loadCategories(params);
			return null;
		}

		protected String loadCategories(String... params) {
			// Lifts the StrictMode checks on the worker thread that builds the adapter.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			adapter = new CategoryAdapter();
			
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			showCategories(result);
		}

		protected void showCategories(String response) {
			// Runs on the main thread once loading ends, by which time the adapter field has been
			// set.
			categoryList.setAdapter(adapter);
			progressBar.setVisibility(View.INVISIBLE);
			categoryList.setVisibility(View.VISIBLE);

			super.onPostExecute(response);
		}
	}

}
