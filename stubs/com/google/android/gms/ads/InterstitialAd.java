// Stand-in for Google's Mobile Ads (com.google.android.gms.ads): the full-screen ad. No network:
// loadAd marks it loaded; show() uses it up and closes it at once, as if it had been shown and
// closed, so the listener's onAdClosed runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener adListener;
	private boolean bLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		bLoaded = true;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return bLoaded;
	}

	public void show() {
		if (!bLoaded)
			return;
		bLoaded = false;
		Log.i("Ads", "interstitial shown");
		if (adListener != null)
			adListener.onAdClosed();
	}
}
