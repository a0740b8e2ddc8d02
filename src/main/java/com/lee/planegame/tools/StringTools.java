package com.lee.planegame.tools;

import java.util.regex.Pattern;

import com.badlogic.gdx.Gdx;

public class StringTools {
	/**
	 * Whole text of an internal file, or null when it cannot be read.
	 */
	public static String loadText(String internalPath) {
		try {
			return Gdx.files.internal(internalPath).readString("UTF-8");
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String[] split(String text, String separator) {
		return text.split(Pattern.quote(separator));
	}
}
