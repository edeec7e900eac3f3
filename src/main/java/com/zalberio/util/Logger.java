/*
 * Static log that filters by a verbosity threshold: a message goes out only when its level number
 * is at or below the threshold, and lower numbers are more severe. Before createLogger the
 * threshold is WARN and text goes to System.err. After it, text goes to the servlet context's log.
 */
package com.zalberio.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;

/**
 * Static, level-filtered log. Writes to the servlet context's log once
 * createLogger was called, to System.err before.
 */
public class Logger {

	/**
	 * A severity with a number used for filtering and a name printed in brackets.
	 */
	public static class Level {
		private int level;
		private String name;

		private Level(int level, String name) {
			this.level = level;
			this.name = name;
		}

		public int getLevel() {
			return level;
		}

		public String toString() {
			return name;
		}
	}

	public static final Level LOG_LEVEL_FATAL = new Level(1, "FATAL");
	public static final Level LOG_LEVEL_ERROR = new Level(2, "ERROR");
	public static final Level LOG_LEVEL_WARN = new Level(3, "WARN");
	public static final Level LOG_LEVEL_INFO = new Level(4, "INFO");
	public static final Level LOG_LEVEL_DEBUG = new Level(5, "DEBUG");
	public static final Level DEFAULT_LOG_LEVEL = LOG_LEVEL_WARN;

	private static ServletContext context;
	/**
	 * Starts at 3, so FATAL, ERROR and WARN pass while INFO and DEBUG are dropped.
	 */
	private static int verbosity = DEFAULT_LOG_LEVEL.getLevel();

	private Logger() {
	}

	/** Directs the log to the context; a second call replaces the first. */
	public static synchronized void createLogger(ServletContext ctx, int level) {
		context = ctx;
		verbosity = level;
	}

	public static boolean isAtLeastLevel(Level level) {
		// With verbosity 3, WARN (3) passes but INFO (4) does not.
		return level.getLevel() <= verbosity;
	}

	public static void log(String msg) {
		log(msg, null, LOG_LEVEL_INFO);
	}

	public static void log(Throwable t) {
		log(t, LOG_LEVEL_ERROR);
	}

	public static void log(String msg, Level level) {
		log(msg, null, level);
	}

	public static void log(Throwable t, Level level) {
		// Uses the throwable's own message; when that is null, the text reads "[ERROR] null".
		log(t.getMessage(), t, level);
	}

	public static synchronized void log(String msg, Throwable t, Level level) {
		if (!isAtLeastLevel(level)) {
			return;
		}
		String text = "[" + level + "] " + msg;
		if (context != null) {
			if (t != null) {
				context.log(text, t);
			} else {
				context.log(text);
			}
			return;
		}
		if (t != null) {
			StringWriter sw = new StringWriter();
			// The servlet context is handed the throwable itself; System.err gets the stack trace
			// written out as text.
			t.printStackTrace(new PrintWriter(sw));
			text = text + "\n" + sw;
		}
		System.err.println(text);
	}
}
