// Stand-in for Google's Mobile Ads (com.google.android.gms.ads): the listener of an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
