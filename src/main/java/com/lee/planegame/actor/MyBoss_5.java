/*
 * Runs a boss enemy made of a body sprite and an animated turret whose atlas frames rotate to face
 * the player. It enters from y 1000 down to 700, then sweeps between x 140 and 340 at 2 units per
 * frame. Each act call moves it, refreshes the hit rectangle around the turret, positions the
 * sprites, aims the turret, advances a three-step firing cycle and updates the boss bar.
 * setBossRotate must run before setFireBullet in act, because step 0 fires along the bs_dir1 angle
 * it stores. The atlas loads in the constructor; init creates the sprites and rect_box, so it must
 * run before act or draw.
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

//扶桑--樱花
public class MyBoss_5 extends Actor {
	private Sprite boss;
	/**
	 * Turret frame chosen in draw; the animation index cycles through boss_1.
	 */
	private Sprite sp_pt;
	/**
	 * Turret animation frames; each one is placed, tinted and rotated identically so any of them
	 * lines up when drawn.
	 */
	private Array<Sprite> boss_1;

	private Array<Rectangle> rect_box;

	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;// 出场顺序
	private int life_hp[] = { 1000 };// HP
	/**
	 * Turret centre relative to the actor; it anchors the turret sprites, the lock-on coordinates
	 * and the death explosion.
	 */
	private int rect_point[][] = { { 0, 47, }, };
	/**
	 * Hit box around the turret; with the actor at (240,700) it spans x 205..275 and y 712..782,
	 * enclosing the turret point (240,747).
	 */
	private int rect_[][] = { { -35, 12, 70, 70 }, };// x,y,w,h
	/**
	 * Row 0 is the turret centre; rows 1 and 2 are the wing cannons used by step 1.
	 */
	private int fire_point[][] = { { 0, 47, }, { -92, -70 }, { 92, -70 }, };// x,y固定
	float fire_offx, fire_offy;// 炮管偏移量

	//LIFE0 BULLET >
	private float bs_dir1 = 270, bs_dir2 = 270;
	private float bs_r1 = 150, bs_r2 = 150;
	private int fireWait = 0;// 当前boss 发射子弹等待
	private int fireCount = 0;// 当前boss 发射子弹计数

	/**
	 * One slot for part 0; isHit lasts until the next draw clears it.
	 */
	private boolean[] isHit = new boolean[1];
	private boolean[] isVisible = { true, };
	private boolean[] isDead = new boolean[1];
	/**
	 * Seconds of explosions between death and removal.
	 */
	private float DeadTime = 3;

	private int count = 0;

	/**
	 * Entry wait in seconds, counted down by moveAI before the sweep starts.
	 */
	private float actionTime = 0;
	private int moveState = 0;

	int maxHp = 0, Lv = 0, hurt = 0;

	private TextureAtlas atlas;

	public MyBoss_5() {
		atlas = new TextureAtlas(Gdx.files.internal("boss/boss5.pack"));
	}

	public void init() {
		boss = atlas.createSprite("boss");
		boss_1 = atlas.createSprites("pt");

		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++)
			rect_box.add(new Rectangle());

		setX(240);
		setY(1000);

		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));

		// Ends one second before the five-second entry action, so the sweep can begin while the
		// action is still easing in.
		actionTime = 4f;

		initFireMaker();
	}

	public void initData(int ID, int lv) {
		maxHp = EnemyData.bossPlaneData[ID][lv];
		life_hp[0] = maxHp * 100 / 100;

		Lv = lv;

		// e.g. lv 10 gives (40 + 50) / 2 = 45 damage per bullet.
		hurt = (lv * 4 + 50) / 2;

		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp);
	}

	private void initFireMaker() {

	}

	private void setLinkXY() {

		boss.setX(getX() - boss.getWidth() / 2);
		boss.setY(getY() - boss.getHeight() / 2);

		for (int i = 0; i < boss_1.size; i++) {
			// Every frame is centred on the turret point, not on the actor centre.
			boss_1.get(i).setX(rect_point[0][0] + getX() - boss_1.get(i).getWidth() / 2);
			boss_1.get(i).setY(rect_point[0][1] + getY() - boss_1.get(i).getHeight() / 2);
		}

	}

	private int sp_pt_index = 0;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		setHitColor();

		boss.draw(batch);

		switch (life_state) {
		case LIFE_0:
			if (isVisible[0]) {
				// Advances one frame each time count is divisible by 3, and wraps to 0 past the
				// last frame.
				if (count % 3 == 0)
					sp_pt_index++;

				if (sp_pt_index > boss_1.size - 1)
					sp_pt_index = 0;

				sp_pt = boss_1.get(sp_pt_index);
				sp_pt.draw(batch);
			}
			break;
		}

		// Body first, then the turret, so the turret draws on top.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		count++;
		if (count > 100000)
			count = 0;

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
		switch (life_state) {
		case LIFE_0:
			if (!isDead[0]) {
				if (actionTime < 0) {
					if (moveState == -1) {
						this.moveBy(-2, 0);
						// The sweep moves a fixed 2 units per frame, clamped to 140..340.
						if (getX() < 80 + 60) {
							setX(80 + 60);
							moveState = 1;
						}
					} else if (moveState == 1) {
						this.moveBy(2, 0);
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
					// A hit tints all turret frames red for one draw; otherwise they take the
					// actor colour.
					for (int index = 0; index < boss_1.size; index++)
						boss_1.get(index).setColor(1, 0, 0, 1);
					isHit[i] = false;
				} else {
					for (int index = 0; index < boss_1.size; index++)
						boss_1.get(index).setColor(getColor());
				}
				break;
			case 1:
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

		// HP clamps at 0, and the dying part gets an explosion at its rect_point.
		if (life_hp[ID] <= 0) {
			isDead[ID] = true;
			life_hp[ID] = 0;

			if (ID != 0) {
				isVisible[ID] = false;

				if (!isVisible[0])
					initFire();
			}

			GamePlay.eEff.addEff(1, getX() + rect_point[ID][0], getY() + rect_point[ID][1]);
		}

	}

	/* >> 旋转区 << */
	private void setBossRotate() {
		switch (life_state) {
		case LIFE_0:
			// Angle from the turret to the player's draw position, applied as the rotation of
			// every turret frame.
			bs_dir1 = (float) FUNC.getAngle(getX() + fire_point[0][0], getY() + fire_point[0][1], GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
			for (int i = 0; i < boss_1.size; i++)
				boss_1.get(i).setRotation(bs_dir1);
			break;
		}
	}

	/* >> 消失区 << */
	private void setRemoveTime(float delta) {
		if (isDead[0]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				// Reached once DeadTime drops below zero, after the three seconds of death
				// effects.
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its atlas is released.
				atlas.dispose();

				// Ten rewards, each worth Lv + 10 and scattered within 50 units.
				int money = Lv + 10;
				for (int i = 0; i < 10; i++)
					GamePlay.reward_Manager.addReward(7, getX() + MathUtils.random(-50, 50),
							getY() + MathUtils.random(-50, 50), money);
				
				ChengJ.setKillBoss(Lv);
			} else {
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
	private int bs0_time = 0;
	private int bs0_fire_Step = 0;

	private void initFire() {
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
		fireCount = 0;
	}

	private boolean isBulletChange = false;

	private void setFireBullet() {
		// On death, enemy bullets are converted once, guarded by isBulletChange.
		if (isDead()) {
			if (!isBulletChange) {
				isBulletChange = true;
				
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		} else {
			isBulletChange = false;

			if (life_state == LIFE_0) {
				// The post-increment means firing starts after a pause of about 300 frames.
				if (bs0_time++ > 300) {
					switch (bs0_fire_Step) {
					case 0:
						// Step 0 fires an aimed speed-8 shot every fifth frame from a point offset
						// along the turret's aim.
						if (bs0_time % 5 == 0) {
							// degrees to radians
							fire_offx = FUNC.getX(bs_dir1 / 57.29577951308232, bs_r1);
							fire_offy = FUNC.getY(bs_dir1 / 57.29577951308232, bs_r1);

							OnlyApp.bullet.addBullet(5, getX() + fire_point[0][0] + fire_offx, getY() + fire_point[0][1] + fire_offy, bs_dir1, 8, true, true, hurt);
						}
						// Post-increment: moves to step 1 on roughly the 122nd frame of this step.
						if (fireWait++ > 120) {
							bs0_fire_Step = 1;

							fireWait = 0;
						}
						break;
					case 1:
						// Step 1 fires straight-down speed-8 shots from both wing cannons every
						// fifth frame for about 120 frames.
						if (bs0_time % 5 == 0 && !isDead[0]) {
							fire_offx = 0;
							fire_offy = 0;

							OnlyApp.bullet.addBullet(31, getX() + fire_point[1][0] + fire_offx,
									getY() + fire_point[1][1] + fire_offy, 270, 8, true, false, hurt);
							OnlyApp.bullet.addBullet(31, getX() + fire_point[2][0] + fire_offx,
									getY() + fire_point[2][1] + fire_offy, 270, 8, true, false, hurt);
						}
						if (fireWait++ > 120) {
							bs0_fire_Step = 2;

							fireWait = 0;
						}
						break;
					case 2:
						// Step 2 waits 60 frames, then every 20th frame fires a 36-bullet ring
						// from the turret centre; after four rings, initFire resets bs0_time to 0,
						// so the 300-frame pause repeats.
						if (fireWait++ > 60 && bs0_time % 20 == 0) {
							if (fireCount < 4) {
								for (int i = 0; i < 36; i++)
									OnlyApp.bullet.addBullet(3, getX() + fire_point[0][0], getY() + fire_point[0][1], i * 10, 3, true,false, hurt);
								fireCount++;
							} else {
								fireWait = 0;
								fireCount = 0;
								bs0_fire_Step = 2;
								initFire();
							}
						}
						break;
					}
				}
 			}
		}
	}

	/**
	 * >> 血量更新 <<
	 */
	public void UpDataBossHP() {
		// Sum over all parts; with one part, this is life_hp[0].
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++)
			hp += life_hp[i];

		GamePlay.bUi.setBossHP(hp, maxHp);
	}

	/**
	 * >>索敌区 << (锁定框索引, 固定为 0)
	 */
	public int GetRandom_box_index() {
		// Always 0, since only one lock-on box exists.
		int index = 0;
		System.out.println("导弹 锁定框 ==" + index);
		return index;
	}

	/**
	 * >>获取坐标 << (通过获得的随机值 再获取对应的X,Y)
	 */
	public float getIndex_x(int index) {
		// Lock-on point is the turret centre, e.g. (240,747) with the actor at (240,700).
		return rect_point[index][0] + getX();
	}

	public float getIndex_y(int index) {
		return rect_point[index][1] + getY();
	}

	/**
	 * >> 狂暴 << 扣除敌人 N% 伤害血量
	 */
	public void setMaxSkill() {
		// Deals 10% of maxHp, e.g. 100 for maxHp 1000. It comes from the first live part that can
		// absorb it all; otherwise that part is drained and the remainder moves on.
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
