/*
 * Plays two lost levels in one test: plane 6, picked on the scrolled strip, on level 2 with its
 * kill rate held under the goal, then level 1 with the plane's HP run down to zero. Each run ends
 * in tapLoseBanner, which waits for the win/lose state, taps the lone banner and checks that the
 * hangar opens with the money unchanged, both in memory and in the saved preferences. hits gathers
 * the damage values of the player's bullets, so the test can tell the cannon's shots from the
 * plain gun's.
 */
package com.lee.planegame.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.menu.MenuManage;
import com.fenvilia.tool.OnlyApp;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** A level lost: level 2's kill-rate goal missed, and the plane shot down; each ends in the hangar with a save. */
@RunWith(RobolectricTestRunner.class)
public class LoseTest {
	private Device d;

	private static Set<Integer> hits() {
		Set<Integer> hits = new HashSet<Integer>();
		// Enemy bullets are skipped, and the Set keeps each damage value once, so a later check
		// can require that just one value is left.
		for (Bullet b : OnlyApp.bullet.vec_bullet) if (!b.isEnemyBullet) hits.add(b.hit);
		return hits;
	}

	private void tapLoseBanner(int money) {
		assertTrue(d.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 400));
		Image banner = (Image) GamePlay.winLose.getChildren().get(0);
		d.frames(100);
		// After 100 frames the banner must still be the win/lose group's only child, so a lost
		// level adds no statistics panel beside it.
		assertEquals(1, GamePlay.winLose.getChildren().size);
		d.tap(banner);
		assertEquals(MyGdxGame.GAME_RestM, MyGdxGame.GAME_state);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
		assertEquals(money, GamePlayData.getMoney());
		assertEquals(money, prefs.getInt("金币", -1));
		// 关卡2 must read -1 rather than the call's default of 0, so the key has to have been
		// written.
		assertEquals(-1, prefs.getInt("关卡2", 0));
		d.frames(30);
	}

	@Test
	public void missedGoalAndDeathLose() {
		// The 300 set here is the money tapLoseBanner expects after each loss, so neither loss may
		// add to it.
		Play.saved().putInt("金币", 300).putInt("关卡1", 0).putInt("属性等级60", 9).commit();
		d = Device.toMenu();
		d.tap(Play.nth(MenuManage.manage.stage, ImageButton.class, 4));
		d.frames(60);
		d.drag(450, 728, 150, 728, 10);
		d.frames(30);
		// Once the strip has been dragged 300 left, plane 6 sits at 6*105+35-300 = 365, and 365+42
		// gives this tap's x of 407.
		d.tap(407, 728);
		assertEquals(6, GamePlayData.ChoosePlane_ID);
		Play.battle(d, 1);
		assertEquals(1, GamePlayData.ChooseMap_ID);
		MyPlane p = GamePlay.mActor;
		d.frames(40);
		// To the right edge, out of the way of most rows: few kills.
		d.drag(240, 600, 460, 344, 8);

		// Plane 6's special skill, the big cannon, and its gun afterwards.
		for (int i = 0; i < 4; i++) GamePlay.reward_Manager.addReward(1, p.getDrawX(), p.getDrawY(), 1);
		d.frames(20);
		d.tap(430, 750);
		d.frames(10);
		// The cannon's shots carry 2.5 times the missile damage, truncated to int.
		assertTrue(hits().contains((int) (2.5f * p.pdata.getHitMissileMaxForLoss())));
		d.frames(320);
		// After 320 frames the cannon is over, and every player bullet carries only the plain gun
		// damage.
		assertEquals(Collections.singleton(p.pdata.getHitMaxForLoss()), hits());

		// Level 2's goal: a kill rate of 50%, missed.
		assertTrue(d.until(() -> GamePlay.mEnemy.boss.size == 1, 1800));
		// Ten calls take the boss's ten tenths of HP, which ends the level without any more kills.
		for (int i = 0; i < 10; i++) GamePlay.mEnemy.setEnemy_Skill();
		assertTrue(d.until(() -> GamePlay.Game_state != GamePlay.GAME_RUN, 900));
		assertFalse(p.pdata.isDead);
		assertEquals(20, MyEnemy_manager.AddEnemy_Num);
		// The kill rate is kills in percent of the 20 enemies sent: for example, 7 kills give
		// 7*100/20 = 35, below the goal of 50.
		assertEquals((int) (TongJi.kill_count * 100f / 20), (int) TongJi.kill_100);
		assertTrue(TongJi.kill_100 < 50);
		tapLoseBanner(300);

		// Level 1: the plane's HP runs out.
		Play.battle(d, 0);
		MyPlane q = GamePlay.mActor;
		// setHp adds its argument, so 1 - hp leaves exactly 1 HP, which must not end the run yet;
		// the -1 after it reaches 0 and kills the plane.
		q.setHp(1 - q.pdata.hp);
		assertEquals(1, q.pdata.hp);
		assertEquals(GamePlay.GAME_RUN, GamePlay.Game_state);
		q.setHp(-1);
		assertTrue(q.pdata.isDead);
		tapLoseBanner(300);
	}
}
