package com.lee.planegame.logo;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Demo end screen; only added when Def.isDemo, so it shows nothing.
 */
public class demo_end extends Actor {
	public demo_end() {
	}
}
