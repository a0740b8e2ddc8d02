/*
 * Shows a message box that slides from y 800 down 450 px in 0.3s, stays for the given time, slides
 * up 500 px in 0.2s and removes itself 0.3s later. openMessage builds a new image each time and
 * adds this actor to the stage. act drives the timer and the image's actions, and draw paints the
 * image then centered white text. The static tooltip refers to the latest instance constructed.
 */
package com.fenvilia.tool;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Tooltip extends Actor {

	private boolean isOpen, isClose;
	private float myTime;
	private String strMessage;
	private Image mytip;
	public static Tooltip tooltip;

	public Tooltip() {
		tooltip = this;
	}

	public void openMessage( float time, String str,Stage stage) {
		isOpen = true;
		isClose = false;
		strMessage = str;
		myTime = time;
		// OnlyApp.myTip must have been loaded by OnlyApp.updata.
		mytip = new Image(OnlyApp.myTip);
		mytip.setY(800);
		// The box is centered on x 240, half of the 480 view width.
		mytip.setPosition(240f - (mytip.getWidth() / 2f), 800);
		mytip.addAction(Actions.moveBy(0, -450f, 0.3f));
		stage.addActor(this);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// draw and act need openMessage to have run first, since mytip is set only there.
		mytip.draw(batch, parentAlpha);
		MyText.drawTextforMiddle(batch, parentAlpha, strMessage,
				mytip.getX() + 10, mytip.getY() + 70, mytip.getWidth() - 20,
				Color.WHITE, 1f);

	}

	@Override
	public void act(float delta) {
		mytip.act(delta);
		// myTime counts down the display time, then restarts at 0 and counts up as the 0.3s close
		// timer.
		if (!isClose) {
			myTime -= delta;
			if (myTime <= 0) {
				mytip.addAction(Actions.moveBy(0, 500f, 0.2f));
				isClose = true;
				myTime = 0f;
			}
		} else {
			myTime += delta;
			if (myTime >= 0.3f) {
				remove();
				isOpen = false;
			}

		}

	}
	
}
