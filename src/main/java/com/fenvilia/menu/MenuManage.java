/*
 * Serves as the menu Screen: show builds two 480x800 stretched stages, a back one holding a single
 * full-screen image and a front one shared by every menu page, then opens the main page and starts
 * music. The open methods create each page lazily once and reuse it, and each page's init receives
 * the same stage and multiplexer. The class also sits in the multiplexer as a fallback input
 * processor, where any key press opens the quit tip.
 */
package com.fenvilia.menu;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.dialog.DialogManege;
import com.fenvilia.tool.OnlyTools;

public class MenuManage  implements Screen,InputProcessor{

	/**
	 * menu and manage both point to the current instance after show; pages reach the screen
	 * through manage.
	 */
	public static MenuManage menu;
	public static InputMultiplexer multiplexer;
	public static MenuManage manage;
	public static boolean isFirstStart=true;
	
	private MenuJM mInter;//主页面
	private ChengJ chengJ; //成就
	private Help help; //帮助
	private Bout bout; //关于
	
	public Stage stage;
	private Stage stage2;
	/**
	 * Keeps render from touching the stages before show has built them and opened the main page.
	 */
	private static boolean isLoadOver=false;
	
	Image imBJ;

	@Override
	public void show() {
		isLoadOver=false;
	
		
		manage=this;
		multiplexer=new InputMultiplexer();
		menu=this;
		
		loadIcon();
		// The 480x800 virtual size is the coordinate space MenuJM's fixed positions assume.
		stage=new Stage(new StretchViewport(480, 800));
		stage2=new Stage(new StretchViewport(480, 800));
		
		TextureAtlas atlas=MyGdxGame.MAManager.aManager.get("restmenu/menu.pack", TextureAtlas.class);
		imBJ=OnlyTools.setForImage(new TextureRegion(atlas.findRegion("zhu12")));
		
		imBJ.setFillParent(true);
		stage2.addActor(imBJ);
		
		if(isFirstStart) {
			isFirstStart=false;
		}
		openInter();
		MyMusic.getMusic().PlayMusicForID(0);
		isLoadOver=true;
	}

	private void loadIcon() {
		
	}

	@Override
	public void render(float delta) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glClearColor(1, 1, 1, 1);
			if(isLoadOver) {
			// The background stage is drawn first so the page stage appears on top of it.
			stage2.act(delta);
			stage2.draw();
			
			stage.act(delta);
			stage.draw();
			}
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
		
	}

	//主页
	public void openInter() {
		// Created once per screen instance; later calls run init again on the same object, which
		// rebuilds its images, layout and slide-in.
		if(mInter==null) {
			mInter=new MenuJM();
		}
		mInter.init(stage, multiplexer);
	}

	public void openCJ() {
		if(chengJ==null) {
			chengJ=new ChengJ();
		}
		chengJ.init(stage, multiplexer);
		
	}
	
	public void openHelp() {
		if(help==null) {
			help=new Help();
		}
		help.init(stage, multiplexer);
	}


	public void openBout() {
		if(bout==null) {
			bout=new Bout();
		}
		bout.init(stage, multiplexer);
	}
	@Override
	public boolean keyDown(int keycode) {
		// Runs for any key the stage leaves unhandled, and returns false so the event is not
		// marked handled.
		DialogManege.openTip(stage, "是否确认要退出?");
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
