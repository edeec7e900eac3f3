package com.zalberio.util;

/** Facts about the running virtual machine. */
public class VMInfo {

	private VMInfo() {
	}

	/**
	 * True when the code runs under an applet security manager, i.e. a security manager is
	 * installed that refuses to read the user's home directory.
	 */
	public static boolean isInsideApplet() {
		SecurityManager sm = System.getSecurityManager();
		if (sm == null) {
			return false;
		}
		try {
			sm.checkPropertyAccess("user.home");
			return false;
		} catch (SecurityException e) {
			return true;
		}
	}
}
