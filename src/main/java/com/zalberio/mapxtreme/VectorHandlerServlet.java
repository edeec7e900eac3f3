/*
 * Answers vector feature queries over the XML protocol. service takes a request document that an
 * earlier stage has already parsed and stored as a request attribute. buildResponse checks the
 * data format version, reads the optional map coordinate system and calls buildLayer once per
 * requested layer. Each layer opens its own data provider, runs one query, writes one Feature
 * element per result row and then disposes of the provider. Any exception on this path becomes a
 * MapVectorFaultResponse, unless the response is already committed. The only state kept between
 * requests is preferredEncoding, which init sets.
 */
package com.zalberio.mapxtreme;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.util.msf.DataFormatVersion;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.Logger;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.DataProviderFactory;
import com.zalberio.xmlprot.mxtj.EnvelopeComposer;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.Tags;
import com.zalberio.xmlprot.mxtj.Utils;
import com.zalberio.xmlprot.mxtj.layerxmlhandlers.LayerXMLHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Handles MapVectorRequest (servlet name mxtj_vector), as VectorRequestComposer builds it:
 * for each MapVectorRequestLayer the features of its table (ServerQuery and Connection),
 * within the QueryGeometry box if one is given, with the attributes of RequiredColumns, their
 * geometry when FeatureGeometry="true" and their label point (the geometry's own, else the centre
 * of its bounds) when LabelGeometry="true". The answer is
 * <pre>
 * &lt;ResponseEnvelope&gt;&lt;MapVectorResponse&gt;
 *   &lt;MapVectorResponseLayer&gt;
 *     &lt;TableInfo&gt;..&lt;/TableInfo&gt;
 *     &lt;Feature&gt;&lt;AttValue&gt;..&lt;/AttValue&gt;...
 *       [&lt;FeatureGeometry Type="1|2|3"&gt;&lt;Path&gt;&lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt;...&lt;/Path&gt;...&lt;/FeatureGeometry&gt;]
 *       [&lt;LabelGeometry&gt;&lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt;&lt;/LabelGeometry&gt;]
 *     &lt;/Feature&gt;...
 *   &lt;/MapVectorResponseLayer&gt;...
 * &lt;/MapVectorResponse&gt;&lt;/ResponseEnvelope&gt;
 * </pre>
 * or a MapVectorFaultResponse.
 */
public class VectorHandlerServlet extends HttpServlet
{
	/**
	 * Sent as the protocol version header on both normal and fault responses.
	 */
	private static final String protocolVersion = "MI_XML_Protocol_MapVectorRequest_4_0";

	/**
	 * Set once in init and used for the content type charset and for serializing every response.
	 */
	private String preferredEncoding;

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		// Falls back to the platform default encoding when no preferred-encoding context attribute
		// is present.
		preferredEncoding = ServletConfigUtil.getPreferredXmlEncoding(config.getServletContext());
	}

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// Read before the try block so that a fault response echoes the same transaction id.
		String transactionId = request.getHeader(Tags.HTTP_HEADER_XML_PROTOCOL_TRANSACTION_ID);
		try {
			// The XML is not parsed here; without this attribute the request fails with a fault
			// whose message is "No request data found".
			Document reqDoc = (Document) request.getAttribute("com.zalberio.mapxtreme.req_data");
			if (reqDoc == null) {
				throw new ServletException("No request data found");
			}
			// If the root has no MapVectorRequest child, buildResponse receives null and fails,
			// and the catch block answers with a fault.
			Element result = buildResponse(reqDoc.getRootElement().getChild(Tags.MAP_VECTOR_REQUEST));
			ServletConfigUtil.sendXmlResponse(response, EnvelopeComposer.createMapVectorResponse(result),
				preferredEncoding, Tags.MAP_VECTOR_RESPONSE, protocolVersion, transactionId);
		}
		catch (Exception e) {
			Logger.log(e.getMessage(), e, Logger.LOG_LEVEL_ERROR);
			// Once bytes have been committed, the response can no longer be reset, so the error is
			// only logged and the partial output stands.
			if (!response.isCommitted()) {
				// Clears the content type and the protocol headers that a failed normal response
				// may already have set, so they are not mixed with the fault headers.
				response.reset();
				try {
					// String.valueOf turns a null exception message into the text "null" rather
					// than failing.
					ServletConfigUtil.sendXmlResponse(response, EnvelopeComposer.createMapVectorFaultResponse(String.valueOf(e.getMessage()), null),
						preferredEncoding, Tags.MAP_VECTOR_FAULT_RESPONSE, protocolVersion, transactionId);
				}
				catch (Exception ex) {
					// A failure while sending the fault is only logged, so the client may get an
					// empty or partial body.
					Logger.log(ex.getMessage(), ex, Logger.LOG_LEVEL_ERROR);
				}
			}
		}
	}

	private Element buildResponse(Element request) throws Exception
	{
		Element constraints = request.getChild(Tags.MAP_VECTOR_RESPONSE_CONSTRAINTS);
		Element dataFormat = (constraints == null) ? null : constraints.getChild(Tags.VECTOR_DATA_FORMAT);
		// A missing constraints element or Version attribute is accepted. Any number other than
		// the current version is rejected, and non-numeric text fails in parseInt, which also ends
		// as a fault.
		if (dataFormat != null && dataFormat.getAttributeValue(Tags.VERSION) != null
			&& Integer.parseInt(dataFormat.getAttributeValue(Tags.VERSION)) != DataFormatVersion.getCurrentVersion()) {
			throw new Exception("Unsupported data format version " + dataFormat.getAttributeValue(Tags.VERSION));
		}
		// Stays null when the request gives no coordinate reference system, and null is then
		// passed to every layer query.
		CoordSys coordSys = null;
		Element mapCoordSys = request.getChild(Tags.MAP_COORD_SYS);
		if (mapCoordSys != null && mapCoordSys.getChild(Tags.COORDINATE_REFERENCE_SYSTEM) != null) {
			coordSys = CoordSysXMLCreator.createCoordSys(mapCoordSys.getChild(Tags.COORDINATE_REFERENCE_SYSTEM));
		}
		Element response = new Element(Tags.MAP_VECTOR_RESPONSE);
		// Layers are answered in request order. An exception in any layer aborts the whole
		// response, including layers that already succeeded.
		for (Iterator it = request.getChildren(Tags.MAP_VECTOR_REQUEST_LAYER).iterator(); it.hasNext();) {
			response.addContent(buildLayer((Element) it.next(), coordSys));
		}
		return response;
	}

	private Element buildLayer(Element layer, CoordSys coordSys) throws Exception
	{
		Element connection = layer.getChild(Tags.CONNECTION);
		// Both elements are required. A layer missing either one fails the entire request, not
		// just that layer.
		if (connection == null || layer.getChild(Tags.SERVER_QUERY) == null) {
			throw new Exception("Only layers with a ServerQuery and a Connection are served");
		}
		Vector columns = new Vector();
		boolean geometry = false;
		boolean labelGeometry = false;
		boolean primaryKey = false;
		Element required = layer.getChild(Tags.REQUIRED_COLUMNS);
		if (required != null) {
			geometry = Tags.TRUE.equals(required.getAttributeValue(Tags.FEATURE_GEOMETRY));
			labelGeometry = Tags.TRUE.equals(required.getAttributeValue(Tags.LABEL_GEOMETRY));
			for (Iterator it = required.getChildren(Tags.ATT_NAME).iterator(); it.hasNext();) {
				String name = ((Element) it.next()).getTextTrim();
				// The dummy key column is never sent as a column name; it only switches on
				// primary-key retrieval in QueryParams.
				if (Tags.DUMMY_PRIM_KEY_COL_NAME.equals(name)) {
					primaryKey = true;
				} else {
					columns.addElement(name);
				}
			}
		}
		// Empty when RequiredColumns is absent, so the query then asks for no attribute columns.
		String[] cols = new String[columns.size()];
		columns.copyInto(cols);

		LayerXMLHandler handler = DataProviderFactory.getHandler(connection);
		DataProvider dp = handler.createDataProvider(connection);
		FeatureSet fs = null;
		Element layerResponse = new Element("MapVectorResponseLayer");
		try {
			TableDescHelper tdh = handler.createTableDescHelper(layer);
			// Geometry is fetched whenever the feature geometry or the label point is wanted,
			// since the label is derived from the geometry.
			QueryParams qp = new QueryParams(null, primaryKey, geometry || labelGeometry, true, false, false, labelGeometry);
			DoubleRect box = readBox(layer.getChild(Tags.QUERY_GEOMETRY));
			// readBox returns null for a missing or malformed QueryGeometry, which turns the
			// request into a query of the whole table.
			fs = (box == null) ? dp.queryAll(tdh, cols, coordSys, qp) : dp.queryInRect(tdh, cols, coordSys, box, qp);

			layerResponse.addContent(MapCommonElements.createTableInfo(fs.getTableInfo()));
			Feature f;
			while ((f = fs.getNextFeature()) != null) {
				Element feature = new Element("Feature");
				for (int i = 0; i < f.getAttributeCount(); i++) {
					Attribute a = f.getAttribute(i);
					// A null attribute becomes an empty AttValue, which keeps each value at the
					// same position as its column.
					feature.addContent(new Element(Tags.ATT_VALUE).addContent(a == null ? "" : a.toString()));
				}
				if (geometry && f.getGeometry() != null) {
					feature.addContent(createGeometry(f.getGeometry()));
				}
				if (labelGeometry && f.getGeometry() != null) {
					// If the geometry gives no label point, the centre of its bounds is used. For
					// example, bounds (0,0)-(10,4) give (5,2).
					DoublePoint p = f.getGeometry().getLabelPoint(null);
					if (p == null) {
						p = f.getGeometry().getBounds().center();
					}
					feature.addContent(new Element(Tags.LABEL_GEOMETRY).addContent(MapCommonElements.createCoord(p.x, p.y)));
				}
				layerResponse.addContent(feature);
			}
		}
		finally {
			// fs is still null if the query itself threw. The provider is disposed in every case.
			if (fs != null) {
				fs.dispose();
			}
			dp.dispose();
		}
		return layerResponse;
	}

	/**
	 * @return the box of two Coords in QueryGeometry, or null
	 */
	private static DoubleRect readBox(Element queryGeometry)
	{
		if (queryGeometry == null) {
			return null;
		}
		List coords = queryGeometry.getChildren(Tags.COORD);
		// Exactly two Coord children are needed to form a box. One, three or none give null, and
		// then every feature is queried.
		return (coords.size() != 2) ? null : Utils.getBounds(coords);
	}

	private static Element createGeometry(Geometry geom) throws Exception
	{
		Element geometry = new Element(Tags.FEATURE_GEOMETRY);
		geometry.setAttribute(Tags.TYPE, String.valueOf(geom.getType()));
		if (geom instanceof PointGeometry) {
			// A point is written as a Path holding a single Coord.
			DoublePoint p = ((PointGeometry) geom).getPoint(new DoublePoint());
			geometry.addContent(new Element(Tags.PATH).addContent(MapCommonElements.createCoord(p.x, p.y)));
		} else if (geom instanceof VectorGeometry) {
			VectorGeometry vg = (VectorGeometry) geom;
			for (int part = 0; part < vg.getPartCount(); part++) {
				// Coordinates come as packed x,y pairs, so point i is at pts[2i] and pts[2i+1]. A
				// part with 3 points uses pts[0] to pts[5], and the loop stops at getPointCount.
				double[] pts = vg.getPoints(part, null);
				Element path = new Element(Tags.PATH);
				for (int i = 0; i < vg.getPointCount(part); i++) {
					path.addContent(MapCommonElements.createCoord(pts[2 * i], pts[2 * i + 1]));
				}
				geometry.addContent(path);
			}
		}
		return geometry;
	}
}
