package com.zalberio.mapj;

import java.util.EventListener;
import java.util.Vector;

/**
 * Keeps the listeners of one event source. Subclasses fire the events; the list
 * is created on the first add, and add/remove lock on this object.
 */
public class EventSupport {

	protected Vector listeners;

	private Object source;

	public EventSupport(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}

	public synchronized void addEventListener(EventListener l) {
		if (listeners == null) {
			listeners = new Vector();
		}
		if (!listeners.contains(l)) {
			listeners.addElement(l);
		}
	}

	public synchronized void removeEventListener(EventListener l) {
		if (listeners != null) {
			listeners.removeElement(l);
		}
	}
}
