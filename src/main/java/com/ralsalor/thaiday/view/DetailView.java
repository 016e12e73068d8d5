/*
 * Builds the detail screen for one day. The constructor inflates view_detail into this layout and
 * caches the title views. render sets the underlined name and title image, then appends one view
 * per DayDetail in list order, choosing the kind of view and its margins from the content type.
 * Images come from app assets, and a missing asset is skipped silently.
 */
package com.ralsalor.thaiday.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsalor.thaiday.R;
import com.ralsalor.thaiday.model.DayDetail;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DetailView extends LinearLayout {

	/**
	 * Views
	 */
	protected LayoutInflater mInflater;
	protected View customView;
	protected LinearLayout layout;
	private TextView txtName;
	private ImageView imgTitle;
	

	/**
	 * Data
	 */
	private Context mContext;
	private List<DayDetail> mDetails;
	
	public DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
		// Passing this as the root attaches the inflated layout directly to this view.
		customView = mInflater.inflate(R.layout.view_detail, this);
		layout = customView.findViewById(R.id.root_layout);
		this.mContext = context;
		_initObject();
	}

	private void _initObject()
	{
		txtName = layout.findViewById(R.id.txtName);
		imgTitle = layout.findViewById(R.id.imgTitle);
	}
	
	/**
	 * Opens the named file under assets and decodes it. An open failure propagates as IOException,
	 * and every caller catches and ignores it.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException
    {
		AssetManager assetManager = mContext.getAssets();
        InputStream istr = assetManager.open(strName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
         
        return bitmap;
    }
	
	/**
	 * Views are only ever added, never removed, so calling this twice on the same view stacks a
	 * second copy of the entries below the first.
	 */
	public void render(final List<DayDetail> details, String name, String image, int day_id)
	{
		// The name is placed inside h1 and u tags, so it renders as a large underlined heading.
		txtName.setText(Html.fromHtml("<h1><u>"+name+"</u></h1>"));
		try {
			// If the asset cannot be opened, the title image is left as it was.
			imgTitle.setImageBitmap(getBitmapFromAsset(image));
		} catch (IOException e) {
		}
		
		
		
		int size = details.size();
		for(int i = 0; i < size; i++)
		{
			TextView txt = new TextView(mContext);
			
			// The size in sp comes from a string resource, parsed on every pass. A non-integer
			// value there throws NumberFormatException.
			txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(this.getResources().getString(R.string.detail_size)));
				
			if(details.get(i).getContentType() == 0)
			{
				txt.setText(Html.fromHtml("<h3><u>"+details.get(i).getDetail()+"</u></h3>"));
				layout.addView(txt);
			}
			else if(details.get(i).getContentType() == 1){
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				// setMargins takes pixels, so this pulls the paragraph up by 15 pixels toward the
				// view before it. Type 2 pulls it up by 25.
				params.setMargins(0, -15, 0, 0);
				
				txt.setText(Html.fromHtml("<p>"+details.get(i).getDetail()+"</p>"));
				layout.addView(txt,params);
			}
			else if(details.get(i).getContentType() == 2){
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				params.setMargins(0, -25, 0, 0);
				
				txt.setText(Html.fromHtml("<p>"+details.get(i).getDetail()+"</p>"));
				layout.addView(txt,params);
			}
			else if(details.get(i).getContentType() == 3){
				final ImageView img = new ImageView(mContext);
				try {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					
					// The 25-pixel bottom margin keeps the following entry from touching the
					// image.
					params.setMargins(0, 0, 0, 25);
					img.setImageBitmap(getBitmapFromAsset(details.get(i).getDetail()));
					layout.addView(img,params);
				} catch (IOException e) {
				}
			}
			
		}
	}
	
	
}
