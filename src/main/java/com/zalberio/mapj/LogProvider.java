package com.zalberio.mapj;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The map model's log: getLog() hands out the one log object, whose info and warn
 * go to java.util.logging under the name "com.zalberio.mapj".
 */
public class LogProvider {

	private static final LogProvider log = new LogProvider();

	private Logger logger = Logger.getLogger("com.zalberio.mapj");

	private LogProvider() {
	}

	public static LogProvider getLog() {
		return log;
	}

	public void info(String msg) {
		logger.log(Level.INFO, msg);
	}

	public void warn(String msg) {
		logger.log(Level.WARNING, msg);
	}
}
