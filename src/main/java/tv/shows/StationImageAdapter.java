/*
 * Supplies a grid with one cell per station object in a JSON array, showing its glossy logo from
 * assets, its label, and its URL as the view's tag. getDataStation returns the same array, so
 * StationListActivity can map a clicked position to its station.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class StationImageAdapter extends BaseAdapter {
	private JSONArray mStations;
    private Context mContext;

    public StationImageAdapter(Context c,JSONArray jsonStations) {
    	mStations = jsonStations;
        mContext = c;
    }

    @Override
	public int getCount() {
        return mStations.length();
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
   
    public JSONArray getDataStation() {
    	return mStations;
    }

    // inflate a new grid item view for each station; its tag holds the station URL
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View MyView = layoutInflater.inflate(R.layout.grid_item, null);
		TextView tv1 = MyView.findViewById(R.id.grid_item_text);
	    ImageView imageView = MyView.findViewById(R.id.grid_item_image);
		try {
			JSONObject station = mStations.getJSONObject(position);
			String id = station.getString("id");
			// Reading the label here makes a station without one fail before any image or tag is
			// set.
			station.getString("label");
			String url = station.getString("url");
			String country = station.getString("country");
			// The path combines country and id, e.g. country "fr" and id "abc" give
			// fr-100-glossy/abc_glossy.png.
			InputStream image = mContext.getAssets().open(country+"-100-glossy/"+id+"_glossy.png");
			Drawable d = Drawable.createFromStream(image, null);
			image.close();
		    imageView.setImageDrawable(d);
		    MyView.setTag(url);
		    tv1.setText(station.getString("label"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MyView;
	}
}
