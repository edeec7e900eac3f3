package com.zalberio.graphics.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an image as JPEG through the JDK's ImageIO.
 */
public class JpegEncoder
{
	private BufferedImage image;
	private int quality;

	/**
	 * @param quality 0 (smallest) to 100 (best)
	 */
	public JpegEncoder(BufferedImage image, int quality)
	{
		this.image = image;
		this.quality = quality;
	}

	public void toStream(OutputStream out) throws IOException
	{
		// JPEG has no alpha and no palette: write plain RGB
		BufferedImage rgb = ImageEncoders.toRGB(image);
		ImageWriter writer = (ImageWriter) ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(rgb, null, null), param);
		}
		finally {
			writer.dispose();
			ios.close();
		}
	}
}
