package com.IxneBex.coolgame5;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.AdunionIns;
import com.lee.planegame_hd_YD.MyGdxGame;

/**
 * The launcher: starts the game in libGDX's Android backend and hands the activity's resume and
 * destroy to the ad SDK.
 */
public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new MyGdxGame(this), config);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdunionIns.GetInstance(this).ResumeAd();
	}

	@Override
	protected void onDestroy() {
		AdunionIns.GetInstance(this).DestroyAd();
		super.onDestroy();
	}
}
