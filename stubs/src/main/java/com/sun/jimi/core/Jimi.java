// Small replacement for the Jimi image library (not on any registry): only the members the
// project calls, doing the work through the JDK's ImageIO.
package com.sun.jimi.core;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

public class Jimi
{
	/**
	 * Reads the whole image at url and returns its producer. The flags are accepted for the
	 * callers' sake; the image is always read at once.
	 */
	public static ImageProducer getImageProducer(URL url, int flags) throws IOException
	{
		BufferedImage image = ImageIO.read(url);
		if (image == null)
			throw new IOException("No image reader for " + url);
		return image.getSource();
	}

	/**
	 * Returns a reader for the image at url (its input not set); throws if no reader knows the
	 * format.
	 */
	public static ImageReader createJimiReader(URL url) throws IOException
	{
		InputStream in = url.openStream();
		try
		{
			ImageInputStream iis = ImageIO.createImageInputStream(in);
			try
			{
				Iterator readers = ImageIO.getImageReaders(iis);
				if (!readers.hasNext())
					throw new IOException("No image reader for " + url);
				return (ImageReader)readers.next();
			}
			finally
			{
				iis.close();
			}
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * Writes image to out in the format of mimeType.
	 */
	public static void putImage(String mimeType, Image image, OutputStream out) throws IOException
	{
		Iterator writers = ImageIO.getImageWritersByMIMEType(mimeType);
		if (!writers.hasNext())
			throw new IOException("No image writer for " + mimeType);
		ImageWriter writer = (ImageWriter)writers.next();
		BufferedImage bi = toBufferedImage(image, BufferedImage.TYPE_INT_ARGB);
		if (!writer.getOriginatingProvider().canEncodeImage(bi))
			bi = toBufferedImage(image, BufferedImage.TYPE_INT_RGB);
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try
		{
			writer.setOutput(ios);
			writer.write(bi);
		}
		finally
		{
			writer.dispose();
			ios.close();
		}
	}

	private static BufferedImage toBufferedImage(Image image, int type)
	{
		if (image instanceof BufferedImage && ((BufferedImage)image).getType() == type)
			return (BufferedImage)image;
		BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
		Graphics2D g = bi.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return bi;
	}
}
