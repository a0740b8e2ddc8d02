// Stand-in for the ad SDK's banner positions (the SDK jar cannot be had).
package com.freeworld.unions;

public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_MID_TOP
}
