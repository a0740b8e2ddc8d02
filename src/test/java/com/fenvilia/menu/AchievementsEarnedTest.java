package com.fenvilia.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.restmenu.MyGK;
import com.fenvilia.restmenu.MyTask;
import com.fenvilia.restmenu.Repair;
import com.fenvilia.restmenu.RestManege;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** Achievements and the Repair after a win: level 17 won with plane 7, its boss and kill rate on the achievements page. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsEarnedTest {
	private Device d;

	@Test
	public void level17WonShowsAchievements() {
		Play.saved().putInt("关卡16", 0).putInt("成就击杀数", 95).putInt("属性等级70", 9).commit();
		d = Device.toMenu();
		d.tap(Play.nth(MenuManage.manage.stage, ImageButton.class, 4));
		d.frames(60);
		// The plane strip scrolled to plane 7.
		d.drag(450, 728, 30, 728, 12);
		d.frames(30);
		d.tap(392, 728);
		assertEquals(7, GamePlayData.ChoosePlane_ID);

		// Battle, then the list scrolled to level 17.
		d.frames(30);
		d.tap(Play.nth(RestManege.rManege.stage, ImageButton.class, 0));
		d.frames(45);
		for (int i = 0; i < 4; i++) {
			d.drag(240, 600, 240, 150, 12);
			d.frames(20);
		}
		Image row = ((Image[]) Device.field(Device.find(RestManege.rManege.stage, MyGK.class), "myGK"))[16];
		d.tap(row);
		assertNotNull(Device.find(RestManege.rManege.stage, MyTask.class));
		assertEquals(16, GamePlayData.ChooseMap_ID);
		d.frames(30);
		d.tap(Play.nth(RestManege.rManege.stage, ImageButton.class, 2));
		assertTrue(d.until(() -> GamePlay.Game_state == GamePlay.GAME_RUN && GamePlay.mActor.getY() > 260, 400));
		d.frames(40);
		d.drag(240, 600, 400, 466, 8);

		// Rows 0-5 fall to the bomb's hit; row 6 is spared until the boss is gone.
		assertTrue(d.until(() -> MyEnemy_manager.AddEnemy_Num == 6, 700));
		GamePlay.mEnemy_manager.setEnemy_Skill();
		assertTrue(d.until(() -> !GamePlay.mEnemy.getIsBossDead(), 500));
		for (int i = 0; i < 11; i++) GamePlay.mEnemy.setEnemy_Skill();
		assertTrue(GamePlay.mEnemy.IsBossDead());
		// Plane 7's homing missiles fly at the wreck as it is taken away, row 6 still about.
		for (int i = 0; i < 4; i++) GamePlay.reward_Manager.addReward(1, GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY(), 1);
		d.frames(110);
		d.tap(430, 750);
		assertTrue(d.until(() -> GamePlay.mEnemy.getIsBossDead(), 200));
		d.frames(30);
		GamePlay.mEnemy_manager.setEnemy_Skill();
		assertEquals(8, TongJi.kill_count);

		// Goal 0 won; Repair opens the repair screen of the plane flown.
		assertTrue(d.until(() -> Device.find(GamePlay.winLose, TongJi.class) != null, 500));
		d.frames(60);
		d.tap(Device.find(GamePlay.winLose, TongJi.class).getChildren().get(0));
		assertEquals(MyGdxGame.GAME_RestM, MyGdxGame.GAME_state);
		assertEquals(7, Device.field(RestManege.rManege.repair, "seeID"));
		assertEquals(7, RestManege.pdata.ID);

		// Kill rate 100% (rows 0-2), the boss of level 17 (row 4), 95 + 8 kills (row 6); saved.
		int[] earned = { 1, 1, 1, -1, 1, -1, 1, -1, -1, -1 };
		assertArrayEquals(earned, ChengJ.myCJ_data);
		assertEquals(103, ChengJ.KilledNumb);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
		for (int i = 0; i < 10; i++) assertEquals(earned[i], prefs.getInt("成就" + i, 0));
		assertEquals(1, prefs.getInt("成就关卡17boss", 0));

		// Back to the main menu and its achievements page.
		d.frames(30);
		d.tap(Play.nth(RestManege.rManege.stage, ImageButton.class, 2));
		d.frames(30);
		d.tap(Play.nth(RestManege.rManege.stage, ImageButton.class, 2));
		assertEquals(MyGdxGame.GAME_MENU, MyGdxGame.GAME_state);
		d.frames(30);
		d.tap(Play.nth(MenuManage.manage.stage, ImageButton.class, 0));
		assertNotNull(Device.find(MenuManage.manage.stage, ChengJ.class));
		earned[9] = 1; // all 8 planes unlocked, counted when the page opens
		assertArrayEquals(earned, ChengJ.myCJ_data);
	}
}
