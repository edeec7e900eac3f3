/*
 * Runs NamedResourceServlet in Jetty over a temporary repository and checks it both through raw
 * protocol POSTs and through the JNDI context opened on the servlet's URL. start writes
 * maps/world.xml before each test, so every test begins with one Map resource carrying an author
 * property, and stop shuts Jetty down afterwards. The protocol tests check the response code, the
 * MI_XMLProtocolResponse header that names the response type, and the XML body. The context tests
 * check that binds, renames and removals reach the files in the repository.
 */
package com.zalberio.jndi.namedres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalberio.test.Web;

import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.eclipse.jetty.server.Server;
import org.jdom.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * NamedResourceServlet in Jetty with the real web.xml; its repository is the "resources" folder
 * of a temporary web application folder.
 */
public class NamedResourceServletTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * These fields are set anew by start for each test.
	 */
	private Server server;
	private String url;
	private File repo;

	@Before
	public void start() throws Exception
	{
		repo = tmp.newFolder("resources");
		new File(repo, "maps").mkdir();
		write(new File(repo, "maps/world.xml"), "<NamedResource type=\"Map\" version=\"1.0\"><Metadata>"
			+ "<Property name=\"author\">ann</Property></Metadata><Content><MapDefinition name=\"w\"/></Content></NamedResource>");
		// Jetty is started on the parent of resources, the temporary folder root.
		server = Web.start(repo.getParentFile());
		// The same URL serves as the target of the POSTs and as the provider URL of the JNDI
		// contexts.
		url = Web.url(server, "/namedresource");
	}

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	private static void write(File f, String text) throws Exception
	{
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}

	/**
	 * The tests vary the request type and the version passed here to reach the servlet's different
	 * answers.
	 */
	private HttpURLConnection post(String type, String version, String body) throws Exception
	{
		return Web.post(url, type, version, body);
	}

	private static String read(HttpURLConnection con) throws Exception
	{
		return new String(Web.read(con), "UTF-8");
	}

	/**
	 * This version is accepted for named resource requests, while the 3_0 version is refused with
	 * 400.
	 */
	private static final String V4 = "MI_XML_Protocol_MapNamedResourceRequest_4_0";

	@Test(timeout = 30000)
	public void fetchesAResource() throws Exception
	{
		HttpURLConnection con = post("NamedResourceFetchRequest", V4,
			"<?xml version=\"1.0\"?><RequestEnvelope><NamedResourceFetchRequest><ResourcePath>maps/world</ResourcePath>"
			+ "</NamedResourceFetchRequest></RequestEnvelope>");
		assertEquals(200, con.getResponseCode());
		assertEquals("NamedResourceFetchResponse", con.getHeaderField("MI_XMLProtocolResponse"));
		assertEquals("7", con.getHeaderField("MI_XMLProtocolTransactionId"));
		String body = read(con);
		// The body must hold the envelope, the MapDefinition taken from the resource's Content,
		// and the metadata property.
		assertTrue(body, body.indexOf("<ResponseEnvelope>") >= 0 && body.indexOf("<MapDefinition name=\"w\"") > 0);
		assertTrue(body, body.indexOf("<Property name=\"author\">ann</Property>") > 0);

		// the same through the JNDI context of the servlet's URL
		NamedResource res = (NamedResource)NamedResourceContextFactory.createInitialContext(url).lookup("maps/world");
		assertEquals("Map", res.getType());
		assertEquals("w", res.getElement().getAttributeValue("name"));
		assertEquals("maps", res.getPath());
		assertEquals("maps", res.getContext().getNameInNamespace());
	}

	@Test(timeout = 30000)
	public void aFetchKeepsItsOwnSubcontextSettingWhileAnotherRequestSetsIt() throws Exception
	{
		// A manager built directly on the repository's URI. The join makes sure the other thread
		// has turned the setting on before fetch runs, so the fetch of a context below passes only
		// if that thread's setting leaks into this one.
		final NamedResourceManager nrm = new NamedResourceManager(repo.toURI().toString());
		nrm.setAllowFetchSubcontext(false);
		Thread other = new Thread()
		{
			public void run()
			{
				nrm.setAllowFetchSubcontext(true);
			}
		};
		other.start();
		other.join();
		try
		{
			// maps is a context, so with subcontext fetching off on this thread, the fetch must
			// raise a NamingException.
			nrm.fetch("maps");
			fail("a context fetched without the subcontext header");
		}
		catch (NamingException expected)
		{
		}
	}

	@Test(timeout = 30000)
	public void storesAnEditedResource() throws Exception
	{
		Context maps = (Context)NamedResourceContextFactory.createInitialContext(url).lookup("maps");
		NamedResource res = (NamedResource)maps.lookup("world");
		res.getMetadata().setProperty("author", "bob");
		// rebind overwrites world with the edited metadata, and bind writes a new maps/copy.xml.
		maps.rebind("world", res);
		maps.bind("copy", new NamedResource("Map", new Element("MapDefinition")));
		NamedResource again = (NamedResource)maps.lookup("world");
		assertEquals("bob", again.getMetadata().getProperty("author"));
		assertTrue(new File(repo, "maps/copy.xml").isFile());
		try
		{
			// The name copy is already bound, so a second bind must raise
			// NameAlreadyBoundException.
			maps.bind("copy", res);
			fail("bound twice");
		}
		catch (NameAlreadyBoundException e)
		{
		}
		// After the rename and the unbind, no file is left under either name.
		maps.rename("copy", "copy2");
		maps.unbind("copy2");
		assertFalse(new File(repo, "maps/copy2.xml").exists());
	}

	@Test(timeout = 30000)
	public void listsResourcesAndSubContexts() throws Exception
	{
		// europe is made directly on disk rather than through the servlet, yet it still lists as a
		// context.
		new File(repo, "maps/europe").mkdir();
		NamingEnumeration e = NamedResourceContextFactory.createInitialContext(url).listBindings("maps");
		List names = new ArrayList();
		while (e.hasMore())
		{
			Binding b = (Binding)e.next();
			names.add(b.getName() + (b.getObject() instanceof Context ? "/" : ":" + ((NamedResource)b.getObject()).getType()));
		}
		// Contexts show with "/" and resources with their type, europe before world.
		assertEquals("[europe/, world:Map]", names.toString());
	}

	@Test(timeout = 30000)
	public void createsAndDeletesAContext() throws Exception
	{
		Context root = NamedResourceContextFactory.createInitialContext(url);
		// A nested name returns a context whose namespace name is the full path, and the matching
		// directory appears.
		Context sub = root.createSubcontext("maps/new");
		assertEquals("maps/new", sub.getNameInNamespace());
		assertTrue(new File(repo, "maps/new").isDirectory());
		try
		{
			root.createSubcontext("maps/new");
			fail("created twice");
		}
		catch (NameAlreadyBoundException e)
		{
		}
		root.destroySubcontext("maps/new");
		assertFalse(new File(repo, "maps/new").exists());
	}

	@Test(timeout = 30000)
	public void refusesAnUnknownRequestType() throws Exception
	{
		// An unknown request type and an older version both get 400. A known type with a body that
		// cannot be processed gets 200 with a fault response type instead.
		assertEquals(400, post("NamedResourceDeleteRequest", V4, "<RequestEnvelope/>").getResponseCode());
		assertEquals(400, post("NamedResourceFetchRequest", "MI_XML_Protocol_MapNamedResourceRequest_3_0", "<RequestEnvelope/>").getResponseCode());
		// a known type whose body cannot be processed gives a fault response
		HttpURLConnection con = post("ResourceContextEditRequest", V4, "<RequestEnvelope><Nonexistent/></RequestEnvelope>");
		assertEquals(200, con.getResponseCode());
		assertEquals("ResourceContextFaultResponse", con.getHeaderField("MI_XMLProtocolResponse"));
		// Fetching a context through the protocol gives a NamedResourceFaultResponse whose message
		// names the context.
		con = post("NamedResourceFetchRequest", V4,
			"<RequestEnvelope><NamedResourceFetchRequest><ResourcePath>maps</ResourcePath></NamedResourceFetchRequest></RequestEnvelope>");
		assertEquals("NamedResourceFaultResponse", con.getHeaderField("MI_XMLProtocolResponse"));
		assertTrue(read(con).indexOf("<FaultMessage>maps is a context</FaultMessage>") > 0);
		// The capabilities request uses its own version string and needs no body.
		con = post("ServerCapabilitiesRequest", "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0", "");
		assertEquals("ServerCapabilitiesResponse", con.getHeaderField("MI_XMLProtocolResponse"));
	}

	@Test(timeout = 30000)
	public void showsTheStatusPage() throws Exception
	{
		// A plain GET, rather than a protocol POST, returns the status page, which shows the
		// repository's absolute path.
		HttpURLConnection con = (HttpURLConnection)new URL(url).openConnection();
		assertEquals(200, con.getResponseCode());
		String page = read(con);
		assertTrue(page, page.indexOf("NamedResourceServlet Status") > 0);
		assertTrue(page, page.indexOf(repo.getAbsolutePath()) > 0);
	}
}
