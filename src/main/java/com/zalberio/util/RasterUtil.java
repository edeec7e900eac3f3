package com.zalberio.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.graphics.RasterRendition;
import com.zalberio.graphics.Rendition;

import java.awt.Dimension;
import java.awt.geom.AffineTransform;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Helpers of the raster providers: the two coordinate systems of a raster, its size, and the
 * style filters (brightness, contrast, translucency, grey scale).
 */
public class RasterUtil
{
	/**
	 * A raster has two systems: its pixel system (a CoordSys carrying the pixel-to-map affine)
	 * and its map system (the same name, no affine, but remembering the affine so that it can be
	 * turned back). Each is turned into the other; a system that is neither is returned as is.
	 */
	public static CoordSys toggleCoordSys(CoordSys coordSys)
	{
		if (coordSys == null)
			return null;
		AffineTransform affine = coordSys.getAffine();
		if (affine != null)
			return new RasterMapCoordSys(coordSys.getName(), affine);
		if (coordSys instanceof RasterMapCoordSys)
			return new CoordSys(coordSys.getName(), ((RasterMapCoordSys)coordSys).pixelToMap);
		return coordSys;
	}

	/**
	 * @return the width and height of the image at url, read from its header
	 */
	public static Dimension getDimension(URL url) throws IOException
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
				ImageReader reader = (ImageReader)readers.next();
				try
				{
					reader.setInput(iis);
					return new Dimension(reader.getWidth(0), reader.getHeight(0));
				}
				finally
				{
					reader.dispose();
				}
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
	 * Styles an image by a raster style held in a ParamList under the names of the
	 * RasterRendition properties; a value in overrides replaces the style's.
	 */
	public static ImageProducer addRasterStyles(ParamList style, ParamList overrides, ImageProducer producer)
	{
		int[] values = new int[4];
		for (int i = 0; i < values.length; i++)
		{
			String name = STYLE_PROPERTIES[i].getName();
			ParamList pl = (overrides != null && overrides.containsKey(name)) ? overrides : style;
			values[i] = (i == 3) ? (pl.getBoolean(name, false) ? 1 : 0) : pl.getInt(name, 0);
		}
		return filter(values, producer);
	}

	/**
	 * Styles an image by a raster rendition; a value set in overrides replaces the rendition's.
	 */
	public static ImageProducer addRasterFilters(RasterRendition rendition, Rendition overrides, ImageProducer producer)
	{
		int[] values = new int[4];
		for (int i = 0; i < values.length; i++)
		{
			Object v = (overrides != null) ? overrides.getValue(STYLE_PROPERTIES[i]) : null;
			if (v == null && rendition != null)
				v = rendition.getValue(STYLE_PROPERTIES[i]);
			if (i == 3)
				values[i] = (v != null && Boolean.valueOf(v.toString()).booleanValue()) ? 1 : 0;
			else if (v instanceof Number)
				values[i] = ((Number)v).intValue();
			else if (v != null)
				values[i] = (int)Double.parseDouble(v.toString());
		}
		return filter(values, producer);
	}

	private static final Rendition.Property[] STYLE_PROPERTIES = {
		RasterRendition.BRIGHTNESS, RasterRendition.CONTRAST, RasterRendition.TRANSLUCENCY, RasterRendition.GRAYSCALE };

	private static ImageProducer filter(int[] values, ImageProducer producer)
	{
		if (values[0] == 0 && values[1] == 0 && values[2] == 0 && values[3] == 0)
			return producer;
		return new FilteredImageSource(producer, new RasterStyleFilter(values[0], values[1], values[2], values[3] != 0));
	}

	/**
	 * Brightness and contrast in percent (-100..100, 0 = unchanged), translucency in percent
	 * (0 = opaque, 100 = invisible), and grey scale.
	 */
	private static class RasterStyleFilter extends RGBImageFilter
	{
		private int brightness;
		private double contrast;
		private int opacity;
		private boolean grayscale;

		RasterStyleFilter(int brightness, int contrast, int translucency, boolean grayscale)
		{
			this.brightness = brightness * 255 / 100;
			this.contrast = 1.0 + contrast / 100.0;
			this.opacity = 100 - Math.max(0, Math.min(100, translucency));
			this.grayscale = grayscale;
			canFilterIndexColorModel = true;
		}

		public int filterRGB(int x, int y, int rgb)
		{
			int a = (rgb >>> 24) * opacity / 100;
			int r = (rgb >> 16) & 0xff;
			int g = (rgb >> 8) & 0xff;
			int b = rgb & 0xff;
			if (grayscale)
			{
				r = g = b = (int)Math.round(0.299 * r + 0.587 * g + 0.114 * b);
			}
			return (a << 24) | (adjust(r) << 16) | (adjust(g) << 8) | adjust(b);
		}

		private int adjust(int c)
		{
			int v = (int)Math.round((c - 128) * contrast + 128) + brightness;
			return Math.max(0, Math.min(255, v));
		}
	}

	/**
	 * The map system of a raster: compares equal to the plain system of its name, and keeps the
	 * pixel-to-map affine for toggleCoordSys.
	 */
	private static class RasterMapCoordSys extends CoordSys
	{
		private AffineTransform pixelToMap;

		RasterMapCoordSys(String name, AffineTransform pixelToMap)
		{
			super(name);
			this.pixelToMap = pixelToMap;
		}
	}
}
