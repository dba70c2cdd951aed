// Stand-in for the Chartboost ad SDK: there is no ad network here, so it only logs what the app asks of it.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Chartboost sInstance;
	private boolean mInterstitialCached;

	public static Chartboost sharedChartboost() {
		if (sInstance == null) {
			sInstance = new Chartboost();
		}
		return sInstance;
	}

	public void onCreate(final Activity pActivity, final String pAppId, final String pAppSignature,
			final Object pDelegate) {
		Log.i(TAG, "onCreate " + pAppId);
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public void cacheInterstitial() {
		mInterstitialCached = true;
	}

	public void showInterstitial() {
		Log.i(TAG, mInterstitialCached ? "showInterstitial: cached interstitial shown" : "showInterstitial: none cached");
		mInterstitialCached = false;
	}

	public void onStart(final Activity pActivity) {
	}

	public void onStop(final Activity pActivity) {
	}

	public void onDestroy(final Activity pActivity) {
	}

	/** No interstitial is ever on screen, so back is never consumed. */
	public boolean onBackPressed() {
		return false;
	}
}
