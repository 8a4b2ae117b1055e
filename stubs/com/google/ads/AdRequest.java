// Stand-in for AdMob's com.google.ads.AdRequest (not served): a plain request, no network.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR
	}
}
