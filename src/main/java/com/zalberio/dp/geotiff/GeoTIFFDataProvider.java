/*
 * Turns a GeoTIFF table's description into a raster description, then hands each call to the image
 * provider it extends. readCoordSys opens the file, walks its native TIFF metadata for four tags,
 * and builds a pixel-to-map transform from the matrix if present, else from scale and tiepoint,
 * else identity. describe runs on every call, so each query reads the file's metadata again.
 */
package com.zalberio.dp.geotiff;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.jimi.JimiDataProvider;
import com.zalberio.dp.tab.TABDataProvider;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.RasterUtil;

import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads GeoTIFF tables: the TIFF image is read through the JDK's ImageIO (JimiDataProvider),
 * placed on the map by its GeoTIFF tags: ModelTiepoint and ModelPixelScale, or
 * ModelTransformation; the system is named "EPSG:code" after its GeoKeyDirectory.
 */
public class GeoTIFFDataProvider extends JimiDataProvider
{
	/**
	 * TIFF tag numbers, matched against the "number" attribute of each field node in the native
	 * metadata tree.
	 */
	private static final int MODEL_PIXEL_SCALE = 33550;
	private static final int MODEL_TIEPOINT = 33922;
	private static final int MODEL_TRANSFORMATION = 34264;
	private static final int GEO_KEY_DIRECTORY = 34735;

	/**
	 * A GeoTIFF table's description becomes the description of its image, with the map system
	 * the tags give; any other description is handed on as it is.
	 */
	private TableDescHelper describe(TableDescHelper tdh) throws Exception
	{
		// Other descriptions pass through unchanged; the table name is the image URL, so a
		// malformed one throws here.
		if (!(tdh instanceof GeoTIFFTableDescHelper))
			return tdh;
		URL url = new URL(tdh.getTableName());
		return TABDataProvider.rasterDesc(tdh, tdh.getTableName(), RasterUtil.toggleCoordSys(readCoordSys(url)));
	}

	/**
	 * @return the pixel system of the TIFF at url
	 */
	static CoordSys readCoordSys(URL url) throws IOException
	{
		double[] scale = null, tiepoint = null, matrix = null;
		String name = null;
		InputStream in = url.openStream();
		try
		{
			ImageInputStream iis = ImageIO.createImageInputStream(in);
			Iterator readers = ImageIO.getImageReaders(iis);
			// The inner finally is not yet in force, so the image stream is closed before
			// throwing; the outer finally still closes the input.
			if (!readers.hasNext())
			{
				iis.close();
				throw new IOException("No image reader for " + url);
			}
			ImageReader reader = (ImageReader)readers.next();
			try
			{
				reader.setInput(iis);
				IIOMetadata meta = reader.getImageMetadata(0);
				Node root = meta.getAsTree(meta.getNativeMetadataFormatName());
				// The root's first child is taken as the image directory; its children are the
				// fields, and one without a number attribute is skipped.
				Node ifd = root.getFirstChild();
				for (Node field = ifd == null ? null : ifd.getFirstChild(); field != null; field = field.getNextSibling())
				{
					NamedNodeMap attrs = field.getAttributes();
					Node number = attrs == null ? null : attrs.getNamedItem("number");
					if (number == null)
						continue;
					int tag = Integer.parseInt(number.getNodeValue());
					if (tag == MODEL_PIXEL_SCALE)
						scale = values(field);
					else if (tag == MODEL_TIEPOINT)
						tiepoint = values(field);
					else if (tag == MODEL_TRANSFORMATION)
						matrix = values(field);
					else if (tag == GEO_KEY_DIRECTORY)
						name = epsgName(values(field));
				}
			}
			finally
			{
				reader.dispose();
				iis.close();
			}
		}
		finally
		{
			in.close();
		}

		// With scale (2, 2) and tiepoint (0, 0, 0, 100, 500), pixel (10, 10) maps to x = 2·10 +
		// 100 = 120, y = −2·10 + 500 = 480, as pixel rows grow downward.
		AffineTransform pixelToMap = new AffineTransform();
		// The row-major 4x4 matrix gives x = m[0]·col + m[1]·row + m[3] and y = m[4]·col +
		// m[5]·row + m[7]; it wins over scale and tiepoint.
		if (matrix != null && matrix.length >= 8)
			pixelToMap = new AffineTransform(matrix[0], matrix[4], matrix[1], matrix[5], matrix[3], matrix[7]);
		else if (scale != null && tiepoint != null && scale.length >= 2 && tiepoint.length >= 6)
			pixelToMap = new AffineTransform(scale[0], 0, 0, -scale[1],
				tiepoint[3] - tiepoint[0] * scale[0], tiepoint[4] + tiepoint[1] * scale[1]);
		// name stays null without a key directory or a matching key.
		return new CoordSys(name, pixelToMap);
	}

	/** The numbers of a TIFFField node, whatever their TIFF type. */
	private static double[] values(Node field)
	{
		Node list = field.getFirstChild();
		int n = 0;
		// The first pass counts the value children to size the array; each child must carry a
		// value attribute.
		for (Node v = list == null ? null : list.getFirstChild(); v != null; v = v.getNextSibling())
			n++;
		double[] a = new double[n];
		n = 0;
		for (Node v = list == null ? null : list.getFirstChild(); v != null; v = v.getNextSibling())
			a[n++] = Double.parseDouble(v.getAttributes().getNamedItem("value").getNodeValue());
		return a;
	}

	/** "EPSG:code" of the projected (3072) or geographic (2048) system key, or null. */
	private static String epsgName(double[] keys)
	{
		String name = null;
		// After the four-number header come groups of key id, location, count, value; location 0
		// means the value is the code itself. A 3072 key always overrides and a 2048 key only
		// fills an empty name, so 3072 wins in either order.
		for (int i = 4; i + 3 < keys.length; i += 4)
		{
			int id = (int)keys[i];
			if (keys[i + 1] == 0 && (id == 3072 || (id == 2048 && name == null)))
				name = "EPSG:" + (int)keys[i + 3];
		}
		return name;
	}

	/**
	 * Each query form passes on the rewritten description, so the parent sees the image and its
	 * map system.
	 */
	public TableInfo getTableInfo(TableDescHelper tdh) throws Exception
	{
		return super.getTableInfo(describe(tdh));
	}

	public FeatureSet queryAll(TableDescHelper tdh, String[] cols, CoordSys cs, QueryParams qp) throws Exception
	{
		return super.queryAll(describe(tdh), cols, cs, qp);
	}

	public FeatureSet queryInRect(TableDescHelper tdh, String[] cols, CoordSys cs, DoubleRect rect, QueryParams qp) throws Exception
	{
		return super.queryInRect(describe(tdh), cols, cs, rect, qp);
	}

	public FeatureSet queryAtPoint(TableDescHelper tdh, String[] cols, CoordSys cs, DoublePoint point, CoordSys pointCs, QueryParams qp) throws Exception
	{
		return super.queryAtPoint(describe(tdh), cols, cs, point, pointCs, qp);
	}

	public FeatureSet queryByPrimaryKey(TableDescHelper tdh, String[] cols, CoordSys cs, PrimaryKey[] keys, QueryParams qp) throws Exception
	{
		return super.queryByPrimaryKey(describe(tdh), cols, cs, keys, qp);
	}

	public FeatureSet queryByAttribute(TableDescHelper tdh, String[] cols, CoordSys cs, Attribute value, String column, QueryParams qp) throws Exception
	{
		return super.queryByAttribute(describe(tdh), cols, cs, value, column, qp);
	}
}
