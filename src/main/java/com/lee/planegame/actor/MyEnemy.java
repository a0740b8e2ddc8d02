/*
 * Holds the boss actors for a stage in one list and passes drawing, updating, hit tests and
 * queries on to them. init must run before addBoss, draw or act do anything, because it creates
 * the list and turns on the isLoadOver gate. addBoss records the most recent ID in BossID, and
 * every later switch casts list entries to the class for that ID, so the list must hold bosses of
 * that one class only. Queries about boxes, skills and death read only the first entry. An empty
 * list counts as the boss being dead, and removeBoss updates the kill statistics as it shrinks the
 * list.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.winlose.TongJi;

public class MyEnemy extends Actor implements Disposable {
	public static final int BOSS_0 = 0;
	public static final int BOSS_1 = 1;
	public static final int BOSS_2 = 2;
	public static final int BOSS_3 = 3;
	public static final int BOSS_4 = 4;
	public static final int BOSS_5 = 5;
	public static final int BOSS_6 = 6;
	public static final int BOSS_7 = 7;
	public static final int BOSS_8 = 8;
	public static final int BOSS_9 = 9;
	/**
	 * Overwritten by each addBoss call and read by every cast below, so it reflects only the last
	 * boss type added.
	 */
	private int BossID;
	Array<Actor> boss;
	/**
	 * Stays false until init creates the list; draw and act do nothing while it is false.
	 */
	private boolean isLoadOver = false;
	int dir = 0;

	/**
	 * load only clears the flag, so the list is still null after construction until init runs.
	 */
	public MyEnemy() {
		load();
	}

	public void load() {
		isLoadOver = false;
	}

	/**
	 * Must be called before addBoss or any query, since the list is created here. Calling it again
	 * replaces the list and drops any bosses already added.
	 */
	public void init() {
		boss = new Array<Actor>();
		isLoadOver = true;
	}

	/**
	 * Builds a boss of the class chosen by Boss, runs its init before initData with the level, and
	 * appends it. An ID with no case adds nothing but still overwrites BossID.
	 */
	public void addBoss(int Boss, int Lv) {
		BossID = Boss;
		switch (Boss) {
		case BOSS_0:
			MyBoss_0 b0 = new MyBoss_0();
			b0.init();
			b0.initData(BossID, Lv);
			boss.add(b0);
			break;
		case BOSS_1:
			MyBoss_1 b1 = new MyBoss_1();
			b1.init();
			b1.initData(BossID, Lv);
			boss.add(b1);
			break;
		case BOSS_2:
			MyBoss_2 b2 = new MyBoss_2();
			b2.init();
			b2.initData(BossID, Lv);
			boss.add(b2);
			break;
		case BOSS_3:
			MyBoss_3 b3 = new MyBoss_3();
			b3.init();
			b3.initData(BossID, Lv);
			boss.add(b3);
			break;
		case BOSS_4:
			MyBoss_4 b4 = new MyBoss_4();
			b4.init();
			b4.initData(BossID, Lv);
			boss.add(b4);
			break;
		case BOSS_5:
			MyBoss_5 b5 = new MyBoss_5();
			b5.init();
			b5.initData(BossID, Lv);
			boss.add(b5);
			break;
		case BOSS_6:
			MyBoss_6 b6 = new MyBoss_6();
			b6.init();
			b6.initData(BossID, Lv);
			boss.add(b6);
			break;
		case BOSS_7:
			MyBoss_7 b7 = new MyBoss_7();
			b7.init();
			b7.initData(BossID, Lv);
			boss.add(b7);
			break;
		}
	}

	/**
	 * Reports only whether the list is empty, so a boss that is dying but not yet removed still
	 * counts as alive here, unlike IsBossDead.
	 */
	public boolean getIsBossDead() {
		if (boss.size <= 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isLoadOver) {
			for (int i = 0; i < boss.size; i++) {
				boss.get(i).draw(batch, parentAlpha);
			}
		}
	}

	@Override
	public void act(float delta) {
		if (isLoadOver) {
			for (int i = 0; i < boss.size; i++) {
				boss.get(i).act(delta);
			}
			// Actions attached to this actor also run only after init.
			super.act(delta);
		}
	}

	/**
	 * Offers the same bullet to every boss. The cast follows BossID, so a list holding a different
	 * boss class would throw ClassCastException.
	 */
	public void setCollideBullet(Bullet b) {
		switch (BossID) {
		case BOSS_0:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_0) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_1:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_1) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_2:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_2) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_3:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_3) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_4:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_4) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_5:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_5) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_6:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_6) boss.get(i)).setCollideBullet(b);
			}
			break;
		case BOSS_7:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_7) boss.get(i)).setCollideBullet(b);
			}
			break;

		}
	}

	/**
	 * Same dispatch as setCollideBullet, for missiles.
	 */
	public void setCollideMissile(NewMissile nm) {
		switch (BossID) {
		case BOSS_0:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_0) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_1:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_1) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_2:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_2) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_3:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_3) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_4:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_4) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_5:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_5) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_6:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_6) boss.get(i)).setCollideMissile(nm);
			}
			break;
		case BOSS_7:
			for (int i = 0; i < boss.size; i++) {
				((MyBoss_7) boss.get(i)).setCollideMissile(nm);
			}
			break;
		}
	}

	/**
	 * Removes only the first entry equal to act and counts one kill. An actor that is not in the
	 * list changes nothing and counts nothing.
	 */
	public void removeBoss(Actor act) {
		for (int i = 0; i < boss.size; i++) {
			if (boss.get(i).equals(act)) {
				boss.removeIndex(i);
				TongJi.setKillNum();
				break;
			}
		}
	}

	/**
	 * Returns the boss closest to (x, y) within a 400-unit radius, or null if none is that close.
	 * Distance is the Euclidean length truncated to int, and a boss must be strictly closer than
	 * the best so far, so ties keep the earlier one. Example: from (0, 0), a boss at (120, 160) is
	 * 200 away and is taken, while one at (300, 400) is exactly 500 away and is ignored.
	 */
	public Actor getNearEnemy(int x, int y) {
		int index = -1;
		int range = 400;
		for (int i = 0; i < boss.size; i++) {
			int distance = (int) Math.sqrt(Math.abs(x - boss.get(i).getX())
					* Math.abs(x - boss.get(i).getX())
					+ Math.abs(y - boss.get(i).getY())
					* Math.abs(y - boss.get(i).getY()));
			if (distance < range) {
				range = distance;
				index = i;
			}
		}
		return index == -1 ? null : boss.get(index);
	}

	/**
	 * Asks the first boss for a random box index, so the list must not be empty. A BossID with no
	 * case returns -1.
	 */
	public int getBox_index(Actor actor) {
		int index = -1;
		switch (BossID) {
		case BOSS_0:
			index = ((MyBoss_0) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_1:
			index = ((MyBoss_1) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_2:
			index = ((MyBoss_2) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_3:
			index = ((MyBoss_3) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_4:
			index = ((MyBoss_4) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_5:
			index = ((MyBoss_5) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_6:
			index = ((MyBoss_6) boss.get(0)).GetRandom_box_index();
			break;
		case BOSS_7:
			index = ((MyBoss_7) boss.get(0)).GetRandom_box_index();
			break;

		default:
			break;
		}
		return index;
	}

	/**
	 * Dead when the list is empty; otherwise the answer comes from the first boss's own isDead, so
	 * a boss can count as dead here while it is still in the list.
	 */
	public boolean IsBossDead() {
		boolean dead = false;
		if (getIsBossDead()) {
			dead = true;
		} else {
			// 判断第一个
			switch (BossID) {
			case BOSS_0:
				dead = ((MyBoss_0) boss.get(0)).isDead();
				break;
			case BOSS_1:
				dead = ((MyBoss_1) boss.get(0)).isDead();
				break;
			case BOSS_2:
				dead = ((MyBoss_2) boss.get(0)).isDead();
				break;
			case BOSS_3:
				dead = ((MyBoss_3) boss.get(0)).isDead();
				break;
			case BOSS_4:
				dead = ((MyBoss_4) boss.get(0)).isDead();
				break;
			case BOSS_5:
				dead = ((MyBoss_5) boss.get(0)).isDead();
				break;
			case BOSS_6:
				dead = ((MyBoss_6) boss.get(0)).isDead();
				break;
			case BOSS_7:
				dead = ((MyBoss_7) boss.get(0)).isDead();
				break;

			default:
				break;
			}
		}
		return dead;
	}

	/**
	 * Reads the x of a box on the first boss; a BossID with no case yields 0. The list must not be
	 * empty.
	 */
	public float getBox_x(int index) {
		float x = 0;
		switch (BossID) {
		case BOSS_0:
			x = ((MyBoss_0) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_1:
			x = ((MyBoss_1) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_2:
			x = ((MyBoss_2) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_3:
			x = ((MyBoss_3) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_4:
			x = ((MyBoss_4) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_5:
			x = ((MyBoss_5) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_6:
			x = ((MyBoss_6) boss.get(0)).getIndex_x(index);
			break;
		case BOSS_7:
			x = ((MyBoss_7) boss.get(0)).getIndex_x(index);
			break;

		default:
			break;
		}
		return x;
	}

	/**
	 * Same as getBox_x, for the y coordinate.
	 */
	public float getBox_y(int index) {
		float y = 0;
		switch (BossID) {
		case BOSS_0:
			y = ((MyBoss_0) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_1:
			y = ((MyBoss_1) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_2:
			y = ((MyBoss_2) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_3:
			y = ((MyBoss_3) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_4:
			y = ((MyBoss_4) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_5:
			y = ((MyBoss_5) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_6:
			y = ((MyBoss_6) boss.get(0)).getIndex_y(index);
			break;
		case BOSS_7:
			y = ((MyBoss_7) boss.get(0)).getIndex_y(index);
			break;

		default:
			break;
		}
		return y;
	}

	/**
	 * Unlike the box getters, returns early on an empty list, then applies setMaxSkill to the
	 * first boss only.
	 */
	public void setEnemy_Skill() {
		if (boss.size == 0) {
			return;
		}
		switch (BossID) {
		case BOSS_0:
			((MyBoss_0) boss.get(0)).setMaxSkill();
			break;
		case BOSS_1:
			((MyBoss_1) boss.get(0)).setMaxSkill();
			break;
		case BOSS_2:
			((MyBoss_2) boss.get(0)).setMaxSkill();
			break;
		case BOSS_3:
			((MyBoss_3) boss.get(0)).setMaxSkill();
			break;
		case BOSS_4:
			((MyBoss_4) boss.get(0)).setMaxSkill();
			break;
		case BOSS_5:
			((MyBoss_5) boss.get(0)).setMaxSkill();
			break;
		case BOSS_6:
			((MyBoss_6) boss.get(0)).setMaxSkill();
			break;
		case BOSS_7:
			((MyBoss_7) boss.get(0)).setMaxSkill();
			break;
		default:
			break;
		}
	}

	@Override
	public void dispose() {
		// Empties the list and detaches this actor from its parent; the bosses themselves are not
		// disposed here.
		if (boss != null && boss.size > 0) {
			boss.clear();
		}
		remove();
	}
}
