/*
 * Every 60 seconds, while holding the lock on the shared connection cache, starts one new thread
 * per cached DBConnection that calls removePhysicalConnectionsFromPool on it. dispose closes each
 * cached connection's pooled connections under the same lock.
 */
package com.zalberio.dp.jdbc;

import com.zalberio.util.Logger;
import com.zalberio.util.ObjectCache;

import java.util.Enumeration;

/**
 * Once a minute, removes the physical connections from the pool of every
 * cached DBConnection, each in its own thread.
 */
public class DBConnectionJanitor implements Runnable {
	
	ObjectCache m_DBConnectionCache;
	
	public DBConnectionJanitor(ObjectCache DBConnectionCache) {
		
		m_DBConnectionCache = DBConnectionCache;
	}
	
	public void run() {
		
		Logger.log("Start connection janitor", Logger.LOG_LEVEL_INFO);
		
		while(true) {
			try {
				// Sleeping first means the first check happens a minute after start, and an
				// interrupt during the sleep ends the loop.
				Thread.sleep(60000);
				synchronized (m_DBConnectionCache) {
					checkConnections();
				}
			}
			catch (InterruptedException e){
				// Restores the interrupt flag before returning so the thread's owner can still see
				// it.
				Thread.currentThread().interrupt();
				return;
				
			}
		}
	}
	
	public void dispose() {
		synchronized (m_DBConnectionCache) {
			Enumeration DBConnections = m_DBConnectionCache.elements();
			while (DBConnections.hasMoreElements()) {
				DBConnection connection = (DBConnection) DBConnections.nextElement();
				connection.closeAllPooledConnections();
			}
		}
	}
	
	/**
	 * Called only from run, under the cache lock. The pruner threads it starts keep running after
	 * that lock is released.
	 */
	private void checkConnections() {
		Enumeration DBConnections = m_DBConnectionCache.elements();
		while (DBConnections.hasMoreElements()) {
			DBConnection connection = (DBConnection) DBConnections.nextElement();
			PhysicalConnectionPruner pruner = new PhysicalConnectionPruner(connection);
			Thread pruningThread = new Thread(pruner);
			pruningThread.start();
		}
	}
}
