/*
 * Shows the countries of one region as a grid and opens the station list for the tapped country.
 * The country array comes from the "countries" intent extra on first creation and from saved state
 * after recreation; onSaveInstanceState writes it back from the adapter under that same key.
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

public class CountryListActivity extends Activity {
	private CountryImageAdapter ca;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.activity_country_list);
		String[] countries = {};
		if (savedInstanceState == null) {
		    Bundle extras = getIntent().getExtras();
		    if(extras == null) {
		    	countries = null;
		    } else {
		    	countries= extras.getStringArray("countries");
		    }
		} else {
		    // onSaveInstanceState stores the shown countries under this key.
		    countries= savedInstanceState.getStringArray("countries");
		}
        GridView gridview = findViewById(R.id.gridview_countries);
        ca = new CountryImageAdapter(this,countries);
        gridview.setAdapter(ca);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterview, View v, int position, long l) {
	        	Intent myIntent=new Intent(CountryListActivity.this, StationListActivity.class);
	        	// The grid position indexes the same array the adapter draws from, so the code
	        	// passed on is the one shown in the tapped cell. StationListActivity reads it
	        	// under "countryCode".
	        	myIntent.putExtra("countryCode", ca.getDataCountry()[position]);
	        	startActivityForResult(myIntent, 102);
				
			}});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArray("countries", ca.getDataCountry());
	}

	/**
	 * Starts the home screen as a new activity on top of this one; this activity is not finished.
	 */
	public void goHome(MenuItem menu) {	
		System.out.println("GOING HOME");
		Intent myIntent=new Intent(this, HomeScreenActivity.class);
		startActivity(myIntent);
		System.out.println("GOING HOME COMPLETE");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_country_list, menu);
		return true;
	}
}
