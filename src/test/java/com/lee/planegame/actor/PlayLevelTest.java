/*
 * Checks a Frame actor on its own, then plays level 1 in a single Robolectric test from the hangar
 * to the start of level 2. The helpers time enemy rows by the level's frame counter (spawned),
 * find an enemy by its spawn point (near), count bullets by side (count) and drop pickups on the
 * plane (pick). The run goes through the plane's gun and missiles, enemy fire, a kill, pickups,
 * the tumble, the bomb, the boss, and then the win statistics with their money and wear, and the
 * save made on continuing. Every step reads and changes the game's static state, so the steps
 * depend on their order.
 */
package com.lee.planegame.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.fenvilia.restmenu.MyGK;
import com.fenvilia.tool.OnlyApp;
import com.lee.planegame.data.EnemyData;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** A level played and won: level 1 from the hangar to its statistics and on to level 2. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	private Device d;

	private int spawned(int n) {
		// Waits up to 400 frames for n enemies, then returns GamePlay.jx.time, so the difference
		// between two calls is the number of frames between those spawns.
		assertTrue(d.until(() -> MyEnemy_manager.AddEnemy_Num >= n, 400));
		return GamePlay.jx.time;
	}

	private static Actor near(int x, int y) {
		return GamePlay.mEnemy_manager.getNearEnemy(x, y);
	}

	private static int count(boolean enemy) {
		int n = 0;
		// Passing true counts the enemies' bullets, false the player's.
		for (Bullet b : OnlyApp.bullet.vec_bullet) if (b.isEnemyBullet == enemy) n++;
		return n;
	}

	private static void pick(int type, int times) {
		// Each pickup appears at the plane's own draw position, so the plane collects it within
		// the next frames.
		for (int i = 0; i < times; i++)
			GamePlay.reward_Manager.addReward(type, GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY(), 20);
	}

	@Test
	public void frameSpritesTakeTheActorsX() {
		Sprite first = new Sprite(), second = new Sprite();
		Frame f = new Frame(new Array<Sprite>(new Sprite[] { first, second }));
		f.setX(120);
		// After three act calls the second sprite, not just the first, must carry the actor's x of
		// 120.
		for (int i = 0; i < 3; i++) f.act(0);
		assertEquals(120, second.getX(), 0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void levelPlaysToItsStatisticsAndTheNextLevel() throws Exception {
		Play.saved().putInt("金币", 100).commit();
		d = Device.toMenu();
		Play.enterLevel(d, 0);
		MyPlane p = GamePlay.mActor;
		d.frames(40);

		d.drag(240, 600, 440, 500, 5);
		// The plane should end at x 440 and y 366 in stage units, where y grows upward, unlike the
		// touch's y.
		assertEquals(440, p.getX(), 1);
		assertEquals(366, p.getY(), 1);
		d.frames(10);
		assertTrue(count(false) > 0);
		// No pickup has been taken yet, so every bullet on screen must carry the plain gun damage.
		for (Bullet b : OnlyApp.bullet.vec_bullet) assertEquals(p.pdata.getHitMaxForLoss(), b.hit);
		assertTrue(OnlyApp.nMissile_manager.missiles.size > 0);
		for (NewMissile m : OnlyApp.nMissile_manager.missiles) {
			assertFalse(m.isEnemyMissile);
			assertEquals(p.pdata.getHitMissileMaxForLoss(), m.hit);
		}
		// A fleet decoration scrolls down from the top edge like the clouds.
		MyMap map = (MyMap) Device.field(MyGdxGame.MGG.gameplay, "mMap");
		// addFrame is private, so it is called by reflection; the argument 2 adds the fleet.
		Method addFrame = MyMap.class.getDeclaredMethod("addFrame", int.class);
		addFrame.setAccessible(true);
		addFrame.invoke(map, 2);
		// peek returns the last frame in the map's array, which is the one just added.
		Frame fleet = ((Array<Frame>) Device.field(map, "frame")).peek();
		d.frames(10);
		assertTrue(fleet.getY() < 800);

		// Rows 0-2 (waits 60, 0, 0) come on successive frames, row 3 150 frames later.
		int t0 = spawned(1);
		Actor e0 = near(80, 880);
		assertEquals(80, e0.getX(), 0);
		int t2 = spawned(3);
		assertEquals(2, t2 - t0);
		assertEquals(180, near(180, 880).getX(), 0);
		assertEquals(300, near(300, 880).getX(), 0);
		float y0 = e0.getY();
		d.frames(10);
		// Ten frames move the enemy 30 down, 3 a frame.
		assertEquals(y0 - 30, e0.getY(), 0.01);
		int t3 = spawned(4);
		assertEquals(150, t3 - t2);
		Actor e3 = near(240, 880);

		// Enemy guns (script damage 10) hit the plane.
		assertTrue(d.until(() -> p.pdata.hp < 330, 200));
		// The plane starts this level at 330 HP and each hit costs 10, so the HP lost is always a
		// multiple of 10.
		assertEquals(0, (330 - p.pdata.hp) % 10);
		assertTrue(count(true) > 0);
		for (Bullet b : OnlyApp.bullet.vec_bullet) if (b.isEnemyBullet) assertEquals(10, b.hit);

		// Row 3 (movement 4) stops on its way down; the gun brings it down with an explosion.
		assertTrue(d.until(() -> e3.getY() < 515, 150));
		// Five more frames past y 515, then the enemy must stay at the same y for 20 frames.
		d.frames(5);
		float hover = e3.getY();
		d.frames(20);
		assertEquals(hover, e3.getY(), 0);
		// Dragging back to x 240 brings the plane under row 3's enemy, which came in at x 240, so
		// the gun can hit it.
		d.drag(440, 500, 240, 500, 5);
		assertTrue(d.until(() -> TongJi.kill_count == 1, 120));
		boolean boom = false;
		// An effect of type 1 at the dead enemy's x must be present as its explosion.
		for (EasyEff.eff f : GamePlay.eEff.vec_eff) boom |= f.type == 1 && f.x == e3.getX();
		assertTrue(boom);

		// Pickups: coins, 30% of the HP back, a stronger gun.
		p.setHp(-150);
		int money = RewardManager.GameIn_money, hp = p.pdata.hp;
		pick(7, 1);
		pick(5, 1);
		d.frames(2);
		assertEquals(money + 20, RewardManager.GameIn_money);
		// The heal is 30% of MaxHp in integer math: a MaxHp of 330, for example, would give
		// 30*330/100 = 99.
		assertEquals(hp + 30 * p.pdata.MaxHp / 100, p.pdata.hp);
		pick(2, 1);
		d.frames(12);
		int strong = 0;
		// The stronger gun doubles the damage, and at least seven such bullets must be out within
		// 12 frames.
		for (Bullet b : OnlyApp.bullet.vec_bullet) if (b.hit == 2 * p.pdata.getHitMaxForLoss()) strong++;
		assertTrue(strong >= 7);

		// Double tap: the tumble empties its gauge.
		d.frames(20);
		d.tap(240, 400);
		// The second tap at the same point makes the double tap; each tap runs two frames of its
		// own.
		d.tap(240, 400);
		assertEquals(MyPlane.ACTION_ROLL, p.action_state);
		assertFalse(GamePlay.gui.getIsFG_MAX());

		// A full bomb gauge: the bomb clears the enemies' bullets and every enemy on screen.
		spawned(5);
		// Five bomb pickups fill the bomb gauge.
		pick(0, 5);
		d.frames(20);
		@SuppressWarnings("unchecked")
		Array<Actor> enemies = (Array<Actor>) Device.field(GamePlay.mEnemy_manager, "enemies");
		int onScreen = 0, kills = TongJi.kill_count;
		// Enemies above y -100 count as on screen, and each of them must become a kill.
		for (Actor e : enemies) if (e.getY() > -100) onScreen++;
		// 240,770 is the bomb's touch point, the same one the tutorial test taps.
		d.tap(240, 770);
		d.frames(20);
		assertEquals(0, count(true));
		assertTrue(d.until(() -> enemies.size == 0, 150));
		assertTrue(onScreen > 0 && TongJi.kill_count - kills >= onScreen);

		// The boss: its warning while its row waits, then the boss with its HP bar.
		spawned(7);
		assertEquals(true, Device.field(GamePlay.bUi, "isWarningVisible"));
		// With seven spawned, the boss's row is still waiting, so no boss exists yet and
		// getIsBossDead is already true.
		assertTrue(GamePlay.mEnemy.getIsBossDead());

		// Special skill of plane 0: the cobra.
		pick(1, 4);
		d.frames(20);
		d.tap(430, 750);
		assertEquals(MyPlane.ACTION_YJS, p.action_state);

		// Four more hits: one step of wear.
		int hits = TongJi.SunHao_count;
		hp = p.pdata.hp;
		// Each setHp(-10) takes 10 HP, and these four together must add exactly one to
		// SunHao_count.
		for (int i = 0; i < 4; i++) p.setHp(-10);
		assertEquals(hp - 40, p.pdata.hp);
		assertEquals(hits + 1, TongJi.SunHao_count);

		spawned(8);
		assertEquals(false, Device.field(GamePlay.bUi, "isWarningVisible"));
		assertEquals(1, GamePlay.mEnemy.boss.size);
		d.frame();
		assertEquals(true, Device.field(GamePlay.bUi, "isHp_Visible"));
		assertEquals(EnemyData.bossPlaneData[0][0], Device.field(GamePlay.bUi, "hp"));
		assertEquals(EnemyData.bossPlaneData[0][0], Device.field(GamePlay.bUi, "hpMax"));
		for (int i = 1; i <= 10; i++) {
			GamePlay.mEnemy.setEnemy_Skill();
			d.frame();
			// Each call takes a tenth, and the division comes after the multiply: with a maximum
			// of 1000, for example, the bar shows 1000*7/10 = 700 after i = 3.
			assertEquals(EnemyData.bossPlaneData[0][0] * (10 - i) / 10, Device.field(GamePlay.bUi, "hp"));
		}
		kills = TongJi.kill_count;
		assertTrue(d.until(() -> GamePlay.mEnemy.getIsBossDead(), 240));
		assertEquals(kills + 1, TongJi.kill_count);
		GamePlay.mEnemy_manager.setEnemy_Skill();

		// Goal 0 (clear the level): the win banner, then the statistics.
		assertTrue(d.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 400));
		assertTrue(GamePlay.winLose.getChildren().size == 1 && GamePlay.winLose.getChildren().get(0) instanceof Image);
		assertTrue(d.until(() -> Device.find(GamePlay.winLose, TongJi.class) != null, 150));
		int gain = RewardManager.GameIn_money, wear = TongJi.SunHao_count;
		// The money gained is the coins picked up in the level plus, for indices 0-8, the kill
		// count times its value in row 0 of enemyDead_Money.
		for (int i = 0; i < 9; i++) gain += TongJi.enemyDead_num[i] * TongJi.enemyDead_Money[0][i];
		assertEquals(100 + gain, GamePlayData.getMoney());
		float safe = p.pdata.getSafeMaxForLoss();
		for (int i = 0; i < 6; i++)
			assertEquals(100 - (int) (TongJi.SunHao_final[i] * wear * (2 - safe / 120f)), GamePlayData.plane_loss[0][i]);

		// Continue: level 1 cleared, level 2 open, saved, and level 2 starts.
		TongJi tj = Device.find(GamePlay.winLose, TongJi.class);
		d.frames(60);
		// Child 1 of the statistics panel is the continue button.
		d.tap(tj.getChildren().get(1));
		assertEquals(1, MyGK.myGK_data[0]);
		assertEquals(0, MyGK.myGK_data[1]);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
		assertEquals(100 + gain, prefs.getInt("金币", -1));
		// The same progress is saved under 关卡0 and 关卡1, and stat 1's wear under 属性损耗01.
		assertEquals(1, prefs.getInt("关卡0", -1));
		assertEquals(0, prefs.getInt("关卡1", -1));
		assertEquals(GamePlayData.plane_loss[0][1], prefs.getInt("属性损耗01", -1));
		assertTrue(d.until(() -> GamePlay.Game_state == GamePlay.GAME_RUN, 200));
		assertEquals(1, GamePlayData.ChooseMap_ID);
		assertTrue(d.until(() -> MyEnemy_manager.AddEnemy_Num == 1, 400));
		// Level 2's first enemy also comes in at x 80.
		assertEquals(80, near(80, 880).getX(), 0);
	}
}
