/*
 * Keeps every live bullet in one Vector and, as a scene2d actor, moves, collides, culls and draws
 * them each frame. The constructor queues the bullet atlas. init, called after loading, cuts each
 * of the 32 named region groups into a sprite array per bullet type and sets isLoadOver, which
 * gates act and draw. act moves each bullet by heading and speed, tests enemy bullets against the
 * player and player bullets against the enemies held in GamePlay, and drops hit or off-area
 * bullets; draw then picks each bullet's frames by type. The remove methods clear bullets in bulk,
 * one turning enemy bullets into rewards.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.tools.FUNC;
import com.lee.planegame_hd_YD.MyGdxGame;

import java.util.Vector;

public class BulletManager extends Actor{
    //子弹类型
    public static final int BULLET_0 = 0;//敌方子弹
    public static final int BULLET_1 = 1;//自机子弹1
    public static final int BULLET_2 = 2;
    public static final int BULLET_3 = 3;
    public static final int BULLET_4 = 4;
    public static final int BULLET_5 = 5;
    public static final int BULLET_6 = 6;
    public static final int BULLET_7 = 7;
    public static final int BULLET_8 = 8;
    public static final int BULLET_9 = 9;
    public static final int BULLET_10 = 10;
    public static final int BULLET_11 = 11;
    public static final int BULLET_12 = 12;
    public static final int BULLET_13 = 13;
    public static final int BULLET_14 = 14;
    public static final int BULLET_15 = 15;
    public static final int BULLET_16 = 16;
    public static final int BULLET_17 = 17;
    public static final int BULLET_18 = 18;
    public static final int BULLET_19 = 19;
    public static final int BULLET_20 = 20;
    public static final int BULLET_21 = 21;
    public static final int BULLET_22 = 22;
    public static final int BULLET_23 = 23;
    public static final int BULLET_24 = 24;
    public static final int BULLET_25 = 25;
    public static final int BULLET_26 = 26;
    public static final int BULLET_27 = 27;
    public static final int BULLET_28 = 28;//Boss使用
    public static final int BULLET_29 = 29;//enemy_21
    public static final int BULLET_30 = 30;//flower
    public static final int BULLET_31 = 31;//galaxy

    /**
     * Static, so the atlas and sprite arrays are shared by every BulletManager; a new instance
     * resets the arrays in its constructor.
     */
    private static TextureAtlas atlas;
    private static Array<Sprite> sp_bullet_0;
    private static Array<Sprite> sp_bullet_1;
    private static Array<Sprite> sp_bullet_2;
    private static Array<Sprite> sp_bullet_3;
    private static Array<Sprite> sp_bullet_4;
    private static Array<Sprite> sp_bullet_5;
    private static Array<Sprite> sp_bullet_6;
    private static Array<Sprite> sp_bullet_7;
    private static Array<Sprite> sp_bullet_8;
    private static Array<Sprite> sp_bullet_9;
    private static Array<Sprite> sp_bullet_10;
    private static Array<Sprite> sp_bullet_11;
    private static Array<Sprite> sp_bullet_12;
    private static Array<Sprite> sp_bullet_13;
    private static Array<Sprite> sp_bullet_14;
    private static Array<Sprite> sp_bullet_15;
    private static Array<Sprite> sp_bullet_16;
    private static Array<Sprite> sp_bullet_17;
    private static Array<Sprite> sp_bullet_18;
    private static Array<Sprite> sp_bullet_19;
    private static Array<Sprite> sp_bullet_20;
    private static Array<Sprite> sp_bullet_21;
    private static Array<Sprite> sp_bullet_22;
    private static Array<Sprite> sp_bullet_23;
    private static Array<Sprite> sp_bullet_24;
    private static Array<Sprite> sp_bullet_25;
    private static Array<Sprite> sp_bullet_26;
    private static Array<Sprite> sp_bullet_27;
    private static Array<Sprite> sp_bullet_28;
    private static Array<Sprite> sp_bullet_29;
    private static Array<Sprite> sp_bullet_30;
    private static Array<Sprite> sp_bullet_31;

    /**
     * Scratch references reused while drawing: tmSp holds the frame array chosen by type and sp
     * the current frame.
     */
    private Array<Sprite> tmSp;
    Sprite sp;
    /**
     * False until init has built the sprite arrays; draw and act do nothing while it is false.
     */
    private boolean isLoadOver = false;
    public Vector<Bullet> vec_bullet;
    /**
     * Shared loop cursor for draw and act; addBullet declares its own local b instead.
     */
    Bullet b = null;

    public BulletManager(){//建構式

        if(vec_bullet == null){
            vec_bullet = new Vector<Bullet>();
        }

        vec_bullet.removeAllElements();
        // Empty placeholders so the fields are non-null before init swaps in the atlas frames.
        sp_bullet_0 = new Array<Sprite>();
        sp_bullet_1 = new Array<Sprite>();
        sp_bullet_2 = new Array<Sprite>();
        sp_bullet_3 = new Array<Sprite>();
        sp_bullet_4 = new Array<Sprite>();
        sp_bullet_5 = new Array<Sprite>();
        sp_bullet_6 = new Array<Sprite>();
        sp_bullet_7 = new Array<Sprite>();
        sp_bullet_8 = new Array<Sprite>();
        sp_bullet_9 = new Array<Sprite>();
        sp_bullet_10 = new Array<Sprite>();
        sp_bullet_11= new Array<Sprite>();
        sp_bullet_12 = new Array<Sprite>();
        sp_bullet_13 = new Array<Sprite>();
        sp_bullet_14 = new Array<Sprite>();
        sp_bullet_15 = new Array<Sprite>();
        sp_bullet_16 = new Array<Sprite>();
        sp_bullet_17 = new Array<Sprite>();
        sp_bullet_18 = new Array<Sprite>();
        sp_bullet_19 = new Array<Sprite>();
        sp_bullet_20 = new Array<Sprite>();
        sp_bullet_21 = new Array<Sprite>();
        sp_bullet_22 = new Array<Sprite>();
        sp_bullet_23 = new Array<Sprite>();
        sp_bullet_24 = new Array<Sprite>();
        sp_bullet_25 = new Array<Sprite>();
        sp_bullet_26 = new Array<Sprite>();
        sp_bullet_27 = new Array<Sprite>();
        sp_bullet_28 = new Array<Sprite>();
        sp_bullet_29 = new Array<Sprite>();
        sp_bullet_30 = new Array<Sprite>();
        sp_bullet_31 = new Array<Sprite>();
        load();
    }

    /**
     * Only queues the atlas; the asset manager must finish loading before init calls get on it.
     */
    public void load(){
        isLoadOver = false;
        MyGdxGame.MAManager.aManager.load("bullet/bullet.pack",TextureAtlas.class);

    }

    /**
     * Each createSprites call returns all regions sharing a name, ordered by region index, as new
     * sprites; that array becomes the animation frames for one bullet type, so region names must
     * stay matched to type numbers.
     */
    public void init(){

        // Fetched only while the static field is unset; later instances reuse it.
        if(atlas == null){
            atlas = MyGdxGame.MAManager.aManager.get("bullet/bullet.pack",TextureAtlas.class);
        }

        //bullet_0
        sp_bullet_0 = atlas.createSprites("a");

        //bullet_1
        sp_bullet_1 = atlas.createSprites("b");

        //bullet_2
        sp_bullet_2 = atlas.createSprites("c");

        //bullet_3
        sp_bullet_3 = atlas.createSprites("d");

        //bullet_4
        sp_bullet_4 = atlas.createSprites("e");

        //bullet_5
        sp_bullet_5 = atlas.createSprites("f");

        //bullet_6
        sp_bullet_6 = atlas.createSprites("g");

        //bullet_7
        sp_bullet_7 = atlas.createSprites("h");


        //bullet_8
        sp_bullet_8 = atlas.createSprites("i");


        //bullet_9
        sp_bullet_9 = atlas.createSprites("j");


        //bullet_10
        sp_bullet_10 = atlas.createSprites("k");

        //bullet_11
        sp_bullet_11 = atlas.createSprites("l");

        //bullet_12
        sp_bullet_12 = atlas.createSprites("m");

        //bullet_13
        sp_bullet_13= atlas.createSprites("n");

        //bullet_14
        sp_bullet_14 = atlas.createSprites("o");

        //bullet_15
        sp_bullet_15 = atlas.createSprites("p");

        //bullet_16
        sp_bullet_16 = atlas.createSprites("q");

        //bullet_17
        sp_bullet_17 = atlas.createSprites("r");

        //bullet_18
        sp_bullet_18 = atlas.createSprites("s");

        //bullet_19
        sp_bullet_19 = atlas.createSprites("t");

        //bullet_20
        sp_bullet_20 = atlas.createSprites("u");

        //bullet_21
        sp_bullet_21 = atlas.createSprites("v");

        //bullet_22
        sp_bullet_22 = atlas.createSprites("w");

        //bullet_23
        sp_bullet_23 = atlas.createSprites("x");

        //bullet_24
        sp_bullet_24= atlas.createSprites("y");

        //bullet_25
        sp_bullet_25= atlas.createSprites("z");

        //bullet_26
        sp_bullet_26= atlas.createSprites("aa");

        //bullet_27
        sp_bullet_27= atlas.createSprites("ab");

        //bullet_28
        sp_bullet_28= atlas.createSprites("ac");

        //bullet_29
        sp_bullet_29= atlas.createSprites("ad");

        //bullet_30
        sp_bullet_30= atlas.createSprites("ae");

        //bullet_31
        sp_bullet_31= atlas.createSprites("af");

        // Set last so draw and act never see a half-filled set of arrays.
        isLoadOver = true;

    }

    /**
     * dir is in degrees and serves both for motion and for the sprite rotation; speed goes through
     * FUNC on every act call, not scaled by delta.
     */
    public void addBullet(int type, float x, float y, float dir, float speed, boolean isEnemyBullet, boolean isRotate, int hit){
        Bullet b = new Bullet(type, x, y, dir, speed, isEnemyBullet, isRotate, hit);
        vec_bullet.addElement(b);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(isLoadOver){

            // Bullets are drawn in list order, so later-added ones paint on top.
            for (int i=0; i<vec_bullet.size(); i++){
                b = vec_bullet.elementAt(i);
                drawSp(batch, b);  //绘制
            }
        }
    }

    private void drawSp(Batch batch,Bullet b){
        switch (b.type){
            case BULLET_0:
                tmSp = sp_bullet_0;
                break;
            case BULLET_1:
                tmSp = sp_bullet_1;
                break;
            case BULLET_2:
                tmSp = sp_bullet_2;
                break;
            case BULLET_3:
                tmSp = sp_bullet_3;
                break;
            case BULLET_4:
                tmSp = sp_bullet_4;
                break;
            case BULLET_5:
                tmSp = sp_bullet_5;
                break;
            case BULLET_6:
                tmSp = sp_bullet_6;
                break;
            case BULLET_7:
                tmSp = sp_bullet_7;
                break;
            case BULLET_8:
                tmSp = sp_bullet_8;
                break;
            case BULLET_9:
                tmSp = sp_bullet_9;
                break;
            case BULLET_10:
                tmSp = sp_bullet_10;
                break;
            case BULLET_11:
                tmSp = sp_bullet_11;
                break;
            case BULLET_12:
                tmSp = sp_bullet_12;
                break;
            case BULLET_13:
                tmSp = sp_bullet_13;
                break;
            case BULLET_14:
                tmSp = sp_bullet_14;
                break;
            case BULLET_15:
                tmSp = sp_bullet_15;
                break;
            case BULLET_16:
                tmSp = sp_bullet_16;
                break;
            case BULLET_17:
                tmSp = sp_bullet_17;
                break;
            case BULLET_18:
                tmSp = sp_bullet_18;
                break;
            case BULLET_19:
                tmSp = sp_bullet_19;
                break;
            case BULLET_20:
                tmSp = sp_bullet_20;
                break;
            case BULLET_21:
                tmSp = sp_bullet_21;
                break;
            case BULLET_22:
                tmSp = sp_bullet_22;
                break;
            case BULLET_23:
                tmSp = sp_bullet_23;
                break;
            case BULLET_24:
                tmSp = sp_bullet_24;
                break;
            case BULLET_25:
                tmSp = sp_bullet_25;
                break;
            case BULLET_26:
                tmSp = sp_bullet_26;
                break;
            case BULLET_27:
                tmSp = sp_bullet_27;
                break;
            case BULLET_28:
                tmSp = sp_bullet_28;
                break;
            case BULLET_29:
                tmSp = sp_bullet_29;
                break;
            case BULLET_30:
                tmSp = sp_bullet_30;
                break;
            case BULLET_31:
                tmSp = sp_bullet_31;
                break;
        }

        // Frame stepping keys off b.time, which act raises once per tick: the frame advances
        // whenever time is a multiple of 3 and wraps to 0 past the last frame, e.g. 4 frames cycle
        // 0, 1, 2, 3, 0.
        sp = tmSp.get(b.spIndex);
        if(b.time%3 == 0){
            b.spIndex++;
            if(b.spIndex > tmSp.size -1){
                b.spIndex = 0;
            }
        }
        // Centers the sprite on the bullet's point, since sprite positions are the lower-left
        // corner.
        sp.setPosition(b.x - sp.getWidth()/2, b.y - sp.getHeight()/2);
        // Spinning bullets turn 20 degrees per draw using their own mDir; others are drawn
        // pointing along their travel heading.
        if(b.isRotate){
            b.mDir += 20;
            sp.setRotation(b.mDir);	//旋转
        }else{
            sp.setRotation(b.dir);	//旋转
        }
        sp.draw(batch);
    }

    @Override
    public void act(float delta) {
        if(isLoadOver){
            if(vec_bullet == null || vec_bullet.size() == 0 ) return;
            int i = 0;
            // Index advances only when the bullet is kept, because removeElementAt shifts the next
            // bullet into slot i.
            while(i<vec_bullet.size()){
                b = vec_bullet.elementAt(i);
                // Movement happens before the visibility test, so a bullet already marked
                // invisible moves once more before it is removed.
                setMoveXY(b);

                if(b.isVisible){
                    // time grows whether or not the game is running; it drives frame animation in
                    // drawSp.
                    b.time++;
                    if(GamePlay.Game_state == GamePlay.GAME_RUN){//游戏运行时
                        if(b.isEnemyBullet){//敌人子弹
                            // An enemy bullet disappears only when the player's collision call
                            // returns true.
                            if(GamePlay.mActor.setCollideBullet(b)){
                                b.isVisible = false;
                            }
                        }else {
                            // Player bullets are tested against both the enemy group and the
                            // single enemy slot; each is skipped when null.
                            if(GamePlay.mEnemy_manager != null){
                                GamePlay.mEnemy_manager.setCollideBullet(b);
                            }
                            if(GamePlay.mEnemy != null){
                                GamePlay.mEnemy.setCollideBullet(b);
                            }
                            // isVisible was true on entry, so false here means one of the
                            // collision calls consumed the bullet, and only then is setAddMaxSkill
                            // called.
                            if(b.isVisible == false && GamePlay.mActor != null){//子弹消失
                                GamePlay.mActor.setAddMaxSkill();
                            }
                        }
                    }
                }
                if(b.isVisible == false){
                    vec_bullet.removeElementAt(i);
                }else if(b.x < -50 || b.x > 530 || b.y < -50 || b.y > 850){
                    vec_bullet.removeElementAt(i);
                }else{
                    i++;
                }
            }
            // super.act runs only after loading, so any actions on this actor also wait for init.
            super.act(delta);
        }
    }

    //通过方向与速度设定x与y坐标
    private void setMoveXY(Bullet b){
        // 57.29577951308232 is 180/π, turning degrees into radians; the FUNC offsets are added
        // each call without delta, so speed is per tick.
        b.x += FUNC.getX(b.dir/57.29577951308232,b.speed);
        b.y += FUNC.getY(b.dir/57.29577951308232,b.speed);
    }

    //移去敌人子弹
    public void removeBullet_Enemy(){
        // Same shift-aware loop: i advances only when the current bullet stays.
        for (int i=0; i<vec_bullet.size(); ){
            if(vec_bullet.elementAt(i).isEnemyBullet){
                vec_bullet.removeElementAt(i);
            }else{
                i++;
            }
        }
    }

    /**
     * Clears player and enemy bullets alike; the sprite arrays stay loaded.
     */
    public void removeBullet(){
        if(vec_bullet != null){
            vec_bullet.removeAllElements();
        }
    }

    //针对敌人子弹掉落money
    public void removeBullet_enemy_Money(){
        // Only visible enemy bullets are converted; each adds a type-7 reward of 1 at the bullet's
        // position before removal.
        for (int i=0; i<vec_bullet.size(); i++){
            if(vec_bullet.elementAt(i).isEnemyBullet && vec_bullet.elementAt(i).isVisible){
                GamePlay.reward_Manager.addReward(7, vec_bullet.elementAt(i).x,vec_bullet.elementAt(i).y, 1);// 奖励 类型 与位置
                vec_bullet.removeElementAt(i);//移去被加上钱的子彈
                // Steps back so the loop's i++ lands on the bullet shifted into this slot.
                i--;
            }
        }
    }
}
