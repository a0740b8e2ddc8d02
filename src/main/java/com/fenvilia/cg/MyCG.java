/*
 * Plays the story slideshow as a libGDX Screen. Each show() builds a fresh 480x800 stage and input
 * multiplexer, resets the single My_CG actor through init, starts music and shows a banner ad. The
 * actor draws picture panels with captions typed out one character every five frames, switching to
 * the next panel when a caption finishes. Panels 0 to 2 pile up on screen, panel 3 then replaces
 * them, and panel 4 is shown without text for 100 frames before nextAction leaves the screen. The
 * skip button also calls nextAction.
 */
package com.fenvilia.cg;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.freeworld.unions.JoyBannerAdPosition;
import com.google.AdunionIns;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyTools;

public class MyCG implements Screen {
	Stage stage;
	SpriteBatch batch;
	My_CG mCg;
	/**
	 * Public and static, and replaced on every show(), so it always refers to the multiplexer of
	 * the latest showing.
	 */
	public static InputMultiplexer multiplexer;// 输入控制器

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Stage, batch and multiplexer are new on every show, while the actor is kept and reset by
		// init. The previous showing's stage and batch are released first.
		if (stage != null) {
			stage.dispose();
			batch.dispose();
		}
		stage = new Stage(new StretchViewport(480, 800));
		batch = new SpriteBatch();
		multiplexer = new InputMultiplexer();
		if (mCg == null) {
			mCg = new My_CG();
		}
		// init adds the actor and skip button to the new stage and registers that stage with the
		// new multiplexer, so it must run after both are created.
		mCg.init(stage, multiplexer);
		
		MyMusic.getMusic().PlayMusicForID(1);

		// 显示横幅广告
		AdunionIns.GetInstance(MyGdxGame.activity).ShowBannerAd(
				JoyBannerAdPosition.POS_MID_TOP);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Keeps the slideshow progress in its fields: cgID is the panel whose caption is being typed,
	 * index is how many characters are visible, and time counts frames since the last character.
	 */
	class My_CG extends Actor {
		private TextureRegion[] textCG;
		ImageButton gButton;
		int time = 0;
		int index = 1;
		int cgID = 0;
		int endTime;
		
		/**
		 * isopenPlay marks panels currently drawn; isopenPlayDone marks panels whose caption is
		 * shown in full, or that have no typing in progress.
		 */
		private boolean[] isopenPlay = { true, false, false, false, false };
		private boolean[] isopenPlayDone = { false, true, true, true, true };

		
		private String[] str = {
				"Both America and China get news that there is an asteroid group going to hit the earth in 4 hours. Suddenly, these asteroids change their direction and enter the moon's orbit …",
				"After receiving the recent news, experts from a range of countries have an emergency session in Geneva. UFOs are attacking the earth continuously.",
				"The United Nations informs all mankind that another planet is invading the earth and calls all countries to fight against the aliens.",
				"Numerous human warplanes are flying to the alien planet. Will we win the war?",
				"The carrier of enemy is shot down by us. Mankind beats the alien creatures with their wisdom and courage and ends the war. At the same time, human understands the real meaning of peace, and mankind has entered a new era.",};

		/**
		 * Reloads the five panel regions j1 to j5 and builds a new skip button on every call, so
		 * each showing gets its own button and listener.
		 */
		private void loadIcon() {
			TextureAtlas atlas = MyGdxGame.MAManager.aManager.get(
					"cg/mycg.pack", TextureAtlas.class);
			textCG = new TextureRegion[5];
			for (int i = 0; i < textCG.length; i++) {
				textCG[i] = new TextureRegion(atlas.findRegion("j" + (i + 1)));
			}
			gButton = new ImageButton(OnlyTools.ForDrawable(atlas
					.findRegion("tiaoguo")));
		}

		/**
		 * Restores all counters and flags to their starting values, so a second showing plays from
		 * panel 0 again.
		 */
		private void init(Stage stage, InputMultiplexer multiplexer) {
			endTime = 0;
			time = 0;
			index = 1;
			cgID = 0;
			isopenPlay[0] = true;
			isopenPlay[1] = false;
			isopenPlay[2] = false;
			isopenPlay[3] = false;
			isopenPlay[4] = false;

			isopenPlayDone[0] = false;
			isopenPlayDone[1] = true;
			isopenPlayDone[2] = true;
			isopenPlayDone[3] = true;
			isopenPlayDone[4] = true;
			
			loadIcon();
			// The button's right edge sits at x = 480, the right edge of the 480-wide virtual
			// viewport, at the bottom of the screen.
			gButton.setPosition(480 - gButton.getWidth(), 0);
			gButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println("按下跳过");
					nextAction();
					MyMusic.getMusic().playSound(0);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			stage.addActor(this);
			stage.addActor(gButton);
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);
		}

		/**
		 * Picks the next screen: the tutorial level (map 100) while the tutorial flag is set,
		 * otherwise map 0 on the first viewing, otherwise the rest menu. The first-viewing flag is
		 * cleared in every case.
		 */
		private void nextAction() {
			if (JiaoXue.isFirst_JiaoXue) {// 教学关
				GamePlayData.ChooseMap_ID = 100;
				MyGdxGame.MGG.setScreen(MyGdxGame.GAME_GAME);
			} else if (GamePlayData.isFirst_CG) {// 第一次播放
				GamePlayData.ChooseMap_ID = 0;
				MyGdxGame.MGG.setScreen(MyGdxGame.GAME_GAME);
			} else {
				MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);// 退回到菜单
			}
			GamePlayData.isFirst_CG = false;// 改变第一次播放
		}

		/**
		 * Advances and draws the typed caption on each call, so it must be called once per frame
		 * for the active panel only.
		 */
		public void drawTextDaZiJi(Batch batch, float parentAlpha,
				String string, float x, float y, float width, Color color,
				float size) {

			if (MyText.font == null) {
				MyText.initFont();
			}
			MyText.font.setColor(color);
			MyText.font.getData().setScale(size);

			time++;
			// One more character every fifth frame: with index starting at 1, a 77-character
			// caption is complete after (77 - 1) * 5 = 380 frames.
			if (time % 5 == 0) {
				index++;
				if (index >= string.length()) {
					index = string.length();
					isopenPlayDone[cgID] = true;
					cgID++;
					// When the caption of panel 2 finishes, cgID becomes 3 and panels 0 to 2 are
					// switched off, so panel 3 is drawn alone.
					if (cgID>=3) {
						isopenPlay[0]=false;
						isopenPlay[1]=false;
						isopenPlay[2]=false;
					}
					// Turns on the next panel in the same frame. Because the draw loop checks
					// panels in ascending order, the new panel is drawn and starts typing before
					// the frame ends.
					isopenPlay[cgID ]=true;
					isopenPlayDone[cgID ]=false;
					time = 0;
					index = 1;
				}
			}
			MyText.font.draw(batch, string.subSequence(0, index).toString(), x, y, width, Align.left, true);

		}

		@Override
		public void draw(Batch batch, float parentAlpha) {

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			Gdx.gl.glClearColor(0, 0, 0, 0);

			// Several panels can be on at once and are drawn from index 0 upward, so later panels
			// are painted over earlier ones.
			for (int i = 0; i < isopenPlay.length; i++) {
				if (isopenPlay[i]) {
					switch (i) {

					case 0:
						batch.draw(textCG[0], 0, 800
								- textCG[0].getRegionHeight());
						if ( !isopenPlayDone[i]) {
							drawTextDaZiJi(batch, parentAlpha, str[i], 255, 750,210, Color.WHITE, 1.0f);
						}else {
							MyText.drawTextforLineLeft(batch, parentAlpha, str[i], 255, 750,210, Color.WHITE,1.0f);
						}
						
						break;
					case 1:
						batch.draw(textCG[1], 185, 300);
						if ( !isopenPlayDone[i]) {
							drawTextDaZiJi(batch, parentAlpha, str[i], 0, 500,200, Color.WHITE, 1.0f);
						}else {
							MyText.drawTextforLineLeft(batch, parentAlpha, str[i], 0, 500,200, Color.WHITE,1.0f);
						}
						
						break;
					case 2:
						batch.draw(textCG[2], 0, 0);
						if ( !isopenPlayDone[i]) {
							drawTextDaZiJi(batch, parentAlpha, str[i], 280, 270,190, Color.WHITE, 1.0f);
						}else {
							MyText.drawTextforLineLeft(batch, parentAlpha, str[i], 280, 270,190, Color.WHITE,1.0f);
						}
						break;
					case 3:
						batch.draw(textCG[3],
								240
										- textCG[3].getRegionWidth() / 2, 300);
						if ( !isopenPlayDone[i]) {
							drawTextDaZiJi(batch, parentAlpha, str[i], 0, 280,480, Color.WHITE, 1.0f);
						}else {
							MyText.drawTextforLineLeft(batch, parentAlpha, str[i], 0, 280,480, Color.WHITE,1.0f);
						}
						break;
					// Panel 4 draws no caption. endTime counts its frames, and at 100 the screen
					// is left through nextAction.
					case 4:
						batch.draw(textCG[4],
								240
										- textCG[4].getRegionWidth() / 2, 500);
						endTime++;
						if (endTime >= 100) {
							nextAction();
						}
						break;
					}
				}

			}
		}

	}
}
