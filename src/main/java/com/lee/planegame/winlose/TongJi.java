/*
 * Builds the end-of-level results panel. At construction it totals kill money from the per-type
 * kill counts and the current map's reward row. It also turns the run's hit count into six loss
 * values scaled by the plane's stats, subtracts them from the chosen plane's stored durability and
 * passes the money total on. The static counters are filled during play by setAddEnemyNum and
 * setKillNum and cleared by initEnemyNum. The repair and continue buttons mark the map cleared,
 * unlock the next one, change screen and save; in demo mode from map index 2 on, they show the
 * demo end view instead.
 */
package com.lee.planegame.winlose;

import com.badlogic.gdx.graphics.g2d.Batch;
import RMS.MyRms;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.RewardManager;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.logo.demo_end;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.menu.ChengJ;
import com.fenvilia.restmenu.MyGK;
import com.fenvilia.restmenu.RestManege;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;
import com.fenvilia.tool.Tooltip;

public class TongJi extends Group {
	private TextureRegion tr_bg;
	private Image im_XiuLi,im_JiXu;
	/**
	 * Base loss per hit for each of the six loss slots; setFinalSunHao multiplies it by
	 * SunHao_count.
	 */
	public static final float[] SunHao_final={1.0f,1.3333334f,0.6666667f,0.33333334f,0.33333334f,0.33333334f};//基本损耗
	public static final int SunHao_Hit_count=3;//命中数限制
	public static float[] SunHao={0,0,0,0,0,0};//敌机得损耗
	public static int SunHao_count=0;//命中数
	/**
	 * Kill count per enemy type, indexed 0..8 by the ID passed to setAddEnemyNum.
	 */
	public static int [] enemyDead_num=new int[9];
	/**
	 * Row is GamePlayData.ChooseMap_ID, which must be 0..34, and column is the enemy type 0..8.
	 */
	public static final int [][] enemyDead_Money={//9种敌机的分数
		{1,1,6,6,11,11,30,30,8},
		{1,1,6,6,12,12,32,32,9},
		{1,1,7,7,12,12,35,35,10},
		{1,1,7,7,13,13,37,37,10},
		{1,1,8,8,14,14,39,39,11},
		{1,1,8,8,15,15,42,42,12},
		{1,1,9,9,16,16,44,44,12},
		{2,2,9,9,17,17,46,46,13},
		{2,2,10,10,17,17,49,49,13},
		{2,2,10,10,18,18,51,51,14},
		{2,2,11,11,19,19,53,53,15},
		{2,2,11,11,20,20,56,56,15},
		{2,2,12,12,21,21,58,58,16},
		{2,2,12,12,21,21,60,60,17},
		{2,2,12,12,22,22,62,62,17},
		{2,2,13,13,23,23,65,65,18},
		{2,2,13,13,24,24,67,67,18},
		{2,2,14,14,25,25,69,69,19},
		{2,2,14,14,26,26,72,72,20},
		{3,3,15,15,26,26,74,74,20},
		{3,3,15,15,27,27,76,76,21},
		{3,3,16,16,28,28,79,79,22},
		{3,3,16,16,29,29,81,81,22},
		{3,3,17,17,30,30,83,83,23},
		{3,3,17,17,31,31,86,86,23},
		{3,3,17,17,31,31,88,88,24},
		{3,3,18,18,32,32,90,90,25},
		{3,3,18,18,33,33,93,93,25},
		{3,3,19,19,34,34,95,95,26},
		{3,3,19,19,35,35,97,97,27},
		{3,3,20,20,35,35,100,100,27},
		{3,3,20,20,36,36,102,102,28},
		{4,4,21,21,37,37,104,104,28},
		{4,4,21,21,38,38,107,107,29},
		{4,4,22,22,39,39,109,109,30},
	};
	public static void setAddEnemyNum(int ID){
		enemyDead_num[ID]++;
	}
	private void setFinalSunHao()//获得最终的 损耗
	{
		float fangsun=GamePlay.mActor.pdata.getSafeMaxForLoss();
		System.out.println("飞机 防损最终值=="+fangsun);
		System.out.println("飞机 损坏数=="+SunHao_count);
		for(int i=0;i<SunHao.length;i++)
		{
			SunHao[i]=SunHao_final[i]*SunHao_count;
			float num=SunHao[i];
			float naiJiu=GamePlay.mActor.pdata.MaxSafe_loss;
			System.out.println("实际应扣除防损 防损="+num+"   防损="+naiJiu);
			// Worked example: with fangsun=60, naiJiu=100 and 3 hits, slot 0 has num=3, so
			// (2-0.5)/((1+1)/2)*3 = 4.5. It is drawn and subtracted as 4.
			SunHao[i]=(2-fangsun/120f)/((1+naiJiu/100f)/2f)*num;
			System.out.println("最终扣除防损="+SunHao[i]);
			System.out.println("----------------------------");
		}
	}
	private boolean isDemoEnd=false;;
	public TongJi(TextureAtlas atlas) {
		tr_bg=atlas.findRegion("1");
		im_XiuLi=new Image(atlas.findRegion("2"));
		im_JiXu=new Image(atlas.findRegion("3"));
		
		addListener();
		addActor(im_XiuLi);
		addActor(im_JiXu);
		// Order matters: money is summed from the counters first, then the losses are computed and
		// applied to the plane, and each construction does this again from the current static
		// values.
		enemyAllMoney=getAllMoney();
		setFinalSunHao();
		upDataPlaneData();
		GamePlayData.setMoney(RewardManager.GameIn_money+enemyAllMoney);
		
		isDemoEnd=false;
		if(Def.isDemo){
			
		}
		
	}
	public static int kill_count=0;//击杀数量
	public static float kill_100=0;//击杀的百分比
	public static void setKillNum(){
		kill_count++;
		// Truncated whole percent of the enemies added, e.g. 7 kills out of 20 added gives 35.
		kill_100=(int)(kill_count*100f/MyEnemy_manager.AddEnemy_Num);
	}
	private void addListener() {
		im_XiuLi.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("修理");
				Key_XiuLi();
				MyMusic.getMusic().playSound(MyMusic.SOUND_0);
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
		im_JiXu.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("继续");
				Key_JiXu();
				MyMusic.getMusic().playSound(MyMusic.SOUND_0);
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});
	}
	
	private void Key_JiXu() {//点击了继续
		// Once the demo end view has replaced the buttons, further taps do nothing.
		if(isDemoEnd)
			return;
		if(Def.isDemo){//是否试玩版
			if(GamePlayData.ChooseMap_ID>=2){//第三关 结束界面
				isDemoEnd=true;
				clear();
				addActor(new demo_end());
				return;
			}
		}
		// Marks this map as 1 and opens the next one by turning a -1 entry into 0. On the last map
		// there is no next entry, so play goes back to the rest-menu route screen.
		MyGK.myGK_data[GamePlayData.ChooseMap_ID]=1;
		if(GamePlayData.ChooseMap_ID+1<MyGK.myGK_data.length)
		{
			if(MyGK.myGK_data[GamePlayData.ChooseMap_ID+1]==-1){//下一关没有开放
				MyGK.myGK_data[GamePlayData.ChooseMap_ID+1]=0;//开放下一关
			}
			// The map id is advanced before the game screen is set, so that screen sees the next
			// map.
			GamePlayData.ChooseMap_ID++;//选择关卡++
			MyGdxGame.MGG.setScreen(MyGdxGame.GAME_GAME);//场景编号为2
		}else{
			MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);//场景编号为3
			RestManege.rManege.openInter();
		}
		// Enemies are released and kill stats pushed before the save, so the saved data includes
		// this level.
		GamePlay.mEnemy.dispose();//清空怪物
		upDataKillData();//更新击杀数据
		MyRms.rms.save();
		Tooltip.tooltip.openMessage(1.5f, "Game saved automatically", MyGdxGame.stage_message);
	}

	private void Key_XiuLi() {//点击了修理飞行器
		if(isDemoEnd)
			return;
		if(Def.isDemo){//是否试玩版
			if(GamePlayData.ChooseMap_ID>=2){
				isDemoEnd=true;
				clear();
				addActor(new demo_end());
				return;
			}
		}
		MyGK.myGK_data[GamePlayData.ChooseMap_ID]=1;
		if(GamePlayData.ChooseMap_ID+1<MyGK.myGK_data.length)
		{
			if(MyGK.myGK_data[GamePlayData.ChooseMap_ID+1]==-1)//如果下一关没有开放 则开放
				MyGK.myGK_data[GamePlayData.ChooseMap_ID+1]=0;
		}
		//打开修理飞机界面
		MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);
		// Repair opens without advancing ChooseMap_ID, even when a next map exists.
		RestManege.rManege.openRepair(GamePlayData.ChoosePlane_ID);
		
		
		GamePlay.mEnemy.dispose();//清空怪物
		upDataKillData();//更新击杀数据
		MyRms.rms.save();
		Tooltip.tooltip.openMessage(1.5f, "Game saved automatically", MyGdxGame.stage_message);
	}

	private void upDataKillData() {
		ChengJ.setKilled(kill_100);
		ChengJ.setKillNum(kill_count);
	}

	private int enemyAllMoney;//所有敌机得分数
	
	

	/**
	 * Run from act on every frame, so these button positions override any other placement.
	 */
	private void LinkXY() {
		im_XiuLi.setX(35);
		im_XiuLi.setY(30);
		
		im_JiXu.setX(310);
		im_JiXu.setY(30);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background is centred on the 480x800 screen, shifted 20 px left. getX is added so
		// the drawn numbers slide together with the child buttons.
		batch.draw(tr_bg, getX()+(Def.SCREEN_W-tr_bg.getRegionWidth())/2-20,(Def.SCREEN_H-tr_bg.getRegionHeight())/2);
		
		drawAllMoney(batch, parentAlpha, getX()+(Def.SCREEN_W-tr_bg.getRegionWidth())/2-20+370,(Def.SCREEN_H-tr_bg.getRegionHeight())/2+630);
		drawNum_money(batch, parentAlpha, getX()+(Def.SCREEN_W-tr_bg.getRegionWidth())/2-20+140,(Def.SCREEN_H-tr_bg.getRegionHeight())/2+535);
		drawSunHao(batch, parentAlpha, getX()+(Def.SCREEN_W-tr_bg.getRegionWidth())/2-20+176,(Def.SCREEN_H-tr_bg.getRegionHeight())/2+185);
		super.draw(batch, parentAlpha);
	}

	private void drawNum_money(Batch batch, float parentAlpha, float x,
			float y) {
		// A 5x2 grid with rows 63 px apart and columns 170 px apart; the skipped last cell leaves
		// 9 entries, one per enemy type 0..8.
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<2;j++)
			{
				if(!(i==4&&j==1))
				drawPlane(batch, parentAlpha,x+j*170,y-i*63 ,enemyDead_Money[GamePlayData.ChooseMap_ID][i*2+j], enemyDead_num[i*2+j]);
			}
		}
	}

	private void drawPlane(Batch batch, float parentAlpha, float x, float y, int money,int num) {
		OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha, OnlyApp.Numb, money, x+46, y+24);//得分
		OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha, OnlyApp.Numb, num, x+46, y+2);//数量
	}
	private void drawAllMoney(Batch batch, float parentAlpha, float x,
			float y) {
		OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha, OnlyApp.Numb, enemyAllMoney, x, y);
	}
	private void drawSunHao(Batch batch, float parentAlpha, float x,
			float y) {
		for(int i=0;i<3;i++)
		{
			for(int j=0;j<2;j++)
			{
				// A 3x2 grid for the six loss slots, filled row by row as index i*2+j.
				drawSunHao_Num(batch, parentAlpha,get_SHX(x,j),get_SHY(y,i),SunHao[i*2+j]);
			}
		}
	}
	private float get_SHX(float x, int j) {
		return x+j*171;
	}
	private float get_SHY(float y, int i) {
		return y-i*56;
	}
	private void drawSunHao_Num(Batch batch, float parentAlpha, float x,
			float y, float num) {
		// The loss is truncated to a whole number before drawing.
		OnlyTools.drawNumForMiddle_other(batch, parentAlpha, OnlyApp.BlueNumb,OnlyApp.BlueNumb[10], OnlyApp.BlueNumb[10], (int)num, x, y);
	}

	public static void initEnemyNum()
	{
		for(int i=0;i<enemyDead_num.length;i++)
		{
			enemyDead_num[i]=0;
		}
		SunHao_count=0;
		for(int i=0;i<SunHao.length;i++)
		{
			SunHao[i]=0;
		}
	}
	/**
	 * Sum of count times reward for the current map, e.g. on map 0, five type-0 and two type-6
	 * kills give 5*1+2*30 = 65.
	 */
	private int getAllMoney() {
		int money=0;
		for(int i=0;i<enemyDead_num.length;i++)
		{
			money+=(enemyDead_num[i]*enemyDead_Money[GamePlayData.ChooseMap_ID][i]);
		}
		return money;
	}
	private void upDataPlaneData() {
		for(int i=0;i<SunHao.length;i++)
		{
			// Each truncated loss is taken from the current plane's durability row, and the result
			// is floored at 0.
			GamePlayData.plane_loss[GamePlay.mActor.ID][i]-=(int)SunHao[i];
			if(GamePlayData.plane_loss[GamePlay.mActor.ID][i]<=0)
				GamePlayData.plane_loss[GamePlay.mActor.ID][i]=0;
		}
	}
	@Override
	public void act(float delta) {
		LinkXY();
		super.act(delta);
	}
}
