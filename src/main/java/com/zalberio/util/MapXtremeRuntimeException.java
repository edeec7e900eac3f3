package com.zalberio.util;

/** An unchecked exception carrying the failure that caused it. */
public class MapXtremeRuntimeException extends RuntimeException {

	public MapXtremeRuntimeException(Throwable cause, String msg) {
		super(msg, cause);
	}
}
