/*
 * Checks the JNDI context over a folder repository. Bad URLs fail to open; binds, lookups, renames
 * and removals follow the naming rules; listing names each entry's class; and cleanup leaves the
 * folder empty. Call wraps a checked NamingException in a RuntimeException, so each expected
 * failure can be handed to expect as a Runnable, and expect then checks the type of the wrapped
 * cause.
 */
package com.zalberio.jndi.namedres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.jdom.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules of a folder repository and of the protocol bean factory.
 */
public class NamedResourceContextTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * If run returns normally, fail throws an AssertionError, which is not a RuntimeException, so
	 * it passes through and the test fails. A RuntimeException whose cause has another type fails
	 * the isInstance check, with that cause as the message.
	 */
	private static void expect(Class type, Runnable r)
	{
		try
		{
			r.run();
			fail("no " + type.getName());
		}
		catch (RuntimeException e)
		{
			assertTrue(String.valueOf(e.getCause()), type.isInstance(e.getCause()));
		}
	}

	/** Runs a naming call, wrapping its exception. */
	private abstract static class Call implements Runnable
	{
		public void run()
		{
			try
			{
				call();
			}
			catch (NamingException e)
			{
				throw new RuntimeException(e);
			}
		}

		abstract void call() throws NamingException;
	}

	@Test
	public void folderRepositoryRules() throws Exception
	{
		expect(NamingException.class, new Call() { void call() throws NamingException {
			// The folder "none" does not exist, and the second URL uses the ftp scheme; each must
			// fail to open.
			NamedResourceContextFactory.createInitialContext("file:///" + tmp.getRoot() + "/none"); } });
		expect(NamingException.class, new Call() { void call() throws NamingException {
			NamedResourceContextFactory.createInitialContext("ftp://localhost/x"); } });

		final Context root = NamedResourceContextFactory.createInitialContext("file://" + tmp.getRoot().toURI().getPath());
		root.createSubcontext("a");
		final NamedResource res = new NamedResource("Style", new Element("Style"));
		root.bind("a/r", res);
		// Binding a name twice and creating a subcontext on a resource's name both raise
		// NameAlreadyBoundException; binding into a missing context b raises
		// NameNotFoundException.
		expect(NameAlreadyBoundException.class, new Call() { void call() throws NamingException { root.bind("a/r", res); } });
		expect(NameAlreadyBoundException.class, new Call() { void call() throws NamingException { root.createSubcontext("a/r"); } });
		expect(NameNotFoundException.class, new Call() { void call() throws NamingException { root.lookup("a/missing"); } });
		expect(NameNotFoundException.class, new Call() { void call() throws NamingException { root.bind("b/r", res); } });
		// Unbinding a context raises a NamingException, and destroying a context that still holds
		// a resource raises ContextNotEmptyException.
		expect(NamingException.class, new Call() { void call() throws NamingException { root.unbind("a"); } });
		expect(ContextNotEmptyException.class, new Call() { void call() throws NamingException { root.destroySubcontext("a"); } });

		root.rename("a/r", "a/s");
		// A rename into the missing context b fails and leaves a/s in place, as the lookup below
		// shows.
		expect(NameNotFoundException.class, new Call() { void call() throws NamingException { root.rename("a/s", "b/s"); } });
		NamedResource s = (NamedResource)root.lookup("a/s");
		assertEquals("a/s", s.getFullName());
		assertEquals("Style", s.getElement().getName());

		List pairs = new ArrayList();
		// Root lists only a, and a lists only s, so the combined list holds exactly two entries,
		// each with its class name.
		for (NamingEnumeration e = root.list(""); e.hasMore();)
		{
			NameClassPair p = (NameClassPair)e.next();
			pairs.add(p.getName() + "=" + p.getClassName());
		}
		for (NamingEnumeration e = ((Context)root.lookup("a")).list(""); e.hasMore();)
		{
			NameClassPair p = (NameClassPair)e.next();
			pairs.add(p.getName() + "=" + p.getClassName());
		}
		assertEquals("[a=" + NamedResourceContext.class.getName() + ", s=" + NamedResource.class.getName() + "]", pairs.toString());

		root.unbind("a/s");
		root.destroySubcontext("a");
		// After the unbind and the destroy, the root folder holds no files at all.
		assertEquals(0, tmp.getRoot().list().length);
	}
}
