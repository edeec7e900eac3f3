/*
 * Pairs two Distances as a width and a height; equality and hashing defer to those Distances.
 */
package com.zalberio.unit;

import java.io.Serializable;

/** A width and a height. */
public class Size implements Serializable {

	private Distance width;
	private Distance height;

	public Size(Distance width, Distance height) {
		this.width = width;
		this.height = height;
	}

	public Distance getWidth() {
		return width;
	}

	public Distance getHeight() {
		return height;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Size)) {
			return false;
		}
		Size s = (Size) o;
		// Distance.equals also compares units, so 1 km by 1 km differs from 1000 m by 1000 m.
		return s.width.equals(width) && s.height.equals(height);
	}

	public int hashCode() {
		return width.hashCode() * 31 + height.hashCode();
	}
}
