// Stand-in for AdMob's com.google.ads.AdSize (not served).
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
