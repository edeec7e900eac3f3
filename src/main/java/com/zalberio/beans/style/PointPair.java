/*
 * Pairs a gradient's start and end points for comparison by value; LinearGradientDialog finds a
 * pair in its direction list with indexOf, which relies on equals matching both points.
 */
package com.zalberio.beans.style;

import com.zalberio.util.DoublePoint;

class PointPair {
	private DoublePoint start;
	private DoublePoint end;
	private final LinearGradientDialog owner;
	
	PointPair(LinearGradientDialog directionPanel, DoublePoint start, DoublePoint end) {
		owner = directionPanel;
		this.start = start;
		this.end = end;
	}
	
	PointPair(LinearGradientDialog directionPanel, int x1, int y1, int x2, int y2) {
		owner = directionPanel;
		start = new DoublePoint(x1, y1);
		end = new DoublePoint(x2, y2);
	}
	
	DoublePoint getStart() { return start; }
	DoublePoint getEnd() { return end; }
	
	/**
	 * Start and end carry the same weight, so a swapped pair shares this hash while equals still
	 * tells them apart.
	 */
	public int hashCode() {
		return 23 + 31*start.hashCode() + 31*end.hashCode();
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof PointPair))
			return false;
			
		if (o == this)
			return true;
		
		PointPair p = (PointPair)o;
		return com.zalberio.util.ObjectUtils.equals(start, p.start) &&
			com.zalberio.util.ObjectUtils.equals(end, p.end);
	}
}
