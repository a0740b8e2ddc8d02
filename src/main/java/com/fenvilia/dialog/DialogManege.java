/*
 * Shows a quit prompt on a scene2d stage, built from OnlyApp's tip, OK and NO images. The first
 * listener ends the app and the second removes the dialog. isOpenDialog is only read here; the
 * menu tests show it true while a prompt is up and false after NO.
 */
package com.fenvilia.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvilia.tool.OnlyApp;

public class DialogManege {
	public static boolean isOpenDialog = false;

	/**
	 * Quit prompt: OK quits the game, NO closes the prompt. Does nothing while a dialog is open.
	 */
	public static void openTip(Stage stage, String text) {
		// Without this check, repeated back presses or exit taps would stack one prompt on
		// another.
		if (isOpenDialog)
			return;
		final MyDialog dialog = new MyDialog();
		dialog.initBJ(OnlyApp.myTip, text);
		dialog.initButton(OnlyApp.myOK, OnlyApp.myNo);
		// The listeners follow initButton's order: the first is for OK and the second for NO.
		dialog.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Gdx.app.exit();
				return true;
			}
		}, new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				dialog.removeForDialog();
				return true;
			}
		});
		dialog.setAddActorForStage(stage);
	}
}
