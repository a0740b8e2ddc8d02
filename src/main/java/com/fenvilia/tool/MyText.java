/*
 * Draws text with one static BitmapFont read from font/bf.fnt and font/bf.png. The draw helpers,
 * except DrawFPS, load the font when it is null. Each then sets the color and scale on the shared
 * font before drawing, so those settings carry over to later calls. The helpers differ only in
 * alignment, wrapping and the FPS line.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

public class MyText {
	public static BitmapFont font;

	public static void initFont() {
		if (font == null)
			font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
					Gdx.files.internal("font/bf.png"), false);
	}

	/**
	 * parentAlpha is not used, so transparency comes only from the alpha of color.
	 */
	public static void drawTextforLeft(Batch batch, float parentAlpha,
			String string, float x, float y, Color color, float size) {
		if (font == null)
			font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
					Gdx.files.internal("font/bf.png"), false);
		font.setColor(color);
		// The scale multiplies glyph size, and 1f draws at the font's own size.
		font.getData().setScale(size);
		font.draw(batch, string, x, y);
	}

	public static void drawTextforLineMiddle(Batch batch,
			float parentAlpha, String string, float x, float y, float width,
			Color color, float size) {
		if (font == null)
			font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
					Gdx.files.internal("font/bf.png"), false);
		font.setColor(color);
		font.getData().setScale(size);
		// Wrapping breaks the string to fit width and centers each line. drawTextforMiddle below
		// breaks only at newlines.
		font.draw(batch, string, x, y, width, Align.center, true);
	}

	public static void drawTextforLineLeft(Batch batch, float parentAlpha,
			String string, float x, float y, float width, Color color,
			float size) {
		if (font == null)
			font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
					Gdx.files.internal("font/bf.png"), false);
		font.setColor(color);
		font.getData().setScale(size);
		font.draw(batch, string, x, y, width, Align.left, true);
	}

	public static void drawTextforMiddle(Batch batch, float parentAlpha,
			String string, float x, float y, float width, Color color,
			float size) {
		if (font == null)
			font = new BitmapFont(Gdx.files.internal("font/bf.fnt"),
					Gdx.files.internal("font/bf.png"), false);
		font.setColor(color);
		font.getData().setScale(size);
		font.draw(batch, string, x, y, width, Align.center, false);

	}
	/**
	 * Uses MyText.font without loading it, so initFont or another helper must have run first.
	 */
	public static void DrawFPS(Batch batch,float parentAlpha){

		// Heap bytes are times 10, shifted right 20 bits (divided by 1,048,576), then divided by
		// 10f. For example, 52,428,800 bytes gives 524,288,000 >> 20 = 500, shown as 50.0 MB.
		String txt = "F:" + Gdx.graphics.getFramesPerSecond()
				+ "--J:" + (((Gdx.app.getJavaHeap() * 10) >> 20) / 10f) + " MB"
				+ "--N:" + (((Gdx.app.getNativeHeap() * 10) >> 20) / 10f)
				+ " MB";
		MyText.font.setColor(Color.BLACK);
		MyText.font.getData().setScale(1f);

		// The x position steps back from 480 by one space advance per character. A y of 800 places
		// the text at the top of a 480x800 view.
		MyText.font.draw(batch, txt, 480 - (MyText.font.getData().spaceXadvance * txt.length()), 800);
	
	}
}
