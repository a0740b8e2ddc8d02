/*
 * Runs one round of the plane game as a libGDX Screen. show calls NewData, which builds three
 * 480x800 stretched stages (game, UI, tutorial), puts the asset-loading actor on the game stage,
 * constructs the game objects into public static fields and routes input through a multiplexer.
 * render polls the asset manager each frame, and once loading ends it calls init a single time.
 * init attaches the objects to the stages, starts the map music and sets Game_state to GAME_RUN.
 * GameWin and GameLose switch to GAME_WINLOSE, which hides the UI stage and stops touches from
 * reaching the plane.
 */
package com.lee.planegame.game;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.actor.BossUI;
import com.lee.planegame.actor.EasyEff;
import com.lee.planegame.actor.MyEnemy;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.MyMap;
import com.lee.planegame.actor.MyPlane;
import com.lee.planegame.actor.RewardManager;
import com.lee.planegame.actor.SkillMAX;
import com.lee.planegame.ai.AI_Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.winlose.TongJi;
import com.lee.planegame.winlose.WinLose;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.gameMenu.GameUi;
import com.fenvilia.tool.OnlyApp;

public class GamePlay implements Screen, InputProcessor {
    public static InputMultiplexer multiplexer;
    private Stage stage, stageUi,stage_JX;
    public static MyPlane mActor;
    private MyMap mMap;
    public static MyEnemy mEnemy;
    public static MyEnemy_manager mEnemy_manager;
    public static RewardManager reward_Manager;
    public static EasyEff eEff;
    public static WinLose winLose;
    public static BossUI bUi;
    /**
     * -1 while assets are still loading (set by NewData), GAME_RUN after init, GAME_WINLOSE after
     * GameWin or GameLose.
     */
    public static int Game_state = -1;
    public static final int GAME_RUN = 0, GAME_WINLOSE = 1;
    public static JiaoXue jx;
    public static SkillMAX skMax;
    // ui
    public static GameUi gui;
    private ImageButton button_fire;
    /**
     * Track per map id: 40 entries repeating 0 to 3. setMusic adds 2 to get the music id, so map 6
     * reads 2 and plays id 4. Map 100 is handled apart, and any other id of 40 or more throws.
     */
    private int[] mapMusic = new int[]{0, 1, 2, 3, 0, 1, 2, 3, 0, 1,
            0, 1, 2, 3, 0, 1, 2, 3, 0, 1,
            0, 1, 2, 3, 0, 1, 2, 3, 0, 1,
            0, 1, 2, 3, 0, 1, 2, 3, 0, 1};

    public GamePlay() {

    }

    @Override
    public void show() {
        NewData();

    }

    /**
     * Only constructs objects; nothing joins a stage until init. jx is static and built once, so
     * later visits reuse the same tutorial group, whose textures and listeners hide or dispose
     * release.
     */
    private void load() {
        mActor = new MyPlane(GamePlayData.ChoosePlane_ID);
        mMap = new MyMap(GamePlayData.ChooseMap_ID);
        mEnemy = new MyEnemy();
        mEnemy_manager = new MyEnemy_manager();
        reward_Manager = new RewardManager();
        eEff = new EasyEff();
        winLose = new WinLose();
        bUi = new BossUI();
        if (jx == null) {
            jx = new JiaoXue();
        }
        new AI_Array();
        gui = new GameUi();
        skMax = new SkillMAX();
    }

    /**
     * Called from render only on the frame the asset manager's update returns true.
     */
    private void init() {
        gui.init();
        mActor.init();
        skMax.init();
        mMap.init();
        mEnemy.init();
        mEnemy_manager.init();
        reward_Manager.init(mActor);
        eEff.init();
        winLose.init();
        bUi.init();
        jx.init();
        
        // Actors draw in the order added, so the map is at the back, the plane is above enemies,
        // bullets and rewards, and winLose is on top of this stage.
        stage.addActor(mMap);
        stage.addActor(mEnemy_manager);
        stage.addActor(mEnemy);
        stage.addActor(OnlyApp.nMissile_manager);
        stage.addActor(OnlyApp.bullet);
        stage.addActor(reward_Manager);
        stage.addActor(mActor);
        stage.addActor(OnlyApp.mParticle);
        stage.addActor(eEff);
        stage.addActor(skMax);
        stage_JX.addActor(jx);
        gui.initStage(stageUi, multiplexer);
        stage.addActor(bUi);
        stage.addActor(winLose);
        TongJi.initEnemyNum();
        setMusic();
        Game_state = GAME_RUN;
    }

    private void setMusic() {
        // Map id 100 lies outside mapMusic, so it uses the first entry.
        if (GamePlayData.ChooseMap_ID == 100) {
            MyMusic.getMusic().PlayMusicForID(mapMusic[0] + 2);
        } else {
            MyMusic.getMusic().PlayMusicForID(mapMusic[GamePlayData.ChooseMap_ID] + 2);
        }
    }


    @Override
    public void render(float delta) {
        // glClear uses the colour set earlier, so the black set next applies from the following
        // frame's clear.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 1);

        // Until the flag is set, each frame advances asset loading. On the frame update returns
        // true, init runs, the loading actor leaves the stage and the flag keeps this block from
        // running again.
        if (!MyGdxGame.MAManager.getManagerFinish()) {
            if (MyGdxGame.MAManager.aManager.update()) {
                init();
                MyGdxGame.MAManager.remove();
                MyGdxGame.MAManager.setManagerFinish(true);
            }
        }
        // While GameUi.isGameui is set, the game stage still draws but does not act, so the scene
        // freezes in place.
        if(!GameUi.isGameui){
		    stage.act(delta);
        }
        stage.draw();
        // The tutorial stage acts and draws every frame, even while the game stage is frozen, and
        // is drawn over it. The UI stage is drawn last and only during GAME_RUN.
        stage_JX.act(delta);
        stage_JX.draw();
        if (Game_state == GAME_RUN) {
            stageUi.act(delta);
            stageUi.draw();
        }
    }

    public void NewData() {
        // Clearing the flag makes render poll loading again and call init once more for the new
        // stages.
        MyGdxGame.MAManager.setManagerFinish(false);
        Game_state = -1;
        multiplexer = new InputMultiplexer();
        stage = new Stage(new StretchViewport(480, 800));
        stageUi = new Stage(new StretchViewport(480, 800)); 
        stage_JX= new Stage(new StretchViewport(480, 800));
        stage.addActor(MyGdxGame.MAManager);
        load();
        // The game stage gets input first, then the tutorial stage, then this screen. The
        // multiplexer stops at the first processor that returns true, so this screen only sees
        // events neither stage handled.
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(stage_JX);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
    }

    public void GameWin() {
        Game_state = GAME_WINLOSE;
        // 0 selects the win result and 1 the loss, as GameLose uses.
        winLose.setWinLose(0);
        mActor.GameWinForPlane();
    }

    public void GameLose() {
        Game_state = GAME_WINLOSE;
        winLose.setWinLose(1);
        mActor.setIsFire(false);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
        System.out.println("GamePlay执行  hide");
        // Frees the game and tutorial stages. jx is detached and its listeners are cleared so the
        // next init adds just one.
        stage.dispose();
        jx.remove();
        jx.getListeners().clear();
        jx.dispose();
        stage_JX.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        System.out.println("GamePlay执行  dispose");
        jx.remove();
        jx.getListeners().clear();
        jx.dispose();
        stage_JX.dispose();
        stage.dispose();
    }


    @Override
    public boolean keyDown(int keycode) {
        if (GameUi.isGameui || Game_state == GAME_RUN) {

        }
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

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Touches reach the plane only while the round runs and GameUi.isGameui is false.
        // Returning false leaves every event unhandled.
        if (Game_state == GAME_RUN) if (!GameUi.isGameui) {
            if (mActor != null) mActor.touchDown(screenX, screenY, pointer, button);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (Game_state == GAME_RUN) if (!GameUi.isGameui) {
            if (mActor != null) mActor.touchUp(screenX, screenY, pointer, button);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (Game_state == GAME_RUN) if (!GameUi.isGameui) {
            if (mActor != null) mActor.touchDragged(screenX, screenY, pointer);
        }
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
