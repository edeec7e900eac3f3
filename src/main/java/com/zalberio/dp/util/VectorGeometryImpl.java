/*
 * Keeps a vector geometry as one array of interleaved x, y values per part, and answers part,
 * point and bounds questions from those arrays. The second constructor builds a converted copy of
 * another geometry by sending each point and the label point through a CoordTransform. clone gives
 * the copy its own part arrays.
 */
package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

/**
 * A VectorGeometry holding its parts as arrays of x, y pairs.
 */
public class VectorGeometryImpl extends GeometryImpl implements VectorGeometry
{
	protected double[][] m_parts;

	/**
	 * @param type 1 points, 2 line, 3 region
	 * @param parts each part's points as x, y pairs; kept, not copied
	 */
	public VectorGeometryImpl(int type, CoordSys coordSys, double[][] parts)
	{
		super(type, coordSys, null);
		m_parts = parts;
	}

	/**
	 * Copies <i>geom</i>, converted into <i>toCoordSys</i>.
	 */
	public VectorGeometryImpl(VectorGeometry geom, CoordSys toCoordSys)
	{
		super(geom.getType(), toCoordSys, null);

		CoordTransform ct = new CoordTransform(geom.getCoordSys(), toCoordSys);
		DoublePoint p = new DoublePoint();
		int partCount = geom.getPartCount();

		m_parts = new double[partCount][];
		for (int i = 0; i < partCount; i++)
		{
			double[] pts = geom.getPoints(i, null);
			// A trailing odd value has no partner and is skipped; converted x and y are written
			// back into the array read from geom.
			for (int j = 0; j + 1 < pts.length; j += 2)
			{
				p.set(pts[j], pts[j + 1]);
				ct.forward(p);
				pts[j] = p.x;
				pts[j + 1] = p.y;
			}
			m_parts[i] = pts;
		}

		m_labelPoint = geom.getLabelPoint(null);
		if (m_labelPoint != null)
			ct.forward(m_labelPoint);
	}

	public Object clone()
	{
		VectorGeometryImpl copy = (VectorGeometryImpl)super.clone();
		// A new outer array with each part cloned, so changing the copy's points leaves the
		// original's unchanged.
		copy.m_parts = new double[m_parts.length][];
		for (int i = 0; i < m_parts.length; i++)
			copy.m_parts[i] = (double[])m_parts[i].clone();
		return copy;
	}

	protected DoubleRect createBounds()
	{
		DoubleRect r = new DoubleRect();
		// Starts inverted so the first point sets all four sides; with no points the rectangle
		// stays inverted, xmin above xmax.
		r.xmin = r.ymin = Double.MAX_VALUE;
		r.xmax = r.ymax = -Double.MAX_VALUE;
		for (int i = 0; i < m_parts.length; i++)
		{
			double[] pts = m_parts[i];
			for (int j = 0; j + 1 < pts.length; j += 2)
			{
				r.xmin = Math.min(r.xmin, pts[j]);
				r.xmax = Math.max(r.xmax, pts[j]);
				r.ymin = Math.min(r.ymin, pts[j + 1]);
				r.ymax = Math.max(r.ymax, pts[j + 1]);
			}
		}
		return r;
	}

	public int getPartCount()
	{
		return m_parts.length;
	}

	public int getPointCount(int part)
	{
		// Two values per point: a part of 6 values has 3 points.
		return m_parts[part].length / 2;
	}

	public double[] getPoints(int part, double[] buf)
	{
		double[] pts = m_parts[part];
		// A long enough buffer is reused: with a 4-value part and a 10-value buffer, values 4 to 9
		// keep old contents, so read only getPointCount pairs.
		if (buf == null || buf.length < pts.length)
			buf = new double[pts.length];
		System.arraycopy(pts, 0, buf, 0, pts.length);
		return buf;
	}
}
