/*
 * Drives one ordinary enemy plane: setInitData builds its frames, movement script, hit boxes,
 * reward and weapons from a MakeEnemy spec, and must run before act or draw. Each act animates the
 * sprite, steers along the script, moves, realigns the hit boxes, fires, and checks whether it
 * rammed the player. Bullets and missiles are tested from outside through the public collide
 * methods. All damage goes through setHP, which ignores changes unless the game is running and
 * both this plane and the player are alive. Death sets pdata.isDead once, drops rewards and
 * updates statistics; leaving the play area also sets it, but without those effects.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.ai.AI_Array;
import com.lee.planegame.ai.PlaneAI;
import com.lee.planegame.enemycollide.EnemyCollide;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.FUNC;
import com.lee.planegame.winlose.TongJi;
import com.fenvilia.tool.OnlyApp;

public class MyEnemy_S extends Actor implements Disposable {
	private Sprite sp;

	private Array<Sprite> sp_frames;

	/**
	 * Rows of the movement script: column 1 is a target heading in degrees and column 4 is how
	 * long to hold it once reached.
	 */
	private float[][] AI_0_Data;
	private int AI_0_index;
	private PlaneAI pAI;
	private BulletMaker bMaker;
	private NewMissileMaker mMaker;

	public PlaneData pdata;

	private Array<Rectangle> rect_box;
	/**
	 * One row per hit box: x and y offsets from the actor position, then width and height.
	 */
	private int[][] rect_final;

	private final int NPC_0 = 0;
	private final int NPC_1 = 1;
	private final int NPC_2 = 2;
	private final int NPC_3 = 3;
	private final int NPC_4 = 4;
	private final int NPC_5 = 5;
	private final int NPC_6 = 6;
	private final int NPC_7 = 7;
	private final int NPC_8 = 8;
	/**
	 * Atlas region names, indexed by ID.
	 */
	private String[] st_nameURL = { "na", "nb", "nc", "nd", "ne", "nf", "ng",
			"nh", "ni" };
	private int ID = NPC_0;

	/**
	 * Percent of the player's HP base lost when rammed, indexed by ID; zero turns ramming off for
	 * that type.
	 */
	private int[] collideHit = { 0, 0, 3, 3, 4, 4, 5, 5, 3 };

	private int FIndex = 0;
	private boolean isHit = false;

	/**
	 * -1 means this plane drops no reward.
	 */
	private int rewardID = -1;
	private int rewardNum = 0;

	/**
	 * ID is set first because it picks both the frames and the hit boxes. The first script row
	 * seeds PlaneAI, and the sprite is centred on the actor position, which serves as the plane's
	 * centre.
	 */
	public void setInitData(MakeEnemy makeEnemy) {
		ID = makeEnemy.ID;
		sp_frames = MyEnemy_manager.atlas.createSprites(st_nameURL[ID]);
		sp = sp_frames.first();
		AI_0_index = 0;
		AI_0_Data = AI_Array.getMOVE_AI(makeEnemy.moveAI_ID).clone();

		pAI = new PlaneAI();
		pAI.init(AI_0_Data[AI_0_index][0] == 0 ? false : true,
				AI_0_Data[AI_0_index][1], AI_0_Data[AI_0_index][2],
				AI_0_Data[AI_0_index][3], AI_0_Data[AI_0_index][4],
				AI_0_Data[AI_0_index][5]);
		rotate_angle = pAI.angle;
		setX(makeEnemy.x);
		setY(makeEnemy.y);
		sp.setX(getX() - sp.getWidth() / 2f);
		sp.setY(getY() - sp.getHeight() / 2f);
		rect_box = new Array<Rectangle>();
		rect_final = EnemyCollide.getEnemyCollide(ID);
		for (int i = 0; i < (rect_final.length); i++) {
			rect_box.add(new Rectangle(getX() + rect_final[i][0], getY()
					+ rect_final[i][1], rect_final[i][2], rect_final[i][3]));
		}
		rewardID = makeEnemy.reward_type;
		rewardNum = makeEnemy.reward_num;

		bMaker = new BulletMaker();
		pdata = new PlaneData(0, ID, makeEnemy.Lv);
		bMaker.SetBulletMaker(makeEnemy.bullet_time / 60f,
				makeEnemy.bullet_style, makeEnemy.bulletHurt);

		mMaker = new NewMissileMaker();
		mMaker.SetMissileMaker(makeEnemy.missile_time / 60f,
				makeEnemy.missile_style, makeEnemy.missile_hurt,true);
	}

	private float time = 0;

	/**
	 * Order matters: the hit boxes are realigned after the move, so collisions use this frame's
	 * position.
	 */
	@Override
	public void act(float delta) {
		nextF(delta);
		changeAngle(delta);
		changeSpeed();
		setCollide();
		fireBullet();
		setCollidePlayer(GamePlay.mActor);
		super.act(delta);
	}

	private void fireBullet() {

		bMaker.updata(getX(), getY(), GamePlay.mActor);
		mMaker.updata(getX(), getY());
	}

	/**
	 * With more than one frame, shows the next frame once more than 0.04 s has built up and wraps
	 * to 0; with 3 frames the shown frame cycles 0, 1, 2, 0. A single frame is never swapped.
	 */
	private void nextF(float delta) {
		if (sp_frames.size != 1) {
			time += delta;
			if (time > 0.04) {
				time = 0;
				sp = sp_frames.get(FIndex);
				FIndex++;
				if (FIndex > sp_frames.size - 1) {
					FIndex = 0;
				}
			}
		}
	}

	private float rotate_angle = 0f;

	private void changeAngle(float delta) {
		setOrigin(sp.getWidth() / 2f, sp.getHeight() / 2f);
		sp.setRotation(rotate_angle - 270f);
		if (pAI.isRun) {
			// Heading equality is exact, so the snaps below are what let lifeTime start counting.
			if (pAI.angle == AI_0_Data[AI_0_index][1]) {// 在目标角度上
				// Hold time runs only after the target heading is reached; once it passes column
				// 4, the next row takes over.
				pAI.lifeTime += delta;
				// 达到此AI持续时间了 切换下一个AI
				if (pAI.lifeTime > AI_0_Data[AI_0_index][4]) {
					changeNextAI();
				}
			} else {// 未在目标角度上
				// 判断需要旋转角度 在左还是右边
				float tm_angle = (AI_0_Data[AI_0_index][1] - pAI.angle + 360f) % 360f;
				// tm_angle is the counter-clockwise gap to the target. Example: target 90, heading
				// 80, speed 3: the gap is 10, so the heading climbs 83, 86, 89, then the gap of 1
				// is under 3 and it snaps to 90.
				if (tm_angle < 180) {// 需要逆时针旋转
					pAI.angle += pAI.angleSpeed;
					float tm2 = (AI_0_Data[AI_0_index][1] - pAI.angle + 360f) % 360f;
					if (tm2 < pAI.angleSpeed) {
						pAI.angle = AI_0_Data[AI_0_index][1];
					}
				} else {// 需要顺时针旋转
					// Example: target 0, heading 10, speed 3: the gap is 350, so the heading falls
					// 7, 4, 1, -2; at -2 the gap is 2, under 3, and it snaps to 0.
					pAI.angle -= pAI.angleSpeed;
					float tm2 = (AI_0_Data[AI_0_index][1] - pAI.angle + 360f) % 360f;
					if (tm2 < pAI.angleSpeed) {
						pAI.angle = AI_0_Data[AI_0_index][1];
					}
				}
				// The sprite turns with the heading only when isRotate is set; otherwise it keeps
				// its last angle.
				if (pAI.isRotate) {
					rotate_angle = pAI.angle;
				}
			}
		}
	}

	/**
	 * Past the last row the script stops and the index stays on the final row, so later reads of
	 * AI_0_Data[AI_0_index] stay in bounds. A new row keeps the current heading and passes 0 in
	 * place of column 4.
	 */
	private void changeNextAI() {
		AI_0_index++;
		if (AI_0_index > AI_0_Data.length - 1) {
			pAI.isRun = false;
			AI_0_index = AI_0_Data.length - 1;
		} else {
			pAI.init(
					AI_0_Data[AI_0_index][0] == 0 ? false : true,
					pAI.angle,
					AI_0_Data[AI_0_index][2],
					AI_0_Data[AI_0_index][3],
					0.0f,
					AI_0_Data[AI_0_index][5]);
		}
	}

	private void changeSpeed() {
		// Dividing by degrees per radian turns the heading into radians.
		float moveX = FUNC.getX(pAI.angle / 57.29577951308232d, pAI.moveSpeed);
		float moveY = FUNC.getY(pAI.angle / 57.29577951308232d, pAI.moveSpeed);
		// A row with isWait holds still once its target heading is reached, but it still moves
		// while turning.
		if (pAI.angle == AI_0_Data[AI_0_index][1]) {// 在目标角度上
			if (pAI.isWait) {
				moveX = 0;
				moveY = 0;
			}
		}
		moveBy(moveX, moveY);
		sp.setX(getX() - sp.getWidth() / 2f);
		sp.setY(getY() - sp.getHeight() / 2f);
		// Marks the plane dead more than 500 units outside a 480 by 800 area (x below -500 or
		// above 980, y below -500 or above 1300). This skips setHP, so there is no reward, effect
		// or kill count.
		if (getX() < -500 || getX() > 480 + 500 || getY() < -500
				|| getY() > 800 + 500) {
			pdata.isDead = true;
		}
	}

	private void setCollide() {
		for (int j = 0; j < rect_box.size; j++) {
			rect_box.get(j).set(getX() + rect_final[j][0],
					getY() + rect_final[j][1], rect_final[j][2],
					rect_final[j][3]);
		}
		// The red tint lasts one frame, because the flag is cleared as soon as it is shown.
		if (isHit) {
			sp.setColor(1, 0, 0, 1);
			isHit = false;
		} else {
			sp.setColor(getColor());
		}
	}

	public void setCollideBullet(Bullet b) {
		if (pdata.isDead) {
			return;// 死亡中的不检测碰撞
		}
		for (int j = 0; j < rect_box.size; j++) {
			// Hiding the bullet on its first hit stops overlapping boxes from counting it twice.
			if (b.isVisible && rect_box.get(j).contains(b.x, b.y)) {
				b.isVisible = false;
				OnlyApp.mParticle.add(b.x, b.y, 0);
				setHit();
				setHp(b);
			}
		}
	}

	public void setCollideMissile(NewMissile nm) {
		if (pdata.isDead) {
			return;// 死亡中的不检测碰撞
		}
		for (int j = 0; j < rect_box.size; j++) {
			if (nm.isVisible && rect_box.get(j).contains(nm.getX(), nm.getY())) {
				nm.isVisible = false;
				OnlyApp.mParticle.add(nm.getX(), nm.getY(), 0);
				setHit();
				setHp(nm);
			}
		}
	}

	private void setCollidePlayer(MyPlane mp) {
		if (pdata.isDead) {
			return;// 自己死亡中的不检测碰撞
		}
		if (collideHit[ID] == 0) {
			return;
		}
		for (int j = 0; j < rect_box.size; j++) {
			if (!mp.pdata.isDead) {// 玩家没死亡时进行碰撞检测
				if (mp.action_state == MyPlane.ACTION_STATIC) {
					if (rect_box.get(j).overlaps(mp.rect_box)) {

						// Example: an HP base of 1000 and ID 4 (4 percent) costs 1000 * 4 / 100 =
						// 40, and integer division drops any fraction. When mp.isHuDun is true the
						// player loses nothing, but this plane is destroyed either way through
						// setHP.
						if (!mp.isHuDun) {
							// 玩家减血 减去最大血量对应的百分比 整数
							mp.setHp(-(mp.pdata.getHpMaxForLoss()
									* collideHit[ID] / 100));
						}
						setHP(-999999);
					}
				}
			}
		}
	}

	private void setHit() {
		isHit = true;
	}

	private void setHp(Bullet b) {
		setHP(-b.hit);
	}

	private void setHp(NewMissile nm) {
		setHP(-nm.hit);
	}

	/**
	 * Positive values heal and negative ones damage. At 0 or below, hp is clamped to 0 and the
	 * death effects run exactly once, since later calls see isDead and return.
	 */
	public void setHP(int addhp) {
		if (GamePlay.Game_state != GamePlay.GAME_RUN) {
			return; // 游戏不在运行中
		} else if (GamePlay.mActor.pdata.isDead) {
			return; // 玩家已死亡中 不允许计算减血
		} else if (pdata.isDead) {
			return; // 自己已死亡中 不允许重复计算减血
		} else {
			pdata.hp += addhp;
			if (pdata.hp <= 0) {
				pdata.isDead = true;
				pdata.hp = 0;
				setReward();
				GamePlay.eEff.addEff(1, getX(), getY());
				addEnemyNum(ID);
				TongJi.setKillNum();
				MyMusic.getMusic().playSound(8);
			}
		}
	}

	/**
	 * Maps the NPC type to the statistics index that TongJi takes, which differs from ID.
	 */
	private void addEnemyNum(int enemyID) {
		switch (enemyID) {
		case NPC_0:
			TongJi.setAddEnemyNum(7);
			break;
		case NPC_1:
			TongJi.setAddEnemyNum(6);
			break;
		case NPC_2:
			TongJi.setAddEnemyNum(2);
			break;
		case NPC_3:
			TongJi.setAddEnemyNum(3);
			break;
		case NPC_4:
			TongJi.setAddEnemyNum(5);
			break;
		case NPC_5:
			TongJi.setAddEnemyNum(4);
			break;
		case NPC_6:
			TongJi.setAddEnemyNum(0);
			break;
		case NPC_7:
			TongJi.setAddEnemyNum(1);
			break;
		case NPC_8:
			TongJi.setAddEnemyNum(8);
			break;
		}
	}

	/**
	 * Drops the reward at a random spot up to 80 units from the plane on each axis;
	 * MathUtils.random includes both ends.
	 */
	private void setReward() {
		if (rewardID >= 0) {
			GamePlay.reward_Manager.addReward(rewardID, getX()
					+ MathUtils.random(-80, 80), getY()
					+ MathUtils.random(-80, 80), rewardNum);
		}
	}

	/**
	 * The sprite carries its own position and rotation, so it is drawn directly rather than
	 * through the actor's transform.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		sp.draw(batch);
		super.draw(batch, parentAlpha);
	}

	/**
	 * Only detaches this actor from its parent.
	 */
	@Override
	public void dispose() {
		remove();
	}

}
