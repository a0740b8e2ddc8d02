package com.lee.planegame.ai;

public class AI_Array {

	// each row: isRotate, angle, angle speed, move speed, time (s), isWait.
	// The first row only sets the start (its time is already used up); the last row holds.
	private static final float[][][] MOVE_AI = {
			// 0 straight down
			{ { 0, 270, 0, 3, 0, 0 } },
			// 1 straight down fast
			{ { 0, 270, 0, 5, 0, 0 } },
			// 2 down, then turn left
			{ { 1, 270, 0, 3, 0, 0 }, { 1, 270, 0, 3, 2, 0 }, { 1, 180, 2, 3, 0, 0 } },
			// 3 down, then turn right
			{ { 1, 270, 0, 3, 0, 0 }, { 1, 270, 0, 3, 2, 0 }, { 1, 0, 2, 3, 0, 0 } },
			// 4 come in, hover, then leave down
			{ { 0, 270, 0, 3, 0, 0 }, { 0, 270, 0, 3, 2, 0 }, { 0, 270, 0, 3, 3, 1 },
					{ 0, 270, 0, 4, 0, 0 } },
			// 5 from the left edge, then dive
			{ { 1, 330, 0, 3, 0, 0 }, { 1, 330, 0, 3, 1.5f, 0 }, { 1, 270, 1, 3, 0, 0 } },
			// 6 from the right edge, then dive
			{ { 1, 210, 0, 3, 0, 0 }, { 1, 210, 0, 3, 1.5f, 0 }, { 1, 270, 1, 3, 0, 0 } },
			// 7 come in, hover, then go back up
			{ { 0, 270, 0, 3, 0, 0 }, { 0, 270, 0, 3, 1.5f, 0 }, { 0, 270, 0, 3, 4, 1 },
					{ 1, 90, 3, 3, 0, 0 } } };

	public AI_Array() {
	}

	public static float[][] getMOVE_AI(int id) {
		return MOVE_AI[id];
	}
}
