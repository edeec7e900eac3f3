package com.zalberio.graphics;

/**
 * The style of a raster image: brightness and contrast (percent, 0 = unchanged),
 * translucency (percent) and grey-scale display (Boolean).
 */
public class RasterRendition extends RenditionImpl {

	public static final Property BRIGHTNESS = new Property("raster-brightness");
	public static final Property CONTRAST = new Property("raster-contrast");
	public static final Property TRANSLUCENCY = new Property("raster-translucency");
	public static final Property GRAYSCALE = new Property("raster-grayscale");
}
