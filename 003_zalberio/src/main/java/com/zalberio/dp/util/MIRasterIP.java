package com.zalberio.dp.util;

import java.awt.image.ImageProducer;

/**
 * The raster of a feature: an image producer. The offset its makers give is not kept: the
 * image is drawn over the whole map.
 */
public class MIRasterIP
{
	private ImageProducer imageProducer;

	public MIRasterIP(double offsetX, double offsetY, ImageProducer imageProducer)
	{
		this.imageProducer = imageProducer;
	}

	public ImageProducer getImageProducer()
	{
		return imageProducer;
	}
}
