/*
 * Main menu actors 1, 2 and 3 open the achievements (ChengJ), help and about (Bout) pages. back
 * returns to the main page after each one. Achievement rows must move under a vertical drag, and
 * help pages must slide under a horizontal drag.
 */
package com.fenvilia.menu;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {
	/**
	 * The menu manager's stage, which the other menu tests share.
	 */
	static Stage stage() {
		return MenuManage.manage.stage;
	}


	/** Taps the page's back button once it has slid down, and expects the main page. */
	static void back(Device d) {
		// Waits 40 frames so the page can slide down before back is tapped, and 40 more so the
		// main page settles before the next tap.
		d.frames(40);
		d.tap(stage().getActors().get(0));
		assertNotNull(Device.find(stage(), MenuJM.class));
		d.frames(40);
	}

	@Test
	public void achievementsHelpAndAboutOpenScrollAndGoBack() {
		Device d = Device.toMenu();
		// The page's backgrounds and rings are drawn first, under its buttons.
		assertTrue(stage().getActors().first() instanceof MenuJM);
		d.tap(stage().getActors().get(1));
		ChengJ cj = Device.find(stage(), ChengJ.class);
		assertNotNull(cj);
		d.frames(40);
		Image[] rows = (Image[]) Device.field(cj, "myGK");
		float y = rows[0].getY();
		d.drag(240, 500, 240, 300, 10);
		// A 200 px upward drag must move the first row by more than half a pixel.
		assertNotEquals(y, rows[0].getY(), 0.5f);
		back(d);

		d.tap(stage().getActors().get(2));
		Help help = Device.find(stage(), Help.class);
		assertNotNull(help);
		Image[] pages = (Image[]) Device.field(help, "imIcon");
		d.drag(400, 400, 100, 400, 10);
		d.frames(20);
		// After a 300 px leftward drag, page 0 has left the screen and page 1 has come into the
		// 480-wide view.
		assertTrue(pages[0].getX() < 0 && pages[1].getX() < 480);
		back(d);

		d.tap(stage().getActors().get(3));
		assertNotNull(Device.find(stage(), Bout.class));
		back(d);
	}
}
