/*
 * A scene2d actor showing a message panel that slides up from below the layout, with two
 * nine-patch buttons that follow the panel's height every frame. Calls must come in order: initBJ
 * builds the panel and stores the text, initButton places the buttons against the panel's x and
 * width, addListener attaches handlers, and setAddActorForStage starts the slide and puts this
 * actor and the buttons on the stage. The buttons are static, so every instance shares them.
 * DialogManege.isOpenDialog is raised when shown and cleared by removeForDialog.
 */
package com.fenvilia.dialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.fenvilia.tool.MyText;
import com.fenvilia.tool.OnlyTools;

public class MyDialog extends Actor {
	/**
	 * Counted in act calls, not seconds; only decremented while isTime is set.
	 */
	int time = 60;
	boolean isTime = false;

	public void setInput(Stage stage) {
		// Replaces the global input processor, so processors registered before this call stop
		// receiving input.
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	Image myDialog;

	public void initBJ(TextureRegion tip, String strMessage) {
		myDialog = OnlyTools.setForImage(tip);
		// Centred in a 480-wide layout and 200 units below the origin, e.g. a 300-wide panel sits
		// at x = 240 - 150 = 90, ready to slide up.
		myDialog.setPosition(480 / 2 - myDialog.getWidth() / 2, -200);
		this.strMessage = strMessage;
	}

	/**
	 * Static, so a second dialog's initButton replaces the buttons of the first.
	 */
	public static Button OK_Button, NO_Button;

	/**
	 * Reads myDialog, so initBJ must run first; each button sits 20 units inside the panel's left
	 * or right edge, and its y is overwritten in act.
	 */
	public void initButton(TextureRegion OK, TextureRegion NO) {
		// The same drawable serves as up and down state, so a press shows no visual change.
		NinePatch bb = new NinePatch(OK);
		OK_Button = new Button(new NinePatchDrawable(bb), new NinePatchDrawable(
				bb));

		NinePatch bb1 = new NinePatch(NO);
		NO_Button = new Button(new NinePatchDrawable(bb1),
				new NinePatchDrawable(bb1));
		OK_Button.setPosition(myDialog.getX() + 20, -10);
		NO_Button.setPosition(myDialog.getX() + myDialog.getWidth() - 20
				- NO_Button.getWidth(), -10);
	}

	public void addListener(InputListener input_OK, InputListener input_NO) {
		OK_Button.addListener(input_OK);
		NO_Button.addListener(input_NO);
	}

	public void addButton(Stage st) {
		st.addActor(OK_Button);
		st.addActor(NO_Button);
	}

	public InputMultiplexer multiplexer;
	Stage stageOneStage;
	String strMessage;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The panel is never added to the stage, so this actor draws it here and advances its
		// actions in act.
		myDialog.draw(batch, parentAlpha);

		MyText.drawTextforMiddle(batch, parentAlpha, strMessage, myDialog.getX(),
				myDialog.getY() + myDialog.getHeight() - 20,
				myDialog.getWidth(), Color.WHITE, 1f);
	}

	public void removeForDialog() {
		remove();
		myDialog.remove();
		OK_Button.remove();
		NO_Button.remove();
		DialogManege.isOpenDialog = false;
	}

	public void setAddActorForStage(Stage st) {
		MoveToAction mToA = new MoveToAction();
		mToA.setDuration(1f);
		// Ends at the same x as initBJ, so the motion is purely vertical from -200 to 400; pow5Out
		// makes most of the travel happen early in the one-second move.
		mToA.setPosition((480 - myDialog.getWidth()) / 2, 400);
		mToA.setInterpolation(Interpolation.pow5Out);
		SequenceAction moveAction = new SequenceAction();
		moveAction.addAction(mToA);
		myDialog.addAction(moveAction);

		st.addActor(this);
		addButton(st);
		DialogManege.isOpenDialog = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		myDialog.act(delta);
		// Keeps both buttons 20 units above the panel's bottom edge, so they ride the slide.
		OK_Button.setY(myDialog.getY() + 20);
		NO_Button.setY(myDialog.getY() + 20);
		// When the countdown reaches zero the dialog closes itself once; time stays at 0
		// afterwards.
		if (isTime) {
			time--;
			if (time <= 0) {
				time = 0;
				removeForDialog();
				isTime = false;
			}
		}
	}
}
