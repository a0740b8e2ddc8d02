/*
 * Shows a briefing panel for one level, with its picture, name, mission story, win goal and fail
 * condition, plus a back button and a start button. Call init first: it stores the level index and
 * then builds the textures and buttons, attaches their touch listeners, and puts everything on the
 * given stage. The panel slides in from the left edge, and act moves the start button along with
 * it each frame. The text arrays below all have 35 entries, read by the same level index, so that
 * index must be in 0..34.
 */
package com.fenvilia.restmenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;

/**
 * The panel image and text are drawn by hand inside draw, so the panel is never a stage actor and
 * needs this actor's draw and act to show and animate.
 */
public class MyTask extends Actor {
	ImageButton ImButtonFH;
	ImageButton buttonOK;
	Image panelImage;
	TextureRegion levelPicture;
	TextureRegion statsBadge;
	/**
	 * This is false until loadData has attached the listeners, and draw and act do nothing while
	 * it is false.
	 */
	boolean isopen;
	private TextureRegion biaoti;
	/**
	 * The level index, starting from zero. It picks the row from every per-level array and from
	 * the MyGK arrays.
	 */
	int gkInt;
	// Per level: {condition type, target}; 1 = number of kills, 2 = kill rate in percent, 0 = none
	public static int[][] GG_TJ = {
			{0,0},{2,50},{0,0},{1,200},{0,0},
			{0,0},{2,60},{0,0},{2,60},{0,0},
			{0,0},{1,225},{0,0},{0,0},{2,65},
			{1,228},{0,0},{2,70},{0,0},{1,480},
			{2,65},{0,0},{0,0},{1,210},{0,0},
			{2,80},{0,0},{2,90},{0,0},{0,0}
			,{0,0},{2,90},{0,0},{0,0},{0,0}
			
	};
	/**
	 * Mission story text, one entry per level, drawn wrapped beneath the stats badge.
	 */
	private String[] Task = {"Aliens invade China Shanghai. Huge air carrier releases a lot of fighters. Chinese People's Liberation Army sends Air Force to destroy the huge air carrier", 
			"The air carrier is destroyed by union air force. They destroy the enemies escaping from the huge air carrier in the air. Meanwhile, 8 countries unite and fight against aliens", 
			"Alien spacecraft enters Chinese mountains and try to attack the hidden underground military bases in Chinese mountains. The Air Force is ordered to destroy all enemies.", 
			"The second wave of alien warships has invaded into the territory of Japan, and their goal is to bomb Tokyo. We have to intercept them and guarantee the counterattack force of Japan", 
			"Combined fleet is ordered to attack America’s Midway military base which is occupied by aliens now. On their way, the combined fleet is attacked. Union air force has to go to support the combined fleet and defeat the aliens.", 
			"Combined fleet has arrived at Midway Islands, but Navy cannot attack without air force’s cover. Union air force has to get the air supremacy of this area.", 
			"India early warning radar finds a lot of alien ships appear in the Bay of Bengal. Let’s go to intercept and wipe out all the alien battleships in this region!", 
			"Alien aircraft carrier appears in the airspace near New Delhi; the Air Force has to stop them, otherwise New Delhi will be destroyed.", 
			"Aircraft carrier is shot down, but the warplanes are still struggling. Union air force has to destroy all those alien ships", 
			"Middle East countries discover a huge number of alien warships on the radar. Union air force fights against immediately, otherwise human war machines will not be able to start.", 
			"The first wave of aliens’ attack fails in the Middle East, and then they send a large carrier to attack again. Most of the energy supplies of mankind are at stake", 
			"Intelligence sources say aliens establish a stronghold in Indonesia. Air Force is ordered to destroy that stronghold.", 
			"Union air force destroys the stronghold in Indonesia and then approaches eastwards but is stopped by the alien ships.", 
			"Australia early warning radar discovers many alien warships move from Coral Sea of South Pacific to Australia; Air Force goes to intercept", 
			"Alien warships intercept the Air Force, marching along the coast to Melbourne; Air Force has to stop them approaching Melbourne", 
			"Some heavy airships of the aliens break through the encirclement of Union Air Force and arrive over Melbourne. Melbourne will suffer a devastating blow", 
			"After breaking through the block of western aliens, Union Air Force launches a full-scale attack to the alien base in Papua New Guinea from 2 directions of Indonesia", 
			"Enemies appear in North America, over Times Square in New York. Human’s cultural and economic center is threatened. Union Air Force starts to meet the enemy", 
			"After the plan of attacking New York failing, the aliens change their target to attack the missile base in Central America. Union Air Force fights a fierce battle with aliens in Grand Canyon Colorado.", 
			"Aliens attack the missile base in Central America, and they attempt to occupy the military base at the same time. Union Air Force has to ensure the safety here.", 
			"Aliens’ fleet appears in southern Brazil again. Mankind's most valuable ecological resources are destroyed. Union Air Force goes to stop them.", 
			"Canada’s early warning radar finds a lot of alien warships approach southwards from the Arctic, attempting to break through the defense line of Union Air Force. Union Air Force goes to stop them", 
			"Aliens’ invasion plan of the Americas is fully blocked. The Air Force just has few remaining power, but they have to fight against the aliens, or the whole Americas would fall down.", 
			"Alien fleet’s attack in the Americas is revolted by the Air Force. The Air Force crosses the Atlantic Ocean and pursues them to the east.", 
			"Union Air Force is attacked over the tropical rain forest of Congo Basin", 
			"Union Air Force beats alien fleet in Congo and approaches eastwards to chase the aliens, but they are blocked in the Great Rift Valley", 
			"Union Air Force is becoming more and more powerful; they beat the aliens in the Great Rift Valley. Alien aircraft carrier flees northward along the Red Sea. Union Air Force is ordered to chase the carrier!", 
			"After controlling Africa and the Middle East, human forces approach northward to Europe and are blocked when attacking Rome strongholds.", 
			"Human army is irresistible. The alien warships which blocked humans in Rome are vulnerable. Wipe out all the remaining enemies in Europe!", 
			"Early warning radar finds a huge number of alien fleet coming here from the arctic direction. Union Air Force has to stop the invading enemy, or the enemy will attack the command center of human armed forces in Moscow", 
			"Aliens send greater force to Moscow. Union Air Force has to hold on to the end there, or the worldwide victories achieved previously will be all in ruins.", 
			"After a bloody fight, the Union Air Force holds on the Moscow and launches a counterattack. They cross the Norwegian Sea to attack the alien stronghold in Iceland.", 
			"Iceland is got by us so smoothly. The aliens attempt to attack Moscow, but Union Air Force stops them.", 
			"Human forces are becoming stronger and stronger. They are ready to attack the folding-jumping device of aliens in the Arctic under the covering of Union Air Force.", 
			"Humans find that there is not too much power near the folding-jumping device. Aliens want to have a final fight with humans here obviously."
	
	};
	
	/**
	 * Win-condition text, one entry per level, drawn in blue above the fail text.
	 */
	private String[] strWin = {"Destroy enemy gunboats", 
			"Destroy at least 50% enemy warplanes", 
			"Destroy enemy gunboats.", 
			"Shoot down 200 enemy warplanes", 
			"To resist the enemy attack", 
			"Destroy the giant Cruiser", 
			"Destroy at least 60% enemy warplanes", 
			"Destroy enemy’s light aircraft carrier", 
			"Destroy at least 60% enemy warplanes", 
			"To resist the enemy attack", 
			"Destroy the giant bomber", 
			"Shoot down 225 enemy warplanes", 
			"To resist the enemy attack", 
			"Destroy enemy’s light landing ship", 
			"Destroy at least 65% enemy warplanes", 
			"Shoot down 228 enemy warplanes", 
			"Destroy the giant UFO", 
			"Destroy at least 70% enemy warplanes", 
			"Destroy enemy gunboats", 
			"Shoot down 480 enemy warplanes", 
			"Destroy at least 65% enemy warplanes", 
			"To resist the enemy attack", 
			"Destroy the large carrier", 
			"Shoot down 210 enemy warplanes", 
			"Destroy enemy’s light aircraft carrier", 
			"Destroy at least 80% enemy warplanes", 
			"Destroy the broken carrier", 
			"Destroy at least 90% enemy warplanes", 
			"Destroy enemy gunboats", 
			"To resist the enemy attack", 
			"Destroy special warplane group", 
			"Destroy at least 90% enemy warplanes", 
			"Destroy enemy’s light landing ship", 
			"To resist the enemy attack", 
			"Destroy the carrier"};
	
	/**
	 * Fail-condition text, one entry per level, drawn 70 units below the win text.
	 */
	private String[] strFail = {"Your warplane is destroyed", 
			"Kill rate is lower than 50%", 
			"Your warplane is destroyed", 
			"You beat less than 200 warplanes", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 60%", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 60%", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"You beat less than 225 warplanes", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 65%", 
			"You beat less than 228 warplanes", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 70%", 
			"Your warplane is destroyed", 
			"You beat less than 480 warplanes", 
			"Kill rate is lower than 65%", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"You beat less than 210 warplanes", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 80%", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 90%", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"Kill rate is lower than 90%", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed", 
			"Your warplane is destroyed"};

	/**
	 * The order of these calls matters. gkInt must be set before loadIcon picks the level picture.
	 * loadIcon must create the buttons before loadData adds listeners to them. loadData must place
	 * the back button before addStageAndInput reads its X.
	 */
	public void init(Stage stage,InputMultiplexer multiplexer,int id){
		gkInt=id;
		isopen=false;
		loadIcon();
		loadData();
		addStageAndInput(stage,multiplexer);
	}
	
	public void loadIcon() {
		// The atlas must already be loaded by the asset manager, or get fails.
		TextureAtlas atlas = MyGdxGame.MAManager.aManager.get("restmenu/menu.pack", TextureAtlas.class);
		ImButtonFH=new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));
		panelImage=OnlyTools.setForImage(new TextureRegion(atlas.findRegion("dk")));
		// The panel starts just off the left edge, with its right side at x 0, and is centred 30
		// units below y 400.
		panelImage.setPosition(-panelImage.getWidth(), 400-panelImage.getHeight()/2-30);
		// After the 0.3-second move, the panel's left edge sits at 455 minus its width. The move
		// only advances because act calls panelImage.act.
		panelImage.addAction(Actions.moveBy(455, 0, 0.3f));
		// The level picture region is named "jq" followed by MyGK.gk at this level, so that array
		// must also cover gkInt.
		levelPicture = new TextureRegion(atlas.findRegion("jq"+MyGK.gk[gkInt]));
		statsBadge=new TextureRegion(atlas.findRegion("tj1"));
		buttonOK = new ImageButton(OnlyTools.ForDrawable(atlas.findRegion("zd")));
		biaoti = new TextureRegion(atlas.findRegion("b2"));
	}
	
	public void loadData(){
		// This position is fixed, unlike the start button, so the back button does not slide with
		// the panel.
		ImButtonFH.setPosition(371, 650);
		ImButtonFH.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				System.out.println("按下返回");
				// Returning super.touchDown gives false, so this listener does not keep the touch
				// and gets no later drag or touch-up events for it.
				RestManege.rManege.openGK();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		buttonOK.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("按下返回");
				// The start button switches straight to the game screen. Its position is set every
				// frame in act, not here.
				MyGdxGame.MGG.setScreen(MyGdxGame.GAME_GAME);
				MyMusic.getMusic().playSound(6);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Drawing and updating are enabled only now that both buttons have listeners.
		isopen=true;
	} 
	
	public void addStageAndInput(Stage stage,InputMultiplexer multiplexer){
		// Clearing first drops any actors left from an earlier screen, so the stage holds only
		// what this method adds.
		stage.clear();
		// The music control is put just left of the back button: 371 minus the control's width, at
		// y 725.
		OnlyApp.addMusiclis(stage, ImButtonFH.getX()- OnlyApp.myMusicOFF.getWidth(), 725);
		// Actors are drawn in the order they are added, so the start button is drawn over this
		// panel.
		stage.addActor(this);
		stage.addActor(ImButtonFH);
		stage.addActor(buttonOK);
		// Any processors added earlier are removed, so after this call only the stage gets input.
		multiplexer.clear();
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(isopen){
		panelImage.draw(batch, parentAlpha);
		// The title strip is drawn at the left edge with its top at y 800.
		batch.draw(biaoti, 0, 800-biaoti.getRegionHeight());
		// Positions from here on are offsets from the panel, so the picture, title and badge slide
		// in with it.
		batch.draw(levelPicture,panelImage.getX()+35, panelImage.getY()+460);
		// gkInt is zero-based, so index 0 is shown as "Level 1".
		MyText.drawTextforLeft(batch, parentAlpha, "Level "+ (gkInt+1)+":"+ MyGK.gkName[gkInt],
				panelImage.getX()+80, panelImage.getY()+570,Color.BLACK, 0.8f);
		batch.draw(statsBadge,panelImage.getX()+35, panelImage.getY()+100);
		// The story wraps to a width of 300. Its y of 280 is fixed, so only its x follows the
		// panel.
		MyText.drawTextforLineLeft(batch, parentAlpha, Task[gkInt],
				panelImage.getX()+75, 280, 300, Color.WHITE, 0.7f);
		// The win and fail lines also use fixed y values of 460 and 390, and only their x follows
		// the panel.
		MyText.drawTextforLeft(batch, parentAlpha, strWin[gkInt],
				panelImage.getX()+75, 460,Color.BLUE, 0.9f);
		MyText.drawTextforLeft(batch, parentAlpha, strFail[gkInt],
				panelImage.getX()+75, 390,Color.BLUE, 0.9f);
		
		ImButtonFH.draw(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		// super.act runs any actions added to this actor itself. The panel's own slide action is
		// run separately, below.
		super.act(delta);
		if(isopen){
			ImButtonFH.act(delta);
			panelImage.act(delta);
			// The button is placed again after the panel moves this frame, so it stays 250 units
			// right of the panel's left edge and level with its bottom.
			buttonOK.setPosition(panelImage.getX()+250, panelImage.getY());
			buttonOK.act(delta);
			}
	}
}
