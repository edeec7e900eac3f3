package com.zalberio.mapdefcontainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Map definitions kept as files in a directory; the name of a map definition is its file name
 * (e.g. "world.mdf"). The files hold the XML text in UTF-8.
 */
public class FileMapDefContainer implements MapDefContainer
{
    private static final String ENCODING = "UTF-8";

    private String directory;

    public FileMapDefContainer(String directory)
    {
        this.directory = directory;
    }

    public String getDirectory()
    {
        return directory;
    }

    public boolean mapExists(String name)
    {
        return new File(directory, name).isFile();
    }

    public String loadMapDefinition(String name) throws IOException
    {
        InputStream in = new FileInputStream(new File(directory, name));
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                bytes.write(buffer, 0, n);
            return bytes.toString(ENCODING);
        }
        finally
        {
            in.close();
        }
    }

    public void saveMapDefinition(String name, String mapDefinition) throws IOException
    {
        OutputStream out = new FileOutputStream(new File(directory, name));
        try
        {
            out.write(mapDefinition.getBytes(ENCODING));
        }
        finally
        {
            out.close();
        }
    }

    /** Holds nothing to release. */
    public void dispose()
    {
    }
}
