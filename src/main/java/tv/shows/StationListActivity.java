/*
 * Shows the stations of one country as a grid and opens the tapped station's URL in
 * PopupTVActivity. The country code comes from the "countryCode" extra on first creation or from
 * saved state afterwards. The full station list is parsed from the station_json string resource
 * and filtered down to that country before the adapter is built.
 */
package tv.shows;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StationListActivity extends Activity {
	private StationImageAdapter sa;
	private String countryCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.activity_station_list);
		if (savedInstanceState == null) {
		    Bundle extras = getIntent().getExtras();
		    if(extras == null) {
		    	countryCode = null;
		    } else {
		    	countryCode = extras.getString("countryCode");
		    }
		} else {
		    // onSaveInstanceState stores the country code under this key.
		    countryCode= savedInstanceState.getString("countryCode");
		}
		
		// A null code appears in the title as the text "null".
		this.setTitle(this.getTitle()+" - Country:"+countryCode);
		JSONArray jsonStationsCountry = new JSONArray();
		try {
				String stationJsonString =  getString(R.string.station_json);				
				JSONArray jsonStations = new JSONObject(stationJsonString).getJSONArray("stations");
			for (int i = 0; i < jsonStations.length();i++) {
				JSONObject station = jsonStations.getJSONObject(i);
				// The match ignores case, so "FR" and "fr" select the same stations. A null code
				// matches none, which leaves the grid empty.
				if (station.getString("country").equalsIgnoreCase(countryCode)){
					jsonStationsCountry.put(station);
				}
			}				
		} catch (Exception e) {				
			e.printStackTrace();
		}
        GridView gridview = findViewById(R.id.gridview_stations);
        sa = new StationImageAdapter(this,jsonStationsCountry);
        gridview.setAdapter(sa);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterview, View v, int position, long l) {
				try {
					// The station is parsed again from its text into a separate JSONObject; its
					// url is the same value the adapter stored as the cell's tag.
					JSONObject station = new JSONObject(StationListActivity.this.sa.getDataStation().get(position).toString());
					String launchURL = station.getString("url");
					Intent myIntent=new Intent(StationListActivity.this, PopupTVActivity.class);
			        myIntent.putExtra("url", launchURL);
			        startActivityForResult(myIntent, 103);
				} catch (JSONException e) {
					System.out.println("JSON EXCEPTION FROM STATION GET");
					e.printStackTrace();
				}
			}});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("countryCode", countryCode);
	}

	public void goHome(MenuItem menu) {
		Intent myIntent=new Intent(this, HomeScreenActivity.class);
		startActivity(myIntent);
	}
	
	public void goQuit(MenuItem menu) {
		try {
			this.finalize();
			System.exit(0);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_station_list, menu);
		return true;
	}
}
