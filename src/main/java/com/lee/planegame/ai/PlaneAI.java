/*
 * Plain holder for a plane's motion settings: rotation flag, angle, angle and move speeds, life
 * time, and run and wait flags, all public and set together by init.
 */
package com.lee.planegame.ai;

public class PlaneAI {

    public boolean isRotate = false;
    public float angle = 0;
    public float angleSpeed = 0;

    public float moveSpeed = 0;

    public float lifeTime = 0;

    public boolean isRun = true;
    public boolean isWait = false;

    public PlaneAI(){

    }

    public void init(boolean isrotate,float angle,float anglespeed,float movespeed,float lifetime,float isWait){
        isRotate = isrotate;
        this.angle = angle;
        angleSpeed = anglespeed;
        moveSpeed = movespeed;
        this.lifeTime = lifetime;
        // Any nonzero isWait value counts as true.
        this.isWait = isWait==0?false:true;
    }
}
