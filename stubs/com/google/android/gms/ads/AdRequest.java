// Stand-in for Google's Mobile Ads (com.google.android.gms.ads), which is served only with
// Google's services: a request carries nothing and asks no server.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
