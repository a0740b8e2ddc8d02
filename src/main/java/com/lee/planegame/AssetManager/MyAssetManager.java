/*
 * Actor shown during loading. It owns a libGDX AssetManager and each frame draws three spinning
 * sprites centered at (400, 80) with the load percentage. isFinish is only stored and returned
 * here for the caller. dispose releases the manager and the three textures.
 */
package com.lee.planegame.AssetManager;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fenvilia.tool.MyText;

public class MyAssetManager extends Actor implements Disposable{
	/**加载管理器*/
	public AssetManager aManager;
	private boolean isFinish;
	private Sprite load_0;
	private Sprite load_1;
	private Sprite load_2;
	public MyAssetManager() {
		super();
		isFinish = false;
		aManager = new AssetManager();
		
		load_0 = new Sprite(new Texture(Gdx.files.internal("load/1.png")));
		load_1 = new Sprite(new Texture(Gdx.files.internal("load/2.png")));
		load_2 = new Sprite(new Texture(Gdx.files.internal("load/3.png")));
		
		// Centers each sprite on x=400, y=80; a width of 100 gives x=350.
		load_0.setX(400 - load_0.getWidth()/2);
		load_0.setY(80 - load_0.getHeight() / 2);
		
		load_1.setX(400 - load_1.getWidth()/2);
		load_1.setY(80 - load_1.getHeight() / 2);
		
		load_2.setX(400 - load_2.getWidth()/2);
		
		load_2.setY(80 - load_2.getHeight() / 2);
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		
		// Rotation is per draw call rather than time-based: at 60 frames per second the sprites
		// turn 60, -120 and 180 degrees per second.
		load_0.rotate(1);
		load_1.rotate(-2);
		load_2.rotate(3);
		
		load_0.draw(batch);
		load_1.draw(batch);
		load_2.draw(batch);
		// getProgress runs from 0 to 1; the cast truncates, so 0.456 becomes 45.6 and then 45%.
		MyText.font.draw(batch, ((int)(aManager.getProgress() * 100)) + "%", 388, 86);
	}
	@Override
	public void dispose() {
		// Disposes the AssetManager, the assets it loaded and the three progress textures.
		aManager.dispose();
		load_0.getTexture().dispose();
		load_1.getTexture().dispose();
		load_2.getTexture().dispose();
	}
	public void setManagerFinish(boolean isFinish){
		this.isFinish = isFinish;
	}
	public boolean getManagerFinish(){
		return isFinish;
	}
}
