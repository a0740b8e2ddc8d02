/*
 * Menu actor 4 opens the quit prompt and the "gameexit" ad. While the prompt is up, the
 * achievements button does nothing. NO closes it and clears the flag. The back key opens it again,
 * and OK finishes the activity through Gdx.app.exit.
 */
package com.fenvilia.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fenvilia.dialog.DialogManege;
import com.fenvilia.dialog.MyDialog;
import com.freeworld.unions.JoyAd;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class QuitPromptTest {
	@Test
	public void exitButtonAndBackKeyOpenThePromptNoClosesOkQuits() {
		Device d = Device.toMenu();
		d.tap(MenuPagesTest.stage().getActors().get(4));
		assertTrue(DialogManege.isOpenDialog);
		assertTrue(JoyAd.shown.contains("gameexit"));
		// Lets the prompt finish appearing, 70 frames, before any tap.
		d.frames(70);
		// Achievements do not open while the prompt is up.
		d.tap(MenuPagesTest.stage().getActors().get(1));
		assertNull(Device.find(MenuPagesTest.stage(), ChengJ.class));

		d.tap(MyDialog.NO_Button);
		assertFalse(DialogManege.isOpenDialog);
		assertNull(Device.find(MenuPagesTest.stage(), MyDialog.class));

		d.back();
		assertTrue(DialogManege.isOpenDialog);
		assertNotNull(Device.find(MenuPagesTest.stage(), MyDialog.class));
		d.frames(70);
		assertFalse(d.activity.isFinishing());
		d.tap(MyDialog.OK_Button);
		// Runs pending main-looper work so the exit has happened before isFinishing is checked.
		d.idle();
		assertTrue(d.activity.isFinishing());
	}
}
