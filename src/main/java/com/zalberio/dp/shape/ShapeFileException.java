package com.zalberio.dp.shape;

import java.io.IOException;

/**
 * <p>Description: An exception thrown by the Shape DataProvider.</p>
 */

public class ShapeFileException extends IOException
{
	/**
	 * Package-private constructors, so only this package creates these.
	 */
	ShapeFileException()
	{
		super();
	}

	ShapeFileException(String s)
	{
		super(s);
	}
}
