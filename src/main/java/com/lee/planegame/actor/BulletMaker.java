package com.lee.planegame.actor;

import com.fenvilia.tool.OnlyApp;
import com.lee.planegame.tools.FUNC;

public class BulletMaker {

	public int makeTime, MakerID;
	private boolean isVisible;
	private int makeTime_Final;
	private int hit;
	// each row: image, count, gap x, gap angle, speed, angle (-1 aimed at target), enemy, rotate
	private static final int[][] make_Data = {
			// 0-18 enemies
			{ 0, 1, 0, 0, 6, 270, 1, 0 }, // 0 one down
			{ 0, 1, 0, 0, 6, -1, 1, 0 }, // 1 one aimed
			{ 0, 3, 0, 15, 5, 270, 1, 0 }, // 2 three fan down
			{ 3, 3, 0, 15, 5, -1, 1, 0 }, // 3 three fan aimed
			{ 0, 5, 0, 15, 5, 270, 1, 0 }, // 4 five fan down
			{ 5, 2, 30, 0, 6, 270, 1, 1 }, // 5 twin down
			{ 3, 12, 0, 30, 3, 0, 1, 0 }, // 6 ring
			{ 5, 2, 20, 0, 7, -1, 1, 1 }, // 7 twin aimed
			{ 3, 5, 0, 12, 5, -1, 1, 0 }, // 8 five fan aimed
			{ 3, 18, 0, 20, 3, 0, 1, 0 }, // 9 big ring
			{ 29, 1, 0, 0, 8, -1, 1, 0 }, // 10 fast aimed
			{ 29, 3, 25, 0, 7, 270, 1, 0 }, // 11 triple down
			{ 0, 7, 0, 12, 4, 270, 1, 0 }, // 12 seven fan down
			{ 5, 3, 0, 20, 6, -1, 1, 1 }, // 13
			{ 0, 2, 40, 0, 6, -1, 1, 0 }, // 14
			{ 3, 8, 0, 45, 4, 0, 1, 0 }, // 15
			{ 29, 5, 0, 10, 7, -1, 1, 0 }, // 16
			{ 5, 3, 30, 0, 6, 270, 1, 1 }, // 17
			{ 3, 24, 0, 15, 3, 0, 1, 0 }, // 18
			// 19-66 players: per plane lv0, lv1, lv2, lv2, lv2, power-up (MyPlane.fireBullet)
			{ 10, 2, 16, 0, 16, 90, 0, 0 }, { 10, 3, 16, 0, 16, 90, 0, 0 },
			{ 10, 5, 12, 4, 16, 90, 0, 0 }, { 10, 5, 12, 4, 16, 90, 0, 0 },
			{ 10, 5, 12, 4, 16, 90, 0, 0 }, { 20, 7, 12, 6, 16, 90, 0, 0 }, // 19-24 plane 7
			{ 8, 2, 16, 0, 16, 90, 0, 0 }, { 8, 3, 16, 0, 16, 90, 0, 0 },
			{ 8, 5, 12, 4, 16, 90, 0, 0 }, { 8, 5, 12, 4, 16, 90, 0, 0 },
			{ 8, 5, 12, 4, 16, 90, 0, 0 }, { 18, 7, 12, 6, 16, 90, 0, 0 }, // 25-30 plane 5
			{ 7, 2, 16, 0, 16, 90, 0, 0 }, { 7, 3, 16, 0, 16, 90, 0, 0 },
			{ 7, 5, 12, 4, 16, 90, 0, 0 }, { 7, 5, 12, 4, 16, 90, 0, 0 },
			{ 7, 5, 12, 4, 16, 90, 0, 0 }, { 17, 7, 12, 6, 16, 90, 0, 0 }, // 31-36 plane 4
			{ 1, 2, 16, 0, 16, 90, 0, 0 }, { 1, 3, 16, 0, 16, 90, 0, 0 },
			{ 1, 5, 12, 4, 16, 90, 0, 0 }, { 1, 5, 12, 4, 16, 90, 0, 0 },
			{ 1, 5, 12, 4, 16, 90, 0, 0 }, { 14, 7, 12, 6, 16, 90, 0, 0 }, // 37-42 plane 0
			{ 4, 2, 16, 0, 16, 90, 0, 0 }, { 4, 3, 16, 0, 16, 90, 0, 0 },
			{ 4, 5, 12, 4, 16, 90, 0, 0 }, { 4, 5, 12, 4, 16, 90, 0, 0 },
			{ 4, 5, 12, 4, 16, 90, 0, 0 }, { 16, 7, 12, 6, 16, 90, 0, 0 }, // 43-48 plane 2
			{ 9, 2, 16, 0, 16, 90, 0, 0 }, { 9, 3, 16, 0, 16, 90, 0, 0 },
			{ 9, 5, 12, 4, 16, 90, 0, 0 }, { 9, 5, 12, 4, 16, 90, 0, 0 },
			{ 9, 5, 12, 4, 16, 90, 0, 0 }, { 19, 7, 12, 6, 16, 90, 0, 0 }, // 49-54 plane 6
			{ 2, 2, 16, 0, 16, 90, 0, 0 }, { 2, 3, 16, 0, 16, 90, 0, 0 },
			{ 2, 5, 12, 4, 16, 90, 0, 0 }, { 2, 5, 12, 4, 16, 90, 0, 0 },
			{ 2, 5, 12, 4, 16, 90, 0, 0 }, { 15, 7, 12, 6, 16, 90, 0, 0 }, // 55-60 plane 1
			{ 6, 2, 16, 0, 16, 90, 0, 0 }, { 6, 3, 16, 0, 16, 90, 0, 0 },
			{ 6, 5, 12, 4, 16, 90, 0, 0 }, { 6, 5, 12, 4, 16, 90, 0, 0 },
			{ 6, 5, 12, 4, 16, 90, 0, 0 }, { 21, 7, 12, 6, 16, 90, 0, 0 }, // 61-66 plane 3
			{ 6, 5, 12, 4, 16, 90, 0, 0 }, // 67
			{ 13, 3, 24, 0, 20, 90, 0, 0 } // 68 big cannon
	};

	public BulletMaker() {
		isVisible = true;
		makeTime = 0;
		makeTime_Final = 0;
		MakerID = -1;
	}

	/**
	 * -1 hides the maker. Any other ID must index make_Data (0 to 68).
	 */
	public void SetBulletMaker(float intervalTime, int MakerID, int hit) {
		this.MakerID = MakerID;
		if (MakerID == -1)
			isVisible = false;
		else {
			isVisible = true;
			makeTime_Final = (int) (60.0F * intervalTime);
			makeTime = makeTime_Final;
			this.hit = hit;
		}
	}

	/**
	 * Call once per frame. target is aimed at by rows with angle -1 (straight down when null).
	 */
	public void updata(float x, float y, MyPlane target) {
		if (isVisible) {
			if (makeTime == 0) {
				int[] d = make_Data[MakerID];
				float angle = d[5];
				if (angle == -1)
					angle = target == null ? 270 : (float) FUNC.getAngle(x, y,
							target.getDrawX(), target.getDrawY());
				for (int i = 0; i < d[1]; i++) {
					float k = i - (d[1] - 1) / 2f;
					OnlyApp.bullet.addBullet(d[0], x + k * d[2], y, angle + k
							* d[3], d[4], d[6] == 1, d[7] == 1, hit);
				}
				makeTime = makeTime_Final;
			} else {
				makeTime--;
			}
		}
	}
}
