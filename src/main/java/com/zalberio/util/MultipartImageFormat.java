package com.zalberio.util;

import java.util.Hashtable;

/**
 * The multipart image formats a MapImageRequest may ask for. Such an image is sent as a
 * sequence of images of the single-image type, each with more of the map drawn, at most one
 * every interval milliseconds while the map renders.
 */
public final class MultipartImageFormat
{
	private static final Hashtable formats = new Hashtable();

	public static final MultipartImageFormat GIF = new MultipartImageFormat("multipart/image/gif", "image/gif", 1000);
	public static final MultipartImageFormat PNG = new MultipartImageFormat("multipart/image/png", "image/png", 1000);
	public static final MultipartImageFormat JPEG = new MultipartImageFormat("multipart/image/jpeg", "image/jpeg", 1000);

	private String name;
	private String imageType;
	private int interval;

	private MultipartImageFormat(String name, String imageType, int interval)
	{
		this.name = name;
		this.imageType = imageType;
		this.interval = interval;
		formats.put(name, this);
	}

	/**
	 * @return true if the ImageFormat value names a multipart format
	 */
	public static boolean isValid(String name)
	{
		return name != null && formats.containsKey(name);
	}

	/**
	 * @return the format of that name
	 * @throws IllegalArgumentException for a name that is not a multipart format
	 */
	public static MultipartImageFormat valueOf(String name)
	{
		MultipartImageFormat format = (name == null) ? null : (MultipartImageFormat) formats.get(name);
		if (format == null) {
			throw new IllegalArgumentException("Not a multipart image format: " + name);
		}
		return format;
	}

	/**
	 * @return the MIME type of each image of the sequence
	 */
	public String getImageType()
	{
		return imageType;
	}

	/**
	 * @return the least time in milliseconds between two images of the sequence
	 */
	public int getInterval()
	{
		return interval;
	}

	public String toString()
	{
		return name;
	}
}
