/*
 * Runs a boss enemy as a scene2d actor. It slides down onto the screen, sweeps left and right, and
 * cycles its sprite animations. It fires timed bullet patterns and takes damage from shots that
 * land in one core rectangle. On death it plays explosions, then removes itself and drops rewards.
 * The constructor loads the atlases, init() builds the sprites and boxes that act and draw rely
 * on, and initData sets hit points. Each act tick advances the shared counter count and runs, in
 * order, movement, boxes, sprite placement, death timer, animation, firing and the HP bar, while
 * isDead[0] gates movement, hits and firing.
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
import com.fenvilia.menu.ChengJ;
import com.fenvilia.tool.OnlyApp;

public class MyBoss_1 extends Actor{

	/**
	 * Both atlases are loaded in the constructor and disposed only after the boss removes itself
	 * in setRemoveTime.
	 */
	private TextureAtlas atlas, fireAtlas;
	
	private Sprite boss;//本体
	private Array<Sprite> boss_0;//灯
	private Array<Sprite> boss_1;//风声
	private boolean isOpenYan=false;
	private Array<Sprite> boss_yan;
	private Array<Sprite> fire;
	/**
	 * One rectangle per row of rect_, rebuilt from the actor position on every act; index 0 is the
	 * only box the collision methods test.
	 */
	private Array<Rectangle> rect_box;
	
	
	private final int LIFE_0=0;//第一阶段
	private final int LIFE_1=1;//第二阶段

	private int life_state=LIFE_0;
	
	/**
	 * One entry per stage; initData replaces the 5000 with the table value for the boss ID and
	 * level.
	 */
	private int[] life_hp=new int[]{5000};
	/**
	 * Each row is {offsetX, offsetY, width, height} from the actor position, so an actor at
	 * (240,700) gets a core box from (140,650) sized 200 by 100.
	 */
	private int[][] rect_=new int[][]{
			{-100,-50,200,100},//第一阶段    第一个框为核心框 
			
	};
	/**
	 * Muzzle offsets used by setFireBullet: row 0 for the straight volley, rows 1 and 2 for the
	 * ring bursts, rows 3 and 4 for the fan bursts.
	 */
	private int[][] fire_point=new int[][]{
		{0,-95},//炮口
			{-150,40},//炮口
			{150,40},//炮口
			{-44,15},//炮口
			{44,15},//炮口
	};
	private int[][] fire2_point=new int[][]{
		{-20,-100},//炮口
		{20,-100},//炮口
		{-105,-54},//炮口
		{105,-54},//炮口
	};
	//灯
	private int[] action_0={0,1,2,1};
	private int action_0_Index=0;
	//风声
	private int[] action_1={0,1,2,1};
	private int action_1_Index=0;
	//烟
	private int action_yan_Index=0;
	/**
	 * Ticks spent with the smoke closed; after more than 360 it opens again.
	 */
	private int action_yan_openTime=0;
	
	float fire_offx,fire_offy;
	
	
	private int fireWait=0;
	private int fireCount=0;
	
	//受创
	private boolean[] isHit=new boolean[1];
	private boolean[] isVisible=new boolean[]{true};
	private boolean[] isDead=new boolean[1];
	
	
	/**
	 * Seconds of explosions between death and removal.
	 */
	private float DeadTime=3.0f;//死亡动画
	/**
	 * Tick counter that wraps to 0 after 100000; modulo checks on it pace animation and effects.
	 */
	private int count=0;
	/**
	 * Seconds before side-to-side movement starts; it is set to 4 while the entry move lasts 5, so
	 * sweeping begins as the descent eases out.
	 */
	private float actionTime=0.0f;
	/**
	 * -1 moves left, 1 moves right, 0 until the entry delay has run out.
	 */
	private int moveState=0;
	
	//喷火动画
	private int[] action_Fire={0,1,2,1};
	private int action_Fire_Index=0;
	
	/**
	 * Offsets of the three engine flames drawn below the body.
	 */
	private int[][] Fire_offXy=new int[][]{
		{-100,90},
		{0,120},
		{100,90},
	};
	
	int maxHp=0;
	int Lv=0;
	
	/**
	 * Damage given to each enemy bullet; for example Lv 2 gives (8+50)/2 = 29.
	 */
	int hurt=0;
	
	public MyBoss_1(){
		atlas=new TextureAtlas(Gdx.files.internal("boss/boss1.pack"));	
		fireAtlas=new TextureAtlas(Gdx.files.internal("boss/fire.pack"));
		fire=fireAtlas.createSprites("fire");
		
	}
	/**
	 * Starts at (240,1000) and eases down 300 units over 5 seconds with pow5Out, ending at y 700.
	 */
	public void init(){
		
		boss=atlas.createSprite("boss");
		
		boss_0=atlas.createSprites("deng0");
		boss_1=atlas.createSprites("deng1");
		boss_yan=atlas.createSprites("penqi");
		
		rect_box=new Array<Rectangle>();
		for(int i=0;i<rect_.length;i++){
			rect_box.add(new Rectangle());
		}
		
		setX(240);
		setY(1000);
		
		
		addAction(Actions.moveBy(0, -300, 5, Interpolation.pow5Out));
		actionTime=4;
		
		
		initFireMaker();
		
	}
	/**
	 * Reads max HP from EnemyData by boss ID and level, then refills HP, sets bullet damage and
	 * shows a full boss HP bar.
	 */
	public void initData(int ID,int Lv){
		maxHp=EnemyData.bossPlaneData[ID][Lv];
		life_hp[0]=maxHp;
		this.Lv=Lv;
		hurt=(Lv*4+50)/2;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp,maxHp);
	}
	
	private void initFireMaker(){
		
	}
	
	
	
	private void OpenYan(){
		isOpenYan=true;
		action_yan_Index=0;
	}
	
	
	/**
	 * Centres each sprite on the actor position with vertical offsets: lamp +60, wind −15, smoke
	 * +80.
	 */
	private void setLinkXY(){
		boss.setX(getX()-boss.getWidth()/2);
		boss.setY(getY()-boss.getHeight()/2);
		int i;
		for(i=0;i<boss_0.size;i++){
			boss_0.get(i).setX(getX()-boss_0.get(i).getWidth()/2);
			boss_0.get(i).setY(getY()+60-boss_0.get(i).getHeight()/2);
		}
		for(i=0;i<boss_1.size;i++){
			boss_1.get(i).setX(getX()-boss_1.get(i).getWidth()/2);
			boss_1.get(i).setY(getY()-15-boss_1.get(i).getHeight()/2);
		}
		for(i=0;i<boss_yan.size;i++){
			boss_yan.get(i).setX(getX()-boss_yan.get(i).getWidth()/2);
			boss_yan.get(i).setY(getY()+80-boss_yan.get(i).getHeight()/2);
		}
		
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Must run before boss.draw so that the red tint shows on the frame where the hit was
		// registered.
		setHitColor();
		
		
		
		drawFire(batch);
		boss.draw(batch);
		
		boss_0.get(action_0[action_0_Index]).draw(batch);
		if(isOpenYan)
			boss_yan.get(action_yan_Index).draw(batch);
		
		
		
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * A single flame sprite is moved and drawn three times; its frame advances when count is a
	 * multiple of 3, so the pacing follows draw calls.
	 */
	private void drawFire(Batch batch){
		Sprite sp=fire.get(action_Fire[action_Fire_Index]);	
		for(int i=0;i<Fire_offXy.length;i++){
			sp.setX( getX()+Fire_offXy[i][0]-sp.getWidth()/2.0f);
			sp.setY(getY()+Fire_offXy[i][1]-sp.getHeight()/2.0f);
			sp.draw(batch);
		}
		if(count%3==0){
			action_Fire_Index++;
			if(action_Fire_Index>action_Fire.length-1){
				action_Fire_Index=0;
			}
		}
	}
	

	@Override
	public void act(float delta) {
		count++;
		if(count>100000){
			count=0;
		}
		// Movement runs first so that the boxes and sprites placed next follow this tick's
		// position.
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
	 * After the entry delay, the boss moves 1 unit per tick, is clamped to x 140..340, and turns
	 * around at each bound; the early returns leave the method without reaching break.
	 */
	private void moveAI(float delta){
		
		if(!isDead[0]){
			switch (life_state) {
			case LIFE_0:
				if(actionTime<0.0f){
					if(moveState==-1){
						moveBy(-1, 0);
						
						if (getX()<140){
							setX(140);
							moveState=1;
						}
						return;
					}
					if(moveState==1){
						moveBy(1, 0);
						if(getX()>340){
							setX(340);
							moveState=-1;
						}
						return;
					}
				}else{
						actionTime-=delta;
						if(actionTime<0.0f)
						moveState=-1;
				}
				break;
			case LIFE_1:
				
				
				break;
			}
		}
	}
	private void setRect(){
		for(int i=0;i<rect_box.size;i++)
			rect_box.get(i).set(getX()+rect_[i][0], getY()+rect_[i][1], rect_[i][2], rect_[i][3]);
	}

	/**
	 * A bullet counts as a hit only while the boss is alive and the bullet point lies in the core
	 * box. The bullet is then hidden, the boss flashes, HP drops and a particle spawns.
	 */
	public void setCollideBullet(Bullet b){
		switch (life_state) {
		case LIFE_0:
			if(!isDead[0]&&rect_box.get(0).contains(b.x, b.y)){
				b.isVisible=false;
				setHit(0);
				setHp(0,b);
				OnlyApp.mParticle.add(b.x, b.y,0);
			}
			break;
		case LIFE_1:
			break;
		}
		
	}
	public void setCollideMissile(NewMissile nm){
		switch (life_state) {
		case LIFE_0:
			if(!isDead[0]&&rect_box.get(0).contains(nm.getX(), nm.getY())){
				nm.isVisible=false;
				setHit(0);
				setHp(0,nm);
				OnlyApp.mParticle.add(nm.getX(), nm.getY(),0);
			}
			break;
		case LIFE_1:
			break;
		}
	}
	
	private void setHit(int index){
		isHit[index]=true;
	}
	
	
	/**
	 * The hit flag is consumed here, so the body is red for one draw and then returns to the actor
	 * colour.
	 */
	private void setHitColor(){
		for(int i=0;i<isHit.length;i++){
			switch (i) {
			case 0:
				if(isHit[i]){
					boss.setColor(1,0,0,1);
					isHit[i]=false;
				}else{
					boss.setColor(getColor());
				}
				break;
			case 1:
				break;
			case 2:
				break;
			}
		}
		
	}
	
	
	private void setHp(int index,Bullet b){
		setHp(index,b.hit);
	}
	private void setHp(int index,NewMissile nm){
		setHp(index,nm.hit);
	}
	
	/**
	 * Damage applies only while the game runs and the player is alive; HP is clamped at 0, and the
	 * dead flag starts the death timer.
	 */
	private void setHp(int index,int hit){
		if(GamePlay.Game_state==GamePlay.GAME_RUN&&!GamePlay.mActor.pdata.isDead){
			
			if(!isDead[0]){
				life_hp[index]-=hit;
				if(life_hp[index]<=0){
					isDead[index]=true;
					life_hp[index]=0;
				}
			}
			
			
		}
		
	}
	
	/**
	 * The lamp and wind indices step every 5 ticks. While open, the smoke plays each boss_yan
	 * frame once, then closes and resets its wait.
	 */
	private void setBossRotate(){
		if(count%5==0){
			action_0_Index++;
			if(action_0_Index>action_0.length-1){
				action_0_Index=0;
			}
			action_1_Index++;
			if(action_1_Index>action_1.length-1){
				action_1_Index=0;
			}
		}
		
		if(isOpenYan){
			if(count%5==0){
				action_yan_Index++;
				if(action_yan_Index>(boss_yan.size-1)){
					action_yan_Index=0;
					isOpenYan=false;
					action_yan_openTime=0;
				}
			}
		}else{
			if(action_yan_openTime++>(360)){
				OpenYan();
			}
		}
		
		
		
	}
	
	
	/**
	 * After death it counts DeadTime down, with a sound and an explosion within ±150/±50 every 8
	 * ticks. Below zero it removes itself, frees the atlases, drops 10 type-7 rewards worth 10+Lv
	 * each within ±50 and records the kill.
	 */
	private void setRemoveTime(float delta){
		if(isDead[0]){
			
			DeadTime-=delta;
				if(DeadTime<0.0f){
					GamePlay.mEnemy.removeBoss(this);
					// The removed boss is not drawn again, so both atlases are released.
					atlas.dispose();
					fireAtlas.dispose();
					
					int money=10+Lv;
					for(int i=0;i<10;i++){
						GamePlay.reward_Manager.addReward(
								7,
								getX()+MathUtils.random(-50, 50),
								getY()+MathUtils.random(-50, 50),
								money);
					}
					ChengJ.setKillBoss(Lv);
					return;
				}
			if(count%8==0){
				MyMusic.getMusic().playSound(8);
				GamePlay.eEff.addEff(1,getX()+MathUtils.random(-150, 150),getY()+MathUtils.random(-50, 50));
			}
			
			
			
		}
	}
	public boolean isDead(){
		return isDead[0];
	}
	
	/**
	 * Restarts the pattern from step 0, including the 300-tick opening delay.
	 */
	private void initFire(){
		bs0_time=0;
		bs0_fire_Step=0;
		fireWait=0;
		fireCount=0;
	}
	private int bs0_time=0;
	private int bs0_fire_Step=0;
	/**
	 * Makes the enemy-bullet conversion call run once at death instead of every tick.
	 */
	private boolean isBulletChange=false;
	/**
	 * After bs0_time passes 300, step 0 fires 20 shots straight down every 5 ticks. Step 1 waits
	 * 60 ticks, then fires 4 rings of 36 bullets 10 degrees apart from both wing muzzles every 20
	 * ticks. Step 2 waits again and fires 4 fans of 9 bullets at 225–305 degrees from the inner
	 * muzzles, then restarts.
	 */
	private void setFireBullet(){
		if(isDead()){
			if(!isBulletChange){
				isBulletChange=true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		}else{
			isBulletChange=false;
			if(bs0_time++>300){
				switch (bs0_fire_Step) {
				case 0:
					if(bs0_time%5==0){
						if(fireCount<20){
							OnlyApp.bullet.addBullet(11,
							getX()+fire_point[0][0],
							getY()+fire_point[0][1],
							270, 12,true,false,hurt);
							fireCount++;
						}else{
							bs0_fire_Step=1;
							fireCount=0;
						}
					}
					break;
				case 1:
					if(fireWait++>60){
						if(bs0_time%20==0){
							if(fireCount<4){
								for(int i=0;i<36;i++){
								OnlyApp.bullet.addBullet(3,
										getX()+fire_point[1][0],
										getY()+fire_point[1][1],
										i*10, 3,true,false,hurt);
										OnlyApp.bullet.addBullet(3,
										getX()+fire_point[2][0],
										getY()+fire_point[2][1],
										i*10, 3,true,false,hurt);
										
								}
								fireCount++;
							}else{
								fireWait=0;
								fireCount=0;
								bs0_fire_Step=2;
							}
						}
					}
					
					break;
				case 2:
					if(fireWait++>60){
						if(bs0_time%20==0){
							if(fireCount<4){
								for(int i=0;i<9;i++){
									OnlyApp.bullet.addBullet(3,
											getX()+fire_point[3][0],
											getY()+fire_point[3][1],
											i*10+225, 3,true,false,hurt);
											OnlyApp.bullet.addBullet(3,
											getX()+fire_point[4][0],
											getY()+fire_point[4][1],
											i*10+225, 3,true,false,hurt);
								}
								fireCount++;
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

	/**
	 * Sums HP over all stages and pushes it to the boss bar every tick.
	 */
	public void UpDataBossHP(){
		int hp=0;
		for(int i=0;i<life_hp.length;i++)
			hp+=life_hp[i];
		GamePlay.bUi.setBossHP(hp,maxHp);
	}

	/**
	 * Always returns the core index 0 and prints it.
	 */
	public int GetRandom_box_index() {
		int index=0;
		System.out.println("导弹 锁定框 =="+index);
		return index;
	}
	
	/**
	 * Every box index maps to the actor centre.
	 */
	public float getIndex_x(int index){
		return getX()+0;
	}

	public float getIndex_y(int index) {
		return getY()+0;
	}
	/**
	 * Deals 10% of maxHp, for example 500 of 5000. If a stage has less HP, the remainder carries
	 * over to the next stage, and setHp still ignores it unless the game is running.
	 */
	public void setMaxSkill(){
		int hit=maxHp*10/100;
		for(int i=0;i<life_hp.length;i++){
			if(life_hp[i]>0){
				if(life_hp[i]>=hit){
					setHp(i,hit);
					return;
				}
				int hpBefore=life_hp[i];
				setHp(i,hit);
				hit-=hpBefore;
			}
		}
	}
}
