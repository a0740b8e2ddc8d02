/*
 * Saved level 1 is open, while row 4 is locked. From the rest screen, (406, 590) opens the level
 * list. Row 4 shows "Level locked!" and the list stays up. The top row opens the task briefing,
 * and back returns to the list. A scroll check follows. Then the row at y 360 chooses map 1, and
 * OK at (325, 710) starts the game.
 */
package com.fenvilia.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fenvilia.tool.Tooltip;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	@Test
	public void lockedLevelWarnsOpenLevelBriefsAndOkLaunchesIt() {
		RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0).edit()
				.putBoolean("CG", false).putBoolean("休息教学", false).putInt("关卡1", 1).commit();
		Device d = Device.toMenu();
		d.tap(330, 650);
		d.frames(70);
		RestManege rest = MyGdxGame.MGG.rManege;
		d.tap(406, 590);
		assertTrue(rest.stage.getActors().contains(rest.myGK, true));
		d.frames(45);
		// Row 4 near the bottom of the visible band.
		d.tap(235, 680);
		assertSame(rest.stage, Tooltip.tooltip.getStage());
		assertEquals("Level locked!", tip());
		assertTrue(rest.stage.getActors().contains(rest.myGK, true));
		d.tap(235, 225);
		assertTrue(rest.stage.getActors().contains(rest.myTask, true));
		d.frames(25);
		d.tap(425, 125);
		assertTrue(rest.stage.getActors().contains(rest.myGK, true));
		d.frames(45);

		// A slow fling down, after the list was scrolled up, nudges the rows down.
		Image[] rows = (Image[]) Device.field(rest.myGK, "myGK");
		d.drag(240, 600, 240, 300, 10);
		d.frames(20);
		float y = rows[0].getY();
		d.drag(240, 300, 240, 400, 40);
		d.frames(20);
		// Screen y grows downward, so the 100 px drag down lowers the row's stage y by 100. The
		// list adds a further 40, and the assert allows 1 px.
		assertEquals(y - 100 - 40, rows[0].getY(), 1);
		d.tap(425, 125);
		d.frames(70);
		d.tap(406, 590);
		d.frames(45);
		// The row under y 360 is level 1, which sets ChooseMap_ID to 1.
		d.tap(235, 360);
		assertEquals(1, GamePlayData.ChooseMap_ID);
		d.frames(25);
		d.tap(325, 710);
		assertEquals(MyGdxGame.GAME_GAME, Device.state());
		assertEquals(1, GamePlayData.ChooseMap_ID);
	}

	private static String tip() {
		return (String) Device.field(Tooltip.tooltip, "strMessage");
	}
}
