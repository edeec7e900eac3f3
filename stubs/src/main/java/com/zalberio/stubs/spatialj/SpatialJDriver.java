/*
 * Stand-in for the outside spatial JDBC driver of "jdbc:spatialj:" URLs, which cannot be had.
 * It adds no spatial support: it strips the prefix and hands the rest of the URL to the real
 * driver registered with DriverManager.
 */
package com.zalberio.stubs.spatialj;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SpatialJDriver implements Driver {

	private static final String PREFIX = "jdbc:spatialj:";

	static {
		try {
			DriverManager.registerDriver(new SpatialJDriver());
		}
		catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		return DriverManager.getConnection(url.substring(PREFIX.length()), info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return DriverManager.getDriver(url.substring(PREFIX.length())).getPropertyInfo(url.substring(PREFIX.length()), info);
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
