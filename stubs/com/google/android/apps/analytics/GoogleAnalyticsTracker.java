package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK, which no registry serves: it keeps the session's account id and
 * its queued events; dispatch hands each one on as a log line and empties the queue. Nothing is sent.
 */
public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
	private final List<String> events = new ArrayList<String>();
	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
		events.clear();
	}

	public void trackEvent(String category, String action, String label, int value) {
		if (accountId != null) {
			events.add(category + "/" + action + "/" + label + "=" + value);
		}
	}

	public void dispatch() {
		for (String event : events) {
			Log.i("GoogleAnalyticsTracker", accountId + " " + event);
		}
		events.clear();
	}

	public void stopSession() {
		accountId = null;
		events.clear();
	}
}
