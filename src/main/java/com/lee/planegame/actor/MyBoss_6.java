/*
 * Runs one boss enemy as a scene2d actor: each act tick moves it, refreshes its hit box and sprite
 * positions, spins its four ornament sprites, advances a timed firing cycle and pushes its HP to
 * the boss bar, while draw paints the body and ornaments with a one-frame red tint after a hit.
 * Callers must run init and initData before the first tick, since the sprites, hit box and HP come
 * from them. Bullets and missiles reach it through the collide methods, which cut HP via the
 * guarded setHp. At zero HP it stops moving and firing, and a three-second death timer then
 * removes it, frees its atlas and drops rewards.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.EnemyData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.FUNC;
import com.fenvilia.menu.ChengJ;
import com.fenvilia.tool.OnlyApp;

public class MyBoss_6 extends Actor {
	private TextureAtlas atlas;
	private Sprite boss;
	private Sprite boss_0, boss_2, boss_1, boss_3;

	/**
	 * Hit boxes in world coordinates, one per row of rect_, rebuilt from the actor position every
	 * tick by setRect.
	 */
	private Array<Rectangle> rect_box;
	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;
	/**
	 * HP per body segment; there is one segment here, and UpDataBossHP reports the sum, so the bar
	 * runs from maxHp down to 0.
	 */
	private int[] life_hp = { 5000 };
	private int[][] rect_point = { { 0, 0 } };
	/**
	 * Hit box as x offset, y offset, width and height from the actor position: a 50 by 90 box
	 * centred on it, e.g. an actor at (240, 700) gives a box from (215, 655) to (265, 745).
	 */
	private int[][] rect_ = { { -25, -45, 50, 90 } };
	/**
	 * Muzzle offsets: the first two sit below the body for the straight twin shots, and the last
	 * two sit to the sides, next to the ornaments at ±96, 17, for the rings and aimed shots.
	 */
	private int[][] fire_point = { { -38, -92 }, { 38, -92 }, { -95, 17 }, { 95, 17 } };
	private float bs_dir0 = 270;
	private float bs_dir1 = 270;
	private float bs_dir2 = 270;
	private float bs_r0 = 64f, bs_r1 = 64f, bs_r2 = 64f;
	private int fireWait = 0;
	private int fireCount = 0;
	private boolean isHit[] = new boolean[1];
	private boolean isVisible[] = { true };
	private boolean isDead[] = new boolean[1];
	/**
	 * Seconds of death effects before removal, counted down in setRemoveTime.
	 */
	private float DeadTime = 3;
	/**
	 * Tick counter that paces the death effects; act wraps it past 100000 so it stays small.
	 */
	private int count = 0;
	/**
	 * Seconds left before patrolling starts; init sets it.
	 */
	private float actionTime = 0;
	/**
	 * Patrol direction: 0 while entering, -1 moving left, 1 moving right.
	 */
	private int moveState = 0;
	int maxHp = 0, Lv = 0, hurt = 0;

	public MyBoss_6() {
		atlas = new TextureAtlas(
				Gdx.files.internal("boss/boss6.pack"));
	}

	public void init() {
		boss = atlas.createSprite("boss");
		// The left and right ornaments each get their own Sprite because setLinkXY and
		// setBossRotate position and rotate every ornament separately.
		boss_0 = new Sprite(new TextureRegion(atlas.findRegion("y1")));
		boss_2 = new Sprite(new TextureRegion(atlas.findRegion("y1")));
		
		boss_1 = new Sprite(new TextureRegion(atlas.findRegion("y2")));
		boss_3 = new Sprite(new TextureRegion(atlas.findRegion("y2")));
		
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}
		setX(240f);
		setY(1000);
		// Slides in from above, from y 1000 to 700 over 5 s, fast at first and easing out;
		// patrolling starts once actionTime's 4 s run out.
		this.addAction(Actions.moveBy(0, -300f, 5.0f, Interpolation.pow5Out));
		actionTime = 4.0f;
		initFireMaker();
	}

	public void initData(int ID, int Lv) {
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		life_hp[0] = maxHp * 100 / 100;
		this.Lv = Lv;
		// Damage carried by each boss bullet, using integer division: Lv 5 gives (20 + 50) / 2 =
		// 35.
		hurt = (Lv * 4 + 50) / 2;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp,maxHp);

	}

	private void initFireMaker() {

	}

	private void setLinkXY() {

		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);
		
		// The left ornaments centre 96 px left of and 17 px above the actor; the right ones mirror
		// them at +96.
		boss_0.setX(getX() - 96f - boss_0.getWidth() / 2);
		boss_0.setY(getY() + 17f - boss_0.getHeight() / 2);
		
		boss_1.setX(getX() - 96f - boss_1.getWidth() / 2);
		boss_1.setY(getY() + 17f - boss_1.getHeight() / 2);
		
		boss_2.setX(getX() + 96f - boss_2.getWidth() / 2);
		boss_2.setY(getY() + 17f - boss_2.getHeight() / 2);
		
		boss_3.setX(getX() + 96f - boss_3.getWidth() / 2);
		boss_3.setY(getY() + 17f - boss_3.getHeight() / 2);
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Must run before boss.draw so that a hit from this tick's collisions shows as one red
		// frame.
		setHitColor();

		boss.draw(batch);

		switch (life_state) {
		case LIFE_0:
			// The ornaments are hidden once isVisible[0] is false; the body is always drawn.
			if (isVisible[0]) {
				boss_0.draw(batch);
				boss_1.draw(batch);
				boss_2.draw(batch);
				boss_3.draw(batch);
			}
			break;
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		count++;
		if (count > 100000)
			count = 0;

		// Movement runs first so that the hit box, sprites and muzzles all use this tick's
		// position.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setBossRotate();
		setFireBullet();
		
		UpDataBossHP();
		super.act(delta);
	}

	private void moveAI(float delta) {
		if (!isDead[0]) {
			switch (life_state) {
			case LIFE_0:
				if (actionTime < 0) {
					// Moves 2 px per tick, bouncing between x 140 and 340; clamping on overshoot
					// keeps the turn points exact.
					if (moveState == -1) {
						this.moveBy(-2f, 0);
						if (getX() < 140f) {
							setX(140);
							moveState = 1;
						}
					} else if (moveState == 1) {
						this.moveBy(2f, 0);
						if (getX() > 340) {
							setX(340);
							moveState = -1;
						}
					}

				} else {
					actionTime -= delta;
					if (actionTime < 0) {
						moveState = -1;
					}
				}
				break;
			}
		}
	}

	private void setRect() {
		for (int i = 0; i < rect_box.size; i++) {
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
		}
	}

	public void setCollideBullet(Bullet bullet) {
		switch (life_state) {
		case LIFE_0:
		
			// A bullet counts only if its point lies inside the hit box; it is then hidden,
			// flashes the boss and leaves a particle at the impact point.
			if (!isDead[0] && rect_box.get(0).contains(bullet.x, bullet.y)) {
				bullet.isVisible = false;
				setHit(0);
				setHp(0, bullet);
				OnlyApp.mParticle.add(bullet.x, bullet.y, 0);
			}

			break;
		}
	}

	public void setCollideMissile(NewMissile missile) {
		switch (life_state) {
		case LIFE_0:
			// Same handling as bullets, using the missile's actor position.
			if (!isDead[0] && rect_box.get(0).contains(missile.getX(), missile.getY())) {
				missile.isVisible = false;
				setHit(0);
				setHp(0, missile);
				OnlyApp.mParticle.add(missile.getX(), missile.getY(), 0);
			}

			break;

		}
	}

	private void setHit(int index) {
		isHit[index] = true;
	}

	/**
	 * Consumes the hit flag, so the red tint lasts one drawn frame; otherwise the body takes the
	 * actor's own colour.
	 */
	private void setHitColor() {
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					boss.setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					boss.setColor(getColor());
				}
				break;

			}
		}
	}

	private void setHp(int index, Bullet bullet) {
		setHp(index, bullet.hit);
	}

	private void setHp(int index, NewMissile missile) {
		setHp(index, missile.hit);
	}

	private void setHp(int index, int hit) {
		// Damage is ignored unless the game is running, the player is alive and the boss is not
		// yet dead, so nothing lands during pauses or the death sequence.
		if (GamePlay.Game_state != GamePlay.GAME_RUN || GamePlay.mActor.pdata.isDead || isDead())
			return;
		life_hp[index] -= hit;

		// HP is clamped to 0 and the death flag set; the explosion appears at the segment's
		// rect_point offset, which is the actor centre here.
		if (life_hp[index] <= 0) {
			isDead[index] = true;
			life_hp[index] = 0;
			if (index != 0) {
				isVisible[index] = false;
				if (!isVisible[0]) {
					initFire();
				}
			}
			GamePlay.eEff.addEff(1, getX() + rect_point[index][0], getY() + rect_point[index][1]);

		}
	}

	private void setBossRotate() {
		switch (life_state) {
		case LIFE_0:
			// The ornaments turn in opposite directions: the y1 sprites +1 degree per tick and the
			// y2 sprites -2. Java's % keeps the sign, so bs_dir1 runs 270, 268, and so on down to
			// -358, then -0.
			bs_dir0 += 1;
			bs_dir0 %= 360;
			bs_dir1 -= 2;
			bs_dir1 %= 360;
			boss_0.setRotation(bs_dir0);
			boss_1.setRotation(bs_dir1);
			boss_2.setRotation(bs_dir0);
			boss_3.setRotation(bs_dir1);
			break;
		}
	}

	private void setRemoveTime(float delta) {
		// During the 3 s countdown, every 8th tick plays sound 8 and an explosion at a random spot
		// up to 150 px left or right and 50 px up or down.
		if (isDead[0]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				// On expiry the boss leaves the enemy list and ten type 7 rewards worth Lv + 10
				// each scatter within 50 px; e.g. Lv 3 gives ten rewards of 13.
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its atlas is released.
				atlas.dispose();
				int money = Lv + 10;
				for (int i = 0; i < 10; i++) {
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50), getY() + MathUtils.random(-50, 50), money);
				}
				ChengJ.setKillBoss(Lv);
			} else {
				if (count % 8 == 0) {
					MyMusic.getMusic().playSound(8);
					GamePlay.eEff.addEff(1, getX() + MathUtils.random(-150, 150), getY() + MathUtils.random(-50, 50));
				}
			}
		}
	}

	public boolean isDead() {
		return isDead[0];
	}

	private int bs0_time = 0;
	private int bs0_fire_Step = 0;
	float fire_offx, fire_offy;

	/**
	 * Resets the firing cycle; because bs0_time returns to 0, the next cycle waits another 300
	 * ticks.
	 */
	private void initFire() {
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
	}

	private boolean isBulletChange = false;

	private void setFireBullet() {
		if (isDead()) {
			// Runs removeBullet_enemy_Money only on the first dead tick, guarded by
			// isBulletChange.
			if (!isBulletChange){
				isBulletChange = true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		} else {

			isBulletChange = false;
			switch (life_state) {
			case LIFE_0:
				// bs0_time counts ticks; nothing fires until its old value passes 300, after which
				// steps 0, 1 and 2 run in turn.
				if (bs0_time++ > 300) {
					switch (bs0_fire_Step) {
					case 0:
						// Step 0: every 5th tick, two straight-down shots at speed 8 from the
						// front muzzles, for 92 ticks (fireWait 0 to 91).
						if (bs0_time % 5 == 0&&!isDead[0]) {
							fire_offx = 0;
							fire_offy = 0;
							OnlyApp.bullet.addBullet(0, getX() + fire_point[0][0] + fire_offx,
									getY() + fire_point[0][1] + fire_offy, 270f, 8, true, false, hurt);
							OnlyApp.bullet.addBullet(0, getX() + fire_point[1][0] + fire_offx,
									getY() + fire_point[1][1] + fire_offy, 270f, 8, true, false, hurt);
						}
						if (this.fireWait++ > 90f) {
							fireWait = 0;
							bs0_fire_Step = 1;
						}
						break;

					case 1:
						// Step 1: after 61 more ticks, each 20th tick fires a 36-bullet ring at
						// 10-degree spacing from both side muzzles; after three rings, the next
						// qualifying tick moves on to step 2.
						if (fireWait++ > 60 && bs0_time % 20 == 0) {
							if (fireCount < 3) {
								for (int i = 0; i < 36; i++) {
									OnlyApp.bullet.addBullet(3, getX() + fire_point[2][0], getY() + fire_point[2][1], i * 10f, 3,
											true, false, hurt);
									OnlyApp.bullet.addBullet(3, getX() + fire_point[3][0], getY() + fire_point[3][1], i * 10f, 3,
											true, false, hurt);
								}
								fireCount++;
							} else {
								fireWait = 0;
								fireCount = 0;
								bs0_fire_Step = 2;
							}
						}
						break;

					case 2:
						if(bs0_time % 5 == 0){
							// Step 2: every 5th tick each side muzzle fires at the player's drawn
							// position; after 62 ticks initFire restarts the cycle.
							float angle = (float) FUNC.getAngle(getX()+fire_point[2][0], getY()+fire_point[2][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
							OnlyApp.bullet.addBullet(5, getX()+fire_point[2][0], getY()+fire_point[2][1], angle, 8, true, true, hurt);
							angle = (float) FUNC.getAngle(getX()+fire_point[3][0], getY()+fire_point[3][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
							OnlyApp.bullet.addBullet(5, getX()+fire_point[3][0], getY()+fire_point[3][1], angle, 8, true, true, hurt);
						}
						
						if (this.fireWait++ > 60) {
							initFire();
						}
						break;

					}

				}
				break;

			}
		}
	}
	
	/**
	 * Called every tick; it sums segment HP so the bar matches life_hp.
	 */
	public void UpDataBossHP(){
		int hp = 0;
		for(int i=0;i<life_hp.length;i++){
			hp+=life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp,maxHp);
	}

	/**
	 * Only one hit box exists, so the index is always 0.
	 */
	public int GetRandom_box_index() {
		return 0;
	}

	public float getIndex_x(int index) {
		return rect_point[index][0] + getX();
	}

	public float getIndex_y(int index) {
		return rect_point[index][1] + getY();
	}

	public void setMaxSkill() {
		// Deals 10% of maxHp through setHp, so its guards apply, and carries leftover damage on to
		// the next segment; e.g. with maxHp 5000 and 300 HP left, the 500 hit kills it and 200 is
		// left with no segment after.
		int hit = maxHp*10/100;
		for(int i=0;i<life_hp.length;i++){
			if(life_hp[i]>0){
				if(life_hp[i]>=hit){
					setHp(i, hit);
					break;
				}else{
					int hpBefore = life_hp[i];
					setHp(i,hit);
					hit -= hpBefore;
				}
			}
		}
	}
}
