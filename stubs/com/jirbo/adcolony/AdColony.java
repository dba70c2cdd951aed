// Stand-in for the AdColony video ad SDK: there is no ad network here, so no ad ever becomes available.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	public static void configure(final Activity pActivity, final String pClientOptions, final String pAppId,
			final String... pZoneIds) {
		Log.i("AdColony", "configure " + pAppId);
	}

	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener pListener) {
	}
}
