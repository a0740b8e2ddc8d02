package com.lee.planegame.data;

/**
 * Player progress. MyRms.read fills the plane tables and money at start-up.
 */
public class GamePlayData {
	public static int ChoosePlane_ID = 0;
	public static int ChooseMap_ID = 0;
	public static int[][] plane_Lv = new int[8][6];
	public static int[][] plane_loss = new int[8][6];
	public static boolean isFirst_CG = true;
	private static int money = 0;

	public static int getMoney() {
		return money;
	}

	/**
	 * Adds money (negative to spend); never goes below 0.
	 */
	public static void setMoney(int add) {
		money = Math.max(0, money + add);
	}

	public static void setNewMoney(int newMoney) {
		money = Math.max(0, newMoney);
	}
}
