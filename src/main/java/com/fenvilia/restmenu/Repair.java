/*
 * Shows a slide-in repair and upgrade panel for the current plane (RestManege.pdata) and edits
 * that plane's six per-slot level and durability entries in GamePlayData. init builds regions and
 * buttons, attaches listeners, starts the slide animation, then puts the actors on a cleared stage
 * and this object on a cleared input multiplexer. Each frame act moves the buttons to follow the
 * panel, and draw paints stats, bars, prices and a selection box. Touching one of six rectangles
 * sets XiuLi_Index, which the repair button then charges for; every level or durability change
 * goes through a method that refreshes the bars via setUp_NengLi_NaiJiu.
 */
package com.fenvilia.restmenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import RMS.MyRms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.data.EnemyData;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;
import com.fenvilia.tool.Tooltip;

/**
 * As an Actor it draws the panel contents on the stage; as an InputProcessor it receives raw
 * touches used only to pick the durability slot.
 */
public class Repair extends Actor implements InputProcessor {
	Image ImBJ;
	ImageButton button[];
	/**
	 * draw and act do nothing while this is false, which covers the time init spends building
	 * regions.
	 */
	boolean isopen;
	ImageButton ImButtonFH;
	Image im_MoneyBox;
	TextureRegion textLine[];
	TextureRegion NJ_Line[];
	TextureRegion textDK;
	float time;
	private ImageButton repairAll;
	private ImageButton repair;
	private TextureRegion biaoti;
	/**
	 * Index into strMS set by init; it must be 0 to 7 because strMS has eight entries.
	 */
	private int seeID;
	private String strMS[] = {
		"Su-30 can make cobra maneuver to evade suppression and impact from enemy",
		"EF2000 can call allies’ warplanes to support you and shoot down enemy warplanes in the airspace.",
		"F-15 can call allies’ warplanes to support you and shoot down enemy warplanes in the airspace",
		"AV-8B can release electronic jamming shield to defend some fire from enemy",
		"F-22 can turn on Radar Stealth mode to evade suppression from enemy",
		"T-50 can launch rocket barrage; launch lots of rockets to suppress enemy warplanes",
		"Strongwind can use the powerful cannon to attack enemy in battle",
		"J-20 can launch infrared guided missiles to trace enemy warplanes"
		};

	/**
	 * Order matters: loadIcon creates the regions and buttons that loadData positions and wires,
	 * and addStageAndInput needs those actors to exist.
	 */
	public void init(Stage stage,InputMultiplexer multiplexer,int id) {
		this.seeID = id;
		isopen = false;
		loadIcon();
		loadData();
		addStageAndInput(stage,multiplexer);
		isopen = true;
	}

	public Repair() {

	}

	public void loadIcon() {
		TextureAtlas at = MyGdxGame.MAManager.aManager.get("restmenu/menu.pack",
				TextureAtlas.class);
		textDK = new TextureRegion(at.findRegion("kk"));
		ImButtonFH = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		im_MoneyBox = new Image(OnlyApp.tx_SMS_BOX);

		ImBJ = OnlyTools.setForImage(new TextureRegion(at.findRegion("re1")));
		biaoti = new TextureRegion(at.findRegion("b4"));
		TextureRegion lineRegion = new TextureRegion(at.findRegion("re5"));
		// Each slot gets its own region copy because setUp_NengLi_NaiJiu resizes them one by one;
		// a shared instance would give all six the same height.
		textLine = new TextureRegion[6];
		for (int i = 0; i < textLine.length; i++) {
			textLine[i] = new TextureRegion(lineRegion);
		}
		TextureRegion lvUpRegion = new TextureRegion(at.findRegion("re17"));
		button = new ImageButton[6];
		for (int i = 0; i < button.length; i++) {
			button[i] = new ImageButton(OnlyTools.ForDrawable(lvUpRegion));
		}
		repairAll = new ImageButton(OnlyTools.ForDrawable(at
				.findRegion("re2")));
		repair = new ImageButton(OnlyTools.ForDrawable(at.findRegion("re3")));

		TextureAtlas atlas1 = MyGdxGame.MAManager.aManager.get("sms/buysms.pack",
				TextureAtlas.class);
		// Separate copies again, since each durability bar gets its own width.
		NJ_Line = new TextureRegion[6];
		TextureRegion njLineRegion = new TextureRegion(at.findRegion("re15"));
		for (int i = 0; i < NJ_Line.length; i++) {
			NJ_Line[i] = new TextureRegion(njLineRegion);
		}

	}

	// durability percent to bar width (148 px at 100%)
	private int getWidth(int num) {
		// Integer math: 50 gives 74, 100 gives 148.
		return num * 148 / 100;
	}

	/**
	 * Six touch targets in stage coordinates, two columns by three rows; the index is also the
	 * slot index into plane_loss and plane_Lv.
	 */
	private Rectangle rectM[];

	public void loadData() {
		ImButtonFH.setPosition(371, 650);
		ImButtonFH.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean bo = false;
				System.out.println("按下返回");
				// While JiaoXue.JiaoXuePlay_OtherStop is set the action is skipped and false is
				// returned instead of the super result.
				if (!JiaoXue.JiaoXuePlay_OtherStop) {
					RestManege.rManege.openInter();
					MyRms.rms.save();
					Tooltip.tooltip.openMessage(1.5f, "Game saved automatically",
							MyGdxGame.stage_message);
					MyMusic.getMusic().playSound(0);
					bo = super.touchDown(event, x, y, pointer, button);
				}
				return bo;
			}
		});

		// Right-aligned against the 480-wide stage.
		im_MoneyBox.setPosition(480 - im_MoneyBox.getWidth(), 400);
		im_MoneyBox.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGdxGame.MGG.sms.openMoney();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Starts fully off the left edge; the moveBy added at the end of loadData slides it 455 px
		// right over 0.6 s.
		ImBJ.setPosition(-ImBJ.getWidth(), 400 - ImBJ.getHeight() / 2 - 5);
		setUp_NengLi_NaiJiu();
		rectM = new Rectangle[6];
		rectM[0] = new Rectangle(45, 235, 130, 60);
		rectM[1] = new Rectangle(235, 235, 130, 60);
		rectM[2] = new Rectangle(45, 165, 130, 60);
		rectM[3] = new Rectangle(235, 165, 130, 60);
		rectM[4] = new Rectangle(45, 95, 130, 60);
		rectM[5] = new Rectangle(235, 95, 130, 60);

		repair.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean bo = false;
				System.out.println("按下修理");
				if (!JiaoXue.JiaoXuePlay_OtherStop) {
					// The cost is read before setPlane_XiuLi runs, because once the slot is set to
					// 100 getXiuLiMoney returns 0.
					int xiuliMoney = getXiuLiMoney(XiuLi_Index);
					if (GamePlayData.getMoney() >= xiuliMoney) {
						setPlane_XiuLi(RestManege.pdata.ID, XiuLi_Index);
						// Called with the negated cost to take the payment.
						GamePlayData.setMoney(-xiuliMoney);
						Tooltip.tooltip.openMessage(2, "Repair successfully!",
								getStage());
						MyMusic.getMusic().playSound(11);
					} else {
						System.out.println("金钱不足!");
						MyMusic.getMusic().playSound(0);
					}
					bo = super.touchDown(event, x, y, pointer, button);
				}
				return bo;
			}
		});

		repairAll.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean bo = false;
				System.out.println("按下全部修理");
				if (!JiaoXue.JiaoXuePlay_OtherStop) {
					// Sum of the six per-slot repair costs, so slots already at 100 add nothing.
					int xiuliMoney = getAll_XiuLiMoney();
					if (GamePlayData.getMoney() >= xiuliMoney) {
						setPlane_XiuLi_All(RestManege.pdata.ID);
						GamePlayData.setMoney(-xiuliMoney);
						Tooltip.tooltip.openMessage(2,
								"All are repaired successfully!", getStage());
						MyMusic.getMusic().playSound(11);
					} else {
						System.out.println("金钱不足!");
						MyMusic.getMusic().playSound(0);
					}
					bo = super.touchDown(event, x, y, pointer, button);
				}
				return bo;
			}
		});

		for (int i = 0; i < button.length; i++) {
			final int kk = i;
			button[i].addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					boolean bo = false;
					System.out.println("按下升级" + kk);
					if (!JiaoXue.JiaoXuePlay_OtherStop) {
						// The price is looked up before the level check; the cap of 9 is tested
						// here and again inside setPlane_LvUp.
						int Money = getLvUp_Money(kk);
						if (GamePlayData.plane_Lv[RestManege.pdata.ID][kk] < 9) {
							if (GamePlayData.getMoney() >= Money) {
								setPlane_LvUp(RestManege.pdata.ID, kk);
								GamePlayData.setMoney(-Money);
								Tooltip.tooltip.openMessage(2,
										"Upgrade successfully!", getStage());
								MyMusic.getMusic().playSound(10);
							} else {
								System.out.println("金钱不足!");
								Tooltip.tooltip.openMessage(2, "Not enough coins!",
										getStage());
								MyMusic.getMusic().playSound(0);
							}
						} else {
							Tooltip.tooltip.openMessage(2, "Full level!", getStage());
							MyMusic.getMusic().playSound(0);
						}

						bo = super.touchDown(event, x, y, pointer, button);
					}
					return bo;
				}
			});

		}
		// The money panel slides in from -170 over the same 0.6 s as the main panel.
		OnlyApp.MyMoneyDK.setPosition(-170, 0);
		OnlyApp.MyMoneyDK.addAction(Actions.moveBy(170, 0, 0.6f));
		ImBJ.addAction(Actions.moveBy(455, 0, 0.6f));
		isopen = true;
	}

	/**
	 * Places the upgrade buttons in a two-by-three grid shifted by x, the panel's current x passed
	 * from act, and the repair buttons relative to the panel's y, so they ride the slide-in.
	 */
	private void setmoveX(float x) {
		button[0].setPosition(150 + x, 253);
		button[1].setPosition(340 + x, 253);

		button[2].setPosition(150 + x, 183);
		button[3].setPosition(340 + x, 183);

		button[4].setPosition(150 + x, 113);
		button[5].setPosition(340 + x, 113);

		repair.setPosition(300 + x, ImBJ.getY() - 30);
		repairAll.setPosition(395 + x, ImBJ.getY() + 90);
	}

	private final int powMax = 115;

	/**
	 * Integer math left to right, so truncation follows the division by MaxNum: myNum 650, MaxNum
	 * 1300, SunHao 100 gives 650*115=74750, /1300=57, *100/100=57, with powMax 115 as full height.
	 */
	private int getResult(int myNum, int MaxNum, int SunHao) {
		return myNum * powMax / MaxNum * SunHao / 100;
	}

	public void addStageAndInput(Stage stage,InputMultiplexer multiplexer) {
		// Removes the previous screen's actors before adding this panel's.
		stage.clear();
		stage.addActor(ImBJ);
		stage.addActor(repairAll);
		stage.addActor(repair);
		stage.addActor(this);
		stage.addActor(ImButtonFH);
		stage.addActor(im_MoneyBox);
		for (int i = 0; i < button.length; i++) {
			stage.addActor(button[i]);
		}
		// The stage is added first, so scene2d buttons see a touch before this object; this object
		// gets it only when the stage does not report it handled.
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isopen) {
			batch.draw(biaoti, 0, 800 - biaoti.getRegionHeight());

			for (int i = 0; i < textLine.length; i++) {
				int num = 0;
				switch (i) {
				case 0:
					num = RestManege.pdata.getHpMaxForLoss();
					break;
				case 1:
					num = RestManege.pdata.getHitMaxForLoss();
					break;
				case 2:
					num = RestManege.pdata.getHitMissileMaxForLoss();
					break;
				case 3:
					num = RestManege.pdata.getSafeMaxForLoss();
					break;
				case 4:
					// Cooldown shown is scaled to 100 minus half of (100 - MaxSkillCD_loss)
					// percent: a loss value of 60 gives 100 - 20 = 80, so a base of 10 shows as 8.
					num = RestManege.pdata.getSkillCDForLv()
							* (100 - (100 - RestManege.pdata.MaxSkillCD_loss) / 2)
							/ 100;
					break;
				case 5:
					num = RestManege.pdata.getOnlyCdForLv()
							* (100 - (100 - RestManege.pdata.MaxOnlyCD_loss) / 2)
							/ 100;
					break;
				}
				// Six stat values across the panel, 60 px apart from its current x.
				OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
						OnlyApp.BlueNumb, num,
						ImBJ.getX() + 53 + i * 60, 380);
			}
			OnlyApp.MyMoneyDK.draw(batch, parentAlpha);
			batch.draw(NJ_Line[0], ImBJ.getX() + 53 + 8, 238);
			batch.draw(NJ_Line[1], ImBJ.getX() + 245 + 6, 238);
			batch.draw(NJ_Line[2], ImBJ.getX() + 53 + 8, 168);
			batch.draw(NJ_Line[3], ImBJ.getX() + 245 + 7, 168);
			batch.draw(NJ_Line[4], ImBJ.getX() + 53 + 8, 98);
			batch.draw(NJ_Line[5], ImBJ.getX() + 245 + 7, 98);
			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, GamePlayData.getMoney(),
					(OnlyApp.MyMoneyDK.getWidth() / 2) + 20, 15);
			// Repair cost of the currently selected slot, drawn beside the repair button.
			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getXiuLiMoney(XiuLi_Index), repair.getX()
							+ 75, 35);

			// Each slot shows its next upgrade price and its level out of 9.
			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(0),
					ImBJ.getX() + 125, 285);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 0) + "/9",
					ImBJ.getX() + 105, 278, Color.WHITE,
					0.9f);

			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(1),
					ImBJ.getX() + 317, 285);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 1) + "/9",
					ImBJ.getX() + 300, 278, Color.WHITE,
					0.9f);

			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(2),
					ImBJ.getX() + 125, 215);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 2) + "/9",
					ImBJ.getX() + 105, 210, Color.WHITE, 1);

			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(3),
					ImBJ.getX() + 317, 215);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 3) + "/9",
					ImBJ.getX() + 300, 210, Color.WHITE, 1);

			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(4),
					ImBJ.getX() + 125, 145);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 4) + "/9",
					ImBJ.getX() + 105, 140, Color.WHITE, 1);

			OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha,
					OnlyApp.Numb, getLvUp_Money(5),
					ImBJ.getX() + 317, 145);
			MyText.drawTextforLeft(batch, parentAlpha, RestManege
					.getPlane_Lv(RestManege.pdata.ID, 5) + "/9",
					ImBJ.getX() + 300, 140, Color.WHITE, 1);
			
			// Description text picked by seeID, wrapped to width 170.
			MyText.drawTextforLineLeft(batch, parentAlpha, strMS[seeID], ImBJ.getX()+228, 615, 170, Color.WHITE, 0.8f);
			
			// Highlight box over the selected rectangle, shifted by the panel's x minus 30 and
			// stretched to 200 by 85.
			batch.draw(textDK, rectM[XiuLi_Index].getX() + ImBJ.getX() - 30,
					rectM[XiuLi_Index].getY(), 200, 85);

			ImButtonFH.draw(batch, parentAlpha);
			im_MoneyBox.draw(batch, parentAlpha);
		}
	}

	/**
	 * Recomputes region sizes from current data; run it after any change to plane_Lv or
	 * plane_loss, or the bars keep their old size. Heights use 1300, 130, 1210, 117, 90 and 90 as
	 * the MaxNum that maps to the 115 px full height.
	 */
	private void setUp_NengLi_NaiJiu() {
		textLine[0].setRegionHeight(getResult(
				RestManege.pdata.getHpMaxForLoss(), 1300,
				100));
		textLine[1].setRegionHeight(getResult(
				RestManege.pdata.getHitMaxForLoss(), 130,
				100));
		textLine[2].setRegionHeight(getResult(RestManege.pdata
				.getHitMissileMaxForLoss(), 1210, 100));
		textLine[3].setRegionHeight(getResult(RestManege.pdata
				.getSafeMaxForLoss(), 117, 100));

		// Same cooldown scaling as draw uses, so bar and number agree.
		int num = RestManege.pdata.getSkillCDForLv()
				* (100 - (100 - RestManege.pdata.MaxSkillCD_loss) / 2) / 100;
		textLine[4].setRegionHeight(getResult(num,
				90, 100));
		num = RestManege.pdata.getOnlyCdForLv()
				* (100 - (100 - RestManege.pdata.MaxOnlyCD_loss) / 2) / 100;
		textLine[5].setRegionHeight(getResult(num, 90,
				100));

		// Width follows durability: 0 to 100 maps to 0 to 148 px.
		NJ_Line[0].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][0]));
		NJ_Line[1].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][1]));
		NJ_Line[2].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][2]));
		NJ_Line[3].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][3]));
		NJ_Line[4].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][4]));
		NJ_Line[5].setRegionWidth(getWidth(GamePlayData.plane_loss[RestManege.pdata.ID][5]));

	}

	/**
	 * Public shortcut that maxes every slot of plane ID; unlike the per-slot methods it also saves
	 * and shows the save message.
	 */
	public void setPlane_AllLvUp(int ID) {
		for (int i = 0; i < GamePlayData.plane_Lv[ID].length; i++) {
			GamePlayData.plane_Lv[ID][i] = 9;
			GamePlayData.plane_loss[ID][i] = 100;
		}
		RestManege.rManege.setNewUpData_UIPlane();
		setUp_NengLi_NaiJiu();
		MyRms.rms.save();
		Tooltip.tooltip.openMessage(1.5f, "Game saved automatically", MyGdxGame.stage_message);
		MyMusic.getMusic().playSound(11);
	}

	private void setPlane_LvUp(int ID, int Type) {
		// Second guard, so a direct call cannot push a level past 9.
		if (GamePlayData.plane_Lv[ID][Type] < 9) {
			GamePlayData.plane_Lv[ID][Type]++;
			// Upgrading a slot also restores its durability to 100.
			GamePlayData.plane_loss[ID][Type] = 100;
		} else {
			System.out.println("已经最高级");
		}
		RestManege.rManege.setNewUpData_UIPlane();
		setUp_NengLi_NaiJiu();
	}

	private void setPlane_XiuLi(int ID, int Type) {
		GamePlayData.plane_loss[ID][Type] = 100;
		RestManege.rManege.setNewUpData_UIPlane();
		setUp_NengLi_NaiJiu();
	}

	private void setPlane_XiuLi_All(int ID) {
		// Fixed count of six matches the six slots used everywhere in this class.
		for (int i = 0; i < 6; i++) {
			GamePlayData.plane_loss[ID][i] = 100;
		}
		RestManege.rManege.setNewUpData_UIPlane();
		setUp_NengLi_NaiJiu();
	}

	/**
	 * Per-point price from planeXiuLi_Money[slot][current level] times the points missing to 100:
	 * a price of 5 with plane_loss 70 costs 5*30=150, and a slot at 100 costs 0.
	 */
	private int getXiuLiMoney(int Type) {
		return EnemyData.planeXiuLi_Money[Type][GamePlayData.plane_Lv[RestManege.pdata.ID][Type]]
				* (100 - GamePlayData.plane_loss[RestManege.pdata.ID][Type]);

	}

	private int getAll_XiuLiMoney() {
		int num = 0;
		for (int i = 0; i < 6; i++) {
			num += getXiuLiMoney(i);
		}
		return num;
	}

	/**
	 * Price is indexed by the slot's current level as returned by RestManege.getPlane_Lv.
	 */
	private int getLvUp_Money(int type) {
		return EnemyData.planeLvUp_Money[type][RestManege
				.getPlane_Lv(RestManege.pdata.ID, type)];
	}

	@Override
	public void act(float delta) {
		if (isopen) {
			time += delta;
			// Repositioning every frame keeps the buttons on the panel while its moveBy action
			// runs.
			setmoveX(ImBJ.getX());
			OnlyApp.MyMoneyDK.act(delta);
		}
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Selected durability slot for single repair; starts at the first slot.
	 */
	private int XiuLi_Index = 0;

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (!JiaoXue.JiaoXuePlay_OtherStop) {
			// Scales raw screen pixels by Def.OFFX and Def.OFFY into the 480 by 800 stage space
			// that rectM uses.
			float x = screenX / Def.OFFX;
			float y = screenY / Def.OFFY;
			// screen y grows downward, stage y grows upward
			y = 800 - y;
			// The rectangles do not overlap, so at most one matches and sets the selection.
			for (int i = 0; i < rectM.length; i++) {
				if (rectM[i].contains(x, y)) {
					System.out.println("点中了..." + i);
					XiuLi_Index = i;
					MyMusic.getMusic().playSound(0);
				}
			}
			System.out.println("x====" + x + "y=====" + y);
			// Always returns false so the touch is not consumed.
			return false;
		} else {
			return false;
		}
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
