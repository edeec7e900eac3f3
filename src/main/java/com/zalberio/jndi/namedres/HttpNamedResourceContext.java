/*
 * Maps each context operation to one POST of an XML protocol request to the provider URL. send
 * wraps the request element in a RequestEnvelope and sets headers naming the request and the
 * protocol version. It then parses the reply, turns the envelope's first child into a bean through
 * PersistableFactory, and raises NamingException on faults. bind, rename and createContext first
 * check the target name through a listing of its parent, so each of these costs two requests.
 */
package com.zalberio.jndi.namedres;

import com.zalberio.jndi.namedres.io.NamedResourceEditRequest;
import com.zalberio.jndi.namedres.io.NamedResourceFetchRequest;
import com.zalberio.jndi.namedres.io.NamedResourceFetchResponse;
import com.zalberio.jndi.namedres.io.NamedResourceRequest;
import com.zalberio.jndi.namedres.io.ResourceContextEditRequest;
import com.zalberio.jndi.namedres.io.ResourceContextFetchRequest;
import com.zalberio.jndi.namedres.io.ResourceContextFetchResponse;
import com.zalberio.xml.Persistable;
import com.zalberio.xmlprot.FaultResponse;
import com.zalberio.xmlprot.XMLUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * A repository served by NamedResourceServlet: each operation is one request of its XML
 * protocol, posted to the provider URL.
 */
public class HttpNamedResourceContext extends NamedResourceContext
{
	/**
	 * Sent as the MI_XMLProtocolVersion header on every request.
	 */
	private static final String VERSION = "MI_XML_Protocol_MapNamedResourceRequest_4_0";

	private String url;

	HttpNamedResourceContext(String url, String path, Hashtable env)
	{
		super(path, env);
		this.url = url;
	}

	protected NamedResourceContext contextAt(String path)
	{
		return new HttpNamedResourceContext(url, path, env);
	}

	/**
	 * Posts a request in a RequestEnvelope and reads the response bean from the ResponseEnvelope.
	 * @exception NamingException for a fault response or a failed exchange
	 */
	private Persistable send(NamedResourceRequest request, boolean allowFetchSubcontext) throws NamingException
	{
		Persistable result;
		try
		{
			Element req = request.toXML();
			HttpURLConnection con = (HttpURLConnection)new URL(url).openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			// The header repeats the request element's name, so the server can pick the request
			// type from the headers.
			con.setRequestProperty("MI_XMLProtocolRequest", req.getName());
			con.setRequestProperty("MI_XMLProtocolVersion", VERSION);
			// Only a fetch that allows a context sends this header.
			if (allowFetchSubcontext) con.setRequestProperty("allow_fetch_subcontext", "true");
			OutputStream out = con.getOutputStream();
			try
			{
				new XMLOutputter("", false, "UTF-8").output(new Document(new Element("RequestEnvelope").addContent(req)), out);
			}
			finally
			{
				// The request body is closed before the response code is read.
				out.close();
			}
			// A status other than 200 fails before the body is parsed.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new NamingException(url + ": HTTP " + con.getResponseCode() + " " + con.getResponseMessage());
			}
			InputStream in = con.getInputStream();
			Document doc;
			try
			{
				doc = XMLUtils.createSAXBuilder(false).build(in);
			}
			finally
			{
				in.close();
			}
			// The first child of the envelope root is the response; an empty envelope throws, and
			// the catch below wraps that as a NamingException.
			Element response = (Element)doc.getRootElement().getChildren().get(0);
			result = PersistableFactory.createPersistable(response);
		}
		catch (NamingException e)
		{
			// Rethrown as is, so the HTTP status error is not wrapped a second time.
			throw e;
		}
		catch (Exception e)
		{
			NamingException ne = new NamingException(url + ": " + e);
			ne.setRootCause(e);
			throw ne;
		}
		// A FaultResponse parses like any other reply and is turned into an exception here, with
		// its FaultMessage text as the message.
		if (result instanceof FaultResponse)
		{
			throw new NamingException(((FaultResponse)result).toXML().getChildText("FaultMessage"));
		}
		return result;
	}

	protected List listEntries(String path) throws NamingException
	{
		// The cast expects the server to answer a context fetch with a
		// ResourceContextFetchResponse.
		return ((ResourceContextFetchResponse)send(new ResourceContextFetchRequest(path), false)).getEntries();
	}

	protected NamedResource fetch(String path, boolean allowContext) throws NamingException
	{
		return ((NamedResourceFetchResponse)send(new NamedResourceFetchRequest(path), allowContext)).getResource();
	}

	protected void store(String path, NamedResource res, boolean overwrite) throws NamingException
	{
		// Only bind checks first; rebind goes straight to the server.
		if (!overwrite && exists(path)) throw new NameAlreadyBoundException(path);
		send(new NamedResourceEditRequest(overwrite ? "rebind" : "bind", path, res, null), false);
	}

	protected void remove(String path) throws NamingException
	{
		send(new NamedResourceEditRequest("unbind", path, null, null), false);
	}

	protected void move(String oldPath, String newPath) throws NamingException
	{
		// Only the new name is checked; a missing old name is left to the server to report.
		if (exists(newPath)) throw new NameAlreadyBoundException(newPath);
		send(new NamedResourceEditRequest("rename", oldPath, null, newPath), false);
	}

	protected void createContext(String path) throws NamingException
	{
		if (exists(path)) throw new NameAlreadyBoundException(path);
		send(new ResourceContextEditRequest("create", path), false);
	}

	protected void destroyContext(String path) throws NamingException
	{
		send(new ResourceContextEditRequest("destroy", path), false);
	}

	/**
	 * The fault of a fetch does not tell a missing name from other failures, so a name counts as
	 * bound when its parent's listing holds it.
	 */
	private boolean exists(String path) throws NamingException
	{
		List entries;
		try
		{
			// Any failure to list the parent, such as a missing parent, counts as "not bound".
			entries = listEntries(parentOf(path));
		}
		catch (NamingException e)
		{
			return false;
		}
		for (int i = 0; i < entries.size(); i++)
		{
			// The leaf is matched against the atomic names of both resources and contexts.
			if (((NamedResource)entries.get(i)).getAtomicName().equals(leafOf(path))) return true;
		}
		return false;
	}
}
