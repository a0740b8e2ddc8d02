/*
 * Lazily created singleton that wraps JoyAd for point ads and JoyBannerAd for the banner, bound to
 * the Activity passed on the first GetInstance. Banner showing is posted to the UI thread.
 * DestroyAd releases both and clears the static instance, so the next GetInstance builds a new
 * one. haveSupportAd and getSwitchTime create a JoyAd if none exists.
 */
package com.google;

import android.app.Activity;

import com.freeworld.unions.JoyAd;
import com.freeworld.unions.JoyBannerAd;
import com.freeworld.unions.JoyBannerAdPosition;

public class AdunionIns {
	/** 静态实例 */
	private static AdunionIns mInstanceAdunion = null;
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mInitBanner = false;
	/**
	 * 私有化构造
	 */
	private AdunionIns(Activity act) {
		// mIsAdInit starts false on every new object, so this block always runs in the
		// constructor.
		if (!mIsAdInit) {
			mIsAdInit = true;
			if (mAd == null) {
				mAd = new JoyAd();
			}
			mAdAct = act;
			mAd.initAd(mAdAct);
			// 初始化banner广告
			if (mBanner == null) {
				mBanner = new JoyBannerAd();
			}
		}
	}

	/** 获取当前的类的静态实例，用于外部调用 */
	static public AdunionIns GetInstance(Activity act) {
		// While an instance exists, the act passed to later calls is ignored.
		if (mInstanceAdunion == null) {
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}
	public void InitAds() {
		
	}

	public void ShowBannerAd(JoyBannerAdPosition pos) {
		// A changed position sets mInitBanner, so the banner is rebuilt at the new position on the
		// UI thread.
		if(!mShowPosition.equals(pos)){
			this.mInitBanner = true;
		}
		mShowPosition = pos;
		// Requires mAdAct, which DestroyAd sets to null.
		mAdAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// DestroyAd may have run since this was posted.
				if (mBanner == null)
					return;
				// The banner is initialized on the first show or after a position change; showing
				// twice at POS_LEFT_TOP initializes it once.
				if (!mIsBannerInited || mInitBanner) {
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mIsBannerInited = true;
					mInitBanner = false;
				}
				if (mBanner != null && mInstanceAdunion != null) {
					mBanner.showBannerAd();
				}
			}
		});
	}


	public void CloseBannerAd() {
		if (mBanner != null && mInstanceAdunion != null) {
			mBanner.closeBannerAd();
		}
	}

	public void ShowAds(String adpoint) {
		if (mInstanceAdunion != null && mAd != null) {
			mAd.showAd(adpoint);
		}
	}

	public void ResumeAd() {
		if (mInstanceAdunion != null && mAd != null) {
			mAd.resumeAd(mAdAct);
		}
	}

	public void DestroyAd() {
		if (mInstanceAdunion != null && mAd != null) {
			mAd.destroyAd();
		}
		if (mInstanceAdunion != null && mBanner != null) {
			mBanner.destroyBannerAd();
		}
		// With the static reference cleared, the guarded calls on this object are skipped and
		// GetInstance constructs a fresh instance.
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd = null;
		mIsAdInit = false;
	}

	public boolean haveSupportAd() {
		if (mAd == null) {
			mAd = new JoyAd();
		}
		return mAd.haveSupportAd();
	}

	public int getSwitchTime() {
		if (mAd == null) {
			mAd = new JoyAd();
		}
		return mAd.getSwitchTime();
	}

	/**
	 * Only "gaincoin" queries JoyAd; any other type, or a missing JoyAd, yields 0.
	 */
	public int getProps(String type) {
		if (type.equals("gaincoin")) {
			if (mAd != null) {
				return mAd.getProps();
			}
		}
		return 0;
	}
}
