/*
 * Plain stand-in for the NADCON datum-shift grids: init checks that the grid directory is
 * there; the coordinate-system stand-in makes no datum shifts.
 */
package com.zalberio.coordsys;

import java.io.File;
import java.io.FileNotFoundException;

public class Nadcon {

	private Nadcon() {
	}

	public static void init(File directory) throws Exception {
		if (!directory.isDirectory()) {
			throw new FileNotFoundException("NADCON grid directory not found: " + directory);
		}
	}
}
