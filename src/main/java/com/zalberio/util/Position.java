/*
 * Defines exactly nine grid positions as constants. Each pairs a fixed index with the lower-case
 * name that toString returns.
 */
package com.zalberio.util;

/** One of the nine positions of a 3x3 grid, numbered row by row from the upper left. */
public final class Position {

	/**
	 * The index is row * 3 + column, both counted from 0: LOWER_RIGHT is row 2, column 2, so 2 * 3
	 * + 2 = 8.
	 */
	public static final Position UPPER_LEFT = new Position(0, "upper_left");
	public static final Position TOP = new Position(1, "top");
	public static final Position UPPER_RIGHT = new Position(2, "upper_right");
	public static final Position LEFT = new Position(3, "left");
	public static final Position CENTER = new Position(4, "center");
	public static final Position RIGHT = new Position(5, "right");
	public static final Position LOWER_LEFT = new Position(6, "lower_left");
	public static final Position BOTTOM = new Position(7, "bottom");
	public static final Position LOWER_RIGHT = new Position(8, "lower_right");

	private final int value;
	private final String name;

	/**
	 * Private, so the nine constants are the only instances and can be compared with ==.
	 */
	private Position(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int intValue() {
		return value;
	}

	public String toString() {
		return name;
	}
}
