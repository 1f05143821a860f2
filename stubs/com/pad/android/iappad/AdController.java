package com.pad.android.iappad;

import android.content.Context;

/** Stand-in for the ad SDK, an ad service that is not rebuilt here: it shows no ad. */
public class AdController {
	public AdController(Context context, String sectionId) {
	}

	public void loadAd() {
	}

	public void destroyAd() {
	}
}
