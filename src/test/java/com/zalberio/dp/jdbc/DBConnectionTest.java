/*
 * Checks the connection pool against an in-memory H2 database. With one connection out at the
 * maximum, a second getConnection blocks until the first is released, then hands back that same
 * connection. A pool whose driver class cannot be found fails on getConnection with SQL state
 * 08001.
 */
package com.zalberio.dp.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

public class DBConnectionTest {

	private static Properties user() {
		Properties props = new Properties();
		props.setProperty("user", "sa");
		props.setProperty("password", "pw");
		return props;
	}

	/** At the maximum, getConnection waits for a release; a pool whose driver is missing reports it. */
	@Test(timeout = 20000)
	public void maximumAndMissingDriver() throws Exception {
		final DBConnection pool = new DBConnection("org.h2.Driver", "jdbc:h2:mem:max", user(), 0, 1, 300);
		Connection first = pool.getConnection();
		final Connection[] second = new Connection[1];
		Thread t = new Thread() {
			public void run() {
				try {
					second[0] = pool.getConnection();
				} catch (SQLException e) {
				}
			}
		};
		t.start();
		// After half a second the thread must still be waiting. A swallowed SQLException would
		// leave second[0] null and fail assertSame.
		t.join(500);
		assertTrue(t.isAlive());
		pool.releaseConnection(first);
		t.join();
		assertSame(first, second[0]);
		pool.closeAllPooledConnections();

		DBConnection bad = new DBConnection("no.such.Driver", "jdbc:nothing:x", user(), 1, 2, 300);
		try {
			bad.getConnection();
			fail();
		} catch (SQLException e) {
			assertEquals("08001", e.getSQLState());
		}
	}
}
