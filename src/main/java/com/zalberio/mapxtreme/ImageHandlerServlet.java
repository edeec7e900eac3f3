package com.zalberio.mapxtreme;

import com.zalberio.dp.util.MIConnectionPoolManager;
import com.zalberio.graphics.LocalRenderer;
import com.zalberio.graphics.RenderEvent;
import com.zalberio.graphics.RenderListener;
import com.zalberio.graphics.image.WBMPEncoder;
import com.zalberio.graphics.image.GifEncoder;
import com.zalberio.graphics.image.JpegEncoder;
import com.zalberio.graphics.image.PngEncoder;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceContextFactory;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.Logger;
import com.zalberio.util.MultipartImageFormat;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.EnvelopeComposer;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.MapImageRequestReader;
import com.zalberio.xmlprot.mxtj.VisibilityIterator;
import com.zalberio.xmlprot.mxtj.VisibilityConstraintsReader;
import com.zalberio.xmlprot.mxtj.VisibilityInfo;
import com.sun.jimi.core.Jimi;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpUtils;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;

/** This servlet accepts a MapImageRequest document that has been stored
 * as a request attribute, and renders it to an image.
 * For multipart image formats, a sequence of rendered images is produced over time,
 * where each image has more content and detail than the previous image,
 * and sent with the MIME type multipart/x-mixed-replace.
 * Other image formats are sent back as a single image.
 * There is one abnormal response which is of an MI_XMLProtocol MapImageFaultResponse MIME type,
 * that is presented if an error occurs in the course of handling the request
 * and the request asks for xml fault responses.
 * <p>
 * The servlet supports handling of the MapXtreme client-server protocol defined as the
 * MI_XMLProtocol.
 * </p> */
public class ImageHandlerServlet extends HttpServlet
{
	// Init param key name
	private final static String verbosityLevelKey = "verbositylevel";
	private final static String gifMimeType = "image/gif";
	private final static String boundaryName = "imagesection";
	private final static String boundaryMarker = "--"+boundaryName;
	private final static String multipartContentType = "multipart/x-mixed-replace; boundary=\""+boundaryName+"\"";
	private final static String contentTypeHeaderPrefix = "Content-type: ";
	private final static String boundaryEndMarker = "--"+boundaryName+"--";
	private final static String preferredEncodingKey = "preferred-encoding";

	private static final VisibilityInfo defaultVisibility = VisibilityInfo.getVisible();

	private MIConnectionPoolManager connectionPoolManager;

	private static String preferredXmlEncoding;

	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		// Get connection pool manager from the servlet config.
		connectionPoolManager = ServletConfigUtil.getConnectionPoolManager(config);

		preferredXmlEncoding = ServletConfigUtil.getPreferredXmlEncoding(config.getServletContext());

		Logger.log("(IHS) Preferred XML encoding: " + preferredXmlEncoding, Logger.LOG_LEVEL_INFO);
	}

	public void service(HttpServletRequest req, HttpServletResponse response) throws ServletException, IOException
	{
		//first thing in the service routine is to get the request data
		// This servlet assumes the request data has previously been stored as a request attribute.
		// Therefore, only a reference to the data is picked up and used in this servlet.

		Document requestDoc = null;

		try {
			// Get the request data.
			requestDoc = (Document)req.getAttribute("com.zalberio.mapxtreme.req_data");
			if (requestDoc == null) {
				throw new ServletException("No request data found");
				}
			Logger.log("ImageHandlerServlet got request from attribute", Logger.LOG_LEVEL_DEBUG);

			sendResponse(requestDoc, req, response);
			}

		// Send the exception info back to the client.
		catch (Exception e) {
			Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_ERROR);
			try {
				// Fault responses are only returned for MXTJ protocol.
				sendFaultResponse(requestDoc, e,
								 response,
								 req.getHeader("MI_XMLProtocolTransactionId"));
				}
			catch (Exception ignore) {	}
			}
		}

	public void sendResponse(Document requestDoc, HttpServletRequest request, HttpServletResponse response) throws Exception
	{

		// Remember when we started processing.
		long renderStartTime = 0;
		if (Logger.isAtLeastLevel(Logger.LOG_LEVEL_INFO)) {
			renderStartTime = System.currentTimeMillis(); // remember start time
			}

		try {

			Element rootEl = requestDoc.getRootElement();
			// The root element is expected to contain a MapImageRequest.
			// The MapImageRequest may hold a NamedMap, in which case we must transform
			// it to look like a regular MapImageRequest.
			Element gotMapImageReq = rootEl.getChild("MapImageRequest");

			Element gotNamedMap = gotMapImageReq.getChild("NamedMap");

			if (gotNamedMap != null) {
				// Need to resolve the named map at its provider,
				// and then rebuild MapImageRequest.

				// Construct the named resource locator.
				Element gotNamedMapId = gotNamedMap.getChild("ResourceID");
				String providerUrl = gotNamedMapId.getChildText("ProviderURL");
				String mapName = gotNamedMapId.getChildText("ResourceName");

				Logger.log("Attempting to render named map: providerUrl="+providerUrl+", mapName="+mapName, Logger.LOG_LEVEL_DEBUG);

				// Resolve the NamedMap element to its definition
				Element mapDefinition = lookupNamedMap(providerUrl, mapName);

				Logger.log("Named map resolved.", Logger.LOG_LEVEL_DEBUG);

				// Transform the MapImageRequest by replacing the NamedMap element with its definition.
				gotMapImageReq = convertNamedMapRequest(gotMapImageReq, mapDefinition);
				Logger.log("Named map transformed.", Logger.LOG_LEVEL_DEBUG);

				// Now replace the MapImageRequest element with the new one
				rootEl.removeChild("MapImageRequest");
				rootEl.addContent(gotMapImageReq);
				}
				
			MapImageRequestReader mapImageReq = new MapImageRequestReader(gotMapImageReq);

			// Construct a java image object with desired size and type
			int iw = mapImageReq.getImageWidth();
			int ih = mapImageReq.getImageHeight();
			int imgtype = BufferedImage.TYPE_INT_ARGB; // Default is 32-bit color, if numberOfColors isn't set.
			int numberOfColors = mapImageReq.getNumberOfColors();
			if (numberOfColors == 0)  {
				imgtype = BufferedImage.TYPE_BYTE_BINARY;
				}
			else if (numberOfColors < 257)  {
				imgtype = BufferedImage.TYPE_BYTE_INDEXED;
				}

			BufferedImage image;
			image = new BufferedImage(iw, ih, imgtype);
			Graphics2D g2 = image.createGraphics();
			try {
				LocalRenderer renderer = new LocalRenderer(g2);
				renderer.setInvokingUrl(HttpUtils.getRequestURL(request).toString());

				String imageMimeType = mapImageReq.getImageFormat();

				// A multipart format is sent as a sequence of images; any other
				// format is sent back as a single image.
				boolean multipart = MultipartImageFormat.isValid(imageMimeType);
				MultipartImageFormat multipartFormat = null;
				String responseMimeType;
				if (multipart) {
					multipartFormat = MultipartImageFormat.valueOf(imageMimeType);
					imageMimeType = multipartFormat.getImageType();
					responseMimeType = multipartContentType;
					}
				else
					responseMimeType = imageMimeType;

				Logger.log("ImageHandlerServlet: responseMimeType = " + responseMimeType, Logger.LOG_LEVEL_DEBUG);
				
				boolean forwarding = (request.getAttribute("com.zalberio.mapxtreme.forward") != null);

				response.setContentType(responseMimeType);
				String transactionId = request.getHeader("MI_XMLProtocolTransactionId");
				if (transactionId != null)
					response.addHeader("MI_XMLProtocolTransactionId", transactionId);
				final ServletOutputStream responseStream = response.getOutputStream();

				if (multipart) {
					// Create and add a render listener that's capable of sending
					// under-construction images back to the browser client at specified
					// render events.  When the listener is notified of a render event,
					// the render listener converts the image being rendered
					// to a desired image type (e.g. GIF, PNG, JPEG, etc.),
					// and writes the converted image to the browser client stream.
					final int notificationRate = multipartFormat.getInterval();
					final BufferedImage finalImage = image;
					final String finalImageMimeType = imageMimeType;
					final boolean finalForwarding=forwarding;
					final HttpServletResponse finalResponse = response;
					final LocalRenderer finalRenderer = renderer;
					
					// Create and set a render listener.
					RenderListener compositeListener =
						new RenderListener() {

							/**
							 * @see com.zalberio.graphics.RenderListener#begin(com.zalberio.graphics.RenderEvent)
							 */
							public void begin(RenderEvent renderEvent) {

								}

							/**
							 * @see com.zalberio.graphics.RenderListener#update(com.zalberio.graphics.RenderEvent)
							 */
							public void update(RenderEvent renderEvent) {
								try {
									writeImage(finalImage, true, finalImageMimeType, finalForwarding, finalResponse, responseStream);
									}
								catch (Exception e) {
									// Tell renderer to stop rendering.  No point to continue.
									finalRenderer.interrupt();
									Logger.log("Failure to encode multipart image", e, Logger.LOG_LEVEL_FATAL);
									}
								}

							/**
							 * @see com.zalberio.graphics.RenderListener#end(com.zalberio.graphics.RenderEvent)
							 */
							public void end(RenderEvent renderEvent) {

								}

							/**
							 * @see com.zalberio.graphics.RenderListener#getNotificationRate()
							 */
							public int getNotificationRate() {
								return notificationRate;
								}

							};

					renderer.addRenderListener(compositeListener);
					}


				// Now render desired resultset...
				Logger.log("Started rendering", Logger.LOG_LEVEL_DEBUG);
				renderer.render(rootEl);
				Logger.log("Finished rendering", Logger.LOG_LEVEL_DEBUG);

				writeImage(image, multipart, imageMimeType, forwarding, response, responseStream);
				
				//below is how we will stop the stream for multipart/x-mixed-replace
				if (multipart && responseStream != null)	{					
					responseStream.println(boundaryEndMarker);
					}
				}
			finally {
				if (g2 != null) {
					g2.dispose();
					g2 = null;
					}
				if (image != null) {
					image.flush();
					}
				}
			}

		// Log any exception and rethrow it to the caller.
		catch (Exception e) {
			Logger.log(e);
			throw e; // rethrow the error.
			}
		catch (Throwable e) {
			Logger.log(e);
			throw new Exception(e.getMessage()); // rethrow the error.
			}
		if (Logger.isAtLeastLevel(Logger.LOG_LEVEL_INFO)) {
			// Done. Print elapsed time.
			double elapsedSecs = (System.currentTimeMillis()-renderStartTime)/1000.0;
			Logger.log("Image generated in "+elapsedSecs+" seconds.");
			}
		}

	private void writeImage(BufferedImage image, boolean multipart, String imageMimeType, boolean forwarding,
	HttpServletResponse response, ServletOutputStream responseStream) throws Exception {

		//could be gif, wbmp, jpeg, png, or any other type handed to Jimi
		// Write the image to output stream in the target image type.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024*10);
		if (imageMimeType.equals(gifMimeType)) {
			new GifEncoder(image).Write(baos);
			}
		else if (imageMimeType.equals("image/wbmp")) {
			ServletContext context = getServletConfig().getServletContext();
			Integer wbmptype = (Integer)context.getAttribute("com.zalberio.mapxtreme.wbmptype");
			Integer wbmpthreshold = (Integer)context.getAttribute("com.zalberio.mapxtreme.wbmpthreshold");
			new WBMPEncoder(image, wbmptype.intValue(), wbmpthreshold.intValue()).write(baos);
			}
		else if (imageMimeType.equals("image/jpeg") || imageMimeType.equals("image/jpg")) {
			ServletContext context = getServletConfig().getServletContext();
			int quality = ((Integer)context.getAttribute("com.zalberio.mapxtreme.jpegquality")).intValue();
			new JpegEncoder(image, quality).toStream(baos);
			}
		else if (imageMimeType.equals("image/png")) {
			new PngEncoder(image, true).toStream(baos);
			}
		else {
			Jimi.putImage(imageMimeType, image, baos);
			}

		try {
			if (multipart) {
					responseStream.println(boundaryMarker);
					responseStream.println(contentTypeHeaderPrefix + imageMimeType);
					Logger.log("Intermediate image size of multipart: " + baos.size(), Logger.LOG_LEVEL_DEBUG);
					if (!forwarding)
						responseStream.println("length: " + baos.size());
					responseStream.println();
				}
			else {
				response.setContentLength(baos.size());
				}
			Logger.log("Image size: " + baos.size(), Logger.LOG_LEVEL_DEBUG);
			baos.writeTo(responseStream);
			response.flushBuffer();
			}
			
		catch (IOException e) {
			try {
				baos.close();
				}
			catch (Exception ignore) {} /* ignore if this fails */
			Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_ERROR);
			throw new IOException("Can't send back image data - the connection may have been terminated by the client.");
			}
		}

	private void sendFaultResponse(Document requestDoc,
								 Exception e,
								 HttpServletResponse response,
								 String transactionId) throws Exception {
		Element rootEl = requestDoc.getRootElement();
		// The root element is expected to contain a MapImageRequest
		Element mapImageReq = rootEl.getChild("MapImageRequest");
		// Check if fault response format is MXTJ protocol fault response.
		Element imgRespConstr = mapImageReq.getChild("MapImageResponseConstraints");
		if ((imgRespConstr != null) && imgRespConstr.getAttribute("FaultResponseFormat").getValue().equals("xml")) {
			// Fault response is MXTJ protocol.
			// Write fault info back to the client as a MapImageFaultResponse.
			response.setContentType("text/xml");
			response.addHeader("MI_XMLProtocolResponse", "MapImageFaultResponse");
			response.addHeader("MI_XMLProtocolVersion", "MI_XML_Protocol_MapImageRequest_4_0");

			if (transactionId != null) {
				response.addHeader("MI_XMLProtocolTransactionId", transactionId);
				}
			EnvelopeComposer.createMapImageFaultResponse(e.getMessage(), null).toStream(
				response.getOutputStream(), preferredXmlEncoding);
			}
		}

	private Element lookupNamedMap(String providerUrl, String mapName) throws Exception {
		// Construct the naming context at the provider URL and look up the map.
		return ((NamedResource) NamedResourceContextFactory.createInitialContext(providerUrl).lookup(mapName)).getElement();
		}

	private Element convertNamedMapRequest(Element inputMapImageReq, Element mapDef) throws Exception {

		// Read the input request to get the map bounds and coordinate system.
		MapImageRequestReader tempRequest = new MapImageRequestReader(inputMapImageReq);

		DoubleRect bounds = tempRequest.getMapBounds();

		double roughLenMiles = tempRequest.getMapCoordSys().cartesianDistance(
			bounds.xmin, bounds.ymin, bounds.xmax, bounds.ymin, LinearUnit.mile);

		Distance roughLenDist = new Distance(roughLenMiles, LinearUnit.mile);

		// First convert the map definition to render format
		Element mapDefLayerList = mapDef.getChild("MapDefinitionLayerList");
		Element reqLayerList = new Element("MapImageRequestLayerList");
		int level = 1;

		// Iterate through the map definition layers, and create
		// corresponding render layers for each ones that are
		// visible within the targeted scale range.
		List defLayerList = mapDefLayerList.getChildren("MapDefinitionLayer");
		Iterator layerIter = new VisibilityIterator(defLayerList, roughLenDist);
		while (layerIter.hasNext()) {
			Element mapDefLayer = (Element) layerIter.next();

			Element reqLayer = new Element("MapImageRequestLayer");
			reqLayer.setAttribute("Level", Integer.toString(level++));

			// Add the layer content to the map request layer.
			Element baseLayer = mapDefLayer.getChild("NamedMapLayer");
			if (baseLayer != null) {
				reqLayer.addContent((Element)baseLayer.clone());
				}
			else {
				//Check if is an annotation layer
				baseLayer = mapDefLayer.getChild("AnnLayer");
				if (baseLayer != null)
					reqLayer.addContent((Element)baseLayer.clone());
				else {
					Element clientQueryEl = mapDefLayer.getChild("ClientQuery");
					if (clientQueryEl == null)
						reqLayer.addContent((Element)mapDefLayer.getChild("ServerQuery").clone());
					else
						reqLayer.addContent((Element)clientQueryEl.clone());
					reqLayer.addContent((Element)mapDefLayer.getChild("Connection").clone());
					}

				// Add the style definitions, including BaseFeatureStyle, FeatureThemeList and FeatureStyleColumn.
				Element styleEl = mapDefLayer.getChild("FeatureStyle");
				if (styleEl != null) {
					Element reqStyleEl = new Element("FeatureStyle"); // new style element

					Element baseStyleEl = styleEl.getChild("BaseFeatureStyle");
					if (baseStyleEl != null) {
						reqStyleEl.addContent((Element)baseStyleEl.clone());
						}

					Element styleCol = styleEl.getChild("FeatureStyleColumn");
					if (styleCol != null) {
						reqStyleEl.addContent((Element)styleCol.clone());
						}
					Element themeListEl = styleEl.getChild("FeatureThemeList");
					if (themeListEl != null) {
						int themeLevel = 1; // reset theme list levels to start from 1
						Element reqThemeListEl = new Element("FeatureThemeList");
						List themeList = themeListEl.getChildren();
						Iterator themeListIter = new VisibilityIterator(themeList, roughLenDist);
						while (themeListIter.hasNext()) {
							// Extract the theme
							Element themeDefEl = (Element) themeListIter.next();
							Element cleanThemeDefEl = (Element) themeDefEl.clone();
							// Remove child element of name VisibilityConstraints
							cleanThemeDefEl.removeChild("VisibilityConstraints");
							// Reset the level attribute
							Attribute levelAttr = cleanThemeDefEl.getAttribute("Level");
							levelAttr.setValue(Integer.toString(themeLevel++));
							// Add the theme definition to the theme list.
							reqThemeListEl.addContent(cleanThemeDefEl);
							}
						if (reqThemeListEl.hasChildren()) {
							reqStyleEl.addContent(reqThemeListEl); // add the theme definition list.
							}
						}

					if (reqStyleEl.hasChildren()) {
						// Add the feature style definition to the request layer.
						reqLayer.addContent(reqStyleEl);
						}

					} // End of style definition.

				// Add the labels definitions, including BaseLabelProperties, LabelThemeList and LabelStyleColumn.
				Element labelsEl = mapDefLayer.getChild("TextLabels");
				if (labelsEl != null) { // Only add layer label style if defined
					Element reqLabelEl = new Element("TextLabels");
					Element labelsVCEl = labelsEl.getChild("VisibilityConstraints");
					VisibilityInfo labelsVC = resolveVisibility(labelsVCEl);
					// Process the layer theme only if it is visible.
					if (labelsVC.isVisible(roughLenDist)) {
						// Check if base label properties is visible.
						Element baseLabelsEl = labelsEl.getChild("BaseLabelProperties");
						if (baseLabelsEl != null) {
							Element baseLabelVCEl = baseLabelsEl.getChild("VisibilityConstraints");
							VisibilityInfo baseLabelVC = resolveVisibility(baseLabelVCEl);
							// Process the labels visibility if it is visible.
							if (baseLabelVC.isVisible(roughLenDist)) {
								baseLabelsEl = (Element)baseLabelsEl.clone();
								// No need for base label visibility.
								baseLabelsEl.removeChild("VisibilityConstraints");
								// Add base label properties to request label style element.
								reqLabelEl.addContent(baseLabelsEl);
								}
							}

						// Check if label style column is defined.
						Element labelCol = labelsEl.getChild("LabelStyleColumn");
						if (labelCol != null) {
							reqLabelEl.addContent((Element)labelCol.clone());
							}

						// Check if label theme list is defined.
						Element themeListEl = labelsEl.getChild("LabelThemeList");
						if (themeListEl != null) {
							// Process the label theme elements.
							int themeLevel = 1; // reset theme list levels to start from 1
							Element reqThemeListEl = new Element("LabelThemeList");
							List themeList = themeListEl.getChildren();
							// Process the themes in the list that are visible.
							Iterator themeListIter = new VisibilityIterator(themeList, roughLenDist);
							while (themeListIter.hasNext()) {
								// Extract the theme
								Element themeDefEl = (Element) themeListIter.next();
								Element cleanThemeDefEl = (Element) themeDefEl.clone();
								// No need for VisibilityConstraints element.
								cleanThemeDefEl.removeChild("VisibilityConstraints");
								// Reset the level attribute
								Attribute levelAttr = cleanThemeDefEl.getAttribute("Level");
								levelAttr.setValue(Integer.toString(themeLevel++));
								// Add the theme definition to the theme list.
								reqThemeListEl.addContent(cleanThemeDefEl);
								}
							if (reqThemeListEl.hasChildren()) {
								reqLabelEl.addContent(reqThemeListEl); // add the theme definition list.
								}
							} // End of label theme list processing.
						if (reqLabelEl.hasChildren()) {
							// Add the text labels definition to the request layer.
							reqLayer.addContent(reqLabelEl);
							}
						} // End of visible layer label properties case.
					} // End of layer label style. Case where label style present
				} // End of feature layer definition case.

			// Add the request layer to the containing request layer list.
			reqLayerList.addContent(reqLayer);
			}

		// Now wrap the request layer definitions into the complete MapImageRequest element
		Element reqMapImageRequest = new Element("MapImageRequest");

		// Add the map bounds element.
		Element mapCoordSysElement = mapDef.getChild("NumericCoordSys");
		Element mapCoordSysWktElement = mapCoordSysElement.getChild("CoordinateReferenceSystem");
		Element mapBoundsEl = MapCommonElements.createMapBounds(bounds,  CoordSysXMLCreator.createCoordSys(mapCoordSysWktElement));
		reqMapImageRequest.addContent(mapBoundsEl);

		// Copy the image conditions.
		Element inputImageCondEl = inputMapImageReq.getChild("ImageConditions");
		Element reqImageCondEl = (Element) inputImageCondEl.clone();
		reqMapImageRequest.addContent(reqImageCondEl);

		// Copy the map coordinate system definition.
		Element mapCoordSysEl = inputMapImageReq.getChild("MapCoordSys");
		Element reqMapCoordSysEl = (Element) mapCoordSysEl.clone();
		reqMapImageRequest.addContent(reqMapCoordSysEl);

		// Add the map display level layer list.
		reqMapImageRequest.addContent(reqLayerList);

		// Add the response constraints (if any).
		Element mapImageRespConstr = inputMapImageReq.getChild("MapImageResponseConstraints");
		if (mapImageRespConstr != null) {
			mapImageRespConstr = (Element) mapImageRespConstr.clone();
			reqMapImageRequest.addContent(mapImageRespConstr);
			}

		return reqMapImageRequest;
		}

	// Return the visibility range from the visibility constraints
	// element.  If the element is null then the default visibility
	// value is used.
	private static final VisibilityInfo resolveVisibility(Element visConEl) {
		if (visConEl == null) {
			return defaultVisibility;
			}
		else {
			return VisibilityConstraintsReader.getVisibilityInfo(visConEl);
			}
		}
	}
