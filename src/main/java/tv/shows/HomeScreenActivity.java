/*
 * Entry screen that shows the regions from the regions.json asset as a grid and opens the country
 * list for the tapped region. onCreate starts an analytics session and loads an ad before building
 * the grid, and dispatches events at both its start and end. onDestroy releases the ad, then
 * flushes and stops the analytics session. A region cell's tag, set by RegionImageAdapter, carries
 * its country codes, which are passed on as the "countries" extra.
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

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.pad.android.iappad.AdController;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {
	private RegionImageAdapter ra;
	String TAG = "SAMPLETV";
	private AdController myController;
	private GoogleAnalyticsTracker tracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// GOOGLE ANALYTICS
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-00000000-0", this);
		tracker.trackEvent("ui_action", "start_home", "load", 1);
		tracker.dispatch();

		// DISPLAY ADVERTISEMENT 
		setContentView(R.layout.activity_homeview);
		myController = new AdController(this, "000000000");
		myController.loadAd();
		
		JSONArray jsonRegions = null;
		try {
				InputStream regionStream = getApplicationContext().getResources().getAssets().open("regions.json");
				String regionJsonString = IOUtils.toString(regionStream, "UTF-8");
				regionStream.close();
				// If opening or parsing the asset fails before this assignment, jsonRegions is
				// still null when the adapter is built.
				jsonRegions = new JSONObject(regionJsonString).getJSONArray("regions");
				
			// Each region must hold a "countries" array. A missing one throws here and ends the
			// loop, but the array already parsed is still handed to the grid.
			for (int i = 0; i < jsonRegions.length(); i++) {
				JSONObject region = jsonRegions.getJSONObject(i);
				region.getJSONArray("countries");
			}				
		} catch (Exception e) {				
			e.printStackTrace();
		}	
		GridView gridview = findViewById(R.id.gridview);
        ra = new RegionImageAdapter(this,jsonRegions);
        gridview.setAdapter(ra);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterview, View v, int position, long l) {
				// The tag is the String[] of country codes that RegionImageAdapter.getView stored
				// on this cell.
				String[] tag = (String[]) v.getTag();
				// open the country list of the clicked region
	        	Intent myIntent=new Intent(HomeScreenActivity.this, CountryListActivity.class);
	        	myIntent.putExtra("countries", tag);
	        	startActivityForResult (myIntent, 101);
			}
        });
        tracker.dispatch();
	}
	
	public void goHelp(MenuItem item) {
		Intent myIntent=new Intent(this, PopupTVActivity.class);
    	myIntent.putExtra("url", "http://sample-tv.example/android/help/");
		startActivityForResult(myIntent, 103);
	}
	
	public void goQuit(MenuItem item) {
		this.finish();
		try {
			System.exit(0);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_homeview, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The ad teardown and the analytics flush are guarded separately, so a failure in one does
		// not skip the other or the call to super.
		try {
			myController.destroyAd();
		} catch (Exception e) {	
		}
		try {
			tracker.dispatch();
			// Stop the tracker when it is no longer needed.
			tracker.stopSession();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
