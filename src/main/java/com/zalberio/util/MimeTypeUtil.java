package com.zalberio.util;

import java.net.URLConnection;

/** MIME types of files by name. */
public class MimeTypeUtil {

	private MimeTypeUtil() {
	}

	/** The MIME type guessed from the extension of the URL or file name, null if unknown. */
	public static String getMimeType(String url) {
		if (url == null) {
			return null;
		}
		String name = url;
		int q = name.indexOf('?');
		if (q >= 0) {
			name = name.substring(0, q);
		}
		return URLConnection.guessContentTypeFromName(name);
	}
}
