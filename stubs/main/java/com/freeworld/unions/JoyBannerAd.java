// Stand-in for the ad SDK's banner (the SDK jar cannot be had): remembers only where it would show.
package com.freeworld.unions;

import android.app.Activity;

public class JoyBannerAd {
	public static JoyBannerAdPosition position;
	public static boolean showing;

	public void initBannerAd(Activity activity, JoyBannerAdPosition pos) {
		position = pos;
	}

	public void showBannerAd() {
		showing = true;
	}

	public void closeBannerAd() {
		showing = false;
	}

	public void destroyBannerAd() {
		showing = false;
	}
}
