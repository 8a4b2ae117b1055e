// Stand-in for AdMob's com.google.ads.AdListener (not served): its five callbacks.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
