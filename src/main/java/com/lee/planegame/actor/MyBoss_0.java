/*
 * Runs a two-phase boss as a scene2d actor: first three turrets mounted on a body, each with its
 * own hit box and share of the hit points, then the body alone. Each act call advances movement,
 * hit boxes, sprite positions, the death countdown, turret angles, firing and the HP bar, in that
 * order, while draw tints parts that were hit and animates the flames. setCollideBullet and
 * setCollideMissile test shots against the boxes and pass damage to setHp, which moves the boss to
 * the body phase once every turret is gone. init must run before the first act or draw, and
 * initData sets the hit points and bullet damage.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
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

public class MyBoss_0 extends Actor {
	
	/**
	 * boss is the body; boss_0, boss_1 and boss_2 are the turrets drawn at the same offsets as
	 * rect_point 0, 1 and 2.
	 */
	private Sprite boss,boss_0,boss_1,boss_2;
	private TextureAtlas fireAtlas;
	private Array<Rectangle> rect_box;
	/**
	 * LIFE_0 is the turret phase and LIFE_1 the body phase; life_state only moves from LIFE_0 to
	 * LIFE_1, in setHp.
	 */
	private final int LIFE_0 = 0,LIFE_1 = 1;
	private int life_state = LIFE_0;
	/**
	 * Hit points per part, indexed like rect_: turrets 0 to 2, then the body as 3. initData
	 * replaces these starting values.
	 */
	private int[] life_hp = {500,1000,1000,2000};
	
	/**
	 * Centre of each part relative to the actor position, used for explosion effects and missile
	 * lock-on points.
	 */
	private int[][] rect_point = {
			{0,-64},
			{-101,16},
			{101,16},
			{0,30}
	};
	
	/**
	 * Hit boxes as {dx, dy, width, height} from the actor position; for example, turret 1 at
	 * (-101,16) gets a 40x40 box starting at (-121,-4), so it is centred on the turret.
	 */
	private int[][] rect_ = {
			{-20,-84,40,40},
			{-101-20,16-20,40,40},
			{101-20,16-20,40,40},
			{-65,-20,130,100}
	};
	
	private int[][] fire_point = {
			{0,-64},
			{-101,16},
			{101,16}
	};
	
	/**
	 * Muzzles for the body phase: 0 and 1 fire bullets, 2 and 3 fire missiles.
	 */
	private int[][] fire2_point = {
			{-20,-100},
			{20,-100},
			{-101-4,16-70},
			{101+4,16-70},
	};
	
	
	/**
	 * Turret aim angles in degrees, where 270 points down; setFireBullet sweeps them, and the r
	 * values offset each shot 64 units from the turret centre along its angle.
	 */
	private float bs_dir0 = 270,bs_dir1 = 270,bs_dir2 = 270 ;
	private float bs_r0 = 64,bs_r1 = 64,bs_r2 = 64;
	private Array<Sprite> fire ; 
	/**
	 * Shared counters of the current firing step; initFire clears them, along with bs0_time and
	 * bs0_fire_Step.
	 */
	private int fireWait = 0,fireCount = 0;
	/**
	 * isHit is set by setHit and cleared by the next setHitColor, so a part is tinted red for one
	 * draw per hit.
	 */
	private boolean[] isHit = new boolean[4];
	private boolean[] isVisible = {true,true,true,true};
	private boolean[] isDead = new boolean[4];
	/**
	 * Seconds that the body keeps exploding after it dies before the boss is removed.
	 */
	private float DeadTime = 3;
	/**
	 * Frame counter that wraps to 0 after 100000; it sets the pace of the flame animation and the
	 * death explosions.
	 */
	private int count = 0;
	/**
	 * Seconds to wait after init before the side-to-side patrol starts; moveState is -1 for left,
	 * 1 for right and 0 for still.
	 */
	private float actionTime = 0;
	private int moveState = 0;
	/**
	 * Flame frame order 0, 1, 2, 1, so the animation swings back and forth instead of jumping from
	 * the last frame to the first.
	 */
	private int[] action_Fire = {
			0,
			1,
			2,
			1
	};
	private int action_Fire_Index = 0;
	private int [][] Fire_offXy = {
			{-120,70},
			{120,70},
			{-30,100},
			{30,100},
	};
	
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	public MyBoss_0() {
		
	}
	
	/**
	 * Loads the sprites, creates one hit box per rect_ row and starts the entry: a move of 300
	 * units down over 5 seconds, while moveAI waits the 4 seconds of actionTime before it starts
	 * the patrol.
	 */
	public void init(){
		fireAtlas = new TextureAtlas(Gdx.files.internal("boss/fire.pack")); 
		fire = fireAtlas.createSprites("fire");
		
		Texture tex = new Texture(Gdx.files.internal("boss/boss0_0.png"));
		boss = new Sprite(tex);
		
		tex = new Texture(Gdx.files.internal("boss/boss0_1.png"));
		boss_0 = new Sprite(tex);
		boss_1 = new Sprite(tex);
		boss_2 = new Sprite(tex);
	
	
		
		rect_box = new Array<Rectangle>();
		for (int i = 0; i < rect_.length; i++) {
			rect_box.add(new Rectangle());
		}
		
		
	
		setX(240);
		setY(1000);
		addAction(Actions.moveBy(0,-300,5,Interpolation.pow5Out));
		actionTime = 4;
		
		initFireMaker();
	}
	
	/**
	 * Splits maxHp 20/30/30/20 over turrets 0, 1, 2 and the body, using integer division, so the
	 * parts can add up to less than maxHp: maxHp 1001 gives 200+300+300+200 = 1000. For damage, Lv
	 * 5 gives hurt = (20+50)/2 = 35.
	 */
	public void initData(int ID ,int Lv){
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		life_hp[0] = maxHp*20/100;
		life_hp[1] = maxHp*30/100;
		life_hp[2] = maxHp*30/100;
		life_hp[3] = maxHp*20/100;
		this.Lv = Lv;
		hurt = (Lv*4 +50)/2;
		
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp,maxHp);
	}
	
	private void initFireMaker(){
		
	}
	
	/**
	 * Centres each sprite on its part position; this must follow each move so the drawn sprites
	 * stay on their hit boxes.
	 */
	private void setLinkXY(){
		boss.setX(getX()-boss.getWidth()/2);
		boss.setY(getY()-boss.getHeight()/2);
		
		boss_0.setX(getX()-boss_0.getWidth()/2);
		boss_0.setY(getY()-64-boss_0.getHeight()/2);
		
		boss_1.setX(getX()-101-boss_1.getWidth()/2);
		boss_1.setY(getY()+16-boss_1.getHeight()/2);
		
		boss_2.setX(getX()+101-boss_2.getWidth()/2);
		boss_2.setY(getY()+16-boss_2.getHeight()/2);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		setHitColor();
		drawFire(batch);
		boss.draw(batch);
		switch (life_state) {
		case LIFE_0:
			if (isVisible[0]) {
				boss_0.draw(batch);
			}
			
			if (isVisible[1]) {
				boss_1.draw(batch);
			}
			
			if (isVisible[2]) {
				boss_2.draw(batch);
			}
			break;
		}
		
		
		super.draw(batch, parentAlpha);
	}

	/**
	 * Draws one flame frame at all four Fire_offXy points, then moves to the next frame on draws
	 * where count is a multiple of 3.
	 */
	private void drawFire(Batch batch){
		Sprite sp = fire.get(action_Fire[action_Fire_Index]);
		for (int i = 0; i < Fire_offXy.length; i++) {
			sp.setX(getX()+Fire_offXy[i][0]-sp.getWidth()/2);
			sp.setY(getY()+Fire_offXy[i][1]-sp.getHeight()/2);
			sp.draw(batch);
		}
		
		if (count % 3 == 0) {
			action_Fire_Index++;
			if (action_Fire_Index > action_Fire.length-1) {
				action_Fire_Index = 0;
			}
		}
		
	}
	
	
	@Override
	public void act(float delta) {
		count++;
		if (count > 100000) {
			count = 0;
		}
		
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setBossRotate();
		
		setFireBullet();
		UpDataBossHP();
		super.act(delta);
	}
	
	
	/**
	 * In LIFE_0 the boss patrols between x 140 and 340 at 2 units per frame once actionTime runs
	 * out. In LIFE_1 it patrols at 4 units per frame until the body dies.
	 */
	private void moveAI(float delta){
		switch (life_state) {
		case LIFE_0:
			if (actionTime < 0) {
				if (moveState == -1) {
					moveBy(-2, 0);
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				}else if (moveState == 1) {
					moveBy(2, 0);
					if (getX() > 340) {
						setX(340);
						moveState = -1;
					}
				}
			}else {
				actionTime-=delta;
				if (actionTime < 0) {
					moveState = -1;
				}
			}
			break;
		case LIFE_1:
			if (!isDead[3]) {
				if (moveState == -1) {
					moveBy(-4, 0);
					if (getX() < 140) {
						setX(140);
						moveState = 1;
					}
				}else if (moveState == 1) {
					moveBy(4, 0);
					if (getX() > 340) {
						setX(340);
						moveState = -1;
					}
				}
			}
			break;
		}
	}
	
	private void setRect(){
		for (int i = 0; i < rect_box.size; i++) {
			rect_box.get(i).set(getX() + rect_[i][0], getY() + rect_[i][1], rect_[i][2], rect_[i][3]);
		}
	}
	
	/**
	 * In LIFE_0 only turrets still alive are tested, in the order 0, 1, 2, and a bullet damages at
	 * most one part before it is hidden. In LIFE_1 only the body box is tested.
	 */
	public void setCollideBullet(Bullet b){
		switch (life_state) {
		case LIFE_0:
			if (!isDead[0]) {
				if (rect_box.get(0).contains(b.x, b.y)) {
					b.isVisible = false;
					setHit(0);
					setHp(0, b);
					OnlyApp.mParticle.add(b.x, b.y,0);
					return ;
				}
			}
			
			if (!isDead[1]) {
				if (rect_box.get(1).contains(b.x, b.y)) {
					b.isVisible = false;
					setHit(1);
					setHp(1, b);
					OnlyApp.mParticle.add(b.x, b.y,0);
					return ;
				}
			}
			
			if (!isDead[2]) {
				if (rect_box.get(2).contains(b.x, b.y)) {
					b.isVisible = false;
					OnlyApp.mParticle.add(b.x, b.y,0);
					setHit(2);
					setHp(2, b);
				}
			}
			break;
		case LIFE_1:
			if (!isDead[3]) {
				if (rect_box.get(3).contains(b.x, b.y)) {
					b.isVisible = false;
					OnlyApp.mParticle.add(b.x, b.y,0);
					setHit(3);
					setHp(3, b);
				}
			}
			
			break;

		}
	}
	
	
	

/**
 * Same part tests as setCollideBullet, using the missile position and its hit value.
 */
public void setCollideMissile(NewMissile nm){
		
	switch (life_state) {
	case LIFE_0:
			if (!isDead[0]) {
				if (rect_box.get(0).contains(nm.getX(), nm.getY())) {
					nm.isVisible = false;
					setHit(0);
					setHp(0, nm);
					OnlyApp.mParticle.add(nm.getX(), nm.getY(),0);
					return ;
				}
			}
			
			if (!isDead[1]) {
				if (rect_box.get(1).contains(nm.getX(), nm.getY())) {
					nm.isVisible = false;
					setHit(1);
					setHp(1, nm);
					OnlyApp.mParticle.add(nm.getX(), nm.getY(),0);
					return ;
				}
			}
			
			if (!isDead[2]) {
				if (rect_box.get(2).contains(nm.getX(), nm.getY())) {
					nm.isVisible = false;
					OnlyApp.mParticle.add(nm.getX(), nm.getY(),0);
					setHit(2);
					setHp(2, nm);
				}
			}
			break;
	case LIFE_1:
			if (!isDead[3]) {
				if (rect_box.get(3).contains(nm.getX(), nm.getY())) {
					nm.isVisible = false;
					OnlyApp.mParticle.add(nm.getX(), nm.getY(),0);
					setHit(3);
					setHp(3, nm);
				}
			}
			break;

		}
}
	
	
	
	private void setHit(int index){
		isHit[index] = true;
	}
	/**
	 * Index 3 tints the body; parts that were not hit go back to the actor's colour.
	 */
	private void setHitColor(){
		for (int i = 0; i < isHit.length; i++) {
			switch (i) {
			case 0:
				if (isHit[i]) {
					boss_0.setColor(1,0,0,1);
					isHit[i] = false;
				}else {
					boss_0.setColor(getColor());
				}
				break;

			case 1:
				if (isHit[i]) {
					boss_1.setColor(1,0,0,1);
					isHit[i] = false;
				}else {
					boss_1.setColor(getColor());
				}
				break;
			case 2:
				if (isHit[i]) {
					boss_2.setColor(1,0,0,1);
					isHit[i] = false;
				}else {
					boss_2.setColor(getColor());
				}
				break;
			case 3:
				if (isHit[i]) {
					boss.setColor(1,0,0,1);
					isHit[i] = false;
				}else {
					boss.setColor(getColor());
				}
				break;
			}
		}
	}
	
	private void setHp(int index,Bullet b){
		setHp(index, b.hit);
	}

	private void setHp(int index,NewMissile nm){
		setHp(index,nm.hit);
	}
	
	
	/**
	 * Damage is ignored unless the game is running, the player is alive and the body is not dead.
	 * A part at 0 or less is clamped to 0 and marked dead; a dead turret is hidden.
	 */
	private void setHp(int index,int hit){
		if (GamePlay.Game_state != GamePlay.GAME_RUN || GamePlay.mActor.pdata.isDead || isDead[3]) {
			return ;
		}
		life_hp[index] -= hit;
		if (life_hp[index] <= 0) {
			isDead[index] = true;
			life_hp[index] = 0;
			if (index != 3) {
				isVisible[index] = false;
				if (!(isVisible[0] || isVisible[1] || isVisible[2])) {
					life_state = LIFE_1;
					// Turrets lost during the entry wait leave moveState at 0, so the patrol is
					// started here.
					if (moveState == 0)
						moveState = -1;
					// Restarts the firing counters, so the body phase waits its 120-frame delay
					// before it fires.
					initFire();
				}
			}
			GamePlay.eEff.addEff(1, getX()+rect_point[index][0], getY()+rect_point[index][1]);
		}
	}
	
		
	
	private void setBossRotate(){
		if (life_state == LIFE_0) {
			boss_0.setRotation(bs_dir0);
			boss_1.setRotation(bs_dir1);
			boss_2.setRotation(bs_dir2);
		}
	}
	
	
	/**
	 * Once the body dies, it keeps exploding with a sound every 8 frames until DeadTime runs out.
	 * Then the boss is removed and drops 10 rewards, each worth Lv+10, scattered up to 50 units
	 * around it.
	 */
	private void setRemoveTime(float delta){
		if (isDead[3]) {
			DeadTime -= delta;
			if (DeadTime < 0) {
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its atlas and textures are released.
				fireAtlas.dispose();
				boss.getTexture().dispose();
				// The three turret sprites share one texture, so one dispose releases it for all
				// of them.
				boss_0.getTexture().dispose();
				
				int money = Lv+10;
				for (int i = 0; i < 10; i++) {
					GamePlay.reward_Manager.addReward(7, getX()+MathUtils.random(-50, 50), getY()+MathUtils.random(-50,50),money);
				}
				ChengJ.setKillBoss(Lv);
				return ;
			}
			
			if (count%8 == 0) {
				MyMusic.getMusic().playSound(8);
				GamePlay.eEff.addEff(1, getX()+MathUtils.random(-150, 150), getY()+MathUtils.random(-50, 50));
			}
		}
	}
	

	public boolean isDead(){
		return isDead[3];
	}
	
	
	
	////发射子弹
	float fire_offx,fire_offy;
	private void initFire(){
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = fireCount = 0;
	}
	
	private int bs0_time = 0,bs0_fire_Step = 0;
	private boolean isBulletChange = false;
	/**
	 * When the body dies, OnlyApp.bullet.removeBullet_enemy_Money is called once, guarded by
	 * isBulletChange.
	 */
	private void setFireBullet(){
		if (isDead()) {
			if (!isBulletChange) {
				isBulletChange = true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		}else {
			isBulletChange = false;
			if (life_state == LIFE_0) {
				// LIFE_0 cycle after 301 frames: step 0 sweeps turret 1 down to 180 and turret 2
				// up to 360, taking 45 frames. Steps 1 and 2 sweep both turrets across to the
				// opposite limit, firing every fifth frame. Step 3 returns both to 270, and step 4
				// fires the centre fan.
				if (bs0_time++ > 300) {
					switch (bs0_fire_Step) {
					case 0:
						bs_dir1-=2;
						bs_dir2+=2;
						if (bs_dir1 < 180) {
							bs_dir1 = 180;
						}
						if (bs_dir2 > 360) {
							bs_dir2 = 360;
							bs0_fire_Step = 1;
						}
						
						break;
					case 1:
						bs_dir1+=2;
						bs_dir2-=2;
						if (bs_dir2 < 180) {
							bs_dir2 = 180;
						}
						
						if (bs_dir1 > 360) {
							bs_dir1 = 360;
							bs0_fire_Step = 2;
						}
						
						if (bs0_time % 5 == 0) {
							if (!isDead[1]) {
								// Dividing degrees by 180/PI gives radians for FUNC, which turns
								// angle and radius into the muzzle offset.
								fire_offx = FUNC.getX(bs_dir1/(180/Math.PI),bs_r1);
								fire_offy = FUNC.getY(bs_dir1/(180/Math.PI),bs_r1);
								OnlyApp.bullet.addBullet(0, getX()+fire_point[1][0]+fire_offx,getY()+fire_point[1][1]+fire_offy,bs_dir1, 8, true, false,hurt);
							}
							
							if (!isDead[2]) {
								fire_offx = FUNC.getX(bs_dir2/(180/Math.PI),bs_r2);
								fire_offy = FUNC.getY(bs_dir2/(180/Math.PI),bs_r2);
								OnlyApp.bullet.addBullet(0, getX()+fire_point[2][0]+fire_offx,getY()+fire_point[2][1]+fire_offy,bs_dir2, 8, true, false,hurt);
							}
						}
						
						break;
						
					case 2:
						bs_dir1-=2;
						bs_dir2+=2;
						if (bs_dir1 < 180) {
							bs_dir1 = 180;
						}
						if (bs_dir2 > 360) {
							bs_dir2 = 360;
							bs0_fire_Step = 3;
						}
						
						
						if (bs0_time % 5 == 0) {
							if (!isDead[1]) {
								fire_offx = FUNC.getX(bs_dir1/(180/Math.PI),bs_r1);
								fire_offy = FUNC.getY(bs_dir1/(180/Math.PI),bs_r1);
								OnlyApp.bullet.addBullet(0, getX()+fire_point[1][0]+fire_offx,getY()+fire_point[1][1]+fire_offy,bs_dir1, 8, true, false,hurt);
							}
							
							if (!isDead[2]) {
								fire_offx = FUNC.getX(bs_dir2/(180/Math.PI),bs_r2);
								fire_offy = FUNC.getY(bs_dir2/(180/Math.PI),bs_r2);
								OnlyApp.bullet.addBullet(0, getX()+fire_point[2][0]+fire_offx,getY()+fire_point[2][1]+fire_offy,bs_dir2, 8, true, false,hurt);
							}
						}
						
						
						break;
					
					case 3:
						bs_dir1+=2;
						bs_dir2-=2;
						if (bs_dir2 < 270) {
							bs_dir2 = 270;
						}
						
						if (bs_dir1 > 270) {
							bs_dir1 = 270;
							bs0_fire_Step = 4;
						}
						break;
					case 4:
						// fireWait starts volleys after 61 frames at values 80, 100 and 120; at
						// 140 fireCount is 3, so initFire restarts the whole cycle with a fresh
						// 300-frame wait.
						if (fireWait++ > 60) {
							if (fireWait%20 == 0) {
								if (fireCount < 3) {
									fireCount++;
									if (!isDead[0]) {
										// Ten bullets spaced 9 degrees apart from 225, so the fan
										// covers 225 to 306 degrees, fired from 64 units below the
										// centre turret.
										float startDir = bs_dir0-45;
										float tmAddDir = 9;
										for (int i = 0; i < 10; i++) {
											OnlyApp.bullet.addBullet(0, getX()+fire_point[0][0],getY()+fire_point[0][1]-bs_r0,startDir+i*tmAddDir, 8, true, false,hurt);
										}
									}
								}else{
									initFire();
								}
							}
						}
						break;
					}
				}
			}else if (life_state == LIFE_1) {
				if (isDead[3]) {
					return ;
				}
				
				// LIFE_1 after 121 frames: ten pairs of downward bullets five frames apart, then
				// after 61 more frames five pairs of missiles ten frames apart, then initFire
				// restarts.
				if (bs0_time++ > 120) {
					switch (bs0_fire_Step) {
					case 0:
						
						if (bs0_time % 5 == 0) {
							if (fireCount < 10) {
								fireCount++;
								OnlyApp.bullet.addBullet(0, getX()+fire2_point[0][0],getY()+fire2_point[0][1],270, 8, true, false,hurt);
								OnlyApp.bullet.addBullet(0, getX()+fire2_point[1][0],getY()+fire2_point[1][1],270, 8, true, false,hurt);
							}else{
								bs0_fire_Step = 1;
								fireCount = 0;
							}
						}
						
						break;
					case 1:
						if (fireWait++ > 60) {
							if (bs0_time% 10 == 0) {
								if (fireCount < 5) {
									fireCount++;
									OnlyApp.nMissile_manager.addMissile(3,getX()+fire2_point[2][0],getY()+fire2_point[2][1],270, 8, true, false,20,0);
									OnlyApp.nMissile_manager.addMissile(3,getX()+fire2_point[3][0],getY()+fire2_point[3][1],270, 8, true, false,20,0);
								}else{
									initFire();
								}
							}
						}
						break;	
					}
				
				}
			}
		}
	}
	
	/**
	 * The bar shows the sum of all four parts against maxHp.
	 */
	public void UpDataBossHP(){
		int hp = 0;
		for (int i = 0; i < life_hp.length; i++) {
			hp+=life_hp[i];
		}
		
		GamePlay.bUi.setBossHP(hp,maxHp);
		
	}
	
	
	/**
	 * In LIFE_0 it picks a random turret and steps round 0 to 2 to the first one with hit points
	 * left; for example, a draw of 2 with turret 2 empty wraps to 0. It returns -1 if all are
	 * empty and 3 in LIFE_1.
	 */
	public int GetRandom_box_index(){
		int index = 0;
		int count = 0;
		search: switch (life_state) {
		case LIFE_0:
			index = MathUtils.random(2);
			while (count != 10) {
				if (life_hp[index] > 0) {
					break search;
				}
				index++;
				if (index > 2) {
					index = 0;
				}
				count++;
			}
			
			index = -1;
			break;
		case LIFE_1:
			index = 3;
			break;
		}
		
		System.out.println("导弹 锁定框 =="+index);
		
		return index;
		
	}
	
	/**
	 * index must be 0 to 3, as returned by GetRandom_box_index for a part still alive.
	 */
	public float getIndex_x(int index){
		
		
		return rect_point[index][0] + getX();
	}
	
	public float getIndex_y(int index){
		return rect_point[index][1] +getY() ;
	}
	
	
	/**
	 * Deals 10% of maxHp across parts in the order 0 to 3, carrying any overflow to the next part;
	 * with maxHp 1000 and turret 0 at 30, turret 0 dies and turret 1 takes the remaining 70.
	 */
	public void setMaxSkill(){
		int hit = (maxHp*10/100);
		int hpBefore;
		for (int i = 0; i < life_hp.length; i++) {
			if (life_hp[i] > 0) {
				if (life_hp[i] >= hit) {
					setHp(i, hit);
					return ;
				}else {
					hpBefore = life_hp[i];
					setHp(i, hit);
					hit -= hpBefore;
				}
			}
		}
	}
}
