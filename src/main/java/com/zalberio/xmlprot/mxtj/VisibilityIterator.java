/*
 * Filters a list of JDOM elements lazily, keeping each element that has no VisibilityConstraints
 * child or whose constraints, read by VisibilityConstraintsReader, are visible at the zoom. One
 * matching element is held ready ahead: advance looks for it, hasNext tests whether one was found,
 * and next hands it out and then looks for the one after.
 */
package com.zalberio.xmlprot.mxtj;

import com.zalberio.unit.Distance;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.jdom.Element;

/**
 * Iterates over those elements of a list whose VisibilityConstraints child (if any) lets them
 * be drawn at the zoom.
 */
public class VisibilityIterator implements Iterator
{
	private Iterator elements;
	private Distance zoom;
	private Element next;

	public VisibilityIterator(List elements, Distance zoom)
	{
		this.elements = elements.iterator();
		this.zoom = zoom;
		// The first match is found here so that hasNext can answer before next has ever been
		// called.
		advance();
	}

	private void advance()
	{
		next = null;
		while (next == null && elements.hasNext()) {
			Element e = (Element) elements.next();
			Element constraints = e.getChild(Tags.VISIBILITY_CONSTRAINTS);
			if (constraints == null || VisibilityConstraintsReader.getVisibilityInfo(constraints).isVisible(zoom)) {
				next = e;
			}
		}
	}

	public boolean hasNext()
	{
		return next != null;
	}

	public Object next()
	{
		if (next == null) {
			throw new NoSuchElementException();
		}
		Element result = next;
		advance();
		return result;
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
