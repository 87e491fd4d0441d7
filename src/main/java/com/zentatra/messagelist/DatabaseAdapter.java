/*
 * Wraps DatabaseHelper for its callers. createDatabase copies the bundled database into place on
 * first use, openDatabase then opens a readable handle, and the two query methods run raw SELECTs
 * on that handle. Calls must come in that order, because the queries use the database field and
 * only openDatabase sets it. Each setup method returns this, so the calls can be chained.
 */
package com.zentatra.messagelist;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class DatabaseAdapter {
	DatabaseHelper helper;
	Context context;
	SQLiteDatabase database;

	public DatabaseAdapter(Context context) {
		this.context = context;
		helper = new DatabaseHelper(context);
	}

	public DatabaseAdapter createDatabase() {
		try {
			helper.createDatabase();

		} catch (IOException e) {
			Log.e("error", e.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Opens the file by path through the helper, then closes it along with the helper's own
	 * connection. It then asks SQLiteOpenHelper for a fresh readable handle, and that handle is
	 * the one kept in database.
	 */
	public DatabaseAdapter openDatabase() {
		try {
			helper.openDatabase();
			helper.close();
			database = helper.getReadableDatabase();
		} catch (SQLException sqle) {
			Log.e("error", "open >>" + sqle.toString());
			throw sqle;
		}
		return this;
	}

	public Cursor queryCategories() {

		String query = "select  *  from Categories";
		try {

			Cursor c = database.rawQuery(query, null);
			if (c != null) {
				// Moves to the first row when there is one; on an empty result moveToNext just
				// returns false.
				c.moveToNext();
			}
			return c;
		} catch (SQLException sqle) {
			Log.e("ccc", "getTestData >>" + sqle.toString());
			throw sqle;
		}
	}

	public Cursor queryMessages(String catId) {

		// catId is pasted straight into the SQL text, so it must be a numeric string; for example
		// "3" gives select * from Messages where Cat_ID=3.
		String query = "select  *  from Messages where Cat_ID=" + catId;
		try {

			Cursor c = database.rawQuery(query, null);
			if (c != null) {
				c.moveToNext();
			}
			return c;
		} catch (SQLException sqle) {
			Log.e("ccc", "getTestData >>" + sqle.toString());
			throw sqle;
		}
	}

}
