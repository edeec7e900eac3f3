/*
 * Plain stand-in for the coordinate-system engine: a system made from an SRS name keeps the
 * name only; there is no projection catalogue behind it.
 */
package com.zalberio.coordsys;

public class CoordSysFactory {

	private CoordSysFactory() {
	}

	public static CoordSys createCoordSys(String srsName) {
		if (srsName == null || srsName.trim().length() == 0) {
			throw new IllegalArgumentException("No SRS name");
		}
		return new CoordSys(srsName.trim());
	}
}
