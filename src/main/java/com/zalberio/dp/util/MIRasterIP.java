package com.zalberio.dp.util;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;

/**
 * The raster of a feature: an image producer and the place of the image's top-left corner,
 * in the coordinates of the query that made it. A raster provider queried in the device system
 * (pixels, bounds 0, 0, width, height) gives pixels from the top-left of the device, and sizes
 * the image as it is drawn there.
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

	/**
	 * @return the image the producer makes, or null if it makes none
	 */
	public BufferedImage getImage() throws InterruptedException
	{
		PixelGrabber grabber = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(imageProducer), 0, 0, -1, -1, true);
		if (!grabber.grabPixels() || grabber.getWidth() <= 0)
		{
			return null;
		}
		BufferedImage img = new BufferedImage(grabber.getWidth(), grabber.getHeight(), BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, grabber.getWidth(), grabber.getHeight(), (int[])grabber.getPixels(), 0, grabber.getWidth());
		return img;
	}
}
