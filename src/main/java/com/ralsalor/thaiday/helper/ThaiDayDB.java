/*
 * Reads every row of the thaiday table into ThaiDay objects for the main list. The constructor
 * calls the inherited createDataBase and prints any IOException instead of propagating it. getAll
 * opens the inherited handle, copies each row through a do-while cursor walk, then closes the
 * cursor and the handle, so each call reopens the database.
 */
package com.ralsalor.thaiday.helper;

import android.content.Context;
import android.database.Cursor;

import com.ralsalor.thaiday.model.ThaiDay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThaiDayDB extends DataBaseHelper {

	protected static final String TABLE_NAME = "thaiday";
	protected static final String KEY_ID = "id";
	protected static final String KEY_NAME = "name";
	protected static final String KEY_BRIEF = "brief";
	protected static final String KEY_IMAGE = "image";
	protected static final String KEY_MONTH = "month";
	protected static final String KEY_DAY = "day";
	protected static final String KEY_TYPE = "type";
	protected static final String KEY_CREDIT = "credit";
	
	
	public ThaiDayDB(Context context) {
		super(context);
		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<ThaiDay> getAll()
	{
		List<ThaiDay> days = new ArrayList<ThaiDay>();
		
		openDataBase();
        // No selection, grouping or ordering is given, so the list comes back in whatever order
        // SQLite returns the rows.
        Cursor cursor = myDataBase.query(TABLE_NAME, null,
				null, null, null, null, null);
        
        if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int index_id = cursor.getColumnIndex(KEY_ID);
			int index_name = cursor.getColumnIndex(KEY_NAME);
			int index_brief = cursor.getColumnIndex(KEY_BRIEF);
			int index_image = cursor.getColumnIndex(KEY_IMAGE);
			int index_month = cursor.getColumnIndex(KEY_MONTH);
			int index_day = cursor.getColumnIndex(KEY_DAY);
			int index_type = cursor.getColumnIndex(KEY_TYPE);
			int index_credit = cursor.getColumnIndex(KEY_CREDIT);
			
			do {
				// The arguments must follow the ThaiDay constructor order. The day column is read
				// as a string while month is read as an int.
				ThaiDay day = new ThaiDay(
					cursor.getInt(index_id),
					cursor.getString(index_name),
					cursor.getString(index_brief),
					cursor.getString(index_image),
					cursor.getInt(index_month),
					cursor.getString(index_day),
					cursor.getInt(index_type),
					cursor.getString(index_credit)
				);
				days.add(day);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The handle is closed after each read, so a later query has to call openDataBase again.
		myDataBase.close();
		
		return days;
	}
	
}
