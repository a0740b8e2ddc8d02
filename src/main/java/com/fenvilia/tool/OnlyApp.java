/*
 * Holds shared static textures, buttons and actor managers for the game's screens. loadPack queues
 * six atlases and creates the bullet, missile and particle managers. updata, called repeatedly,
 * polls the asset manager and, once loading finishes, runs loadIcon to read regions and init the
 * bullet and missile managers. Any field other than the three managers is usable only after that.
 * addMusiclis puts a sound toggle on a stage that swaps between two buttons and flips
 * MyMusic.isOpen.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.actor.BulletManager;
import com.lee.planegame.actor.MyParticle;
import com.lee.planegame.actor.NewMissile_manager;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;

public class OnlyApp {
	public static TextureRegion textFH;

	public static NewMissile_manager nMissile_manager;
	public static BulletManager bullet;
	public static MyParticle mParticle;
	public static TextureRegion[] Numb;
	public static TextureRegion[] BlueNumb;

	public static Image MyMoneyDK;
	public static TextureRegion myTip;
	public static TextureRegion MyDK;
	public static ImageButton myMusicOn, myMusicOFF;
	public static TextureRegion myOK, myNo;

	public static TextureRegion tx_MoreGame;
	public static TextureRegion tx_Rate;
	public static TextureRegion tx_SMS_BOX;

	public static void loadPack() {
		MyGdxGame.MAManager.aManager.load("app/public.pack",
				TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("restmenu/menu.pack",
				TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("gameui/gameui.pack",
				TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("cg/mycg.pack", TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("sms/buysms.pack",
				TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("sms/sms.pack", TextureAtlas.class);

		// The managers are created at queue time, so they already exist when loadIcon calls init
		// on them.
		bullet = new BulletManager();
		nMissile_manager = new NewMissile_manager();
		mParticle = new MyParticle();

	}

	public static void ClearMenu() {

	}

	private static void loadIcon() {

		// Private and called only from updata after update returns true, so the atlases are loaded
		// by then.
		TextureAtlas atlas = MyGdxGame.MAManager.aManager.get("app/public.pack",
				TextureAtlas.class);
		textFH = new TextureRegion(atlas.findRegion("fanhui"));

		Numb = new TextureRegion[10];
		for (int i = 0; i < Numb.length; i++) {
			// Regions n0 to n9 fill indexes 0 to 9, so Numb[d] is the region for digit d, the
			// indexing OnlyTools' number drawers use.
			Numb[i] = new TextureRegion(atlas.findRegion("n" + i));
		}
		BlueNumb = new TextureRegion[12];
		for (int i = 0; i < BlueNumb.length; i++) {
			// Twelve regions, b0 to b11, are read.
			BlueNumb[i] = new TextureRegion(atlas.findRegion("b" + i));
		}
		MyMoneyDK = OnlyTools.setForImage(new TextureRegion(atlas
				.findRegion("money")));

		myTip = new TextureRegion(atlas.findRegion("tishi"));
		MyDK = new TextureRegion(atlas.findRegion("anse"));

		myMusicOFF = new ImageButton(OnlyTools.ForDrawable(atlas
				.findRegion("shengyin2")));
		myMusicOn = new ImageButton(OnlyTools.ForDrawable(atlas
				.findRegion("shengyin1")));

		myOK = new TextureRegion(atlas.findRegion("ok"));
		myNo = new TextureRegion(atlas.findRegion("no"));

		bullet.init();
		nMissile_manager.init();

		TextureAtlas sms = MyGdxGame.MAManager.aManager.get("sms/sms.pack",
				TextureAtlas.class);
		// Atlas regions are stored as returned, without being wrapped in new TextureRegions as the
		// regions above are.
		tx_MoreGame = sms.findRegion("mgame");
		tx_Rate = sms.findRegion("rate");
		tx_SMS_BOX = sms.findRegion("box");

	}

	public static void addMusiclis(final Stage stage, final float dx,
			final float dy) {
		// The buttons are static and shared, so old listeners are cleared to keep repeated calls
		// from stacking handlers. The new listeners capture this call's stage, dx and dy.
		myMusicOn.getListeners().clear();
		myMusicOFF.getListeners().clear();
		myMusicOn.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("点击开启音乐 到关闭");
				myMusicOn.remove();
				stage.getRoot().removeActor(myMusicOn);
				MyMusic.isOpen = false;
				// The opposite button is added at the same dx and dy.
				addMusicB(stage, dx, dy);

				// InputListener's default touchDown returns false.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		myMusicOFF.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("关闭音乐 到开启");
				myMusicOFF.remove();
				MyMusic.isOpen = true;
				stage.getRoot().removeActor(myMusicOFF);
				addMusicB(stage, dx, dy);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addMusicB(stage, dx, dy);
	}

	/**
	 * MyMusic.isOpen decides which button is shown. The on branch calls setPlayMusic(true) each
	 * time, while the off branch stops music only if it is playing.
	 */
	private static void addMusicB(final Stage stage, final float dx,
			final float dy) {
		if (MyMusic.isOpen) {
			myMusicOn.setPosition(dx, dy);
			stage.addActor(myMusicOn);
			System.out
					.println("添加关" + myMusicOn.getX() + myMusicOn.getY());
			MyMusic.getMusic().setPlayMusic(true);
			System.out.println("设置音乐开启  true");
		} else {
			myMusicOFF.setPosition(dx, dy);
			stage.addActor(myMusicOFF);
			if (MyMusic.getMusic().music.isPlaying()) {
				MyMusic.getMusic().setPlayMusic(false);
				System.out.println("设置音乐关闭  false");
			}
			System.out.println("添加开"
					+ myMusicOn.getX() + myMusicOn.getY());
		}

	}

	/**
	 * Must be called each frame until loading finishes. The finish flag makes loadIcon run once
	 * per load, and remove runs only after loadIcon has read the atlases.
	 */
	public static void updata() {
		if (!MyGdxGame.MAManager.getManagerFinish()) {
			if (MyGdxGame.MAManager.aManager.update()) {
				loadIcon();
				MyGdxGame.MAManager.remove();
				MyGdxGame.MAManager.setManagerFinish(true);
				System.out.println("载入完成........");
			}
		}
	}
}
