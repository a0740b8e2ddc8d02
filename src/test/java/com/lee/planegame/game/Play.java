// Shared steps of the play tests: saved progress, taps on stage actors, the way from the main menu into a level.
package com.lee.planegame.game;

import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.menu.MenuManage;
import com.fenvilia.restmenu.MyGK;
import com.fenvilia.restmenu.MyTask;
import com.fenvilia.restmenu.RestManege;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

public class Play {
	/** Saved progress of a player past the story and the tutorials. */
	public static SharedPreferences.Editor saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0).edit()
				.putBoolean("CG", false).putBoolean("游戏内教学", false).putBoolean("休息教学", false)
				.putBoolean("修理教学", false);
	}




	/** The n-th actor of a type on a stage, in the order they were added. */
	public static <T extends Actor> T nth(Stage s, Class<T> type, int n) {
		for (Actor a : s.getActors()) if (type.isInstance(a) && n-- == 0) return type.cast(a);
		return null;
	}

	/** From the main menu: start, Battle, the level row (0..3 are on screen), OK; waits until the level runs. */
	public static void enterLevel(Device d, int row) {
		d.tap(nth(MenuManage.manage.stage, ImageButton.class, 4));
		assertTrue(d.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 10));
		battle(d, row);
	}

	/** From the hangar: Battle, the level row, OK and a touch while the level loads; waits until it runs. */
	public static void battle(Device d, int row) {
		d.frames(60);
		d.tap(nth(RestManege.rManege.stage, ImageButton.class, 0));
		assertTrue(Device.find(RestManege.rManege.stage, MyGK.class) != null);
		d.frames(45);
		d.tap(240, 800 - 510 - 65 + 135 * row);
		assertTrue(Device.find(RestManege.rManege.stage, MyTask.class) != null);
		d.frames(30);
		d.tap(nth(RestManege.rManege.stage, ImageButton.class, 2));
		d.tap(240, 400);
		assertTrue(d.until(() -> GamePlay.Game_state == GamePlay.GAME_RUN && GamePlay.mActor.getY() > 260, 400));
	}


}
