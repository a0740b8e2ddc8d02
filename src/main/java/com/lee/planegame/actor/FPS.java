/*
 * Draws a line of debug text at a fixed point (100, 400) each frame, showing frames per second and
 * the Java and native heap sizes in megabytes, using a bitmap font loaded once when the actor is
 * built.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FPS extends Actor {

	private BitmapFont font;
	String txt;

	public FPS() {
		font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
				Gdx.files.internal("font/bf.png"), false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Heap bytes times 10 are divided by 2^20 in long arithmetic, then by 10f, which keeps one
		// decimal: 15,000,000 bytes gives 143, then 14.3 MB.
		txt = "F:" + Gdx.graphics.getFramesPerSecond() + "--"
				+ "J:" + (Gdx.app.getJavaHeap() * 10 / (1 << 20)) / (float)10 + " MB" + "--"
				+ "N:" + (Gdx.app.getNativeHeap() * 10 / (1 << 20)) / (float)10 + " MB";

		font.draw(batch, txt, 100, 400);
		super.draw(batch, parentAlpha);
	}
}
