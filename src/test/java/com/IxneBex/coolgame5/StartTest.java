/*
 * Checks that a cold start with saved preferences reaches the main menu. It also checks that
 * money, level state, one plane attribute level and the story flag reach the static game data. The
 * wait is bounded at 1200 by until.
 */
package com.IxneBex.coolgame5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fenvilia.menu.MenuJM;
import com.fenvilia.menu.MenuManage;
import com.fenvilia.restmenu.MyGK;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesMenuWithSavedProgress() {
		// The asserts below tie each key's digits to an index: "关卡1" fills myGK_data[1], and
		// "属性等级23" fills plane_Lv[2][3], plane first and attribute second.
		RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0).edit()
				.putInt("金币", 4321).putInt("关卡1", 1).putInt("属性等级23", 5)
				.putBoolean("CG", false).commit();
		Device d = Device.launch();
		assertTrue(d.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU && MenuManage.manage != null
				&& menuPage() != null, 1200));
		assertEquals(4321, GamePlayData.getMoney());
		assertEquals(1, MyGK.myGK_data[1]);
		// Level 2 has no saved entry, so its slot holds -1.
		assertEquals(-1, MyGK.myGK_data[2]);
		assertEquals(5, GamePlayData.plane_Lv[2][3]);
		assertFalse(GamePlayData.isFirst_CG);
	}

	/**
	 * Returns the first MenuJM among the menu stage's actors, or null when none is there yet.
	 */
	private static MenuJM menuPage() {
		for (Object a : MenuManage.manage.stage.getActors()) if (a instanceof MenuJM) return (MenuJM) a;
		return null;
	}
}
