/*
 * Serves a prebuilt SQLite database shipped in the app's assets under the name SMSDataBase.
 * createDatabase looks for the file in the app's databases folder and copies the asset there if it
 * is absent; openDatabase then opens the file by path. The path lives in a static field that the
 * constructor fills, so a helper must be constructed before any file work. The version is 1 and
 * onCreate and onUpgrade are empty, so the schema and the rows come only from the copied file.
 */
package com.zentatra.messagelist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static String logTag = "DataBaseHelper";
	private static String databasePath = "";
	private static String databaseName = "SMSDataBase";

	private SQLiteDatabase database;
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		// Static field, rewritten by every new helper. For one package it always holds the same
		// path: the databases folder that SQLiteOpenHelper itself uses.
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
		this.context = context;
	}

	private boolean databaseExists() {
		File dbFile = new File(databasePath + databaseName);
		return dbFile.exists();
	}

	// Copies the bundled database from the assets into the databases folder
	private void copyDatabase() throws IOException {
		// Streams the asset in 1 KB chunks. read returns -1 at the end, which stops the loop, and
		// each chunk is written only up to the count actually read.
		InputStream clientInputStream = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;

		OutputStream clientOutputStream = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = clientInputStream.read(buffer)) > 0) {
			clientOutputStream.write(buffer, 0, length);
		}
		clientOutputStream.flush();
		clientOutputStream.close();
		clientInputStream.close();
	}

	public void createDatabase() throws IOException {
		boolean dbExist = databaseExists();
		if (!dbExist) {
			// Opening through SQLiteOpenHelper first makes it create the databases folder and an
			// empty file, so the FileOutputStream below has a directory to write into. Closing it
			// before the copy leaves no open handle on the file being overwritten.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();
				Log.e(logTag, "createDatabase database created");
			} catch (IOException e) {
				// A copy failure leaves this method as an Error, not as the declared IOException.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	public boolean openDatabase() {
		String myPath = databasePath + databaseName;
		// CREATE_IF_NECESSARY makes an empty database here when the file is missing, instead of
		// failing.
		database = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);

		return database != null;
	}

	@Override
	public synchronized void close() {

		// Closes the handle from openDatabase as well as the one SQLiteOpenHelper manages.
		if (database != null)
			database.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
