/*
 * Plays short visual effects on a scene2d stage: animations stepped through atlas frame sequences,
 * single-image marks that fade out, and type-chosen images that also fade. load queues the assets
 * in the shared asset manager; init must then be called after loading finishes, and until it sets
 * isLoadOver both act and draw do nothing. Callers queue entries through addEff, addBlood and
 * addMaxOnly. Each act advances or fades every entry and drops finished ones, and draw renders the
 * three lists. Sprites are shared, so every entry is repositioned and recolored on its shared
 * sprite just before it is drawn.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame_hd_YD.MyGdxGame;

import java.util.Vector;

public class EasyEff extends Actor{
	
	public static final int EFF_0=0;
	public static final int EFF_1=1;
	public static final int EFF_2=2;
	public static final int EFF_3=3;
	public static final int EFF_4=4;
	public static final int EFF_5=5;
	public static final int EFF_6=6;
	public static final int EFF_7=7;
	public static final int EFF_8=8;
	public static final int EFF_9=9;
	public static final int EFF_10=10;
	public static final int EFF_11=11;
	
	private boolean isLoadOver=false;
	public Vector<eff>  vec_eff;
	public Vector<Blood> vec_blood;
	public Vector<MaxOnly> vec_max;
	
	/**
	 * Static, so the atlas and frame arrays are shared by every instance, and init on any instance
	 * replaces them for all.
	 */
	private static TextureAtlas atlas;
	private static Array<Sprite> sp_eff_0,sp_eff_1,sp_eff_2;
	private static Array<Sprite> sp_eff_3,sp_eff_4,sp_eff_5;
	private static Array<Sprite> sp_eff_6,sp_eff_7,sp_eff_8;
	private static Array<Sprite> sp_eff_9,sp_eff_10,sp_eff_11;
	
	private Sprite sp,sp_xuezi,sp_Max,sp_Only,
		sp_buff1,sp_buff2,sp_buff3,
		sp_buff4,sp_buff5;
	/**
	 * Scratch reference set by the type switch in drawSp and act_sp just before each use.
	 */
	private Array<Sprite> tmSp;
	
	
	public EasyEff() {
		
		if(vec_eff==null){
			vec_eff=new Vector<eff>();
		}
		vec_eff.removeAllElements();
		
		if(vec_blood==null){
			vec_blood=new Vector<Blood>();
		}
		vec_blood.removeAllElements();
		
		if(vec_max==null){
			vec_max=new Vector<MaxOnly>();
		}
		vec_max.removeAllElements();
		// Only queues the assets; init still has to be called once the asset manager has loaded
		// them.
		load();
	}
	

	public void load(){
		// Clearing the flag pauses act and draw until init runs again, because init uses the
		// manager's get, which fails for assets that are not yet loaded.
		isLoadOver=false;
		MyGdxGame.MAManager.aManager.load("eff/eff.pack", TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("eff/xuezi.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/xz1.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/xz2.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/wz01.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/wz02.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/wz03.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/wz04.png", Texture.class);
		MyGdxGame.MAManager.aManager.load("eff/wz05.png", Texture.class);
	}
	
	public void init(){
		
		atlas=MyGdxGame.MAManager.aManager.get("eff/eff.pack", TextureAtlas.class);
		
		// createSprites returns every region with that name, ordered by region index, and that
		// order becomes the playback order.
		sp_eff_0=atlas.createSprites("a");
		sp_eff_1=atlas.createSprites("b");
		sp_eff_2=atlas.createSprites("c");
		
		sp_eff_3=atlas.createSprites("a");
		sp_eff_4=atlas.createSprites("a");
		sp_eff_5=atlas.createSprites("a");
		
		sp_eff_6=atlas.createSprites("a");
		sp_eff_7=atlas.createSprites("a");
		sp_eff_8=atlas.createSprites("wy");
		
		sp_eff_9=atlas.createSprites("a");
		sp_eff_10=atlas.createSprites("a");
		sp_eff_11=atlas.createSprites("xs");
		
		// One Sprite per image is shared by all entries that use it, so the draw methods must set
		// position and color on every call.
		sp_xuezi=new Sprite(MyGdxGame.MAManager.aManager.get("eff/xuezi.png", Texture.class));
		sp_Max=new Sprite(MyGdxGame.MAManager.aManager.get("eff/xz1.png", Texture.class));
		sp_Only=new Sprite(MyGdxGame.MAManager.aManager.get("eff/xz2.png", Texture.class));
		
		sp_buff1=new Sprite(MyGdxGame.MAManager.aManager.get("eff/wz01.png", Texture.class));
		sp_buff2=new Sprite(MyGdxGame.MAManager.aManager.get("eff/wz02.png", Texture.class));
		sp_buff3=new Sprite(MyGdxGame.MAManager.aManager.get("eff/wz03.png", Texture.class));
		sp_buff4=new Sprite(MyGdxGame.MAManager.aManager.get("eff/wz04.png", Texture.class));
		sp_buff5=new Sprite(MyGdxGame.MAManager.aManager.get("eff/wz05.png", Texture.class));
		
		isLoadOver=true;
	}
	
	/**
	 * type chooses the frame sequence in drawSp and act_sp and must be one of EFF_0 to EFF_11. A
	 * new entry starts on frame 0, visible.
	 */
	public void addEff(int type,float x,float y){
		eff b=new eff();
		b.type=type;
		b.x=x;b.y=y;
		vec_eff.addElement(b);
	}
	
	public void addBlood(float x,float y){
		Blood blood=new Blood();
		blood.x=x;
		blood.y=y;
		vec_blood.add(blood);
	}
	
	/**
	 * type picks the image in drawMax: 0 and 1 use xz1 and xz2, 2 to 6 use wz01 to wz05. Other
	 * values still fade and are removed but draw nothing.
	 */
	public void addMaxOnly(int type,float x,float y){
		MaxOnly mo=new MaxOnly();
		mo.type=type;
		mo.x=x;
		mo.y=y;
		vec_max.add(mo);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// Loop order sets layering: animations first, then fading marks, then typed images on top.
		if(isLoadOver){
			int i;
			
			for (i= 0; i < vec_eff.size() ;i++) {
				eff r=vec_eff.elementAt(i);
				drawSp(batch,r);
			}
			
			for (i= 0; i < vec_blood.size(); i++) {
				Blood b=vec_blood.elementAt(i);
				drawBlood(batch,b);
			}
			
			for (i= 0; i < vec_max.size(); i++) {
				MaxOnly mo=vec_max.elementAt(i);
				drawMax(batch,mo);
			}
		}
		
	}
	
	/**
	 * Centers the current frame on (x, y) by subtracting half the sprite's width and height.
	 */
	private void drawSp(Batch batch, eff r) {
		if(r.isVisible){
			switch (r.type) {
			case EFF_0:tmSp=sp_eff_0;break;
			case EFF_1:tmSp=sp_eff_1;break;
			case EFF_2:tmSp=sp_eff_2;break;
			case EFF_3:tmSp=sp_eff_3;break;
			case EFF_4:tmSp=sp_eff_4;break;
			case EFF_5:tmSp=sp_eff_5;break;
			case EFF_6:tmSp=sp_eff_6;break;
			case EFF_7:tmSp=sp_eff_7;break;
			case EFF_8:tmSp=sp_eff_8;break;
			case EFF_9:tmSp=sp_eff_9;break;
			case EFF_10:tmSp=sp_eff_10;break;
			case EFF_11:tmSp=sp_eff_11;break;
			}
			sp=tmSp.get(r.spIndex);
			sp.setPosition(r.x-sp.getWidth()/2, r.y-sp.getHeight()/2);
			sp.draw(batch);
		}
	}
	
	private void drawBlood(Batch batch, Blood b) {
		sp_xuezi.setX(b.x-sp_xuezi.getWidth()/2);
		sp_xuezi.setY(b.y-sp_xuezi.getHeight()/2);
		// White tint leaves the texture's colors unchanged and applies only the entry's fading
		// alpha.
		sp_xuezi.setColor(1.0f,1.0f,1.0f,b.Alpha);
		sp_xuezi.draw(batch);
	}
	
	private void drawMax(Batch batch, MaxOnly mo) {
		
		switch (mo.type) {
		case 0:{
			sp_Max.setX(mo.x-sp_Max.getWidth()/2);
			sp_Max.setY(mo.y-sp_Max.getHeight()/2);
			sp_Max.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_Max.draw(batch);
			break;
		}
		case 1: {
			sp_Only.setX(mo.x-sp_Only.getWidth()/2);
			sp_Only.setY(mo.y-sp_Only.getHeight()/2);
			sp_Only.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_Only.draw(batch);
			break;
		}
		case 2: {
			sp_buff1.setX(mo.x-sp_buff1.getWidth()/2);
			sp_buff1.setY(mo.y-sp_buff1.getHeight()/2);
			sp_buff1.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_buff1.draw(batch);
			break;
		}
		case 3: {
			sp_buff2.setX(mo.x-sp_buff2.getWidth()/2);
			sp_buff2.setY(mo.y-sp_buff2.getHeight()/2);
			sp_buff2.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_buff2.draw(batch);
			break;
		}
		case 4: {
			sp_buff3.setX(mo.x-sp_buff3.getWidth()/2);
			sp_buff3.setY(mo.y-sp_buff3.getHeight()/2);
			sp_buff3.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_buff3.draw(batch);
			break;
		}
		case 5: {
			sp_buff4.setX(mo.x-sp_buff4.getWidth()/2);
			sp_buff4.setY(mo.y-sp_buff4.getHeight()/2);
			sp_buff4.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_buff4.draw(batch);
			break;
		}
		case 6: {
			sp_buff5.setX(mo.x-sp_buff5.getWidth()/2);
			sp_buff5.setY(mo.y-sp_buff5.getHeight()/2);
			sp_buff5.setColor(1.0f,1.0f,1.0f,mo.Alpha);
			sp_buff5.draw(batch);
			break;
		}
		}
	}

	@Override
	public void act(float delta) {
		
		// super.act also runs only after init, so any actions attached to this actor wait too.
		if(isLoadOver){
			act_sp();
			act_Blood();
			act_MaxOnly();
			super.act(delta);
		}
		
	}
	
	private void act_sp(){
		if(vec_eff!=null&&vec_eff.size()!=0){
			// i advances only when the entry stays. After removeElementAt the next entry shifts
			// into slot i, so incrementing would skip it.
			for (int i = 0; i < vec_eff.size();) {
				eff r=vec_eff.elementAt(i);
				
				if(r.isVisible){
					r.time++;
					// The frame steps on every 5th act call. With a 4-frame sequence, frame 1
					// starts at call 5 and frame 3 at call 15, and at call 20 spIndex reaches 4,
					// which is past the last index 3.
					if(r.time%5==0){
						r.spIndex++;
						switch (r.type) {
						case EFF_0:tmSp=sp_eff_0;break;
						case EFF_1:tmSp=sp_eff_1;break;
						case EFF_2:tmSp=sp_eff_2;break;
						case EFF_3:tmSp=sp_eff_3;break;
						case EFF_4:tmSp=sp_eff_4;break;
						case EFF_5:tmSp=sp_eff_5;break;
						case EFF_6:tmSp=sp_eff_6;break;
						case EFF_7:tmSp=sp_eff_7;break;
						case EFF_8:tmSp=sp_eff_8;break;
						case EFF_9:tmSp=sp_eff_9;break;
						case EFF_10:tmSp=sp_eff_10;break;
						case EFF_11:tmSp=sp_eff_11;break;
						}
						
						// Hiding and removing in the same pass means draw never reads an index
						// past the end of the sequence.
						if(r.spIndex>tmSp.size-1){
							r.spIndex=0;
							r.isVisible=false;
						}
					}
				}
				
				if(!r.isVisible){
					vec_eff.removeElementAt(i);
					continue;
				}
				i++;
			}
		}
	}
	
	private void act_Blood(){
		if(vec_blood!=null&&vec_blood.size()!=0){
			for (int i = 0; i < vec_blood.size();) {
				Blood b=vec_blood.elementAt(i);
				
				// Starting from 1.0 and losing 0.02 per act call, a mark fades out in about 50
				// calls and is then removed in the same pass.
				b.Alpha-=0.02f;
				if(b.Alpha<=0){
					b.Alpha=0;
					b.isVisible=false;
				}
		
				if(!b.isVisible){
					vec_blood.removeElementAt(i);
					continue;
				}
				i++;
			}
		}
	}
	
	private void act_MaxOnly(){
		if(vec_max!=null&&vec_max.size()!=0){
			for (int i = 0; i < vec_max.size();) {
				MaxOnly b=vec_max.elementAt(i);
				
				// Same fade and removal timing as the marks in act_Blood.
				b.Alpha-=0.02f;
				if(b.Alpha<=0){
					b.Alpha=0;
					b.isVisible=false;
				}
		
				if(!b.isVisible){
					vec_max.removeElementAt(i);
					continue;
				}
				i++;
			}
		}
	}
	
	/**
	 * One animation entry: spIndex is the frame being shown and time counts the act calls since
	 * the entry was added.
	 */
	class eff {
		int  type;
		float x;
		float y;
		
		int spIndex;
		int indexSize;
		int time;
		
		boolean isVisible=true;
	}
	
	/**
	 * A fading mark. Alpha drops from 1.0 and the entry is removed at 0.
	 */
	class Blood {
		float x;
		float y;
		boolean isVisible=true;
		float Alpha=1.0f;
	}
	
	class MaxOnly {
		int type;
		float x;
		float y;
		boolean isVisible=true;
		float Alpha=1.0f;
	}
}
