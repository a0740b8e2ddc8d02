/*
 * Draws a boss-fight overlay as a scene2d actor: a blinking warning sprite and a boss health bar
 * that slides in from the right. The constructor only queues the two atlases with the shared asset
 * manager, so init must run after loading ends. openWarning and openBossHP switch the parts on and
 * setBossHP feeds health. act advances the timers and slide state that draw then reads.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;

public class BossUI extends Actor {
	private boolean isWarningVisible = false;
	private Sprite sp_warning;
	private int warning_time = 0;
	private float warning_color = 0;
	// boss hp 参数
	private TextureRegion sp_bossHp_K;//框
	private TextureRegion sp_bossHp;//血条
	private boolean isHp_Visible = false;
	private int moveHpY = 0;
	private int hpMax;
	private int hp;
	private int moveX = 0;
	private int MoveState = 0;
	private TextureAtlas atlas;
	private TextureAtlas atlas_hp;
	public BossUI(){
		load();
	}
	private void load(){
		MyGdxGame.MAManager.aManager.load("warning/warning.pack", TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("boss/hp.pack", TextureAtlas.class);
	}
	
	public void init(){	
		//警告
		atlas = MyGdxGame.MAManager.aManager.get("warning/warning.pack", TextureAtlas.class);
		sp_warning = atlas.createSprite("warning");
		sp_warning.setX(240 - sp_warning.getWidth()/2);
		sp_warning.setY(532);
		
		//boss 血量
		atlas_hp = MyGdxGame.MAManager.aManager.get("boss/hp.pack", TextureAtlas.class);
		sp_bossHp_K = new TextureRegion(atlas_hp.findRegion("1"));
		sp_bossHp = new TextureRegion(atlas_hp.findRegion("2"));

	}

	//開啟警告
	public void openWarning(){
		if(!isWarningVisible){
			isWarningVisible = true;
			// Counts act calls, not seconds: 180 ticks, about three seconds at 60 calls a second.
			warning_time = 3*60;
			MyMusic.getMusic().playSound(5);
		}
	}
	
	//開啟BossHP
	public void openBossHP(){
		isHp_Visible = true;
		MoveState = -1;
		moveX = 32;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(isWarningVisible){
			sp_warning.draw(batch);
		}
		// moveX starts at 32 and falls to 0, so the bar slides from x 480 to 448.
		drawBossHP(batch,448+moveX, 133);
		super.draw(batch, parentAlpha);
	}
	
	//绘制Boss血条,血条部分按剩余血量裁剪
	private void drawBossHP(Batch batch,float x,float y){
		if(isHp_Visible){
			// The batch is ended so its pending draws flush before the 18 by 431 clip starts; only
			// the fill is clipped, and it is pushed down by moveHpY.
			batch.end();
			clipBegin(x+15,y+29,18,431);
			batch.begin();
			batch.draw(sp_bossHp, x+15, y+29 - moveHpY);
			batch.end();
			clipEnd();
			batch.begin();		
			batch.draw(sp_bossHp_K,x,y);
		}
	}
	public void setBossHP(int hp,int hpMax){
		this.hp = hp;
		this.hpMax = hpMax;
	}
	
	private void upDataBossHP(){
		if(isHp_Visible){
			// Hidden length of the 431-pixel fill, e.g. hp 50 of 100 gives 215 after integer
			// division.
			moveHpY = (hpMax - hp) * 431 / hpMax;
			switch(MoveState){
			case -1://移动进入
				// Post-decrement lets moveX reach -1 before the next tick clamps it to 0.
				if(moveX-- < 0){
					moveX = 0;
					MoveState = 0;
				}
				break;
			case 0://静止
				if(hp<=0){
					MoveState = 1;
				}
				break;
			case 1://移动出去
				if(moveX++ > 32){
					isHp_Visible = false;
				}
				break;
			}
			
			if(hp <= 0) hp = 0;
		}
	}
	
	@Override
	public void act(float delta) {
		if(isWarningVisible){
			warning_time--;
			if(warning_time < 0){
				isWarningVisible = false;
			}
			// Alpha starts at 0, wraps to 1 on the next tick, then fades 0.02 per tick, giving a
			// 50-tick blink.
			sp_warning.setColor(1, 1, 1, warning_color);
			warning_color -= 0.02f;
			if(warning_color < 0) warning_color = 1;
		}
		upDataBossHP();
		super.act(delta);
	}
}
