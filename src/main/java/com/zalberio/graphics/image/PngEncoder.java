package com.zalberio.graphics.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;


/**
 * Writes an image as PNG through the JDK's ImageIO.
 */
public class PngEncoder
{
	private BufferedImage image;
	private boolean encodeAlpha;

	/**
	 * @param encodeAlpha false to drop the alpha channel
	 */
	public PngEncoder(BufferedImage image, boolean encodeAlpha)
	{
		this.image = image;
		this.encodeAlpha = encodeAlpha;
	}

	public void toStream(OutputStream out) throws IOException
	{
		BufferedImage img = image;
		if (!encodeAlpha && img.getColorModel().hasAlpha()) {
			img = ImageEncoders.toRGB(img);
		}
		ImageEncoders.write(img, "png", out);
	}
}
