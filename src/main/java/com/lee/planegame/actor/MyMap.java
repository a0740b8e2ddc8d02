/*
 * Draws a scrolling background made of three stacked 800-pixel tiles that move down and recycle to
 * the top, plus cloud and fleet sprites spawned on a timer. The constructor maps the level id to a
 * ground atlas through mapGround and queues that atlas and frame.pack. init() must run after
 * loading to fetch them and set the tile positions. act and draw do nothing before that.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame_hd_YD.MyGdxGame;

public class MyMap extends Actor {

	private static TextureAtlas atlas;
	public static TextureAtlas atlas_frame;
	/**
	 * Pixels per act call, not scaled by delta.
	 */
	private float moveSpeed = 1.5f;
	private boolean isLoadOver = false;
	private TextureRegion[] map;
	/**
	 * One row per tile: [0] is its y and [1] its index into map; rows are kept in bottom-to-top
	 * order.
	 */
	private float mapY[][];
	private Array<Frame> frame;
	private int time = 0;
	/**
	 * Indexed by mapID (0 to 34) and picks which mapN.pack atlas is used.
	 */
	private int[] mapGround = new int[] { 1, 0, 3, 1, 2, 0, 2, 0, 1, 0, 3, 1, 0,
			2, 3, 1, 3, 1, 0, 0, 3, 2, 0, 2, 3, 3, 2, 1, 3, 0, 1, 2, 0, 3, 1 };

	private int mapID = 0;
	public MyMap(int MM_ID) {

		mapID = MM_ID;

		// Map 100 uses entry 3, which is ground 1.
		if (mapID == 100) {
			mapID = 3;
		}

		load();
	}

	@Override
	public void act(float delta) {
		if (isLoadOver) {
			for (int i = 0; i < mapY.length; i++) {
				mapY[i][0] -= moveSpeed;
			}

			// 最下面的一张移出屏幕后放到最上面
			if (mapY[0][0] < -map[0].getRegionHeight()) {

				float[] tempY = mapY[0];
				for (int i = 0; i < 3; i++) {
					if (i + 1 < 3)
						mapY[i] = mapY[i + 1];
				}
				mapY[2] = tempY;
				// mapY[1] is now the previous top tile, so the recycled tile sits 800 above it.
				mapY[2][0] = mapY[1][0] + 800;
			}

			updataFrame(delta);
			super.act(delta);
		}
	}

	private void addFrame(int ID) {
		Frame f = null;

		// All kinds start at y 800 and move 1600 down over a random number of seconds; case 0 is
		// fixed at x 0, and cases 1 and 3 are the same.
		switch (ID) {
		case 0:
			f = new Frame(atlas_frame.createSprites("cloud0"));
			f.setY(800);
			f.setX(0);
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(
					13.333333f, 18.333334f)));
			break;
		case 1:
			f = new Frame(atlas_frame.createSprites("cloud1"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(
					10.000000f, 16.666666f)));
			break;
		case 2:
			f = new Frame(atlas_frame.createSprites("fleet"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(
					10.000000f, 16.666666f)));
			break;
		case 3:
			f = new Frame(atlas_frame.createSprites("cloud1"));
			f.setY(800);
			f.setX(MathUtils.random(10, 470));
			f.addAction(Actions.moveBy(0, -1600, MathUtils.random(
					10.000000f, 16.666666f)));
			break;

		}
		frame.add(f);
	}

	private void drawFrame(Batch batch, float parentAlpha) {
		for (int i = 0; i < frame.size; i++) {
			frame.get(i).draw(batch, parentAlpha);
		}
	}

	private void updataFrame(float delta) {
		// True at time 0 and on every 400th call after, so a sprite appears on the first frame.
		if (time++ % 400 == 0) {
			addFrame(MathUtils.random(3));
		}
		for (int i = 0; i < frame.size; i++) {
			frame.get(i).act(delta);
		}

		for (int i = 0; i < frame.size; i++) {
			// A sprite is removed only once its isVisible field is false; i-- keeps the next one
			// from being skipped.
			if (!frame.get(i).isVisible) {
				frame.removeIndex(i);
				i--;
			}
		}
	}

	public void load() {
		isLoadOver = false;
		MyGdxGame.MAManager.aManager.load("map/map" + mapGround[mapID]
				+ ".pack", TextureAtlas.class);

		MyGdxGame.MAManager.aManager.load("map/frame.pack",
				TextureAtlas.class);

	}

	public void init() {

		atlas = MyGdxGame.MAManager.aManager.get(
				"map/map" + mapGround[mapID]  + ".pack",
				TextureAtlas.class);

		atlas_frame = MyGdxGame.MAManager.aManager.get("map/frame.pack",
				TextureAtlas.class);

		// Tiles are built only on the first init; later calls keep the scroll positions and only
		// reset the sprites.
		if (map == null) {
			map = new TextureRegion[3];
			for (int i = 0; i < 3; i++) {

				map[i] = new TextureRegion(atlas.findRegions(
						"map" + mapGround[mapID]).get(i));
			}

			mapY = new float[3][2];
			for (int i = 0; i < 3; i++) {

				mapY[i][0] = i * 800; // Y
				mapY[i][1] = i; // 地图索引
			}

		}

		frame = new Array<Frame>();

		isLoadOver = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isLoadOver) {

			for (int i = 0; i < mapY.length; i++) {
				batch.draw(map[(int) mapY[i][1]], 0, mapY[i][0]);
			}

			drawFrame(batch, parentAlpha);

		}
	}
}
