package com.zalberio.util;

import com.zalberio.coordsys.CoordSys;

/** A coordinate system listed in the projection file, with its display name and category. */
public class MIPrjCoordSys extends CoordSys {

	private String displayName;
	private Object category;

	public MIPrjCoordSys(String displayName, Object category, String system) {
		super(system);
		this.displayName = displayName;
		this.category = category;
	}

	public Object getCategory() {
		return category;
	}

	public String toString() {
		return displayName;
	}
}
