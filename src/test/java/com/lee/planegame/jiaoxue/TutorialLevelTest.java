package com.lee.planegame.jiaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.fenvilia.menu.MenuManage;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.MyPlane;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.game.Play;
import com.lee.planegame_hd_YD.MyGdxGame;

import device.Device;

/** The first start plays the story, then the tutorial level (steps 200-215), then the hangar. */
@RunWith(RobolectricTestRunner.class)
public class TutorialLevelTest {
	private Device d;

	private void step(int s) {
		assertTrue("step " + s, d.until(() -> JiaoXue.JiaoXue_Step == s, 400));
	}

	/** Taps the dialog of step s and waits for the next. */
	private void next(int s) {
		step(s);
		d.frames(5);
		d.tap(Device.find(GamePlay.jx, ImageButton.class));
		step(s + 1);
	}

	@Test
	public void storyTutorialLevelHangar() {
		d = Device.toMenu();
		d.tap(Play.nth(MenuManage.manage.stage, ImageButton.class, 4));
		assertEquals(MyGdxGame.GAME_CG, MyGdxGame.GAME_state);
		d.frames(30);
		d.tap(425, 775);
		assertEquals(MyGdxGame.GAME_GAME, MyGdxGame.GAME_state);
		assertEquals(100, GamePlayData.ChooseMap_ID);
		assertFalse(GamePlayData.isFirst_CG);

		// Dialogs are tapped on; in between the player drags, tumbles, bombs and uses the special skill.
		step(200);
		next(201);
		d.drag(240, 500, 300, 450, 5);
		next(203);
		next(204);
		step(205);
		d.tap(240, 400);
		d.tap(240, 400);
		assertEquals(MyPlane.ACTION_ROLL, GamePlay.mActor.action_state);
		next(206);
		step(207);
		d.tap(240, 770);
		next(208);
		step(209);
		d.tap(430, 750);
		assertEquals(MyPlane.ACTION_YJS, GamePlay.mActor.action_state);
		next(211);
		// Step 212: the wave of map 100; the plane takes no damage in the tutorial.
		step(212);
		Object hp = Device.field(GamePlay.mActor.pdata, "hp");
		GamePlay.mActor.setHp(-50);
		assertEquals(hp, Device.field(GamePlay.mActor.pdata, "hp"));
		assertTrue(d.until(() -> MyEnemy_manager.AddEnemy_Num == 5, 400));
		GamePlay.mEnemy_manager.setEnemy_Skill();
		next(213);
		assertTrue(d.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 300));
		assertFalse(JiaoXue.isFirst_JiaoXue);

		// After the hangar's own tutorial, level 1 with plane 1 starts; a touch while it loads is ignored.
		next(0);
		next(1);
		d.frames(60);
		d.tap(182, 728);
		assertEquals(1, GamePlayData.ChoosePlane_ID);
		Play.battle(d, 0);
		assertEquals(1, GamePlay.mActor.ID);
	}
}
