// Small replacement for the Jimi image library's crop filter: the JDK's CropImageFilter.
package com.sun.jimi.core.filters;

import java.awt.image.CropImageFilter;

public class EnhancedCropImageFilter extends CropImageFilter
{
	public EnhancedCropImageFilter(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}
}
