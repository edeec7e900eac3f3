package com.zalberio.jndi.namedres;

import java.util.Hashtable;
import java.util.List;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * A context of a named resources repository. Sub-contexts are bound as contexts, everything
 * else as NamedResource. Names are composite names ("a/b/leaf") relative to this context.
 * Subclasses reach the repository (a folder, or NamedResourceServlet over HTTP); the paths they
 * are given are full paths from the repository root, without a leading "/".
 */
public abstract class NamedResourceContext implements Context
{
	protected Hashtable env;
	protected String path;

	private static final NameParser parser = new NameParser() {
		public Name parse(String name) throws NamingException
		{
			return new CompositeName(name);
		}
	};

	/**
	 * @param path full path of this context, "" for the root
	 * @param env environment holding Context.PROVIDER_URL
	 */
	protected NamedResourceContext(String path, Hashtable env)
	{
		this.path = path;
		this.env = env;
	}

	/** @return the entries of the context at path (contexts flagged by isContext) */
	protected abstract List listEntries(String path) throws NamingException;

	/** @return the resource at path, or its context entry if allowContext */
	protected abstract NamedResource fetch(String path, boolean allowContext) throws NamingException;

	protected abstract void store(String path, NamedResource res, boolean overwrite) throws NamingException;

	protected abstract void remove(String path) throws NamingException;

	protected abstract void move(String oldPath, String newPath) throws NamingException;

	protected abstract void createContext(String path) throws NamingException;

	protected abstract void destroyContext(String path) throws NamingException;

	/** @return a context object of the same repository for the path */
	protected abstract NamedResourceContext contextAt(String path);

	/**
	 * @return the full path of a name relative to this context
	 */
	protected String fullPath(String name)
	{
		String n = name.trim();
		while (n.startsWith("/")) n = n.substring(1);
		while (n.endsWith("/")) n = n.substring(0, n.length() - 1);
		if (n.length() == 0) return path;
		return path.length() == 0 ? n : path + "/" + n;
	}

	static String parentOf(String fullPath)
	{
		int i = fullPath.lastIndexOf('/');
		return i < 0 ? "" : fullPath.substring(0, i);
	}

	static String leafOf(String fullPath)
	{
		return fullPath.substring(fullPath.lastIndexOf('/') + 1);
	}

	/**
	 * Gives a fetched or listed resource its holding context.
	 */
	protected NamedResource located(NamedResource res)
	{
		if (!res.isContext())
		{
			res.setLocation(contextAt(res.getPath()), res.getPath(), res.getAtomicName());
		}
		return res;
	}

	public Object lookup(String name) throws NamingException
	{
		String full = fullPath(name);
		if (full.equals(path)) return contextAt(path);
		NamedResource res = fetch(full, true);
		return res.isContext() ? (Object)contextAt(full) : located(res);
	}

	public void bind(String name, Object obj) throws NamingException
	{
		store(fullPath(name), asResource(obj), false);
	}

	public void rebind(String name, Object obj) throws NamingException
	{
		store(fullPath(name), asResource(obj), true);
	}

	private NamedResource asResource(Object obj) throws NamingException
	{
		if (!(obj instanceof NamedResource))
		{
			throw new OperationNotSupportedException("Only a NamedResource can be bound: " + obj);
		}
		return (NamedResource)obj;
	}

	public void unbind(String name) throws NamingException
	{
		remove(fullPath(name));
	}

	public void rename(String oldName, String newName) throws NamingException
	{
		move(fullPath(oldName), fullPath(newName));
	}

	public NamingEnumeration list(String name) throws NamingException
	{
		return new NamedResourceEnumeration(listEntries(fullPath(name)));
	}

	public NamingEnumeration listBindings(String name) throws NamingException
	{
		return new NamedResourceEnumeration(listEntries(fullPath(name))) {
			public Object next() throws NamingException
			{
				NamedResource resource = (NamedResource)iterator.next();
				Object obj = resource.isContext() ? (Object)contextAt(resource.getFullName()) : located(resource);
				return new Binding(getLeafName(resource), getClassName(resource), obj, true);
			}
		};
	}

	public void destroySubcontext(String name) throws NamingException
	{
		destroyContext(fullPath(name));
	}

	public Context createSubcontext(String name) throws NamingException
	{
		String full = fullPath(name);
		createContext(full);
		return contextAt(full);
	}

	public Object lookupLink(String name) throws NamingException
	{
		return lookup(name);
	}

	public NameParser getNameParser(String name)
	{
		return parser;
	}

	public String composeName(String name, String prefix) throws NamingException
	{
		return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
	}

	public Name composeName(Name name, Name prefix) throws NamingException
	{
		return ((Name)prefix.clone()).addAll(name);
	}

	public Object addToEnvironment(String propName, Object propVal)
	{
		return env.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName)
	{
		return env.remove(propName);
	}

	public Hashtable getEnvironment()
	{
		return env;
	}

	public void close()
	{
	}

	public String getNameInNamespace()
	{
		return path;
	}

	/**
	 * @return the atomic name of this context
	 */
	public String toString()
	{
		return leafOf(path);
	}

	public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }

	public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }

	public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }

	public void unbind(Name name) throws NamingException { unbind(name.toString()); }

	public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }

	public NamingEnumeration list(Name name) throws NamingException { return list(name.toString()); }

	public NamingEnumeration listBindings(Name name) throws NamingException { return listBindings(name.toString()); }

	public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }

	public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }

	public Object lookupLink(Name name) throws NamingException { return lookup(name.toString()); }

	public NameParser getNameParser(Name name) { return parser; }
}
