/*
 * Plane 1 starts with 2000 coins. Attribute 0 is already at level 9, so its upgrade reports full
 * and costs nothing. Upgrading attribute 2 from 0 to 1 costs 1940 and restores its loss to 100,
 * and a second upgrade fails at 60 coins. Repairing attribute 1 (loss 70) fails at 60 coins. An ad
 * grant of 1200 then allows a repair costing 630, and repair-all costs 570. Back saves everything,
 * including keys the test never touched.
 */
package com.fenvilia.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.fenvilia.tool.Tooltip;
import com.freeworld.unions.JoyAd;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {
	@Test
	public void repairAndUpgradeChargeTheTablesAndBackSaves() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
		// Keys ending "1j" address plane_Lv[1][j] and plane_loss[1][j], plane first and attribute
		// second, as the saved-key asserts below show.
		prefs.edit().putBoolean("CG", false).putBoolean("休息教学", false).putBoolean("修理教学", false)
				.putInt("金币", 2000).putInt("属性等级10", 9).putInt("属性等级11", 2).putInt("属性损耗11", 70)
				.putInt("属性损耗12", 80).putInt("属性损耗13", 50).putInt("属性损耗14", 90)
				.putInt("成就3", 1).putInt("成就击杀数", 77).commit();
		Device d = Device.toMenu();
		d.tap(330, 650);
		d.frames(70);
		d.tap(182, 730);
		d.tap(74, 590);
		assertTrue(MyGdxGame.MGG.rManege.stage.getActors().contains(MyGdxGame.MGG.rManege.repair, true));
		d.frames(45);
		// These are the live arrays, so the asserts see each change in place.
		int[] lv = GamePlayData.plane_Lv[1], loss = GamePlayData.plane_loss[1];

		d.tap(190, 527);
		assertEquals("Full level!", tip());
		assertEquals(9, lv[0]);
		assertEquals(2000, GamePlayData.getMoney());

		d.tap(190, 597);
		assertEquals("Upgrade successfully!", tip());
		assertEquals(1, lv[2]);
		assertEquals(100, loss[2]);
		// 2000 − 1940 = 60.
		assertEquals(60, GamePlayData.getMoney());
		d.tap(190, 597);
		assertEquals("Not enough coins!", tip());
		assertEquals(1, lv[2]);
		assertEquals(60, GamePlayData.getMoney());

		d.tap(260, 550);
		// With 60 coins the repair does nothing: loss and money are unchanged.
		d.tap(375, 720);
		assertEquals(70, loss[1]);
		assertEquals(60, GamePlayData.getMoney());
		JoyAd.props = 1200;
		// Asks the ad SDK for coins; props of 1200 take money from 60 to 1260.
		d.tap(430, 370);
		assertTrue(d.until(() -> GamePlayData.getMoney() == 1260, 60));
		d.tap(375, 720);
		assertEquals("Repair successfully!", tip());
		assertEquals(100, loss[1]);
		// 1260 − 630 = 630.
		assertEquals(630, GamePlayData.getMoney());
		d.tap(450, 600);
		assertEquals("All are repaired successfully!", tip());
		assertEquals(100, loss[3]);
		assertEquals(100, loss[4]);
		// 630 − 570 = 60, and attributes 3 and 4 are back at 100.
		assertEquals(60, GamePlayData.getMoney());

		d.tap(425, 125);
		assertTrue(MyGdxGame.MGG.rManege.stage.getActors().contains(MyGdxGame.MGG.rManege.mInter, true));
		assertEquals(60, prefs.getInt("金币", -1));
		assertEquals(9, prefs.getInt("属性等级10", -1));
		assertEquals(1, prefs.getInt("属性等级12", -1));
		for (int j = 0; j < 6; j++) assertEquals(100, prefs.getInt("属性损耗1" + j, -1));
		// Level state is saved too: level 0 as 0 and level 1 as -1, though neither was preset.
		assertEquals(0, prefs.getInt("关卡0", -2));
		assertEquals(-1, prefs.getInt("关卡1", -2));
		assertFalse(prefs.getBoolean("CG", true));
		assertEquals(1, prefs.getInt("成就3", 0));
		assertEquals(77, prefs.getInt("成就击杀数", 0));
		assertTrue(prefs.getBoolean("游戏内教学", false));
		assertFalse(prefs.getBoolean("修理教学", true));
	}

	private static String tip() {
		return (String) Device.field(Tooltip.tooltip, "strMessage");
	}
}
