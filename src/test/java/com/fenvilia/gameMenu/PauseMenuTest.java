/*
 * Enters level 0 from the menu and lets 40 frames run, then pauses with the first ImageButton on
 * the game UI stage. While paused, the enemy manager's start_time and the plane's x must not
 * change, even under a drag. ImButton[1] resumes, after which both move again. A second pause
 * followed by ImButton[2] returns to the main menu.
 */
package com.fenvilia.gameMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.menu.MenuJM;
import com.fenvilia.menu.MenuManage;
import com.freeworld.unions.JoyAd;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** The pause menu stops play, resumes it, and leaves the level for the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	@Test
	public void pauseResumesAndLeaves() {
		// Writes Play.saved's preferences before launch, so the start reads them.
		Play.saved().commit();
		Device d = Device.toMenu();
		Play.enterLevel(d, 0);
		d.frames(40);

		// Paused: the spawn clock and the plane stand still.
		d.tap(Device.find(GamePlay.gui.getStage(), ImageButton.class));
		assertTrue(GameUi.isGameui);
		assertTrue(JoyAd.shown.contains("gamepause"));
		GameMenu menu = GamePlay.gui.gMenu;
		float wait = GamePlay.mEnemy_manager.start_time, x = GamePlay.mActor.getDrawX();
		// A 140 px leftward drag that a paused game must ignore.
		d.drag(240, 600, 100, 600, 5);
		d.frames(40);
		assertEquals(wait, GamePlay.mEnemy_manager.start_time, 0);
		assertEquals(x, GamePlay.mActor.getDrawX(), 0);

		// Resume.
		d.tap(menu.ImButton[1]);
		assertFalse(GameUi.isGameui);
		assertNull(menu.getStage());
		d.frames(10);
		assertTrue(GamePlay.mEnemy_manager.start_time > wait);
		d.drag(240, 600, 100, 600, 5);
		// After resuming, the same drag from x 240 to 100 moves the plane 140 px left, within 1.
		assertEquals(x - 140, GamePlay.mActor.getX(), 1);

		// Back to the main menu.
		d.frames(20);
		d.tap(Device.find(GamePlay.gui.getStage(), ImageButton.class));
		// Gives the pause menu 40 frames to appear before its button is tapped.
		d.frames(40);
		d.tap(menu.ImButton[2]);
		assertEquals(MyGdxGame.GAME_MENU, MyGdxGame.GAME_state);
		d.frames(20);
		assertNotNull(Device.find(MenuManage.manage.stage, MenuJM.class));
	}
}
