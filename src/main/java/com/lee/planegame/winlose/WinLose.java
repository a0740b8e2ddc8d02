/*
 * Shows the win or loss banner after a level ends. load queues two atlases on the shared asset
 * manager; init must run after they finish loading, since AssetManager.get fails on unloaded
 * assets. init builds both banners above the screen, gives each a one-second slide down, resets
 * the timer and clears the group's children. setWinLose picks a banner, and act then steps through
 * states: after 1.5 s a win banner slides back up and the TongJi panel slides in from the right. A
 * loss banner stays until tapped, and the tap opens the route screen and saves.
 */
package com.lee.planegame.winlose;

import com.badlogic.gdx.graphics.g2d.Batch;
import RMS.MyRms;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.google.AdunionIns;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.restmenu.RestManege;

public class WinLose extends Group {
	private int WIN_LOSE_State=-1;//-1:什么都不显示    0:显示胜利   1:显示失败
	private TextureAtlas atlas,atlas_winlose;
	private Image im_Lose,im_win;
	private final int STEP_0=0;//大框进入
	private final int STEP_1=1;//等待
	private int STEP_state=-1;
	private boolean isLoadOver=false;
	public WinLose()
	{
		load();
	}
	public void load(){
		isLoadOver=false;
		MyGdxGame.MAManager.aManager.load("winlose/winlose.pack", TextureAtlas.class);
		MyGdxGame.MAManager.aManager.load("winlose/tongji.pack", TextureAtlas.class);
	}
	public void init(){
		atlas_winlose=MyGdxGame.MAManager.aManager.get("winlose/winlose.pack", TextureAtlas.class);
		atlas=MyGdxGame.MAManager.aManager.get("winlose/tongji.pack", TextureAtlas.class);
		isLoadOver=true;
		im_win=new Image(atlas_winlose.findRegion("shengli"));
		im_Lose=new Image(atlas_winlose.findRegion("shibai"));
		im_win.setX(480f/2f-im_win.getWidth()/2f);
		im_win.setY(800);
		// Starting at y=800, moving down 366 leaves the banner at y=434.
		im_win.addAction(Actions.moveBy(0, -366, 1f,Interpolation.pow5Out));
		
		im_Lose.setX(480f/2f-im_Lose.getWidth()/2f);
		im_Lose.setY(800);
		im_Lose.addAction(Actions.moveBy(0, -366, 1f,Interpolation.pow5Out));
		// Countdown that ends STEP_0 in act.
		runTime=1.5f;
		// Empties the group so a reused WinLose starts without the previous banner or panel.
		getChildren().clear();
	}
	private void addListener() {
		// Only the loss banner gets a tap handler; after a win the TongJi buttons move play on.
		if(WIN_LOSE_State==1){//失败界面
			im_Lose.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);//路线图
					RestManege.rManege.openInter();//打开路线图
					MyRms.rms.save();
					return super.touchDown(event, x, y, pointer, button);
				}
				
			});
		}
	}
	public void setWinLose(int Type)//是输还是赢
	{
		WIN_LOSE_State=Type;
		STEP_state=STEP_0;
		if(WIN_LOSE_State==0)//赢了
		{
			addActor(im_win);
			AdunionIns.GetInstance(MyGdxGame.activity).ShowAds("gamepause");
			
		}else{//输了
			addActor(im_Lose);
		}
		addListener();
	}
	private float runTime=0;
	private void addJiFen() {//添加记分界面
		TongJi tj=new TongJi(atlas);
		// Starts one screen width to the right and slides 480 px left to x=0 over one second.
		tj.setX(480);
		tj.addAction(Actions.moveBy(-480, 0,1,Interpolation.pow5Out));
		addActor(tj);
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		switch (STEP_state) {
		case STEP_0:
			runTime-=delta;
			if(runTime<0){
				STEP_state=STEP_1;
				if(WIN_LOSE_State==0){//赢了
					im_win.addAction(Actions.moveBy(0, 400,1,Interpolation.pow5In));
					runTime=2;
					addJiFen();
				}
			}
			break;
		case STEP_1:
			if(WIN_LOSE_State==1){//失败
			runTime-=delta;
			}
			break;

		default:
			break;
		}
		super.act(delta);
	}
}
