/*
 * Full-screen web view that loads the URL passed in the "url" extra, with JavaScript and plugins
 * enabled. While the page loads, the window title and progress bar follow the load percentage, and
 * the original title returns at 100%. Load errors appear as a toast. Pausing tears the web view
 * down and finishes the activity, so the page does not survive leaving the screen.
 */
package tv.shows;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

@SuppressLint("NewApi")
public class PopupTVActivity extends Activity {
	private String exurl;
	private WebView webview;
	private WebChromeClient wcc;
	private WebViewClient wvc;
	private CharSequence tmpTit;
	
	@Override
	protected void onStart() {
		super.onStart();
		try {
			if (webview != null) {
				webview.clearView();
			}
			if (webview != null) {
				webview.clearView();					
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			System.out.println("webview is "+webview);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		Bundle extras = getIntent().getExtras(); 
		// Concatenating with an empty string turns a missing extra into the text "null" instead of
		// a null reference.
		exurl =""+extras.get("url");
		System.out.println(exurl);
		// WEBVIEW DISPLAY
		webview = new WebView(this);
		this.setContentView(webview);
		webview.getSettings().setJavaScriptEnabled(true);
	    webview.getSettings().setPluginsEnabled(true);
	    // The title is saved before the loading text replaces it, so the progress callback can
	    // restore it.
	    tmpTit = getTitle();
	    	 this.setTitle("Loading...:0% (please wait/or press back - may take 60 seconds+");
	    	 final Activity activity = this;
	    	    
	        webview.setWebChromeClient(wcc = new WebChromeClient() {
	            @Override
	            public void onProgressChanged(WebView view, int progress) {
	            	System.out.println("\n\n\n\n\nPROGRESS::::::::::"+progress);
	            	activity.setTitle("progress:"+progress+"%");
	                // The window progress bar runs from 0 to 10000, while WebView reports 0 to
	                // 100, so 45% becomes 4500.
	                activity.setProgress(progress * 100);
	                if (progress == 100)
	                	activity.setTitle(tmpTit);
	            }
	        });
	    
	    webview.setWebViewClient(wvc = new WebViewClient() {
	           @Override
	           public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        	   Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_LONG).show();
	            }
	      });
		webview.loadUrl(exurl);
	}
	
	@Override
	protected void onPause() {
		System.out.println("ON PAUSE ON PAUSE ON PAUSE ON PAUSE ON PAUSE ON PAUSE ON PAUSE ON PAUSE ");
		super.onPause();
		try {
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webview, (Object[]) null);
		}
		catch(Exception e) { e.printStackTrace(); }
		try {
		     webview.loadData("", "text/html", null);
		     webview.freeMemory();
		     // Once the field is null, the null checks in onStart skip both clearView calls.
		     webview = null;
		     System.gc();
		     finish();
		     finishActivity(103);
		} catch (Exception e) {
			System.out.println("Error trying to dispose webview");
			e.printStackTrace();
		}
	}
	
	public void goHome(MenuItem menu) {
		Intent myIntent=new Intent(this, HomeScreenActivity.class);
		startActivity(myIntent);
	}
	
	public void goQuit(MenuItem menu) {
		try {
			this.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_tvpopup, menu);
		return true;
	}
}
