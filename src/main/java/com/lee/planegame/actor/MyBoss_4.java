/*
 * Runs a boss enemy with one body part. It slides down from y 1000 to 700 over five seconds, then,
 * after a four-second wait, sweeps left and right between x 80 and 400. Each act call moves it,
 * refreshes its hit rectangle, re-centres the sprite, counts down the death delay, advances a
 * three-step firing cycle and pushes HP to the boss bar in GamePlay.bUi. Outside callers report
 * bullet and missile hits through the collide methods, which subtract damage and flag a one-frame
 * red tint. init must run before act or the collide methods, because it creates rect_box; initData
 * sets HP and damage from EnemyData.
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
import com.lee.planegame.tools.FUNC;
import com.fenvilia.menu.ChengJ;
import com.fenvilia.tool.OnlyApp;

//大炎--炎皇
public class MyBoss_4 extends Actor {
	/**
	 * Built once in the constructor from a single texture, and centred on the actor position every
	 * frame by setLinkXY.
	 */
	private Sprite boss;

	private Array<Rectangle> rect_box;

	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;// 出场顺序
	private int life_hp[] = { 5000 };//HP
	/**
	 * One collision rectangle, offset from the actor position; with the actor at (240,700) it
	 * spans x 200..280 and y 660..740.
	 */
	private int rect_[][] = { { -40, -40, 80, 80 }, };// x,y,w,h
	/**
	 * Muzzle offsets from the actor position: setFireBullet uses rows 2 and 3 for the straight
	 * streams, and rows 0 and 1 for the rings and aimed shots.
	 */
	private int fire_point[][] = { { -20, -5 }, { 20, -5 },{ -23, -40 }, { 23, -40 }, };// x,y固定 -炮口1发射点 -炮口4 +炮口5
	float fire_offx, fire_offy;// 炮管偏移量

	//LIFE0 BULLET >
	private int fireWait = 0;// 当前boss 发射子弹等待
	private int fireCount = 0;// 当前boss 发射子弹计数
	
	/**
	 * One slot per body part, and only part 0 exists; isHit is set by a collision and cleared by
	 * the next draw, so the tint lasts one frame.
	 */
	private boolean[] isHit = new boolean[1];
	private boolean[] isVisible = { true, };
	private boolean[] isDead = new boolean[1];
	/**
	 * Seconds of explosions between death and removal.
	 */
	private float DeadTime = 3;

	/**
	 * Frame counter, reset after 100000; setRemoveTime paces death effects with count % 8.
	 */
	private int count = 0;

	/**
	 * Seconds to wait after init before sweeping; it ends one second before the five-second entry
	 * move finishes.
	 */
	private float actionTime = 0;
	/**
	 * Stays 0 during the wait, then -1 while moving left and 1 while moving right.
	 */
	private int moveState = 0;

	int maxHp = 0, Lv = 0, hurt = 0;

	public MyBoss_4() {
		boss = new Sprite(new Texture(Gdx.files.internal("boss/boss4.png")));
	}

	public void init() {
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++)
			rect_box.add(new Rectangle());

		setX(240);
		setY(1000);

		// super.act runs this action, so the boss ends at y 700.
		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));

		actionTime = 4f;
	}

	public void initData(int ID, int lv) {
		maxHp = EnemyData.bossPlaneData[ID][lv];
		life_hp[0] = maxHp;

		// Integer damage per enemy bullet, e.g. lv 5 gives (20 + 50) / 2 = 35.
		hurt = (lv * 4 + 50) / 2;
		Lv = lv;

		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	private void setLinkXY() {

		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The tint is applied before drawing, so a hit registered during act shows red in this
		// frame.
		setHitColor();

		boss.draw(batch);

		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		count++;
		if (count > 100000)
			count = 0;

		// Movement comes first so the rectangle and sprite follow the new position in the same
		// frame.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setFireBullet();

		UpDataBossHP();


		super.act(delta);
	}

	private void moveAI(float delta) {
		if (isDead[0])
			return;
		switch (life_state) {
		case LIFE_0:
			// The sweep moves a fixed 3 units per frame, not scaled by delta.
			if (actionTime < 0) {
				if (moveState == -1) {
					this.moveBy(-3, 0);
					if (getX() < 80) {
						setX(80);
						moveState = 1;
					}
				} else if (moveState == 1) {
					this.moveBy(3, 0);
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

	/* >> 查询区 << */
	private void setRect() {
		for (int i = 0; i < rect_box.size; i++)
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
	}

	/* bullet and missile collision check */
	public void setCollideBullet(Bullet b) {
		switch (life_state) {
		case LIFE_0:
			// Point test on the bullet position; a dead boss ignores hits, and a hit hides the
			// bullet.
			if (!isDead[0] && rect_box.get(0).contains(b.x, b.y)) {
				b.isVisible = false;
				setHit(0);
				setHp(0, b);
				OnlyApp.mParticle.add(b.x, b.y, 0);
			}
			break;
		}
	}

	public void setCollideMissile(NewMissile nm) {
		switch (life_state) {
		case LIFE_0:
			if (!isDead[0] && rect_box.get(0).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				setHit(0);
				setHp(0, nm);
				OnlyApp.mParticle.add(nm.getX(), nm.getY(), 0);
			}
			break;
		}
	}

	private void setHit(int i) {
		isHit[i] = true;
	}

	private void setHitColor() {
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					// Red at full alpha for the hit frame; otherwise the sprite takes the actor's
					// own colour.
					boss.setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					boss.setColor(getColor());
				}
				break;
			}
		}
	}

	/* >> 扣血区 << */
	private void setHp(int ID, Bullet b) {
		setHp(ID, b.hit);
	}

	private void setHp(int ID, NewMissile nm) {
		setHp(ID, nm.hit);
	}

	private void setHp(int ID, int hit) {
		// Damage counts only while the game is running and the player is alive.
		if (GamePlay.Game_state != GamePlay.GAME_RUN || GamePlay.mActor.pdata.isDead)
			return;

		if (isDead())
			return;

		life_hp[ID] -= hit;

		// HP is clamped at 0 so the boss bar never shows a negative value.
		if (life_hp[ID] <= 0) {
			isDead[ID] = true;
			life_hp[ID] = 0;
		}
	}

	/* >> 消失区 << */
	private void setRemoveTime(float delta) {
		if (isDead[0]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its texture is released.
				boss.getTexture().dispose();

				// Ten rewards, each worth Lv + 10 and scattered within 50 units of the boss.
				int money = Lv + 10;
				for (int i = 0; i < 10; i++)
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50),
							getY() + MathUtils.random(-50, 50), money);

				ChengJ.setKillBoss(Lv);
			} else {
				// Every eighth frame of the death delay plays a sound and adds an explosion within
				// 150 by 50 units.
				if(count%8==0){
					MyMusic.getMusic().playSound(8);
					GamePlay.eEff.addEff(1, getX() + MathUtils.random(-150, 150),
							getY() + MathUtils.random(-50, 50));
				}
			}
		}
	}

	public boolean isDead() {
		return isDead[0];
	}

	/* bullet */
	boolean isLR = false;
	private int bs0_time = 0;
	private int bs0_fire_Step = 0;
	private void initFire() {
		bs0_time =0;
		bs0_fire_Step =0;
		fireWait = 0;
		fireCount = 0;
	}

	private boolean isBulletChange = false;

	/**
	 * On death, enemy bullets are converted once; isBulletChange keeps this from repeating each
	 * frame.
	 */
	private void setFireBullet() {
		if (isDead()) {
			if (!isBulletChange) {
				isBulletChange = true;
				
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		} else {
			isBulletChange = false;

			// The post-increment compares the old value, so the first step-0 shot fires when
			// bs0_time reaches 305, after a pause of about 300 frames.
			if (bs0_time++ > 300) {
				switch (bs0_fire_Step) {
				case 0:
					if (bs0_time % 5 == 0) {
						// Step 0 fires two downward speed-12 shots every fifth frame, 30 pairs
						// (about 150 frames), then moves to step 1.
						if(fireCount<30){
							OnlyApp.bullet.addBullet(11, getX() + fire_point[2][0], getY() + fire_point[2][1], 270, 12, true, false, hurt);
							OnlyApp.bullet.addBullet(11, getX() + fire_point[3][0], getY() + fire_point[3][1], 270, 12, true, false, hurt);
							fireCount++;
						}else{
							bs0_fire_Step = 1;
							fireCount = 0;
						}
					}
					break;
				case 1:
					// Step 1 waits 60 frames, then every 20th frame fires a 36-bullet ring (10°
					// apart) from both rows 0 and 1; after four rings it resets the counters and
					// moves to step 2.
					if (fireWait++ > 60 && bs0_time % 20 == 0) {
						if (fireCount < 4) {
							for (int i = 0; i < 36; i++) {
								OnlyApp.bullet.addBullet(3, getX() + fire_point[0][0], getY() + fire_point[0][1], i * 10, 3, true,false, hurt);
								OnlyApp.bullet.addBullet(3, getX() + fire_point[1][0], getY() + fire_point[1][1], i * 10, 3, true,false, hurt);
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
					// Step 2 fires every fifth frame, alternating cannons via isLR and aiming at
					// the player's draw position.
					if (bs0_time % 5 == 0) {
						float angle;
						if (isLR) {
							angle = (float) FUNC.getAngle(getX() + fire_point[0][0], getY() + fire_point[0][1],
									GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());

							OnlyApp.bullet.addBullet(5, getX() + fire_point[0][0], getY() + fire_point[0][1], angle, 8, true, true, hurt);
						} else {
							angle = (float) FUNC.getAngle(getX() + fire_point[1][0], getY() + fire_point[1][1],
									GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());

							OnlyApp.bullet.addBullet(5, getX() + fire_point[1][0], getY() + fire_point[1][1], angle, 8, true, true, hurt);
						}
						isLR = !isLR;
					}
					// After about 120 frames, initFire sets bs0_time back to 0, so the 300-frame
					// pause and the whole cycle repeat.
					if (fireWait++ > 120) {
						initFire();
					}
					break;
				}
			}
		}
	}

	/**
	 * >> 血量更新 <<
	 */
	public void UpDataBossHP() {
		// Sums all parts; with one part, this is life_hp[0].
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++)
			hp += life_hp[i];

		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	/**
	 * >>索敌区 << (锁定框索引, 固定为 0)
	 */
	public int GetRandom_box_index() {
		// Always 0, because the boss has a single lock-on box.
		int index = 0;
		System.out.println("导弹 锁定框 ==" + index);
		return index;
	}

	/**
	 * >>获取坐标 << (通过获得的随机值 再获取对应的X,Y)
	 */
	public float getIndex_x(int index) {
		// Returns the actor centre whatever the index.
		return getX();
	}

	public float getIndex_y(int index) {
		return getY();
	}

	/**
	 * >> 狂暴 << 扣除敌人 N% 伤害血量
	 */
	public void setMaxSkill() {
		// Deals 10% of maxHp, e.g. 500 for maxHp 5000. A part holding at least that much takes all
		// of it and the loop stops; otherwise the part is drained and the remainder carries to the
		// next live part, so a boss with 300 HP left drops to 0.
		int hit = (maxHp * 10) / 100;
		for (int i = 0; i < life_hp.length; i++) {
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					return;
				} else {
					int hpBefore = life_hp[i];
					setHp(i, hit);
					hit -= hpBefore;
				}
			}
		}
	}
}
