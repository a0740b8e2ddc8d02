package com.lee.planegame.logo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.MyText;

/**
 * Placeholder logo: a word on a plain background for 1.5 seconds, then the loading screen.
 */
public class Logo implements Screen {
	private SpriteBatch batch;
	private float time;

	@Override
	public void show() {
		time = 0;
		MyText.initFont();
		if (batch == null) {
			batch = new SpriteBatch();
			batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 800);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		MyText.drawTextforMiddle(batch, 1f, "LOGO", 0, 420, 480, Color.WHITE, 2f);
		batch.end();
		// The first delta also counts the start-up work, so each frame adds at most 0.1 s.
		time += Math.min(delta, 0.1f);
		if (time >= 1.5f) {
			MyGdxGame.MGG.setScreen(MyGdxGame.GAME_LOADING);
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
}
