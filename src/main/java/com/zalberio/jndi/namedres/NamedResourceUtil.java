package com.zalberio.jndi.namedres;

import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Helpers for saving resources into a repository context.
 */
public class NamedResourceUtil
{
	private NamedResourceUtil()
	{
	}

	/**
	 * @return true if the name is bound to a context, false if to a resource
	 * @exception NameNotFoundException if the name is not bound (or cannot be looked up)
	 */
	public static boolean isContext(Context context, String name) throws NameNotFoundException
	{
		try
		{
			return context.lookup(name) instanceof Context;
		}
		catch (NameNotFoundException e)
		{
			throw e;
		}
		catch (NamingException e)
		{
			NameNotFoundException nnfe = new NameNotFoundException(e.getMessage());
			nnfe.setRootCause(e);
			throw nnfe;
		}
	}

	/**
	 * Creates the contexts of a "/"-separated path under the context where they are missing.
	 */
	public static void createPath(Context context, String path) throws NamingException
	{
		Context current = context;
		for (StringTokenizer st = new StringTokenizer(path, "/"); st.hasMoreTokens();)
		{
			String name = st.nextToken();
			try
			{
				current = current.createSubcontext(name);
			}
			catch (NameAlreadyBoundException e)
			{
				Object obj = current.lookup(name);
				if (!(obj instanceof Context)) throw e;
				current = (Context)obj;
			}
		}
	}

	/**
	 * Binds the resource under the name; an existing resource of that name is replaced only if
	 * overwrite is true.
	 */
	public static void saveNamedResource(Context context, String name, NamedResource res, boolean overwrite) throws NamingException
	{
		if (overwrite)
		{
			context.rebind(name, res);
		}
		else
		{
			context.bind(name, res);
		}
	}
}
