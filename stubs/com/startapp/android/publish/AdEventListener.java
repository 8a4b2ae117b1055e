// Stand-in for StartApp's com.startapp.android.publish.AdEventListener (not served).
package com.startapp.android.publish;

public interface AdEventListener {
	void onFailedToReceiveAd(Ad ad);
}
