/*
 * Supplies a grid with one cell per region object in a JSON array, each showing an icon from the
 * images-region assets folder and the region's label. While building a cell, it stores the
 * region's country codes as a String[] tag on the view, which HomeScreenActivity reads on a click.
 * It also records the region id and country list at the cell's position in two side lists, exposed
 * by getDataId and getDataCountry. Those lists fill only as cells are drawn, so positions not yet
 * shown hold null or are absent.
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

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionImageAdapter extends BaseAdapter {
	private Context mContext;
	private JSONArray mJsonRegions;
	private ArrayList ids = new ArrayList();
	private ArrayList countryList = new ArrayList();

    public RegionImageAdapter(Context c,JSONArray jsonRegions ) {
    	mJsonRegions = jsonRegions;
        mContext = c;
    }

    @Override
	public int getCount() {
        return mJsonRegions.length();
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
   
    public ArrayList getDataId() {
    	return ids;
    }
    
    public ArrayList getDataCountry() {
    	return countryList;
    }

    // inflate a new grid item view for each region; its tag holds the region's countries
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View MyView = layoutInflater.inflate(R.layout.grid_item, null);
		TextView tv1 = MyView.findViewById(R.id.grid_item_text);
	    ImageView imageView = MyView.findViewById(R.id.grid_item_image);
		try {
			JSONObject region = mJsonRegions.getJSONObject(position);
			// The icon field holds a file name inside the folder, e.g. "europe.png" opens
			// images-region/europe.png.
			InputStream icon = mContext.getAssets().open("images-region/"+region.getString("icon"));
			Drawable d = Drawable.createFromStream(icon, null);
			icon.close();
		    imageView.setImageDrawable(d);
		    String id = region.getString("id");	    
		    // Both lists grow to the position and are set there, so views built out of order or
		    // more than once keep them aligned with the grid.
		    while (ids.size() <= position) {
		    	ids.add(null);
		    	countryList.add(null);
		    }
		    ids.set(position,id);
		    JSONArray regionCountries = region.getJSONArray("countries");
		    ArrayList<String> countries = new ArrayList<String>();
		    for (int j=0;j < regionCountries.length();j++) {
	        	countries.add(regionCountries.getString(j));
	        }
		    String [] countriesA = countries.toArray(new String[countries.size()]);
		    MyView.setTag(countriesA);
		    countryList.set(position,countries);
		    tv1.setText(region.getString("label"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MyView;
	}
}
