/*
 * A pause overlay actor that darkens the whole layout with tiles, slides three atlas buttons in
 * from the right and keeps the shared music toggles under the middle button. init needs a stage:
 * loadIcon builds the buttons, loadData positions them and attaches listeners, then this actor,
 * the music toggles and the buttons are added. The middle button closes the overlay and clears
 * GameUi.isGameui, which GameUi uses to freeze its own updates and taps; the bottom button
 * switches to the menu screen. Button 0 gets no listener here.
 */
package com.fenvilia.gameMenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class GameMenu extends Actor {
	ImageButton ImButton[];

	public void init(Stage stage) {
		setName("快捷菜单");
		loadIcon();
		loadData();
		stage.addActor(this);

		// Initial toggle placement, right-aligned with button 1; act repositions them 100 units
		// lower every frame.
		OnlyApp.addMusiclis(stage,
				(ImButton[1].getRight() - OnlyApp.myMusicOFF.getWidth()),
				ImButton[1].getY() - 80 + 5);

		// Buttons are added after this actor so the stage draws them above the dark tiles.
		for (int i = 0; i < ImButton.length; i++) {
			stage.addActor(ImButton[i]);
		}
	}

	public void loadIcon() {
		TextureAtlas atlas = MyGdxGame.MAManager.aManager
				.get("gameui/gameui.pack", TextureAtlas.class);
		ImButton = new ImageButton[3];
		for (int i = 0; i < ImButton.length; i++) {
			// Regions kuai0, kuai1 and kuai2 map to buttons 0, 1 and 2 by index.
			ImButton[i] = new ImageButton(
					OnlyTools.ForDrawable(atlas.findRegion("kuai" + i)));
		}
	}

	public void loadData() {
		/** button **/
		for (int i = 0; i < ImButton.length; i++) {
			// Starts each button 500 units right of the centred x, stacked 90 apart at y 550, 460
			// and 370; the moveBy at the end of this method slides them back to centre in 0.6
			// seconds.
			ImButton[i].setPosition(
					480 / 2 - ImButton[0].getWidth() / 2 + 500, 550 - i * 90);
		}

		// 返回游戏
		ImButton[1].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("继续游戏");
				Close();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// 返回菜单
		ImButton[2].addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("返回菜单");
				if (JiaoXue.isFirst_JiaoXue) {
					GamePlayData.isFirst_CG=true;
				}
				MyGdxGame.MGG.setScreen(MyGdxGame.GAME_MENU);
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		for (int i = 0; i < ImButton.length; i++) {
			ImButton[i].addAction(Actions.moveBy(-500, 0, 0.6f));
		}
	}

	private void Close() {
		// Clearing this flag lets GameUi resume bar animation and tap handling and lets its pause
		// button open the menu again.
		GameUi.isGameui = false;
		remove();
		for (int i = 0; i < ImButton.length; i++) {
			ImButton[i].remove();
		}
		OnlyApp.myMusicOFF.remove();
		OnlyApp.myMusicOn.remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// 黑色遮夹层
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 6; j++) {
				batch.draw(OnlyApp.MyDK, j * 80 + 0, i * 80 + 0);
			}
		}
	}

	@Override
	public void act(float delta) {
		// Both toggles share one spot, using the off toggle's width, so they track button 1 as it
		// slides in.
		OnlyApp.myMusicOFF.setPosition((ImButton[1].getRight() - OnlyApp.myMusicOFF
				.getWidth()), ImButton[1].getY() - 80 + 5 - 20 * 5);
		OnlyApp.myMusicOn.setPosition((ImButton[1].getRight() - OnlyApp.myMusicOFF
				.getWidth()), ImButton[1].getY() - 80 + 5 - 20 * 5);
	}
}
