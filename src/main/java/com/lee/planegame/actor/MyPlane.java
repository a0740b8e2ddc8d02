/*
 * The player's plane actor for a scene2d stage: it follows finger drags, fires bullets and
 * missiles through its two makers, takes hits from enemy bullets and missiles, and runs its one
 * special skill, which is picked by ID. load() queues the plane and shield atlases, and init()
 * must run after the asset manager finishes, because act and draw do nothing until isLoadOver is
 * set. Each act call counts the entry wait, clamps the position, fires, feeds the UI gauges, eases
 * the banking frame, moves the hit box, steps the shield and counts down skill timers. Drag input
 * is kept as a pending offset (move_x, move_y) that getDrawX/getDrawY add to the actor position;
 * touchDown, touchUp and the state changes commit it into the real position.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.restmenu.RestManege;
import com.fenvilia.tool.OnlyApp;

public class MyPlane extends Actor implements Disposable {

	public int ID = -1; // 记录传入的飞机类型
	/**
	 * Index into action_Roll or action_YJS. draw advances it while one of those animations plays.
	 */
	private int Sp_Index;
	private Sprite sp;
	private Sprite sp_shadow;
	private Sprite sp_huDun;
	private Array<Sprite> sp_shadow_Array;
	private Array<Sprite> sp_huDuns;
	public static final int PLANE_0 = 0, PLANE_1 = 1, PLANE_2 = 2, PLANE_3 = 3, PLANE_4 = 4, PLANE_5 = 5, PLANE_6 = 6, PLANE_7 = 7;

	TextureAtlas atlas, atlas_huDun;
	private Array<Sprite> sp_frames;

	/**
	 * Pending drag offset from the touch anchor. It is added to X and subtracted from Y, so a
	 * positive y delta moves the plane down.
	 */
	private float move_x, move_y;

	private float touch_x, touch_y;

	private float bulletCount;
	private BulletMaker bMaker;
	private NewMissileMaker mMaker;
	private float last_move_x, last_move_y;
	/**
	 * action_All holds the banking frames picked by action_allIndex (index 2 is frame 0, level).
	 * action_Roll cycles frames 0..9 five times and ends on 0, 51 entries in all. action_YJS rises
	 * 10..15, holds, then falls back.
	 */
	private int action_All[] = { 9, 9, 0, 1, 1 }, action_Roll[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4,
			5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
			0 }, action_YJS[] = { 10, 11, 12, 13, 14, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 14, 13, 12, 11, 10 };
	private int action_allIndex = 2, action_autoIndex = 2;
	private float touchTime;
	public static final int ACTION_STATIC = 0, ACTION_ROLL = 1, ACTION_YJS = 2;
	public int action_state = 0;// 静止
	private int time_count = 0;

	public Rectangle rect_box;
	/**
	 * Hit box offset and size from the draw position: x-20..x+20 wide and y-40..y+20 tall.
	 */
	private int[] rect_boxFinal = { -20, -40, 40, 60 };

	/**
	 * 构造函数
	 */
	public MyPlane(int ID) {

		this.ID = ID;
		load();
	}

	private static final int bulletCountP = 3;

	// 火力方式
	private static final int fireBullet[][] = { { 37, 38, 39, 42, 42, 42 },
			{ 55, 56, 57, 60, 60, 60 },// 1号机型
			{ 43, 44, 45, 48, 48, 48 },// 2
			{ 61, 62, 63, 66, 66, 66 },// 3
			{ 31, 32, 33, 36, 36, 36 },// 4
			{ 25, 26, 27, 30, 30, 30 },// 5
			{ 49, 50, 51, 54, 54, 54 },// 6
			{ 19, 20, 21, 24, 24, 24 },// 7
	};

	private static final int missileCountP = 3;
	// 导弹方式
	private static final int fireMissile[][] = {
			{ 10, 11, 12, 13, 14, 15 },
			{ 10, 11, 12, 13, 14, 15 },// 1号机型
			{ 10, 11, 12, 13, 14, 15 },// 2
			{ 10, 11, 12, 13, 14, 15 },// 3
			{ 10, 11, 12, 13, 14, 15 },// 4
			{ 10, 11, 12, 13, 14, 15 },// 5
			{ 10, 11, 12, 13, 14, 15 },// 6
			{ 10, 11, 12, 13, 14, 15 },// 7
	};

	private static final float fireTime = 0.1f;

	private static final float missileTime = 0.8f;

	private boolean isLoadOver;

	/**
	 * Only queues the atlases and marks loading unfinished. init() must be called once the asset
	 * manager has finished loading them.
	 */
	public void load() {
		// 载入图片
		isLoadOver = false;
		MyGdxGame.MAManager.aManager.load("plane/p" + ID + ".pack", TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("plane/hudun/hudun.pack", TextureAtlas.class);
	}

	/**
	 * 初始化飞机资源
	 */
	public void init() {
		atlas = MyGdxGame.MAManager.aManager.get("plane/p" + ID + ".pack", TextureAtlas.class);
		atlas_huDun = MyGdxGame.MAManager.aManager.get("plane/hudun/hudun.pack", TextureAtlas.class);
		sp_huDuns = atlas_huDun.createSprites("hd");
		sp_frames = atlas.createSprites("a");
		sp = sp_frames.get(0);
		// A second Array over the same Sprite objects. The frame and its shadow are the same
		// sprite instance per index.
		sp_shadow_Array = new Array<Sprite>(sp_frames);
		sp_shadow = sp_shadow_Array.get(0);
		action_state = ACTION_STATIC;
		setX(240);
		setY(-100);
		move_x = 0;
		move_y = 0;
		touch_x = 0;
		touch_y = 0;
		sp.setX(getDrawX() - sp.getWidth() / 2);
		sp.setY(getDrawY() - sp.getHeight() / 2);
		rect_box = new Rectangle(getX() + rect_boxFinal[0], getY() + rect_boxFinal[1], rect_boxFinal[2], rect_boxFinal[3]);
		isLoadOver = true;
		// 护盾
		isHuDun = false;
		HuDun_time = 0;
		HuDun_Hp = 0;
		HuDun_Index = 0;
		// Shield state is reset here. HUDUN_state is not, so it keeps its last value.
		sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);

		// 追踪导弹
		isMissileGenZong = false;
		missileGenZong_Time = 0;
		saveOld_MissileType = -1;
		// 弹幕导弹
		isMissileDanMu = false;
		missileDanMu_Time = 0;
		saveOld_MissileDanMuType = -1;

		// 隐身雷达
		isYinShen = false;
		YinShen_Time = 0;
		YinShen_color = 0;
		YinShen_Change = false;
		// 眼镜蛇
		isYanJingShe = false;

		// 大口径航炮
		isDaKouJingHangPao = false;
		BulletMax_time = 0;
		saveOldBullet_Type = -1;
		// 子弹生成
		bMaker = new BulletMaker();
		// 导弹生成
		mMaker = new NewMissileMaker();
		// 飞机数据
		pdata = new PlaneData(ID, GamePlayData.plane_Lv[ID][0],
				GamePlayData.plane_Lv[ID][1], GamePlayData.plane_Lv[ID][2],
				GamePlayData.plane_Lv[ID][3], GamePlayData.plane_Lv[ID][4],
				GamePlayData.plane_Lv[ID][5]);
		pdata.setPlaneData(GamePlayData.plane_loss[ID][0],
				GamePlayData.plane_loss[ID][1], GamePlayData.plane_loss[ID][2],
				GamePlayData.plane_loss[ID][3], GamePlayData.plane_loss[ID][4],
				GamePlayData.plane_loss[ID][5]);
			// Maps upgrade level 0-2 to 0, 3-5 to 1 and 6-9 to 2, which selects the fireBullet
			// column. A level outside 0..9 keeps the previous bulletLv, which starts at 0.
			switch (pdata.hit_Lv) {
			case 0:
			case 1:
			case 2:
				bulletLv = 0;
				break;
			case 3:
			case 4:
			case 5:
				bulletLv = 1;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
				bulletLv = 2;
				break;
			}
			switch (pdata.hit_missile_Lv) {
			case 0:
			case 1:
			case 2:
				missileLv = 0;
				break;
			case 3:
			case 4:
			case 5:
				missileLv = 1;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
				missileLv = 2;
				break;
			}
		startAction = false;
		// The makers must exist and the levels must be set before these calls, since they read
		// fireBullet[ID][bulletLv].
		setPowerBulletMin();
		setPowerMissileMin();
		GamePlay.gui.initHP(pdata.getHpMaxForLoss());
		OnlyApp.bullet.removeBullet();
		OnlyApp.nMissile_manager.removeMissile();

	}
	/**
	 * Fly-in from (240,-100): it rises 366 units over 2 s and stops at y 266. The 1.5 s waitTime
	 * blocks touch input during the entry.
	 */
	private void initAction()
	{
		setX(240);
		setY(-100);
		move_x = 0;
		move_y = 0;
		touch_x = 0;
		touch_y = 0;
		sp.setX(getDrawX() - sp.getWidth() / 2);
		sp.setY(getDrawY() - sp.getHeight() / 2);
		MoveByAction mb = new MoveByAction();
		mb.setAmount(0, 366);
		mb.setDuration(2f);
		mb.setInterpolation(Interpolation.pow5Out);
		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mb);
		addAction(moveAction);
		waitTime = 1.5f;	
	}
	/**
	 * 开始点击允许操作飞机
	 */
	public void initPlaneXY() {
		// Commits the pending offset into the real position and disarms isTouch, so drags are
		// ignored until the next accepted touchDown.
		setX(getX() + move_x);
		setY(getY() - move_y);
		move_x = 0;
		move_y = 0;
		isTouch=false;
	}

	/**
	 * 给予复活的处理
	 */
	public void OneLife() {
		// Revive: clears running moves, resets every skill flag and timer, drops to base
		// firepower, re-enables fire and flies in again. Ending in ACTION_ROLL keeps the plane
		// immune to hits until the roll finishes.
		getActions().clear();
		pdata.oneLife();
		isHuDun = false;
		HuDun_time = 0;
		HuDun_Hp = 0;
		HuDun_Index = 0;
		sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
		// 追踪导弹
		isMissileGenZong = false;
		missileGenZong_Time = 0;
		saveOld_MissileType = -1;
		// 弹幕导弹
		isMissileDanMu = false;
		missileDanMu_Time = 0;
		saveOld_MissileDanMuType = -1;
		// 隐身雷达
		isYinShen = false;
		YinShen_Time = 0;
		YinShen_color = 0;
		YinShen_Change = false;

		// 眼镜蛇
		isYanJingShe = false;

		// 大口径航炮
		isDaKouJingHangPao = false;
		BulletMax_time = 0;
		saveOldBullet_Type = -1;

		setPowerBulletMin();
		setPowerMissileMin();
		setIsFire(true);
		initAction();
		isTouch=false;
		Sp_Index = 0;
		action_state = ACTION_ROLL;
	}

	/**
	 * 胜利结局
	 */
	public void GameWinForPlane() {
		setIsFire(false);
		// The drag offset is committed first, so the MoveToAction starts from where the plane is
		// drawn. The plane then moves to (240,266) in 1 s and climbs 800 units, with waitTime
		// blocking touches.
		setX(getX() + move_x);
		setY(getY() - move_y);
		move_x = 0;
		move_y = 0;
		MoveToAction mToA = new MoveToAction();
		mToA.setDuration(1.0f);
		mToA.setPosition(240, 266);
		mToA.setInterpolation(Interpolation.pow5Out);
		MoveByAction mb = new MoveByAction();
		mb.setAmount(0, 800);
		mb.setDuration(2f);
		mb.setInterpolation(Interpolation.pow5In);
		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mToA);
		moveAction.addAction(mb);
		addAction(moveAction);
		waitTime = 2f;
	}

	float stateTime;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isLoadOver && MyGdxGame.MAManager.getManagerFinish()) {
			// draw also advances the roll and cobra animations. Their steps follow time_count,
			// which only act increments.
			switch (action_state) {
			case ACTION_STATIC:
				sp = sp_frames.get(action_All[action_allIndex]);
				sp_shadow = sp_shadow_Array.get(action_All[action_allIndex]);
				break;
			case ACTION_ROLL:
				sp = sp_frames.get(action_Roll[Sp_Index]);
				sp_shadow = sp_shadow_Array.get(action_Roll[Sp_Index]);
				// One step every 3 ticks, so the 51-entry roll lasts about 153 act calls before it
				// returns to static. Finishing it moves tutorial step 205 on.
				if (time_count % 3 == 0) {
					Sp_Index++;
					if (Sp_Index > action_Roll.length - 1) {
						Sp_Index = 0;
						action_state = ACTION_STATIC;
						if (JiaoXue.JiaoXue_Step == 205)
							GamePlay.jx.setJiaoXue_Step(JiaoXue.JiaoXue_Step + 1);
					}
				}
				break;
			case ACTION_YJS:
				sp = sp_frames.get(action_YJS[Sp_Index]);
				sp_shadow = sp_shadow_Array.get(action_YJS[Sp_Index]);
				// The cobra steps every 5 ticks through 20 entries, about 100 calls. It then goes
				// into a roll rather than straight to static, so invulnerability continues.
				if (time_count % 5 == 0) {
					Sp_Index++;
					if (Sp_Index > action_YJS.length - 1) {
						Sp_Index = 0;
						action_state = ACTION_ROLL;
						isYanJingShe = false;
					}
				}
				break;
			}
			sp.setX(getDrawX() - sp.getWidth() / 2);
			sp.setY(getDrawY() - sp.getHeight() / 2);
			if (isYinShen) {
				// Stealth draws the plane black with the pulsing alpha from UpDataOnlySK.
				// Otherwise it uses the actor colour that act sets for the hit tint.
				sp.setColor(0, 0, 0, YinShen_color);
			} else {
				sp.setColor(getColor());
			}
			// A dead plane draws nothing. The shield is drawn after the plane so it sits on top.
			if (!pdata.isDead) {
				sp.draw(batch);
				drawHuDun(batch, parentAlpha);
			}
		}
	}

	private void drawHuDun(Batch batch, float parentAlpha) {
		if (isHuDun) {
			sp_huDun.draw(batch, parentAlpha);
		}
	}

	/**
	 * Three phases: HUDUN_0 plays opening frames 0-4, HUDUN_1 loops frames 5-12 while HuDun_time
	 * counts down one per act call from 900, and HUDUN_2 plays 4..1 and then switches the shield
	 * off. Only HUDUN_1 absorbs hits.
	 */
	private void upDataHuDun() {
		if (isHuDun) {
			switch (HUDUN_state) {
			case HUDUN_0:
				if (time_count % 4 == 0) {
					HuDun_Index++;
				}
				if (HuDun_Index > HD_Action_0.length - 1) {
					HuDun_Index = 0;
					HUDUN_state = HUDUN_1;
					sp_huDun = sp_huDuns.get(HD_Action_1[HuDun_Index]);
				} else {
					sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
				}
				break;
			case HUDUN_1:
				if (time_count % 4 == 0) {
					HuDun_Index++;
				}
				if (HuDun_Index > HD_Action_1.length - 1) {
					HuDun_Index = 0;
				}
				sp_huDun = sp_huDuns.get(HD_Action_1[HuDun_Index]);
				// Counting down happens only in the looping phase, so the 900 ticks start after
				// the opening frames.
				HuDun_time--;
				if (HuDun_time < 0) {
					HuDun_Index = 0;
					HUDUN_state = HUDUN_2;
					sp_huDun = sp_huDuns.get(HD_Action_2[HuDun_Index]);

				}
				break;

			case HUDUN_2:
				if (time_count % 4 == 0) {
					HuDun_Index++;
				}
				if (HuDun_Index > HD_Action_2.length - 1) {
					HuDun_Index = 0;
					// -1 matches no phase, so the collision checks no longer see an active shield.
					HUDUN_state = -1;
					isHuDun = false;
				} else {
					sp_huDun = sp_huDuns.get(HD_Action_2[HuDun_Index]);
				}
				break;
			}
			sp_huDun.setX(getDrawX() - sp_huDun.getWidth() / 2);
			sp_huDun.setY(getDrawY() - sp_huDun.getHeight() / 2);
		}
	}

	/**
	 * 正常操作时
	 */
	public void touchUp(float x, float y, int pointer, int button) {
		// Only the first pointer counts, and input is ignored during the entry wait or while the
		// tutorial blocks play.
		if (pointer != 0 || waitTime > 0 || JiaoXue.JiaoXuePlay_OtherStop)
			return;
		if(!isTouch)return;
		setX(getX() + move_x);
		setY(getY() - move_y);
		move_x = 0;
		move_y = 0;
		// Lifting the finger advances tutorial step 202.
		if (JiaoXue.JiaoXue_Step == 202) {
			GamePlay.jx.setJiaoXue_Step(JiaoXue.JiaoXue_Step + 1);
		}
	}

	private float waitTime = 0;
	private boolean isTouch;
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (pointer != 0 || waitTime > 0 || JiaoXue.JiaoXuePlay_OtherStop)
			return false;
		if(!isTouch)isTouch=true;
		if (action_state == ACTION_STATIC) {
			// A press less than 0.2 s after touchTime was last reset fires setOpenFG as a double
			// tap. Otherwise touchTime is reset and this press becomes the first tap. It only
			// applies while static.
			if (touchTime < 0.2f) {
				setOpenFG();
			} else {
				touchTime = 0f;
			}
		}
		setX(getX() + move_x);
		setY(getY() - move_y);
		touch_x = x;
		touch_y = y;
		move_x = 0;
		move_y = 0;
		// Any touch after death leaves for the rest screen and opens its interstitial.
		if (pdata.isDead) {
			MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);
			RestManege.rManege.openInter();
		}
		return true;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		if (pointer != 0 || waitTime > 0 || JiaoXue.JiaoXuePlay_OtherStop)
			return false;
		if(!isTouch)return false;
		// The offset is measured from the touchDown anchor and clamped so the draw position stays
		// within x 20..460 and y 10..750. For example, at X 450 a 30-unit drag right gives move_x
		// 10, which draws at 460.
		move_x = x - touch_x;
		move_y = y - touch_y;
		if (getX() + move_x < 20) {
			move_x = 20 - getX();
		}
		if (getX() + move_x > 460) {
			move_x = 460 - getX();
		}
		if (getY() - move_y < 10) {
			move_y = getY() - 10;
		}
		if (getY() - move_y > 750) {
			move_y = getY() - 750;
		}
		return true;
	}

	private boolean startAction=false;

	/**
	 * 更新
	 */
	@Override
	public void act(float delta) {
		// Nothing runs until init() has finished and the asset manager reports completion.
		if (!isLoadOver)
			return;
		if (!MyGdxGame.MAManager.getManagerFinish()) {
			return;
		}
		waitTime -= delta;
		// The first time waitTime runs out, initAction starts the fly-in, and it sets waitTime
		// again for 1.5 s.
		if (waitTime < 0) {
			waitTime = 0;
			if(!startAction){
				initAction();
				startAction=true;
			}
			if (JiaoXue.isFirst_JiaoXue && JiaoXue.JiaoXue_Step == 0){
				GamePlay.jx.setJiaoXue_Step(200);
			}
		}
		if (getX() < 20)setX(20);
		if (getX() > 460) setX(460);
		// The lower clamp waits for the entry delay, so the fly-in from y -100 is not pulled up to
		// 10.
		if (waitTime<=0
				&&getY() < 10)
			setY(10);
		// The upper clamp holds only while the game state is GAME_RUN and not in tutorial steps
		// from 214 on.
		if (GamePlay.Game_state==GamePlay.GAME_RUN&&getY() > 750)
			if(!JiaoXue.isFirst_JiaoXue||JiaoXue.JiaoXue_Step<214)
			setY(750);
		
		// 帧数
		time_count++;
		// The wrap keeps time_count small. The modulo checks that use it see at most one uneven
		// step.
		if (time_count > 100000)// 避免time值超范围
		{
			time_count = 0;
		}
		touchTime += delta;
		stateTime += delta;
		// 子弹发射
		bulletFire(delta);
		// 更新各种显示条
		UpDataUI();
		// 更新飞行状态
		planeAction();
		// 方块跟随
		rect_box.set(getDrawX() + rect_boxFinal[0], getDrawY()
				+ rect_boxFinal[1], rect_boxFinal[2], rect_boxFinal[3]);
		// The tint goes on the actor, since draw picks the frame's sprite again and colours it
		// from the actor.
		if (isHit) {
			// The red lasts one act call, because the flag is cleared here. The next call turns it
			// white again unless another hit has set isHit.
			setColor(1f, 0, 0, 1f);
			isHit = false;
		} else {
			setColor(1f, 1f, 1f, 1f);
		}
		if (!pdata.isDead)
			OnlyApp.mParticle.add(getDrawX(), getDrawY() - 50, 1);
		upDataHuDun();
		UpDataOnlySK();
		super.act(delta);
	}

	public boolean isHuDun;
	private static final int HUDUN_0 = 0, HUDUN_1 = 1, HUDUN_2 = 2;
	private int HUDUN_state = HUDUN_0;
	private int[] HD_Action_0 = { 0, 1, 2, 3, 4 }, HD_Action_1 = { 5, 6, 7, 8,
			9, 10, 11, 12 }, HD_Action_2 = { 4, 3, 2, 1 };
	private int HuDun_Index;
	private int HuDun_time, HuDun_Hp;

	/**
	 * The shield lasts 900 loop ticks and soaks up to half of max HP. For example, getHpMaxForLoss
	 * 200 gives HuDun_Hp 100.
	 */
	public void OpenHuDun() {
		isHuDun = true;
		HuDun_time = 900;
		HuDun_Hp = 50 * pdata.getHpMaxForLoss() / 100;
		HUDUN_state = HUDUN_0;
		HuDun_Index = 0;
		sp_huDun = sp_huDuns.get(HD_Action_0[HuDun_Index]);
	}

	/**
	 * Skips straight to the closing frames without waiting for the timer. If it is already
	 * closing, the frame index is left alone.
	 */
	private void CloseHuDun() {
		if (isHuDun) {
			if (HUDUN_state != HUDUN_2) {
				HUDUN_state = HUDUN_2;
				HuDun_Index = 0;
			}
		}
	}

	// 追踪导弹
	private boolean isMissileGenZong;
	private int missileGenZong_Time;
	private int saveOld_MissileType = -1;
	private int MissileGenZong_Type = 17;

	private void OpenMissileGenZong() {
		isMissileGenZong = true;
		missileGenZong_Time = 600;
		// The current missile maker ID is saved so it can be restored when the skill runs out; a
		// second use while the skill runs keeps the saved one.
		if (mMaker.MakerID != MissileGenZong_Type)
			saveOld_MissileType = mMaker.MakerID;
		// Interval 0.5 with 1.5 times the base missile damage. UpDataOnlySK puts the saved maker
		// back when the timer expires.
		mMaker.SetMissileMaker(0.5f, MissileGenZong_Type,
				(int) (1.5f * pdata.getHitMissileMaxForLoss()), false);
	}

	// 弹幕导弹
	private boolean isMissileDanMu;
	private int missileDanMu_Time;
	private int saveOld_MissileDanMuType = -1;
	private int MissileDanMu_Type = 16;

	private void OpenMissileDanMu() {
		isMissileDanMu = true;
		missileDanMu_Time = 600;
		if (mMaker.MakerID != MissileDanMu_Type)
			saveOld_MissileDanMuType = mMaker.MakerID;
		mMaker.SetMissileMaker(0.5f, MissileDanMu_Type,
				(int) (1.5f * pdata.getHitMissileMaxForLoss()), false);
	}

	// 隐身雷达
	private boolean isYinShen;
	private int YinShen_Time;
	private float YinShen_color;
	private boolean YinShen_Change;

	/**
	 * Lasts until YinShen_Time, checked after decrement from 600, drops below zero. While it is
	 * on, collision checks ignore every hit.
	 */
	private void OpenYinShenLeiDa() {
		isYinShen = true;
		YinShen_Time = 600;
	}

	// 眼镜蛇
	private boolean isYanJingShe;

	/**
	 * The cobra needs no timer: the ACTION_YJS animation in draw ends it and clears isYanJingShe.
	 */
	private void OpenYanJingShe() {
		isYanJingShe = true;
		Sp_Index = 0;
		action_state = ACTION_YJS;
	}

	// 大口径航炮
	private boolean isDaKouJingHangPao;
	private int BulletMax_time;
	private int saveOldBullet_Type = -1;
	private int bulletMax_Type = 68;

	private void OpenDaKouJingHP() {
		isDaKouJingHangPao = true;
		BulletMax_time = 300;
		if (bMaker.MakerID != bulletMax_Type)
			saveOldBullet_Type = bMaker.MakerID;
		bMaker.SetBulletMaker(0.1f, bulletMax_Type,
				(int) (2.5f * pdata.getHitMissileMaxForLoss()));
	}

	/**
	 * Restores the saved bullet maker at base damage. If no maker type was saved the field still
	 * holds -1.
	 */
	private void CloseDaKouJingHP() {
		isDaKouJingHangPao = false;
		bMaker.SetBulletMaker(0.1f, saveOldBullet_Type,
				pdata.getHitMaxForLoss());
	}

	// 飞机飞行转向
	private void planeAction() {
		// With no change in offset the target eases back to the level frame at index 2. A falling
		// offset targets index 0 (frame 9) and a rising one index 4 (frame 1).
		if (last_move_x == move_x && last_move_y == move_y) {
			action_autoIndex = action_All.length / 2;
		}
		if (last_move_x != move_x) {
			if (last_move_x > move_x) {
				action_autoIndex = 0;
			} else {
				action_autoIndex = action_All.length - 1;
			}
			last_move_x = move_x;
		}
		if (move_y != last_move_y) {
			last_move_y = move_y;
		}
		// action_allIndex moves one step toward the target every 10 ticks, so a full bank from
		// level takes two steps.
		if (time_count % 10 == 0) {
			if (action_allIndex > action_autoIndex) {
				action_allIndex--;
			} else if (action_allIndex < action_autoIndex) {
				action_allIndex++;
			}
		}
	}

	boolean isbulletSound;
	private int fireMaxTime;
	private int fireMissileMaxTime;

	/**
	 * 生成子弹
	 */
	private void bulletFire(float delta) {
		// When firing is off, neither bullets nor missiles are produced and the power-up timers
		// stop.
		if (!isFire)
			return;
		bMaker.updata(getDrawX(), getDrawY() + 50, null);
		if (bMaker.makeTime == 0) {
			// The flag flips whenever bMaker.makeTime is 0, so sound 3 plays on every other such
			// tick.
			isbulletSound = !isbulletSound;
			if (isbulletSound)
				MyMusic.getMusic().playSound(3);
		}
		// The power-up countdown pauses while the large-calibre cannon skill owns the bullet
		// maker, so it cannot overwrite that skill's maker.
		if (!isDaKouJingHangPao) {
			if (fireMaxTime != 0) {
				fireMaxTime--;
				if (fireMaxTime == 0) {
					setPowerBulletMin();
				}
			}
		}
		mMaker.updata(getDrawX(), getDrawY() - 20);
		// Likewise the missile power-up countdown pauses while either missile skill owns the
		// maker.
		if (!isMissileDanMu && !isMissileGenZong) {
			if (fireMissileMaxTime != 0) {
				fireMissileMaxTime--;
				if (fireMissileMaxTime == 0) {
					setPowerMissileMin();
				}
			}
		}
	}

	private boolean isFire = true;

	/**
	 * 设置火力最大，开启后一段时间之后自动到最小
	 */
	public void setPowerBulletMax() {
		// Ignored during the cannon skill. Otherwise it gives 1200 ticks of the powered column at
		// double damage.
		if (isDaKouJingHangPao)
			return;
		fireMaxTime = 1200;
		bMaker.SetBulletMaker(0.1f, fireBullet[ID][bulletLv + bulletCountP],
				(int) (2f * pdata.getHitMaxForLoss()));
		System.out.println("火力最大");
	}

	/**
	 * 设置火力最小，固定火力
	 */
	private void setPowerBulletMin() {
		bMaker.SetBulletMaker(0.1f, fireBullet[ID][bulletLv],
				pdata.getHitMaxForLoss());
		System.out.println("火力最小");
	}

	/**
	 * 设置导弹最大，开启后一段时间之后自动到最小
	 */
	public void setPowerMissileMax() {
		if (isMissileDanMu || isMissileGenZong)
			return;
		System.out.println("导弹最大");
		fireMissileMaxTime = 1200;
		mMaker.SetMissileMaker(0.8f, fireMissile[ID][missileLv
																						+ missileCountP], (int) (2f * pdata
																								.getHitMissileMaxForLoss()), false);
	}

	/**
	 * 设置导弹最小，固定火力
	 */
	private void setPowerMissileMin() {
		System.out.println("导弹最小");
		mMaker.SetMissileMaker(0.8f, fireMissile[ID][missileLv],
				pdata.getHitMissileMaxForLoss(), false);
	}

	/**
	 * 设置飞机是否可以开火，用于飞机死亡时设置
	 */
	public void setIsFire(boolean isFire) {
		if (pdata.isDead)
			return;
		this.isFire = isFire;
	}

	/**
	 * 飞机是否碰撞上子弹
	 * 
	 * @return true是打中
	 */
	public boolean setCollideBullet(Bullet bullet) {
		// Only a static plane can be hit: rolls, the cobra, stealth and death all make it immune.
		if (action_state != ACTION_STATIC || isYanJingShe || isYinShen
				|| pdata.isDead)
			return false;
		// An opening or closing shield does not protect. Only the looping phase catches hits
		// within its radius, and those hits show a spark instead of the red tint.
		if (HUDUN_state == HUDUN_1
				&& HuDunCollide(bullet.x, bullet.y)) {
			OnlyApp.mParticle.add(bullet.x, bullet.y, 0);
			setHp(bullet);
			return true;
		} else {
			if (rect_box.contains(bullet.x, bullet.y)) {
				setHit();
				setHp(bullet);
				return true;
			}

		}
		return false;
	}

	/**
	 * 飞机是否碰撞上导弹
	 * 
	 * @return true是打中
	 */
	public boolean setCollideMissile(NewMissile missile) {
		if (action_state != ACTION_STATIC || isYanJingShe || isYinShen
				|| pdata.isDead)
			return false;
		if (HUDUN_state == HUDUN_1
				&& HuDunCollide((missile.getX()), (missile.getY()))) {
			OnlyApp.mParticle.add((missile.getX()), (missile.getY()), 0);
			setHp(missile);
			return true;
		} else {
			if (rect_box.contains((missile.getX()), (missile.getY()))) {
				setHit();
				setHp(missile);
				return true;
			}

		}
		return false;
	}

	public boolean HuDunCollide(float x, float y) {
		float mx = getDrawX();
		float my = getDrawY();
		float xx = Math.abs(mx - x);
		float yy = Math.abs(my - y);
		// The squared distance is cut to an int before the root and compared with radius 70. For
		// example, offsets 30 and 40 give 2500, then 50, which is inside.
		float jj = xx * xx + yy * yy;
		jj = (int) jj;
		int radius = 70;
		float lastZ = (float) Math.sqrt(jj);
		if (lastZ < radius) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isHit;

	/**
	 * 设置飞机受击
	 */
	private void setHit() {
		isHit = true;
		GamePlay.eEff.addBlood(
				getDrawX() + MathUtils.random(-30, 30),
				getDrawY() + MathUtils.random(-30, 30)
		);
	}

	/**
	 * 飞机不同子弹的受伤处理
	 * 
	 * @param b
	 *            子弹
	 */
	private void setHp(Bullet b) {
		// 调用伤害计算
		setHp(-b.hit);
	}

	/**
	 * 飞机不同导弹的受伤处理
	 * 
	 * @param nm
	 *            导弹
	 */
	private void setHp(NewMissile nm) {
		// 调用伤害计算
		setHp(-nm.hit);
	}

	private int hitCount;

	/**
	 * 调用损耗
	 */
	public void setHp(int addHit) {
		// No HP change at all happens outside GAME_RUN, during the first tutorial, or after death.
		// This includes heals.
		if (GamePlay.Game_state != GamePlay.GAME_RUN || JiaoXue.isFirst_JiaoXue
				|| pdata.isDead)
			return;
		if (addHit < 0) {
			if (HUDUN_state == HUDUN_1) {
				// The shield takes the whole hit even when it exceeds what is left. For example,
				// HuDun_Hp 20 and hit -30 goes to 0 and closes the shield, and the plane's HP is
				// untouched.
				HuDun_Hp += addHit;
				if (HuDun_Hp <= 0) {
					HuDun_Hp = 0;
					CloseHuDun();
				}
				return;
			}
			hitCount++;
			// hitCount goes 1, 2, 3 and then passes 3 on the fourth damaging hit, so the loss
			// statistic rises once per four hits.
			if (hitCount > 3) {
				TongJi.SunHao_count++;
				hitCount = 0;
			}
		}
		pdata.hp += addHit;
		// Reaching zero stops fire before isDead is set, because setIsFire ignores calls once the
		// plane is dead.
		if (pdata.hp <= 0) {
			setIsFire(false);
			pdata.hp = 0;
			pdata.isDead = true;
			GamePlay.eEff.addEff(1, getDrawX(), getDrawY());
			MyGdxGame.MGG.gameplay.GameLose();
			MyMusic.getMusic().playSound(8);
		} else if (pdata.hp > pdata.MaxHp) {
			pdata.hp = pdata.MaxHp;
		}
	}

	public void setHP_30() {
		// Heals 30% of MaxHp with integer division. For example, MaxHp 250 heals 75, capped by
		// setHp at MaxHp.
		setHp(30 * pdata.MaxHp / 100);
	}

	/**
	 * 更新UI
	 */
	private void UpDataUI() {
		// Runs every act call. Outside the first tutorial the bomb and special gauges also fill a
		// little each call.
		GamePlay.gui.setHp(pdata.hp);
		if (!JiaoXue.isFirst_JiaoXue) {
			setAddMaxNBB();
			setAddFG();
		}
	}

	/**
	 * 奶炸
	 */
	public void setAddMaxSkill() {
		// Each call adds 100 divided by the skill cooldown value. For example, a cooldown value of
		// 20 adds 5.
		float add = 100f / pdata.getSkillCDMaxForLoss();
		setAddMaxSkill(add);
	}

	/**
	 * 接收奶炸数据
	 */
	public void setAddMaxSkill(float addnum) {
		GamePlay.gui.setMax(addnum);
	}

	/**
	 * 增加奶炸经验
	 */
	private void setAddMaxNBB() {
		setAddMaxNBB(0.05f);
	}

	/**
	 * 增加特定经验
	 */
	public void setAddMaxNBB(float addnum) {
		GamePlay.gui.setNBB(addnum);
	}

	/**
	 * 增加大招特殊技能
	 */
	private void setAddFG() {
		// The per-call gain is 100 / (cooldown × 60) scaled by 1.3. For example, a cooldown of 10
		// gives 100/600 × 1.3, about 0.217 per act call.
		float addfg = 100f / (pdata.getOnlyCdMaxForLoss() * 60);
		setAddFG(addfg * 1.3f);
	}

	/**
	 * 增加大招特殊技能
	 */
	public void setAddFG(float addnum) {
		GamePlay.gui.setFG(addnum);
	}

	/**
	 * 使用奶炸
	 */
	public void setOpenMaxSkill() {
		if (GamePlay.Game_state != GamePlay.GAME_RUN)
			return;
		if (JiaoXue.JiaoXue_Step == 207)
			GamePlay.jx.setJiaoXue_Step(JiaoXue.JiaoXue_Step + 1);
		// IDs 4-7 reuse the bomb skills of IDs 0-3.
		switch (ID) {
		case 0:
			GamePlay.skMax.AddSk(0);
			break;
		case 1:
			GamePlay.skMax.AddSk(1);
			break;
		case 2:
			GamePlay.skMax.AddSk(2);
			break;
		case 3:
			GamePlay.skMax.AddSk(3);
			break;
		case 4:
			GamePlay.skMax.AddSk(0);
			break;
		case 5:
			GamePlay.skMax.AddSk(1);
			break;
		case 6:
			GamePlay.skMax.AddSk(2);
			break;
		case 7:
			GamePlay.skMax.AddSk(3);
			break;
		}

		MyMusic.getMusic().playSound(10);
	}

	/**
	 * 使用先出类型大招
	 */
	private void setOpenFG() {
		// The gauge must be full. The skill starts a roll, which makes the plane immune, and
		// empties the gauge with a large negative amount.
		if (GamePlay.gui.getIsFG_MAX()) {
			Sp_Index = 0;
			action_state = ACTION_ROLL;
			GamePlay.gui.setFG(-999f);
			GamePlay.eEff.addMaxOnly(0, getDrawX(), getDrawY());
		}
		stateTime = 0f;
	}

	/**
	 * 飞机大招
	 */
	public void OpenOnlySK() {
		if (GamePlay.Game_state != GamePlay.GAME_RUN)
			return;
		if (JiaoXue.JiaoXue_Step == 209)
			GamePlay.jx.setJiaoXue_Step(JiaoXue.JiaoXue_Step + 1);
		// The skill chosen depends on the plane ID, and IDs 1 and 2 both open the bomb. Only IDs
		// 4-7 have timers in UpDataOnlySK. The cobra ends with its animation and the shield with
		// its own countdown.
		switch (ID) {
		case 0:
			OpenYanJingShe();
			break;
		case 1:
			GamePlay.skMax.OpenBoomMax();
			break;
		case 2:
			GamePlay.skMax.OpenBoomMax();
			break;
		case 3:
			OpenHuDun();
			break;
		case 4:
			OpenYinShenLeiDa();
			break;
		case 5:
			OpenMissileDanMu();
			break;
		case 6:
			OpenDaKouJingHP();
			break;
		case 7:
			OpenMissileGenZong();
			break;
		}
		GamePlay.eEff.addMaxOnly(1, getDrawX(), getDrawY());
		MyMusic.getMusic().playSound(10);
	}

	@Override
	public void dispose() {
	}

	/**
	 * 各种大招持续时间更新
	 */
	private void UpDataOnlySK() {
		switch (ID) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		case 3:

			break;
		case 4:
			if (isYinShen) {
				if (YinShen_Change) {
					YinShen_color -= 0.01f;
					if (YinShen_color < 0) {
						YinShen_color = 0;
						YinShen_Change = !YinShen_Change;
					}
				} else {
					YinShen_color += 0.01f;
					if (YinShen_color > 1) {
						YinShen_color = 1;
						YinShen_Change = !YinShen_Change;
					}
				}
				// The post-decrement check runs through 600..0 and ends on the call that sees -1,
				// so stealth lasts 602 act calls.
				if (YinShen_Time-- < 0) {
					isYinShen = false;
				}
			}

			break;
		case 5:

			if (isMissileDanMu) {
				if (missileDanMu_Time-- < 0) {
					isMissileDanMu = false;
					// Returns to the saved missile maker at the base interval and base damage.
					mMaker.SetMissileMaker(0.8f, saveOld_MissileDanMuType,
							pdata.getHitMissileMaxForLoss(), false);
				}
			}
			break;
		case 6:

			if (isDaKouJingHangPao) {
				if (BulletMax_time-- < 0) {
					CloseDaKouJingHP();
				}
			}
			break;
		case 7:

			if (isMissileGenZong) {
				if (missileGenZong_Time-- < 0) {
					isMissileGenZong = false;
					mMaker.SetMissileMaker(0.8f, saveOld_MissileType,
							pdata.getHitMissileMaxForLoss(), false);
				}
			}
			break;
		}
	}

	/**
	 * Position including the pending drag offset. Drawing, the hit box, the shield, effects and
	 * the firing origin all use this rather than getX.
	 */
	public float getDrawX() {
		return getX() + move_x;
	}

	public float getDrawY() {
		return getY() - move_y;
	}

	/**
	 * 游戏数据类
	 */
	public PlaneData pdata;
	int bulletLv, missileLv;
}
