// Stand-in for Google's ads SDK (an ad service, not served here): a full-screen ad with no ad
// server behind it. Each load is answered at once with a blank ad, and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	AdListener listener;
	boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
