// Stand-in for AdMob's com.google.ads.AdView (not served): an empty view that shows nothing and
// reaches no network.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	/** No ad ever loads, so the listener is never called. */
	public void setAdListener(AdListener listener) {
	}
}
