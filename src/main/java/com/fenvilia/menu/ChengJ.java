/*
 * Tracks achievement progress in static counters and draws it as a list of ten panels that can be
 * scrolled. During play the static setters raise a counter. Once a threshold is met, the setter
 * sets the matching slot of myCJ_data to 1, and the list then draws an earned icon in place of the
 * locked one. init must run before the actor is shown: it loads atlas regions, lays out the
 * panels, slides the background in, installs the stage plus a GestureDetector on this actor, and
 * recounts the unlocked planes. Panel i, myCJ_data[i] and the three text arrays share the same
 * index.
 */
package com.fenvilia.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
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
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.Def;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.restmenu.MenuInter;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

public class ChengJ extends Actor implements GestureDetector.GestureListener
{
	/**
	 * Highest kill rate seen, in percent; setKilled only raises it and never lowers it.
	 */
	public static float Killed = 0;
	public static int KilledNumb = 0;
	public static int relock = 1;
	public static int KillForSix = 0, KillForSeventeen = 0, KillForThirtyFive = 0;
	/**
	 * One slot per achievement: -1 means still locked and 1 means earned. Draw shows no icon for
	 * any other value.
	 */
	public static int[] myCJ_data =
		{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

	/**
	 * Slots 0 to 2 unlock at 50, 75 and 95 percent. A call with 80 sets slots 0 and 1 and leaves
	 * slot 2 at -1. A value lower than or equal to Killed changes nothing.
	 */
	public static void setKilled(float num)
	{
		if (Killed < num)
		{
			Killed = num;
			if (Killed >= 50f)
			{
				if (myCJ_data[0] != 1)
				{
					myCJ_data[0] = 1;
				}
			}
			if (Killed >= 75f)
			{
				if (myCJ_data[1] != 1)
				{
					myCJ_data[1] = 1;
				}
			}
			if (Killed >= 95f)
			{
				if (myCJ_data[2] != 1)
				{
					myCJ_data[2] = 1;
				}
			}
		}
	}

	/**
	 * Adds to a running kill total, so the 100, 500 and 1000 thresholds for slots 6 to 8 are
	 * reached across many calls. A total of 520 sets slots 6 and 7.
	 */
	public static void setKillNum(int num)
	{
		KilledNumb += num;
		if (KilledNumb >= 100)
		{
			if (myCJ_data[6] != 1)
			{
				myCJ_data[6] = 1;
			}
		}
		if (KilledNumb >= 500)
		{
			if (myCJ_data[7] != 1)
			{
				myCJ_data[7] = 1;
			}
		}
		if (KilledNumb >= 1000)
		{
			if (myCJ_data[8] != 1)
			{
				myCJ_data[8] = 1;
			}
		}
	}

	/**
	 * Each call counts again from zero the MenuInter.lockPlane entries that are not -1. A count of
	 * eight or more sets slot 9.
	 */
	public static void setRelock()
	{
		relock = 0;
		for (int i = 0; i < MenuInter.lockPlane.length; i++)
		{
			if (MenuInter.lockPlane[i] != -1)
			{
				relock++;
			}
		}
		if (relock >= 8)
		{
			if (myCJ_data[9] != 1)
			{
				myCJ_data[9] = 1;
			}
		}
	}

	/**
	 * Only the ids 5, 16 and 34 count, one below the level numbers in the matching cjWin texts;
	 * any other id changes nothing.
	 */
	public static void setKillBoss(int gkid)
	{
		if (gkid == 5)
		{
			KillForSix = 1;
			if (myCJ_data[3] != 1)
			{
				myCJ_data[3] = 1;
			}
		}
		if (gkid == 16)
		{
			KillForSeventeen = 1;
			if (myCJ_data[4] != 1)
			{
				myCJ_data[4] = 1;
			}
		}
		if (gkid == 34)
		{
			KillForThirtyFive = 1;
			if (myCJ_data[5] != 1)
			{
				myCJ_data[5] = 1;
			}
		}
	}
	private TextureRegion[] Icon;
	Image[] myGK;
	ImageButton ImButtonFH;
	Image ImBJ;

	private Rectangle[] rect;
	/**
	 * Area where pan accepts drags, in 480 by 800 units with y measured down from the top.
	 */
	private Rectangle rectangle;
	boolean isDone;
	float OFFY;
	private static String[] CJName =
		{"Combat Elite", "Shooter Master", "Ace Pilot", "Cruiser Destroyer",
		 "The 3rd Violence", "Saviour", "Killer", "Defense Hero",
		 "War God", "8-country Union"};
	private static String[] cjWin =
		{"Kill 50% enemies", "Kill 75% enemies", "Kill 95% enemies",
		 "Beat the Boss of Level 6",
		 "Beat the Boss of Level 17", "Beat the Boss of Level 35",
		 "Shoot down 100 warplanes", "Shoot down 500 warplanes",
		 "Shoot down 1000 warplanes", "Unlock all warplanes"};
	private static String[] cjFail =
		{"Current highest kill rate", "Current highest kill rate",
		 "Current highest kill rate", "Destroy the giant Cruiser", "Destroy the giant UFO",
		 "Destroy the carrier", "Kill:", "Kill:", "Kill:", "Currently unlocked"};

	private TextureRegion textWenH;

	public void init(Stage stage, InputMultiplexer multiplexer)
	{
		isDone = false;
		// isopen stays false while the pieces are built, so draw and act skip a half-loaded
		// screen.
		isopen = false;
		loadIcon();
		loadData();
		addStageAndInput(stage, multiplexer);
		isopen = true;
		ChengJ.setRelock();
	}

	public void loadIcon()
	{
		TextureAtlas atlas = MyGdxGame.MAManager.aManager.get("restmenu/menu.pack", TextureAtlas.class);
		ImButtonFH = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		ImBJ = OnlyTools.setForImage(new TextureRegion(atlas
								   .findRegion("dk")));
		TextureRegion textureRegion = new TextureRegion(atlas
				.findRegion("tj2"));
		textWenH = new TextureRegion(atlas.findRegion("c11"));
		Icon = new TextureRegion[10];
		for (int i = 0; i < Icon.length; i++)
		{
			Icon[i] = new TextureRegion(atlas.findRegion("c" + (i + 1)));
		}
		myGK = new Image[10];
		for (int i = 0; i < myGK.length; i++)
		{
			myGK[i] = OnlyTools.setForImage(textureRegion);
		}

	}

	public void loadData()
	{
		OFFY = 0;
		// The visible band y 95..645 in the y-down units of touches: 800 - 645 = 155.
		rectangle = new Rectangle(ImBJ.getX() + 35, 800 - 645, ImBJ.getX() + 35 + 370, 550);
		ImButtonFH.setPosition(371, 725);
		ImButtonFH.addListener(new InputListener()
		{
			@ Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer,
									 int button)
			{
				System.out.println("按下返回");
				MenuManage.manage.openInter();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(e, x, y, pointer, button);
			}
		});
		ImButtonFH.addAction(Actions.moveBy(0, -81, 0.5f));
		for (int i = 0; i < myGK.length; i++)
		{
			// Panels stack 135 apart from y 510 downward. Panel 9 starts at 510 - 135 * 9 = -705,
			// below the screen until the list is scrolled.
			myGK[i].setPosition(240.0f - myGK[i].getWidth() / 2.0f,
								510 - 135 * i);

		}
		rect = new Rectangle[10];
		for (int j = 0; j < rect.length; j++)
		{
			// Each rect mirrors its panel in y-down units: y = 800 - panel y - panel height.
			rect[j] = new Rectangle(myGK[j].getX(), 800 - myGK[j].getY()
									- myGK[j].getHeight(), myGK[j].getWidth(),
									myGK[j].getHeight());
		}
		// The background starts past the left edge and moves right 955 in 0.6 seconds, ending at x
		// 455 minus its width.
		ImBJ.setPosition(-ImBJ.getWidth() - 500, 400 - ImBJ.getHeight() / 2 - 30);
		ImBJ.addAction(Actions.moveBy(955, 0, 0.6f));
	}


	private void setRect()
	{
		for (int j = 0; j < rect.length; j++)
		{
			rect[j].set(myGK[j].getX(), 800 - myGK[j].getY()
						- myGK[j].getHeight(), myGK[j].getWidth(),
						myGK[j].getHeight());
		}
	}
	boolean isopen;

	public void addStageAndInput(Stage stage, InputMultiplexer multiplexer)
	{
		stage.clear();
		stage.addActor(ImButtonFH);
		stage.addActor(this);
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(multiplexer);

	}

	@ Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (isopen)
		{

			ImBJ.draw(batch, parentAlpha);
			Draw(batch, parentAlpha);
		}
	}

	@ Override
	public void act(float delta)
	{
		if (isopen)
		{
			ImBJ.act(delta);
			for (int i = 0; i < myGK.length; i++)
			{
				// Panels copy the background's x each frame, so they slide in with it.
				myGK[i].setX(ImBJ.getX() + 35);
				myGK[i].act(delta);
			}
			setRect();
		}
	}
	private void Draw(Batch batch, float parentAlpha)
	{

		// Ending and restarting the batch flushes what was already drawn, so the clip set next
		// applies only to the panels.
		batch.end();
		batch.begin();
		// Clips to the band y 95..645, inside which the panels scroll.
		clipBegin(0, 95, 480, 550);

		for (int i = 0; i < myGK.length; i++)
		{
			// Panels with a y at or below 0, or at or above 800, are skipped.
			if (myGK[i].getY() > 0 && myGK[i].getY() < 800)
			{
				myGK[i].draw(batch, parentAlpha);
				MyText.drawTextforLeft(batch, parentAlpha, CJName[i],
									   myGK[i].getX() + 15, myGK[i].getY() + 130,
									   Color.WHITE, 0.9f);
				MyText.drawTextforLeft(batch, parentAlpha, cjWin[i],
									   myGK[i].getX() + 170, myGK[i].getY() + 80,
									   Color.WHITE, 0.7f);
				switch (i)
				{
					case 0:
					case 1:
					case 2:
						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i] + Killed
											   + "%", myGK[i].getX() + 170,
											   myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					case 3:

						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i]
											   + KillForSix + "/1", myGK[i].getX()
											   + 170, myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					case 4:

						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i]
											   + KillForSeventeen + "/1", myGK[i].getX()
											   + 170, myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					case 5:

						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i]
											   + KillForThirtyFive + "/1", myGK[i].getX()
											   + 170, myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					case 6:
					case 7:
					case 8:
						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i]
											   + KilledNumb, myGK[i].getX()
											   + 170, myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					case 9:
						MyText.drawTextforLeft(batch, parentAlpha, cjFail[i] + relock
											   + "/8", myGK[i].getX() + 170,
											   myGK[i].getY() + 40, Color.WHITE, 0.7f);
						break;
					default:
						break;
				}
				if (myCJ_data[i] == -1)
				{
					batch.draw(textWenH, myGK[i].getX() + 56
							   - textWenH.getRegionWidth() / 2, myGK[i].getY() + 56
							   - textWenH.getRegionHeight() / 2);
				}
				else if (myCJ_data[i] == 1)
				{
					batch.draw(Icon[i], myGK[i].getX() + 56
							   - Icon[i].getRegionWidth() / 2, myGK[i].getY() + 56
							   - Icon[i].getRegionHeight() / 2);
				}
			}
		}
		batch.end();
		clipEnd();
		batch.begin();
		// Drawn after clipEnd, so the back button is not clipped and sits above the panels.
		ImButtonFH.draw(batch, parentAlpha);
	}

	@ Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		isDone = true;
		// OFFY holds the touch y in screen pixels, measured downward, as the starting point for
		// pan.
		OFFY = y;
		return false;
	}

	@ Override
	public boolean tap(float x, float y, int count, int button)
	{
		if (!isDone)
		{


		}
		return false;
	}

	@ Override
	public boolean longPress(float x, float y)
	{
		return false;
	}

	@ Override
	public boolean fling(float velocityX, float velocityY, int button)
	{
		float off_y;
		if ( isDone)
		{
			// Snaps the list back at its ends. If panel 0 is below 510, all panels move up until
			// it is at 510 again; from 480 that is a move of 30. If panel 9 is above 95, all
			// panels move down until it is at 95. Otherwise the list steps 40 against the fling's
			// y velocity, which is positive for a downward finger in screen coordinates.
			if (myGK[0].getY() < 510)
			{
				off_y = -(myGK[0].getY() - 510);
			}
			else if (myGK[9].getY() > 95)
			{
				off_y = 95 - myGK[9].getY();
			}
			else
			{
				if (velocityY > 0)
				{
					off_y = -40;
				}
				else if (velocityY < 0)
				{
					off_y = 40;
				}
				else
				{
					off_y = 0;
				}
			}
			for (int i = 0; i < myGK.length; i++)
			{
				myGK[i].addAction(Actions.moveBy(0, off_y, 0.2f));
			}

		}
		return false;
	}

	@ Override
	public boolean pan(float dx, float dy, float deltaX, float deltaY)
	{
		if (isDone)
		{
			// The touch position is divided by Def.OFFX and Def.OFFY before it is tested against
			// rectangle.
			float x = dx / Def.OFFX;
			float y = dy / Def.OFFY;
			if (rectangle.contains(x, y))
			{

				// OFFY minus the current y, both in screen pixels. A finger moving up from 300 to
				// 280 gives 20, so the panels rise 20 in the y-up stage.
				float off_y = OFFY - dy;
				for (int i = 0; i < myGK.length; i++)
				{
					myGK[i].setY(myGK[i].getY() + off_y);
				}
				OFFY = dy;
			}
		}
		return false;
	}

	@ Override
	public boolean zoom(float initialDistance, float distance)
	{
		return false;
	}

	@ Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
						 Vector2 pointer1, Vector2 pointer2)
	{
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
