package com.zalberio.io;

/** File name helpers. */
public class FileNameUtil {

	private FileNameUtil() {
	}

	/** The name with the extension (".dbf") appended, unless it already ends with it. */
	public static String addExtension(String fileName, String extension) {
		if (fileName.toLowerCase().endsWith(extension.toLowerCase())) {
			return fileName;
		}
		return fileName + extension;
	}
}
