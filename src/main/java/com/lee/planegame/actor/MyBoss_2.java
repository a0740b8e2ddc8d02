/*
 * Runs a single-part boss enemy: three stacked sprite layers centred on the actor, one square hit
 * box, a health pool, a movement routine and a timed bullet pattern. The constructor only loads
 * the texture atlas, so init must run before the first act or draw, and initData sets health and
 * bullet damage and opens the boss health bar. Each act call moves the boss, moves the hit box and
 * sprites to the new position, handles the death countdown, spins the layers, fires, and pushes
 * the summed health to the UI. Collision calls from outside lower health through setHp.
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

public class MyBoss_2 extends Actor
{

	private Sprite boss,boss_0,boss_1;
	
	float fire_offx,fire_offy;
	
	private Array<Rectangle> rect_box;
	private final int LIFE_0 = 0;
	private int life_state = LIFE_0;
	
	private int life_hp[] = {50000};
	/**
	 * Each row is {x offset, y offset, width, height} from the actor position, one row per
	 * rectangle in rect_box; this row gives a 100x100 box centred on the boss.
	 */
	private int rect_[][] = {{-50,-50,100,100}};
	
	/**
	 * Six ring directions in degrees, 60 apart, added to the spinning angle bs_dir0.
	 */
	private int fire_dir[] = {0,60,120,180,240,300};
	
	/**
	 * bs_r0 is the distance from the centre at which ring bullets spawn.
	 */
	private float bs_dir0 = 0f,bs_dir1 = 0,bs_dir2 = 0,
					bs_r0 = 176f;
						
	private int fireWait = 0;
	
	private boolean isHit[] = new boolean[1];
	private boolean isDead[] = new boolean[1];
	
	/**
	 * Seconds of explosions between death and removal.
	 */
	private float DeadTime = 3f;
	
	private int count = 0;
	private float actionTime = 0;
	private int moveState = 0;
	
	int maxHp = 0;
	int Lv = 0;
	int hurt = 0;
	
	private int bs0_time;
	private int bs0_fire_Step;
	/**
	 * Only the atlas is created here; sprites and hit boxes do not exist until init.
	 */
	public MyBoss_2()
	{
		atlas = new TextureAtlas(Gdx.files.internal("boss/boss2.pack"));
	}
	
	private TextureAtlas atlas;
	private boolean isBulletChange = false;
	public void init()
	{
		boss = new Sprite(atlas.createSprite("boss2",0));
		
		boss_0 = new Sprite(atlas.createSprite("boss2",1));
		boss_1 = new Sprite(atlas.createSprite("boss2",2));

		rect_box = new Array<Rectangle>();
		for(int i = 0;i < rect_.length;i++)
		rect_box.add(new Rectangle());

		setX(240);
		setY(1000);
		
		// Drops from y 1000 to 600 over 5 s, but actionTime lets side-to-side patrol start after 4
		// s, so both motions overlap for the last second.
		addAction(Actions.moveBy(0, -400, 5, Interpolation.pow5Out));
		actionTime = 4;
		initFireMaker();
	}
	
	public void initData(int ID,int Lv)
	{
		maxHp = EnemyData.bossPlaneData[ID][Lv];
		life_hp[0] = maxHp;
		// Integer division, e.g. Lv 5 gives (50 + 20) / 2 = 35 damage per boss bullet.
		hurt = (50 + Lv * 4)/2;
		
		this.Lv = Lv;
		GamePlay.bUi.openBossHP();
		GamePlay.bUi.setBossHP(maxHp, maxHp); 
	}
	
	private void initFireMaker()
	{
	}
	
	private void setLinkXY()
	{
		boss.setX(getX() - boss.getWidth()/2);
		boss.setY(getY() - boss.getHeight()/2);
		
		boss_0.setX(getX() - boss_0.getWidth()/2);
		boss_0.setY(getY() - boss_0.getHeight()/2);
		
		boss_1.setX(getX() - boss_1.getWidth()/2);
		boss_1.setY(getY() - boss_1.getHeight()/2);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		setHitColor();
		boss.draw(batch);
		boss_0.draw(batch);
		boss_1.draw(batch);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta)
	{
		// Reset keeps count small for the count % 8 explosion timing.
		count++;
		if(count > 100000)
		count = 0;
		
		// The hit box and sprites are placed after moveAI so they match this frame's position; the
		// entry action only runs in super.act, so its movement shows up one frame later.
		moveAI(delta);
		setRect();
		setLinkXY();
		setRemoveTime(delta);
		setBossRotate();

		setFireBullet();
		UpDataBossHP();
		super.act(delta);
	}
	
	private void moveAI(float delta)
	{
		if(!isDead[0])
		{
			// Patrol moves 2 units per frame and reverses at x 140 and x 340.
			if(actionTime < 0)
			{
					if(moveState == -1)
						{
							moveBy(-2, 0);
							if(getX() < 140)
								{
								setX(140);
								moveState = 1;
								}
						}
					else if(moveState == 1)
						{
							moveBy(2, 0);
							if(getX() > 340)
								{
								setX(340);
								moveState = -1;
								}
						}
			}
			else
			{
				// When the countdown ends, patrol begins leftward.
				actionTime -= delta;
				if(actionTime < 0)
				moveState = -1;
			}
		}
	}
	
	private void setRect()
	{
		for(int i = 0;i < rect_box.size;i++)
		{
			rect_box.get(i).set(getX() + rect_[i][0],
									getY() + rect_[i][1],
									rect_[i][2],
									rect_[i][3]);
		}
	}
	
	public void setCollideBullet(Bullet b)
	{
		switch(life_state)
		{
			case LIFE_0:
				// A point-in-rectangle test on the bullet position; a dead boss ignores hits.
				if(!isDead[0])
				if(rect_box.get(0).contains(b.x, b.y))
				{
					b.isVisible = false;
					setHit(0);
					setHp(0,b);
					OnlyApp.mParticle.add(b.x, b.y, 0);
				}
				break;
		}
	}
	
	public void setCollideMissile(NewMissile nm)
	{
		switch(life_state)
		{
			case LIFE_0:
				if(!isDead[0])
				if(rect_box.get(0).contains(nm.getX(),nm.getY()))
				{
					nm.isVisible = false;
					setHit(0);
					setHp(0,nm);
					OnlyApp.mParticle.add(nm.getX(),nm.getY(), 0);
				}
				break;
		}
	}
	
	private void setHit(int index)
	{
		isHit[index] = true;
	}
	
	private void setHitColor()
	{
		for(int i = 0;i < isHit.length;i++)
		{
			switch(i)
			{
				case 0:
					// The hit flag is cleared on the draw that reads it, so boss_1 turns red for
					// one drawn frame per hit, then takes the actor colour again.
					if(isHit[i])
					{
						boss_1.setColor(1, 0, 0, 1);
						isHit[i] = false;
					}else{
						boss_1.setColor(getColor());
					}
					break;
			}
		}
	}
	
	private void setHp(int index,Bullet b)
	{
		setHp(index,b.hit);
	}
	
	private void setHp(int index,NewMissile nm)
	{
		setHp(index,nm.hit);
	}
	
	private void setHp(int index,int hit)
	{
		// Damage only counts while the game is running, the player is alive and the boss is not
		// already dead; health is clamped to 0 and death is flagged.
		if(GamePlay.Game_state == GamePlay.GAME_RUN && !GamePlay.mActor.pdata.isDead)
		{
			if(isDead())
			return;
			
			life_hp[index] -= hit;
			if(life_hp[index] <= 0)
			{
				isDead[index] = true;
				life_hp[index] = 0;
			}
		}
	}
	
	private void setBossRotate()
	{
		switch(life_state)
		{
			case LIFE_0:
				boss.setRotation(bs_dir0);
				boss_0.setRotation(bs_dir1);
				boss_1.setRotation(bs_dir2);
				break;
		}
	}

	private void setRemoveTime(float delta)
	{
		if(isDead[0])
		{
			DeadTime -= delta;
			
			if(DeadTime < 0.0f)
			{
				GamePlay.mEnemy.removeBoss(this);
				// The removed boss is not drawn again, so its atlas is released.
				atlas.dispose();
				// Ten rewards, each worth Lv + 10, scattered within 50 units of the boss.
				int money = Lv + 10;
				for(int i = 0;i < 10;i++)
				GamePlay.reward_Manager.addReward(7, getX()+MathUtils.random(-50, 50),getY()+MathUtils.random(-50, 50), money);
				
				ChengJ.setKillBoss(Lv);
			}else{
				// Explosion sound and effect on every 8th frame while the death timer runs.
				if(count % 8 == 0)
				{
					MyMusic.getMusic().playSound(8);
					GamePlay.eEff.addEff(1, getX()+MathUtils.random(-150, 150),getY()+MathUtils.random(-50, 50));
				}
			}
		}
	}
	public boolean isDead()
	{
		return isDead[0];
	}
	//------------------------------------------------------------------------------------------------
	private void initFire()
	{
		bs0_time = 0;
		bs0_fire_Step = 0;
		fireWait = 0;
	}
	private void setFireBullet()
	{
		if(isDead())
		{
			// isBulletChange makes the enemy-bullet clear run only once after death.
			if(!isBulletChange)
			{
				isBulletChange = true;
				OnlyApp.bullet.removeBullet_enemy_Money();
			}
		}else {
			
		isBulletChange = false;
		switch(life_state)
		{
			case LIFE_0:
				
				{
					bs_dir0 -= 2;
					bs_dir1 += 1;
					bs_dir2 -= 1;
					
					// Java remainder keeps the sign, so bs_dir0 stays between -358 and 0.
					bs_dir0 %= 360;
					
					// Post-increment compares the old value, so firing starts on the 302nd frame
					// after a reset.
					if(bs0_time++ > 300)
					{
						switch(bs0_fire_Step)
						{
							case 0:
								if(bs0_time % 5 == 0)
								{
									// six bullets spread around the rotating ring, angle in radians
									for(int i = 0;i < 6;i++)
									{
										// Dividing degrees by 57.29577951308232 converts them to
										// radians for FUNC.
										fire_offx = FUNC.getX((bs_dir0 + fire_dir[i])/57.29577951308232, bs_r0);
										fire_offy = FUNC.getY((bs_dir0 + fire_dir[i])/57.29577951308232, bs_r0);
										
										OnlyApp.bullet.addBullet(
												5,
												getX() + fire_offx,
												getY() + fire_offy,
												bs_dir0 + fire_dir[i],
												4,//speed
												true,false,hurt);
									}
								}
								
								// Ring volleys every 5 frames for about 62 frames, then the
								// pattern switches to aimed shots.
								if(fireWait++ > 60)
								{
									bs0_fire_Step = 1;
									fireWait = 0;
								}
								break;
							case 1:
								if(bs0_time % 5 == 0)
								{
									{
										// Aims from the boss centre at the player's drawn
										// position.
										float angle = (float)FUNC.getAngle(getX(), getY(),GamePlay.mActor.getDrawX(),GamePlay.mActor.getDrawY());
										OnlyApp.bullet.addBullet(
												12,
												getX(),
												getY(),
												angle,
												8,//speed
												true,true,hurt);
									}
								}
								
								if(fireWait++ > 120)
								{
									// After about 122 aimed frames everything resets, so the
									// 300-frame pause comes again.
									initFire();
								}
								break;
						}
					}
				}
				break;
		}
	}
	}
	//--------------------------------------------------------------------------------------------------
	public void UpDataBossHP()
	{
		// Sums every part's health for the bar; with one part this is life_hp[0].
		int hp = 0;
		for(int i = 0;i < life_hp.length;i++)
			hp += life_hp[i];
		GamePlay.bUi.setBossHP(hp, maxHp);
	}
	
	public int GetRandom_box_index()
	{
		// Always 0 because there is only one hit box.
		int index = 0;
		
		System.out.println("导弹 锁定框 ==" + index);
		return index;
	}
	
	public float getIndex_x(int index)// 获取部位的坐标 x
	{
		return getX();
	}
	
	public float getIndex_y(int index)// 获取部位的坐标 y
	{
		return getY();
	}
	
	public void setMaxSkill()
	{
		// Deals 10% of max health, e.g. 50000 gives 5000; if a part has less health left, the rest
		// carries over to the next part.
		int hit = maxHp * 10 / 100;
		for(int i = 0;i < life_hp.length;i++)
		{
			if(life_hp[i] > 0)
			{
				if(life_hp[i] >= hit)
				{
					setHp(i,hit);
					break;
				}else{
					int hpBefore = life_hp[i];
					setHp(i,hit);
					hit -= hpBefore;
				}
			}
		}
	}
	
}
