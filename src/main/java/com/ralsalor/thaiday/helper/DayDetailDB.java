/*
 * Loads the detail rows that belong to one day, sorted by seq, as DayDetail objects. The
 * constructor calls the inherited createDataBase and prints any IOException rather than throwing
 * it. getByDay then opens the inherited handle, queries, copies each row and closes both the
 * cursor and the handle, so every call reopens the database.
 */
package com.ralsalor.thaiday.helper;

import android.content.Context;
import android.database.Cursor;

import com.ralsalor.thaiday.model.DayDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DayDetailDB extends DataBaseHelper {

	protected static final String TABLE_NAME = "detail";
	protected static final String KEY_ID = "id";
	protected static final String KEY_DAY_ID = "day_id";
	protected static final String KEY_DETAIL = "detail";
	protected static final String KEY_CONTENT_TYPE = "content_type";
	protected static final String KEY_SEQ = "seq";
	
	
	public DayDetailDB(Context context) {
		super(context);
		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<DayDetail> getByDay(int dayId)
	{
		List<DayDetail> details = new ArrayList<DayDetail>();
		
		openDataBase();
        // Passing null for the columns selects them all. The day id is bound as a string argument,
        // and ordering by seq gives the order in which DetailView stacks the entries.
        Cursor cursor = myDataBase.query(TABLE_NAME, null,
        		"day_id=?",new String[] { String.valueOf(dayId) } ,
				null, null, KEY_SEQ);
        
        if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Column positions are looked up once, before the loop, rather than for every row.
			int index_id = cursor.getColumnIndex(KEY_ID);
			int index_day_id = cursor.getColumnIndex(KEY_DAY_ID);
			int index_detail = cursor.getColumnIndex(KEY_DETAIL);
			int index_content_type = cursor.getColumnIndex(KEY_CONTENT_TYPE);
			int index_seq = cursor.getColumnIndex(KEY_SEQ);
			
			do {
				DayDetail detail = new DayDetail(
					cursor.getInt(index_id),
					cursor.getInt(index_day_id),
					cursor.getString(index_detail),
					cursor.getInt(index_content_type),
					cursor.getInt(index_seq)
				);
				details.add(detail);
			} while (cursor.moveToNext());
		}
		cursor.close();
		myDataBase.close();
		
		return details;
	}
	
	
}
