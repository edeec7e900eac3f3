package com.zalberio.graphics.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an image as a 1-bit WBMP through the JDK's ImageIO. Pixels are made black or white
 * by their brightness against the threshold; dither type 1 spreads the error (Floyd-Steinberg),
 * any other value thresholds each pixel alone.
 */
public class WBMPEncoder
{
	private BufferedImage image;
	private int ditherType;
	private int threshold;

	public WBMPEncoder(BufferedImage image, int ditherType, int threshold)
	{
		this.image = image;
		this.ditherType = ditherType;
		this.threshold = threshold;
	}

	public void write(OutputStream out) throws IOException
	{
		int w = image.getWidth();
		int h = image.getHeight();
		int[] grey = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int rgb = image.getRGB(x, y);
				grey[y * w + x] = (((rgb >> 16) & 0xff) * 30 + ((rgb >> 8) & 0xff) * 59 + (rgb & 0xff) * 11) / 100;
			}
		}
		BufferedImage bw = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int old = grey[y * w + x];
				int v = (old > threshold) ? 255 : 0;
				bw.setRGB(x, y, (v == 255) ? 0xffffffff : 0xff000000);
				if (ditherType == 1) {
					int err = old - v;
					spread(grey, w, h, x + 1, y, err * 7 / 16);
					spread(grey, w, h, x - 1, y + 1, err * 3 / 16);
					spread(grey, w, h, x, y + 1, err * 5 / 16);
					spread(grey, w, h, x + 1, y + 1, err / 16);
				}
			}
		}
		ImageEncoders.write(bw, "wbmp", out);
	}

	private static void spread(int[] grey, int w, int h, int x, int y, int err)
	{
		if (x >= 0 && x < w && y < h) {
			grey[y * w + x] += err;
		}
	}
}
