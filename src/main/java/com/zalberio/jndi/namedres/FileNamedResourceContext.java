/*
 * Keeps the repository as a folder tree. A context path maps to a sub-folder of root and a
 * resource path to a file with ".xml" appended, so "a/b" is root/a/b as a context or root/a/b.xml
 * as a resource. Each operation checks the file system directly and caches nothing. Every context
 * object made by contextAt shares the same root. Reads parse a file with SAXBuilder into a
 * NamedResource, and stores write the resource's XML element back.
 */
package com.zalberio.jndi.namedres;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.NotContextException;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * A repository in a folder: sub-folders are contexts, each file NAME.xml holds the resource NAME
 * (its NamedResource element).
 */
public class FileNamedResourceContext extends NamedResourceContext
{
	/**
	 * Appended to a path in file() and stripped from file names in listEntries.
	 */
	private static final String SUFFIX = ".xml";

	private File root;

	/**
	 * @param root the repository folder
	 */
	FileNamedResourceContext(File root, String path, Hashtable env)
	{
		super(path, env);
		this.root = root;
	}

	protected NamedResourceContext contextAt(String path)
	{
		return new FileNamedResourceContext(root, path, env);
	}

	private File dir(String path)
	{
		// The empty path is the repository root itself.
		return path.length() == 0 ? root : new File(root, path);
	}

	private File file(String path)
	{
		return new File(root, path + SUFFIX);
	}

	private NamedResource read(File f, String path) throws NamingException
	{
		try
		{
			NamedResource res = new NamedResource();
			res.set(new SAXBuilder().build(f).getRootElement());
			// The context is left null here; the base class's located sets it when a resource is
			// handed out.
			res.setLocation(null, parentOf(path), leafOf(path));
			return res;
		}
		catch (Exception e)
		{
			// Any parse or I/O failure becomes a NamingException with the original as root cause.
			NamingException ne = new NamingException("Cannot read " + path + ": " + e.getMessage());
			ne.setRootCause(e);
			throw ne;
		}
	}

	protected List listEntries(String path) throws NamingException
	{
		File d = dir(path);
		if (!d.isDirectory())
		{
			// A path that names a resource file gives NotContextException rather than
			// NameNotFoundException.
			if (file(path).isFile()) throw new NotContextException(path);
			throw new NameNotFoundException(path);
		}
		String[] names = d.list();
		// Sorting by file name gives a stable order, with folders and resource files interleaved
		// by name.
		Arrays.sort(names);
		List entries = new ArrayList();
		String prefix = path.length() == 0 ? "" : path + "/";
		for (int i = 0; i < names.length; i++)
		{
			File f = new File(d, names[i]);
			// Files without the suffix are skipped.
			if (f.isDirectory())
			{
				entries.add(NamedResource.createContextEntry(path, names[i]));
			}
			else if (names[i].endsWith(SUFFIX))
			{
				String name = names[i].substring(0, names[i].length() - SUFFIX.length());
				entries.add(read(f, prefix + name));
			}
		}
		return entries;
	}

	protected NamedResource fetch(String path, boolean allowContext) throws NamingException
	{
		// The folder test comes first, so a path that is a folder never falls through to the file
		// lookup; the root path "" is not tested here.
		if (path.length() > 0 && dir(path).isDirectory())
		{
			if (!allowContext) throw new NamingException(path + " is a context");
			return NamedResource.createContextEntry(parentOf(path), leafOf(path));
		}
		File f = file(path);
		if (!f.isFile()) throw new NameNotFoundException(path);
		return read(f, path);
	}

	protected void store(String path, NamedResource res, boolean overwrite) throws NamingException
	{
		// The parent folder must already exist; store never creates folders.
		if (!dir(parentOf(path)).isDirectory()) throw new NameNotFoundException(parentOf(path));
		File f = file(path);
		// A folder with the same name blocks the store even when overwrite is set.
		if (dir(path).isDirectory() || (f.exists() && !overwrite)) throw new NameAlreadyBoundException(path);
		// A copy is written so the caller's resource keeps its own location; the file records the
		// name and parent path where it is stored.
		NamedResource copy = new NamedResource();
		copy.set(res.toXML());
		copy.setLocation(null, parentOf(path), leafOf(path));
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(f);
			new XMLOutputter("  ", true, "UTF-8").output(new Document(copy.toXML()), out);
		}
		catch (IOException e)
		{
			NamingException ne = new NamingException("Cannot write " + path + ": " + e.getMessage());
			ne.setRootCause(e);
			throw ne;
		}
		finally
		{
			// Errors on close are ignored once the content has been written.
			try { if (out != null) out.close(); } catch (IOException e) {}
		}
	}

	protected void remove(String path) throws NamingException
	{
		if (dir(path).isDirectory()) throw new NamingException(path + " is a context");
		File f = file(path);
		// A missing file is not an error.
		if (f.exists() && !f.delete()) throw new NamingException("Cannot delete " + path);
	}

	protected void move(String oldPath, String newPath) throws NamingException
	{
		// Whether a folder or a file is moved depends only on the old path.
		boolean isDir = dir(oldPath).isDirectory();
		File from = isDir ? dir(oldPath) : file(oldPath);
		File to = isDir ? dir(newPath) : file(newPath);
		if (!from.exists()) throw new NameNotFoundException(oldPath);
		// Either a folder or a resource file at the new path blocks the move.
		if (to.exists() || dir(newPath).exists()) throw new NameAlreadyBoundException(newPath);
		if (!dir(parentOf(newPath)).isDirectory()) throw new NameNotFoundException(parentOf(newPath));
		// renameTo reports failure only by its return value, so it is checked here.
		if (!from.renameTo(to)) throw new NamingException("Cannot rename " + oldPath + " to " + newPath);
	}

	protected void createContext(String path) throws NamingException
	{
		File d = dir(path);
		// A resource file with the same name also blocks the new context.
		if (d.exists() || file(path).exists()) throw new NameAlreadyBoundException(path);
		if (!dir(parentOf(path)).isDirectory()) throw new NameNotFoundException(parentOf(path));
		if (!d.mkdir()) throw new NamingException("Cannot create " + path);
	}

	protected void destroyContext(String path) throws NamingException
	{
		File d = dir(path);
		// Destroying a missing context does nothing.
		if (!d.exists()) return;
		// The root folder cannot be destroyed.
		if (!d.isDirectory() || path.length() == 0) throw new NotContextException(path);
		// Only an empty folder is deleted; files without the suffix also count as content.
		if (d.list().length > 0) throw new ContextNotEmptyException(path);
		if (!d.delete()) throw new NamingException("Cannot delete " + path);
	}
}
