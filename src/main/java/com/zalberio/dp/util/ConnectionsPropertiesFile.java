package com.zalberio.dp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.DefaultListModel;

/**
 * The connections file, miconnections.properties in a root directory. Connection n (from 1)
 * is kept under the keys "connection.n.key", one for each key of its ConnectionDescriptor.
 */
public class ConnectionsPropertiesFile
{
    private static final String FILE_NAME = "miconnections.properties";
    private static final String PREFIX = "connection.";

    private File file;
    private Properties properties = new Properties();

    /**
     * @param directory the directory holding the connections file
     */
    public ConnectionsPropertiesFile(String directory)
    {
        file = new File(directory, FILE_NAME);
    }

    /** Reads the file; an absent or unreadable file throws IOException. */
    public void load() throws IOException
    {
        Properties props = new Properties();
        InputStream in = new FileInputStream(file);
        try
        {
            props.load(in);
        }
        finally
        {
            in.close();
        }
        properties = props;
    }

    /** Whether the file is there. */
    public boolean exists()
    {
        return file.exists();
    }

    /** Fills the model with a ConnectionDescriptor for each connection read by load. */
    public void initListModel(DefaultListModel model)
    {
        model.removeAllElements();
        for (int n = 1; properties.getProperty(PREFIX + n + "." + ConnectionDescriptor.NAME) != null; n++)
        {
            String prefix = PREFIX + n + ".";
            ConnectionDescriptor descriptor = new ConnectionDescriptor();
            for (Enumeration e = properties.propertyNames(); e.hasMoreElements();)
            {
                String key = (String)e.nextElement();
                if (key.startsWith(prefix))
                    descriptor.setProperty(key.substring(prefix.length()), properties.getProperty(key));
            }
            model.addElement(descriptor);
        }
    }

    /** Writes the connections of the model (ConnectionDescriptors) to the file. */
    public void save(DefaultListModel model) throws IOException
    {
        Properties props = new Properties();
        for (int i = 0; i < model.size(); i++)
        {
            Properties descriptor = (Properties)model.elementAt(i);
            String prefix = PREFIX + (i + 1) + ".";
            for (Enumeration e = descriptor.propertyNames(); e.hasMoreElements();)
            {
                String key = (String)e.nextElement();
                props.setProperty(prefix + key, descriptor.getProperty(key));
            }
        }
        OutputStream out = new FileOutputStream(file);
        try
        {
            props.store(out, "Database connections");
        }
        finally
        {
            out.close();
        }
        properties = props;
    }
}
