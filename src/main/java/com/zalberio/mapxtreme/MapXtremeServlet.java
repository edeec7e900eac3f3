package com.zalberio.mapxtreme;

import com.zalberio.coordsys.Nadcon;
import com.zalberio.dp.util.MIConnectionPoolManager;
import com.zalberio.dp.util.ConnectionPoolManagerFactory;
import com.zalberio.mapj.MapJ;
import com.zalberio.util.Logger;
import com.zalberio.util.MapXtremeRuntimeException;
import com.zalberio.util.RegistrationInfo;
import com.zalberio.util.servlet.StatusWriter;
import com.zalberio.xmlprot.XMLUtils;
import com.zalberio.xmlprot.mxtj.DataProviderFactory;
import com.zalberio.xmlprot.mxtj.ServerCapabilitiesComposer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * This servlet initializes the MapXtreme server components and dispatches XML protocol
 * requests to the handler servlets.
 */
public class MapXtremeServlet 
	extends HttpServlet 
{
	private static final boolean enabled = true;
    /** The name of the file containing the database connection information */
    private final String connectionsFileName = "miconnections.properties";
    /** The name of the init parameter containing the nadcon path */
    private final String nadconParam = "nadcon";
    /** The name of the init parameter containing the verbosity level */
    private final String verbosityParam = "verbositylevel";
    /** the request_type for a vector request */
    protected static final String vectorRequestType = "vectorRequest";
    /** the request_type for an image request */
    protected static final String imageRequestType = "imageRequest";
    /** The default dither type */
    private static final Integer defaultWbmpDither = new Integer(0);
    /** The default JPEG quality setting */
    private static final Integer defaultJpegQuality = new Integer(75);
    /** The default WBMP threshold setting */
    private static final Integer defaultWbmpThreshold = new Integer(127);
	/** init-param name of the preferred XML encoding */
	private static final String preferredEncodingParam = "preferred-encoding";
    /** init-param name of the named resource URL */
    private static final String namedResourceUrlParam = "namedresourceurl";
    /** Init parameter for user-defined JPEG quality */
    private static final String jpegQualityParam = "jpegQuality";
    /** Init parameter for user-defined WBMP threshold */
    private static final String wbmpThresholdParam = "wbmpThreshold";
    /** Init parameter for user-defined WBMP dither type */
    private static final String wbmpDitherParam = "wbmpDither";
    /**
     * HTTP header value for XML protocol requests/responses.
     */
    private static final String xmlContentType = "text/xml";
    /** init parameter (cp name/value) to control handling of renderer errors */
    private static final String rendererFailOnErrorParam = "renderer-fail-on-error";
    
    /** the data base connection pool */
    private MIConnectionPoolManager connectionPoolManager;
    /** system property that enables forwarding of parsed XML docs; default is to access the input stream */
    private static final String forwardXmlDocProperty = "com.zalberio.forward.xmldoc";
    /* this variable contains true if xml request doc forwarding is enabled */
    private static boolean xmlDocForwarding;
    /* the preferred encoding for XML responses */
    private static String preferredEncoding;
    private static XMLOutputter xmlOutputter = new XMLOutputter("  ", true);
    
    private static final HashMap protocolVersions = buildProtocolVersions();

    /**
     * Called when the servlet is loaded into the servlet container for this application (typically at server startup).  
     * In addition to the default servlet loading actions (see {@link javax.servlet.GenericServlet#init}) this method 
     * starts and initializes the logging facility, registers the data provider factory, creates the connection pool,
     * and sets the paths to the Nadcon grid files in the Coordinate System Package, if required.
     * @param config the ServletConfig object which contains initialization and startup parameters for this 
     * servlet.
     * @exception ServletException if a problem (exception, or other error) occurs during servlet initialization.
     * May occur as a result of the server registration not being readable.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        int logVerbosity = Logger.DEFAULT_LOG_LEVEL.getLevel();
        String verbosityLevelStr = config.getInitParameter(verbosityParam);
        boolean verbosityInvalid = false;
        if (verbosityLevelStr != null) {
            try {
                logVerbosity = Integer.parseInt(verbosityLevelStr);
            }
            catch (NumberFormatException nfe) {
                verbosityInvalid = true;
            }
        }

        ServletContext servletContext = config.getServletContext();
        
        Logger.createLogger(config.getServletContext(), logVerbosity);
        
        if (verbosityInvalid) {
            Logger.log("Invalid verbositylevel:\t" + verbosityLevelStr, Logger.LOG_LEVEL_WARN);
        }

        // register data provider factory, create a connection pool
        try {
        	boolean registered = DataProviderFactory.init();
			if (!registered) {
				Logger.log("Unable to\tregister data provider factory with container", Logger.LOG_LEVEL_WARN);
			} else {
				Logger.log("Registered data provider factory with container", Logger.LOG_LEVEL_DEBUG);
			}
        	connectionPoolManager = ConnectionPoolManagerFactory.createConnectionPoolManager();
        	if (!connectionPoolManager.isConnectionsFileInUse()) {
        		Logger.log("Unable to\tload "+connectionsFileName, Logger.LOG_LEVEL_WARN);
        	} else {
        		servletContext.setAttribute("com.zalberio.mapxtreme.pool", connectionPoolManager);
        	}
        } catch (Exception e) {
			Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_FATAL);
        }


        // look for the com.zalberio.forward.xmldoc property and set local flag if true 
		boolean forward = false;
		try {
			forward = Boolean.getBoolean(forwardXmlDocProperty);
		} catch (Exception e) {
			Logger.log(e, Logger.LOG_LEVEL_INFO);
		}
		xmlDocForwarding = forward;
        
        // set Nadcon grid path
        String nadconPath = config.getInitParameter(nadconParam);
        if (nadconPath != null) {
            try {
                Nadcon.init(new File(nadconPath));            	
			} catch (Exception e) {
				Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_ERROR);
			}
        }
        
		configureImageOptions(config);
		
		// create and record preferred encoding for XML responses
		String pEncoding = config.getInitParameter(preferredEncodingParam);	
		if (pEncoding == null) {
			Logger.log("init-param "+preferredEncodingParam+" not found.", Logger.LOG_LEVEL_INFO);
			// fall back to the platform default encoding
			pEncoding = XMLUtils.getPlatformDefaultEncodingAsMIME();
		}
		
		preferredEncoding = pEncoding;

		// publish the encoding to the other servlets of this context
		config.getServletContext().setAttribute(preferredEncodingParam, preferredEncoding);
	
		Logger.log("Preferred XML encoding: " + preferredEncoding, Logger.LOG_LEVEL_INFO);
            	
		// check for user override of renderer error handling and set system property which
		// determines behavior
		String failOnErrorParam = config.getInitParameter(rendererFailOnErrorParam);

		if (failOnErrorParam != null) {
			System.setProperty("com.zalberio.renderer.fail_on_error", failOnErrorParam);	
		}
		
        try {
            RegistrationInfo mapJServer = new RegistrationInfo();
            Logger.log(mapJServer.getRegistrationName());
        } 
        catch (Exception ex) {
            Logger.log(ex.getMessage(), ex, Logger.LOG_LEVEL_FATAL);
            throw new ServletException(ex.getMessage());
        }
    }
    
    public void destroy() {
    	if (connectionPoolManager != null) {
    		connectionPoolManager.dispose();
    	}
    }

    /**
     * Calls <i>doPost(request, response)</i> for forwarded requests. Otherwise handles GET requests for debug
     * purposes: when a debug parameter is present, this will send information describing the current state of
     * the servlet.
     * @param request the HttpServletRequest object that contains the client's request.
     * @param response the HttpServletResponse object that will contain the response from the servlet.
     * @exception ServletException if a servlet exception occurs during the servlet request processing.
     * May occur as a result of a processing error.
     * @exception IOException if an input or output error occurs while the servlet is handling the HTTP request. 
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        Logger.log("Inside doGet", Logger.LOG_LEVEL_DEBUG);

		if (request.getAttribute("com.zalberio.mapxtreme.forward") != null) {
			// call doPost from a forward
			doPost(request, response);
		} else if (request.getParameter("debug") != null) {
			sendDebugResponse(request, response);
		}
    }

    public void sendDebugResponse(HttpServletRequest request, HttpServletResponse response) 
    	throws ServletException, IOException 
    {
        response.setContentType("text/html");
        StatusWriter w = new StatusWriter(response.getWriter());

        w.println("<HTML><HEAD><TITLE>MapXtremeServlet Status</TITLE></HEAD><BODY>");
        w.println("<H1>MapXtremeServlet Status</H1>");
        w.writeKeyValuePair("MapXtreme Java Build", MapJ.getBuildNumber(), Color.red.darker());
        w.writeInitParams(getServletConfig());
        w.writeServerInfo(getServletContext());
        w.writeRequestHeaders(request);
        w.println("</BODY></HTML>");
        w.flush();
        w.close();
    }
    
    /**
     * Handles POST requests by reading the XML protocol request and forwarding it to the matching handler.
     * 
     * @param request the HttpServletRequest object that contains the client's request.
     * @param response the HttpServletResponse object that will contain the response from the servlet.
     * @exception ServletException if a servlet exception occurs during the servlet request processing.
     * May occur as a result of a processing error.
     * @exception IOException if an input or output error occurs while the servlet is handling the HTTP request. 
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
		Logger.log("Inside service", Logger.LOG_LEVEL_DEBUG);
		
		try {
		
			// process the incoming request
			processRequest(request, response);
		
		} catch (Throwable x) {
			// if you get here the exception was thrown and not responded to
        	if (x != null) {
        		Logger.log(x.getMessage(), x, Logger.LOG_LEVEL_ERROR);
        	} else {
        		Logger.log("Null exception", Logger.LOG_LEVEL_FATAL);
        	}
        	if (x instanceof ServletException) {
				throw (ServletException) x;
        	} else {
				if (x instanceof IOException) {
					throw (IOException) x;
        		} else {
        			throw new ServletException(x.getMessage());
				}
			}
		}
    }

	private void processRequest(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		Document reqDoc = null;
		String reqType = null;
		String transactionId = null;
		
		// for a forwarded request the content type, request type and document
		// are taken from request attributes
		Object forward = request.getAttribute("com.zalberio.mapxtreme.forward");
		String contentType = null;
		if (forward == null) {
			contentType = request.getContentType();
		} else {
			contentType = (String) request.getAttribute("com.zalberio.mapxtreme.content_type");
		}		
		
		boolean xml = (contentType != null  && 
					   contentType.equals(xmlContentType));
		if (xml) {
			
			/** the header information needs to be extracted.  Save the request type in an
			 * attribute.  The doc will be read from the input stream and subsequently
			 * parsed into a doc.
			 */
			if (forward == null) { //xml from the client, need to parse input data
				reqType = request.getHeader("MI_XMLProtocolRequest");
				String reqVersion = request.getHeader("MI_XMLProtocolVersion");
				transactionId = request.getHeader("MI_XMLProtocolTransactionId");
				Logger.log("Request type, version, id: "+reqType+", "+reqVersion+", "+transactionId, Logger.LOG_LEVEL_INFO);
				
				// establish request version support
				boolean isVersionSupported = false;
				if (reqType != null && reqVersion != null) {
					String supportedVersion = (String) protocolVersions.get(reqType);
					isVersionSupported = reqVersion.equalsIgnoreCase(supportedVersion);
				}

				if (!isVersionSupported) {
					String msg = new String("Invalid or unsupported request type and version: "+reqType+", "+reqVersion);
					Logger.log(msg, Logger.LOG_LEVEL_ERROR);
					throw new InvalidRequestException(msg);
				}
				
				if (reqType != null) {
					request.setAttribute("com.zalberio.mapxtreme.request_type", reqType);
				}
			} else { // forward, get the request data
				reqType = (String) request.getAttribute("com.zalberio.mapxtreme.request_type");	
			}
			
            if (xmlDocForwarding) {

                /** in the xml forwarding case the parsed document is taken from the request attribute */
            	try {
            		reqDoc = (Document) request.getAttribute("com.zalberio.mapxtreme.req_data");
            	} catch (ClassCastException cce) {
            		Logger.log("Exception most likely caused by using forwarding across servlet contexts", cce, Logger.LOG_LEVEL_ERROR);
            		throw cce;
            	}
            } else {
            	String reqDocStr = (String) request.getAttribute("com.zalberio.mapxtreme.req_data");
            	if (reqDocStr != null) {
            		SAXBuilder builder = XMLUtils.createSAXBuilder(false);
                	try {
						reqDoc = builder.build(new StringReader(reqDocStr));
					} catch (JDOMException je) {
						Logger.log(je, Logger.LOG_LEVEL_ERROR);
						throw new ServletException(je);
					} 
            	}
            	if (reqDoc != null ) {
                    /** save the parsed document in the request */
					request.setAttribute("com.zalberio.mapxtreme.req_data", reqDoc);
				}
            }

            if (reqDoc == null) {
                //the doc was not in the request so read it from the input stream
                SAXBuilder builder = XMLUtils.createSAXBuilder(false);
                Logger.log("Reading document from input stream", Logger.LOG_LEVEL_DEBUG);
                try {
					reqDoc = builder.build(request.getInputStream());
				} catch (JDOMException e) {
					Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_ERROR);
					throw new ServletException(e);
				}
				
                /** save the parsed document in the request */
				request.setAttribute("com.zalberio.mapxtreme.req_data", reqDoc);
            }

			if (Logger.isAtLeastLevel(Logger.LOG_LEVEL_DEBUG)) {
				Logger.log("read request envelope: \n" + xmlOutputter.outputString(reqDoc), Logger.LOG_LEVEL_DEBUG);
			}
				
		}		

		String requestEndpoint = null;
		if (reqType == null) {
			throw new InvalidRequestException("Missing request type");
		} else if (reqType.equalsIgnoreCase("MapImageRequest")) {
				requestEndpoint = "mxtj_image";
		} else if (reqType.equalsIgnoreCase("AttributeStatisticsRequest")){
			requestEndpoint = "mxtj_metadata";
		} else if (reqType.equalsIgnoreCase("TableInfoRequest")){
			requestEndpoint = "mxtj_metadata";
		} else if (reqType.equalsIgnoreCase("MapVectorRequest")){
			requestEndpoint = "mxtj_vector";
		} else if (reqType.equalsIgnoreCase("ServerCapabilitiesRequest")){
			sendServerCapabilities(response, transactionId);
			return;
		} else {
			throw new InvalidRequestException("Unknown request type: "+reqType);
		}
		
		ServletContext servletContext = getServletConfig().getServletContext();
		servletContext.getNamedDispatcher(requestEndpoint).forward(request, response);
	} 

    private static HashMap buildProtocolVersions() {
        HashMap map = new HashMap(5);
        map.put("AttributeStatisticsRequest", "MI_XML_Protocol_MapMetadataRequest_4_0");
        map.put("TableInfoRequest", "MI_XML_Protocol_MapMetadataRequest_4_0");
        map.put("MapImageRequest", "MI_XML_Protocol_MapImageRequest_4_0");
        map.put("MapVectorRequest", "MI_XML_Protocol_MapVectorRequest_4_0");
        map.put("ServerCapabilitiesRequest", "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0");
        return map;
    }
    
    /**
     * Look for init params that set values for the image options used 
     * for JPEG and WBMP image formatters and store them as context attributes.
     */
    private void configureImageOptions(ServletConfig _config) {
		ServletContext servletContext = _config.getServletContext();

        // look for jpeg quality parameter
        String jpegQuality = _config.getInitParameter(jpegQualityParam);
        Integer jpegQualityInt = defaultJpegQuality;
        if (jpegQuality != null) {
            try {
                jpegQualityInt = new Integer(jpegQuality);
            }
            catch (NumberFormatException nfe) {
                Logger.log("Invalid\tJPEG quality setting:\t" + jpegQuality, 
                    Logger.LOG_LEVEL_WARN);
            }
        }
        servletContext.setAttribute("com.zalberio.mapxtreme.jpegquality", jpegQualityInt);
        
        // look for wbmp threshold parameter
        String wbmpThreshold = _config.getInitParameter(wbmpThresholdParam);
        Integer wbmpThresholdInt = defaultWbmpThreshold;
        if (wbmpThreshold != null) {
            try {
                wbmpThresholdInt = new Integer(wbmpThreshold);
            }
            catch (NumberFormatException nfe) {
                Logger.log("Invalid WBMP threshold setting:\t" + wbmpThreshold, 
                    Logger.LOG_LEVEL_WARN);
            }
        }
        servletContext.setAttribute("com.zalberio.mapxtreme.wbmpthreshold", wbmpThresholdInt);
        
        // look for wbmp dither parameter
        String wbmpDither = _config.getInitParameter(MapXtremeServlet.wbmpDitherParam);
        Integer wbmpDitherInt = MapXtremeServlet.defaultWbmpDither;
        if (wbmpDither != null) {
            try {
                wbmpDitherInt = new Integer(wbmpDither);
            }
            catch (NumberFormatException nfe) {
                Logger.log("Invalid WBMP dither setting: " + wbmpDither, 
                    Logger.LOG_LEVEL_WARN);
            }
        }
        servletContext.setAttribute("com.zalberio.mapxtreme.wbmptype", wbmpDitherInt);
    }
    
    private static void sendServerCapabilities(HttpServletResponse response, String transactionId) 
    	throws MapXtremeRuntimeException
    {
    	//set headers
    	response.setHeader("MI_XMLProtocolResponse", "ServerCapabilitiesResponse");
    	response.setHeader("MI_XMLProtocolVersion", (String) protocolVersions.get("ServerCapabilitiesRequest"));
		if (transactionId != null) {
			response.setHeader("MI_XMLProtocolTransactionId", transactionId);
		}
    	
    	try {
			new ServerCapabilitiesComposer(preferredEncoding).toStream(response.getOutputStream(), "UTF-8");
    	} catch (Exception e) {
			throw  new  MapXtremeRuntimeException(e, "Unable to send: ServerCapabilitiesResponse");
    	}
    }
}
