package com.lee.planegame.tools;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Tools {
//碰撞检测函数
	public static boolean collisionRect( float x,float y,float x1,float y1,float w1,float h1)
	{
		boolean isPZ=false;
		//条件1: 小方块在大方块的内部
		if(y<y1 || x<x1 || y1+h1<y || x1+w1<x)
			isPZ=false;
		else
			isPZ=true;
		return isPZ;
	}
		   /**
		    * Builds a width x height outline on every call and draws it at (x,y). The batch is
		    * flushed so that the texture can be released at once.
		    */
		   public static void DrawBox(Batch batch,float x,float y,float width,float height,Color color) {
			    Pixmap pixmap = new Pixmap((int) width, (int) height, Pixmap.Format.RGBA8888);
			    pixmap.setColor(color);
			    pixmap.drawRectangle(0, 0, (int) width, (int) height);
			    
			    Texture pixmaptex = new Texture(pixmap);
			    TextureRegion pix = new TextureRegion(pixmaptex, (int) width, (int) height);
			    batch.draw(pix, x,y);
			    batch.flush();
			    pixmaptex.dispose();
			    pixmap.dispose();
			  }
}
