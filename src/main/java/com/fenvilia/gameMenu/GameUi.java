/*
 * A HUD actor that draws the money counter, health and energy bars, a bottom gauge and a side
 * skill button, and also acts as an InputProcessor for taps on the gauge and the button. Gameplay
 * feeds values through setHp, setFG, setMax and setNBB, which shift bar images or fill counters; a
 * counter reaching full plays sound 10 and raises isOpenMax or isNBB. A tap then fires the
 * matching skill on GamePlay.mActor: the gauge resets through initMax after a flash animation in
 * draw, the side button at once through initNBB. While the static isGameui flag is set by the
 * pause menu, act stops animating and touchDown ignores taps. Call init before initStage.
 */
package com.fenvilia.gameMenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Animation;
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
import com.google.AdunionIns;
import com.lee.planegame.actor.RewardManager;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class GameUi extends Actor implements InputProcessor {

	/**
	 * Static and shared with GameMenu, which clears it when its overlay closes.
	 */
	public static boolean isGameui = false;
	/** 暂停按钮 **/
	ImageButton ImPause;
	/** 血条 **/
	Image line_Hp;
	TextureRegion TextKK, maxText;
	Image line_FG;
	TextureRegion[] maxFlash;
	Image maxImage, minImage, imMax;
	Animation<TextureRegion> Max;

	public GameMenu gMenu;
	int maxIntFlash = 0;
	int hpMax = 300;
	int hp = hpMax;
	float intFGmax = 100;
	float intFG = intFGmax;
	/**
	 * Dial rotation in degrees; each gauge point subtracts 1.8, so a full 100 points turns it from
	 * 360 to 180.
	 */
	private float imMax_int = 360;
	private float Maxcount;
	private boolean isOpenMax;
	private boolean isPlayMax = false;
	private boolean isNBB = false;
	private Rectangle rectMax, rectNBB;
	private float nbbInt;

	/**
	 * The GameMenu object is reused, but its init rebuilds and re-adds its buttons on every
	 * opening; an ad is requested under the "gamepause" key.
	 */
	public void openGamemenu() {
		if (gMenu == null) {
			gMenu = new GameMenu();
		}
		gMenu.init(getStage());
		isGameui = true;
		GamePlay.mActor.initPlaneXY();
		//打开暂停页，显示广告
		AdunionIns.GetInstance(MyGdxGame.activity).ShowAds("gamepause");
	}

	public void init() {
		isGameui = false;
		loadIcon();
		loadData();
	}

	public void initStage(Stage stage, InputMultiplexer multiplexer) {
		addStageAndInput(stage, multiplexer);
		// touchDown only acts when the name matches this value.
		setName("游戏界面");
	}

	public void loadIcon() {
		TextureAtlas atlas = MyGdxGame.MAManager.aManager
				.get("gameui/gameui.pack", TextureAtlas.class);
		ImPause = new ImageButton(OnlyTools.ForDrawable(atlas
				.findRegion("g5")));
		TextKK = new TextureRegion(atlas.findRegion("xt"));
		line_Hp = OnlyTools.setForImage(new TextureRegion(atlas

		.findRegion("xt1")));
		line_FG = OnlyTools.setForImage(new TextureRegion(atlas

		.findRegion("xt2")));
		TextureRegion tf[] = new TextureRegion[4];
		for (int i = 0; i < tf.length; i++) {
			tf[i] = new TextureRegion(atlas.findRegion("g" + (6 + i)));
		}
		// Frames g6 to g9 at 0.2 seconds each, looped in draw while the gauge is full.
		Max = new Animation(1 / 5f, tf);

		maxFlash = new TextureRegion[3];
		for (int i = 0; i < maxFlash.length; i++) {
			maxFlash[i] = new TextureRegion(atlas.findRegion("m" + i));
		}

		maxText = new TextureRegion(atlas.findRegion("g4"));
		imMax = OnlyTools.setForImage(new TextureRegion(atlas
				.findRegion("g3")));

		maxImage = OnlyTools.setForImage(new TextureRegion(atlas
				.findRegion("g2")));
		minImage = OnlyTools.setForImage(new TextureRegion(atlas
				.findRegion("g1")));
	}

	public void loadData() {
		ImPause.setPosition(371, 725);
		ImPause.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((GamePlay.Game_state == GamePlay.GAME_RUN) && (!isGameui)) {
					openGamemenu();
					MyMusic.getMusic().playSound(0);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		OnlyApp.MyMoneyDK.setPosition(0, 800 - OnlyApp.MyMoneyDK.getHeight()
				- 75);

		// Slides the pause button from y 725 down to 644 over half a second.
		ImPause.addAction(Actions.moveBy(0, -81, 0.5f));

		line_FG.setPosition(55, 36);
		line_Hp.setPosition(56, 1);
		// Centred and half below the bottom edge, rotated about its centre, so only the upper half
		// shows as a turning dial.
		imMax.setPosition(480 / 2 - imMax.getWidth() / 2, -imMax.getHeight()
				/ 2);
		imMax.setOrigin(imMax.getWidth() / 2, imMax.getHeight() / 2);
		maxImage.setPosition(480 - maxImage.getWidth(), 0);
		maxImage.setOrigin(maxImage.getWidth() / 2, maxImage.getHeight() / 2);

		minImage.setPosition(480 - maxImage.getWidth() / 2
				- minImage.getWidth() / 2, maxImage.getHeight() / 2
				- minImage.getHeight() / 2);
		// Hit areas live in a y-down 480 by 800 space, so a rectangle at y = 800 - height matches
		// art drawn at y = 0 in the y-up stage; rectNBB covers maxImage at the bottom-right the
		// same way.
		rectMax = new Rectangle(480 / 2 - maxText.getRegionWidth() / 2, 800
				- maxText.getRegionHeight(), maxText.getRegionWidth(),
				maxText.getRegionHeight());
		rectNBB = new Rectangle(480 - maxImage.getWidth(), 800
				- maxImage.getHeight(), maxImage.getWidth(),
				maxImage.getHeight());

	}

	public void addStageAndInput(Stage stage, InputMultiplexer multiplexer) {
		stage.addActor(ImPause);
		stage.addActor(this);
		// The stage comes first, so a touch it reports as handled never reaches touchDown here.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawMoney(batch, parentAlpha);
		batch.draw(TextKK, -5, -5);
		// The batch is flushed before clipBegin so earlier sprites are not clipped; the 100 by 80
		// window from x = 55 hides the bar parts shifted outside it.
		batch.end();
		// 血条 气槽
		clipBegin(55, 0, 100, 80);
		batch.begin();
		line_Hp.draw(batch, parentAlpha);
		line_FG.draw(batch, parentAlpha);
		batch.end();
		clipEnd();
		batch.begin();
		if (isOpenMax) {
			// Animation time advances in draw with the frame delta, not in act.
			stateTime += Gdx.graphics.getDeltaTime();
			Frame = Max.getKeyFrame(stateTime, true);
			batch.draw(Frame, 480 / 2 - Frame.getRegionWidth() / 2, 0);
		} else {
			imMax.draw(batch, parentAlpha);
			batch.draw(maxText, 480 / 2 - maxText.getRegionWidth() / 2, 0);
			OnlyTools.drawNumForMiddle(batch, parentAlpha, OnlyApp.BlueNumb,
					OnlyApp.BlueNumb[10], (int) Maxcount, 240f, 5f);
		}
		// 动画//
		if (isPlayMax) {
			// Each flash frame is held for 10 draw calls; after the third frame, 30 calls in
			// total, initMax empties the gauge.
			batch.draw(maxFlash[maxIntFlash], 480 / 2
					- maxFlash[0].getRegionWidth() / 2, 0);
			maxFlashcount++;
			if (maxFlashcount % 10 == 0) {
				maxIntFlash++;
				if (maxIntFlash >= maxFlash.length) {
					initMax();
				}
			}
		}

		if (isNBB) {
			minImage.draw(batch, parentAlpha);
		} else {
			// Shows the side charge number while charging; once full the ready image replaces it.
			OnlyTools.drawNumForMiddle(batch, parentAlpha, OnlyApp.BlueNumb,
					OnlyApp.BlueNumb[10], (int) nbbInt, 480 - maxImage.getWidth()
							/ 2 - 3, maxImage.getHeight() / 2 - 10);
		}
		maxImage.draw(batch, parentAlpha);
	}

	private void drawMoney(Batch batch, float parentAlpha) {
		OnlyApp.MyMoneyDK.draw(batch, parentAlpha);
		OnlyTools.DrawNumbForMiddleNoBit(batch, parentAlpha, OnlyApp.Numb,
				RewardManager.GameIn_money, 90, 800-OnlyApp.MyMoneyDK.getHeight()+15-75);
	}

	public void setHp(int numb) {
		hp = numb;
		if (hp <= 0) {
			hp = 0;
		} else if (hp >= hpMax) {
			hp = hpMax;
		}
		// Bar offset is proportional to health, e.g. hp 150 of 300 puts x at half the bar width
		// minus 47, sliding half the bar out of the clip window.
		float hpX = hp * line_Hp.getWidth() / hpMax;
		line_Hp.setX(hpX - 47);

	}

	/**
	 * Negative values drain down to 0; positive ones apply only below the maximum and clamp at it,
	 * playing sound 10 each time it is reached.
	 */
	public void setFG(float numb) {
		if (numb < 0) {
			intFG += numb;
			if (intFG <= 0) {
				intFG = 0;
			}
		} else if (intFG < intFGmax) {
			intFG += numb;
			if (intFG >= intFGmax) {
				intFG = intFGmax;
				MyMusic.getMusic().playSound(10);
			}
		}
		float fgX = intFG * line_FG.getWidth() / intFGmax;
		line_FG.setX(fgX - 24);
	}

	public boolean getIsFG_MAX() {
		// Exact float comparison holds because setFG clamps intFG to exactly intFGmax.
		return intFG == intFGmax;
	}

	public void setNBB(float numb) {
		if (!isNBB) {
			nbbInt += numb;
			// Clamped to 100 and latched; further calls are ignored until initNBB clears isNBB.
			if (nbbInt >= 100) {
				nbbInt = 100f;
				isNBB = true;
				MyMusic.getMusic().playSound(10);
			}
		}
	}

	public void initHP(int MaxHP) {
		hpMax = MaxHP;
		hp = hpMax;
	}

	public void initMaxNBB(int MaxNBB) {

	}

	/**
	 * Ignored while the gauge is full; e.g. setMax(10) from empty gives Maxcount 10 and a dial
	 * angle of 342.
	 */
	public void setMax(float numb) {
		if (!isOpenMax) {
			if (Maxcount >= 100) {
				Maxcount = 100;
			}
			Maxcount += numb;
			imMax_int -= 1.8f * numb;
			imMax.setRotation(imMax_int);
			if (Maxcount >= 100) {
				Maxcount = 100;
				isOpenMax = true;
				MyMusic.getMusic().playSound(10);
			}
		}
	}

	/**
	 * Also clears isTouchOne, so the next full gauge can be tapped again.
	 */
	private void initMax() {
		isTouchOne = false;
		Maxcount = 0;
		imMax_int = 360;
		isOpenMax = false;
		isPlayMax = false;
		maxFlashcount = 0;
		maxIntFlash = 0;
	}

	private void initHp() {
		hp = hpMax;
		intFG = intFGmax;
	}

	/**
	 * Runs after the side skill fires, restarting its charge and spin.
	 */
	private void initNBB() {
		isNBB = false;
		nbbInt = 0;
	}

	/** max **/
	TextureRegion Frame;
	float stateTime;
	int maxFlashcount;
	private float ButtonRotationMax = 0;

	@Override
	public void act(float delta) {
		super.act(delta);
		// While the pause menu is open, bar actions and the side button spin freeze.
		if (!isGameui) {
			line_Hp.act(delta);
			line_FG.act(delta);
			minImage.act(delta);
			maxImage.act(delta);
			if (!isNBB) {
				// Spins 5 degrees per act call while charging, wrapping at 360, and holds its
				// angle once full.
				ButtonRotationMax += 5;
				if (ButtonRotationMax >= 360) {
					ButtonRotationMax = 0;
				}
				maxImage.setRotation(ButtonRotationMax);
			}
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	boolean isTouchOne = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Always returns false, so later processors in the multiplexer still receive the touch.
		if (isGameui) {
		} else {
			if (getName().equals("游戏界面")) {
				// Scales screen pixels into the 480 by 800 layout; y stays downward, matching
				// rectMax and rectNBB.
				float x = screenX / Def.OFFX;
				float y = screenY / Def.OFFY;
				if (rectMax.contains(x, y)) {
					if (isOpenMax) {
						// isTouchOne allows one activation per full gauge; initMax clears it
						// after the flash.
						if (!isTouchOne) {
							isPlayMax = true;
							GamePlay.mActor.setOpenMaxSkill();
							MyMusic.getMusic().playSound(9);
							isTouchOne = true;
						}
					}
				} else if (rectNBB.contains(x, y)) {
					if (isNBB) {
						GamePlay.mActor.OpenOnlySK();
						initNBB();
						MyMusic.getMusic().playSound(9);
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
