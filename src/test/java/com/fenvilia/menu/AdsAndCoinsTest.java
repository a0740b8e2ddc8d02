/*
 * On the main menu, actors 6 and 8 show the "gamedefault" and "gamedetail" ads, and actor 7 is the
 * coin box. With JoyAd.props untouched, the box gives no toast and no coins. With props set to 50
 * it shows "+ 50", adds 50 and saves the new total under the money key.
 */
package com.fenvilia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.freeworld.unions.JoyAd;
import com.lee.planegame.data.GamePlayData;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class AdsAndCoinsTest {
	@Test
	public void moreGamesAndRateShowAdsCoinBoxGrantsOnlyWhatTheSdkPays() {
		Device d = Device.toMenu();
		d.tap(MenuPagesTest.stage().getActors().get(6));
		assertTrue(JoyAd.shown.contains("gamedefault"));
		d.tap(MenuPagesTest.stage().getActors().get(8));
		assertTrue(JoyAd.shown.contains("gamedetail"));

		int money = GamePlayData.getMoney();
		d.tap(MenuPagesTest.stage().getActors().get(7));
		d.frames(10);
		// The SDK paid nothing, so the box must neither toast nor grant coins.
		assertNull(Device.toast());
		assertEquals(money, GamePlayData.getMoney());

		JoyAd.props = 50;
		d.tap(MenuPagesTest.stage().getActors().get(7));
		d.frames(10);
		assertEquals("+ 50", Device.toast());
		assertEquals(money + 50, GamePlayData.getMoney());
		// The grant is written to preferences at once, not only kept in memory.
		assertEquals(money + 50, RuntimeEnvironment.getApplication()
				.getSharedPreferences("plane800", 0).getInt("金币", -1));
	}
}
