/*
 * Checks that Attribute compares and hashes by value. An int and a double of the same number are
 * equal, while values of different kinds are not. An empty Attribute equals a null string and
 * sorts before any number.
 */
package com.zalberio.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class AttributeTest
{
	/**
	 * Equality by value across number types, ordering of each kind, nulls first.
	 */
	@Test
	public void compareAndEquals()
	{
		assertEquals(new Attribute(5), new Attribute(5.0));
		assertEquals(new Attribute(5).hashCode(), new Attribute(5.0).hashCode());
		// A number does not equal the same digits as text, and true does not equal 1.
		assertFalse(new Attribute(5).equals(new Attribute("5")));
		assertFalse(new Attribute(true).equals(new Attribute(1)));
		assertEquals(new Attribute(), new Attribute((String)null));
		assertEquals(new Attribute(new Date(1000)), new Attribute(new Date(1000)));

		assertTrue(new Attribute(2).compare(new Attribute(10.5)) < 0);
		assertTrue(new Attribute("b").compare(new Attribute("ab")) > 0);
		assertTrue(new Attribute(new Date(1000)).compare(new Attribute(new Date(2000))) < 0);
		assertTrue(new Attribute(false).compare(new Attribute(true)) < 0);
		assertTrue(new Attribute().compare(new Attribute(-1e9)) < 0);
		assertTrue(new Attribute(-1e9).compare(new Attribute()) > 0);
		assertEquals(0, new Attribute(3).compare(new Attribute(3.0)));

		assertEquals("7", new Attribute(7).toString());
		// 98 is the character code of 'b'.
		assertEquals(98.0, new Attribute("b").getScalar(), 0);
		assertTrue(new Attribute(7).isNumeric());
		assertFalse(new Attribute("7").isNumeric());
	}
}
