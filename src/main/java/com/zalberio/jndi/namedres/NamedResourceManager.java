package com.zalberio.jndi.namedres;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * The repository that NamedResourceServlet serves: a folder opened from a file: URL. The
 * protocol requests carry out their work through it, on full paths from the root.
 */
public class NamedResourceManager
{
	private FileNamedResourceContext root;
	/** Set per request by the servlet, so it is kept for the thread that handles that request. */
	private final ThreadLocal allowFetchSubcontext = new ThreadLocal();

	/**
	 * @param fileUrl file: URL of the repository folder
	 * @exception IOException if the folder does not exist
	 */
	public NamedResourceManager(String fileUrl) throws IOException
	{
		File dir = NamedResourceContextFactory.toFile(fileUrl);
		if (!dir.isDirectory())
		{
			throw new IOException("No such directory: " + dir);
		}
		Hashtable env = new Hashtable();
		env.put(Context.PROVIDER_URL, fileUrl);
		root = new FileNamedResourceContext(dir, "", env);
	}

	/**
	 * Whether a fetch of a path naming a context gives its context entry (else a fault).
	 */
	public void setAllowFetchSubcontext(boolean allow)
	{
		allowFetchSubcontext.set(Boolean.valueOf(allow));
	}

	public List list(String path) throws NamingException
	{
		return root.listEntries(root.fullPath(path));
	}

	public NamedResource fetch(String path) throws NamingException
	{
		return root.fetch(root.fullPath(path), Boolean.TRUE.equals(allowFetchSubcontext.get()));
	}

	public void store(String path, NamedResource res, boolean overwrite) throws NamingException
	{
		root.store(root.fullPath(path), res, overwrite);
	}

	public void unbind(String path) throws NamingException
	{
		root.remove(root.fullPath(path));
	}

	public void rename(String path, String newPath) throws NamingException
	{
		root.move(root.fullPath(path), root.fullPath(newPath));
	}

	public void createContext(String path) throws NamingException
	{
		root.createContext(root.fullPath(path));
	}

	public void destroyContext(String path) throws NamingException
	{
		root.destroyContext(root.fullPath(path));
	}
}
