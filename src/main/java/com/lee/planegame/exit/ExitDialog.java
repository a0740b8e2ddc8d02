/*
 * Declares an empty public class with no members.
 */
package com.lee.planegame.exit;

public class ExitDialog {
}
