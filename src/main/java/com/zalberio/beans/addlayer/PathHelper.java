package com.zalberio.beans.addlayer;

import com.zalberio.util.MIPrjFile;
import com.zalberio.util.MIPrjFileFactory;

import java.io.File;

/**
 * Turns the paths the pages store (list entries, '*'-separated settings tokens) into files, and
 * gives the pages the projection catalogue.
 */
public class PathHelper {

	public static String getFileSeparator() {
		return File.separator;
	}

	/**
	 * @param path a file path or a "file:" URL
	 */
	public File toLocalFile(String path) {
		String p = path.trim();
		if (p.startsWith("file:")) {
			p = p.substring(5);
			while (p.startsWith("//")) {
				p = p.substring(1);
			}
		}
		return new File(p);
	}

	/**
	 * @return the shared projection catalogue; null when it cannot be read
	 */
	public MIPrjFile getMIPrjFile() {
		return MIPrjFileFactory.createMIPrjFile(true);
	}
}
