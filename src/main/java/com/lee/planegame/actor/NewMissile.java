/*
 * A single missile actor that drifts briefly after launch and then flies straight or homes on an
 * enemy. The constructor attaches a 0.3 s MoveByAction chosen by LMR and holds off steering for
 * 0.2 s. Once that delay has counted down, act turns toward a target, moves along dir, re-places
 * the sprite frames and emits trail particles. NewMissile_manager owns the instances: it supplies
 * the shared atlas, advances time once per frame and removes missiles whose isVisible is cleared.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.tools.FUNC;
import com.fenvilia.tool.OnlyApp;

public class NewMissile extends Actor {
    Array<Sprite> sprite;
    float dir;
    float speed;
    int time;
    int spIndex;
    boolean isEnemyMissile;
    boolean isVisible;
    boolean isRotate;
    float mDir;
    int hit;
    int type;
    /**
     * False while the launch drift runs; during that time act only counts ActionOverTime down
     * until it drops below zero, and then homing and straight flight begin.
     */
    boolean isActionOver = true;
    float ActionOverTime = 0;
    /**
     * Trail offset behind the nose, indexed by type 0 to 6.
     */
    private static final int missile_R[] = {20, 30, 20, 50, 60, 40, 30};
    Actor actor;
    private boolean isBoss = false;
    private int boss_box_index = 0;
    private float newDir;
    /**
     * Current animation frame within sprite; it is the only frame drawn.
     */
    int IndexSprite;

    public NewMissile(int type, float px, float py, float pdir, float speed, boolean isEnemyMissile, boolean isRotate, int hit, int LMR) {
        this.setX(px);
        this.setY(py);
        this.isEnemyMissile = isEnemyMissile;
        this.dir = pdir;
        this.isVisible = true;
        this.speed = speed;
        time = 0;
        spIndex = 0;
        this.isRotate = isRotate;
        this.mDir = dir;
        this.hit = hit;
        this.type = type;
        this.loadSprite();
        this.LMR = LMR;
        if (isEnemyMissile == false) {
            MoveByAction mb = new MoveByAction();
            isActionOver = false;
            // Player missiles: LMR 0 drops 20 units, and ±1 to ±4 shift 60, 80, 100 or 120 units
            // right or left by sign while dropping 10, all over 0.3 s with pow5Out easing. Any
            // other LMR leaves mb with its default values.
            switch (LMR) {
                case 0:
                    mb.setAmount(0, -20);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 1:
                    mb.setAmount(60, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 2:
                    mb.setAmount(80, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 3:
                    mb.setAmount(100, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -1:
                    mb.setAmount(-60, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -2:
                    mb.setAmount(-80, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -3:
                    mb.setAmount(-100, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 4:
                    mb.setAmount(120, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -4:
                    mb.setAmount(-120, -10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;

            }
            SequenceAction moveAction = new SequenceAction();
            moveAction.addAction(mb);
            this.addAction(mb);
            // Steering starts after 0.2 s while the 0.3 s drift still has time left, so the two
            // motions overlap briefly.
            ActionOverTime = 0.2f;
        } else {
            MoveByAction mb = new MoveByAction();
            isActionOver = false;
            // Enemy missiles use the same sideways amounts with no drop; only LMR 1 also moves 10
            // units up.
            switch (LMR) {
                case 0:
                    mb.setAmount(0, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 1:
                    mb.setAmount(60, 10);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 2:
                    mb.setAmount(80, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 3:
                    mb.setAmount(100, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -1:
                    mb.setAmount(-60, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -2:
                    mb.setAmount(-80, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -3:
                    mb.setAmount(-100, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case 4:
                    mb.setAmount(120, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
                case -4:
                    mb.setAmount(-120, 0);
                    mb.setDuration(0.3f);
                    mb.setInterpolation(Interpolation.pow5Out);
                    break;
            }
            SequenceAction moveAction = new SequenceAction();
            moveAction.addAction(mb);
            this.addAction(mb);
            ActionOverTime = 0.2f;
        }
        if (isRotate) {
            // Homing missiles take their first target from the enemy manager; act looks again only
            // when actor is null.
            actor = GamePlay.mEnemy_manager.getNearEnemy((int) px, (int) py);
        }
        IndexSprite = 0;
        // type must be 0 to 6; otherwise loadSprite leaves sprite null and this call throws.
        sprite.get(IndexSprite).setRotation(dir);
    }

    /**
     * Reads the static atlas of NewMissile_manager, so its init must have run first; createSprites
     * returns every region with the given name as the frames of one animation.
     */
    private void loadSprite() {
        switch (type) {
            case 0:
                sprite = NewMissile_manager.atlas.createSprites("a");
                break;
            case 1:
                sprite = NewMissile_manager.atlas.createSprites("b");
                break;
            case 2:
                sprite = NewMissile_manager.atlas.createSprites("c");
                break;
            case 3:
                sprite = NewMissile_manager.atlas.createSprites("d");
                break;
            case 4:
                sprite = NewMissile_manager.atlas.createSprites("e");
                break;
            case 5:
                sprite = NewMissile_manager.atlas.createSprites("f");
                break;
            case 6:
                sprite = NewMissile_manager.atlas.createSprites("g");
                break;
        }
        // Sprite positions are bottom-left corners, so half the size is subtracted to centre each
        // frame on the actor.
        for (int i = 0; i < sprite.size; i++) {
            sprite.get(i).setX(this.getX() - sprite.get(i).getWidth() / 2);
            sprite.get(i).setY(this.getY() - sprite.get(i).getHeight() / 2);
        }
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.get(IndexSprite).draw(batch);
        super.draw(batch, parentAlpha);
    }

    int LMR;

    @Override
    public void act(float delta) {
        if (isActionOver) {
            if (isRotate) {
                if (actor == null) {
                    // Without a target, GamePlay.mEnemy is tried first. A found actor counts as a
                    // boss only if getBox_index gives a box, and -1 drops it for this frame. Only
                    // when mEnemy returns null is the enemy manager asked for the nearest enemy.
                    actor = GamePlay.mEnemy.getNearEnemy((int) this.getX(), (int) this.getY());
                    if (actor != null) {
                        isBoss = true;
                        boss_box_index = GamePlay.mEnemy.getBox_index(actor);
                        if (boss_box_index == -1) {
                            actor = null;
                            isBoss = false;
                        }
                    } else {
                        isBoss = false;
                        actor = GamePlay.mEnemy_manager.getNearEnemy((int) this.getX(), (int) this.getY());
                    }
                }
                if (actor != null) {
                    float tm_dir;
                    if (isBoss) {
                        // For a boss the missile aims at the chosen box's coordinates rather than
                        // at the actor's position.
                        float bx = GamePlay.mEnemy.getBox_x(boss_box_index);
                        float by = GamePlay.mEnemy.getBox_y(boss_box_index);
                        tm_dir = (float) FUNC.getAngle(this.getX(), this.getY(), bx, by);
                    } else {
                        tm_dir = (float) FUNC.getAngle(this.getX(), this.getY(), actor.getX(), actor.getY());
                    }
                    // Brings the angle into 0..360 when it is above -360, e.g. -90 becomes 270.
                    tm_dir = (360 + tm_dir) % 360;
                    // Turns 2 degrees per frame toward the target angle by plain comparison,
                    // without taking the shorter way round: from 10 toward 350 it adds 2 every
                    // frame. When the gap is not a multiple of 2, it ends up swinging across the
                    // target by 2 each frame.
                    if (dir > tm_dir) {
                        dir -= 2;
                    } else if (dir < tm_dir) {
                        dir += 2;
                    }
                    dir %= 360;
                    // The target is released whenever it reports visible, so a fresh nearest
                    // target is looked up on the next frame.
                    if (actor.isVisible()) {
                        actor = null;
                    }
                }

            }
            // Dividing by 57.29577951308232 (180/π) turns degrees into radians for FUNC, which
            // gets speed as the distance to step this frame.
            this.moveBy(FUNC.getX(this.dir / 57.29577951308232, speed), FUNC.getY(this.dir / 57.29577951308232, speed));

            for (int i = 0; i < sprite.size; i++) {
                sprite.get(i).setRotation(dir);
                sprite.get(i).setX(this.getX() - sprite.get(i).getWidth() / 2);
                sprite.get(i).setY(this.getY() - sprite.get(i).getHeight() / 2);
            }
            // time is advanced by the manager, so every sixth frame a trail particle is added
            // missile_R[type] units back along the heading.
            if (time % 6 == 0) {
                float offx = FUNC.getX(this.dir / 57.29577951308232, missile_R[type]);
                float offy = FUNC.getY(this.dir / 57.29577951308232, missile_R[type]);
                OnlyApp.mParticle.add(
                        this.getX() - offx, this.getY() - offy, 1);
            }
        } else {
            // During the drift only this countdown runs; the MoveByAction moves the actor through
            // super.act below.
            ActionOverTime -= delta;
            if (ActionOverTime < 0) {
                isActionOver = true;
            }
        }
        // Placed here as well so the frames follow the drift while steering is still held off.
        for (int i = 0; i < sprite.size; i++) {
            sprite.get(i).setRotation(dir);
            sprite.get(i).setX(this.getX() - sprite.get(i).getWidth() / 2);
            sprite.get(i).setY(this.getY() - sprite.get(i).getHeight() / 2);
        }
        // Advances the animation on every third frame and wraps to 0; with four frames the index
        // becomes 1, 2, 3, 0 at times 0, 3, 6, 9.
        if (time % 3 == 0) {
            IndexSprite++;
            if (IndexSprite > sprite.size - 1) IndexSprite = 0;
        }
        super.act(delta);
    }

}
