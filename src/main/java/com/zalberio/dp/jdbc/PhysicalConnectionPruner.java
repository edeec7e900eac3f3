/*
 * Runnable that lets one DBConnection's removePhysicalConnectionsFromPool call run on its own
 * thread.
 */
package com.zalberio.dp.jdbc;

class PhysicalConnectionPruner implements Runnable {
	
	DBConnection connection;
	
	PhysicalConnectionPruner(DBConnection connection) {
		this.connection = connection;
	}
	
	public void run() {
		connection.removePhysicalConnectionsFromPool();
	}
}
