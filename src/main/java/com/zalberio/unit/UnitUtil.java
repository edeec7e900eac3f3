package com.zalberio.unit;

/** Unit look-ups. */
public class UnitUtil {

	private UnitUtil() {
	}

	/** The id of the unit, as LinearUnit(int) takes it. */
	public static int getLinearUnitIndex(LinearUnit unit) {
		return unit.getId();
	}
}
