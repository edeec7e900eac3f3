package com.zalberio.coordsys;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;

import org.junit.Test;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

public class CoordTransformTest {

	private static final double EPS = 1e-9;

	@Test
	public void identityForNullOrEqualSystems() {
		AffineTransform a = new AffineTransform(2, 0, 0, -2, 100, 200);
		CoordTransform[] identities = {
			new CoordTransform(null, new CoordSys("EPSG:4326", a)),
			new CoordTransform(new CoordSys("EPSG:4326", a), null),
			new CoordTransform(new CoordSys("EPSG:4326", a), new CoordSys("EPSG:4326", a)),
			new CoordTransform(new CoordSys("EPSG:4326"), new CoordSys("EPSG:32631")),
		};
		for (int i = 0; i < identities.length; i++) {
			DoublePoint p = new DoublePoint(3, 4);
			identities[i].forward(p);
			assertEquals(3, p.x, EPS);
			assertEquals(4, p.y, EPS);
			DoubleRect r = new DoubleRect(1, 2, 3, 4);
			DoubleRect out = new DoubleRect();
			identities[i].forward(r, out);
			assertEquals(1, out.xmin, EPS);
			assertEquals(4, out.ymax, EPS);
		}
	}

	@Test
	public void rasterAffineBothWays() {
		// pixel (col,row) -> map (100 + 2col, 200 - 2row)
		CoordSys pixels = new CoordSys("EPSG:4326", new AffineTransform(2, 0, 0, -2, 100, 200));
		CoordSys map = new CoordSys("EPSG:4326");

		CoordTransform toMap = new CoordTransform(pixels, map);
		DoublePoint p = new DoublePoint(10, 5);
		DoublePoint out = new DoublePoint();
		toMap.forward(p, out);
		assertEquals(120, out.x, EPS);
		assertEquals(190, out.y, EPS);
		toMap.inverse(out);
		assertEquals(10, out.x, EPS);
		assertEquals(5, out.y, EPS);

		// map rectangle -> pixel rectangle: the flipped y axis still gives min <= max
		CoordTransform toPixels = new CoordTransform(map, pixels);
		DoubleRect r = new DoubleRect(100, 180, 140, 200);
		toPixels.forward(r);
		assertEquals(0, r.xmin, EPS);
		assertEquals(20, r.xmax, EPS);
		assertEquals(0, r.ymin, EPS);
		assertEquals(10, r.ymax, EPS);
		DoubleRect back = new DoubleRect();
		toPixels.inverse(r, back);
		assertEquals(180, back.ymin, EPS);
		assertEquals(140, back.xmax, EPS);
	}

	@Test
	public void distancesAndUnits() {
		assertEquals(1.0, new Distance(1609.344, LinearUnit.meter).getScalarValue(LinearUnit.mile), EPS);
		assertEquals(72.0, new Distance(0.0254, LinearUnit.meter).getScalarValue(LinearUnit.point), EPS);
		assertEquals(1.0, new Distance(1000, LinearUnit.meter).getScalarValue(new LinearUnit(1)), EPS);
		assertEquals(66.0, new Distance(1, new LinearUnit(31)).getScalarValue(new LinearUnit(3)), 1e-6);

		CoordSys planar = new CoordSys("EPSG:32631");
		assertEquals(5.0, planar.cartesianDistance(0, 0, 3000, 4000, new LinearUnit(1)), EPS);
		// one degree of longitude on the equator, on a sphere of radius 6378137 m
		double oneDegree = Math.PI * 6378137.0 / 180.0;
		assertEquals(oneDegree / 1609.344,
			CoordSys.longLatDatumless.cartesianDistance(0, 0, 1, 0, LinearUnit.mile), 1e-6);
		// at 60 degrees north a degree of longitude is half as long
		assertEquals(oneDegree / 2,
			new CoordSys("EPSG:4326").cartesianDistance(10, 60, 11, 60, LinearUnit.meter), 1e-3);
	}
}
