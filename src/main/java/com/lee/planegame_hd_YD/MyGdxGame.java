/*
 * Serves as the libGDX Game root. It records the Android activity and sets up ads on construction,
 * then in create() publishes itself and the asset manager through statics before showing the logo
 * screen. setScreen(int) records the requested state and lazily creates one cached Screen per
 * state, reusing it on later requests. Each frame, render draws the current screen and then the
 * shared stage_message overlay on top of it.
 */
package com.lee.planegame_hd_YD;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import RMS.MyRms;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.freeworld.unions.JoyBannerAdPosition;
import com.google.AdunionIns;
import com.lee.planegame.AssetManager.MyAssetManager;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.loading.Loading;
import com.lee.planegame.logo.Logo;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.fenvilia.cg.MyCG;
import com.fenvilia.menu.MenuManage;
import com.fenvilia.restmenu.RestManege;
import com.fenvilia.tool.Tooltip;
import com.sms.sms;

public class MyGdxGame extends Game implements ApplicationListener {

	/**
	 * Set in create(), so static access through MGG is only valid after create() has run.
	 */
	public static MyGdxGame MGG;// 获取自身
	public static Activity activity;

	public static Stage stage_message;
	public Loading loading;

	/**
	 * Stays -1 until the first setScreen(int) call; afterwards it holds the last requested state,
	 * including values the switch does not handle.
	 */
	public static int GAME_state = -1;
	public static final int GAME_LOADING = 100;
	public static final int GAME_LOGO = 0;// 公司logo
	public static final int GAME_MENU = 1;// 菜单
	public static final int GAME_GAME = 2;// 游戏
	public static final int GAME_RestM = 3;// 游戏休息菜单
	public static final int GAME_CG = 4;// CG动画

	public Logo logo;// logo画面
	public GamePlay gameplay;// 游戏游玩
	public MenuManage menu;// 菜单
	public RestManege rManege;// 游戏休息菜单
	public MyCG cg;// CG动画

	public static MyAssetManager MAManager;// 全局资源加载器

	public static boolean startMusic;// 开始播放游戏音乐
	public sms sms;

	public MyGdxGame(Activity activity) {
		this.activity = activity;
		AdunionIns.GetInstance(activity).InitAds();
		sms = new sms();
	}

	@Override
	public void create() {
		// 显示横幅广告
		AdunionIns.GetInstance(activity).ShowBannerAd(
				JoyBannerAdPosition.POS_MID_TOP);

		// 显示广告
		AdunionIns.GetInstance(activity).ShowAds("gamestart");

		MGG = this;

		MAManager = new MyAssetManager();

		// MGG and MAManager are assigned before this call, so the screen built here can already
		// reach them through the statics.
		setScreen(GAME_LOGO);// 进入LOGO主界面

		// 加入一层提示层
		Tooltip.tooltip = new Tooltip();
		stage_message = new Stage(new StretchViewport(480, 800));

		// 分辨率设置
		Def.OFFX = Gdx.graphics.getWidth() / 480.0f;
		Def.OFFY = Gdx.graphics.getHeight() / 800.0f;

		Gdx.input.setCatchBackKey(true);

		MyRms.rms.read();

	}

	@Override
	public void dispose() {
		MyMusic.getMusic().removeMusic();

		System.out.println("游戏彻底释放");

		super.dispose();

		// Ends the process right after the screens and music are released.
		System.exit(0);

	}

	@Override
	public void pause() {

		super.pause();
	}

	/**
	 * 显示游戏界面的接口
	 */
	public void setScreen(int state) {
		GAME_state = state;

		// An unknown state falls to default: GAME_state is still overwritten, but the current
		// screen stays.
		switch (GAME_state) {
		case GAME_LOADING:
			if (loading == null) {
				loading = new Loading();
			}
			this.setScreen(loading);
			break;
		case GAME_LOGO:
			if (logo == null) {
				logo = new Logo();
			}
			this.setScreen(logo);
			break;
		case GAME_MENU:
			if (menu == null) {
				menu = new MenuManage();
			}
			this.setScreen(menu);
			break;
		case GAME_GAME:
			if (gameplay == null) {
				gameplay = new GamePlay();
			}
			this.setScreen(gameplay);
			break;
		case GAME_RestM:

			if (rManege == null) {
				rManege = new RestManege();
			}
			this.setScreen(rManege);

			break;
		case GAME_CG:
			if (cg == null) {
				cg = new MyCG();
			}
			this.setScreen(cg);
			break;

		default:
			break;
		}
	}

	@Override
	public void render() {
		// 清理屏幕
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);

		/** 渲染底层的画面 **/
		super.render();

		// 渲染屏幕信息的操作和动作
		stage_message.act();
		// Drawn after super.render(), so the overlay stage always appears above whichever screen
		// is active.
		stage_message.draw();

	}

	@Override
	public void resize(int width, int height) {
		// 窗体大小改变时候调用
		super.resize(480, 800);

	}

	@Override
	public void resume() {
		super.resume();
	}

	public void openUrl() {
		AdunionIns.GetInstance(activity).ShowAds("gamedefault");
	}
}
