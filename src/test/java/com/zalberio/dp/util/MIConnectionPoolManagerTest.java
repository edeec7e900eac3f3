/*
 * Checks that MIConnectionPoolManager builds pools from a connections file written by
 * ConnectionsPropertiesFile. It checks that pooled H2 connections answer queries, are pruned after
 * their idle timeout and are closed on dispose, and that custom properties survive a save and a
 * load. Each test saves the file into a temporary folder and reads it back with a new
 * ConnectionsPropertiesFile, so only what was saved is seen.
 */
package com.zalberio.dp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalberio.dp.jdbc.DBConnection;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import javax.swing.DefaultListModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MIConnectionPoolManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A working connection answers 1; the statement and result set are left open.
	 */
	private static int selectOne(Connection c) throws Exception {
		ResultSet rs = c.createStatement().executeQuery("SELECT 1");
		rs.next();
		return rs.getInt(1);
	}

	@Test(timeout = 30000)
	public void poolsFromTheConnectionsFile() throws Exception {
		String dir = folder.getRoot().getPath();
		DefaultListModel model = new DefaultListModel();
		// "spatial" goes through the jdbc:spatialj: prefix, "plain" (XY) straight to H2
		ConnectionDescriptor spatial = new ConnectionDescriptor("spatial", "org.h2.Driver", "jdbc:h2:mem:pool1", "sa", "pw", false);
		// A timeout of 1 is the one second the pruning steps below wait past.
		spatial.setPrestartCount(2);
		spatial.setMaximumConnections(3);
		spatial.setTimeoutPeriod(1);
		model.addElement(spatial);
		model.addElement(new ConnectionDescriptor("plain", "org.h2.Driver", "jdbc:h2:mem:pool2", "sa", "pw", true));
		new ConnectionsPropertiesFile(dir).save(model);

		MIConnectionPoolManager manager = new MIConnectionPoolManager(new ConnectionsPropertiesFile(dir));
		// The saved file exists, so the manager uses it; a name absent from the file gives null.
		assertTrue(manager.isConnectionsFileInUse());
		assertNotNull(manager.getDBConnection("plain"));
		assertNull(manager.getDBConnection("other"));
		DBConnection pool = manager.getDBConnection("spatial");

		Connection c = pool.getConnection();
		assertEquals(1, selectOne(c));
		// Metadata reports the configured H2 URL, so the jdbc:spatialj: prefix named above does
		// not show in it.
		assertEquals("jdbc:h2:mem:pool1", c.getMetaData().getURL());
		pool.releaseConnection(c);

		// the pruner closes connections idle longer than the timeout (1 s)
		pool.removePhysicalConnectionsFromPool();
		assertFalse(c.isClosed());
		// 1.5 s exceeds the timeout with half a second to spare, so the second prune closes it.
		Thread.sleep(1500);
		pool.removePhysicalConnectionsFromPool();
		assertTrue(c.isClosed());

		// Once the pruned connection is closed, the pool hands out a different physical
		// connection.
		Connection d = pool.getConnection();
		assertTrue(d != c);
		assertEquals(1, selectOne(d));
		// d was never released back to the pool, yet dispose still closes it.
		manager.dispose();
		assertTrue(d.isClosed());
	}

	/** Custom properties come back from the file and go to the driver with user and password. */
	@Test
	public void customPropertiesThroughTheFile() throws Exception {
		String dir = folder.getRoot().getPath();
		DefaultListModel model = new DefaultListModel();
		// Eleven descriptors run the names from c1 to c11; the driver "d" and URL "u" are never
		// used to connect here.
		for (int i = 1; i <= 11; i++)
			model.addElement(new ConnectionDescriptor("c" + i, "d", "u", "sa", "pw", false));
		((ConnectionDescriptor)model.elementAt(0)).setProperty("MODE", "MySQL");
		new ConnectionsPropertiesFile(dir).save(model);

		ConnectionsPropertiesFile file = new ConnectionsPropertiesFile(dir);
		file.load();
		file.initListModel(model);
		assertEquals(11, model.size());
		ConnectionDescriptor first = (ConnectionDescriptor)model.elementAt(0);
		assertEquals("c1", first.getName());
		assertEquals(1, first.getCustomKeys().size());
		Properties props = first.getConnectionProperties();
		// Three properties: the one custom key plus user and password, taken from the descriptor.
		assertEquals(3, props.size());
		assertEquals("MySQL", props.getProperty("MODE"));
		assertEquals("sa", props.getProperty("user"));
		assertEquals("pw", props.getProperty("password"));
		assertEquals(0, ((ConnectionDescriptor)model.elementAt(10)).getCustomKeys().size());
	}

	@Test
	public void noConnectionsFile() {
		// The "none" folder is never created, so there is no connections file to use.
		File dir = new File(folder.getRoot(), "none");
		MIConnectionPoolManager manager = new MIConnectionPoolManager(new ConnectionsPropertiesFile(dir.getPath()));
		assertFalse(manager.isConnectionsFileInUse());
		manager.dispose();
	}
}
