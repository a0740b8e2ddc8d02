/*
 * Fixed 480x800 screen size plus global offsets and a demo-mode flag.
 */
package com.lee.planegame.tools;

public class Def {
 public static final int SCREEN_W=480;
 public static final int SCREEN_H=800;
 public static float OFFY=0;
 public static float OFFX=0;
 public static boolean isDemo=false;//是否是试玩版

}
