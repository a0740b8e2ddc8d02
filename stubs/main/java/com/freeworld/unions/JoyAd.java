// Stand-in for the ad SDK's JoyAd (the SDK jar cannot be had): shows no ads, grants nothing.
package com.freeworld.unions;

import android.app.Activity;

public class JoyAd {
	/** Coins the SDK grants; 0 is unpaid. Only a test's own call sets another value. */
	public static int props;

	/** The ad points shown, in order. */
	public static final java.util.List<String> shown = new java.util.ArrayList<String>();

	public void initAd(Activity activity) {
	}

	public void showAd(String point) {
		shown.add(point);
	}

	public void resumeAd(Activity activity) {
	}

	public void destroyAd() {
	}

	public boolean haveSupportAd() {
		return false;
	}

	public int getSwitchTime() {
		return 0;
	}

	public int getProps() {
		int granted = props;
		props = 0;
		return granted;
	}
}
