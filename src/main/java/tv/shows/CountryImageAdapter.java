/*
 * Supplies a grid with one cell per country code in the given array, each showing a flag image
 * read from assets and the code as its label. The array is kept as passed in and returned by
 * getDataCountry, so a cell's position is also the index of its country in that array.
 */
package tv.shows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class CountryImageAdapter extends BaseAdapter {
	private String[] mCountries;
    private Context mContext;

    public CountryImageAdapter(Context c,String[] countries) {
    	mCountries = countries;
        mContext = c;
    }

    @Override
	public int getCount() {
        return mCountries.length;
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
   
    public String[] getDataCountry() {
    	return mCountries;
    }

    // inflate a new grid item view (flag image and country name) for each position
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View MyView = layoutInflater.inflate(R.layout.grid_item, null);
		TextView tv1 = MyView.findViewById(R.id.grid_item_text);
	    ImageView imageView = MyView.findViewById(R.id.grid_item_image);
		try {
			// The flag is found by the country string itself, e.g. "de" opens images/de.png. If no
			// such asset exists, the IOException is printed and the cell still shows its label
			// without an image.
			InputStream flag = mContext.getAssets().open("images/"+mCountries[position]+".png");
			Drawable d = Drawable.createFromStream(flag, null);
			flag.close();
		    imageView.setImageDrawable(d);
		} catch (IOException e) {
			e.printStackTrace();
		}
	    tv1.setText(mCountries[position]);
		return MyView;
	}
}
