/*
 * Runs a menu screen on three 480x800 stretch-viewport stages: stage2 holds the background, stage
 * holds the current window, and stage_JX holds the shared tutorial actor. show() rebuilds all
 * three, builds pdata from the chosen plane's rows in GamePlayData, and opens the menu window.
 * Each open method clears the shared multiplexer and stage before passing both to that window's
 * init. render draws only after show finishes, and it polls the asset manager until it reports
 * finished, calling uiPlane.init at that moment. The static rManege and multiplexer expose the
 * current screen and its input chain.
 */
package com.fenvilia.restmenu;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lee.planegame.actor.PlaneData;
import com.lee.planegame.actor.Ui_Plane;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class RestManege implements Screen, InputProcessor {
	/**
	 * Reassigned to this instance on each show().
	 */
	public static RestManege rManege;
	/**
	 * Recreated on each show(). Every open method clears it before its window adds processors.
	 */
	public static InputMultiplexer multiplexer;

	public Stage stage;
	private Stage stage2, stage_JX;
	public MenuInter mInter;
	public MyTask myTask;
	public Repair repair;
	public Ui_Plane uiPlane;
	public MyGK myGK;

	SpriteBatch batch;
	/**
	 * Rebuilt by show() and setNewUpData_UIPlane from the row for GamePlayData.ChoosePlane_ID.
	 */
	public static PlaneData pdata;
	Image imBJ;
	/**
	 * render draws nothing while this is false. It is cleared at the start of show() and set only
	 * at its end.
	 */
	private boolean isLoadOver = false;

	@Override
	public void show() {
		isLoadOver = false;
		// The stages and batch of the previous showing are released before new ones are made.
		if (stage != null) {
			// Checking stage alone covers all four, because the batch and the three stages are
			// always created together below.
			batch.dispose();
			stage.dispose();
			stage2.dispose();
			stage_JX.dispose();
		}
		batch = new SpriteBatch();
		rManege = this;
		// The fixed 480x800 virtual size is stretched to the screen, so the aspect ratio is not
		// kept.
		stage = new Stage(new StretchViewport(480, 800));
		stage2 = new Stage(new StretchViewport(480, 800));
		stage_JX = new Stage(new StretchViewport(480, 800));
		multiplexer = new InputMultiplexer();

		// The atlas must already be loaded in the asset manager, which throws on get otherwise.
		TextureAtlas m = MyGdxGame.MAManager.aManager.get(
				"restmenu/menu.pack", TextureAtlas.class);
		imBJ = OnlyTools.setForImage(new TextureRegion(m.findRegion("beiji")));
		// Filling the root makes the background cover the whole 480x800 view.
		imBJ.setFillParent(true);
		stage2.addActor(imBJ);

		// The tutorial actor is created once and shared statically. dispose then init resets it on
		// every show.
		if (GamePlay.jx == null) {
			GamePlay.jx = new JiaoXue();

		}
		GamePlay.jx.dispose();
		GamePlay.jx.init();


		// Columns 0 to 5 of the level row go to the constructor, and the same columns of the loss
		// row go to setPlaneData. Each row therefore needs at least six entries.
		pdata = new PlaneData(GamePlayData.ChoosePlane_ID,
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][0],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][1],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][2],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][3],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][4],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][5]);
		pdata.setPlaneData(
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][0],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][1],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][2],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][3],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][4],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][5]);

		openInter();
		MyMusic.getMusic().PlayMusicForID(6);

		isLoadOver = true;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The color set after the clear applies from the next frame's clear.
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		if (isLoadOver) {
			// Polled each frame while the flag is false. update returns true once the queue is
			// empty, and setting the flag then makes uiPlane.init run once per load.
			if (!MyGdxGame.MAManager.getManagerFinish()) {
				if (MyGdxGame.MAManager.aManager.update()) {
					MyGdxGame.MAManager.setManagerFinish(true);
					uiPlane.init();
					System.out.println("mPlane 载入完毕");
					MyGdxGame.MAManager.remove();
				}
			}

			// Drawing in this order puts the tutorial above the window and the window above the
			// background.
			stage2.act(delta);
			stage2.draw();
			stage.act(delta);
			stage.draw();
			stage_JX.act(delta);
			stage_JX.draw();

		}

	}

	/**
	 * stage_JX is added after init, so it follows any processors init adds to the multiplexer.
	 */
	public void openInter() {
		if (mInter == null)
			mInter = new MenuInter();
		multiplexer.clear();
		stage.clear();
		mInter.init(stage, multiplexer);

		stage_JX.clear();
		multiplexer.addProcessor(stage_JX);
		stage_JX.addActor(GamePlay.jx);
		if (JiaoXue.isFirst_XiuXi) {
			GamePlay.jx.setJiaoXue_Step(0);
		}
	}

	/**
	 * Clearing the finish flag makes render poll the asset manager and call init on the uiPlane
	 * created here once loading completes.
	 */
	public void openRepair(int id) {
		if (repair == null)
			repair = new Repair();
		multiplexer.clear();
		stage.clear();
		repair.init(stage, multiplexer, id);
		MyGdxGame.MAManager.setManagerFinish(false);

		uiPlane = new Ui_Plane(GamePlayData.ChoosePlane_ID);
		// Stage actors draw in the order added, so the shared particle, missile and bullet actors
		// sit beneath the plane.
		stage.addActor(OnlyApp.mParticle);
		stage.addActor(OnlyApp.nMissile_manager);
		stage.addActor(OnlyApp.bullet);
		stage.addActor(uiPlane);

		stage_JX.clear();
		multiplexer.addProcessor(stage_JX);
		stage_JX.addActor(GamePlay.jx);
		if (JiaoXue.isFirst_XiuLi) {
			GamePlay.jx.setJiaoXue_Step(100);

		}

	}

	/**
	 * Unlike openInter and openRepair, this neither refills stage_JX nor adds it to the
	 * multiplexer.
	 */
	public void openGK() {
		if (myGK == null)
			myGK = new MyGK();
		multiplexer.clear();
		stage.clear();

		myGK.init(stage, multiplexer);
	}

	public void openTask(int id) {

		if (myTask == null)
			myTask = new MyTask();
		multiplexer.clear();
		stage.clear();
		myTask.init(stage, multiplexer, id);
		// The map id is recorded after the task window has been initialised with it.
		GamePlayData.ChooseMap_ID = id;
	}

	/**
	 * A direct array read, so an out-of-range ID or Type throws ArrayIndexOutOfBoundsException.
	 */
	public static int getPlane_Lv(int ID, int Type) {
		return GamePlayData.plane_Lv[ID][Type];
	}

	public static int getPlane_SunHao(int ID, int Type) {
		return GamePlayData.plane_loss[ID][Type];
	}

	/**
	 * Repeats the pdata build from show(). It then needs uiPlane to have been set by openRepair.
	 */
	public void setNewUpData_UIPlane() {

		pdata = new PlaneData(GamePlayData.ChoosePlane_ID,
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][0],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][1],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][2],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][3],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][4],
				GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][5]);
		pdata.setPlaneData(
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][0],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][1],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][2],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][3],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][4],
				GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][5]);
		uiPlane.initData_HP_Bullet_Missile();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage2.dispose();
		stage.dispose();
		stage_JX.dispose();
		batch.dispose();

	}

	/**
	 * Every InputProcessor callback here returns false, so no event is consumed by this class.
	 */
	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {

		return false;
	}
}
