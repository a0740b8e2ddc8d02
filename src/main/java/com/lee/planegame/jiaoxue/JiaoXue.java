/*
 * Shows a step-driven tutorial overlay as a scene2d Group. setJiaoXue_Step maps a step id (0–2,
 * 100–103, 200–215) to what appears: a dialog image and tappable box with text from st_sts, a
 * blinking hint image, a bobbing arrow, or nothing. It also sets the static JiaoXuePlay_OtherStop
 * flag and waitTime. Taps on dialogBox advance the step by one, while act advances steps 200, 210
 * and 214 after a countdown and moves past 215 at once. The constructor calls load, which must
 * come before init, and init adds the tap listener.
 */
package com.lee.planegame.jiaoxue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Disposable;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.restmenu.RestManege;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyTools;

public class JiaoXue extends Group implements Disposable {

    /**
     * Set true by every dialog step and by 214, and false by 2, 103, 202, 205, 207, 209, 212 and
     * 215. Steps 200 and 210 leave it unchanged.
     */
    public static boolean JiaoXuePlay_OtherStop=false; //用来控制动画显示的时候 游戏需不需要暂停
    /**
     * isFirst_JiaoXue is cleared at step 215, isFirst_XiuXi at 2 and isFirst_XiuLi at 103; nothing
     * here sets them true again.
     */
    public static boolean isFirst_JiaoXue = true, isFirst_XiuXi = true, isFirst_XiuLi = true;

    /**
     * Frames left before act advances steps 200, 210 and 214. The test is waitTime-- < 0, so a
     * value of 120 advances on the 122nd act call, whose check sees -1.
     */
    private int waitTime = 0; //延迟 步骤
    /**
     * Eleven vertical offsets rising to 5 and back. drawOther indexes it with time % 11, so the
     * arrow bobs up to 5 units over an 11-frame cycle.
     */
    private int[] moveY = {
    	0,1,2,3,4,5,5,4,3,2,1,
    };

    // 步骤显示
    public static int JiaoXue_Step = 0;
    // 提示字符组
    private String[][] st_sts = {
            {"0", "Welcome back! You can choose the warplane you like and view their characteristics here!"},
            {"1", "The hexagon at the middle of the screen stands for the characteristics of the warplane!"},

            {"100","Here is the Intensify Page of warplane! You can see your warplane\u2019s current attributes and description here!"},
            {"101", "Tap the attributes to select them! Tap Upgrade to intensify the attributes! But you need enough coins!"},
            {"102", "The Stamina of your warplane will reduce after each battle! So you should pay attention to the Stamina loss often!"},

            {"201", "I am Beira, the Air Force Major. Now, let me guide you to fly! First, slide the screen with your finger; and the warplane will move with your finger!"},
            {"203", "The icon of Fuel Tank at the lower left stands for the HP of your warplane; the yellow bar is the CD time of Tumble! If HP is 0, you fail the game!"},
            {"204", "Use Tumble to avoid crash and bullets! Now, double-tap the screen to release Tumble!"},
            {"206", "It is the controller of Bomb on the bottom of screen. When it shows MAX, you can tap it to call Bomb! Please use it in emergencies only!"},
            {"208", "It is the button of Special-Skill at the lower right corner! Tap it to launch Special-Skill!"},
            {"209", "Great! Your warplane is cobra maneuver! Special-Skill will disappear automatically after a while!"},
            {"211", "You have mastered driving the warplane! Watch out! There is a wave of enemy warplanes coming here! Go and beat them!"},
            {"213", "Well done! There are more enemies over there waiting for you to beat them! Let\u2019s go, warrior! Fight for the earth!"},
    };
    //显示标示
    private boolean isDrawTxt = false;
    // 帧计数
    public int time = 0;

    public JiaoXue() {
        load();
    }

    /**
     * Tappable box drawn at the dialog origin; drawTiShi places dialogImage 260 to the right of it
     * and 5 up.
     */
    ImageButton dialogBox;
    Image dialogImage;
    /**
     * Per-step images: topHint is swapped at steps 202, 205, 207 and 209, and arrow is loaded once
     * at the first arrow step.
     */
    Texture topHint,arrow;
    /**
     * Text of the current dialog step, drawn only while isDrawTxt is set.
     */
    private String dialogText = "";
    public void load(){

        dialogBox = new ImageButton(OnlyTools.ForDrawable(new TextureRegion(new Texture(Gdx.files.internal("jiaoxue/tk_0.png")))));
        dialogImage = new Image(new Texture(Gdx.files.internal("jiaoxue/tk_1.png")));
    }

    /**
     * Only stores step 0; nothing is added to the group or drawn until setJiaoXue_Step is called.
     */
    public void init() {

        JiaoXue_Step = 0;
        // Each call adds one more listener to dialogBox. dispose clears them, and without that one
        // tap would advance several steps.
        dialogBox.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("按下下一步");
                // 进入下一步
                setJiaoXue_Step(JiaoXue_Step + 1);
                // 播放音效
                MyMusic.getMusic().playSound(MyMusic.SOUND_0);

                // The base InputListener returns false, so this listener is not sent the matching
                // touchUp or drag events.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * 通过教学ID 获取显示文字
     */
    private String getStr(String st) {
        // st_sts rows hold a step id as a string and its text, and the first row whose id matches
        // wins, e.g. "201" gives the flying guide. A step with no row, such as 2, yields an empty
        // string and leaves isDrawTxt false.
        for (int i = 0; i < st_sts.length; i++) {
            if (st_sts[i][0].equals(st)) {
                isDrawTxt = true;
                return st_sts[i][1];
            }
        }
        isDrawTxt = false;
        return "";
    }


    /**
     * Cases other than 210 and 215 clear all children. Dialog steps add dialogImage and then
     * dialogBox, so dialogBox is drawn above it. An id with no case, such as 216, only stores the
     * step and hides the text.
     */
    public void setJiaoXue_Step(int JX_Step) {
        JiaoXue_Step = JX_Step;
        System.out.println("教学ID=="+JiaoXue_Step);
        // Cleared first so steps that look up no text hide it; dialog steps turn it back on
        // through getStr.
        isDrawTxt = false;

        switch(JX_Step){
            case 0:
                clear();
                // String.valueOf turns 100 into "100", the form the st_sts keys use.
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 1:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 2:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                isFirst_XiuXi = false;
                break;
            case 100:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 101:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 102:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 103:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                isFirst_XiuLi = false;
                break;
            // Only clears the group; act then moves to 201 once the 120-frame countdown runs out.
            case 200:
                clear();
                waitTime = 120;
                break;
            case 201:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                waitTime = 120;
                JiaoXuePlay_OtherStop = true;
                break;
            case 202:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                waitTime = 120;
                // The image of the previous visit or step is released before the next is loaded.
                if (topHint != null)
                    topHint.dispose();
                topHint = new Texture(Gdx.files.internal("jiaoxue/top0.png"));
                break;
            case 203:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                // (240, 400) is the centre of the 480x800 viewport GamePlay uses; the plane eases
                // there over one second.
                GamePlay.mActor.addAction(Actions.moveTo(240, 400, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();
                // The arrow is loaded once and kept for the later arrow steps 204, 206 and 208.
                if (arrow == null)
                    arrow = new Texture(Gdx.files.internal("jiaoxue/jt.png"));
                break;
            case 204:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                GamePlay.mActor.setAddFG(100);
                if (arrow == null)
                    arrow = new Texture(Gdx.files.internal("jiaoxue/jt.png"));
                break;
            case 205:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                if (topHint != null)
                    topHint.dispose();
                topHint = new Texture(Gdx.files.internal("jiaoxue/top1.png"));
                break;
            case 206:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                GamePlay.mActor.addAction(Actions.moveTo(240, 400, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();
                if (arrow == null)
                    arrow = new Texture(Gdx.files.internal("jiaoxue/jt.png"));
                break;
            case 207:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                GamePlay.mActor.setAddMaxSkill(100);
                if (topHint != null)
                    topHint.dispose();
                topHint = new Texture(Gdx.files.internal("jiaoxue/top2.png"));
                break;
            case 208:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                GamePlay.mActor.addAction(Actions.moveTo(240, 400, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();
                if (arrow == null)
                    arrow = new Texture(Gdx.files.internal("jiaoxue/jt.png"));
                break;
            case 209:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                GamePlay.mActor.setAddMaxNBB(100);
                if (topHint != null)
                    topHint.dispose();
                topHint = new Texture(Gdx.files.internal("jiaoxue/top3.png"));
                break;
            // Keeps the children as they are and only restarts the countdown, so act reaches 211
            // after 122 frames.
            case 210:
                waitTime = 120;
                break;
            case 211:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                GamePlay.mActor.addAction(Actions.moveTo(240, 400, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();

                break;
            case 212:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = false;
                waitTime = 120;
                break;
            case 213:
                clear();
                dialogText = getStr(String.valueOf(JX_Step));
                addActor(dialogImage);
                addActor(dialogBox);
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                GamePlay.mActor.addAction(Actions.moveTo(240, 400, 1, Interpolation.pow5Out));
                GamePlay.mActor.initPlaneXY();
                break;
            case 214:
                clear();
                isDrawTxt = false;
                JiaoXuePlay_OtherStop = true;
                waitTime = 120;
                // Moves the plane up 960 units over two seconds, from the centre well past the
                // 800-unit top, while act counts down to 215.
                GamePlay.mActor.addAction(Actions.moveBy(0, 960.00006F, 2, Interpolation.pow5In));
                GamePlay.mActor.initPlaneXY();
                break;
            // No clear and no countdown: the screen switches to the rest screen, and on the next
            // act call the step becomes 216, which has no case.
            case 215:
                JiaoXuePlay_OtherStop = false;
                isFirst_JiaoXue = false;
                MyGdxGame.MGG.setScreen(MyGdxGame.GAME_RestM);
                RestManege.rManege.openInter();
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The dialog is laid out with the box's lower-left corner at (0, 200).
        drawTiShi(batch, parentAlpha, 0, 200);
        drawOther(batch);
    }

    /**
     * Steps 202, 205, 207 and 209 blink topHint, showing it when time % 80 is 50 or less, which is
     * 51 of every 80 frames. Steps 203, 204, 206 and 208 draw the bobbing arrow.
     */
    private void drawOther(Batch batch){
        // Each arrow is centred on a fixed point plus the moveY bob: (150, 50) for 203, (100, 80)
        // for 204, (240, 80) for 206 and (430, 125) for 208.
        switch (JiaoXue_Step) {
            case 202:
                if(time%80<=50){
                    batch.draw(topHint, 240-topHint.getWidth()/2, 500);
                }
                break;
            case 203:
                // arrow must already be loaded by the matching case in setJiaoXue_Step.
                batch.draw(arrow, -arrow.getWidth()/2+150, -arrow.getHeight()/2+50+moveY[time%(moveY.length)]);
                break;
            case 204:
                batch.draw(arrow, -arrow.getWidth()/2+100, -arrow.getHeight()/2+80+moveY[time%(moveY.length)]);
                break;
            case 205:
                if(time%80<=50){
                    batch.draw(topHint, 240-topHint.getWidth()/2, 500);
                }
                break;
            case 206:
                batch.draw(arrow, -arrow.getWidth()/2+240, -arrow.getHeight()/2+80+moveY[time%(moveY.length)]);
                break;
            case 207:
                if(time%80<=50){
                    batch.draw(topHint, 240-topHint.getWidth()/2, 500);
                }
                break;
            case 208:
                batch.draw(arrow, -arrow.getWidth()/2+480-50, -arrow.getHeight()/2+125+moveY[time%(moveY.length)]);
                break;
            case 209:
                if(time%80<=50){
                    batch.draw(topHint, 240-topHint.getWidth()/2, 500);
                }
                break;
        }
    }


    @Override
    public void act(float delta) {
        time++;
        // Wrapping at a million keeps the counter far from int overflow; the jump back to 0 shifts
        // the blink and bob phases once.
        if(time>1000000){
            time = 0;
        }

        switch (JiaoXue_Step) {
            case 200:
                // The same countdown applies to 200, 210 and 214, and each of those steps reloads
                // waitTime when it is set.
                if (waitTime-- < 0) {
                    setJiaoXue_Step(JiaoXue_Step + 1);
                }
                break;
            case 210:
                if (waitTime-- < 0) {
                    setJiaoXue_Step(JiaoXue_Step + 1);
                }
                break;
            case 214:
                if (waitTime-- < 0) {
                    setJiaoXue_Step(JiaoXue_Step + 1);
                }
                break;
            case 215:
                // Step 215 has already switched screens; this moves the step to 216, which
                // setJiaoXue_Step only stores.
                setJiaoXue_Step(JiaoXue_Step + 1);
                break;
        }
        // Lets the children run their own actions after the step logic.
        super.act(delta);
    }

    private void drawTiShi(Batch batch, float parentAlpha, float x, float y) {
        // Positions are reapplied every frame from x and y, so the origin passed in alone decides
        // where the dialog appears.
        dialogImage.setX(260+x);
        dialogImage.setY(5+y);
        dialogBox.setX(x);
        dialogBox.setY(y);

        // Children draw first (dialogImage, then dialogBox when present) so the text lands on top
        // of the box.
        super.draw(batch, parentAlpha);
        if (isDrawTxt) {
            MyText.drawTextforLineLeft(batch, parentAlpha,dialogText, x + 23, y + 106, 420, Color.WHITE, 1);
        }
    }

    @Override
    public void dispose() {
        dialogBox.getListeners().clear();
        // The step images are loaded again by the steps that draw them.
        if (topHint != null)
            topHint.dispose();
        if (arrow != null)
            arrow.dispose();
        topHint = arrow = null;
    }
}
