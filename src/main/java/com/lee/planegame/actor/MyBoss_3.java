/*
 * Runs a three-part boss as a scene2d actor: a body sprite and two rotating pod sprites, each with
 * its own hit rectangle and share of hit points. The constructor loads the atlas, init builds the
 * sprites and starts the entry slide, and initData sets hit points from EnemyData and opens the
 * boss bar; init must run before the first act or draw. Each act moves the boss, moves the
 * rectangles and sprites with it, counts down death, turns the pods, fires and updates the bar.
 * Outside collision calls damage the pods first; once both pods are gone the body becomes the only
 * target, and its death starts a countdown that removes the boss and drops rewards.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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

public class MyBoss_3 extends Actor {
	private Sprite boss;
	private Sprite boss_1;
	private Sprite boss_2;
	private Array<Rectangle> rect_box;// 指定区域
	private final int LIFE_0 = 0;
	private final int LIFE_1 = 1;
	private int life_state = LIFE_0;
	/**
	 * Hit points per area, indexed like rect_: 0 left pod, 1 right pod, 2 body; initData
	 * overwrites these starting values.
	 */
	private int[] life_hp = { 1000, 1000, 1000 }; // **** 血量
	/**
	 * Centres of the three areas relative to the actor position; rows 0 and 1 place the pod
	 * sprites, and every row places death explosions and missile targets.
	 */
	private int rect_point[][] = { { -70, 62 }, { 70, 62 }, { 00, 60 } };// 点位（左，右，中）
	/**
	 * Each row is x offset, y offset, width and height of a hit rectangle relative to the actor;
	 * the left pod area spans x-100 to x-40 and the right x+40 to x+100, so the two pod areas
	 * never overlap.
	 */
	private int rect_[][] = { { -100, 32, 60, 60 }, { 40, 32, 60, 60 }, { -110, 0, 220, 120 } };// Rectangle
	private int fire_point[][] = { { -70, 62 }, { 70, 62 }, { 00, -80 } };// 发射点
																			// 0.左
																			// 1.右
																			// 2.下
	private int fire2_point[][] = { { 0, 50 }, { 0, -80 }, { -65, -38 }, { 65, -38 } }; // 发射子弹的地方
	/**
	 * Pod angles in degrees; 270 is the resting angle the first-form sweep starts from and returns
	 * to.
	 */
	private float bs_dir1 = 270; // 浮空护体1
	private float bs_dir2 = 270; // 浮空护体2
	private float bs_r0 = 64;
	private float bs_r1 = 64;
	private float bs_r2 = 64;
	/**
	 * Frame counters for the current attack step; initFire zeroes both.
	 */
	private int fireWait = 0;
	private int fireCount = 0;
	private boolean[] isHit = new boolean[3];
	private boolean[] isVisible = { true, true, true };
	/**
	 * isDead[2] marks the whole boss as dead and drives the removal countdown.
	 */
	private boolean[] isDead = new boolean[3];
	/**
	 * Seconds of explosions after the body dies, before removal.
	 */
	private float DeadTime = 3;
	/**
	 * Frame counter used only for modulo timing of the death effects.
	 */
	private int count = 0;
	/**
	 * Seconds to hold still after the entry slide starts before patrolling begins.
	 */
	private float actionTime = 0;
	/**
	 * 0 idle, -1 moving left, 1 moving right.
	 */
	private int moveState = 0;
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	private TextureAtlas atlas;

	public MyBoss_3() {
		// The atlas must exist before init, which cuts every sprite from it; setRemoveTime
		// disposes it.
		atlas = new TextureAtlas(Gdx.files.internal("boss/boss3.pack"));
	}

	public void init() { // 这里初始化 整个Boss
		boss = atlas.createSprite("boss");
		boss_1 = new Sprite(atlas.createSprite("pt"));
		boss_2 = new Sprite(atlas.createSprite("pt"));
		rect_box = new Array<Rectangle>();
		// One rectangle per rect_ row so setRect can index both in step.
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}
		// Starts at y 1000 and slides down 300 over 5 seconds, easing out; actionTime holds the
		// patrol for 4 seconds, so it begins near the end of the slide.
		setX(240);
		setY(1000);
		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));
		actionTime = 4;
		initFireMaker();
	}

	public void initData(int ID, int Lv) {
		// Splits the table value 30/30/40 with integer division: maxHp 1000 gives 300, 300 and
		// 400, while maxHp 7 gives 2, 2 and 2, so the summed bar then starts at 6 of 7.
		this.maxHp = EnemyData.bossPlaneData[ID][Lv];
		this.life_hp[0] = maxHp * 30 / 100; // 左边 30%
		this.life_hp[1] = maxHp * 30 / 100; // 右边 30%
		this.life_hp[2] = maxHp * 40 / 100; // 中间 40%
		this.Lv = Lv;
		// Damage carried by each enemy bullet; Lv 3 gives (12 + 50) / 2 = 31.
		this.hurt = (Lv * 4 + 50) / 2;

		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	private void initFireMaker() {
	}

	private void setLinkXY() {
		// Centres each sprite on its anchor: the body on the actor position, the pods on
		// rect_point rows 0 and 1.
		boss.setX(this.getX() - boss.getWidth() / 2);
		boss.setY(this.getY() - boss.getHeight() / 2);

		boss_1.setX(this.getX() + rect_point[0][0] - boss_1.getWidth() / 2);
		boss_1.setY(this.getY() + rect_point[0][1] - boss_1.getHeight() / 2);

		boss_2.setX(this.getX() + rect_point[1][0] - boss_2.getWidth() / 2);
		boss_2.setY(this.getY() + rect_point[1][1] - boss_2.getHeight() / 2);

	}

	// 画图
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Colour is set before drawing so a hit flagged during the last act shows red for exactly
		// one drawn frame.
		setHitColor();
		boss.draw(batch);
		// Pods are drawn only in the first form and only while alive; the body is always drawn.
		switch (life_state) {
		case LIFE_0:
			if (isVisible[0]) {
				boss_1.draw(batch);
			}
			if (isVisible[1]) {
				boss_2.draw(batch);
			}
			break;
		default:
			break;
		}
		super.draw(batch, parentAlpha);
	}

	// 动作
	@Override
	public void act(float delta) {
		count++;
		// Wrapping keeps the counter bounded; it is only read modulo 8.
		if (count > 100000) {
			count = 0;
		}
		// Position is updated first so the hit rectangles and sprites placed next follow it in the
		// same frame.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta); // 移除时间
		setBossRotate(); // 旋转
		setFireBullet(); // 开枪放子弹
		UpDataBossHP();
		super.act(delta);
	}

	private void moveAI(float delta) { // AI走位
		switch (life_state) {
		case LIFE_0:
			// Nothing moves here while actionTime counts down; once it goes negative moveState
			// becomes -1 and the boss bounces between x 140 and 340 at 2 pixels per frame.
			if (actionTime < 0) {
				if (moveState == -1) {
					moveBy(-2, 0);
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				} else if (moveState == 1) {
					moveBy(2, 0);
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
		case LIFE_1:
			// The second form patrols twice as fast and stops once the body dies, so the death
			// explosions stay in place.
			if (!isDead[2]) {
				if (moveState == -1) {
					moveBy(-4, 0);
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				} else if (moveState == 1) {
					moveBy(4, 0);
					if (getX() > 340) {
						setX(340);
						moveState = -1;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	private void setRect() { // 更新平面的定位 ，不然打不到
		for (int i = 0; i < rect_box.size; i++) {
			// Rebuilt every frame from the actor position; rect_box must already be built by init.
			rect_box.get(i).set(this.getX() + rect_[i][0], this.getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
		}
	}

	public void setCollideBullet(Bullet b) { // 子弹打击
		switch (life_state) {
		case LIFE_0:
			// The left pod is tested first, and with else-if one projectile damages at most one
			// pod; dead pods are skipped, so shots pass through their area.
			if (!isDead[0] && rect_box.get(0).contains(b.x, b.y)) {
				b.isVisible = false;
				setHit(0); // 设置打击红色
				setHp(0, b); // 设置血量
				OnlyApp.mParticle.add(b.x, b.y, 0); // ** 打击效果
			} else if (!isDead[1] && rect_box.get(1).contains(b.x, b.y)) {
				b.isVisible = false;
				setHit(1); // 设置打击红色
				setHp(1, b); // 设置血量
				OnlyApp.mParticle.add(b.x, b.y, 0); // ** 打击效果
			}
			break;
		case LIFE_1:
			// In the second form only the body area takes hits.
			if (!isDead[2] && rect_box.get(2).contains(b.x, b.y)) {
				b.isVisible = false;
				OnlyApp.mParticle.add(b.x, b.y, 0); // ** 打击效果
				setHit(2); // 设置打击红色
				setHp(2, b); // 设置血量
			}
			break;
		default:
			break;
		}
	}

	public void setCollideMissile(NewMissile nm) { // 导弹打击
		switch (life_state) {
		case LIFE_0:
			// Same area rules as setCollideBullet, using the missile position.
			if (!isDead[0] && rect_box.get(0).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				setHit(0); // 设置打击红色
				setHp(0, nm); // 设置血量
				OnlyApp.mParticle.add(nm.getX(), nm.getY(), 0); // ** 打击效果
			} else if (!isDead[1] && rect_box.get(1).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				setHit(1); // 设置打击红色
				setHp(1, nm); // 设置血量
				OnlyApp.mParticle.add(nm.getX(), nm.getY(), 0); // ** 打击效果
			}
			break;
		case LIFE_1:
			if (!isDead[2] && rect_box.get(2).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				OnlyApp.mParticle.add(nm.getX(), nm.getY(), 0); // ** 打击效果
				setHit(2); // 设置打击红色
				setHp(2, nm); // 设置血量
			}
			break;
		default:
			break;
		}
	}

	private void setHit(int index) { // 标记被击中的部位
		isHit[index] = true;
	}

	private void setHitColor() { // 红色效果
		// Each flag is cleared once used; parts that were not hit take the actor colour, so a
		// colour set on the actor tints them.
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					boss_1.setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					boss_1.setColor(getColor());
				}
				break;
			case 1:
				if (isHit[i]) {
					boss_2.setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					boss_2.setColor(getColor());
				}
				break;
			case 2:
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

	private void setHp(int index, Bullet b) { // 判断伤害
		setHp(index, b.hit);
	}

	private void setHp(int index, NewMissile nm) {
		setHp(index, nm.hit);
	}

	private void setHp(int index, int hit) {
		// Damage is ignored unless the game is running, the player is alive and the body still
		// lives; hp is clamped to 0 so the summed bar never goes negative.
		if (GamePlay.Game_state == GamePlay.GAME_RUN && !GamePlay.mActor.pdata.isDead && !isDead()) {
			life_hp[index] -= hit;
			if (life_hp[index] <= 0) {
				isDead[index] = true;
				life_hp[index] = 0;
				if (index != 2) { // 如果 index=2 不能隐藏，因为boss就在里面
					isVisible[index] = false;
					// Losing the second pod switches to the second form and resets the attack
					// counters, so that form starts with its own wait.
					if (!isVisible[0] && !isVisible[1]) {
						life_state = LIFE_1;
						// Pods lost during the entry wait leave moveState at 0, so the patrol is
						// started here.
						if (moveState == 0)
							moveState = -1;
						initFire();
					}
				}
				// Explosion at the destroyed area's centre point, the body included.
				GamePlay.eEff.addEff(1, getX() + rect_point[index][0], getY() + rect_point[index][1]);
			}
		}
	}

	private void setBossRotate() {
		// Pods turn only in the first form; afterwards they are hidden and their angles stay as
		// they were.
		if (life_state == LIFE_0) {
			boss_1.setRotation(bs_dir1);
			boss_2.setRotation(bs_dir2);
		}
	}

	private void setRemoveTime(float delta) { // 死亡倒计时，结束后移除并掉落奖励
		// Runs every frame after the body dies: a sound and an explosion every 8 frames until
		// DeadTime, 3 seconds, runs out.
		if (isDead[2]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its atlas is released.
				atlas.dispose();
				// Ten rewards of type 7, each worth Lv + 10, scattered up to 50 pixels from the
				// boss; Lv 3 gives ten drops of 13.
				int money = Lv+10;
				for(int i =0;i<10;i++){
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50), getY()+MathUtils.random(-50, 50), money);					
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
		// Only the body's death ends the fight; losing the pods only changes form.
		return isDead[2];
	}

	// 以下是boss 技能 -- miss , bullet

	private void initFire() { // 重置开火状态
		// Zeroing bs0_time restarts the wait before the next cycle: 300 frames in the first form,
		// 120 in the second.
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
	}

	private int bs0_time = 0;
	private int bs0_fire_Step = 0;
	private boolean isBulletChange = false;
	float fire_offx, fire_offy;

	private void setFireBullet() {
		if (isDead()) {
			// isBulletChange lets the enemy-bullet clear-out run once per death instead of every
			// frame.
			if(!isBulletChange){
				isBulletChange = true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}	
		} else {
			isBulletChange = false;
			if (life_state == LIFE_0) {// 第一形态
				// The first form cycles through steps 0, 1, 2, 11, 21, 3 and 4, then returns to 0
				// through initFire; each step turns the left pod (dir1) and the right pod (dir2) 2
				// degrees per frame in opposite directions.
				if (bs0_time++ > 300) {
					switch (bs0_fire_Step) {
					case 0:
						// Step 0 swings the pods apart without firing: dir1 falls to 180 and dir2
						// rises until it passes 360 on the 46th frame, which ends the step.
						bs_dir1 -= 2;
						bs_dir2 += 2;
						if (bs_dir1 < 180) {
							bs_dir1 = 180;
						}
						if (bs_dir2 > 360) {
							bs_dir2 = 360;
							bs0_fire_Step = 1;
						}
						break;
					case 1:
						bs_dir1 += 2;
						bs_dir2 -= 2;
						if (bs_dir2 < 180) {
							bs_dir2 = 180;
						}
						if (bs_dir1 > 360) {
							bs_dir1 = 360;
							bs0_fire_Step = 2;
						}
						// Every fifth frame each living pod fires from a point bs_r1 or bs_r2 away
						// from its firing point along its current angle; dividing by
						// 57.29577951308232 turns degrees into radians.
						if (bs0_time % 5 == 0) {
							if (!isDead[0]) {
								fire_offx = FUNC.getX((bs_dir1 / 57.29577951308232), bs_r1);
								fire_offy = FUNC.getY((bs_dir1 / 57.29577951308232), bs_r1);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[0][0] + fire_offx,
										getY() + fire_point[0][1] + fire_offy, bs_dir1, 8, true, false, this.hurt);
							}
							if (!isDead[1]) {
								fire_offx = FUNC.getX((bs_dir2 / 57.29577951308232), bs_r2);
								fire_offy = FUNC.getY((bs_dir2 / 57.29577951308232), bs_r2);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[1][0] + fire_offx,
										getY() + fire_point[1][1] + fire_offy, bs_dir2, 8, true, false, this.hurt);
							}
						}
						break;
					case 2:
						bs_dir1 -= 2;
						bs_dir2 += 2;
						if (bs_dir1 < 180) {
							bs_dir1 = 180;
						}
						if (bs_dir2 > 360) {
							bs_dir2 = 360;
							bs0_fire_Step = 11;
						}
						if (bs0_time % 5 == 0) {
							if (!isDead[0]) {
								fire_offx = FUNC.getX((bs_dir1 / 57.29577951308232), bs_r1);
								fire_offy = FUNC.getY((bs_dir1 / 57.29577951308232), bs_r1);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[0][0] + fire_offx,
										getY() + fire_point[0][1] + fire_offy, bs_dir1, 8, true, false,  this.hurt);
							}
							if (!isDead[1]) {
								fire_offx = FUNC.getX((bs_dir2 / 57.29577951308232), bs_r2);
								fire_offy = FUNC.getY((bs_dir2 / 57.29577951308232), bs_r2);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[1][0] + fire_offx,
										getY() + fire_point[1][1] + fire_offy, bs_dir2, 8, true, false,  this.hurt);
							}
						}
						break;
					case 3:
						bs_dir1 += 2;
						bs_dir2 -= 2;
						// Step 3 brings both pods back to 270; dir1 reaching it ends the step.
						if (bs_dir2 < 270) {
							bs_dir2 = 270;
						}
						if (bs_dir1 > 270) {
							bs_dir1 = 270;
							bs0_fire_Step = 4;
							fireWait = 0;
						}
						break;
					case 4:
						// Step 4 fires from fire2_point row 1 toward the player's drawn position
						// every fifth frame for 121 frames, then initFire starts a new cycle.
						if (bs0_time % 5 == 0) {
							float angle = (float)FUNC.getAngle(getX() + fire2_point[1][0], getY() + fire2_point[1][1],GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
							OnlyApp.bullet.addBullet(5, getX() + fire2_point[1][0], getY()
									+ fire2_point[1][1], angle, 8, true, true, this.hurt);// 跟踪子弹
						}
						if (fireWait++ > 120) {
							initFire();
						}
						break;
					case 11:
						bs_dir1 += 2;
						bs_dir2 -= 2;
						if (bs_dir2 < 180) {
							bs_dir2 = 180;
						}
						if (bs_dir1 > 360) {
							bs_dir1 = 360;
							bs0_fire_Step = 21;
						}
						if (bs0_time % 5 == 0) {
							if (!isDead[0]) {
								fire_offx = FUNC.getX((bs_dir1 / 57.29577951308232), bs_r1);
								fire_offy = FUNC.getY((bs_dir1 / 57.29577951308232), bs_r1);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[0][0] + fire_offx,
										getY() + fire_point[0][1] + fire_offy, bs_dir1, 8, true, false,  this.hurt);
							}
							if (!isDead[1]) {
								fire_offx = FUNC.getX((bs_dir2 / 57.29577951308232), bs_r2);
								fire_offy = FUNC.getY((bs_dir2 / 57.29577951308232), bs_r2);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[1][0] + fire_offx,
										getY() + fire_point[1][1] + fire_offy, bs_dir2, 8, true, false,  this.hurt);
							}
						}
						break;
					case 21:
						bs_dir1 -= 2;
						bs_dir2 += 2;
						if (bs_dir1 < 180) {
							bs_dir1 = 180;
						}
						if (bs_dir2 > 360) {
							bs_dir2 = 360;
							bs0_fire_Step = 3;
						}
						if (bs0_time % 5 == 0) {
							if (!isDead[0]) {
								fire_offx = FUNC.getX((bs_dir1 / 57.29577951308232), bs_r1);
								fire_offy = FUNC.getY((bs_dir1 / 57.29577951308232), bs_r1);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[0][0] + fire_offx,
										getY() + fire_point[0][1] + fire_offy, bs_dir1, 8, true, false,  this.hurt);
							}
							if (!isDead[1]) {
								fire_offx = FUNC.getX((bs_dir2 / 57.29577951308232), bs_r2);
								fire_offy = FUNC.getY((bs_dir2 / 57.29577951308232), bs_r2);
								OnlyApp.bullet.addBullet(31, getX() + fire_point[1][0] + fire_offx,
										getY() + fire_point[1][1] + fire_offy, bs_dir2, 8, true, false,  this.hurt);
							}
						}
						break;
					}
				}
			} else if (life_state == LIFE_1) {
				if (!isDead[2]) {
					// After a 120-frame wait, step 0 lets 61 more frames pass, then fires a ring
					// of 36 bullets 10 degrees apart on every 20th frame; after 8 rings the next
					// 20th frame moves to step 1.
					if (bs0_time++ > 120) {
						switch (bs0_fire_Step) {
						case 0:
							if (fireWait++ > 60) {
								if (bs0_time % 20 == 0) {
									if (fireCount < 8) {
										for (int i = 0; i < 36; i++) {
											OnlyApp.bullet.addBullet(3, getX() + fire2_point[0][0], getY()
													+ fire2_point[0][1], i * 10, 3, true, false,  this.hurt);
										}
										fireCount++;
									} else {
										fireWait = 0;
										fireCount = 0;
										bs0_fire_Step = 1;
									}
								}
							}
							break;
						case 1:
							// Step 1 repeats the aimed fire of the first form's step 4 for 121
							// frames, then resets to step 0.
							if (bs0_time % 5 == 0) {
								float angle = (float)FUNC.getAngle(getX() + fire2_point[1][0], getY() + fire2_point[1][1],GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
								OnlyApp.bullet.addBullet(5, getX() + fire2_point[1][0], getY()
										+ fire2_point[1][1], angle, 8, true, true,  this.hurt);// 跟踪子弹
							}
							if (fireWait++ > 120) {
								initFire();
							}
							break;
						}
					}
				}
			}
		}
	}

	public void UpDataBossHP() {
		int hp = 0;
		// Sum of all three areas, sent to the boss bar every frame; destroyed areas count as 0.
		for (int i = 0; i < life_hp.length; i++) {
			hp += life_hp[i];
		}
		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	// 导弹锁定目标框 index
	public int GetRandom_box_index() {
		int index = 0;
		// The first form picks pod 0 or 1 at random and tries the other if that one is at 0 hp,
		// giving -1 when neither has hp left; the second form always targets the body.
		lock: switch (life_state) {
		case LIFE_0:
			// Only the two pods (0 and 1) can be hit in the first form.
			index = MathUtils.random(1);
			for (int i = 0; i != 10; i++) {
				if (life_hp[index] > 0)
					break lock;
				index++;
				if (index > 1)
					index = 0;
			}
			index = -1; // 没有可锁定目标
			break;
		case LIFE_1:
			index = 2;
			break;
		}
		System.out.println("导弹 锁定框 ==" + index);
		return index;
	}

	public float getIndex_x(int index) {
		// index comes from GetRandom_box_index and must be 0 to 2; -1 is out of range for
		// rect_point.
		return rect_point[index][0] + this.getX();
	}

	public float getIndex_y(int index) {
		return rect_point[index][1] + this.getY();
	}

	// 按最大血量的10%对boss造成伤害
	public void setMaxSkill() {
		// Spreads one hit of 10% of maxHp across the areas in index order: with maxHp 1000 the hit
		// is 100, so a left pod with 30 left is destroyed and the remaining 70 goes to the right
		// pod.
		int hit = maxHp * 10 / 100; // 先按最大血量的10%来； 安排分发给所有血量
		for (int i = 0; i < life_hp.length; i++) {
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					return;
				} else {
					int dmg = life_hp[i];// 先拿到血量
					// The full remaining hit is passed, but setHp clamps hp to 0, so only dmg is
					// used up here.
					setHp(i, hit);
					hit -= dmg;
				}
			}
		}
	}
}
