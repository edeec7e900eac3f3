package com.zalberio.util;

import java.io.InputStream;
import java.io.InputStreamReader;

/** Loads the projection catalogue "projections.prj" (root directory, else class path). */
public class MIPrjFileFactory {

	public static final String PRJ_FILE_NAME = "projections.prj";

	private static MIPrjFile shared;

	private MIPrjFileFactory() {
	}

	/**
	 * The catalogue, or null when the file cannot be found or read. With useShared the
	 * catalogue is loaded once and reused; otherwise it is read anew.
	 */
	public static synchronized MIPrjFile createMIPrjFile(boolean useShared) {
		if (useShared && shared != null) {
			return shared;
		}
		InputStream in = FileUtilities.getFileAsStream(PRJ_FILE_NAME);
		if (in == null) {
			return null;
		}
		try {
			MIPrjFile prj = new MIPrjFile(new InputStreamReader(in, "ISO-8859-1"));
			if (useShared) {
				shared = prj;
			}
			return prj;
		} catch (Exception e) {
			Logger.log("Unable to read " + PRJ_FILE_NAME, e, Logger.LOG_LEVEL_WARN);
			return null;
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}
}
