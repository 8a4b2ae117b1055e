// Stand-in for StartApp's com.startapp.android.publish.model.AdPreferences (not served).
package com.startapp.android.publish.model;

public class AdPreferences {
	public enum Placement {
		INAPP_BANNER, INAPP_FULL_SCREEN
	}
}
