/*
 * Shows a back button and one image centred on a 480 by 800 screen. init must run first: loadIcon
 * builds the button and loads the image, and loadData places the button and links it to the menu
 * through MenuManage.manage.openInter(). addStageAndInput then puts this screen's actors and input
 * in place of the previous ones.
 */
package com.fenvilia.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.music.MyMusic;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class Bout extends Actor
{

	ImageButton ImButtonFH;
	private int moveY;
	private Texture tx;

	public void init(Stage stage, InputMultiplexer multiplexer)
	{
		loadIcon();
		loadData();
		addStageAndInput(stage, multiplexer);

	}

	public void loadIcon()
	{
		ImButtonFH = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		// The image is loaded once and kept for later openings.
		if (tx == null)
			tx = new Texture(Gdx.files.internal("about.png"));
		// moveY starts one image height below zero; act adds 2 to it each frame and resets it here
		// once it passes 800.
		moveY = -tx.getHeight();
	}

	public void loadData()
	{

		ImButtonFH.setPosition(371, 725);
		ImButtonFH.addListener(new InputListener()
		{
			@ Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
									 int button)
			{
				System.out.println("按下返回");
				MenuManage.manage.openInter();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(e, x, y, pointer, button);
			}
		});
		// The button starts at y 725 and slides down 81 to y 644 over half a second.
		ImButtonFH.addAction(Actions.moveBy(0, -81, 0.5f));
	}

	public void addStageAndInput(Stage stage, InputMultiplexer multiplexer)
	{
		// Clearing the stage and the multiplexer drops the previous screen's actors and input
		// processors, so only this stage gets input.
		stage.clear();
		stage.addActor(ImButtonFH);
		stage.addActor(this);
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);

	}


	@ Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);
		// Integer division centres the image: a 400-pixel-wide image lands at x (480 - 400) / 2 =
		// 40.
		batch.draw(tx, (480 - tx.getWidth()) / 2,
				   (800 - tx.getHeight()) / 2
				  );

	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		moveY += 2;
		if (moveY > 800)
		{
			moveY = -tx.getHeight();
		}
	}

}
