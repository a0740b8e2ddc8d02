/*
 * Holds one bullet's state, changed in place by BulletManager: position, heading dir in degrees,
 * speed, owner flag, tick count and frame index for animation, spin angle mDir starting at dir,
 * and hit value.
 */
package com.lee.planegame.actor;

class Bullet{

    int type;
    float x;//x
    float y;//y
    float dir;
    boolean isVisible;
    float speed;
    boolean isEnemyBullet;
    int time;
    int spIndex;
    float mDir;
    boolean isRotate;
    int hit;
    Bullet(int type, float x, float y, float dir, float speed, boolean isEnemyBullet, boolean isRotate, int hit){
        this.type = type;
        this.x = x;
        this.y = y;
        this.dir = dir;
        this.isVisible = true;
        this.speed = speed;
        this.isEnemyBullet = isEnemyBullet;
        this.time = 0;
        spIndex = 0;
        this.isRotate = isRotate;
        mDir = dir;
        this.hit = hit;
    }
}
