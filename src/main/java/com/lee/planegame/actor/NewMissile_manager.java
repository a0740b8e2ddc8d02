/*
 * Owns the live missiles and the shared missile atlas. The constructor queues the atlas with the
 * game's AssetManager. init must follow once loading is done: it fetches the atlas and creates the
 * list, and until then draw and act do nothing. Each act updates every missile, checks hits
 * against the player or the enemies, and removes missiles that are hit or off screen; the remove
 * methods clear all missiles or only enemy missiles.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;

public class NewMissile_manager extends Actor {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static TextureAtlas atlas;
    Array<NewMissile> missiles;
    private boolean isLoadOver = false;
    private NewMissile TMnm;

    public NewMissile_manager() {
        load();
    }

    public void load() {
        isLoadOver = false;
        MyGdxGame.MAManager.aManager.load("missile/missile.pack", TextureAtlas.class);
    }

    public void init() {
        if (atlas == null) {
            // The atlas is static and fetched only once, so later calls to init reuse it while the
            // missile list is replaced.
            atlas = MyGdxGame.MAManager.aManager.get("missile/missile.pack", TextureAtlas.class);
        }
        missiles = new Array<NewMissile>();
        isLoadOver = true;
    }

    public void addMissile(int type, float x, float y, float dir, float speed, boolean isEnemyMissile, boolean isRotate, int hit, int LMR) {
        NewMissile missile = new NewMissile(type, x, y, dir, speed, isEnemyMissile, isRotate, hit, LMR);
        missiles.add(missile);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isLoadOver) {
            for (int i = 0; i < missiles.size; i++) {
                missiles.get(i).draw(batch, parentAlpha);
            }
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public void act(float delta) {
        if (isLoadOver) {
            // i is advanced only when the missile stays, because removeIndex shifts the next
            // missile into slot i.
            for (int i = 0; i < missiles.size; ) {
                TMnm = missiles.get(i);
                TMnm.act(delta);
                // Only missiles that are still visible count a frame and are tested. Enemy
                // missiles hide when the player reports a hit; player missiles are handed to
                // whichever enemy groups exist.
                if (TMnm.isVisible) {
                    TMnm.time++;
                    if (TMnm.isEnemyMissile) {
                        if (GamePlay.mActor.setCollideMissile(TMnm))
                            TMnm.isVisible = false;

                    } else {
                        if (GamePlay.mEnemy_manager != null)
                            GamePlay.mEnemy_manager.setCollideMissile(TMnm);
                        if (GamePlay.mEnemy != null)
                            GamePlay.mEnemy.setCollideMissile(TMnm);
                    }
                    // Any missile hidden by those checks calls setAddMaxSkill on the player and
                    // plays sound 7.
                    if (!TMnm.isVisible) {
                        if (GamePlay.mActor != null) {
                            GamePlay.mActor.setAddMaxSkill();
                        }
                        MyMusic.getMusic().playSound(7);
                    }
                }

                if (!TMnm.isVisible) {
                    missiles.removeIndex(i);
                    continue;
                }
                // Bounds are a 480 by 800 field with a 50-unit margin on each side.
                if (TMnm.getX() < -50 || TMnm.getX() > 480 + 50 || TMnm.getY() < -50 || TMnm.getY() > 800 + 50) {
                    missiles.removeIndex(i);
                    continue;
                }
                i++;
            }
            super.act(delta);
        }
    }

    public void removeMissile_Enemy() {
        for (int i = 0; i < missiles.size; i++) {
            if (missiles.get(i).isEnemyMissile) {
                missiles.removeIndex(i);
                // Steps back after a removal so the missile shifted into slot i is still checked.
                i--;
            }
        }
    }

    public void removeMissile() {
        if (missiles != null)
            missiles.clear();
    }

    public void removeMissile_Enemy_money() {
        for (int i = 0; i < missiles.size; i++) {
            if (missiles.get(i).isEnemyMissile) {
                // Each enemy missile is turned into a reward of kind 7 at its position before it
                // is removed.
                GamePlay.reward_Manager.addReward(7,
                        missiles.get(i).getX(),
                        missiles.get(i).getY(), 1);
                missiles.removeIndex(i);
                i--;
            }
        }
    }
}
