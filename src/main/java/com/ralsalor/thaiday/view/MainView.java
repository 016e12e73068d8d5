/*
 * Shows the list of days and opens the detail screen when one is tapped. render stores the list,
 * installs a DayAdapter and the click listener. The adapter and the listener both read the shared
 * mDays field, so both see the latest list passed to render. Each row shows the day's name, date
 * text, asset image and a brief cut to 80 characters.
 */
package com.ralsalor.thaiday.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsalor.thaiday.DetailActivity;
import com.ralsalor.thaiday.R;
import com.ralsalor.thaiday.model.ThaiDay;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainView extends LinearLayout {

	/**
	 * Caches a row's child views. The holder is stored as the row's tag, so a recycled row skips
	 * the findViewById lookups.
	 */
	private static class ViewHolder {
		ImageView imgDay;
		TextView txtDayName;
		TextView txtDayDate;
		TextView txtDayBrief;
	}

	/**
	 * Views
	 */
	protected LayoutInflater mInflater;
	protected View customView;
	protected LinearLayout layout;
	private ListView listView;
	

	/**
	 * Data
	 */
	private Context mContext;
	/**
	 * Null until render runs. The adapter and the click listener both index into it by list
	 * position.
	 */
	private List<ThaiDay> mDays;
	
	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
		customView = mInflater.inflate(R.layout.view_main, this);
		layout = customView.findViewById(R.id.root_layout);
		this.mContext = context;
		_initObject();
	}

	private void _initObject()
	{
		listView = layout.findViewById(R.id.listView);
	}
	
	
	/**
	 * Passes the day's id, name and image to DetailActivity under the keys "day_id", "name" and
	 * "image".
	 */
	private AdapterView.OnItemClickListener _showDetail = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			
			int day_id = mDays.get(position).getId();
			
			Intent i = new Intent(mContext, DetailActivity.class);
			i.putExtra("day_id", day_id);
			i.putExtra("name", mDays.get(position).getName());
			i.putExtra("image", mDays.get(position).getImage());
			
			mContext.startActivity(i);
		}
	};

	public void render(final List<ThaiDay> days)
	{
		mDays = days;
		// A new adapter is created on each call, and its counts and rows read mDays as it stands
		// at that time.
		listView.setAdapter(new DayAdapter(mContext));
		listView.setOnItemClickListener(_showDetail);
	}
	
	
	private Bitmap getBitmapFromAsset(String strName) throws IOException
    {
		AssetManager assetManager = mContext.getAssets();
        InputStream istr = assetManager.open(strName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
         
        return bitmap;
    }
	
	private class DayAdapter extends BaseAdapter {
		private Context mContext;

		public DayAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mDays.size();
		}

		@Override
		public Object getItem(int position) {
			return mDays.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The item id is the database id, so the id given to the click listener matches the
			// day_id extra.
			return mDays.get(position).getId();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ViewHolder holder;

			if (row == null) {
				// Inflating with a null parent means the row's root layout parameters come from
				// the ListView rather than from the XML.
				row = mInflater.inflate(R.layout.row_day, null);

				holder = new ViewHolder();

				holder.imgDay = row.findViewById(R.id.imgDay);
				holder.txtDayName = row.findViewById(R.id.txtDayName);
				holder.txtDayDate = row.findViewById(R.id.txtDayDate);
				holder.txtDayBrief = row.findViewById(R.id.txtDayBrief);

			} else {
				// A recycled row already carries the holder that was set on it when it was first
				// created.
				holder = (ViewHolder) row.getTag();
			}
			
			holder.txtDayName.setText(mDays.get(position).getName());
			holder.txtDayDate.setText(mDays.get(position).getDay());
			try {
				holder.imgDay.setImageBitmap(getBitmapFromAsset(mDays.get(position).getImage()));
			} catch (IOException e) {
			}
			
			// The brief is cut to at most 80 characters. For example, a 120-character brief shows
			// characters 0 to 79, while a 50-character brief keeps totalSize at 50 and shows it
			// whole.
			int totalSize = 80;
			if(mDays.get(position).getBrief().length() < 80)
				totalSize = mDays.get(position).getBrief().length();
			
			
			holder.txtDayBrief.setText(mDays.get(position).getBrief().substring(0,totalSize));
			// Setting the tag here also tags newly inflated rows, so they can be recycled later.
			row.setTag(holder);
			return row;
		}
	}
	
	

}
