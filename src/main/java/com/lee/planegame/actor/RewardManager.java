/*
 * Keeps a list of pickups, animates and moves them each frame, and applies a pickup's effect when
 * its centre enters the player plane's box. The constructor only queues the reward atlas with the
 * shared asset manager. init must run after that asset has loaded: it fetches the atlas, builds
 * the eight sprite sets and sets isLoadOver, which gates both draw and act. addReward appends to
 * vec_reward, act ages, moves, tests and prunes each entry, and draw renders what remains. Money
 * collected during a run goes into the static GameIn_money, which init resets.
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
import com.lee.planegame.tools.FUNC;
import com.lee.planegame_hd_YD.MyGdxGame;

import java.util.Vector;

public class RewardManager extends Actor {

	public static final int REWARD_0 = 0;
	public static final int REWARD_1 = 1;
	public static final int REWARD_2 = 2;
	public static final int REWARD_3 = 3;
	public static final int REWARD_4 = 4;
	public static final int REWARD_5 = 5;
	public static final int REWARD_6 = 6;
	public static final int REWARD_7 = 7;

	/**
	 * Atlas and sprite arrays are static and shared by every instance; the atlas is fetched only
	 * on the first init, while the arrays are rebuilt on each init.
	 */
	private static TextureAtlas atlas;
	private static Array<Sprite> sp_reward_0;
	private static Array<Sprite> sp_reward_1;
	private static Array<Sprite> sp_reward_2;
	private static Array<Sprite> sp_reward_3;
	private static Array<Sprite> sp_reward_4;
	private static Array<Sprite> sp_reward_5;
	private static Array<Sprite> sp_reward_6;
	private static Array<Sprite> sp_reward_7;
	public static int GameIn_money = 0;
	private MyPlane mp;
	private Sprite sp;
	private Array<Sprite> tmSp;
	private boolean isLoadOver = false;
	/**
	 * Frames per type, indexed by type then Reward.spIndex: types 0 to 6 loop 0,1,2,3,2,1, while
	 * type 7 cycles eight frames, so its sprite set needs at least eight regions.
	 */
	private int[][] fIndex = { { 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 2, 1 }, //
			{ 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 2, 1 },//
			{ 0, 1, 2, 3, 4, 5, 6, 7 } };
	private Reward r = null;
	public Vector<Reward> vec_reward;

	public RewardManager() {
		if(vec_reward==null){
			vec_reward = new Vector<Reward>();
		}
		vec_reward.removeAllElements();
		load();
	}

	public void load() {

		isLoadOver = false;
		MyGdxGame.MAManager.aManager.load("reward/reward.pack",
				TextureAtlas.class);
	}

	public void init(MyPlane mp) {
		this.mp = mp;
		if (atlas == null) {
			atlas = MyGdxGame.MAManager.aManager.get("reward/reward.pack",
					TextureAtlas.class);
		}

		sp_reward_0 = atlas.createSprites("a");
		sp_reward_1 = atlas.createSprites("b");
		sp_reward_2 = atlas.createSprites("c");
		sp_reward_3 = atlas.createSprites("d");
		sp_reward_4 = atlas.createSprites("e");
		sp_reward_5 = atlas.createSprites("f");
		sp_reward_6 = atlas.createSprites("g");
		sp_reward_7 = atlas.createSprites("h");
		GameIn_money=0;
		isLoadOver = true;
	}

	public void addReward(int type, float x, float y, int num) {

		Reward reward = new Reward();

		reward.type = type;
		reward.x = x;
		reward.y = y;
		reward.num = num;
		// Type 7 gets no starting direction because setMoveXY recomputes its motion each tick;
		// other types start on a random diagonal of 225 or 315 degrees.
		if (type == REWARD_7) {
			reward.speed = 10;
		}else{
			reward.speed = 2;
			reward.dir = MathUtils.random(0, 1) == 0 ? 225 : 315;
		}
		
		vec_reward.addElement(reward);
	}

	public void draw(Batch batch, float parentAlpha) {

		if (isLoadOver) {
			for (int i = 0; i < vec_reward.size(); i++) {
				r = vec_reward.elementAt(i);

				drawSp(batch, r);
			}

		}
	}

	private void drawSp(Batch batch, Reward r) {

		switch (r.type) {
		case REWARD_0:
			tmSp = sp_reward_0;
			break;
		case REWARD_1:
			tmSp = sp_reward_1;
			break;
		case REWARD_2:
			tmSp = sp_reward_2;
			break;
		case REWARD_3:
			tmSp = sp_reward_3;
			break;
		case REWARD_4:
			tmSp = sp_reward_4;
			break;
		case REWARD_5:
			tmSp = sp_reward_5;
			break;
		case REWARD_6:
			tmSp = sp_reward_6;
			break;
		case REWARD_7:
			tmSp = sp_reward_7;
			break;
		}

		// The frame is read before spIndex advances, so the index used here stays within the row;
		// it advances on draws where r.time is a multiple of ten.
		sp = tmSp.get(fIndex[r.type][r.spIndex]);

		if (r.time % 10 == 0) {
			r.spIndex += 1;
			if (r.spIndex > fIndex[r.type].length - 1) {
				r.spIndex = 0;
			}
		}
		sp.setPosition(
				r.x - sp.getWidth() / 2,
				r.y - sp.getHeight() / 2);
		sp.draw(batch);

	}

	public void act(float delta) {
		if (isLoadOver && vec_reward != null
				&& vec_reward.size() != 0) {
			// i advances only when the entry is kept, because removeElementAt shifts the next
			// element into slot i.
			for (int i = 0; i < vec_reward.size();) {
				r = vec_reward.elementAt(i);
				if (r.isVisible) {
					r.time += 1;
					setMoveXY(r);
					if (setCollision(r) == true) {
						r.isVisible = false;
						setGetRewardOther(r);
					}

				}
				if (!r.isVisible) {
					vec_reward.removeElementAt(i);
					continue;
				}
				// Drops pickups more than 50 units outside the 480 by 800 area; bouncing types
				// reach this only after bouncing stops at time 600.
				if (r.x < -50 || r.x > 530 || r.y < -50 || r.y > 800 + 50) {
					vec_reward.removeElementAt(i);
					continue;
				}
				i++;
			}

			super.act(delta);
		}
	}

	private void setMoveXY(Reward r) {
		switch (r.type) {
		case REWARD_0:
			break;
		case REWARD_1:
			break;
		case REWARD_2:
			break;
		case REWARD_3:
			break;
		case REWARD_4:
			break;
		case REWARD_5:
			break;
		case REWARD_6:
			break;
		case REWARD_7:
			
			// Money homes in within 300 units of the plane, re-aiming every tick; dividing degrees
			// by 57.2957..., the degrees in a radian, gives FUNC radians. A coin 250 away moves 10
			// units toward the plane per tick; one 400 away just sinks.
			if((int)Math.sqrt( Math.abs(r.x-mp.getDrawX())*Math.abs(r.x-mp.getDrawX())+ Math.abs(r.y-mp.getDrawY())*Math.abs(r.y-mp.getDrawY()))<300){
				r.dir=(float) FUNC.getAngle(r.x,r.y,mp.getDrawX(),mp.getDrawY());
				r.x +=FUNC.getX(r.dir/57.29577951308232, r.speed);
				r.y +=FUNC.getY(r.dir/57.29577951308232, r.speed);
				
			}else{
				r.y -=1;//垂直降落
				
			}

			break;
		}
		// For the first 600 ticks other types bounce inside 0..480 by 0..800: position is clamped
		// and the diagonal mirrored, e.g. 225 at the left edge becomes 315. The else-if chain
		// handles one edge per tick; afterwards they drift out.
		if (r.type == REWARD_7 ) {
			
		}else{
			if (r.time < 600) {
				if (r.x < 0) {
					r.x = 0;
					if (r.dir == 225)
						r.dir = 315;
					if (r.dir == 135)
						r.dir = 45;
				} else if (r.x > 480) {
					r.x = 480;
					if (r.dir == 315)
						r.dir = 225;
					if (r.dir == 45)
						r.dir = 135;
				} else if (r.y < 0) {
					r.y = 0;
					if (r.dir == 225)
						r.dir = 135;
					if (r.dir == 315)
						r.dir = 45;
				} else if (r.y > 800) {
					r.y = 800;
					if (r.dir == 135)
						r.dir = 225;
					if (r.dir == 45)
						r.dir = 315;
				}
			}
			r.x +=FUNC.getX(r.dir/57.29577951308232, r.speed);
			r.y +=FUNC.getY(r.dir/57.29577951308232, r.speed);
		}
		

	}

	private boolean setCollision(Reward r) {
		return mp.rect_box.contains(r.x, r.y) ? true : false;
	}

	private void setGetRewardOther(Reward r) {

		// Types 0, 1, 4, 5 and 6 also spawn an effect at the player actor's position; types 2, 3
		// and 7 do not.
		switch (r.type) {
		case REWARD_0:
			GamePlay.gui.setMax(20);
			GamePlay.eEff.addMaxOnly(4, GamePlay.mActor.getDrawX(),
					GamePlay.mActor.getDrawY());
			break;
		case REWARD_1:
			GamePlay.gui.setNBB(30);
			GamePlay.eEff.addMaxOnly(5, GamePlay.mActor.getDrawX(),
					GamePlay.mActor.getDrawY());
			break;
		case REWARD_2:
			GamePlay.mActor.setPowerBulletMax();
			break;
		case REWARD_3:
			GamePlay.mActor.setPowerMissileMax();
			break;
		case REWARD_4:
			GamePlay.gui.setFG(999);
			GamePlay.eEff.addMaxOnly(6, GamePlay.mActor.getDrawX(),
					GamePlay.mActor.getDrawY());
			break;
		case REWARD_5:
			GamePlay.mActor.setHP_30();
			GamePlay.eEff.addMaxOnly(2, GamePlay.mActor.getDrawX(),
					GamePlay.mActor.getDrawY());
			break;
		case REWARD_6:
			GamePlay.mActor.OpenHuDun();
			GamePlay.eEff.addMaxOnly(3, GamePlay.mActor.getDrawX(),
					GamePlay.mActor.getDrawY());
			break;
		case REWARD_7:
			GameIn_money += r.num;
			break;
		}
		// Every pickup spawns effect 11 where it was caught and plays sound 1 for money, 2
		// otherwise.
		GamePlay.eEff.addEff(11, r.x, r.y);
		if (r.type == REWARD_7) {
			MyMusic.getMusic().playSound(1);
		} else {
			MyMusic.getMusic().playSound(2);
		}
		

	}
}
