/*
 * Drives the app screen by screen under Robolectric: a home grid of regions, a grid of countries,
 * a grid of stations, and a web view for the chosen station. Each step clicks a tile, takes the
 * intent the click started and builds the next activity from it, so the helpers europe() and uk()
 * replay that chain from the home screen. Further tests check the Help, Home and Quit menu items
 * and the handling of a missing country and a failed page load. The expected labels, counts and
 * URLs match the bundled asset data.
 */
package tv.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.security.Permission;
import java.util.Arrays;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TvShowsTest {

	/**
	 * setup() runs the activity through resume and makes it visible, so grids have laid-out
	 * children that getChildAt can reach; a null intent starts the activity with its default one.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a grid tile as a user would and returns the intent that the click started. */
	private static Intent click(Activity activity, int gridId, int position) {
		GridView grid = activity.findViewById(gridId);
		// The item click goes to the grid's item listener with the tile's view and position and an
		// id of 0.
		grid.performItemClick(grid.getChildAt(position), position, 0);
		// The shadow keeps a queue of started intents; this removes the oldest and returns null if
		// the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * getChildAt sees only laid-out tiles, so the position must be one that is on screen.
	 */
	private static String label(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position).findViewById(R.id.grid_item_text)).getText().toString();
	}

	private static boolean hasImage(GridView grid, int position) {
		return ((ImageView) grid.getChildAt(position).findViewById(R.id.grid_item_image)).getDrawable() != null;
	}

	/**
	 * Dispatches the item as if it were chosen from the options menu, returning true when an
	 * activity handled it.
	 */
	private static boolean menu(Activity activity, int itemId) {
		return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
	}

	private static WebView webView(Activity activity) {
		// Expects the web view to be the first child of the content frame.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Tile 0 of the home grid is Europe, the first region in regions.json.
	 */
	private static CountryListActivity europe() {
		return start(CountryListActivity.class, click(start(HomeScreenActivity.class, null), R.id.gridview, 0));
	}

	private static StationListActivity uk() {
		return start(StationListActivity.class, click(europe(), R.id.gridview_countries, 0));
	}

	@Test
	public void homeScreenShowsEachRegionWithItsIconAndCountries() throws Exception {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		// The test reads regions.json itself and uses it as the expected data for the grid.
		JSONArray regions = new JSONObject(IOUtils.toString(home.getAssets().open("regions.json"), "UTF-8")).getJSONArray("regions");
		GridView grid = home.findViewById(R.id.gridview);
		// One child per region means every tile fits on screen.
		assertEquals(regions.length(), grid.getChildCount());
		for (int i = 0; i < regions.length(); i++) {
			JSONArray countries = regions.getJSONObject(i).getJSONArray("countries");
			assertEquals(regions.getJSONObject(i).getString("label"), label(grid, i));
			assertTrue(hasImage(grid, i));
			// The tile's tag is rebuilt into a JSONArray and compared as text, so the countries
			// and their order must both match.
			assertEquals(countries.toString(), new JSONArray(grid.getChildAt(i).getTag()).toString());
		}
		// Views built out of order, then once more, keep their label and the lists stay aligned.
		RegionImageAdapter adapter = new RegionImageAdapter(home, regions);
		View america = adapter.getView(1, null, grid);
		adapter.getView(0, null, grid);
		adapter.getView(1, null, grid);
		assertEquals("America", ((TextView) america.findViewById(R.id.grid_item_text)).getText().toString());
		// The ids must each appear once, in region order, however many times and in whatever order
		// getView ran.
		assertEquals(Arrays.asList("europe", "america"), adapter.getDataId());
	}

	@Test
	public void regionTileOpensItsCountriesWithFlags() {
		// The controller is kept so that the activity can be recreated later.
		ActivityController<CountryListActivity> controller = Robolectric.buildActivity(CountryListActivity.class,
				click(start(HomeScreenActivity.class, null), R.id.gridview, 0)).setup();
		GridView grid = controller.get().findViewById(R.id.gridview_countries);
		assertEquals(2, grid.getChildCount());
		assertEquals("uk", label(grid, 0));
		assertEquals("fr", label(grid, 1));
		assertTrue(hasImage(grid, 0) && hasImage(grid, 1));
		// A rotation recreates the activity from its saved state.
		controller.recreate();
		// getCount reads the adapter, so this checks the data that was rebuilt from the saved
		// state.
		assertEquals(2, ((GridView) controller.get().findViewById(R.id.gridview_countries)).getCount());
	}

	@Test
	public void countryTileOpensOnlyItsStations() {
		ActivityController<StationListActivity> controller = Robolectric.buildActivity(StationListActivity.class,
				click(europe(), R.id.gridview_countries, 0)).setup();
		StationListActivity stations = controller.get();
		// The title carries the country id that the clicked tile put in the intent.
		assertEquals("Stations - Country:uk", stations.getTitle().toString());
		GridView grid = stations.findViewById(R.id.gridview_stations);
		assertEquals(2, grid.getChildCount());
		assertEquals("BBC One", label(grid, 0));
		assertEquals("ITV", label(grid, 1));
		assertTrue(hasImage(grid, 0) && hasImage(grid, 1));
		controller.recreate();
		assertEquals(2, ((GridView) controller.get().findViewById(R.id.gridview_stations)).getCount());
	}

	@Test
	public void stationTileLoadsItsPageShowsProgressAndPauseTearsItDown() {
		ActivityController<PopupTVActivity> controller =
				Robolectric.buildActivity(PopupTVActivity.class, click(uk(), R.id.gridview_stations, 1)).setup();
		PopupTVActivity tv = controller.get();
		WebView webView = webView(tv);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("https://www.itv.com/", shadow.getLastLoadedUrl());
		// Robolectric loads no page, so the progress callback is fired by hand; 45 gives
		// "progress:45%" and 100 puts the title back to "TV".
		shadow.getWebChromeClient().onProgressChanged(webView, 45);
		assertEquals("progress:45%", tv.getTitle().toString());
		shadow.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals("TV", tv.getTitle().toString());
		// Pausing must blank the web view with empty data and finish the activity.
		controller.pause();
		assertEquals("", shadow.getLastLoadData().data);
		assertTrue(tv.isFinishing());
	}

	@Test
	public void helpMenuOpensTheHelpPage() {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		assertTrue(menu(home, R.id.menu_help));
		// The intent that the Help item started is used to build the web page screen.
		PopupTVActivity tv = start(PopupTVActivity.class, shadowOf(home).getNextStartedActivity());
		assertEquals("http://sample-tv.example/android/help/", shadowOf(webView(tv)).getLastLoadedUrl());
	}

	@Test
	public void homeMenuReturnsToTheHomeScreen() {
		StationListActivity stations = uk();
		Activity tv = start(PopupTVActivity.class, click(stations, R.id.gridview_stations, 0));
		// The Home item on each of the three screens must start HomeScreenActivity.
		for (Activity activity : new Activity[] {europe(), stations, tv}) {
			assertTrue(menu(activity, R.id.menu_home));
			assertEquals(HomeScreenActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void quitMenuExitsWithZero() {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		StationListActivity stations = uk();
		Activity tv = start(PopupTVActivity.class, click(stations, R.id.gridview_stations, 0));
		// -1 would mean exit was never requested, so 0 shows that System.exit(0) was called.
		assertEquals(0, exitStatus(home));
		assertTrue(home.isFinishing());
		assertEquals(0, exitStatus(stations));
		assertEquals(0, exitStatus(tv));
	}

	/** Quits through the menu with a security manager that records System.exit and refuses it. */
	private static int exitStatus(Activity activity) {
		// A one-element array lets the anonymous manager write the code back to this method.
		final int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			// Every permission is allowed, so only exit is intercepted and the test can still
			// install and remove the manager.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing keeps the JVM running; the exception reaches menu() as a
				// RuntimeException and is swallowed below.
				throw new SecurityException("exit " + code);
			}
		});
		try {
			menu(activity, R.id.menu_quit);
		} catch (RuntimeException refused) {
		} finally {
			// The manager is removed even on failure, so later tests run without it.
			System.setSecurityManager(null);
		}
		return status[0];
	}

	@Test
	public void errorPaths() {
		// With no extras the country is null, so the title shows "null" and the grid gets no
		// stations.
		StationListActivity stations = start(StationListActivity.class, new Intent());
		assertEquals("Stations - Country:null", stations.getTitle().toString());
		assertEquals(0, ((GridView) stations.findViewById(R.id.gridview_stations)).getCount());

		PopupTVActivity tv = start(PopupTVActivity.class, new Intent().putExtra("url", "https://unreachable.invalid/"));
		WebView webView = webView(tv);
		// The load error is delivered by hand through the client; the activity must toast "Oh no!
		// " followed by the description.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://unreachable.invalid/");
		assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}
}
