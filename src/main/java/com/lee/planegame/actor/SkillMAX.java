/*
 * Runs the screen-wide bomb skills. Each Boom added by AddSk moves up 15 units per act from below
 * the screen, then, past y = 800, bursts random explosion effects for about forty ticks and is
 * removed. Every Boom update clears enemy bullets and missiles, and a finished Boom, like the
 * finished big bomb, calls setEnemy_Skill on both enemy managers. OpenBoomMax starts a separate
 * sequence: three sprites sweep up and right, then a burst phase. The constructor only queues the
 * atlas; init must follow loading, since draw and act do nothing until isLoadOver is set.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;

public class SkillMAX extends Actor {

	public TextureAtlas atlas;
	private Sprite sp_0, sp_1, sp_2, sp_3, sp_Max;
	private boolean isBoomMax = false;
	
	class Boom {
		int ID;
		float x, y, boomy;
		int action_step = 0;
		boolean isVisible = true;
	}

	public static final int BOOM_0 = 0;
	public static final int BOOM_1 = 1;
	public static final int BOOM_2 = 2;
	public static final int BOOM_3 = 3;
	private int BoomMax_State = 0;
	private int BoomMax_Time = 0;
	private Array<Boom> boom;
	/**
	 * Tick counter shared by every Boom and the big bomb; AddSk and each Boom entering its burst
	 * reset it, so concurrent Booms time their bursts from the latest reset.
	 */
	int count = 0;
	/**
	 * Offsets of the three big-bomb copies; the last entry fixes sp_Max's y, which the sweep's end
	 * test reads.
	 */
	private final int[][] startXY = {
			{ 0, 0 },//
			{ 100, 0 }, //
			{ 0, 100 } };
	private float offx = 0, offy = 0;
	private boolean isLoadOver = false;

	public SkillMAX() {
		MyGdxGame.MAManager.aManager.load("sk/skPlane.pack",
				TextureAtlas.class);
	}

	public void init() {
		atlas = MyGdxGame.MAManager.aManager.get("sk/skPlane.pack",
				TextureAtlas.class);
		sp_0 = atlas.createSprite("1");
		sp_1 = atlas.createSprite("2");
		sp_2 = atlas.createSprite("3");
		sp_3 = atlas.createSprite("4");
		sp_Max = new Sprite(sp_0);
		boom = new Array<Boom>();
		isLoadOver = true;
	}

	public void AddSk(int ID) {

		Boom n = new Boom();
		n.ID = ID;
		switch (ID) {
		case 0:
			// Starting y is minus the sprite's height, so it begins fully below the bottom edge.
			n.y = -sp_0.getHeight();
			break;
		case 1:
			n.y = -sp_1.getHeight();
			break;
		case 2:
			n.y = -sp_2.getHeight();
			break;
		case 3:
			n.y = -sp_3.getHeight();
			break;
		}
		n.action_step = 0;
		n.boomy = n.y;
		boom.add(n);
		count = 0;
	}

	public void OpenBoomMax() {
		isBoomMax = true;
		BoomMax_State = 0;
		BoomMax_Time = 0;
		offx = 0;
		offy = 0;
		// The loop leaves sp_Max at the last entry, (0, 100), so the first end test in
		// upDataBoomMax reads y = 100.
		for (int i = 0; i < 3; i++) {

			sp_Max.setX(startXY[i][0] + offx);
			sp_Max.setY(startXY[i][1] + offy);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		if (isLoadOver) {
			for (int i = 0; i < boom.size; i++) {
				Boom n = boom.get(i);
				drawSk(batch, n);
			}

			drawBoomMax(batch);
			super.draw(batch, parentAlpha);
		}
	}

	private void drawBoomMax(Batch batch) {
		if (isBoomMax) {
			switch (BoomMax_State) {
			case 0:
				// Every copy shares the one sp_Max sprite, repositioned before each draw.
				sp_Max.setRotation(-30);
				for (int i = 0; i < 3; i++) {

					sp_Max.setX(startXY[i][0] + offx);
					sp_Max.setY(startXY[i][1] + offy);
					sp_Max.draw(batch);
				}
				break;
			case 1:

				break;
			case 2:

				break;
			case 3:

				break;

			case 4:

				break;
			case 5:

				break;
			case 6:

				break;

			case 7:

				break;

			}
		}
	}

	private void upDataBoomMax() {
		if (isBoomMax) {
			switch (BoomMax_State) {
			case 0:
				offx += 5;
				offy += 15;
				// This reads the y drawBoomMax last set, 100 + offy for the third copy, so it
				// passes once offy exceeds 750, about the 51st step at 15 per step.
				if (sp_Max.getY() > 850) {

					BoomMax_State = 1;
				}
				break;
			case 1:

				// count is not reset on entering this state, so bursts fall on any tick divisible
				// by four.
				if (count % 4 == 0) {
					int num = MathUtils.random(1, 3);
					for (int j = 0; j < num; j++) {
						GamePlay.eEff.addEff(0,
								MathUtils.random(20, 480),
								MathUtils.random(20, 800));
					}
				}
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
				}
				// The post-increment compares the old value, so the burst ends on the 42nd act in
				// state 1.
				if (BoomMax_Time++ > 40) {
					isBoomMax = false;
					GamePlay.mEnemy_manager.setEnemy_Skill();
					GamePlay.mEnemy.setEnemy_Skill();

				}

				break;

			}
		}
	}

	/**
	 * IDs 0 and 1 draw three copies 160 apart across the width. IDs 2 and 3 draw one copy centred
	 * on x = 240. The y is the Boom's own, which upData moves.
	 */
	private void drawSk(Batch batch, Boom n) {

		switch (n.ID) {
		case 0:
			switch (n.action_step) {
			case 0:
				for (int i = 0; i < 3; i++) {
					sp_0.setPosition(i * 160 + 20, n.y);
					sp_0.draw(batch);
				}
				break;
			}
			break;
		case 1:
			switch (n.action_step) {
			case 0:
				for (int i = 0; i < 3; i++) {
					sp_1.setPosition(i * 160 + 10, n.y);
					sp_1.draw(batch);
				}
				;
				break;
			}
			break;
		case 2:
			switch (n.action_step) {
			case 0:
				sp_2.setPosition(240 - sp_2.getWidth() / 2, n.y);
				sp_2.draw(batch);
				break;
			}
			break;
		case 3:
			switch (n.action_step) {
			case 0:
				sp_3.setPosition(240 - sp_3.getWidth() / 2, n.y);
				sp_3.draw(batch);
				break;
			}
			break;

		}
	}

	@Override
	public void act(float delta) {
		if (isLoadOver) {
			// Wrapping keeps the counter bounded; the modulo tests keep working after the reset.
			if (count++ > 10000) {
				count = 0;
			}
			for (int i = 0; i < boom.size; i++) {
				Boom n = boom.get(i);
				upData(n);
				if (!n.isVisible) {
					// Step i back so the element shifted into slot i is not skipped.
					boom.removeIndex(i);
					i--;
					continue;
				}

			}
			upDataBoomMax();
			super.act(delta);
		}
	}

	private void upData(Boom n) {

		switch (n.ID) {
		case 0:
			switch (n.action_step) {
			case 0:
				n.y += 15;
				// Past y = 800 the Boom stops moving and is no longer drawn, since drawSk handles
				// only step 0.
				if (n.y > 800) {
					n.action_step = 1;
					count = 0;
				}
				break;
			case 1:
				// Every third tick spawns one to three effects at random points in 20..480 by
				// 20..800; effect ids are 0, 1, 2 and 10 for IDs 0 to 3.
				if (count % 3 == 0) {
					int num = MathUtils.random(1, 3);
					for (int j = 0; j < num; j++) {
						GamePlay.eEff.addEff(0,
								MathUtils.random(20, 480),
								MathUtils.random(20, 800));
					}
				}
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
				}
				// act increments count before this runs, so the burst ends on the 41st act after
				// entering step 1 unless AddSk resets count meanwhile.
				if (count > 40) {
					n.action_step = 2;
					n.isVisible = false;
				}
				break;

			}
			break;
		case 1:
			switch (n.action_step) {
			case 0:
				n.y += 15;
				if (n.y > 800) {
					n.action_step = 1;
					count = 0;
				}
				break;
			case 1:
				if (count % 3 == 0) {
					int num = MathUtils.random(1, 3);
					for (int j = 0; j < num; j++) {
						GamePlay.eEff.addEff(1,
								MathUtils.random(20, 480),
								MathUtils.random(20, 800));
					}
				}
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
				}
				if (count > 40) {
					n.action_step = 2;
					n.isVisible = false;
				}
				break;

			}
			break;
		case 2:
			switch (n.action_step) {
			case 0:
				n.y += 15;
				if (n.y > 800) {
					n.action_step = 1;
					count = 0;
				}
				break;
			case 1:
				if (count % 3 == 0) {
					int num = MathUtils.random(1, 3);
					for (int j = 0; j < num; j++) {
						GamePlay.eEff.addEff(2,
								MathUtils.random(20, 480),
								MathUtils.random(20, 800));
					}
				}
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
				}
				if (count > 40) {
					n.action_step = 2;
					n.isVisible = false;
				}
				break;

			}
			break;
		case 3:
			switch (n.action_step) {
			case 0:
				n.y += 15;
				if (n.y > 800) {
					n.action_step = 1;
					count = 0;
				}
				break;
			case 1:
				if (count % 3 == 0) {
					int num = MathUtils.random(1, 3);
					for (int j = 0; j < num; j++) {
						GamePlay.eEff.addEff(10,
								MathUtils.random(20, 480),
								MathUtils.random(20, 800));
					}
				}
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
				}
				if (count > 40) {
					n.action_step = 2;
					n.isVisible = false;
				}
				break;

			}
			break;
		}

		// Runs on every update of every Boom, so enemy bullets and missiles stay cleared through
		// the whole flight and burst.
		OnlyApp.bullet.removeBullet_Enemy();
		OnlyApp.nMissile_manager.removeMissile_Enemy();
		if (!n.isVisible) {
			GamePlay.mEnemy_manager.setEnemy_Skill();
			GamePlay.mEnemy.setEnemy_Skill();

		}

	}
}
