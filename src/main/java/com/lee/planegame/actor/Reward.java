/*
 * Bare state for one reward item, with no behaviour of its own.
 */
package com.lee.planegame.actor;

public class Reward {
    float x, y;
    int type;
    boolean isVisible = true;
    int num;
    float speed;
    int spIndex;
    float dir;
    int time;

}
