package com.zalberio.util;

/** String helpers. */
public class StringUtil {

	private StringUtil() {
	}

	/**
	 * Doubles every single backslash, so that the text survives being read back as a
	 * properties value; backslashes already doubled stay as they are.
	 */
	public static String ensureDoubleBackSlashes(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(s.length() + 8);
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (c == '\\') {
				sb.append("\\\\");
				if (i + 1 < s.length() && s.charAt(i + 1) == '\\') {
					i++;
				}
			} else {
				sb.append(c);
			}
			i++;
		}
		return sb.toString();
	}
}
