// Small replacement for the Jimi image library's scaling filter: the JDK's ReplicateScaleFilter.
package com.sun.jimi.core.filters;

import java.awt.image.ReplicateScaleFilter;

public class ReplicatingScaleFilter extends ReplicateScaleFilter
{
	public ReplicatingScaleFilter(int width, int height)
	{
		super(width, height);
	}
}
