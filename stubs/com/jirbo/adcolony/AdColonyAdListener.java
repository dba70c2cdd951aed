// Stand-in for the AdColony SDK's AdColonyAdListener: told when a video ad starts and when its attempt ends.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyAd pAd);

	void onAdColonyAdStarted(AdColonyAd pAd);
}
