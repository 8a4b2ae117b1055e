// Stand-in for StartApp's com.startapp.android.publish.model.GetAdRequest (not served): a plain
// request that is never sent.
package com.startapp.android.publish.model;

import android.content.Context;

public class GetAdRequest {
	public void fillApplicationDetails(Context context, AdPreferences preferences) {
	}

	public void fillAdPreferences(Context context, AdPreferences preferences,
			AdPreferences.Placement placement, boolean flag) {
	}
}
