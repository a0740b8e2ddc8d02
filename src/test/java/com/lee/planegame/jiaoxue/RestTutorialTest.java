/*
 * Starts with the story marked seen, no tutorial flags and 5000 money, then steps through the
 * hangar tutorial (steps 0-2) and, after a return to the main menu, the repair tutorial (steps
 * 100-103). JiaoXuePlay_OtherStop must be true while a tutorial blocks the screen and false once
 * it has finished. At the end, the two hangar flags are saved false and 游戏内教学 is still true.
 */
package com.lee.planegame.jiaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class RestTutorialTest {
	@Test
	public void hangarAndRepairTutorialsStepWithNextAndBlockTheScreen() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
		prefs.edit().putBoolean("CG", false).putInt("金币", 5000).commit();
		Device d = Device.toMenu();
		d.tap(330, 650);
		d.frames(70);
		assertEquals(0, JiaoXue.JiaoXue_Step);
		assertTrue(JiaoXue.JiaoXuePlay_OtherStop);
		// A tap at 425,125 while the tutorial blocks the screen must not leave the hangar.
		d.tap(425, 125);
		assertEquals(MyGdxGame.GAME_RestM, Device.state());
		d.tap(100, 520);
		assertEquals(1, JiaoXue.JiaoXue_Step);
		d.tap(100, 520);
		assertEquals(2, JiaoXue.JiaoXue_Step);
		assertFalse(JiaoXue.JiaoXuePlay_OtherStop);
		assertFalse(JiaoXue.isFirst_XiuXi);

		d.tap(425, 125);
		assertEquals(MyGdxGame.GAME_MENU, Device.state());
		d.frames(30);
		d.tap(330, 650);
		d.frames(70);
		assertFalse(JiaoXue.JiaoXuePlay_OtherStop);
		d.tap(74, 590);
		d.frames(45);
		assertEquals(100, JiaoXue.JiaoXue_Step);
		d.tap(190, 527);
		// The tap at 190,527 during step 100 must leave plane 0's first level at 0.
		assertEquals(0, GamePlayData.plane_Lv[0][0]);
		for (int step = 101; step <= 103; step++) {
			d.tap(100, 520);
			assertEquals(step, JiaoXue.JiaoXue_Step);
		}
		assertFalse(JiaoXue.JiaoXuePlay_OtherStop);
		assertFalse(JiaoXue.isFirst_XiuLi);
		d.tap(425, 125);
		// The flags are checked only after the tap that leaves the hangar.
		assertFalse(prefs.getBoolean("休息教学", true));
		assertFalse(prefs.getBoolean("修理教学", true));
		assertTrue(prefs.getBoolean("游戏内教学", false));
	}
}
