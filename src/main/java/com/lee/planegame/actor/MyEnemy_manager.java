/*
 * Runs a map's enemy script: it reads spawn rows from a text file, releases them one by one on a
 * frame countdown, moves and culls ordinary enemies, and decides win or lose once the script is
 * used up. load() queues the NPC atlas and parses "npcmaker/make_<map>.txt" into MakeEnemy rows.
 * init() must run after the asset manager has loaded that atlas; it fetches it, resets the
 * counters and turns on act and draw. Each act call waits 3 seconds, then counts down only while
 * GamePlay.mEnemy reports the boss dead. When the list is empty after the last row, 180 more
 * frames pass before the GG_TJ rule for the map is applied.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.tools.StringTools;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.restmenu.MyTask;

public class MyEnemy_manager extends Actor {

	/**
	 * Reset in init and raised by one on every addEnemy call, whatever the row type.
	 */
	public static int AddEnemy_Num = 0;//当前出现的敌机数

	private Array<Actor> enemies;
	public static TextureAtlas atlas;

	private MakeEnemy[] makeE;
	private boolean isLoadOver = false;
	/**
	 * Frames left before row index spawns; act subtracts 1 per call, not delta, so script wait
	 * values count frames.
	 */
	private float time = 0;
	/**
	 * Next row of makeE to spawn; once it passes the last row, spawning stops.
	 */
	private int index = 0;
	/**
	 * Seconds accumulated from delta; spawning and movement wait until this reaches 3.
	 */
	public float start_time;

	/** 是否所有飞机都出现了**/
	private boolean isMakeAllEnemy;

	/**
	 * Frames counted after every enemy is cleared; it keeps growing past 180, so the outcome is
	 * decided exactly once.
	 */
	private int OverTime = 0;

	public MyEnemy_manager() {
		load();
	}

	@Override
	public void act(float delta) {
		if (isLoadOver) {
			if (start_time < 3) { // 如果计时未开始，等待3秒开始
				start_time += delta;
			} else {

				if (!isMakeAllEnemy) {

					// The boss check only gates the countdown; movement and removal below still
					// run each frame.
					if (GamePlay.mEnemy.getIsBossDead()) { // 当boss死亡后开始计时刷怪

						// During the first tutorial the countdown advances only at step 212.
						if (JiaoXue.isFirst_JiaoXue) {
							if (JiaoXue.JiaoXue_Step == 212) { // BOSS死亡之后开始计时刷敌机
								time--;
							}
						} else {
							time--;
						}

						if (time <= 0) { // 如果计时归0

							// Bosses are never put in the list, so this end check looks only at
							// ordinary enemies.
							if (index > makeE.length - 1) { // 如刷怪下标到达最后
																// 开始判断敌机数量

								if (getIsNullEnemy()) {

									isMakeAllEnemy = true;
									System.out.println("所有敌军以消灭");
									if (JiaoXue.isFirst_JiaoXue) {

										if (JiaoXue.JiaoXue_Step == 212) {

											// 所有袭来的敌军消灭
											GamePlay.jx.setJiaoXue_Step( JiaoXue.JiaoXue_Step + 1);
										}

									}

									// Skips movement and removal for this frame; later frames go
									// to the outcome branch.
									return;

								}
							} else {
								
								// While the game is not running, time stays at or below 0, so the
								// row spawns on the first running frame.
								if (GamePlay.Game_state == GamePlay.GAME_RUN) {
									// 刷怪
									addEnemy(makeE[index]);
									// 读取下一行数据
									index++;
									if (index < makeE.length) {

										// Each row's wait is its delay after the previous spawn:
										// rows with waits 60 then 30 appear 60 frames after the
										// countdown begins, then 30 frames later.
										time = makeE[index].wait;

										// The warning opens as soon as the next row is a boss, so
										// it shows during the wait before the boss arrives.
										if (makeE[index].type == 1
												) {// 如为BOSS则开启警告模式

											GamePlay.bUi.openWarning();
										}
									}
								}
								
								

							}
						}
					}

					// 飞机移动
					for (int i = 0; i < enemies.size; i++) {
						enemies.get(i).act(delta);
					}

					// 判断移除死亡飞机
					for (int i = 0; i < enemies.size; i++) {
						// The cast holds because addEnemy puts only MyEnemy_S objects in the list.
						if (((MyEnemy_S) enemies.get(i)).pdata.isDead) {

							((MyEnemy_S) enemies.get(i)).dispose();
							enemies.removeIndex(i);
							// Steps back so the element shifted into slot i is not skipped.
							i--;

						}
					}

					super.act(delta);

				} else {
					
					// For map 100 this branch decides no outcome.
					if (GamePlayData.ChooseMap_ID != 100) {
						
						//延迟180帧 完成游戏目标	
						if(OverTime == 180){
							
							
							// Column 0 of the map's GG_TJ row picks the rule and column 1 holds
							// its threshold; any other rule value decides nothing.
							switch(MyTask.GG_TJ[GamePlayData.ChooseMap_ID][0]){
							
							case 0://普通结束游戏
								System.out.println("MyEnemy_manager游戏胜利");
								MyGdxGame.MGG.gameplay.GameWin();
								
								
								break;
								
							case 1://击杀敌机任务 模式的游戏胜利
								
								// Compares total kills with the threshold: with 50 required, 48
								// kills means a loss.
								if(TongJi.kill_count>=MyTask.GG_TJ[GamePlayData.ChooseMap_ID][1]){
									System.out.println("MyEnemy_manager游戏胜利");
									MyGdxGame.MGG.gameplay.GameWin();
								}else{
									
									MyGdxGame.MGG.gameplay.GameLose();
								}
								
								
								break;
								
							case 2://达成击杀敌机任务 模式的游戏胜利
								
								// Compares the kill streak count with the threshold.
								if(TongJi.kill_100 >=MyTask.GG_TJ[GamePlayData.ChooseMap_ID][1]){
									System.out.println("MyEnemy_manager游戏胜利");
									MyGdxGame.MGG.gameplay.GameWin();
								}else{
									
									MyGdxGame.MGG.gameplay.GameLose();
									
								}
								
							
								break;
							
							
							}
							OverTime ++;
						}else{
							OverTime ++;
						}
					
					
						
					}
					

				}

			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isLoadOver) {

			for (int i = 0; i < enemies.size; i++) {
				enemies.get(i).draw(batch, parentAlpha);

			}

			super.draw(batch, parentAlpha);
		}
	}

	/**
	 * Only queues assets and parses the script; init must follow after loading finishes. The first
	 * countdown comes from the wait of row index.
	 */
	public void load() {
		isLoadOver = false;
		enemies = new Array<Actor>();
		MyGdxGame.MAManager.aManager.load("plane/npc.pack",
				TextureAtlas.class);// NPC
		loadMakeEnemy(StringTools.loadText("npcmaker/make_"
				+ GamePlayData.ChooseMap_ID + ".txt"));
		time = makeE[index].wait;
		isMakeAllEnemy = false;

		OverTime = 0;
	}

	/**
	 * Must run after the asset manager has loaded npc.pack, because get only returns an asset that
	 * has been loaded.
	 */
	public void init() {

		atlas = MyGdxGame.MAManager.aManager.get("plane/npc.pack",
				TextureAtlas.class);// NPC

		AddEnemy_Num = 0; // 重置当前敌机数量

		TongJi.kill_100 = 0;// 敌机连杀数 重置
		TongJi.kill_count = 0;// 敌机总杀数 重置

		start_time = 0;
		isLoadOver = true;
	}

	public void addEnemy(MakeEnemy makeE) {

		MyEnemy_S ms;

		// Type 0 goes into the list. Type 1 is handed to GamePlay.mEnemy and is never in the list.
		// Any type, even an unknown one, counts toward AddEnemy_Num.
		switch (makeE.type) {

		// 怪物飞机
		case 0:

			ms = new MyEnemy_S();
			ms.setInitData(makeE);
			enemies.add(ms);

			break;

		// BOSS 固定参数 生成boss
		case 1:

			GamePlay.mEnemy.addBoss(makeE.ID, GamePlayData.ChooseMap_ID);

			break;

		}

		AddEnemy_Num++; // 当前出现的敌机数加1

	}

	public void removeAllEnemy() {

		enemies.clear();
	}

	/**
	 * Passes -99999 to setHP on every ordinary enemy; a boss held by GamePlay.mEnemy is not
	 * touched.
	 */
	public void setEnemy_Skill() {

		for (int i = 0; i < enemies.size; i++) {
			((MyEnemy_S) enemies.get(i)).setHP(-99999);
		}
	}

	/**
	 * Returns the closest enemy strictly within 400 pixels, or null. Distances are truncated to
	 * int, so at 300.2 and 300.9 both count as 300 and the earlier one wins.
	 */
	public Actor getNearEnemy(int x, int y) {

		int index = -1;

		int range = 400;
		int distance = 0;

		for (int j = 0; j < enemies.size; j++) {

			distance = (int) Math.sqrt(Math.abs(x - enemies.get(j).getX())
					* Math.abs(x - enemies.get(j).getX())
					+ Math.abs(y - enemies.get(j).getY())
					* Math.abs(y - enemies.get(j).getY()));

			if (distance < range) {
				range = distance;
				index = j;
			}

		}

		return index == -1 ? null : enemies.get(index);
	}

	// 判断所有敌机是否消灭
	private boolean getIsNullEnemy() {
		return enemies.size <= 0;
	}

	/** 检测子弹碰撞 */
	public void setCollideBullet(Bullet b) {
		for (int i = 0; i < enemies.size; i++) {
			// Player bullets that are visible are passed to each enemy; invisible or enemy bullets
			// are skipped.
			if (b.isVisible && !b.isEnemyBullet) {
				((MyEnemy_S) enemies.get(i)).setCollideBullet(b);
			}
		}
	}

	/** 检测导弹碰撞 */
	public void setCollideMissile(NewMissile nm) {
		for (int i = 0; i < enemies.size; i++) {
			if (nm.isVisible && !nm.isEnemyMissile)
				((MyEnemy_S) enemies.get(i)).setCollideMissile(nm);
		}
	}

	/**
	 * Only the section after the first '#' is parsed. On null text only a message is printed, and
	 * makeE stays unset.
	 */
	private void loadMakeEnemy(String text) {

		if (text == null) {
			System.out.println("文件错误 hanzi.txt====null");
		} else {
			text = text.trim();
			String[] temp = StringTools.split(text, "#");
			init_Array(temp[1]);

		}
	}

	/**
	 * Rows must be separated by CRLF, each with 15 comma fields in order: type, ID, Lv, x, y,
	 * moveAI_ID, bullet_time, bullet_style, bulletHurt, wait, missile_time, missile_style,
	 * missile_hurt, reward_type, reward_num. Byte fields above 127 or non-numbers throw
	 * NumberFormatException.
	 */
	private void init_Array(String text) {
		text = text.trim();
		String[] sArray = StringTools.split(text, "\r\n");
		makeE = new MakeEnemy[sArray.length];

		for (int i = 0; i < makeE.length; i++) {

			String[] temp = StringTools.split(sArray[i].trim(), ",");

			makeE[i] = new MakeEnemy();

			makeE[i].type = Byte.parseByte(temp[0].trim());

			makeE[i].ID = Byte.parseByte(temp[1].trim());
			makeE[i].Lv = Byte.parseByte(temp[2].trim());
			makeE[i].x = Integer.parseInt(temp[3].trim());
			makeE[i].y = Integer.parseInt(temp[4].trim());
			makeE[i].moveAI_ID = Integer.parseInt(temp[5].trim());
			makeE[i].bullet_time = Integer.parseInt(temp[6].trim());
			makeE[i].bullet_style = Byte.parseByte(temp[7].trim());

			makeE[i].bulletHurt = Integer.parseInt(temp[8].trim());

			makeE[i].wait = Integer.parseInt(temp[9].trim());

			makeE[i].missile_time = Integer.parseInt(temp[10].trim());
			makeE[i].missile_style = Byte.parseByte(temp[11].trim());
			makeE[i].missile_hurt = Integer.parseInt(temp[12].trim());

			makeE[i].reward_type = Byte.parseByte(temp[13].trim());
			makeE[i].reward_num = Integer.parseInt(temp[14].trim());

		}

		Gdx.app.log("关卡npcmaker", "关卡npcmaker 初始化完毕 npc数量==" + makeE.length);
	}

}
