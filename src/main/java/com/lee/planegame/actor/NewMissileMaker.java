/*
 * Builds a repeating missile volley from a fixed table of patterns, with each missile placed
 * relative to a position that follows its owner. SetMissileMaker picks one pattern by index, turns
 * its rows into Maker records and arms a frame countdown. updata must then be called once per
 * frame with the owner's current coordinates. When the countdown reaches zero, each Maker waits
 * its own delay in frames, fires once through the shared missile manager and closes. Once every
 * Maker is closed, the countdown restarts and initMaker reopens them all, so the volley repeats.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.utils.Array;
import com.fenvilia.tool.OnlyApp;

public class NewMissileMaker {
	/**
	 * Holds one Maker per row of the chosen pattern; it stays null until SetMissileMaker is given
	 * an id other than -1, so updata needs that call first.
	 */
	private Array<Maker> maker;

	/**
	 * makeTime counts the frames left before the next volley; MakerID is the pattern index, and -1
	 * means none.
	 */
	public int makeTime, MakerID;
	private boolean isVisible;
	private float makeX, makeY;
	/**
	 * Reload value for makeTime, kept so that each volley restarts with the same wait.
	 */
	private int makeTime_Final;
	// each row: image, angle, speed, delay, rotate, LMR, offset x, offset y
	private int[][][] make_Data = {
			// 0
			{
					{ 1, 90, 10, 0, 0, -1, 1, 0 }, { 1, 90, 10, 0, 0, 1, -1, 0 } },
			// 1
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 },
					{ 1, 90, 10, 10, 0, -1, 2, 0 }, { 1, 90, 10, 10, 0, 1, -2, 0 } },

			// 2
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 }, { 1, 90, 10, 5, 0, -2, 2, 0 },
					{ 1, 90, 10, 5, 0, 2, -2, 0 }, { 1, 90, 10, 10, 0, -3, 3, -5 },
					{ 1, 90, 10, 10, 0, 3, -3, -5 } },
			// 3
			{
					{ 5, 270, 10, 0, 0, -1, 1, 5 } },
			// 4
			{
					{ 1, 270, 10, 0, 0, -1, 1, 0 }, { 1, 270, 10, 0, 0, 1, -1, 0 } },
			// 5
			{
					{ 1, 270, 10, 0, 0, -1, 1, 5 },
					{ 1, 270, 10, 0, 0, 1, -1, 5 }, { 1, 270, 10, 0, 0, -2, 2, 0 },
					{ 1, 270, 10, 0, 0, 2, -2, 0 } },

			// 6
			{
					{ 1, 270, 10, 0, 0, -1, 1, 0 }, { 1, 270, 10, 0, 0, 1, -1, 0 },
					{ 1, 270, 10, 0, 0, -2, 2, 0 }, { 1, 270, 10, 0, 0, 2, -2, 0 },
					{ 1, 270, 10, 0, 0, -3, 3, 0 }, { 1, 270, 10, 0, 0, 3, -3, 0 } },

			// 7
			{
					{ 1, 270, 10, 0, 0, -1, 1, 5 },
					{ 1, 270, 10, 0, 0, 1, -1, 5 },
					{ 1, 270, 10, 5, 0, -2, 2, 0 }, { 1, 270, 10, 5, 0, 2, -2, 0 },
					{ 1, 270, 10, 10, 0, -3, 3, -5 },
					{ 1, 270, 10, 10, 0, 3, -3, -5 } },
			// 8
			{
					{ 1, 270, 10, 0, 0, -1, 1, 5 },
					{ 1, 270, 10, 0, 0, 1, -1, 5 }, { 1, 270, 10, 0, 0, -2, 2, 0 },
					{ 1, 270, 10, 0, 0, 2, -2, 0 },
					{ 1, 270, 10, 10, 0, -1, 1, 5 },
					{ 1, 270, 10, 10, 0, 1, -1, 5 },
					{ 1, 270, 10, 10, 0, -2, 2, 0 }, { 1, 270, 10, 10, 0, 2, -2, 0 } },

			// 9
			{
					{ 1, 270, 10, 0, 0, -1, 1, 5 },
					{ 1, 270, 10, 0, 0, 1, -1, 5 }, { 1, 270, 10, 0, 0, -2, 2, 0 },
					{ 1, 270, 10, 0, 0, 2, -2, 0 }, { 1, 270, 10, 0, 0, -3, 3, -5 },
					{ 1, 270, 10, 0, 0, 3, -3, -5 },
					{ 1, 270, 10, 10, 0, -1, 1, 5 },
					{ 1, 270, 10, 10, 0, 1, -1, 5 },
					{ 1, 270, 10, 10, 0, -2, 2, 0 }, { 1, 270, 10, 10, 0, 2, -2, 0 },
					{ 1, 270, 10, 10, 0, -3, 3, -5 },
					{ 1, 270, 10, 10, 0, 3, -3, -5 }, { 1, 270, 10, 0, 0, 0, 0,
							10 } },
			// 10
			{
					{ 1, 90, 10, 0, 0, -1, 1, 0 }, { 1, 90, 10, 0, 0, 1, -1, 0 } },
			// 11
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 }, { 1, 90, 10, 0, 0, -2, 2, 0 },
					{ 1, 90, 10, 0, 0, 2, -2, 0 } },
			// 12
			{
					{ 1, 90, 10, 0, 0, -1, 1, 0 }, { 1, 90, 10, 0, 0, 1, -1, 0 },
					{ 1, 90, 10, 0, 0, -2, 2, 15 }, { 1, 90, 10, 0, 0, 2, -2, 15 },
					{ 1, 90, 10, 0, 0, -3, 3, 0 }, { 1, 90, 10, 0, 0, 3, -3, 0 } },
			// 13
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 }, { 1, 90, 10, 5, 0, -2, 2, 0 },
					{ 1, 90, 10, 5, 0, 2, -2, 0 }, { 1, 90, 10, 10, 0, -3, 3, -5 },
					{ 1, 90, 10, 10, 0, 3, -3, -5 } },
			// 14
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 }, { 1, 90, 10, 0, 0, -2, 2, 0 },
					{ 1, 90, 10, 0, 0, 2, -2, 0 },
					{ 1, 90, 10, 10, 0, -1, 1, 5 },
					{ 1, 90, 10, 10, 0, 1, -1, 5 },
					{ 1, 90, 10, 10, 0, -2, 2, 0 }, { 1, 90, 10, 10, 0, 2, -2, 0 } },

			// 15
			{
					{ 1, 90, 10, 0, 0, -1, 1, 5 },
					{ 1, 90, 10, 0, 0, 1, -1, 5 }, { 1, 90, 10, 0, 0, -2, 2, 0 },
					{ 1, 90, 10, 0, 0, 2, -2, 0 }, { 1, 90, 10, 0, 0, -3, 3, -5 },
					{ 1, 90, 10, 0, 0, 3, -3, -5 },
					{ 1, 90, 10, 10, 0, -1, 1, 5 },
					{ 1, 90, 10, 10, 0, 1, -1, 5 },
					{ 1, 90, 10, 10, 0, -2, 2, 0 }, { 1, 90, 10, 10, 0, 2, -2, 0 },
					{ 1, 90, 10, 10, 0, -3, 3, -5 },
					{ 1, 90, 10, 10, 0, 3, -3, -5 }, { 1, 90, 10, 0, 0, 0, 0,
							20 } },
			// 16
			{
					{ 1, 90, 10, 0, 0, -1, 0, 0 }, { 1, 90, 10, 0, 0, 1, 0, 0 },
					{ 1, 90, 10, 3, 0, -2, 0, 0 }, { 1, 90, 10, 3, 0, 2, 0, 0 },
					{ 1, 90, 10, 6, 0, -3, 0, 0 }, { 1, 90, 10, 6, 0, 3, 0, 0 },
					{ 1, 90, 10, 9, 0, -4, 0, 0 }, { 1, 90, 10, 9, 0, 4, 0, 0 } },
			// 17
			{
					{ 0, 90, 10, 0, 1, -1, 0, 0 }, { 0, 90, 10, 3, 1, 1, 0, 0 },
					{ 0, 90, 10, 6, 1, -2, 0, 0 }, { 0, 90, 10, 9, 1, 2, 0, 0 },
					{ 0, 90, 10, 12, 1, -3, 0, 0 }, { 0, 90, 10, 15, 1, 3, 0, 0 } }
			};

	/**
	 * Starts visible with makeTime 0 and no Makers, so calling updata before SetMissileMaker would
	 * reach the null list.
	 */
	public NewMissileMaker() {
		isVisible = true;
		makeTime = 0;
		makeTime_Final = 0;
		MakerID = -1;
	}

	/**
	 * MakerID selects pattern 0 to 17, and any other value except -1 throws on the table lookup.
	 * hit and isEnemyMissile are copied unchanged into every Maker.
	 */
	public void SetMissileMaker(float intervalTime, int MakerID, int hit,
			boolean isEnemyMissile) {
		this.MakerID = MakerID;
		if (MakerID == -1)
			isVisible = false;
		else {
			isVisible = true;
			// seconds to frames at 60 fps
			makeTime_Final = (int) (60.0F * intervalTime);
			// Starting at the full interval delays the first volley too; an intervalTime of 0.5
			// gives 30 frames of wait before any missile.
			makeTime = makeTime_Final;
			maker = new Array<NewMissileMaker.Maker>();

			for (int i = 0; i < make_Data[MakerID].length; i++) {
				NewMissileMaker.Maker mk = new NewMissileMaker.Maker();
				mk.ImageID = make_Data[MakerID][i][0];
				mk.angle = make_Data[MakerID][i][1];
				mk.speed = make_Data[MakerID][i][2];
				mk.finalTime = make_Data[MakerID][i][3];
				mk.isRotate = make_Data[MakerID][i][4] == 0 ? false : true;
				// time is the working countdown, while finalTime keeps the table delay for
				// initMaker to restore; every Maker built here starts open because isOpen defaults
				// to true.
				mk.time = mk.finalTime;
				mk.hit = hit;
				mk.LMR = make_Data[MakerID][i][5];
				mk.offx = make_Data[MakerID][i][6];
				mk.offy = make_Data[MakerID][i][7];
				mk.isEnemyMissile = isEnemyMissile;
				maker.add(mk);
			}
		}
	}

	public void updata(float x, float y) {
		if (isVisible) {
			makeX = x;
			makeY = y;
			// Makers are stepped only after the volley countdown has run out; until then the else
			// branch counts it down.
			if (makeTime == 0) {
				// Stays true unless some open Maker is still waiting, so a pass in which the last
				// Makers fire also ends the volley.
				boolean isOverAll = true;
				NewMissileMaker.Maker mk;
				for (int i = 0; i < maker.size; i++) {
					mk = maker.get(i);
					if (mk.isOpen) {
						// The post-decrement compares the old value, so a delay of 0 fires on the
						// first frame and a delay of 10 fires on the eleventh frame of the volley.
						if (mk.time-- <= 0) {
							mk.isOpen = false;
							// Offsets are added to the position passed in this frame, so missiles
							// appear relative to where the owner is now.
							OnlyApp.nMissile_manager.addMissile(mk.ImageID,
									makeX + mk.offx,
									makeY + mk.offy, mk.angle, mk.speed,
									mk.isEnemyMissile, mk.isRotate, mk.hit,
									mk.LMR);
						} else {
							isOverAll = false;
						}
					}
				}
				// The reset happens in the same frame as the last shot, so the next volley waits a
				// full makeTime_Final frames.
				if (isOverAll) {
					makeTime = makeTime_Final;
					initMaker();
				}
			} else {
				makeTime--;
			}
		}
	}

	/**
	 * Reopens every Maker and restores its delay, so the pattern replays identically.
	 */
	private void initMaker() {
		for (int i = 0; i < maker.size; i++) {
			maker.get(i).isOpen = true;
			maker.get(i).time = maker.get(i).finalTime;
		}
	}

	/**
	 * Holds the per-row state; isOpen stays true until the row fires in the current volley.
	 */
	class Maker {
		int ImageID, angle, finalTime, time, hit, LMR, offx, offy;
		float speed;
		boolean isEnemyMissile, isRotate, isOpen = true;
	}
}
