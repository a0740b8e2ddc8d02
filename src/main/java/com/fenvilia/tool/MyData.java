/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvilia.tool;

public class MyData {

}
