/*
 * Holds ImageIO helpers shared by the encoders. write turns ImageIO's false return for "no writer"
 * into an IOException. toRGB flattens any other image type into a new opaque RGB image.
 */
package com.zalberio.graphics.image;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * The ImageIO calls the encoders share.
 */
class ImageEncoders
{
	private ImageEncoders()
	{
	}

	static void write(BufferedImage image, String format, OutputStream out) throws IOException
	{
		if (!ImageIO.write(image, format, out)) {
			throw new IOException("No " + format + " writer for this image type");
		}
	}

	/** @return the image as opaque RGB on white */
	static BufferedImage toRGB(BufferedImage image)
	{
		if (image.getType() == BufferedImage.TYPE_INT_RGB) {
			return image;
		}
		BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		// Transparent and partly transparent pixels are composited over white.
		g.drawImage(image, 0, 0, Color.white, null);
		g.dispose();
		return rgb;
	}
}
