/*
 * The menu starts with music playing. Tapping myMusicOn stops it, clears MyMusic.isOpen and swaps
 * the on button for the off button on the stage. Tapping off plays again through a fresh Music
 * object and swaps the buttons back.
 */
package com.fenvilia.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Music;
import com.fenvilia.tool.OnlyApp;
import com.lee.planegame.music.MyMusic;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {
	@Test
	public void eachTapSwapsTheButtonAndStartsOrStopsTheMusic() {
		Device d = Device.toMenu();
		// Kept so that the second tap can be shown to release this track: its player field becomes
		// null.
		Music first = MyMusic.getMusic().music;
		assertTrue(first.isPlaying());
		d.tap(OnlyApp.myMusicOn);
		assertFalse(MyMusic.isOpen);
		assertFalse(MyMusic.getMusic().music.isPlaying());
		assertNull(OnlyApp.myMusicOn.getStage());
		assertNotNull(OnlyApp.myMusicOFF.getStage());

		d.tap(OnlyApp.myMusicOFF);
		assertTrue(MyMusic.isOpen);
		assertTrue(MyMusic.getMusic().music.isPlaying());
		// The track it replaced is released.
		assertNull(Device.field(first, "player"));
		assertNotNull(OnlyApp.myMusicOn.getStage());
		assertNull(OnlyApp.myMusicOFF.getStage());
	}
}
