/*
 * Loads the shared asset pack once and shows MAManager's progress actor on a stretched 480x800
 * stage. Each frame calls OnlyApp.updata and switches to the menu once MAManager reports it is
 * finished. The stage and the pack flag outlive hide and show, so showing this screen again
 * neither reloads the pack nor builds a second stage.
 */
package com.lee.planegame.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyApp;

/**
 * Start-up loading: shows MAManager's progress until the shared assets are loaded, then the menu.
 */
public class Loading implements Screen {
	private Stage stage;
	private boolean isLoadPack = false;

	@Override
	public void show() {
		if (!isLoadPack) {
			isLoadPack = true;
			OnlyApp.loadPack();
		}
		// MAManager draws with MyText.font.
		MyText.initFont();
		if (stage == null) {
			stage = new Stage(new StretchViewport(480, 800));
		}
		stage.addActor(MyGdxGame.MAManager);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		OnlyApp.updata();
		// The return skips act and draw, so the stage is not drawn on the frame the screen
		// changes.
		if (MyGdxGame.MAManager.getManagerFinish()) {
			MyGdxGame.MGG.setScreen(MyGdxGame.GAME_MENU);
			return;
		}
		stage.act(delta);
		stage.draw();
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
}
