/*
 * Animates a sprite sequence that follows the actor's position, stepping one frame every third act
 * call and looping back to the first. It marks itself invisible once it has moved fully below y =
 * 0.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

class Frame extends Actor{
	
	static final int FRAME_0=0;
	static final int FRAME_1=1;
	static final int FRAME_2=2;
	static final int FRAME_3=3;
	
	Array<Sprite> sprArray;
	Sprite sp;
	
	int index=0,count;
	boolean isVisible=true;
	int x;
	float y;
	
	public Frame(Array<Sprite> sps) {
		sprArray=sps;
		sp=sprArray.get(0);
		sp.setY(y);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		sp.draw(batch);
		super.draw(batch, parentAlpha);

	}
	@Override
	public void act(float delta) {
		count++;
		// With 4 frames, index goes 1 at call 3, 2 at 6, 3 at 9, and back to 0 at 12.
		if(count%3==0){
			index++;
			if(index>sprArray.size-1){
				index=0;
			}
		}
		
		// Below minus the sprite height, the whole sprite is below the bottom edge.
		if(this.getY()<0-sp.getHeight()){
			this.isVisible=false;
		}
		
		sp=sprArray.get(index);
		y=this.getY();
		sp.setY(y);
		sp.setX(this.getX());
		
		super.act(delta);
	}
	
	/**
	 * Keeps the current sprite's x in step with the actor. act() syncs x and y of each new frame.
	 */
	@Override
	public void setX(float x) {
		super.setX(x);
		sp.setX(this.getX());
	}
}
