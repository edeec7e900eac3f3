package com.zalberio.dp.util;

import com.zalberio.dp.jdbc.DBConnection;
import com.zalberio.dp.jdbc.DBConnectionJanitor;
import com.zalberio.util.ObjectTable;

import java.io.IOException;
import java.util.Properties;

import javax.swing.DefaultListModel;

/**
 * Pools JDBC connections, optionally preset in a connections configuration file.
 * MIConnectionPoolManager is not a Singleton and can have multiple instances present
 * in the same JVM.
 */
public class MIConnectionPoolManager
{
    /**
     * Determines whether a user defined connections configuration file is present.
     */
    private boolean				m_bPropFilePresent;
		
    private static final String SPATIAL_PROTOCOL = "jdbc:spatialj:";
	private static int DEFAULT_PRESTART = 1; 
	private static int DEFAULT_MAX_CONN = 1000;
	private static int DEFAULT_CLEANUP_TIME = 300;
    public boolean isConnectionsFileInUse()
    {
           return m_bPropFilePresent;
    }

    /**
     * Default pool sizing values.
     */
	private int		m_defaultPreStart = DEFAULT_PRESTART;
	private int		m_defaultMax = DEFAULT_MAX_CONN;
	private int		m_defaultCleanupTime = DEFAULT_CLEANUP_TIME;
	private ObjectTable		m_pools = new ObjectTable(11);
	private DBConnectionJanitor m_connectionJanitor = null;
	private boolean	m_bJanitorStarted = false;
	
        public MIConnectionPoolManager()
        {
        }
        
        /**
         * Construct a connection pool based off parameters in the specified <code>ConnectionsPropertiesFile</code>.
         *
         * @param propFile a pointer to the physical ConnectionsPropertiesFile on disk which
         * the connection properties are stored.
         */
	public MIConnectionPoolManager(ConnectionsPropertiesFile propFile)
	{
        // An IOException anywhere in this block marks the file as absent, even if some pools were
        // already added.
        DefaultListModel connectionsObjects = new DefaultListModel();
        
        try
        {
            propFile.load();
            m_bPropFilePresent = true;
            propFile.initListModel(connectionsObjects);
		
		    for (int i = 0; i < connectionsObjects.size(); i++)
		    {
		        ConnectionInfo connectionInfo = (ConnectionInfo)connectionsObjects.elementAt(i);	    
				poolConnections(connectionInfo);
		    }    
                }
        catch (IOException ex)
        {
            m_bPropFilePresent = false;
        }
}

	/**
	 * Stops the connection janitor, if one was started.
	 */
	public void dispose()
	{
		// A second call does nothing, because the janitor reference is cleared.
		if (m_connectionJanitor != null)
		{
			m_connectionJanitor.dispose();
			m_connectionJanitor = null;
		}
	}
	
	/** 
	 * Starts the connection maintainer. 
	 */
	private void startJanitor()
	{

		// The janitor is given the same pool table, so it also sees pools added after it starts.
		m_connectionJanitor = new DBConnectionJanitor(m_pools);
		Thread t = new Thread(m_connectionJanitor);
		// The daemon thread does not keep the JVM alive; dispose stops the janitor.
		t.setDaemon(true);
		t.start();
	}
	
	private void poolConnections(ConnectionInfo dbConnection)
    {
        poolConnections(dbConnection.getName(), dbConnection.getDriver(), 
                        dbConnection.getURL(), dbConnection.isXY(), dbConnection.getConnectionProperties(),
                        dbConnection.getPrestartCount(), dbConnection.getMaximumConnections(),
                        dbConnection.getTimeoutPeriod());
    }

    /**
     * Adds the specified connection information to the connection pool managed by this class.
     * Once a connection is added to this manager it cannot be removed.
     * The user name and password are passed on as the "user" and "password" connection properties.
     */
    public void poolConnections(String connectionName, String driver, String url,
                                boolean isXY, String username, String passwd,
                                int prestartConnCount, int maxConns, int timeoutPeriod)
    {
        Properties dbConnProps = new Properties();
        // Properties rejects null values, so a null username or password throws
        // NullPointerException.
        dbConnProps.setProperty("user", username);
        dbConnProps.setProperty("password", passwd);
        
        poolConnections(connectionName, driver, url, isXY, dbConnProps, prestartConnCount, maxConns,
                        timeoutPeriod);
    }
        
	public void poolConnections(String connectionName, String driver, String dbUrl,
									boolean isXY, Properties connProperties, 
									int prestartConnCount, int maxConns, int timeoutPeriod)
	{	
		// Non-XY URLs get the spatial protocol prefix, for example "abc" becomes
		// "jdbc:spatialj:abc". XY URLs are used as given.
		if (!isXY)
		    dbUrl = SPATIAL_PROTOCOL + dbUrl;		
		DBConnection conn = new DBConnection(driver, dbUrl, connProperties, prestartConnCount, 
											maxConns, timeoutPeriod);
											
		// The janitor starts once, on the first pooled connection. The flag is never reset, so
		// dispose does not allow a restart.
		if (!m_bJanitorStarted)
		{
			m_bJanitorStarted = true;
			startJanitor();
		}
		m_pools.put(connectionName, conn);
	}
	
	public DBConnection getDBConnection(String connectionName)
	{
		return (DBConnection)m_pools.get(connectionName);
	}

        private int getPreStartSize()
        {
            return m_defaultPreStart;
        }
    
        private void setPreStartSize(int preStart)
        {
            m_defaultPreStart = preStart;
        }
    
        private int getMaxConnSize()
        {
            return m_defaultMax;
        }
    
        private void setMaxConnSize(int max)
        {
            m_defaultMax = max;
        }
    
        private int getCleanupTime()
        {
            return m_defaultCleanupTime;
        }
    
        private void setCleanupTime(int cleanup)
        {
            m_defaultCleanupTime = cleanup;
        }
}
