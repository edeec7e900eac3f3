/*
 * Runs an XML-over-HTTP protocol for named resources inside a web container. init reads the
 * init-params, creates the Logger, resolves a resources directory and builds the
 * NamedResourceManager that every later request uses; if no directory can be used, the servlet
 * fails to start. doPost checks the request type and version headers against a fixed map.
 * Capability requests are answered directly. Every other request is parsed from the posted XML
 * envelope into a request bean by PersistableFactory and processed against the manager. The
 * result, or a FaultResponse, is wrapped in a response envelope and written out. doGet writes an
 * HTML status page instead.
 */
package com.zalberio.jndi.namedres;

import com.zalberio.jndi.namedres.io.NamedResourceRequest;
import com.zalberio.util.Logger;
import com.zalberio.util.MapXtremeRuntimeException;
import com.zalberio.util.servlet.StatusWriter;
import com.zalberio.xml.Persistable;
import com.zalberio.xmlprot.FaultResponse;
import com.zalberio.xmlprot.XMLUtils;
import com.zalberio.xmlprot.mxtj.EnvelopeComposer;
import com.zalberio.xmlprot.mxtj.JDOMComposer;
import com.zalberio.xmlprot.mxtj.ServerCapabilitiesComposer;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Manage Named Resources in the web container.
 */

public class NamedResourceServlet extends HttpServlet
{
	
	//-----------------------------------------------------------------------------
	// VARIABLES - STATIC
	//-----------------------------------------------------------------------------
	
    private static final ResourceBundle m_rb = ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");
		
    /**
     * Path relative to the web application root, resolved through getRealPath only when the
     * resourcesdir init-param is absent.
     */
    private static final String DEFAULT_RESOURCES_DIR = "/resources";		

    /**
     * Names of the init-params read in readInitParams.
     */
    private static final String VERBOSITY_LEVEL = "verbositylevel";
    private static final String RESOURCES_DIR = "resourcesdir";
    private static final String PREFERRED_XML_ENCODING = "preferred-encoding";
    private static final String CONTEXT_FACTORY = "com.zalberio.jndi.namedres.NamedResourceContextFactory";

    private static final String MIME_TYPE = "text/xml; charset=UTF-8";
    /**
     * Shared by every request and instance; it indents with two spaces and adds newlines, and
     * doPost resets its encoding before each response write.
     */
    private static final XMLOutputter XML_OUT = new XMLOutputter("  ", true);
    /**
     * Built once and reused to parse every posted request body.
     */
    private static SAXBuilder XML_IN = com.zalberio.xmlprot.XMLUtils.createSAXBuilder(false);

    /**
     * Message prefix for rejected requests; doPost appends the offending request type to it.
     */
    private static final String BAD_REQUEST_TYPE = m_rb.getString("protocol.unsupported_request_type");

    /**
     * Maps each supported request type to the only protocol version accepted for it; it is filled
     * before any request arrives.
     */
    private static final HashMap m_validHeaderPairs = initializeValidHeaderPairs();

    //-----------------------------------------------------------------------------
    // VARIABLES - INSTANCE
    //-----------------------------------------------------------------------------
    
    private String m_resourcesDir;
    /**
     * Created in readInitParams from the resources directory; every request bean's process call
     * runs against this one manager.
     */
    private NamedResourceManager m_nrm;

    /**
     * Static, so the most recent init call sets it for all instances; both the envelope and the
     * capabilities responses use it.
     */
    private static String m_preferredXmlEncoding;
    
    //-----------------------------------------------------------------------------
    // METHODS
    //-----------------------------------------------------------------------------

    /**
     * Initialize log settings and admin tool resources directory.
     */
    public void init(ServletConfig config) throws ServletException
    {
        // Must run first so that getServletContext works inside readInitParams.
        super.init(config);
        readInitParams(config);

    } 

    /**
     * Read init params from config and handle errors.
     * @param config servlet configuration
     */
    private void readInitParams(ServletConfig config) throws ServletException
    {
        // This default is kept when the verbositylevel param is absent or is not an integer.
        int logLevel = Logger.DEFAULT_LOG_LEVEL.getLevel();
        String tmpLevel = config.getInitParameter(VERBOSITY_LEVEL);
        boolean invalidLogLevel = false;
        if(tmpLevel != null)
        {
            try
            {
                logLevel = Integer.parseInt(tmpLevel);
            }
            catch(NumberFormatException ex)
            {
                // The warning is only recorded here and is logged below, once the Logger exists.
                invalidLogLevel = true;
            }
        }
        // The Logger has to be created before any Logger.log call in this method.
        Logger.createLogger(
            getServletContext(),
            logLevel
            );
        Logger.log("Debug logging enabled...", Logger.LOG_LEVEL_DEBUG);
        if (invalidLogLevel)
        {
                Logger.log("Invalid verbositylevel: " + tmpLevel, Logger.LOG_LEVEL_WARN);
        }

        // See if we were given a resources directory.
        m_resourcesDir = config.getInitParameter(RESOURCES_DIR);

        // Default to using the resources directory in context. Fail quietly if not there.
        if(m_resourcesDir == null)
        {
            // getRealPath returns null when the container cannot map the path to the file system,
            // for example when the application runs from an unexpanded archive.
            m_resourcesDir = getServletContext().getRealPath(DEFAULT_RESOURCES_DIR);
            File f = (m_resourcesDir == null) ? null : new File(m_resourcesDir);
            // A missing default directory becomes null, so the "not found" message is chosen
            // below.
            if(f == null || ! f.exists()) m_resourcesDir = null;
        }

        // Make sure we could find something to use as a resources directory
        String problem = null;
        if (m_resourcesDir != null) 
        {
            try
            {
                m_nrm = new NamedResourceManager("file:///" + m_resourcesDir);
            }
            catch (IOException ioe) 
            { 
                problem = "The specified '" + RESOURCES_DIR + "' (init-param) does not exist: " + m_resourcesDir; 
            }
        }
        else
        {
            problem = "No '" + RESOURCES_DIR + "' init-param or \"" + DEFAULT_RESOURCES_DIR + "\" subdir of context found.";
        }

        // Fail if we don't have a resources directory
        if (problem != null)
        {
            Logger.log(problem, Logger.LOG_LEVEL_FATAL);
            // Throwing from init keeps the servlet out of service.
            throw new ServletException(problem);
        }

        // Otherwise report it in the logs
        else
        {
            Logger.log("Using resources dir: " + m_resourcesDir, Logger.LOG_LEVEL_DEBUG);
        }

        // Determine preferred XML output encoding, using a default unless the parameter is present
        String preferredEncoding = config.getInitParameter(PREFERRED_XML_ENCODING);
        if (preferredEncoding == null)
        {
            Logger.log("(NRS) init-param " + PREFERRED_XML_ENCODING + " not found.", Logger.LOG_LEVEL_INFO);
            // Without the param, the platform default encoding, given by its MIME name, is used
            // for XML output.
            preferredEncoding = XMLUtils.getPlatformDefaultEncodingAsMIME();
        }
        
        m_preferredXmlEncoding = preferredEncoding;
        Logger.log("(NRS) "+ "Preferred XML encoding: " + m_preferredXmlEncoding, Logger.LOG_LEVEL_INFO);
    }

	/**
	 * Handles an XML protocol request posted by a client and writes the response envelope.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
            String requestType = request.getHeader("MI_XMLProtocolRequest");
            String requestVersion = request.getHeader("MI_XMLProtocolVersion");
            String transactionId = request.getHeader("MI_XMLProtocolTransactionId");

            Logger.log("Request type, version, id: "+requestType+", "+requestVersion+", "+transactionId,Logger.LOG_LEVEL_INFO);
            
            boolean isRequestValid = false;
            
            // If either header is missing, the request stays invalid.
            if (requestType != null && requestVersion != null)
            {
                // An unknown type returns null from the map, and equalsIgnoreCase(null) is false,
                // so the request is rejected. "NamedResourceFetchRequest" with
                // "MI_XML_Protocol_MapNamedResourceRequest_4_0" passes.
                String correctVersion = (String)m_validHeaderPairs.get(requestType);
                isRequestValid = requestVersion.equalsIgnoreCase(correctVersion);
            }
            if (!isRequestValid)
            {
                Logger.log("Invalid or unsupported request type and version: "+requestType+", "+requestVersion, Logger.LOG_LEVEL_ERROR);
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, BAD_REQUEST_TYPE+requestType);
                    return;
            }
            
            // Capabilities are answered from headers alone; the request body is never read.
            if (requestType.equalsIgnoreCase("ServerCapabilitiesRequest"))
            {
                handleServerCapabilitiesRequest(response, transactionId);
                return;
            } 
            
            if ( requestType.equals("NamedResourceFetchRequest") )
            {
                // Only the header's presence matters; its value is ignored. The flag lives on the
                // shared manager, so it keeps its value until the next fetch request sets it.
                String subContextFetchHeader = request.getHeader("allow_fetch_subcontext");
                boolean allowFetchSubcontext = (subContextFetchHeader != null);
                m_nrm.setAllowFetchSubcontext(allowFetchSubcontext);
                Logger.log("allow fetch subcontext?: "+allowFetchSubcontext,Logger.LOG_LEVEL_DEBUG);
            }
            
            
            // Chooses the fault element name: "ResourceContextEditRequest" gives
            // ResourceContextFaultResponse, while "NamedResourceEditRequest" gives
            // NamedResourceFaultResponse.
            boolean isContextRequest = requestType.indexOf("Context") != -1;
                
                
    		Persistable result = null;
    		InputStream in = null;
    
    		try
    		{
    			in = new DataInputStream( request.getInputStream() );
    
    			Document doc = XML_IN.build(in);
    			// The request element is taken to be the first child of the envelope root. An
    			// empty root throws from next(), and the catch below turns that into a fault.
    			Element root = (Element)doc.getRootElement().getChildren().iterator().next();
    
    			// PersistableFactory loads the class named after the element from the request
    			// bean's package and fills it from the element.
    			NamedResourceRequest reqBean = (NamedResourceRequest)PersistableFactory.createPersistable(root);

                // The check skips serializing the whole envelope unless debug output is enabled.
                if (Logger.isAtLeastLevel(Logger.LOG_LEVEL_DEBUG))
                {
                    Logger.log("request envelope: \n" + XML_OUT.outputString(doc), Logger.LOG_LEVEL_DEBUG);
                }
    
    			result = reqBean.process(m_nrm);
    
    		}
    		catch(Exception ex)
    		{
                Logger.log("Error processing request", ex, Logger.LOG_LEVEL_FATAL);
                // Any failure, whether in parsing, class lookup, cast or processing, becomes a
                // fault, so result is non-null when the response is written.
                result = new FaultResponse((isContextRequest ? "ResourceContextFaultResponse" : "NamedResourceFaultResponse"), ex.getMessage());
    		}
    		finally
    		{
    			if(in != null)
    			{
    				// Errors while closing the input are ignored, so they cannot stop the response
    				// from being written.
    				try{in.close(); in = null;}catch(IOException ioex){}
    			}

    			// The response is attempted even if reading the request failed with an error.
	    		OutputStream out = null;

	    		try
	    		{
	    			Element response_root = result.toXML();
	    			JDOMComposer jc = EnvelopeComposer.createNamedResourceResponse(response_root);

	    			response.setContentType(MIME_TYPE);

	                response.setHeader("MI_XMLProtocolResponse", response_root.getName());
	                // Every non-capabilities response carries this fixed version.
	                response.setHeader("MI_XMLProtocolVersion", "MI_XML_Protocol_MapNamedResourceRequest_4_0");
	                if (transactionId != null) 
	                {
	                    response.setHeader("MI_XMLProtocolTransactionId", transactionId);
	                }
	                
	                Logger.log("Response type, version, id: "+response_root.getName()+", "+"MI_XML_Protocol_MapNamedResourceRequest_4_0"+", "+transactionId,Logger.LOG_LEVEL_INFO);
	                
	                
	    			out = response.getOutputStream();
	    			// The encoding is set on the shared outputter for each request before
	    			// serializing.
	    			XML_OUT.setEncoding(m_preferredXmlEncoding);
	    			XML_OUT.setOmitEncoding(false);
	    			Document doc = new Document(jc.build());
	    			if (Logger.isAtLeastLevel(Logger.LOG_LEVEL_DEBUG))
	    			{
	    			    Logger.log("response envelope: \n" + XML_OUT.outputString(doc), Logger.LOG_LEVEL_DEBUG);
	    			}
	    			XML_OUT.output(doc, out);
	    			out.flush();
	    		}
	    		catch(Exception ex)
	    		{
	                // Failures here are only logged; headers or part of the body may already have
	                // been sent.
	                Logger.log("Error writing response", ex, Logger.LOG_LEVEL_FATAL);
	    		}
	    		finally
	    		{
	    			if(out != null)
	    			{
	    				try{out.close(); out = null;}catch(IOException ioex){}
	    			}
	    		}
    		}
	}
    
	/**
	 * Returns an HTML status page for the servlet.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
    	PrintWriter out = null;

    	try
    	{
    		out = response.getWriter();
    		// The page body comes from StatusWriter helpers in returnDebugInfo.
    		response.setContentType("text/html");

    		returnDebugInfo(new StatusWriter(out), request);
    		out.flush();
    	}
    	catch(IOException ex)
    	{
            Logger.log("Error processing get request", ex, Logger.LOG_LEVEL_FATAL);
    	}
    	finally
    	{
    		if(out != null)
    		{
    			// The writer is closed even if writing the page failed.
    			out.close(); out=null;
    		}
    	}
	}

    /**
     * Write debug HTML.
     * @param w writer for the HTML output
     * @param request servlet request
     */
    private void returnDebugInfo(StatusWriter w, HttpServletRequest request)
    {
        w.println("<HTML>");
        w.println("<HEAD>");
        w.println("<TITLE>NamedResourceServlet Status</TITLE>");
        w.println("</HEAD>");
        w.println("<BODY>");
        w.println("<H1>NamedResourceServlet Status</H1><P>");
        // After a successful init this shows the directory the manager was built from, in dark
        // red.
        w.writeKeyValuePair("Resources Directory", m_resourcesDir, Color.red.darker());
        w.writeInitParams(getServletConfig());
        w.writeServerInfo(getServletContext());
        w.writeRequestHeaders(request);
        w.println("</BODY>");
        w.println("</HTML>");
    }

    /**
     *  Builds the map of supported request types to their protocol versions.
     */
    
    private static HashMap initializeValidHeaderPairs()
    {
        // Capacity matches the five entries put below.
        HashMap validHeaderPairs = new HashMap(5);
        validHeaderPairs.put("NamedResourceEditRequest", "MI_XML_Protocol_MapNamedResourceRequest_4_0");
        validHeaderPairs.put("NamedResourceFetchRequest", "MI_XML_Protocol_MapNamedResourceRequest_4_0");
        validHeaderPairs.put("ResourceContextEditRequest", "MI_XML_Protocol_MapNamedResourceRequest_4_0");
        validHeaderPairs.put("ResourceContextFetchRequest", "MI_XML_Protocol_MapNamedResourceRequest_4_0");
        validHeaderPairs.put("ServerCapabilitiesRequest", "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0");
        return validHeaderPairs;
    }

     /**
      * Writes the capabilities document straight to the response; it does not use the envelope
      * path in doPost.
      */
     private static void handleServerCapabilitiesRequest(HttpServletResponse response, String transactionId)
     throws MapXtremeRuntimeException
     {
         response.setHeader("MI_XMLProtocolResponse", "ServerCapabilitiesResponse");
         response.setHeader("MI_XMLProtocolVersion", "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0");
         if (transactionId != null)
         {
             response.setHeader("MI_XMLProtocolTransactionId", transactionId);
         }
         try 
         {
             // The composer is given the preferred encoding, while the stream itself is written as
             // "UTF-8".
             new ServerCapabilitiesComposer(m_preferredXmlEncoding).toStream(response.getOutputStream(),"UTF-8");
         }
         catch (Exception e) 
         {
             // Wraps any failure in a runtime exception, which propagates out of doPost because
             // nothing there catches it.
             throw new MapXtremeRuntimeException (e, "Unable to send: ServerCapabilitiesResponse");
         }
         
     }

}
