package com.zalberio.dp.jdbc;

import com.zalberio.util.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

/**
 * A pool of physical JDBC connections to one database. The driver class is loaded by name;
 * the pool opens the prestart count at once and at most the maximum count in all. Idle
 * connections older than the timeout are closed by removePhysicalConnectionsFromPool.
 */
public class DBConnection {

	private String m_url;
	private Properties m_connProperties;
	private int m_maxConnections;
	private long m_timeoutMillis;

	/** Idle connections, each with the time it was released. */
	private Vector m_idle = new Vector();
	/** Connections handed out and not yet released. */
	private Vector m_inUse = new Vector();

	private static class IdleConnection {
		Connection connection;
		long releasedAt = System.currentTimeMillis();

		IdleConnection(Connection connection) {
			this.connection = connection;
		}
	}

	/**
	 * @param timeoutPeriod seconds an idle connection is kept
	 */
	public DBConnection(String driver, String url, Properties connProperties,
						int prestartCount, int maxConnections, int timeoutPeriod) {
		m_url = url;
		m_connProperties = connProperties;
		m_maxConnections = maxConnections;
		m_timeoutMillis = timeoutPeriod * 1000L;

		try {
			Class.forName(driver);
			for (int i = 0; i < prestartCount && i < maxConnections; i++)
				m_idle.addElement(new IdleConnection(DriverManager.getConnection(m_url, m_connProperties)));
		}
		catch (Exception e) {
			// The pool stays; getConnection reports the failure to its caller.
			Logger.log("Unable to prestart connections for " + url + ": " + e, Logger.LOG_LEVEL_WARN);
		}
	}

	/**
	 * Hands out an idle connection, or opens a new one while fewer than the maximum are open;
	 * otherwise waits until one is released.
	 */
	public synchronized Connection getConnection() throws SQLException {
		while (m_idle.isEmpty() && m_inUse.size() >= m_maxConnections) {
			try {
				wait();
			}
			catch (InterruptedException e) {
				throw new SQLException("Interrupted while waiting for a pooled connection");
			}
		}
		Connection connection;
		if (!m_idle.isEmpty()) {
			connection = ((IdleConnection)m_idle.remove(m_idle.size() - 1)).connection;
		}
		else {
			connection = DriverManager.getConnection(m_url, m_connProperties);
		}
		m_inUse.addElement(connection);
		return connection;
	}

	/** Gives a connection from getConnection back to the pool. */
	public synchronized void releaseConnection(Connection connection) {
		if (m_inUse.removeElement(connection)) {
			m_idle.addElement(new IdleConnection(connection));
			notifyAll();
		}
	}

	/** Closes the idle connections that have been idle longer than the timeout. */
	public synchronized void removePhysicalConnectionsFromPool() {
		long now = System.currentTimeMillis();
		for (int i = m_idle.size() - 1; i >= 0; i--) {
			IdleConnection idle = (IdleConnection)m_idle.elementAt(i);
			if (now - idle.releasedAt > m_timeoutMillis) {
				m_idle.removeElementAt(i);
				close(idle.connection);
			}
		}
	}

	/** Closes every physical connection of the pool, idle or handed out. */
	public synchronized void closeAllPooledConnections() {
		for (int i = 0; i < m_idle.size(); i++)
			close(((IdleConnection)m_idle.elementAt(i)).connection);
		for (int i = 0; i < m_inUse.size(); i++)
			close((Connection)m_inUse.elementAt(i));
		m_idle.removeAllElements();
		m_inUse.removeAllElements();
		notifyAll();
	}

	private static void close(Connection connection) {
		try {
			connection.close();
		}
		catch (SQLException e) {
			Logger.log(e, Logger.LOG_LEVEL_WARN);
		}
	}
}
