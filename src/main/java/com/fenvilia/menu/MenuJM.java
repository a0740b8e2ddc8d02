/*
 * Builds and animates the main menu on a 480-wide stage. init loads atlas regions into images and
 * buttons, places them, attaches touch handlers, then clears the shared stage and multiplexer and
 * fills them again. The four side buttons start off the right edge: button_1 slides in at once,
 * and act releases each next one once moveTime passes 0.1 seconds, turning on its isopen flag.
 * Each released button gets a pair of counter-rotating rings that act keeps pinned to it and draw
 * paints, while the two background images spin by the same per-frame angles.
 */
package com.fenvilia.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.AdunionIns;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.dialog.DialogManege;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

/**
 * A single stage actor whose act and draw drive and paint the background and ring images, none of
 * which are on the stage themselves.
 */
public class MenuJM extends Actor {

	private ImageButton button_1;
	private ImageButton button_2;
	private ImageButton button_3;
	private ImageButton button_4;
	private ImageButton button_5;
	
	private Image Ground_1,Ground_2;
	private TextureRegion TextLine;
	
	/**
	 * Seconds since the last side button was released; once all four are open it stays at or above
	 * 0.1 and stops growing.
	 */
	private float moveTime;
	private Image myGround_1_x,myGround_2_x,myGround_3_x,myGround_4_x,
	myGround_1_d,myGround_2_d,myGround_3_d,myGround_4_d;
	/**
	 * Which side buttons have been released; only released ones get their rings moved and drawn,
	 * and loadData resets these to the same start values.
	 */
	private boolean isopen_1=true,isopen_2=false,isopen_3=false,isopen_4=false;
	/**
	 * Rotation angles in degrees, one counting up and one counting down by 5 per act call.
	 */
	int XuanZhuan_1=0,XuanZhuan_2=360;

	
	private ImageButton moreGame;
	private Image im_Money,im_Rate;

	/**
	 * Order matters: loadData reads sizes from the images loadIcon creates, and addStageAndInput
	 * puts those same objects on the stage.
	 */
	public void init(Stage stage,InputMultiplexer multiplexer) {
		loadIcon();
		loadData();
		addStageAndInput(stage, multiplexer);
	}

	public void loadIcon() {
		// The atlas must already be loaded by the asset manager; get throws if it is not.
		TextureAtlas atlas=MyGdxGame.MAManager.aManager.get("restmenu/menu.pack", TextureAtlas.class);
		Ground_1=OnlyTools.setForImage(new TextureRegion(atlas.findRegion("zhu1")));
		Ground_2=OnlyTools.setForImage(new TextureRegion(atlas.findRegion("zhu2")));
		TextLine=new TextureRegion(atlas.findRegion("zhu3"));
		button_1=new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zhu11")));
		button_2=new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zhu10")));
		button_3=new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zhu9")));
		button_4=new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zhu8")));
		button_5=new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zhu7")));
		TextureRegion t1=new TextureRegion(atlas.findRegion("zhu6"));
		TextureRegion t2=new TextureRegion(atlas.findRegion("zhu5"));
		// All four rings of each kind share one TextureRegion, each wrapped in its own Image so
		// each can have its own position and rotation.
		myGround_1_x=OnlyTools.setForImage(t1);
		myGround_2_x=OnlyTools.setForImage(t1);
		myGround_3_x=OnlyTools.setForImage(t1);
		myGround_4_x=OnlyTools.setForImage(t1);
		myGround_1_d=OnlyTools.setForImage(t2);
		myGround_2_d=OnlyTools.setForImage(t2);
		myGround_3_d=OnlyTools.setForImage(t2);
		myGround_4_d=OnlyTools.setForImage(t2);
		
		moreGame = new ImageButton(
				new TextureRegionDrawable(OnlyApp.tx_MoreGame));
		im_Money = new Image(OnlyApp.tx_SMS_BOX);
		im_Rate= new Image(OnlyApp.tx_Rate); 
	}

	public void loadData() {
		isopen_1=true;isopen_2=false;isopen_3=false;isopen_4=false;
		moveTime=0;XuanZhuan_1=0;XuanZhuan_2=360;
		
		// Ground_1 sits flush with the right edge at the bottom; Ground_2 and button_5 are centred
		// on Ground_1's centre, e.g. widths 300 and 200 give Ground_2 an x of 480-150-100=230,
		// putting its centre at 330 like Ground_1's.
		Ground_1.setPosition(480-Ground_1.getWidth(), 0);
		Ground_2.setPosition(480-Ground_1.getWidth()/2-Ground_2.getWidth()/2, Ground_1.getHeight()/2-Ground_2.getHeight()/2);
		// Origins at the centre make setRotation spin each background in place.
		Ground_1.setOrigin(Ground_1.getWidth()/2, Ground_1.getHeight()/2);
		Ground_2.setOrigin(Ground_2.getWidth()/2, Ground_2.getHeight()/2);
		
		// Each side button starts at x 480, just past the right edge of the 480-wide viewport, and
		// later slides 151 left to x 329.
		button_1.setPosition(480, 335);
		button_2.setPosition(480, 280);
		button_3.setPosition(480, 225);
		button_4.setPosition(480, 170);
		button_5.setPosition(480-Ground_1.getWidth()/2-button_5.getWidth()/2,Ground_1.getHeight()/2-button_5.getHeight()/2);
		
		// Every handler returns InputListener's default touchDown, which is false; while
		// DialogManege.isOpenDialog is set the tap does nothing.
		button_1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下成就");
				if(!DialogManege.isOpenDialog) {
					// Relies on MenuManage.manage having been set in MenuManage.show before any
					// tap arrives.
					MenuManage.manage.openCJ();
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}
		});
		button_2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下帮助");
				if(!DialogManege.isOpenDialog) {
					MenuManage.manage.openHelp();
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}
		});
		button_3.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下关于");
				if(!DialogManege.isOpenDialog) {
					MenuManage.manage.openBout();
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}
		});
		button_4.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// This handler opens the quit tip without checking DialogManege.isOpenDialog,
				// unlike the other side buttons.
				DialogManege.openTip(getStage(), "Are you sure to quit the game?");
				AdunionIns.GetInstance(MyGdxGame.activity).ShowAds("gameexit");
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		button_5.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下开始");
				if(!DialogManege.isOpenDialog) {
					// Both branches reset ChoosePlane_ID to 0; isFirst_CG only picks which screen
					// comes next.
					if(GamePlayData.isFirst_CG) {
						GamePlayData.ChoosePlane_ID=0;
						MyGdxGame.MGG.setScreen(MyGdxGame.GAME_CG);
					}else {
						GamePlayData.ChoosePlane_ID=0;
						MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);
					}
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}
		});
		
		// Only button_1 slides in here; act releases buttons 2 to 4 one by one.
		button_1.addAction(Actions.moveBy(-151, 0,0.2f));
		myGround_1_x.setOrigin(myGround_1_x.getWidth()/2, myGround_1_x.getHeight()/2);
		myGround_2_x.setOrigin(myGround_2_x.getWidth()/2, myGround_2_x.getHeight()/2);
		myGround_3_x.setOrigin(myGround_3_x.getWidth()/2, myGround_3_x.getHeight()/2);
		myGround_4_x.setOrigin(myGround_4_x.getWidth()/2, myGround_4_x.getHeight()/2);
		myGround_1_d.setOrigin(myGround_2_d.getWidth()/2, myGround_2_d.getHeight()/2);
		myGround_2_d.setOrigin(myGround_2_d.getWidth()/2, myGround_2_d.getHeight()/2);
		myGround_3_d.setOrigin(myGround_3_d.getWidth()/2, myGround_3_d.getHeight()/2);
		myGround_4_d.setOrigin(myGround_4_d.getWidth()/2, myGround_4_d.getHeight()/2);
	
		moreGame.setPosition(0, 74);
		moreGame.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyGdxGame.MGG.openUrl();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Pinned to the right edge at y 532 using its own width.
		im_Money.setPosition(480-im_Money.getWidth(), 532);
		im_Money.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGdxGame.MGG.sms.openMoney();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		im_Rate.setPosition(0, 174);
		im_Rate.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				AdunionIns.GetInstance(MyGdxGame.activity).ShowAds("gamedetail");
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void addStageAndInput(Stage stage,InputMultiplexer multiplexer) {
		// Removes whatever page was on the shared stage, so this page replaces it instead of
		// stacking on top.
		stage.clear();
		// This actor is added first, so its backgrounds and rings are drawn under the buttons.
		stage.addActor(this);
		stage.addActor(button_1);
		stage.addActor(button_2);
		stage.addActor(button_3);
		stage.addActor(button_4);
		stage.addActor(button_5);
		stage.addActor(moreGame);
		stage.addActor(im_Money);	
		stage.addActor(im_Rate);
		OnlyApp.addMusiclis(stage, 0, 0);
		
		// The stage is added before MenuManage, so scene2d actors see each event first and
		// MenuManage only gets events the stage does not report as handled.
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(MenuManage.manage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Ground_1.draw(batch, parentAlpha);
		Ground_2.draw(batch, parentAlpha);
		batch.draw(TextLine, 275, 50);
		if(isopen_1) {
			myGround_1_d.draw(batch, parentAlpha);
			myGround_1_x.draw(batch, parentAlpha);
		}
		if(isopen_2) {
			myGround_2_d.draw(batch, parentAlpha);
			myGround_2_x.draw(batch, parentAlpha);
		}
		if(isopen_3) {
			myGround_3_d.draw(batch, parentAlpha);
			myGround_3_x.draw(batch, parentAlpha);
		}
		if(isopen_4) {
			myGround_4_d.draw(batch, parentAlpha);
			myGround_4_x.draw(batch, parentAlpha);
		}
	
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(moveTime>=0.1f) {
			if(!isopen_2) {
				isopen_2=true;
				moveTime=0;
				button_2.addAction(Actions.moveBy(-151, 0,0.2f));
			}else if(!isopen_3) {
				isopen_3=true;
				moveTime=0;
				button_3.addAction(Actions.moveBy(-151, 0,0.2f));
			}else if(!isopen_4){
				isopen_4=true;
				moveTime=0;
				button_4.addAction(Actions.moveBy(-151, 0,0.2f));
			}
		}else {
			moveTime+=delta;
		}
		// Rings are repositioned every frame from the button's current x and y so they follow its
		// slide, with each ring's centre 10 units right of and above the button's bottom-left
		// corner.
		if(isopen_1) {
			myGround_1_d.act(delta);
			myGround_1_x.act(delta);
			myGround_1_d.setPosition(button_1.getX()-myGround_1_d.getWidth()/2+10, button_1.getY()-myGround_1_d.getHeight()/2+10);
			myGround_1_x.setPosition(button_1.getX()-myGround_1_x.getWidth()/2+10, button_1.getY()-myGround_1_x.getHeight()/2+10);
		}
		if(isopen_2) {
			myGround_2_d.act(delta);
			myGround_2_x.act(delta);
			myGround_2_d.setPosition(button_2.getX()-myGround_2_d.getWidth()/2+10, button_2.getY()-myGround_2_d.getHeight()/2+10);
			myGround_2_x.setPosition(button_2.getX()-myGround_2_x.getWidth()/2+10, button_2.getY()-myGround_2_x.getHeight()/2+10);
		}
		if(isopen_3) {
			myGround_3_d.act(delta);
			myGround_3_x.act(delta);
			myGround_3_d.setPosition(button_3.getX()-myGround_3_d.getWidth()/2+10, button_3.getY()-myGround_3_d.getHeight()/2+10);
			myGround_3_x.setPosition(button_3.getX()-myGround_3_x.getWidth()/2+10, button_3.getY()-myGround_3_x.getHeight()/2+10);
		}
		if(isopen_4) {
			myGround_4_d.act(delta);
			myGround_4_x.act(delta);
			myGround_4_d.setPosition(button_4.getX()-myGround_4_d.getWidth()/2+10, button_4.getY()-myGround_4_d.getHeight()/2+10);
			myGround_4_x.setPosition(button_4.getX()-myGround_4_x.getWidth()/2+10, button_4.getY()-myGround_4_x.getHeight()/2+10);
		}
		myGround_1_x.setRotation(XuanZhuan_1);
		myGround_2_x.setRotation(XuanZhuan_1);
		myGround_3_x.setRotation(XuanZhuan_1);
		myGround_4_x.setRotation(XuanZhuan_1);
		myGround_1_d.setRotation(XuanZhuan_2);
		myGround_2_d.setRotation(XuanZhuan_2);
		myGround_3_d.setRotation(XuanZhuan_2);
		myGround_4_d.setRotation(XuanZhuan_2);
		// The step is a fixed 5 degrees per call, not scaled by delta, so a full turn takes 72
		// calls whatever the frame rate; XuanZhuan_1 runs 0 to 355 then wraps to 0, and
		// XuanZhuan_2 runs 360 down to 5 then resets to 360 on reaching 0.
		XuanZhuan_1+=5;if(XuanZhuan_1>=360)XuanZhuan_1=0;
		XuanZhuan_2-=5;if(XuanZhuan_2<=0)XuanZhuan_2=360;
		
		// The backgrounds counter-rotate using the same angles as the rings.
		Ground_1.setRotation(XuanZhuan_1);
		Ground_2.setRotation(XuanZhuan_2);
		// Neither background is on the stage, so their actions only run through these calls.
		Ground_1.act(delta);
		Ground_2.act(delta);
	}

}
