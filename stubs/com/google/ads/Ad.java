// Stand-in for AdMob's com.google.ads.Ad (not served): a plain ad, no network.
package com.google.ads;

public interface Ad {
}
