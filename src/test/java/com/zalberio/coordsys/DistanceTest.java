package com.zalberio.coordsys;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Size;

/** Distances in each linear unit, and between points of a planar and of a long/lat system. */
public class DistanceTest {

	private static final double EPS = 1e-9;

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

	@Test
	public void aSizeIsSerializable() throws Exception {
		Size size = new Size(new Distance(2, LinearUnit.mile), new Distance(3, new LinearUnit(31)));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(size);
		out.close();
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(size, read);
	}
}
