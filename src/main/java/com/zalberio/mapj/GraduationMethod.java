/*
 * Closed set of chart graduation methods, compared by identity; each instance carries only the
 * name that toString returns.
 */
package com.zalberio.mapj;

/** How an analysis chart's size grows with its value. */
public final class GraduationMethod {

	/**
	 * In drawCharts a ratio of 4 scales the chart size by 2 here, and by 4 under CONSTANT.
	 */
	public static final GraduationMethod SQUARE_ROOT = new GraduationMethod("square root");
	public static final GraduationMethod CONSTANT = new GraduationMethod("constant");
	public static final GraduationMethod LOG = new GraduationMethod("log");

	private String name;

	private GraduationMethod(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
