/*
 * Holds a fixed table of int rectangles, four values each, with one or two per enemy index 0 to 8,
 * and returns the rows for an index; any other index throws.
 */
package com.lee.planegame.enemycollide;

public class EnemyCollide {
	private static int[][][] Collide_Enemy = {
	    {{-78,-50,155,108}},
	    {{-42,-87,82,119}},
	    {{-40,-47,80,93}},
	    {{-41,-47,81,81}},
	    {{-60,-3,116,48},{-21,-59,38,56}},
	    {{-47,-9,94,48},{-20,-69,41,60}},
	    {{-27,-28,54,54}},
	    {{-37,-37,73,73}},
	    {{-43,-37,83,75},{-20,-59,39,23}}
	};
	
	public static int[][] getEnemyCollide(int npcID){
		return Collide_Enemy[npcID];
	}
}
