/*
 * Runs the plane selection rest screen as a libGDX actor. loadIcon builds every image, button,
 * animation and stat bar from the "restmenu/menu.pack" atlas, which must already be loaded in the
 * asset manager. init then calls loadData, which positions them, attaches touch listeners and
 * copies the chosen plane into seeID, and addInputAndStage, which puts the stage and a
 * GestureDetector on the input multiplexer. Each frame act advances the timers and the child
 * actors, and draw renders the chosen plane, six stat boxes with bars, and a clipped, scrollable
 * strip of plane thumbnails. tap picks a plane, rebuilds RestManege.pdata and replays the box
 * animation, while pan and fling scroll the strip.
 */
package com.fenvilia.restmenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import RMS.MyRms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.actor.PlaneData;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.Mystaly;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;
import com.fenvilia.tool.Tooltip;

public class MenuInter extends Actor implements Mystaly, GestureDetector.GestureListener {
	private Image[] PowK;// 框体
	private Image PowK_line;// 底线
	/**
	 * Set false by setBoxMove and true after 0.4 s in act, so the underline appears only after the
	 * 0.3 s box slide has ended.
	 */
	boolean isLine;// 判定动画是否已经结束
	float lineTime;

	private Image imBJ;
	private Image[] imPlane;// 飞机图

	TextureRegion BuyPlane;
	Rectangle rect_buyPlane;

	/**
	 * Tap and pan area in touch coordinates, which run y-down after dividing by Def.OFFX/OFFY: x
	 * 30..480, y 600..800, which covers the thumbnail strip.
	 */
	Rectangle rectangle;// 框体move范围
	Rectangle[] rectPlane;

	/**
	 * Indices into the twelve "hx" frames, played as a ping-pong (5 down to 0 and back up to 4) so
	 * the loop has no jump; 10 frames at 0.2 s give a 2 s cycle.
	 */
	private int[] dataBattle = { 5, 4, 3, 2, 1, 0, 1, 2, 3, 4 };
	/**
	 * The same ping-pong over frames 11 down to 6 for the repair button.
	 */
	private int[] dataRepair = { 11, 10, 9, 8, 7, 6, 7, 8, 9, 10 };

	private TextureRegion battleFrame, repairFrame, zuoFrame, youFrame;
	TextureRegion[] JT;
	TextureRegion[] gqName;// 名字

	/**
	 * Becomes true once moveTime reaches 0.5 s; from then on draw plays the looping button
	 * animations.
	 */
	private boolean isLineCX = false;// 判定动画是否已经结束

	private Animation<TextureRegion> animaBattle, animaRepair, animaZuo, animaYou;

	ImageButton Battle, repair, fanHuiButton;
	Image im_MoneyBox;

	private Image Dk_1, Dk_2, Dk_3, Dk_4, Dk_5, Dk_6;// 框体
	TextureRegion[] textLine;

	Image Box;
	/**
	 * Last touch x in scaled coordinates, set by touchDown and advanced by pan, so each pan step
	 * moves the strip only by the change since the previous event.
	 */
	float offx;
	private float moveTime;// 横着拉出来用时计时

	private float stateTime;

	/**
	 * Alpha counter for the selection box, in the range 0..250.
	 */
	int colorCount;

	private Image youImage, zuoImage;

	/**
	 * Input gate: cleared whenever the buttons slide and set again 0.5 s later by act, so taps and
	 * button presses are ignored while they move.
	 */
	boolean isDJ_OK;
	float jishiqi;

	TextureRegion lockRegion, textureNoLock;

	/**
	 * Lock flags per plane index, where 1 means unlocked; shared by all instances because the
	 * field is static.
	 */
	public static int[] lockPlane = { 1, 1, 1, 1, 1, 1, 1, 1 };
	private boolean isvisible;
	/**
	 * Full width in pixels of a stat bar when the stat equals its maximum.
	 */
	private final int powMax = 85;
	private Image[] myPlanes;
	Image mzK;
	TextureRegion biaoRegion;

	/**
	 * Index 0..7 of the plane shown; it indexes imPlane, PowK, gqName, myPlanes and lockPlane
	 * alike.
	 */
	private int seeID;

	@Override
	public void init(Stage stage, InputMultiplexer multiplexer) {

		loadIcon();
		// loadIcon sets isvisible only as its last step, so positioning and input run only after
		// every image exists.
		if (isvisible) {
			loadData(stage);
			addInputAndStage(multiplexer, stage);

		}
	}

	/**
	 * @TODO 退出
	 * */
	private void setButtonOut() {
		// The guard keeps repeated calls from moving the buttons twice; repair goes from x 0 back
		// to -148 and Battle from 332 back to 480, both off-screen.
		if (isoutIn) {
			return;
		}
		isDJ_OK = false;
		jishiqi = 0;
		repair.addAction(Actions.moveBy(-148, 0, 0.5f));
		Battle.addAction(Actions.moveBy(148, 0, 0.5f));

		youImage.addAction(Actions.moveBy(70, 0, 0.2f));
		zuoImage.addAction(Actions.moveBy(-70, 0, 0.2f));
		// Always leaves isoutIn true here, because the guard returned when it was already true.
		isoutIn = isoutIn ? false : true;

	}

	/**
	 * @TODO 进入
	 * */
	private void setButtonIn() {
		// Reverse slide: from the loadData positions, repair moves -148 to 0, Battle 480 to 332,
		// the left arrow -70 to 0 and the right arrow 486 to 416.
		if (!isoutIn) {
			return;
		}
		isDJ_OK = false;
		jishiqi = 0;
		repair.addAction(Actions.moveBy(148, 0, 0.5f));
		Battle.addAction(Actions.moveBy(-148, 0, 0.5f));

		youImage.addAction(Actions.moveBy(-70, 0, 0.2f));
		zuoImage.addAction(Actions.moveBy(70, 0, 0.2f));
		isoutIn = isoutIn ? false : true;

	}

	/**
	 * @TODO 框体移动
	 * */
	private void setBoxMove() {
		// Hiding the underline restarts the 0.4 s wait in act, so it shows again only after the
		// boxes land.
		isLine = false;
		lineTime = 0.0f;

		// All six boxes start on the centre of Dk_1 at about (240, 600) and fly out into a left
		// column at x 45/20/45 and a right column at x 300/330/300.
		Dk_1.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);
		Dk_2.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);
		Dk_3.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);

		Dk_4.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);
		Dk_5.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);
		Dk_6.setPosition(240 - Dk_1.getWidth() / 2, 600 - Dk_1.getHeight() / 2);

		Dk_1.addAction(Actions.moveTo(45, 635, 0.3f));
		Dk_2.addAction(Actions.moveTo(20, 585, 0.3f));
		Dk_3.addAction(Actions.moveTo(45, 535, 0.3f));

		Dk_4.addAction(Actions.moveTo(300, 635, 0.3f));
		Dk_5.addAction(Actions.moveTo(330, 585, 0.3f));
		Dk_6.addAction(Actions.moveTo(300, 535, 0.3f));
		System.out
				.println("GamePlayData.ChoosePlane_ID===="
						+ GamePlayData.ChoosePlane_ID);
		// Each bar's width is its stat scaled to 85 against a fixed maximum; HP 650 of 1300 gives
		// 42 px.
		textLine[0]
				.setRegionWidth(getResult(RestManege.pdata.getHpMaxForLoss(),
						1300));
		textLine[1]
				.setRegionWidth(getResult(RestManege.pdata.getHitMaxForLoss(),
						130));
		textLine[2]
				.setRegionWidth(getResult(
						RestManege.pdata.getHitMissileMaxForLoss(),
						1210));
		textLine[3]
				.setRegionWidth(getResult(RestManege.pdata.getSafeMaxForLoss(),
						117));
		// Cooldown shown after half the loss percentage: with MaxSkillCD_loss 40, (100-40)/2 = 30,
		// so 70 % remains; a cooldown of 60 gives 42 and a bar of 42*85/90 = 39 px. All steps are
		// integer math.
		int num = (RestManege.pdata.getSkillCDForLv() * (100 - ((100 - RestManege.pdata.MaxSkillCD_loss) / 2))) / 100;
		System.out.println("num=1==" + num);
		textLine[4].setRegionWidth(getResult(num, 90));
		num = (RestManege.pdata.getOnlyCdForLv() * (100 - ((100 - RestManege.pdata.MaxOnlyCD_loss) / 2))) / 100;
		System.out.println("num=2==" + num);
		textLine[5].setRegionWidth(getResult(num, 90));

	}

	/**
	 * MaxNum must not be zero, or the int division throws ArithmeticException; every caller passes
	 * a positive constant.
	 */
	private int getResult(int myNum, int MaxNum) {
		// The division is done on ints, so the fraction is lost. Example: 650 * 85 / 1300 = 42. A
		// value above MaxNum gives a bar wider than 85.
		return myNum * powMax / MaxNum;
	}

	@Override
	public void loadData(Stage stage) {
		seeID = GamePlayData.ChoosePlane_ID;

		// Battle and Repair are placed off-screen below, so they start out whatever the plane.
		isoutIn = true;
		isLineCX = false;
		// Built anew on every load; tap and pan compare against it after scaling the touch point.
		rectangle = new Rectangle(30, 600, 450, 200);
		imBJ.setPosition(0, 0);
		int i;
		// Every big plane is centred using the chosen plane's size, but draw shows only
		// imPlane[seeID].
		for (i = 0; i < imPlane.length; i++) {
			imPlane[i]
					.setPosition(
							240 - imPlane[seeID].getWidth() / 2,
							360 - imPlane[seeID].getHeight() / 2);
		}

		for (i = 0; i < PowK.length; i++) {
			PowK[i].setPosition(240 - PowK[i].getWidth() / 2, 600
					- PowK[i].getHeight() / 2);
		}
		PowK_line.setX(240 - PowK_line.getWidth() / 2);
		PowK_line.setY(600 - PowK_line.getHeight() / 2);
		setBoxMove();
		zuoImage.setPosition(-70, 220);
		youImage.setPosition(480 + 6, 220);
		Battle.setPosition(480, 180);
		repair.setPosition(-148, 180);
		fanHuiButton.setPosition(371, 650);
		im_MoneyBox.setPosition(480 - im_MoneyBox.getWidth(), 400);
		Battle.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下战斗");
				// Both paths return false, because InputListener's default touchDown returns
				// false; the action runs only after the 0.5 s settle and outside the tutorial
				// lock.
				if (isDJ_OK && !JiaoXue.JiaoXuePlay_OtherStop) {
					System.out.println("按下战斗2");
					RestManege.rManege.openGK();
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}

		});
		repair.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下修理");
				if (isDJ_OK && !JiaoXue.JiaoXuePlay_OtherStop) {
					RestManege.rManege.openRepair(seeID);
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}

		});
		fanHuiButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下返回");
				if (!JiaoXue.JiaoXuePlay_OtherStop) {
					MyGdxGame.MGG.setScreen(MyGdxGame.GAME_MENU);
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
				return false;
			}

		});

		// Unlike the other three listeners, this one has no gate, so the money box opens even
		// during the tutorial or a slide.
		im_MoneyBox.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				MyGdxGame.MGG.sms.openMoney();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		// Thumbnails sit 105 px apart from x 35, so the eighth lands at 770, beyond the 420-wide
		// clip; the strip has to scroll to reach it.
		for (i = 0; i < myPlanes.length; i++) {
			myPlanes[i].setPosition(i * 105 + 35, 15);
		}
		// The selection box follows the chosen thumbnail, raised by 10 px.
		Box.setPosition(myPlanes[seeID].getX(), myPlanes[seeID].getY() + 10);
		mzK.setPosition(240 - mzK.getWidth() / 2, 145);
	}

	private void setRect() {
		// Built lazily on the first act call. It converts y-up actor coordinates to y-down touch
		// ones: a thumbnail at y 15 gives 800-15-115 = 670, covering 670..785, inside rectangle.
		if (rectPlane == null) {
			rectPlane = new Rectangle[8];
			for (int i = 0; i < rectPlane.length; i++) {
				rectPlane[i] = new Rectangle(i * 105 + 35, 800
						- myPlanes[i].getY() - 115, 85, 115);
			}
			return;
		}

		// Later calls only copy x, because pan and fling move the thumbnails horizontally only.
		for (int i = 0; i < rectPlane.length; i++) {
			rectPlane[i].setX(myPlanes[i].getX());
		}

	}

	/**
	 * Left column bars start 25 px inside the box; right column bars end 20 px before the box's
	 * right edge, so they grow leftward as the stat rises.
	 */
	private void DrawPow(Batch batch, float parentAlpha) {

		for (int i = 0; i < textLine.length; i++) {
			{
				switch (i) {
				case 0:

					batch.draw(textLine[i], Dk_1.getX() + 25, Dk_1.getY() + 15);
					break;
				case 1:
					batch.draw(textLine[i], Dk_2.getX() + 25, Dk_2.getY() + 15);
					break;
				case 2:
					batch.draw(textLine[i], Dk_3.getX() + 25, Dk_3.getY() + 15);
					break;
				case 3:
					batch.draw(textLine[i], Dk_4.getRight() - 20
							- textLine[i].getRegionWidth(), Dk_4.getY() + 15);
					break;
				case 4:
					batch.draw(textLine[i], Dk_5.getRight() - 20
							- textLine[i].getRegionWidth(), Dk_5.getY() + 15);
					break;
				case 5:
					batch.draw(textLine[i], Dk_6.getRight() - 20
							- textLine[i].getRegionWidth(), Dk_6.getY() + 15);
					break;
				default:
					break;
				}
			}
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(biaoRegion, 0, 800 - biaoRegion.getRegionHeight());
		imBJ.draw(batch, parentAlpha);
		imPlane[seeID].draw(batch, parentAlpha);
		// A locked plane gets an overlay and the unlock graphic; rect_buyPlane is refreshed to the
		// graphic's exact bounds each frame.
		if (lockPlane[seeID] != 1) {
			batch.draw(textureNoLock, 240 - textureNoLock.getRegionWidth() / 2,
					250);
			rect_buyPlane.set(
					240 - BuyPlane.getRegionWidth() / 2,
					400 - BuyPlane.getRegionHeight() / 2 + 30,
					BuyPlane.getRegionWidth(), BuyPlane.getRegionHeight());
			batch.draw(BuyPlane, 240 - BuyPlane.getRegionWidth() / 2,
					400 - BuyPlane.getRegionHeight() / 2 + 30);

		}
		Dk_1.draw(batch, parentAlpha);// 框体
		Dk_2.draw(batch, parentAlpha);
		Dk_3.draw(batch, parentAlpha);
		Dk_4.draw(batch, parentAlpha);
		Dk_5.draw(batch, parentAlpha);
		Dk_6.draw(batch, parentAlpha);
		DrawPow(batch, parentAlpha);

		PowK[seeID].draw(batch, parentAlpha);

		mzK.draw(batch, parentAlpha);
		batch.draw(gqName[seeID], 240 - gqName[seeID].getRegionWidth() / 2,
				mzK.getY() + 15);

		if (isLine)
			PowK_line.draw(batch, parentAlpha);

		if (isLineCX) {

			stateTime += Gdx.graphics.getDeltaTime();

			battleFrame = animaBattle.getKeyFrame(stateTime, true);
			repairFrame = animaRepair.getKeyFrame(stateTime, true);
			zuoFrame = animaZuo.getKeyFrame(stateTime, true);
			youFrame = animaYou.getKeyFrame(stateTime, true);

			batch.draw(battleFrame, Battle.getX(), Battle.getY());
			batch.draw(repairFrame, repair.getX(), repair.getY());
			batch.draw(zuoFrame, zuoImage.getX(), 435);
			batch.draw(youFrame, youImage.getX() + 18, 435);

		}
		// Ending the batch flushes everything drawn so far, so the scissor clip that follows cuts
		// only the thumbnail strip to x 30..450, y 10..160.
		batch.end();

		clipBegin(30, 10, 420, 150);

		batch.begin();
		for (int i = 0; i < myPlanes.length; i++) {
			myPlanes[i].draw(batch, parentAlpha);
			// Locked thumbnails get a padlock drawn on top.
			if (lockPlane[i] != 1)
				batch.draw(lockRegion, myPlanes[i].getX() + 5,
						myPlanes[i].getY() + 15);
		}

		// The counter steps by 5 and wraps to 0 at 255, so the alpha fades in over 51 frames.
		Box.setColor(1, 1, 0, colorCount / 255f);
		Box.draw(batch, parentAlpha);
		colorCount += 5;
		if (colorCount >= 255) {
			colorCount = 0;
		}

		// The batch is flushed again before clipEnd, then restarted, so the arrows and buttons
		// draw unclipped and the batch is left begun for the caller.
		batch.end();
		clipEnd();
		batch.begin();
		batch.draw(JT[0], 0, 70);
		batch.draw(JT[1], 449, 70);
		fanHuiButton.draw(batch, parentAlpha);
		im_MoneyBox.draw(batch, parentAlpha);

	}

	@Override
	public void act(float delta) {

		super.act(delta);
		if (!isDJ_OK) {
			jishiqi += delta;
			if (jishiqi >= 0.5f) {
				isDJ_OK = true;
			}
		}
		// Refreshing the tap rectangles each frame keeps them in line with thumbnails moved by pan
		// or fling actions.
		setRect();
		// Box, the six stat boxes and the thumbnails are never added to the stage, so their move
		// actions advance only through these calls.
		Box.act(delta);
		Dk_1.act(delta);// 框体
		Dk_2.act(delta);
		Dk_3.act(delta);
		Dk_4.act(delta);
		Dk_5.act(delta);
		Dk_6.act(delta);

		if (!isLine) {
			lineTime += delta;
			if (lineTime >= 0.4f)
				isLine = true;
		}

		if (!isLineCX) {
			moveTime += delta;
			// On the first 0.5 s the buttons slide in, unless the plane shown is locked, and the
			// looping button animations start drawing.
			if (moveTime >= 0.5f) {
				// A locked plane keeps Battle and Repair hidden until it is unlocked.
				if (lockPlane[seeID] == 1)
					setButtonIn();
				isLineCX = true;
			}
		}

		youImage.act(delta);
		zuoImage.act(delta);
		fanHuiButton.act(delta);
		Battle.act(delta);
		repair.act(delta);
		for (int i = 0; i < myPlanes.length; i++) {
			myPlanes[i].act(delta);
		}

	}

	@Override
	public void loadIcon() {
		isvisible = false;
		TextureAtlas atlas = MyGdxGame.MAManager.aManager.get(
				"restmenu/menu.pack", TextureAtlas.class);
		imBJ = OnlyTools.setForImage(new TextureRegion(
				atlas.findRegion("bj")));
		imPlane = new Image[8];
		int i;
		for (i = 0; i < imPlane.length; i++) {
			imPlane[i] = OnlyTools.setForImage(new TextureRegion(
					atlas.findRegion("feiji" + (i + 1))));
		}
		PowK = new Image[8];
		for (i = 0; i < PowK.length; i++) {
			PowK[i] = OnlyTools.setForImage(new TextureRegion(
					atlas.findRegion("pow" + (i + 1))));
		}
		TextureAtlas smsAtlas = MyGdxGame.MAManager.aManager.get(
				"sms/buysms.pack", TextureAtlas.class);
		BuyPlane = new TextureRegion(smsAtlas.findRegion("unlock"));
		rect_buyPlane = new Rectangle();
		lockRegion = new TextureRegion(atlas.findRegion("suozi"));
		textureNoLock = new TextureRegion(atlas.findRegion("bt1"));
		PowK_line = OnlyTools.setForImage(new TextureRegion(
				atlas.findRegion("dixian")));

		TextureRegion textureRegion = new TextureRegion(
				atlas.findRegion("xiaokuang"));

		// All six boxes share one TextureRegion; only their positions differ.
		Dk_1 = OnlyTools.setForImage(textureRegion);
		Dk_2 = OnlyTools.setForImage(textureRegion);
		Dk_3 = OnlyTools.setForImage(textureRegion);
		Dk_4 = OnlyTools.setForImage(textureRegion);
		Dk_5 = OnlyTools.setForImage(textureRegion);
		Dk_6 = OnlyTools.setForImage(textureRegion);

		zuoImage = OnlyTools.setForImage(new TextureRegion(
				atlas.findRegion("zuopm")));
		youImage = OnlyTools.setForImage(new TextureRegion(
				atlas.findRegion("youpm")));
		Battle = new ImageButton(OnlyTools.ForDrawable(new TextureRegion(
				atlas.findRegion("hx0"))));
		repair = new ImageButton(OnlyTools.ForDrawable(new TextureRegion(
				atlas.findRegion("hx6"))));
		fanHuiButton = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		im_MoneyBox = new Image(OnlyApp.tx_SMS_BOX);

		// Holds frames hx0..hx11; the two index tables take battle frames from 0..5 and repair
		// frames from 6..11.
		TextureRegion[] tf = new TextureRegion[12];
		for (i = 0; i < tf.length; i++) {
			tf[i] = new TextureRegion(atlas.findRegion("hx" + i));
		}

		TextureRegion[] text = new TextureRegion[dataBattle.length];
		for (i = 0; i < text.length; i++) {
			text[i] = new TextureRegion(tf[dataBattle[i]]);
		}

		animaBattle = new Animation(0.2f, text);

		text = new TextureRegion[dataRepair.length];
		for (i = 0; i < text.length; i++) {
			text[i] = new TextureRegion(tf[dataRepair[i]]);
		}

		animaRepair = new Animation(0.2f, text);

		// The right arrow plays xiao1..xiao5 and the left arrow xiao6..xiao10, at 0.1 s each.
		text = new TextureRegion[5];
		for (i = 0; i < text.length; i++) {
			text[i] = new TextureRegion(atlas.findRegion("xiao" + (i + 1)));
		}

		animaYou = new Animation(0.1f, text);

		text = new TextureRegion[5];
		for (i = 0; i < text.length; i++) {
			text[i] = new TextureRegion(atlas.findRegion("xiao" + (i + 6)));
		}

		animaZuo = new Animation(0.1f, text);
		myPlanes = new Image[8];
		for (i = 0; i < myPlanes.length; i++) {
			myPlanes[i] = OnlyTools.setForImage(new TextureRegion(atlas
					.findRegion("xz" + (i + 1))));

		}

		Box = OnlyTools
				.setForImage(new TextureRegion(atlas.findRegion("xuanzekuang")));
		mzK = OnlyTools.setForImage(new TextureRegion(atlas
				.findRegion("xiaokuang")));
		gqName = new TextureRegion[8];
		for (i = 0; i < gqName.length; i++) {
			gqName[i] = new TextureRegion(atlas.findRegion("mz" + (i + 1)));
		}
		JT = new TextureRegion[2];
		JT[0] = new TextureRegion(atlas.findRegion("zuo"));
		JT[1] = new TextureRegion(atlas.findRegion("you"));

		// Six separate TextureRegion objects over one atlas region, so setBoxMove can give each
		// bar its own width.
		textLine = new TextureRegion[6];
		for (i = 0; i < textLine.length; i++) {
			textLine[i] = new TextureRegion(atlas.findRegion("xt"));
		}
		biaoRegion = new TextureRegion(atlas.findRegion("b3"));

		isvisible = true;
		System.out.println("一次资源载入");

	}

	@Override
	public void addInputAndStage(InputMultiplexer multiplexer, Stage stage) {

		// Clearing first drops any earlier screen's actors and processors; the stage goes before
		// the detector, and touches the stage does not handle also reach the gestures.
		stage.clear();
		addButton(stage);
		stage.addActor(this);
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(multiplexer);

	}

	@Override
	public void addButton(Stage stage) {

		// These six actors are the only ones on the stage, so only they get stage touch events;
		// everything else is drawn by this actor.
		stage.addActor(youImage);
		stage.addActor(zuoImage);
		stage.addActor(Battle);
		stage.addActor(repair);
		stage.addActor(fanHuiButton);
		stage.addActor(im_MoneyBox);

	}

	@Override
	public void loadPack() {

		// Only queues the atlas; it is available once the asset manager has been updated.
		MyGdxGame.MAManager.aManager.load("restmenu/rest.pack",
				TextureAtlas.class);
	}

	@Override
	public boolean touchDown(float dx, float dy, int pointer, int button) {
		if (!JiaoXue.JiaoXuePlay_OtherStop) {
			// Stores the scaled start x for pan and returns false so tap, pan and fling still
			// fire.
			offx = dx / Def.OFFX;
		}

		return false;
	}

	boolean isoutIn;

	public void UnLockPlane(int PlaneID) {
		// PlaneID must be 0..7. Showing the buttons does nothing if they are already in; the flags
		// are then saved and a notice appears for 1.5 s.
		lockPlane[PlaneID] = 1;
		setButtonIn();
		MyRms.rms.save();
		Tooltip.tooltip.openMessage(1.5f, "游戏已自动保存",
				MyGdxGame.stage_message);

	}

	@Override
	public boolean tap(float dx, float dy, int count, int button) {
		// Taps are ignored during the 0.5 s after a button slide and while the tutorial lock is
		// on.
		if (!isDJ_OK || JiaoXue.JiaoXuePlay_OtherStop)
			return false;

		float x = dx / Def.OFFX;
		float y = dy / Def.OFFY;

		// Only taps inside the strip area can choose a plane; any tap returns false.
		if (rectangle.contains(x, y)) {
			for (int i = 0; i < rectPlane.length; i++) {
				if (rectPlane[i].contains(x, y)) {// 选飞机
					if (seeID == i)
						continue;
					else {

						// Choosing a locked plane hides Battle and Repair, and choosing an
						// unlocked one shows them.
						if (lockPlane[i] != 1) {
							setButtonOut();

						} else {

							setButtonIn();

						}
						seeID = i;
						GamePlayData.ChoosePlane_ID = seeID;
						// The plane data is rebuilt from the level and loss rows of the new index
						// before setBoxMove, which reads the bar widths from it.
						RestManege.pdata = new PlaneData(
								GamePlayData.ChoosePlane_ID,
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][0],
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][1],
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][2],
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][3],
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][4],
								GamePlayData.plane_Lv[GamePlayData.ChoosePlane_ID][5]);
						RestManege.pdata
								.setPlaneData(
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][0],
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][1],
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][2],
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][3],
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][4],
										GamePlayData.plane_loss[GamePlayData.ChoosePlane_ID][5]
						);
						System.out.println("RestManege.pdata   "
								+ RestManege.pdata.getHpMax());
						Box.setPosition(myPlanes[seeID].getX(),
								myPlanes[seeID].getY() + 10);
						setBoxMove();
						MyMusic.getMusic().playSound(0);
					}
				}
			}
			return false;

		}

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (JiaoXue.JiaoXuePlay_OtherStop)
			return false;
		float off_x;
		// Snap-back after a fling: if the first thumbnail is past 35, say at 80, the strip shifts
		// by -45; if the last one is left of 350, the strip shifts right until it sits at 350.
		if (myPlanes[0].getX() > 35) {
			off_x = -(myPlanes[0].getX() - 35);
		} else if (myPlanes[7].getX() < 350) {
			off_x = 350 - myPlanes[7].getX();
		} else
			off_x = 0;

		for (int i = 0; i < myPlanes.length; i++) {
			myPlanes[i].addAction(Actions.moveBy(off_x, 0, 0.2f));

		}
		// The selection box moves by the same amount so it stays over its thumbnail.
		Box.addAction(Actions.moveBy(off_x, 0, 0.2f));
		return true;
	}

	@Override
	public boolean pan(float dx, float dy, float deltaX, float deltaY) {
		if (JiaoXue.JiaoXuePlay_OtherStop)
			return false;

		float x = dx / Def.OFFX;
		float y = dy / Def.OFFY;

		if (rectangle.contains(x, y)) {
			// Movement since the last event: with offx 200 and x 180, off_x is 20, and subtracting
			// it moves the strip 20 px left with the finger.
			float off_x = offx - x;

			for (int i = 0; i < myPlanes.length; i++) {
				myPlanes[i].setX(myPlanes[i].getX() - off_x);
			}
			Box.setX(Box.getX() - off_x);
			// offx advances only for points inside the area, so a drag that leaves it and comes
			// back jumps by the whole gap.
			offx = x;
		}

		return true;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}


	@Override

	public boolean panStop(float x, float y, int pointer, int button) {

		return false;

	}

}
