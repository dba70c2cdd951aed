// Stand-in for the AdColony SDK's AdColonyVideoAd: with no ad network, show() only reports the attempt finished.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	private AdColonyAdListener mListener;

	public AdColonyVideoAd(final String pZoneId) {
	}

	public AdColonyVideoAd withListener(final AdColonyAdListener pListener) {
		mListener = pListener;
		return this;
	}

	public void show() {
		if (mListener != null) {
			mListener.onAdColonyAdAttemptFinished(this);
		}
	}
}
