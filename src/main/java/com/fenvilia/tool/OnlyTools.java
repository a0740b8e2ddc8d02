/*
 * Holds static drawing helpers. They wrap regions as drawables or Images, outline boxes through a
 * throwaway texture per call, and draw integers as rows of digit regions where imBitmap[d] is
 * digit d. Each number drawer takes its digit spacing from the first region's height.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class OnlyTools {
	/**
	 * A NinePatch built with no split sizes stretches the whole region as one piece.
	 */
	public static NinePatchDrawable ForDrawable(TextureRegion txr) {

		NinePatchDrawable Draw = new NinePatchDrawable();
		Draw.setPatch(new NinePatch(txr));
		return Draw;
	}

	public static Image setForImage(TextureRegion text) {
		return new Image(text);
	}

	public static void DrawBox(Batch batch, float x, float y,
			int width, int height, Color color) {
		// The outline fills a width by height pixmap. The batch is flushed so that the texture can
		// be released at once.
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.drawRectangle(0, 0, width, height);
		Texture pixmaptex = new Texture(pixmap);
		TextureRegion pix = new TextureRegion(pixmaptex, width, height);
		batch.draw(pix, x, y);
		batch.flush();
		pixmaptex.dispose();
		pixmap.dispose();

	}
	/**
	 * numb must be non-negative, because each character is used as an index. With height 20 and
	 * numb 305, offx = 3*20/2 = 30, so the digits start at x-30, x-10 and x+10, centered on x.
	 */
	public static void DrawNumbForMiddleNoBit(Batch batch, float parentAlpha,
			TextureRegion[] imBitmap, int numb, float x, float y){
		String str_num = String.valueOf(numb);
		int numW, offx, width;

		numW = imBitmap[0].getRegionHeight();
		offx = str_num.length() * numW / 2;
		width = numW;
		for (int i = 0; i < str_num.length(); i++) {
			batch.draw(imBitmap[str_num.charAt(i) - '0'], i * width + x
					- offx, y);
		}
		
		
	}

	/**
	 * Works like DrawBox, but in white with the size taken from the Rectangle, cast down to whole
	 * pixels.
	 */
	public static void DrawRect(Batch batch, Rectangle rect) {
		Pixmap pixmap = new Pixmap((int) rect.getWidth(), (int) rect.getHeight(),
				Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.drawRectangle(0, 0, (int) rect.getWidth(), (int) rect.getHeight());
		Texture pixmaptex = new Texture(pixmap);
		TextureRegion pix = new TextureRegion(pixmaptex, (int) rect.getWidth(),
				(int) rect.getHeight());
		batch.draw(pix, rect.getX(), rect.getY());
		batch.flush();
		pixmaptex.dispose();
		pixmap.dispose();
	}

	public static void drawNumForMiddle(Batch batch, float parentAlpha,
			TextureRegion[] imBitmap, TextureRegion text, int numb, float x,
			float y) {
	
			// Math.abs drops the sign, so only the magnitude is drawn.
			String str_num = String.valueOf(Math.abs(numb));
			int numW, offx, width;
			numW = imBitmap[0].getRegionHeight();
			// With region width 16, height 20 and three digits, offx = 48/2 + 20/2 = 34, so the
			// digits sit at x-34, x-14 and x+6.
			offx = (imBitmap[0].getRegionWidth() * (str_num.length())) / 2
					+ (numW) / 2;

			if (text != null)
				batch.draw(text, str_num.length() + x + (numW), y);

			width = numW;

			for (int i = 0; i < str_num.length(); i++) {
				batch.draw(imBitmap[str_num.charAt(i) - '0'], i * width + x
						- offx, y);
			}
		
	}

	public static void drawNumForMiddle_other(Batch batch,
			float parentAlpha, TextureRegion[] imBitmap, TextureRegion text,
			TextureRegion FuHao, int numb, float x, float y) {
	
			String str_num = String.valueOf(Math.abs(numb));
			int numW, offx, width;
			numW = imBitmap[0].getRegionHeight();
			offx = (imBitmap[0].getRegionWidth() * (str_num.length())) / 2
					+ (numW) / 2;

			if (text != null)
				batch.draw(text, str_num.length() + x + (numW), y);

			if (FuHao != null)
				batch.draw(FuHao, x - offx - FuHao.getRegionWidth(), y);
			width = numW;

			for (int i = 0; i < str_num.length(); i++) {
				batch.draw(imBitmap[str_num.charAt(i) - '0'], i * width + x
						- offx, y);
			}
	
	}
}
