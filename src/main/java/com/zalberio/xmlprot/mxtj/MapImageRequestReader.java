package com.zalberio.xmlprot.mxtj;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.DoubleRect;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import java.awt.Color;

import org.jdom.Element;

/**
 * Reads a MapImageRequest:
 * <pre>
 * &lt;MapImageRequest&gt;
 *   &lt;MapBounds srsName=".."&gt;&lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt;&lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt;&lt;/MapBounds&gt;
 *   &lt;ImageConditions&gt;
 *     &lt;ImageSize&gt;&lt;ImageWidth/&gt;&lt;ImageHeight/&gt;&lt;/ImageSize&gt;
 *     &lt;ImageFormat&gt;image/png&lt;/ImageFormat&gt;
 *     [&lt;NumberOfColors/&gt;] [&lt;BackgroundColor&gt;#rrggbb&lt;/BackgroundColor&gt;]
 *   &lt;/ImageConditions&gt;
 *   [&lt;MapCoordSys&gt;&lt;CoordinateReferenceSystem srsName=".."/&gt;&lt;/MapCoordSys&gt;]
 *   &lt;MapImageRequestLayerList&gt;...
 * </pre>
 */
public class MapImageRequestReader
{
	/** colours when NumberOfColors is not given: full colour */
	private static final int defaultNumberOfColors = 16777216;

	private Element request;
	private Element imageConditions;

	public MapImageRequestReader(Element mapImageRequest)
	{
		request = mapImageRequest;
		imageConditions = mapImageRequest.getChild(Tags.IMAGE_CONDITIONS);
	}

	public int getImageWidth()
	{
		return Integer.parseInt(imageConditions.getChild(Tags.IMAGE_SIZE).getChildTextTrim(Tags.IMAGE_WIDTH));
	}

	public int getImageHeight()
	{
		return Integer.parseInt(imageConditions.getChild(Tags.IMAGE_SIZE).getChildTextTrim(Tags.IMAGE_HEIGHT));
	}

	/**
	 * @return 0 for black and white, up to 256 for a palette, more for full colour (the default)
	 */
	public int getNumberOfColors()
	{
		String colors = imageConditions.getChildTextTrim(Tags.NUMBER_OF_COLORS);
		return (colors == null) ? defaultNumberOfColors : Integer.parseInt(colors);
	}

	/**
	 * @return the MIME type (or multipart format name) of the image
	 */
	public String getImageFormat()
	{
		return imageConditions.getChildTextTrim(Tags.IMAGE_FORMAT);
	}

	/**
	 * @return the background colour, white if not given
	 */
	public Color getBackgroundColor()
	{
		String color = imageConditions.getChildTextTrim(Tags.BACKGROUND_COLOR);
		return (color == null) ? Color.white : Color.decode(color);
	}

	public DoubleRect getMapBounds()
	{
		return Utils.getBounds(request.getChild(Tags.MAP_BOUNDS).getChildren(Tags.COORD));
	}

	/**
	 * @return the system of MapCoordSys, else that named by the bounds' srsName, else null
	 */
	public CoordSys getMapCoordSys()
	{
		Element mapCoordSys = request.getChild(Tags.MAP_COORD_SYS);
		if (mapCoordSys != null && mapCoordSys.getChild(Tags.COORDINATE_REFERENCE_SYSTEM) != null) {
			return CoordSysXMLCreator.createCoordSys(mapCoordSys.getChild(Tags.COORDINATE_REFERENCE_SYSTEM));
		}
		String srsName = request.getChild(Tags.MAP_BOUNDS).getAttributeValue(Tags.SRS_NAME);
		return (srsName == null) ? null : CoordSysXMLCreator.createCoordSys(srsName);
	}
}
