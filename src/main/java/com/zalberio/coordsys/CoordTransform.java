/*
 * Plain stand-in for the coordinate-system engine: the transform between two systems is the
 * identity for null or equal systems, and otherwise the affine of the source (pixel to map)
 * followed by the inverse affine of the target (map to pixel). No projections, no datum shifts.
 */
package com.zalberio.coordsys;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

public class CoordTransform {

	private AffineTransform forward;
	private AffineTransform inverse;

	public CoordTransform(CoordSys from, CoordSys to) {
		if (from == null || to == null || from.equals(to)) {
			return;
		}
		try {
			AffineTransform t = new AffineTransform();
			AffineTransform toAffine = to.getAffine();
			if (toAffine != null) {
				t.concatenate(toAffine.createInverse());
			}
			AffineTransform fromAffine = from.getAffine();
			if (fromAffine != null) {
				t.concatenate(fromAffine);
			}
			if (!t.isIdentity()) {
				forward = t;
				inverse = t.createInverse();
			}
		} catch (NoninvertibleTransformException e) {
			throw new IllegalArgumentException("Coordinate system affine cannot be inverted: " + e.getMessage());
		}
	}

	public void forward(DoublePoint p) {
		forward(p, p);
	}

	public void forward(DoublePoint in, DoublePoint out) {
		apply(forward, in, out);
	}

	public void forward(DoubleRect r) {
		forward(r, r);
	}

	public void forward(DoubleRect in, DoubleRect out) {
		apply(forward, in, out);
	}

	public void inverse(DoublePoint p) {
		apply(inverse, p, p);
	}

	public void inverse(DoubleRect in, DoubleRect out) {
		apply(inverse, in, out);
	}

	private static void apply(AffineTransform t, DoublePoint in, DoublePoint out) {
		if (t == null) {
			out.x = in.x;
			out.y = in.y;
			return;
		}
		Point2D.Double p = new Point2D.Double(in.x, in.y);
		t.transform(p, p);
		out.x = p.x;
		out.y = p.y;
	}

	/** The rectangle's corners transformed, and their bounds stored in out. */
	private static void apply(AffineTransform t, DoubleRect in, DoubleRect out) {
		if (t == null) {
			out.xmin = in.xmin;
			out.ymin = in.ymin;
			out.xmax = in.xmax;
			out.ymax = in.ymax;
			return;
		}
		double[] pts = {in.xmin, in.ymin, in.xmax, in.ymin, in.xmax, in.ymax, in.xmin, in.ymax};
		t.transform(pts, 0, pts, 0, 4);
		out.xmin = Math.min(Math.min(pts[0], pts[2]), Math.min(pts[4], pts[6]));
		out.xmax = Math.max(Math.max(pts[0], pts[2]), Math.max(pts[4], pts[6]));
		out.ymin = Math.min(Math.min(pts[1], pts[3]), Math.min(pts[5], pts[7]));
		out.ymax = Math.max(Math.max(pts[1], pts[3]), Math.max(pts[5], pts[7]));
	}
}
