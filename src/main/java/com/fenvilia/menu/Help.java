/*
 * Shows four help pages side by side, which the user drags sideways, plus a back button that
 * returns to the menu. init must run first: it loads pages bz1 to bz4 from the shared atlas and
 * lays them out 480 apart. It then installs the stage and a GestureDetector on this actor as the
 * only input processors. touchDown, pan and fling share the OFFX field and move all pages
 * together, while draw and act pass through to each page.
 */
package com.fenvilia.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class Help extends Actor implements GestureDetector.GestureListener {

	Image[] imIcon;
	ImageButton ImButtonFH;
	float OFFX;

	public void init(Stage stage, InputMultiplexer multiplexer) {
		loadIcon();
		loadData();
		addStageAndInput(stage, multiplexer);

	}

	public void loadIcon() {

		TextureAtlas atlas = MyGdxGame.MAManager.aManager
				.get("restmenu/menu.pack", TextureAtlas.class);
		ImButtonFH = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		imIcon = new Image[4];
		for (int i = 0; i < imIcon.length; i++) {
			imIcon[i] = OnlyTools.setForImage(new TextureRegion(atlas
					.findRegion("bz" + (i + 1))));
		}
	}

	public void loadData() {

		ImButtonFH.setPosition(371, 725);
		ImButtonFH.addListener(new InputListener() {
			@ Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
					int button) {
				System.out.println("按下返回");
				MenuManage.manage.openInter();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(e, x, y, pointer, button);
			}
		});
		ImButtonFH.addAction(Actions.moveBy(0, -81, 0.5f));
		for (int i = 0; i < imIcon.length; i++) {
			// Page i is centred on x 240 + i * 480, so only page 0 is on screen at first. All
			// pages sit 75 below the vertical centre.
			imIcon[i].setPosition(240 - imIcon[i].getWidth()
					/ 2 + i * 480, 400
					- imIcon[i].getHeight() / 2 - 75);
		}
		System.out.println("0" + imIcon[0].getX());
		System.out.println("3" + imIcon[3].getX());
	}

	public void addStageAndInput(Stage stage, InputMultiplexer multiplexer) {
		stage.clear();
		stage.addActor(ImButtonFH);
		stage.addActor(this);
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(new GestureDetector(this));

		Gdx.input.setInputProcessor(multiplexer);

	}

	@ Override
	public void draw(Batch batch, float parentAlpha) {

		for (int i = 0; i < imIcon.length; i++) {
			imIcon[i].draw(batch, parentAlpha);
		}
	}

	@ Override
	public void act(float delta) {
		super.act(delta);
		for (int i = 0; i < imIcon.length; i++) {
			imIcon[i].act(delta);
		}

	}

	@ Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// OFFX keeps the last touch x for pan.
		OFFX = x;
		return false;
	}

	@ Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@ Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@ Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// Only the ends snap back to x 25. If page 0 is at 60, offx is 35 and all pages move left
		// 35. If page 3 is at -100, offx is -125 and they move right 125. Between the ends nothing
		// moves, so a page can come to rest partly on screen.
		float offx;
		if (imIcon[0].getX() > 25) {
			offx = imIcon[0].getX() - 25;
		} else if (imIcon[3].getX() < 25) {
			offx = imIcon[3].getX() - 25;
		} else {
			offx = 0;
		}
		for (int i = 0; i < imIcon.length; i++) {
			imIcon[i].addAction(Actions.moveBy(-offx, 0, 0.2f));
		}
		return false;
	}

	@ Override
	public boolean pan(float dx, float dy, float deltaX, float deltaY) {

		// OFFX minus the current x: dragging right from 100 to 120 gives -20, and every page moves
		// 20 right. Unlike ChengJ, the position is not scaled and no area is tested.
		float off_x = OFFX - dx;
		for (int i = 0; i < imIcon.length; i++) {
			imIcon[i].setX(imIcon[i].getX() - off_x);

		}
		OFFX = dx;
		return false;
	}

	@ Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@ Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}


	@Override

	public boolean panStop(float x, float y, int pointer, int button) {

		return false;

	}
}
