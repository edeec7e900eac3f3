/*
 * Builds a JDOM request tree for vector map data: build wraps a MapVectorRequest in a
 * RequestEnvelope holding the map coordinate system, one request layer and the response
 * constraints. The layer's contents come from the elements handed to the constructor, plus
 * required columns, feature style and text labels derived from QueryParams and the
 * TableDescHelper. getDocType supplies the matching DTD declaration for the document the caller
 * builds around the result.
 */
package com.zalberio.xmlprot.mxtj;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.msf.DataFormatVersion;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import org.jdom.DocType;
import org.jdom.Element;

/**
 * Composes a MapVectorRequest
 */
public class VectorRequestComposer extends JDOMComposer
{
	/**
	 * Shared by all instances; getDocType hands out clones because a JDOM DocType can belong to
	 * only one Document at a time.
	 */
	private static final DocType docType =
	new DocType(Tags.MAP_VECTOR_REQUEST, Tags.MI_XML_Protocol_MapVectorRequest_4_0_DTD);

	private Element queryElement = null;
	private Element conditionsElement = null;
	private Element queryGeometryElement = null;

	private Element extraElement = null;
	private Element featureStyleElement = null;

	private TableDescHelper tableDescHelper = null;
	private String[] attributeNames = null;

	private QueryParams queryParams = null;

	private com.zalberio.coordsys.CoordSys coordSys = null;

	/**
	 * The featureStyleElement argument becomes the feature style element. Elements passed in here get
	 * attached to the built request, and JDOM rejects an element that already has a parent. Each
	 * build call therefore needs detached elements.
	 */
	public VectorRequestComposer(Element queryElement, Element conditionsElement,
	Element queryGeometryElement, Element featureStyleElement, TableDescHelper tableDescHelper,
	String [] attrNames, CoordSys coordSys, QueryParams queryParams)
	{
		this.queryElement = queryElement;
		this.conditionsElement = conditionsElement;
		this.queryGeometryElement = queryGeometryElement;
		this.featureStyleElement = featureStyleElement;
		this.tableDescHelper = tableDescHelper;
		this.attributeNames = attrNames;
		this.coordSys = coordSys;
		this.queryParams = queryParams;
	}

	/**
	 * The layer's child sequence depends on the query kind: a ClientQuery layer holds the query,
	 * the conditions and, if given, the feature style, while any other query adds the optional
	 * query geometry, RequiredColumns, and feature style and text labels only when QueryParams
	 * asks for rendition or label rendition. Children appear in the output in the order they are
	 * added here.
	 */
	public Element build() throws Exception {
		Element vectorRequest = new Element(Tags.MAP_VECTOR_REQUEST);

		// coordsys
		Element coordSysElement = new Element(Tags.MAP_COORD_SYS);
		coordSysElement.addContent(CoordSysXMLCreator.createXML(coordSys));
		vectorRequest.addContent(coordSysElement);

		Element layer = new Element(Tags.MAP_VECTOR_REQUEST_LAYER);

		// queryElement must be non-null, as getName is called on it; its name alone picks the
		// branch.
		if (queryElement.getName().equals(Tags.CLIENT_QUERY))
		{
			layer.addContent(queryElement);
			layer.addContent(conditionsElement);
			if (featureStyleElement != null) { layer.addContent(featureStyleElement); }
		}
		else
		{
			layer.addContent(queryElement);

			if (queryGeometryElement != null) { layer.addContent(queryGeometryElement); }

			// columns
			Element requiredCols = createRequiredColumns(attributeNames, queryParams);
			if (requiredCols != null) {
				layer.addContent(requiredCols);
			}

			layer.addContent(conditionsElement);

			// In this branch featureStyleElement is used only through createFeatureStyle, which
			// builds a style column from the table description when it is null.
			if (queryParams.getRendition())
			{
				layer.addContent(createFeatureStyle());
			}

			if (queryParams.getLabelRendition())
			{
			layer.addContent(createTextLabels());
			}
		}

		vectorRequest.addContent(layer);

		vectorRequest.addContent(createResponseConstraints());

		// The caller gets the envelope, not the MapVectorRequest, which is its only child.
		return new Element(Tags.REQUEST_ENVELOPE).addContent(vectorRequest);
  	}

  	public DocType getDocType()
  	{
		return (DocType)docType.clone();
  	}

	/**
	 * Flags become "true" attributes and column names become AttName children, primary keys first;
	 * e.g. geometry and rendition on with names {"NAME","POP"} gives FeatureGeometry="true",
	 * FeatureStyle="true" and two AttName children. With nothing requested the element is still
	 * returned, empty.
	 */
	protected Element createRequiredColumns(String[] attributeNames, QueryParams queryParams)
	throws Exception
	{
		Element requiredColumns = new Element(Tags.REQUIRED_COLUMNS);

		if (queryParams.getGeometry()) { requiredColumns.setAttribute(Tags.FEATURE_GEOMETRY, "true"); }
		if (queryParams.getRendition()) { requiredColumns.setAttribute(Tags.FEATURE_STYLE, "true"); }

		if (queryParams.getPrimaryKey())
		{
			// An empty array is non-null, so it adds neither key columns nor the dummy column.
			if (tableDescHelper.getPrimaryKeyColumns() != null)
			{
			String [] primKeys = tableDescHelper.getPrimaryKeyColumns();
			for (int i = 0; i < primKeys.length; i++)
			{
				requiredColumns.addContent(new Element(Tags.ATT_NAME).addContent(primKeys[i]));
			}
			}
			else {
				// no primary key columns known: request the dummy key column instead
				requiredColumns.addContent( new Element(Tags.ATT_NAME).addContent(Tags.DUMMY_PRIM_KEY_COL_NAME));
			}
		}
		if (queryParams.getLabelPoint()) { requiredColumns.setAttribute(Tags.LABEL_GEOMETRY, "true"); }
		if (queryParams.getRaster()) { requiredColumns.setAttribute(Tags.RASTER, "true"); }
		if (queryParams.getLabelRendition()) { 	requiredColumns.setAttribute(Tags.LABEL_STYLE, "true"); }

		if (attributeNames != null && attributeNames.length > 0)
		{
			for (int i = 0; i < attributeNames.length; i++)
			{
				requiredColumns.addContent(MapCommonElements.createAttName(attributeNames[i]));
			}
		}
		return requiredColumns;
	}

	private Element createResponseConstraints() {
		Element aResponseConstraintsElement = new Element(Tags.MAP_VECTOR_RESPONSE_CONSTRAINTS);
		aResponseConstraintsElement.addContent(createDataFormat());
		return aResponseConstraintsElement;
	}

	/**
	 * Version is the current DataFormatVersion number as text; Compression is always DISCOVER.
	 */
	private Element createDataFormat() {
		Element aDataFormatElement = new Element(Tags.VECTOR_DATA_FORMAT);
		// use the current data format version
		aDataFormatElement.setAttribute(Tags.VERSION, String.valueOf(DataFormatVersion.getCurrentVersion()));
		aDataFormatElement.setAttribute(Tags.COMPRESSION, Tags.DISCOVER);
		return aDataFormatElement;
	}

	/**
	 * Returns the caller's element itself, not a copy, so that element ends up attached to the
	 * layer.
	 */
	private Element createFeatureStyle() throws Exception {

		Element aFeatureStyleElement=null;

		if (featureStyleElement!=null) {
			aFeatureStyleElement=featureStyleElement;
		}
		else {
			aFeatureStyleElement = new Element(Tags.FEATURE_STYLE);
			aFeatureStyleElement.addContent(MapCommonElements.createFeatureStyleColumn(tableDescHelper));
		}
		return aFeatureStyleElement;
	}

	/**
	 * Creates the <code>TextLabels</code> element holding the label style column.
	 * @return Element
	 */
	private Element createTextLabels() throws Exception {
		Element aTextLabelsElement = new Element(Tags.TEXT_LABELS);
		aTextLabelsElement.addContent(MapCommonElements.createLabelStyleColumn(tableDescHelper));
		return aTextLabelsElement;
	}

 	/**
 	 * Creates a <code>LabelStyleColumn</code>.
 	 * @return the <code>LabelStyleColumn</code>, or null if no label rendition is present
 	 * @exception Exception if any error occurs
 	 */
 	public final Element createLabelStyleColumn() throws Exception
 	{
 		String labelStyleColumnName = tableDescHelper.getLabelRenditionColumn();
 		RenditionType labelRenditionType = tableDescHelper.getLabelRenditionColumnType();

 		String action = Tags.DISCOVER;

 		Element result = null;

 		// Only the two RenditionType values tested below produce an element, wrapping the style
 		// column with Action "use"; none, and any other type, give null.
 		if (labelRenditionType == RenditionType.none)
 		{
  		return null;
 		}
 		else if (labelRenditionType == RenditionType.mapxtreme ||
 				 labelRenditionType == RenditionType.mapbasic)
 		{
 		action = Tags.USE;
  		result = MapCommonElements.createStyleColumn(labelStyleColumnName, labelRenditionType);
 		}

 		Element returnEl=null;
 		if (result!=null) {
 			returnEl=new Element(Tags.LABEL_STYLE_COLUMN);
 			returnEl.setAttribute(Tags.ACTION, action);
 			returnEl.addContent(result);
 		}

 		return returnEl;
 	}


}
