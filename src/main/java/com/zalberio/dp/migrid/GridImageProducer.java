/*
 * Plain stand-in for the proprietary grid decoder: it reads a simple text grid format of its
 * own (not the original grid format), colours the cells by the grid's inflection table, with
 * optional hill shading, and produces the image of a requested window of cells.
 *
 *   grid <columns> <rows>
 *   extent <xmin> <ymin> <xmax> <ymax>      map extent of the whole grid
 *   coordsys <name>                        optional: the map system's name
 *   nodata <value>                         optional: cells with no value
 *   inflection <value> <rrggbb>            any number, the colour at that value
 *   data
 *   <rows lines of columns values, top row first>
 *
 * Lines starting with '#' are comments.
 */
package com.zalberio.dp.migrid;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

public class GridImageProducer implements ImageProducer
{
	/** The number of columns and rows of the whole grid. */
	public int width;
	public int height;

	private double[] cells;
	private double nodata = Double.NaN;
	private CoordSys coordSys;
	private Vector inflections = new Vector();
	private boolean hillShade;
	private double cellWidth, cellHeight;
	/** The lowest and highest cell values. */
	private double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;

	private int reqX, reqY, reqW, reqH;
	private MemoryImageSource source;

	/**
	 * Opens the grid and asks for the window (x, y, w, h) of cells; w -1 means the whole grid.
	 */
	public GridImageProducer(int x, int y, int w, int h, String path, boolean hillShade) throws IOException
	{
		this.hillShade = hillShade;
		read(path);
		if (w < 0)
			requestRect(0, 0, width, height);
		else
			requestRect(x, y, w, h);
	}

	public GridImageProducer(String path, boolean hillShade) throws IOException
	{
		this(0, 0, -1, -1, path, hillShade);
	}

	private void read(String path) throws IOException
	{
		BufferedReader in = new BufferedReader(new FileReader(path));
		try
		{
			double xmin = 0, ymin = 0, xmax = 0, ymax = 0;
			String csName = null;
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] t = line.split("\\s+");
				String key = t[0].toLowerCase();
				if (key.equals("grid"))
				{
					width = Integer.parseInt(t[1]);
					height = Integer.parseInt(t[2]);
				}
				else if (key.equals("extent"))
				{
					xmin = Double.parseDouble(t[1]);
					ymin = Double.parseDouble(t[2]);
					xmax = Double.parseDouble(t[3]);
					ymax = Double.parseDouble(t[4]);
				}
				else if (key.equals("coordsys"))
					csName = line.substring(t[0].length()).trim();
				else if (key.equals("nodata"))
					nodata = Double.parseDouble(t[1]);
				else if (key.equals("inflection"))
					inflections.addElement(new Object[] { new Double(t[1]), new Color(Integer.parseInt(t[2], 16)) });
				else if (key.equals("data"))
					break;
				else
					throw new IOException("Not a grid file: " + path);
			}
			if (width <= 0 || height <= 0 || line == null)
				throw new IOException("Not a grid file: " + path);

			cells = new double[width * height];
			StreamTokenizer st = new StreamTokenizer(in);
			st.resetSyntax();
			st.wordChars(33, 255);
			st.whitespaceChars(0, 32);
			for (int i = 0; i < cells.length; i++)
			{
				if (st.nextToken() != StreamTokenizer.TT_WORD)
					throw new IOException("Grid file " + path + " holds fewer than " + cells.length + " values");
				cells[i] = Double.parseDouble(st.sval);
				if (cells[i] != nodata && !Double.isNaN(cells[i]))
				{
					min = Math.min(min, cells[i]);
					max = Math.max(max, cells[i]);
				}
			}

			cellWidth = (xmax - xmin) / width;
			cellHeight = (ymax - ymin) / height;
			// pixel (column, row) to map: the first row is the top of the extent
			coordSys = new CoordSys(csName, new AffineTransform(cellWidth, 0, 0, -cellHeight, xmin, ymax));
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * @return the pixel system of the grid: cell (column, row) coordinates placed on the map
	 */
	public CoordSys getCoordSys()
	{
		return coordSys;
	}

	/**
	 * @return the inflection table: a Vector of {Double value, Color} in file order
	 */
	public Object getInflectionTable()
	{
		return inflections;
	}

	/**
	 * @return the value of a cell, or null outside the grid or for a cell with no value
	 */
	public Attribute getCellValue(int col, int row)
	{
		return hasValue(col, row) ? new Attribute(cells[row * width + col]) : null;
	}

	/**
	 * @return false outside the grid or for a cell with no value
	 */
	private boolean hasValue(int col, int row)
	{
		if (col < 0 || row < 0 || col >= width || row >= height)
			return false;
		double v = cells[row * width + col];
		return v != nodata && !Double.isNaN(v);
	}

	/**
	 * Sets the window of cells that the image shows; it is clipped to the grid.
	 */
	public synchronized void requestRect(int x, int y, int w, int h)
	{
		reqX = Math.max(0, x);
		reqY = Math.max(0, y);
		reqW = Math.max(0, Math.min(width, x + w) - reqX);
		reqH = Math.max(0, Math.min(height, y + h) - reqY);
		source = null;
	}

	private synchronized MemoryImageSource getSource()
	{
		if (source == null)
		{
			int[] pixels = new int[reqW * reqH];
			for (int r = 0; r < reqH; r++)
				for (int c = 0; c < reqW; c++)
					pixels[r * reqW + c] = colour(reqX + c, reqY + r);
			source = new MemoryImageSource(reqW, reqH, pixels, 0, reqW);
		}
		return source;
	}

	private int colour(int col, int row)
	{
		if (!hasValue(col, row))
			return 0;
		double v = cells[row * width + col];
		Color c = interpolate(v);
		if (!hillShade)
			return c.getRGB();
		double shade = 0.3 + 0.7 * Math.max(0, shade(col, row));
		return 0xff000000 | ((int)(c.getRed() * shade) << 16) | ((int)(c.getGreen() * shade) << 8) | (int)(c.getBlue() * shade);
	}

	/** The colour at v, interpolated between the inflections; grey from the lowest to the highest value without them. */
	private Color interpolate(double v)
	{
		if (inflections.size() == 0)
		{
			int g = max > min ? (int)Math.round(255 * (v - min) / (max - min)) : 128;
			return new Color(g, g, g);
		}
		Object[] prev = (Object[])inflections.elementAt(0);
		if (v <= ((Double)prev[0]).doubleValue())
			return (Color)prev[1];
		for (int i = 1; i < inflections.size(); i++)
		{
			Object[] next = (Object[])inflections.elementAt(i);
			double v0 = ((Double)prev[0]).doubleValue();
			double v1 = ((Double)next[0]).doubleValue();
			if (v <= v1)
			{
				double f = v1 > v0 ? (v - v0) / (v1 - v0) : 1.0;
				Color c0 = (Color)prev[1];
				Color c1 = (Color)next[1];
				return new Color((int)Math.round(c0.getRed() + f * (c1.getRed() - c0.getRed())),
					(int)Math.round(c0.getGreen() + f * (c1.getGreen() - c0.getGreen())),
					(int)Math.round(c0.getBlue() + f * (c1.getBlue() - c0.getBlue())));
			}
			prev = next;
		}
		return (Color)prev[1];
	}

	/** Lambert shading of the cell's slope, lit from the north-west at 45 degrees. */
	private double shade(int col, int row)
	{
		double dzdx = (value(col + 1, row, col, row) - value(col - 1, row, col, row)) / (2 * cellWidth);
		double dzdy = (value(col, row - 1, col, row) - value(col, row + 1, col, row)) / (2 * cellHeight);
		double slope = Math.atan(Math.sqrt(dzdx * dzdx + dzdy * dzdy));
		double aspect = Math.atan2(dzdy, -dzdx);
		double zenith = Math.toRadians(45);
		double azimuth = Math.toRadians(90 - 315);
		return Math.cos(zenith) * Math.cos(slope) + Math.sin(zenith) * Math.sin(slope) * Math.cos(azimuth - aspect);
	}

	/** The value of a cell, or of the fallback cell outside the grid or where there is no value. */
	private double value(int col, int row, int fallbackCol, int fallbackRow)
	{
		if (!hasValue(col, row))
			return cells[fallbackRow * width + fallbackCol];
		return cells[row * width + col];
	}

	public void addConsumer(ImageConsumer ic)
	{
		getSource().addConsumer(ic);
	}

	public boolean isConsumer(ImageConsumer ic)
	{
		return getSource().isConsumer(ic);
	}

	public void removeConsumer(ImageConsumer ic)
	{
		getSource().removeConsumer(ic);
	}

	public void startProduction(ImageConsumer ic)
	{
		getSource().startProduction(ic);
	}

	public void requestTopDownLeftRightResend(ImageConsumer ic)
	{
		getSource().requestTopDownLeftRightResend(ic);
	}
}
