package com.lee.planegame.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;

import device.Device;

/** The bosses' missile locks, and their art released once a dead boss is taken away. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
	private Device d;

	private Actor spawn(int id) {
		GamePlay.mEnemy.addBoss(id, 0);
		d.frame();
		return GamePlay.mEnemy.boss.get(0);
	}

	/** Ten tenths of its HP, then the wait until the wreck is taken away. */
	private void kill() {
		for (int i = 0; i < 12; i++) GamePlay.mEnemy.setEnemy_Skill();
		assertTrue(d.until(() -> GamePlay.mEnemy.getIsBossDead(), 300));
	}

	private static int handle(Actor boss, String sprite) {
		return ((Sprite) Device.field(boss, sprite)).getTexture().getTextureObjectHandle();
	}

	@Test
	public void missilesLockOnPartsThatCanBeHitAndDeadBossesReleaseTheirArt() {
		Play.saved().commit();
		d = Device.toMenu();
		Play.enterLevel(d, 0);

		// Boss 3's first form: only its two pods can be hit, not the core (2).
		Actor b3 = spawn(3);
		for (int i = 0; i < 30; i++) assertNotEquals(2, GamePlay.mEnemy.getBox_index(b3));
		kill();
		assertEquals(0, handle(b3, "boss"));

		Actor b1 = spawn(1);
		kill();
		assertEquals(0, handle(b1, "boss"));
		@SuppressWarnings("unchecked")
		Array<Sprite> fire = (Array<Sprite>) Device.field(b1, "fire");
		assertEquals(0, fire.first().getTexture().getTextureObjectHandle());

		Actor b5 = spawn(5);
		kill();
		assertEquals(0, handle(b5, "boss"));

		// Boss 0 with its right turret (2) shot down: the lock walks on to turret 0, never the core (3).
		MyBoss_0 b0 = (MyBoss_0) spawn(0);
		GamePlay.mEnemy.setCollideBullet(new Bullet(0, b0.getIndex_x(2), b0.getIndex_y(2), 90, 0, false, false, 100000));
		assertEquals(0, ((int[]) Device.field(b0, "life_hp"))[2]);
		for (int i = 0; i < 30; i++) assertNotEquals(3, GamePlay.mEnemy.getBox_index(b0));
	}
}
