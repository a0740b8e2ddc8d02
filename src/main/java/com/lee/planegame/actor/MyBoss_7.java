/*
 * Runs a single-sprite boss as a scene2d actor: each act tick moves it, refreshes its one hit box,
 * centres the sprite, advances a four-step firing cycle and pushes its HP to the boss bar, while
 * draw tints it red for one frame after a hit. init and initData must run before the first tick to
 * create the hit box and set HP and bullet damage. The collide methods cut HP through the guarded
 * setHp. At zero HP it stops moving and firing, and after a three-second death timer it is
 * removed, its texture is freed and rewards drop.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.EnemyData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.fenvilia.menu.ChengJ;
import com.fenvilia.tool.OnlyApp;

public class MyBoss_7 extends Actor {
	private Sprite boss;

	private Array<Rectangle> rect_box;
	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;
	private int[] life_hp = { 5000 };
	/**
	 * An 80 by 80 hit box centred on the actor; e.g. an actor at (240, 700) covers x 200 to 280
	 * and y 660 to 740.
	 */
	private int[][] rect_ = { { -40, -40, 80, 80 } };
	/**
	 * Muzzle offsets: the centre front, then an inner pair, then an outer pair; each of the first
	 * three firing steps uses one group.
	 */
	private int[][] fire_point = { { 0, -60 }, { -40, -73 }, { 40, -73 }, {-75,-62},{75,-62} };
	private int fireWait = 0;
	private int fireCount = 0;
	private boolean isHit[] = new boolean[1];
	private boolean isVisible[] = { true };
	private boolean isDead[] = new boolean[1];
	private float DeadTime = 3;
	private int count = 0;
	private float actionTime = 0;
	private int moveState = 0;
	int maxHp = 0, Lv = 0, hurt = 0;

	public MyBoss_7() {
		// The sprite owns its Texture, which setRemoveTime disposes when the boss is removed.
		boss = new Sprite(new Texture(Gdx.files.internal("boss/boss7.png")));
	}

	public void init() {

		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}
		setX(240f);
		setY(1000);
		// Enters from y 1000 down to 700 over 5 s; patrolling begins once actionTime's 4 s run
		// out.
		this.addAction(Actions.moveBy(0, -300f, 5.0f, Interpolation.pow5Out));
		actionTime = 4.0f;
	}

	public void initData(int ID, int Lv) {
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		life_hp[0] = maxHp;
		this.Lv = Lv;
		// Bullet damage with integer division: Lv 10 gives (40 + 50) / 2 = 45.
		hurt = (Lv * 4 + 50) / 2;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);

	}

	private void setLinkXY() {
		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Runs before drawing so that a hit registered this tick shows as a single red frame.
		setHitColor();

		boss.draw(batch);


		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		count++;
		if (count > 100000)
			count = 0;

		// Movement runs first so the hit box and sprite follow this tick's position.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setFireBullet();

		UpDataBossHP();
		super.act(delta);
	}

	private void moveAI(float delta) {
		if (!isDead[0]) {
			switch (life_state) {
			case LIFE_0:
				if (actionTime < 0) {
					if (moveState == -1) {
						// Patrols at 3 px per tick between x 80 and 400, clamping at each end
						// before turning.
						this.moveBy(-3f, 0);
						if (getX() < 80f) {
							setX(80);
							moveState = 1;
						}
					} else if (moveState == 1) {
						this.moveBy(3f, 0);
						if (getX() > 400) {
							setX(400);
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

			// A bullet counts only if its point is inside the box; it is then hidden, flashes the
			// boss and leaves a particle.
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

	private void setHitColor() {
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				// Clears the hit flag after one red frame; otherwise the sprite follows the
				// actor's colour.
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
		// Hits are ignored unless the game is running, the player is alive and the boss still
		// lives.
		if (GamePlay.Game_state != GamePlay.GAME_RUN || GamePlay.mActor.pdata.isDead || isDead())
			return;
		life_hp[index] -= hit;

		// Clamps HP to 0 and marks the boss dead; the death effects come from setRemoveTime.
		if (life_hp[index] <= 0) {
			isDead[index] = true;
			life_hp[index] = 0;
		}
	}

	private void setRemoveTime(float delta) {
		if (isDead[0]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				// Ten type 7 rewards worth Lv + 10 each scatter within 50 px; Lv 2 gives ten
				// rewards of 12.
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its texture is released.
				boss.getTexture().dispose();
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

	private void initFire() {
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
	}

	private boolean isBulletChange = false;

	private void setFireBullet() {
		if (isDead()) {
			// Runs removeBullet_enemy_Money only on the first dead tick.
			if (!isBulletChange) {
				isBulletChange = true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		} else {

			isBulletChange = false;
			switch (life_state) {
			case LIFE_0:
				// Nothing fires until bs0_time's old value passes 300.
				if (bs0_time++ > 300) {
					switch (bs0_fire_Step) {
					case 0:
						// Steps 0 to 2 each fire on every 5th tick: 15 volleys of speed-12
						// straight-down shots, from the centre, then the inner pair, then the
						// outer pair. The 16th qualifying tick fires nothing and advances the
						// step, so each step spans about 80 ticks.
						if (bs0_time % 5 == 0) {
							if(fireCount<15){
								OnlyApp.bullet.addBullet(11, getX()+fire_point[0][0], getY()+fire_point[0][1], 270, 12, true, false, hurt);
								fireCount ++;
							}else{
								bs0_fire_Step = 1;
								fireCount =0;
							}
						}
						break;
					case 1:
						if (bs0_time % 5 == 0) {
							if(fireCount<15){
								OnlyApp.bullet.addBullet(11, getX() + fire_point[1][0], getY() + fire_point[1][1], 270, 12,
										true, false, hurt);
								OnlyApp.bullet.addBullet(11, getX() + fire_point[2][0], getY() + fire_point[2][1], 270, 12,
										true, false, hurt);
								fireCount++;
							}else{
								bs0_fire_Step = 2;
								fireCount =0;
							}
							
						}
						break;
					case 2:
						if (bs0_time % 5 == 0) {
							if(fireCount<15){
								OnlyApp.bullet.addBullet(11, getX() + fire_point[3][0], getY() + fire_point[3][1], 270, 12,
										true, false, hurt);
								OnlyApp.bullet.addBullet(11, getX() + fire_point[4][0], getY() + fire_point[4][1], 270, 12,
										true, false, hurt);
								fireCount++;
							}else{
								bs0_fire_Step = 3;
								fireCount =0;
							}
							
						}
						break;
					case 3:
						// Step 3: after 61 ticks, each 20th tick fires a 36-bullet ring from the
						// boss centre; after four rings, initFire resets the step, counters and
						// bs0_time, so the cycle restarts after another 300-tick pause.
						if (fireWait++ > 60 && bs0_time % 20 == 0) {
							if (fireCount < 4) {
								for (int i = 0; i < 36; i++) {
									OnlyApp.bullet.addBullet(3, getX(), getY(), i * 10f, 3, true, false, hurt);
								}
								fireCount++;
							} else {
								fireWait = 0;
								fireCount = 0;
								bs0_fire_Step = 4;
								initFire();
							}
						}
						break;

					}

				}
				break;

			}
		}
	}

	/**
	 * Called every tick; it sends the single segment's HP to the bar.
	 */
	public void UpDataBossHP() {
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++) {
			hp += life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	public int GetRandom_box_index() {
		return 0;
	}

	/**
	 * With one hit box, the index is ignored and the actor centre is returned.
	 */
	public float getIndex_x(int index) {
		return getX();
	}

	public float getIndex_y(int index) {
		return getY();
	}

	public void setMaxSkill() {
		// Deals 10% of maxHp through setHp; e.g. maxHp 8000 removes 800 HP, or kills the boss
		// outright if less remains.
		int hit = maxHp * 10 / 100;
		for (int i = 0; i < life_hp.length; i++) {
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					break;
				} else {
					int hpBefore = life_hp[i];
					setHp(i, hit);
					hit -= hpBefore;
				}
			}
		}
	}
}
