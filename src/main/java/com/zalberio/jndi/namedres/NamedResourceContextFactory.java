package com.zalberio.jndi.namedres;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * Opens the root context of a named resources repository from its provider URL: a file: URL
 * names a folder, an http: or https: URL a NamedResourceServlet.
 */
public class NamedResourceContextFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable environment) throws NamingException
	{
		return createInitialContext((String)environment.get(Context.PROVIDER_URL));
	}

	/**
	 * @param providerUrl file:///folder or http://host/namedresource
	 * @return the root context
	 */
	public static Context createInitialContext(String providerUrl) throws NamingException
	{
		if (providerUrl == null)
		{
			throw new NamingException("No provider URL");
		}
		Hashtable env = new Hashtable();
		env.put(Context.PROVIDER_URL, providerUrl);
		String lower = providerUrl.toLowerCase();
		if (lower.startsWith("file:"))
		{
			File dir = toFile(providerUrl);
			if (!dir.isDirectory())
			{
				throw new NamingException("No such directory: " + dir);
			}
			return new FileNamedResourceContext(dir, "", env);
		}
		if (lower.startsWith("http:") || lower.startsWith("https:"))
		{
			return new HttpNamedResourceContext(providerUrl, "", env);
		}
		throw new NamingException("Unsupported provider URL: " + providerUrl);
	}

	/**
	 * @return the folder of a file: URL; "file:///" + "/abs/dir" is taken as /abs/dir
	 */
	static File toFile(String fileUrl)
	{
		String path = fileUrl.substring("file:".length());
		while (path.startsWith("//")) path = path.substring(1);
		if (path.length() > 2 && path.charAt(0) == '/' && path.charAt(2) == ':') path = path.substring(1);
		return new File(path);
	}
}
