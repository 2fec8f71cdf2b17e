package util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a screen's banner into its AdView, and a full-screen ad that is shown before the next
 * screen starts.
 */
public class AdBannerHelper {

	Activity activity;
	AdView adView;
	LinearLayout divider;
	InterstitialAd fullScreenAd;
	Intent nextIntent;
	boolean detached = false;

	public AdBannerHelper(Activity activity, AdView adView, LinearLayout divider) {
		this.activity = activity;
		this.adView = adView;
		this.divider = divider;
	}//end of constructor.

	public void loadBanner() {
		this.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The divider shows only above a loaded banner.
				divider.setVisibility(View.VISIBLE);
			}
		});
		this.adView.loadAd(new AdRequest.Builder().build());
	}//end of loadbanner.

	public void pauseBanner() {
		this.adView.pause();
	}//end of pausebanner.

	public void resumeBanner() {
		this.adView.resume();
	}//end of resumebanner.

	public void destroyBanner() {
		this.adView.destroy();
	}//end of destroybanner.

	public void loadFullScreenAd() {
		this.fullScreenAd = new InterstitialAd(this.activity);
		this.fullScreenAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startNext();
			}
		});
		this.fullScreenAd.loadAd(new AdRequest.Builder().build());
	}//end of loadfullscreenad.

	// A full-screen ad is only shown from startWithAd, so there is nothing to pause or resume.
	public void pauseFullScreenAd() {
	}//end of pausefullscreenad.

	public void resumeFullScreenAd() {
	}//end of resumefullscreenad.

	public void destroyFullScreenAd() {
		if (this.fullScreenAd != null) {
			this.fullScreenAd.setAdListener(null);
			this.fullScreenAd = null;
		}//end of if.
	}//end of destroyfullscreenad.

	/**
	 * Shows the loaded full-screen ad and starts the intent when it closes, or starts it at once
	 * when none is loaded. This activity finishes either way.
	 */
	public void startWithAd(Intent intent) {
		this.nextIntent = intent;
		if (this.fullScreenAd != null && this.fullScreenAd.isLoaded()) {
			this.fullScreenAd.show();
		} else {
			startNext();
		}//end of else
	}//end of startwithad.

	void startNext() {
		// A callback that comes after the window is gone starts nothing.
		if (this.detached || this.nextIntent == null) {
			return;
		}//end of if.
		this.activity.startActivity(this.nextIntent);
		this.activity.finish();
	}//end of startnext.

	public void onDetached() {
		this.detached = true;
	}//end of ondetached.
}//end of class.
