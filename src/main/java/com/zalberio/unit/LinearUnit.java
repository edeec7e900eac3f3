package com.zalberio.unit;

/**
 * A unit of length, known by its id (0 mile ... 12 pica, 30 link, 31 chain, 32 rod).
 * getName() is the key of the unit's display name in the beans' resource bundles.
 */
public class LinearUnit extends Unit {

	private static final String[] NAMES = {
		"mi", "km", "in", "ft", "yd", "mm", "cm", "m", "survey ft", "nmi", "twip", "pt", "pica"
	};
	private static final double[] METERS = {
		1609.344, 1000.0, 0.0254, 0.3048, 0.9144, 0.001, 0.01, 1.0, 1200.0 / 3937.0, 1852.0,
		0.0254 / 1440.0, 0.0254 / 72.0, 0.0254 / 6.0
	};
	private static final String[] SURVEY_NAMES = {"li", "ch", "rd"};
	private static final double[] SURVEY_METERS = {0.201168, 20.1168, 5.0292};

	public static final LinearUnit mile = new LinearUnit(0);
	public static final LinearUnit meter = new LinearUnit(7);
	public static final LinearUnit point = new LinearUnit(11);

	private int id;
	private String name;
	private double meters;

	public LinearUnit(int id) {
		if (id >= 0 && id < NAMES.length) {
			name = NAMES[id];
			meters = METERS[id];
		} else if (id >= 30 && id < 30 + SURVEY_NAMES.length) {
			name = SURVEY_NAMES[id - 30];
			meters = SURVEY_METERS[id - 30];
		} else {
			throw new IllegalArgumentException("Unknown linear unit id: " + id);
		}
		this.id = id;
	}

	public String getName() {
		return name;
	}

	int getId() {
		return id;
	}

	/** Length of one of these units in meters. */
	double getMeters() {
		return meters;
	}

	public boolean equals(Object o) {
		return o instanceof LinearUnit && ((LinearUnit) o).id == id;
	}

	public int hashCode() {
		return id;
	}

	public String toString() {
		return name;
	}
}
