/*
 * Plain stand-in for the NADCON datum-shift grids: init records the grid directory; the
 * coordinate-system stand-in makes no datum shifts.
 */
package com.zalberio.coordsys;

import java.io.File;
import java.io.FileNotFoundException;

public class Nadcon {

	private static File gridDirectory;

	private Nadcon() {
	}

	public static synchronized void init(File directory) throws Exception {
		if (!directory.isDirectory()) {
			throw new FileNotFoundException("NADCON grid directory not found: " + directory);
		}
		gridDirectory = directory;
	}
}
