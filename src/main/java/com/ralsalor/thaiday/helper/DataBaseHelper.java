package com.ralsalor.thaiday.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Base of the table readers: copies the database packaged in assets into the app's database
 * folder on first run and opens that copy.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "thaiday.db";

	private Context mContext;
	protected SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		this.mContext = context;
	}

	/**
	 * Copies the packaged database unless a copy already exists.
	 */
	public void createDataBase() throws IOException
	{
		File file = mContext.getDatabasePath(DB_NAME);
		// An existing copy is never replaced, so a changed asset reaches only fresh installs.
		if (file.exists())
			return;
		// The database folder may not exist on first run, and Files.copy cannot create it.
		file.getParentFile().mkdirs();
		try (InputStream in = mContext.getAssets().open(DB_NAME)) {
			Files.copy(in, file.toPath());
		}
	}

	public void openDataBase()
	{
		// Opening read-only fails if createDataBase has not made the copy first.
		myDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

}
