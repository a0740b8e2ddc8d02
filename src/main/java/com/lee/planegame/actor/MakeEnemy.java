/*
 * Plain data holder for one enemy: type, id, level, position, weapon damage, styles and timings,
 * movement id, wait, and reward.
 */
package com.lee.planegame.actor;

public class MakeEnemy {
	byte type;
	byte ID;
	byte Lv;

	int x;
	int y;
	
	int bulletHurt;
	int missile_hurt;
	
	byte bullet_style;	
	int bullet_time;
	
	byte missile_style;	
	int missile_time;

	int moveAI_ID;

	int wait;	//停留时间

	byte reward_type;
	int reward_num;
}
