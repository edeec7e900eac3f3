package com.zalberio.mapj;

import java.util.EventObject;

/** A change of a MapJ's layer list; the source is the MapJ. */
public class LayersChangeEvent extends EventObject {

	public static final int UNSPECIFIED = 0;
	public static final int LAYER_INSERTED = 1;
	public static final int LAYER_REMOVED = 2;
	public static final int LAYER_MOVED = 3;

	private int eventType;

	public LayersChangeEvent(MapJ source, int eventType) {
		super(source);
		this.eventType = eventType;
	}

	public int getEventType() {
		return eventType;
	}
}
