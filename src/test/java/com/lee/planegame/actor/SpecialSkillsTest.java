package com.lee.planegame.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.menu.MenuManage;
import com.fenvilia.tool.OnlyApp;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** The special skill of planes 1-5 (planes 0, 6 and 7 are in PlayLevelTest, LoseTest, AchievementsEarnedTest). */
@RunWith(RobolectricTestRunner.class)
public class SpecialSkillsTest {
	private Device d;

	/** Start, the plane picked on the strip (scrolled for 4-7), level 1; four pickups fill the special gauge, its button is tapped. */
	private MyPlane fly(int plane) {
		d.tap(Play.nth(MenuManage.manage.stage, ImageButton.class, 4));
		d.frames(60);
		int x = plane * 105 + 35;
		if (plane > 3) {
			d.drag(450, 728, 150, 728, 10);
			d.frames(30);
			x -= 300;
		}
		d.tap(x + 42, 728);
		assertEquals(plane, GamePlayData.ChoosePlane_ID);
		Play.battle(d, 0);
		MyPlane p = GamePlay.mActor;
		for (int i = 0; i < 4; i++) GamePlay.reward_Manager.addReward(1, p.getDrawX(), p.getDrawY(), 1);
		d.frames(20);
		d.tap(430, 750);
		return p;
	}

	/** Pause menu, back to the main menu. */
	private void leave() {
		d.frames(20);
		d.tap(Play.nth(GamePlay.gui.getStage(), ImageButton.class, 0));
		d.frames(40);
		d.tap(Play.nth(GamePlay.gui.getStage(), ImageButton.class, 4));
		assertEquals(MyGdxGame.GAME_MENU, MyGdxGame.GAME_state);
		d.frames(30);
	}

	@Test
	public void eachPlaneOpensItsSkill() {
		Play.saved().commit();
		d = Device.toMenu();
		// Planes 1 and 2: allied planes sweep the screen.
		for (int plane = 1; plane <= 2; plane++) {
			fly(plane);
			assertEquals(true, Device.field(GamePlay.skMax, "isBoomMax"));
			leave();
		}

		// Plane 3: a shield that takes the hits once it is up.
		MyPlane p = fly(3);
		assertTrue(p.isHuDun);
		d.frames(30);
		int hp = p.pdata.hp;
		p.setHp(-10);
		assertEquals(hp, p.pdata.hp);
		leave();

		// Plane 4: radar stealth, no hits taken.
		p = fly(4);
		assertEquals(true, Device.field(p, "isYinShen"));
		assertEquals(false, p.setCollideBullet(new Bullet(0, p.getDrawX(), p.getDrawY(), 270, 0, true, false, 10)));
		leave();

		// Plane 5: the missile barrage (pattern 16, 8 missiles a volley, 1.5 times the damage).
		p = fly(5);
		d.frames(40);
		int barrage = 0;
		for (NewMissile m : OnlyApp.nMissile_manager.missiles)
			if (m.hit == (int) (1.5f * p.pdata.getHitMissileMaxForLoss())) barrage++;
		assertTrue(barrage >= 8);

		// Used again while it runs: its end still brings back the plane's own missiles (10).
		for (int i = 0; i < 4; i++) GamePlay.reward_Manager.addReward(1, p.getDrawX(), p.getDrawY(), 1);
		d.frames(20);
		d.tap(430, 750);
		MyPlane plane = p;
		assertTrue(d.until(() -> !(Boolean) Device.field(plane, "isMissileDanMu"), 700));
		assertEquals(10, ((NewMissileMaker) Device.field(p, "mMaker")).MakerID);
	}
}
