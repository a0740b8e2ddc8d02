/*
 * Player plane actor. The constructor queues the plane's sprite atlas on the shared asset manager.
 * init must run after that load completes: it fetches the frames, places the plane and builds its
 * stats, and draw and act do nothing until then. Each act tick advances a frame counter, drives
 * the bullet and missile makers from the plane's drawn position, and eases the bank frame toward
 * the direction of the latest horizontal offset. Level values from GamePlayData pick columns in
 * the fire tables. The power-up methods switch to higher columns with doubled damage for a fixed
 * number of ticks.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;
import com.fenvilia.tool.OnlyApp;

public class Ui_Plane extends Actor {

    public static final int PLANE_0 = 0;
    public static final int PLANE_1 = 1;
    public static final int PLANE_2 = 2;
    public static final int PLANE_3 = 3;
    public static final int PLANE_4 = 4;
    public static final int PLANE_5 = 5;
    public static final int PLANE_6 = 6;
    public static final int PLANE_7 = 7;


    public static final int ACTION_STATIC = 0;
    public static final int ACTION_ROLL = 1;

    private int ID = -1;
    private Sprite sp;
    private PlaneData pdata;
    private float move_x, move_y;
    private float last_move_x, last_move_y;

    private static final float fireTime = 0.1f;
    private static final float missileTime = 0.8f;

    private BulletMaker bMaker;

    TextureAtlas atlas;
    float stateTime;
    private Array<Sprite> sp_frames;
    private int Sp_Index;
    /**
     * Roll sequence of 21 frame indices: two passes through frames 0 to 9, then back to 0. draw
     * advances one entry whenever the tick counter is a multiple of 3, so with one draw per act
     * tick a full roll lasts about 63 ticks.
     */
    private int[] action_Roll = new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            0
    };
    /**
     * Bank frames ordered from full left (index 0) to full right (index 4). Index 2, frame 0, is
     * level flight, and both bank indices start there.
     */
    private int[] action_All = new int[]{9, 9, 0, 1, 1};
    private int action_allIndex = 2;
    private int action_autoIndex = 2;
    private float touchTime = 0;
    public int action_state = ACTION_STATIC;
    private int time_count = 0;
    public Rectangle rect_box;
    /**
     * Hit box offsets and size relative to the actor position: x minus 20, y minus 40, 40 wide and
     * 60 high.
     */
    private int[] rect_boxFinal = new int[]{-20,-40,40,60};
    private NewMissileMaker mMaker;
    private float bulletCount;
    private boolean isFire = true;
    private boolean isLoadOver = false;
    private boolean isfireEff = false;

    /**
     * One row per plane ID 0 to 7. Columns 0 to 2 are the base values for bulletLv 0 to 2, and
     * columns 3 to 5 the power-up values, so bulletLv+3 picks the power-up entry for the same
     * level.
     */
    private static final int fireBullet[][] ={
            {37, 38, 39, 42, 42, 42},
            {55, 56, 57, 60, 60, 60},

            {43, 44, 45, 48, 48, 48},
            {61, 62, 63, 66, 66, 66},

            {31, 32, 33, 36, 36, 36},
            {25, 26, 27, 30, 30, 30},

            {49, 50, 51, 54, 54, 54},
            {19, 20, 21, 24, 24, 24}

    };

    private static final int fireMissile[][]={
            {10, 11, 12, 13, 14, 15},
            {10, 11, 12, 13, 14, 15},

            {10, 11, 12, 13, 14, 15},
            {10, 11, 12, 13, 14, 15},

            {10, 11, 12, 13, 14, 15},
            {10, 11, 12, 13, 14, 15},

            {10, 11, 12, 13, 14, 15},
            {10, 11, 12, 13, 14, 15},
    };
    int bulletLv =0;
    int missileLv = 0;

    /**
     * Remaining act ticks of each power-up; 0 means none is active.
     */
    private int fireMaxTime = 0;
    private int fireMissileMaxTime = 0;

    public Ui_Plane(int ID){
        this.ID = ID;
        // This only queues the atlas. init must wait until the asset manager has finished loading
        // it, because asking the manager for an unloaded asset throws.
        load();
    }

    public void load() {
        isLoadOver = false;
        MyGdxGame.MAManager.aManager.load("plane/p" + ID + ".pack", TextureAtlas.class);
    }

    public void init() {
        atlas = MyGdxGame.MAManager.aManager.get("plane/p" + ID + ".pack", TextureAtlas.class);
        sp_frames = atlas.createSprites("a");
        sp = sp_frames.get(0);

        action_state = ACTION_STATIC;
        setX(135);
        setY(400 + 150);
        // At the start position (135, 550), this gives a box at (115, 510) that is 40 by 60.
        rect_box = new Rectangle(getX()+rect_boxFinal[0], getY()+rect_boxFinal[1], rect_boxFinal[2],rect_boxFinal[3]);
        isLoadOver = true;

        bMaker = new BulletMaker();
        mMaker = new NewMissileMaker();

        // Must come after both makers are created, because it configures them.
        initData_HP_Bullet_Missile();
    }

    public void initData_HP_Bullet_Missile() {
        pdata = new PlaneData(ID,
                GamePlayData.plane_Lv[ID][0],
                GamePlayData.plane_Lv[ID][1],
                GamePlayData.plane_Lv[ID][2],
                GamePlayData.plane_Lv[ID][3],
                GamePlayData.plane_Lv[ID][4],
                GamePlayData.plane_Lv[ID][5]);

        pdata.setPlaneData(GamePlayData.plane_loss[ID][0],
                GamePlayData.plane_loss[ID][1],
                GamePlayData.plane_loss[ID][2],
                GamePlayData.plane_loss[ID][3],
                GamePlayData.plane_loss[ID][4],
                GamePlayData.plane_loss[ID][5]);

        // Levels 0 to 2, 3 to 5 and 6 to 9 map to tiers 0, 1 and 2. A value outside 0 to 9 leaves
        // the previous tier in place.
        switch (pdata.hit_Lv){

            case 0:
            case 1:
            case 2:
                bulletLv = 0;
                break;
            case 3:
            case 4:
            case 5:
                bulletLv = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                bulletLv = 2;
                break;
        }

        switch (pdata.hit_missile_Lv){
            case 0:
            case 1:
            case 2:
                missileLv = 0;
                break;
            case 3:
            case 4:
            case 5:
                missileLv = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                missileLv = 2;
                break;
        }

        setPowerBulletMin();
        setPowerMissileMin();
        // Clears the bullets and missiles held by the shared managers whenever the stats are
        // rebuilt.
        OnlyApp.bullet.removeBullet();
        OnlyApp.nMissile_manager.removeMissile();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(isLoadOver) {
            switch (action_state) {
                case ACTION_STATIC:
                    sp = sp_frames.get(action_All[action_allIndex]);
                    break;
                case ACTION_ROLL:
                    sp = sp_frames.get(action_Roll[Sp_Index]);
                    if (time_count % 3 == 0) {
                        Sp_Index++;
                        // After the last entry the roll ends and drawing returns to the bank
                        // frames.
                        if (Sp_Index > action_Roll.length - 1) {
                            Sp_Index = 0;
                            action_state = ACTION_STATIC;
                        }
                    }
                    break;
            }
            // Centres the sprite on the drawn position rather than on its corner.
            sp.setX(getDrawX() - sp.getWidth() / 2);
            sp.setY(getDrawY() - sp.getHeight() / 2);
            sp.draw(batch);
        }
    }

    @Override
    public void act(float delta) {
        if(isLoadOver) {
            time_count++;
            // Wrapping the counter keeps it from overflowing; only its remainders by 3 and 10 are
            // used.
            if (time_count > 100000) {
                time_count = 0;
            }
            touchTime += delta;
            stateTime += delta;
            bulletFire(delta);
            planeAction();
            super.act(delta);
        }
    }


    private void planeAction(){

        // Target bank index: level (5/2 = 2) when neither offset changed since the last tick, 0
        // when move_x fell, and 4 when it rose. A change in move_y alone keeps the previous
        // target.
        if(last_move_x == move_x && last_move_y == move_y){
            action_autoIndex = action_All.length/2;
        }

        if(last_move_x != move_x){
            if(last_move_x>move_x){
                action_autoIndex = 0;
            }else{
                action_autoIndex = action_All.length-1;
            }
            last_move_x = move_x;
        }
        if(move_y != last_move_y){
            last_move_y = move_y;
        }


        // Every tenth tick the shown index steps one place toward the target. Banking from level
        // to full left (2 to 0) therefore takes two steps, about 20 ticks.
        if(time_count%10==0){
            if(action_allIndex >action_autoIndex){
                action_allIndex--;
            }else if(action_allIndex <action_autoIndex){
                action_allIndex++;
            }
        }
    }

    private void bulletFire(float delta){
        if(isFire) {
            // Bullets start 50 units above the drawn point, and missiles 20 units below it.
            bMaker.updata(getDrawX(), getDrawY() + 50,null);
            if(bMaker.makeTime==0 && !isfireEff){
                // Once set, this flag stays true within this class.
                isfireEff = true;
            }

            mMaker.updata(getDrawX(), getDrawY() - 20);

            // power-ups run out while firing and fall back to the base level
            if(fireMaxTime!=0){
                fireMaxTime--;
                if(fireMaxTime == 0){
                    setPowerBulletMin();
                }
            }

            if(fireMissileMaxTime!=0){
                fireMissileMaxTime--;
                if(fireMissileMaxTime == 0){
                    setPowerMissileMin();
                }
            }
        }

    }

    public void setPowerBulletMax(){
        // 1200 act ticks is about 20 s at 60 frames per second. Calling this again restarts the
        // count rather than adding to it. Damage is doubled.
        fireMaxTime = 1200;
        bMaker.SetBulletMaker(fireTime, fireBullet[ID][bulletLv+3], pdata.getHitMaxForLoss()*2);
    }

    /**
     * Base tier column with undoubled damage; init and the power-up expiry both restore this.
     */
    private void setPowerBulletMin(){
        bMaker.SetBulletMaker(fireTime, fireBullet[ID][bulletLv], pdata.getHitMaxForLoss());
    }

    public void setPowerMissileMax(){
        // Same 1200-tick span and damage doubling as the bullet power-up, using column
        // missileLv+3. Every row of fireMissile is identical, so the plane ID does not change
        // these values.
        fireMissileMaxTime = 1200;
        mMaker.SetMissileMaker(missileTime, fireMissile[ID][missileLv+3], pdata.getHitMissileMaxForLoss()*2,false);
    }

    private void setPowerMissileMin(){
        mMaker.SetMissileMaker(missileTime,fireMissile[ID][missileLv],pdata.getHitMissileMaxForLoss(),false);
    }

    /**
     * Setting this to false skips bulletFire entirely: no shots are made and the power-up
     * countdowns pause.
     */
    public void setIsFire(boolean isFire) {
        this.isFire = isFire;
    }

    public float getDrawX() {
        return getX() + move_x;
    }

    public float getDrawY() {
        // move_y is subtracted while move_x is added, so a positive move_y draws the plane lower.
        return getY() - move_y;
    }

}
