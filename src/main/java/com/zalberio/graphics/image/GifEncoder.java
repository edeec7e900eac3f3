package com.zalberio.graphics.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;


/**
 * Writes an image as GIF through the JDK's ImageIO.
 */
public class GifEncoder
{
	private BufferedImage image;

	public GifEncoder(BufferedImage image)
	{
		this.image = image;
	}

	public void Write(OutputStream out) throws IOException
	{
		ImageEncoders.write(image, "gif", out);
	}
}
