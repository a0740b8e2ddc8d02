/*
 * Shows a scrolling list of 35 levels that slides in from the left, and turns taps on it into
 * opening a level or a locked-level message. init resets the flags, builds images from the
 * "restmenu/menu.pack" atlas, positions them, and installs this actor and the back button on a
 * cleared stage whose multiplexer feeds the stage before a GestureDetector. Each act keeps the
 * icons aligned with the background panel and rebuilds their hit rectangles, while draw renders
 * the list clipped to a band. pan drags the icons, fling nudges them or snaps them back inside the
 * list's limits, and tap finds the icon under the finger. Level state lives in the shared static
 * myGK_data, read both for overlays and for deciding whether a level opens.
 */
package com.fenvilia.restmenu;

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
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyApp;
import com.fenvilia.tool.OnlyTools;
import com.fenvilia.tool.Tooltip;

public class MyGK extends Actor implements GestureDetector.GestureListener {
    /**
     * Touch band in y-down layout units; pan and tap do nothing outside it.
     */
    private Rectangle rectangle;
    ImageButton ImButtonFH;
    Image ImBJ;
    TextureRegion myNo, myWin;
    /**
     * One icon per level, indexed like gkName, gk and myGK_data.
     */
    Image[] myGK;
    /**
     * Gates act and draw; set once loadData has placed everything.
     */
    boolean isopen;
    /**
     * Icon hit boxes in y-down units, so they can be tested directly against scaled tap
     * coordinates.
     */
    private Rectangle[] rect;
    private TextureRegion biaoti;
    /**
     * Last raw screen y from touchDown or pan, the baseline for the next pan step.
     */
    float OFFY;
    /**
     * False until the first touchDown, so tap, fling and pan do nothing before then.
     */
    boolean isDone;

    /**
     * loadData reads image sizes built by loadIcon, and addStageAndInput needs ImButtonFH, so this
     * order must hold.
     */
    public void init(Stage stage, InputMultiplexer multiplexer) {
        isDone = false;
        isopen = false;
        loadIcon();
        loadData();
        addStageAndInput(stage, multiplexer);
    }

    public void loadIcon() {

        TextureAtlas atlas = MyGdxGame.MAManager.aManager.get("restmenu/menu.pack", TextureAtlas.class);
        ImButtonFH = new ImageButton(OnlyTools.ForDrawable(OnlyApp.textFH));

        ImBJ = OnlyTools.setForImage(new TextureRegion(atlas.findRegion("dk")));
        // Regions jq1..jq11 fill slots 0..10; slot 10 doubles as the locked overlay, and level
        // icons use the slots chosen by gk.
        TextureRegion[] textureRegion = new TextureRegion[11];
        for (int i = 0; i < textureRegion.length; i++) {
            textureRegion[i] = new TextureRegion(atlas.findRegion("jq" + (i + 1)));
        }
        myNo = new TextureRegion(textureRegion[10]);
        myWin = new TextureRegion(atlas.findRegion("tg"));

        myGK = new Image[35];
        for (int i = 0; i < myGK.length; i++) {
            // gk is 1-based: gk[0] = 6 selects textureRegion[5], region "jq6".
            myGK[i] = OnlyTools.setForImage(textureRegion[gk[i] - 1]);
        }
        biaoti = new TextureRegion(atlas.findRegion("b1"));
    }

    // Level state: -1 locked, 1 cleared; the first level starts unlocked
    public static int[] myGK_data = {
    0, // 1
            -1, -1, -1, -1, // 5
            -1, -1, -1, -1, -1, //10
            -1, -1, -1, -1, -1, //15
            -1, -1, -1, -1, -1, //20
            -1, -1, -1, -1, -1, //25
            -1, -1, -1, -1, -1, //30
            -1, -1, -1, -1, -1};//35
    /**
     * Display names; index i is level i + 1, shown as "Level 3:Tiger Den" for i = 2.
     */
    public static String[] gkName = {
            "Invader",
            "First Victory",
            "Tiger Den",
            "Forgiveness",
            "Ocean Counterattack",

            "Air Battle",
            "West Asia Emergency",
            "India Counterattack",
            "Elimination",
            "Energy Crisis",

            "Middle East Battle",
            "New Stronghold",
            "Demoralizing",
            "Coast Air-defense",
            "Arrester Wire",

            "Anti-encirclement",
            "Defense Minister",
            "Civilization Centre",
            "Canyon Flying",
            "Pearl Harbor",

            "Ecological Disaster",
            "Support",
            "Western Hemisphere",
            "Victory Rush",
            "Battle of Africa",

            "Great Rift Valley",
            "Pursuit and Interception",
            "Recapture Territory",
            "Formidable",
            "Enemy at the Gates",

            "Life on the Line",
            "Break Of Dawn",
            "Extremity Counterattack",
            "Wolf Den",
            "New Order"
    };

    // Icon index (1-based) used for each level
    public static int[] gk = {
    6, // 1
            7, 8, 9, 1, // 5

            10, 3, 4, 2, 5, // 10

            8, 10, 4, 8, 7, //15

            3, 1, 6, 8, 10,//20

            7, 3, 9, 2, 8,//25

            1, 5, 4, 2, 3,//30

            6, 10, 1, 7, 2};//35

    public void loadData() {
        OFFY = 0;
        // The visible band y 95..645 in the y-down units of taps: 800 - 645 = 155.
        rectangle = new Rectangle(ImBJ.getX() + 35, 800 - 645, ImBJ.getX() + 35 + 370, 550);

        ImButtonFH.setPosition(371, 650);
        ImButtonFH.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("按下返回");
                RestManege.rManege.openInter();
                MyMusic.getMusic().playSound(0);
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Starts one panel width left of the screen, centred on y 400 and lowered 30; the moveBy
        // below slides it right 455 over 0.6 s.
        ImBJ.setPosition(-ImBJ.getWidth(), 400 - ImBJ.getHeight() / 2f - 30);

        for (int i = 0; i < myGK.length; i++) {
            // Icons stack 135 apart downward: level 1 at y 510, level 35 at 510 - 34 * 135 =
            // -4080, so most start outside the clip band.
            myGK[i].setPosition(240 - myGK[i].getWidth() / 2f, 510 - i * 135);
        }
        rect = new Rectangle[35];
        for (int i = 0; i < rect.length; i++) {
            // Flips the y-up box to y-down: an icon at y 510 with height h spans 800 - 510 - h to
            // 290.
            rect[i] = new Rectangle(myGK[i].getX(), 800 - myGK[i].getY() - myGK[i].getHeight(), myGK[i].getWidth(), myGK[i].getHeight());
        }
        isopen = true;
        ImBJ.addAction(Actions.moveBy(455f, 0, 0.6f));
    }

    private void setRect() {
        for (int i = 0; i < rect.length; i++) {
            // Runs every act because pan and fling move the icons; without it taps would test
            // stale positions.
            rect[i].set(myGK[i].getX(), 800 - myGK[i].getY() - myGK[i].getHeight(), myGK[i].getWidth(), myGK[i].getHeight());
        }
    }

    public void addStageAndInput(Stage stage, InputMultiplexer multiplexer) {
        // Removes whatever actors the previous screen left on the stage.
        stage.clear();
        stage.addActor(this);
        stage.addActor(ImButtonFH);

        // Stage is added first, so it sees each event before the gesture detector.
        multiplexer.clear();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(multiplexer);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isopen) {
            ImBJ.draw(batch, parentAlpha);
            // Title is pinned to the top edge: its bottom sits at 800 minus its height.
            batch.draw(biaoti, 0, 800 - biaoti.getRegionHeight());
            Draw(batch, parentAlpha);
            ImButtonFH.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        if (isopen) {
            ImButtonFH.act(delta);
            ImBJ.act(delta);
            for (int i = 0; i < myGK.length; i++) {
                // Icons take their x from the panel each frame, so they follow its slide-in; the
                // 35 matches the touch band's left edge.
                myGK[i].setX(ImBJ.getX() + 35);
                myGK[i].act(delta);
            }
            setRect();
        }
    }

    private void Draw(Batch batch, float parentAlpha) {
        // 关闭
        batch.end();
        batch.begin();

        // Band y 95..645 in y-up units, the same band rectangle holds in y-down units.
        clipBegin(0, 95, 480, 550);

        for (int i = 0; i < myGK.length; i++) {
            // Icons with y outside 0..800 are skipped, sparing draws and text for off-screen
            // levels.
            if (myGK[i].getY() > 0 && myGK[i].getY() < 800) {
                myGK[i].draw(batch, parentAlpha);

                MyText.drawTextforLeft(batch, parentAlpha,
                        ("Level "+(i + 1)) + ":" + gkName[i],
                        myGK[i].getX() + 35,
                        myGK[i].getY() + 110,
                        Color.BLACK,0.9f
                );

                // State 0 draws no overlay, -1 covers the icon with the locked image, 1 adds the
                // cleared mark 150 to the right.
                if (myGK_data[i] == -1) {
                    batch.draw(myNo, myGK[i].getX(), myGK[i].getY());
                } else if (myGK_data[i] == 1) {
                    batch.draw(myWin, myGK[i].getX() + 150, myGK[i].getY());
                }
            }

        }

        // The list must be flushed while the scissor is active, so end precedes clipEnd; begin
        // then returns the batch to the caller open.
        batch.end();

        clipEnd();

        batch.begin();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        isDone = true;
        // Raw screen y, so the first pan step moves the list only by the finger's travel since
        // touch.
        OFFY = y;
        return false;
    }

    @Override
    public boolean tap(float dx, float dy, int count, int button) {
        if (isDone) {
            // Tap coordinates are y-down screen pixels; dividing by Def.OFFX and Def.OFFY brings
            // them into the units of rectangle and rect.
            float x = dx / Def.OFFX, y = dy / Def.OFFY;
            if (rectangle.contains(x, y)) {
                for (int i = 0; i < rect.length; i++) {
                    if (rect[i].contains(x, y)) {
                        // Locked levels show a 1.5 s message; any other state opens the task for
                        // zero-based index i. Sound 0 plays either way.
                        if (myGK_data[i] != -1) {
                            RestManege.rManege.openTask(i);
                        } else {
                            Tooltip.tooltip.openMessage(1.5f,"Level locked!", getStage());
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
            }
        }
        return false;
    }

    /**
     * longPress, zoom, pinch and panStop are unused and return false.
     */
    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if (isDone) {
            float off_y;
            // Bounds win over velocity: if level 1 sits below its rest y 510 it snaps back, e.g. y
            // 480 gives off_y 30; if the last level is above 95 it snaps down to 95.
            if (myGK[0].getY() < 510) {// 拉动
                off_y = -(myGK[0].getY() - 510);
            } else if (myGK[34].getY() > 95) {
                off_y = 95 - myGK[34].getY();
            } else if (velocityY > 0) {
                off_y = -40;
            } else if (velocityY < 0) {
                off_y = 40;
            } else {
                off_y = 0;
            }
            for (int i = 0; i < myGK.length; i++) {
                // Every icon gets the same 0.2 s move, keeping spacing; setRect in act follows
                // them while they animate.
                myGK[i].addAction(Actions.moveBy(0, off_y, 0.2f));
            }
        }
        return false;
    }

    @Override
    public boolean pan(float dx, float dy, float deltaX, float deltaY) {
        if (isDone) {
            float x = dx / Def.OFFX, y = dy / Def.OFFY;
            if (rectangle.contains(x, y)) {
                // Finger travel since the last event, flipped to y-up: moving down 20 pixels gives
                // off_y -20 and lowers every icon by 20.
                float off_y = OFFY - dy;
                for (int i = 0; i < myGK.length; i++) {
                    myGK[i].setY(myGK[i].getY() + off_y);
                }
                OFFY = dy;
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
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
