/*
 * On a first start, with the story flag unset, the start button at (330, 650) opens the story
 * screen. It also resets the chosen plane to 0 and shows a banner at the top middle. Tapping (425,
 * 775) then starts the game on map 100 and clears the story flag.
 */
package com.fenvilia.cg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.freeworld.unions.JoyBannerAd;
import com.freeworld.unions.JoyBannerAdPosition;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class StoryStartTest {
	@Test
	public void firstStartPlaysStoryThenTutorialLevel() {
		Device d = Device.toMenu();
		// Preset to 3 so that the reset to 0 is visible.
		GamePlayData.ChoosePlane_ID = 3;
		// Cleared first, so the assert proves the story screen showed the banner.
		JoyBannerAd.showing = false;
		d.tap(330, 650);
		assertEquals(MyGdxGame.GAME_CG, Device.state());
		assertEquals(0, GamePlayData.ChoosePlane_ID);
		assertTrue(JoyBannerAd.showing);
		assertEquals(JoyBannerAdPosition.POS_MID_TOP, JoyBannerAd.position);
		d.tap(425, 775);
		assertEquals(MyGdxGame.GAME_GAME, Device.state());
		assertEquals(100, GamePlayData.ChooseMap_ID);
		assertFalse(GamePlayData.isFirst_CG);
	}
}
