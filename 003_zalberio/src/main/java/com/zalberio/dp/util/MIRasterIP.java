package com.zalberio.dp.util;

import java.awt.image.ImageProducer;

/**
 * The raster of a feature: an image producer and the offset (in output units) at which its
 * image is placed.
 */
public class MIRasterIP
{
	private double offsetX;
	private double offsetY;
	private ImageProducer imageProducer;

	public MIRasterIP(double offsetX, double offsetY, ImageProducer imageProducer)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.imageProducer = imageProducer;
	}

	public double getOffsetX()
	{
		return offsetX;
	}

	public double getOffsetY()
	{
		return offsetY;
	}

	public ImageProducer getImageProducer()
	{
		return imageProducer;
	}
}
