/*
 * With the story and rest tutorial flags off, start opens the rest screen with plane 0 chosen.
 * Strip buttons are 105 px apart: planes 1 to 3 sit at x 182, 287 and 392. After a 410 px left
 * drag, planes 4 to 7 sit at x 87 to 402. Each tap sets both the chosen plane and
 * RestManege.pdata.ID. (425, 125) returns to the menu.
 */
package com.fenvilia.restmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class HangarTest {
	@Test
	public void laterStartOpensHangarWherePlaneStripChoosesPlanes() {
		RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0).edit()
				.putBoolean("CG", false).putBoolean("休息教学", false)
				.putInt("属性等级50", 9).putInt("属性损耗50", 40).commit();
		Device d = Device.toMenu();
		GamePlayData.ChoosePlane_ID = 3;
		d.tap(330, 650);
		assertEquals(MyGdxGame.GAME_RestM, Device.state());
		assertEquals(0, GamePlayData.ChoosePlane_ID);
		d.frames(70);
		// Plane 0's hp bar width with no saved attribute data.
		assertEquals(21, hpBar());
		for (int i = 1; i <= 3; i++) {
			d.tap(77 + i * 105, 730);
			assertEquals(i, GamePlayData.ChoosePlane_ID);
			assertEquals(i, RestManege.pdata.ID);
		}
		d.drag(450, 730, 40, 730, 20);
		d.frames(20);
		for (int i = 4; i <= 7; i++) {
			d.tap(87 + (i - 4) * 105, 730);
			assertEquals(i, GamePlayData.ChoosePlane_ID);
			assertEquals(i, RestManege.pdata.ID);
			if (i == 5) {
				assertEquals(9, RestManege.pdata.hp_Lv);
				assertEquals(40, RestManege.pdata.MaxHp_loss);
				assertEquals(38, hpBar());
			}
		}
		d.tap(425, 125);
		assertEquals(MyGdxGame.GAME_MENU, Device.state());
	}

	/**
	 * Width of the rest manager's first textLine region, the hp bar.
	 */
	private static int hpBar() {
		return ((TextureRegion[]) Device.field(MyGdxGame.MGG.rManege.mInter, "textLine"))[0].getRegionWidth();
	}
}
