/*
 * Static builders for the JDOM elements that protocol requests and responses share: bounds and
 * coordinates, table descriptions, style column choices, table references and connections. Each
 * call returns a new element that the caller adds to its own tree. Some builders use others:
 * createMapBounds uses createCoord, createTableInfo uses createAttNameTyped,
 * createLabelStyleColumn uses createStyleColumn, and createConnection uses createPropertySet. No
 * state is kept between calls.
 */
package com.zalberio.xmlprot.mxtj;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.util.DoubleRect;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;

import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Iterator;

import org.jdom.Element;

/**
 * Builds the elements the request and response documents share.
 */
public class MapCommonElements
{
	/**
	 * Private so the class is only used through its static methods.
	 */
	private MapCommonElements()
	{
	}

	/**
	 * @return &lt;MapBounds srsName=".."&gt;&lt;Coord&gt;&lt;X/&gt;&lt;Y/&gt;&lt;/Coord&gt; (min, then max)&lt;/MapBounds&gt;
	 */
	public static Element createMapBounds(DoubleRect bounds, CoordSys coordSys)
	{
		Element mapBounds = new Element(Tags.MAP_BOUNDS);
		String srsName = CoordSysXMLCreator.getSrsName(coordSys);
		// Without an srsName the attribute is left out, and MapImageRequestReader then finds no
		// coordinate system from the bounds.
		if (srsName != null) {
			mapBounds.setAttribute(Tags.SRS_NAME, srsName);
		}
		// The min corner comes first, then the max corner, because Utils.getBounds reads the first
		// two Coord children in this order.
		mapBounds.addContent(createCoord(bounds.xmin, bounds.ymin));
		mapBounds.addContent(createCoord(bounds.xmax, bounds.ymax));
		return mapBounds;
	}

	/**
	 * @return &lt;Coord&gt;&lt;X&gt;x&lt;/X&gt;&lt;Y&gt;y&lt;/Y&gt;&lt;/Coord&gt;
	 */
	public static Element createCoord(double x, double y)
	{
		Element coord = new Element(Tags.COORD);
		// String.valueOf writes large or small numbers in exponent form, so 10000000.0 becomes
		// 1.0E7, which Double.parseDouble in Utils.getBounds reads back.
		coord.addContent(new Element("X").addContent(String.valueOf(x)));
		coord.addContent(new Element("Y").addContent(String.valueOf(y)));
		return coord;
	}

	/**
	 * @return &lt;TableInfo&gt;&lt;TableName/&gt;[&lt;CoordSys&gt;..&lt;/CoordSys&gt;]&lt;AttNameTyped Type=".."&gt;column&lt;/AttNameTyped&gt;...&lt;HasRaster/&gt;&lt;/TableInfo&gt;
	 */
	public static Element createTableInfo(TableInfo tableInfo)
	{
		Element info = new Element(Tags.TABLE_INFO);
		// TableName is left out for a table without a name.
		if (tableInfo.getName() != null) {
			info.addContent(new Element(Tags.TABLE_NAME).addContent(tableInfo.getName()));
		}
		if (tableInfo.getCoordSys() != null) {
			info.addContent(new Element(Tags.COORD_SYS).addContent(CoordSysXMLCreator.createXML(tableInfo.getCoordSys())));
		}
		// There is one AttNameTyped per column, in column index order, so a reader can take a
		// column's position from its place in the list.
		for (int i = 0; i < tableInfo.getColumnCount(); i++) {
			info.addContent(createAttNameTyped(tableInfo.getColumnName(i),
				XmlProtocolUtils.getTypeName(tableInfo.getColumnType(i))));
		}
		// HasRaster is always written, as true or false.
		info.addContent(new Element(Tags.HAS_RASTER).addContent(String.valueOf(tableInfo.hasRaster())));
		return info;
	}

	/**
	 * @return &lt;AttNameTyped Type="type"&gt;name&lt;/AttNameTyped&gt;
	 */
	public static Element createAttNameTyped(String name, String type)
	{
		Element att = new Element(Tags.ATT_NAME_TYPED);
		att.setAttribute(Tags.TYPE, type);
		att.addContent(name);
		return att;
	}

	/**
	 * @return &lt;AttName&gt;name&lt;/AttName&gt;
	 */
	public static Element createAttName(String name)
	{
		return new Element(Tags.ATT_NAME).addContent(name);
	}

	/**
	 * The server finds the table's feature style column itself.
	 * @return &lt;FeatureStyleColumn Action="discover"/&gt;
	 */
	public static Element createFeatureStyleColumn(TableDescHelper tableDescHelper)
	{
		Element column = new Element(Tags.FEATURE_STYLE_COLUMN);
		// Action is always discover here, and the element names no column, whatever table is
		// passed.
		column.setAttribute(Tags.ACTION, Tags.DISCOVER);
		return column;
	}

	/**
	 * @return &lt;LabelStyleColumn Action="use"&gt;&lt;StyleColumn../&gt;&lt;/LabelStyleColumn&gt; for a table
	 * with a mapxtreme or mapbasic label style column, else Action="discover" and no column
	 */
	public static Element createLabelStyleColumn(TableDescHelper tableDescHelper)
	{
		Element column = new Element(Tags.LABEL_STYLE_COLUMN);
		RenditionType type = tableDescHelper.getLabelRenditionColumnType();
		// Only these two column types give Action use with a StyleColumn child; any other type,
		// null included, falls back to discover.
		if (type == RenditionType.mapxtreme || type == RenditionType.mapbasic) {
			column.setAttribute(Tags.ACTION, Tags.USE);
			column.addContent(createStyleColumn(tableDescHelper.getLabelRenditionColumn(), type));
		} else {
			column.setAttribute(Tags.ACTION, Tags.DISCOVER);
		}
		return column;
	}

	/**
	 * @return &lt;StyleColumn Type="mapxtreme|mapbasic"&gt;column&lt;/StyleColumn&gt;
	 */
	public static Element createStyleColumn(String column, RenditionType type)
	{
		Element styleColumn = new Element(Tags.STYLE_COLUMN);
		// Any type other than mapbasic is written as mapxtreme.
		styleColumn.setAttribute(Tags.TYPE, (type == RenditionType.mapbasic) ? Tags.MAPBASIC : Tags.MAPXTREME);
		styleColumn.addContent(column);
		return styleColumn;
	}

	/**
	 * @param alias the alias, or null for none
	 * @param useQuotes true if the name must be quoted in queries
	 * @return &lt;Table [AliasName=".."] [UseQuotes="true"]&gt;name&lt;/Table&gt;
	 */
	public static Element createTable(String name, String alias, boolean useQuotes)
	{
		Element table = new Element(Tags.TABLE);
		if (alias != null) {
			table.setAttribute("AliasName", alias);
		}
		// The attribute is only written when true, so its absence means no quoting.
		if (useQuotes) {
			table.setAttribute(Tags.USEQUOTES, Tags.TRUE);
		}
		table.addContent(name);
		return table;
	}

	/**
	 * @param username null for none
	 * @param password null for none
	 * @param properties null for none
	 * @return &lt;Connection&gt;&lt;Url/&gt;[&lt;Username/&gt;][&lt;Password/&gt;][&lt;PropertySet/&gt;]&lt;/Connection&gt;
	 */
	public static Element createConnection(String url, String username, String password, Properties properties)
	{
		Element connection = new Element(Tags.CONNECTION);
		connection.addContent(new Element(Tags.URL).addContent(url));
		if (username != null) {
			connection.addContent(new Element(Tags.USERNAME).addContent(username));
		}
		if (password != null) {
			connection.addContent(new Element(Tags.PASSWORD).addContent(password));
		}
		// A null Properties gives no PropertySet, and an empty one gives an empty PropertySet
		// element.
		if (properties != null) {
			connection.addContent(createPropertySet(properties));
		}
		return connection;
	}

	/**
	 * @return &lt;PropertySet&gt;&lt;Property Name=".." Value=".."/&gt;...&lt;/PropertySet&gt;, sorted by name
	 */
	public static Element createPropertySet(Properties properties)
	{
		Element set = new Element(Tags.PROPERTY_SET);
		// Names go through a TreeSet so the properties come out sorted and the output does not
		// depend on the hash order of the Properties; propertyNames also includes names from its
		// defaults, which getProperty then resolves.
		TreeSet names = new TreeSet();
		for (Enumeration e = properties.propertyNames(); e.hasMoreElements();) {
			names.add(e.nextElement());
		}
		for (Iterator it = names.iterator(); it.hasNext();) {
			String name = (String) it.next();
			Element property = new Element(Tags.PROPERTY);
			property.setAttribute(Tags.NAME, name);
			property.setAttribute(Tags.VALUE, properties.getProperty(name));
			set.addContent(property);
		}
		return set;
	}
}
