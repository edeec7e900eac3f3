/*
 * Converts a MapJ to a map definition XML string and back, working with JDOM elements. write
 * builds the settings from the map's distance unit, zoom, display coordinate system and centre,
 * then one layer element per layer in list order. Each layer element carries its visibility, the
 * connection and query elements from the layer handler chosen by the data provider helper, its
 * themes and its label properties. read parses the string, applies the settings, empties the layer
 * list and rebuilds each layer through a LayerListEditor, choosing the handler from the Connection
 * element. Paired write and read helpers must agree on element and attribute names.
 */
package com.zalberio.mapdefcontainer;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.LocalDataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.BaseLabelProperties;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.MapJ;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.theme.OverrideTheme;
import com.zalberio.theme.RangedTheme;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.theme.Theme;
import com.zalberio.theme.ThemeImpl;
import com.zalberio.unit.Distance;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.VisibilityConstrained;
import com.zalberio.xmlprot.XMLUtils;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.DataProviderFactory;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;
import com.zalberio.xmlprot.mxtj.Tags;
import com.zalberio.xmlprot.mxtj.VisibilityConstraintsReader;
import com.zalberio.xmlprot.mxtj.layerxmlhandlers.LayerXMLHandler;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.jdom.Element;

/**
 * Writes a MapJ as a map definition and reads it back, in the elements of the XML protocol
 * (those the server reads from a named map):
 * <pre>
 * &lt;MapDefinition Name=".."&gt;
 *   &lt;MapSettings DistanceUnit="mi" Zoom=".." [srsName=".."]&gt;&lt;Coord&gt;centre&lt;/Coord&gt;&lt;/MapSettings&gt;
 *   &lt;MapDefinitionLayerList&gt;
 *     &lt;MapDefinitionLayer Name=".." Selectable="true" AutoLabel="false"&gt;   (top layer first)
 *       &lt;VisibilityConstraints IsVisible=".."&gt;&lt;ZoomConstraints IsZoomAware=".."&gt;[&lt;MinZoom LinearUnit="mi"&gt;..] [&lt;MaxZoom ..&gt;]..
 *       &lt;Connection&gt;..&lt;/Connection&gt; &lt;ServerQuery&gt;..&lt;/ServerQuery&gt;   (by the layer handler of the data provider helper)
 *       &lt;FeatureStyle&gt;&lt;FeatureThemeList&gt;
 *         &lt;OverrideTheme Level="1" Name=".."&gt;[VisibilityConstraints]&lt;Rendition&gt;..&lt;/Rendition&gt;&lt;/OverrideTheme&gt;
 *         &lt;RangedTheme Level Name Column&gt;&lt;Range&gt;&lt;Value Type="4"&gt;upper bound&lt;/Value&gt;&lt;Rendition/&gt;&lt;/Range&gt;..
 *         &lt;IndividualValueTheme Level Name Column&gt;&lt;AttValueStyle&gt;&lt;Value Type=".."&gt;..&lt;/Value&gt;&lt;Rendition/&gt;..
 *       &lt;/FeatureThemeList&gt;&lt;/FeatureStyle&gt;
 *       &lt;BaseLabelProperties [Column=".."] [Expression=".."]&gt;&lt;Rendition&gt;..&lt;/Rendition&gt;&lt;/BaseLabelProperties&gt;
 * </pre>
 * A rendition is written in its XML form (RenditionXmlUtil).
 * Only feature layers with a data provider, and the three kinds of theme above, are written;
 * selection themes are left out.
 */
public class MapDefinitionXML
{
    private static final String MAP_SETTINGS = "MapSettings";
    private static final String DISTANCE_UNIT = "DistanceUnit";
    private static final String ZOOM = "Zoom";
    private static final String SELECTABLE = "Selectable";
    private static final String AUTO_LABEL = "AutoLabel";
    private static final String LEVEL = "Level";
    private static final String COLUMN = "Column";
    private static final String RANGE = "Range";
    private static final String VALUE = "Value";
    private static final String EXPRESSION = "Expression";
    /**
     * The pattern readValue parses date values with; it is applied in the US locale so day and
     * month names are read in English whatever the default locale is.
     */
    private static final String DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
    /** The element of a rendition (RenditionXmlUtil). */
    private static final String RENDITION = "Rendition";

    /**
     * Every method is static, so no instance is ever made.
     */
    private MapDefinitionXML()
    {
    }

    /**
     * @return the map definition of the map's settings, layers and themes
     */
    public static String write(MapJ mapj, String name) throws Exception
    {
        Element mapDef = new Element(Tags.MAP_DEFINITION);
        mapDef.setAttribute(Tags.NAME, name);

        Element settings = new Element(MAP_SETTINGS);
        // The unit is written by its name; read turns the name back into a unit through
        // VisibilityConstraintsReader.linearUnit.
        settings.setAttribute(DISTANCE_UNIT, mapj.getDistanceUnit().getName());
        settings.setAttribute(ZOOM, String.valueOf(mapj.getZoom()));
        String srsName = CoordSysXMLCreator.getSrsName(mapj.getDisplayCoordSys());
        // The srsName attribute is left out when CoordSysXMLCreator gives no name for the display
        // system, and read then leaves the map's coordinate system as it was.
        if (srsName != null)
            settings.setAttribute(Tags.SRS_NAME, srsName);
        settings.addContent(MapCommonElements.createCoord(mapj.getCenter().x, mapj.getCenter().y));
        mapDef.addContent(settings);

        Element layerList = new Element(Tags.MAP_DEFINITION_LAYER_LIST);
        // Layers are written in the order of the map's layer list, and read inserts each at the
        // same index, so the order survives a round trip. If any layer cannot be written,
        // createLayer throws and write returns no string at all.
        for (int i = 0; i < mapj.getLayers().size(); i++)
            layerList.addContent(createLayer(mapj.getLayers().get(i)));
        mapDef.addContent(layerList);
        return XMLUtils.outputString(mapDef, true);
    }

    private static Element createLayer(AbstractLayer abstractLayer) throws Exception
    {
        // Only feature layers with a data provider can be written, because the connection and
        // query elements come from the provider's handler; any other layer throws.
        if (!(abstractLayer instanceof FeatureLayer) || ((FeatureLayer)abstractLayer).getDataProviderRef() == null)
            throw new Exception("Layer " + abstractLayer.getName() + " cannot be written to a map definition");
        FeatureLayer layer = (FeatureLayer)abstractLayer;
        Element layerElem = new Element(Tags.MAP_DEFINITION_LAYER);
        layerElem.setAttribute(Tags.NAME, layer.getName());
        layerElem.setAttribute(SELECTABLE, String.valueOf(layer.isSelectable()));
        layerElem.setAttribute(AUTO_LABEL, String.valueOf(layer.isAutoLabel()));
        layerElem.addContent(createVisibility(layer.isVisible(), layer));

        // The handler is picked by the kind of data provider helper; read picks the matching
        // handler from the Connection element instead.
        DataProviderHelper helper = layer.getDataProviderRef().getDataProviderHelper();
        LayerXMLHandler handler = DataProviderFactory.getHandler(helper);
        layerElem.addContent(handler.createConnectionElement(layer.getDataProviderRef(), helper));
        layerElem.addContent(handler.createQueryElement(layer.getTableDescHelper()));

        Element themeList = new Element(Tags.FEATURE_THEME_LIST);
        // A theme's level counts only the themes written before it, so a skipped selection theme
        // leaves no gap: for a list of override, selection, ranged the written levels are 1 and 2.
        for (int i = 0; i < layer.getThemeList().size(); i++)
        {
            // a selection is no part of the definition
            if (!(layer.getThemeList().elementAt(i) instanceof SelectionTheme))
                themeList.addContent(createTheme(layer.getThemeList().elementAt(i), themeList.getChildren().size() + 1));
        }
        layerElem.addContent(new Element(Tags.FEATURE_STYLE).addContent(themeList));

        BaseLabelProperties labels = layer.getLabelProperties();
        Element labelElem = new Element(Tags.BASE_LABEL_PROPERTIES);
        // Column and Expression are written only when set; read takes a missing attribute as null,
        // so an unset value stays unset.
        if (labels.getLabelColumn() != null)
            labelElem.setAttribute(COLUMN, (String)labels.getLabelColumn());
        if (labels.getLabelExpression() != null)
            labelElem.setAttribute(EXPRESSION, labels.getLabelExpression());
        if (labels.getRendition() != null)
            labelElem.addContent(RenditionXmlUtil.createElement(labels.getRendition()));
        layerElem.addContent(labelElem);
        return layerElem;
    }

    private static Element createVisibility(boolean visible, VisibilityConstrained vc)
    {
        // Each zoom bound is written only when present.
        Element zoom = new Element(Tags.ZOOM_CONSTRAINTS);
        zoom.setAttribute(Tags.IS_ZOOM_AWARE, String.valueOf(vc.isZoomLayer()));
        if (vc.getMinZoom() != null)
            zoom.addContent(createDistance(Tags.MIN_ZOOM, vc.getMinZoom()));
        if (vc.getMaxZoom() != null)
            zoom.addContent(createDistance(Tags.MAX_ZOOM, vc.getMaxZoom()));
        Element constraints = new Element(Tags.VISIBILITY_CONSTRAINTS);
        constraints.setAttribute(Tags.IS_VISIBLE, String.valueOf(visible));
        return constraints.addContent(zoom);
    }

    private static Element createDistance(String tag, Distance d)
    {
        Element e = new Element(tag);
        e.setAttribute(Tags.LINEAR_UNIT, d.getLinearUnit().getName());
        // The text is the scalar in the distance's own unit, written next to that unit's name,
        // with no conversion.
        return e.addContent(String.valueOf(d.getScalarValue()));
    }

    private static Element createTheme(Theme theme, int level) throws Exception
    {
        Element themeElem;
        // Each branch adds only the content of its own kind; level, name and visibility are common
        // to all three and are set after the branch.
        if (theme instanceof OverrideTheme)
        {
            themeElem = new Element(Tags.OVERRIDE_THEME);
            themeElem.addContent(RenditionXmlUtil.createElement(((OverrideTheme)theme).getCommonRendition()));
        }
        else if (theme instanceof RangedTheme)
        {
            RangedTheme ranged = (RangedTheme)theme;
            themeElem = new Element(Tags.RANGED_THEME);
            themeElem.setAttribute(COLUMN, ranged.getThemeColumn());
            // Each range keeps just its upper bound and rendition; readTheme rebuilds bounds and
            // renditions as parallel lists in this same order.
            for (int i = 0; i < ranged.getSize(); i++)
            {
                Element range = new Element(RANGE);
                range.addContent(createValue(ranged.elementAt(i).getUpperBound()));
                range.addContent(RenditionXmlUtil.createElement(ranged.elementAt(i).getRendition()));
                themeElem.addContent(range);
            }
        }
        else if (theme instanceof IndividualValueTheme)
        {
            IndividualValueTheme individual = (IndividualValueTheme)theme;
            themeElem = new Element(Tags.INDIVIDUAL_VALUE_THEME);
            themeElem.setAttribute(COLUMN, individual.getThemeColumn());
            // Each value is written with its attribute type so that readValue can rebuild an
            // attribute of the same type.
            for (int i = 0; i < individual.getSize(); i++)
            {
                Attribute value = individual.getValueAt(i);
                Element style = new Element(Tags.ATT_VALUE_STYLE);
                style.addContent(createValue(value));
                style.addContent(RenditionXmlUtil.createElement(individual.getRendition(value)));
                themeElem.addContent(style);
            }
        }
        else
        {
            // Any other theme kind throws, which aborts the whole write.
            throw new Exception("Theme " + theme.getName() + " cannot be written to a map definition");
        }
        themeElem.setAttribute(LEVEL, String.valueOf(level));
        themeElem.setAttribute(Tags.NAME, theme.getName());
        // A theme's visibility is always written as visible; only its zoom settings vary, and
        // readTheme reads only those.
        themeElem.addContent(createVisibility(true, theme));
        return themeElem;
    }

    private static Element createValue(Attribute value)
    {
        Element e = new Element(VALUE);
        // The type number picks the parsing branch in readValue; the text is the attribute's
        // string form.
        e.setAttribute(Tags.TYPE, String.valueOf(value.getType()));
        return e.addContent(value.getString());
    }

    /**
     * Replaces the map's layers and settings with those of the map definition.
     */
    public static void read(MapJ mapj, String mapDefinition) throws Exception
    {
        // The root element is taken as the map definition; its Name attribute is never read back.
        Element mapDef = XMLUtils.createSAXBuilder(false).build(new StringReader(mapDefinition)).getRootElement();

        Element settings = mapDef.getChild(MAP_SETTINGS);
        String srsName = settings.getAttributeValue(Tags.SRS_NAME);
        // Without srsName the map keeps its current display coordinate system.
        if (srsName != null)
            mapj.setDisplayCoordSys(CoordSysXMLCreator.createCoordSys(srsName));
        mapj.setDistanceUnit(VisibilityConstraintsReader.linearUnit(settings.getAttributeValue(DISTANCE_UNIT)));
        Element center = settings.getChild(Tags.COORD);
        // The centre comes from the X and Y children of Coord, trimmed and parsed as doubles; a
        // missing or non-numeric value throws.
        mapj.setCenter(new DoublePoint(Double.parseDouble(center.getChildTextTrim("X")), Double.parseDouble(center.getChildTextTrim("Y"))));
        mapj.setZoom(Double.parseDouble(settings.getAttributeValue(ZOOM)));

        LayerListEditor editor = new LayerListEditor(mapj.getLayers());
        // The existing layers are removed before any layer of the definition is read, so
        // afterwards the map holds only the definition's layers.
        editor.removeAll(false);
        List layers = mapDef.getChild(Tags.MAP_DEFINITION_LAYER_LIST).getChildren(Tags.MAP_DEFINITION_LAYER);
        for (int i = 0; i < layers.size(); i++)
        {
            Element layerElem = (Element)layers.get(i);
            Element connection = layerElem.getChild(Tags.CONNECTION);
            // One handler, chosen from the Connection element, builds both the data provider
            // helper and the table description for this layer.
            LayerXMLHandler handler = DataProviderFactory.getHandler(connection);
            TableDescHelper tdh = handler.createTableDescHelper(layerElem);
            // Inserting at index i keeps the definition's top-first order; the cast to
            // FeatureLayer matches the only layer kind write produces.
            FeatureLayer layer = (FeatureLayer)editor.insert(new LocalDataProviderRef(handler.createDataProviderHelper(connection)),
                tdh, i, layerElem.getAttributeValue(Tags.NAME), false);
            // Selectable and AutoLabel are true only when the attribute equals Tags.TRUE, so a
            // missing one means false. Visibility works the other way: it is false only for an
            // explicit Tags.FALSE, so a missing IsVisible gives a visible layer.
            layer.setSelectable(Tags.TRUE.equals(layerElem.getAttributeValue(SELECTABLE)));
            layer.setAutoLabel(Tags.TRUE.equals(layerElem.getAttributeValue(AUTO_LABEL)));
            Element visibility = layerElem.getChild(Tags.VISIBILITY_CONSTRAINTS);
            layer.setVisible(!Tags.FALSE.equals(visibility.getAttributeValue(Tags.IS_VISIBLE)));
            readZoom(layer, visibility);

            List themes = layerElem.getChild(Tags.FEATURE_STYLE).getChild(Tags.FEATURE_THEME_LIST).getChildren();
            // Themes are appended in document order, the level order write used; the Level
            // attribute itself is not read.
            for (int t = 0; t < themes.size(); t++)
                layer.getThemeList().add(readTheme((Element)themes.get(t)));

            Element labelElem = layerElem.getChild(Tags.BASE_LABEL_PROPERTIES);
            // Without a BaseLabelProperties element the layer keeps the label properties it was
            // created with.
            if (labelElem != null)
            {
                layer.getLabelProperties().setLabelColumn(labelElem.getAttributeValue(COLUMN));
                layer.getLabelProperties().setLabelExpression(labelElem.getAttributeValue(EXPRESSION));
                layer.getLabelProperties().setRendition(RenditionXmlUtil.createRendition(labelElem.getChild(RENDITION)));
            }
        }
        // Called once, after every layer is built, rather than once per insert.
        editor.fireUnspecifiedEvent();
    }

    private static Theme readTheme(Element themeElem) throws Exception
    {
        String name = themeElem.getAttributeValue(Tags.NAME);
        // An override theme carries no Column, so column is null there; only the ranged and
        // individual value branches use it.
        String column = themeElem.getAttributeValue(COLUMN);
        ThemeImpl theme;
        if (themeElem.getName().equals(Tags.OVERRIDE_THEME))
        {
            theme = new OverrideTheme(RenditionXmlUtil.createRendition(themeElem.getChild(RENDITION)), name);
        }
        else if (themeElem.getName().equals(Tags.RANGED_THEME))
        {
            Vector bounds = new Vector();
            Vector renditions = new Vector();
            for (Iterator it = themeElem.getChildren(RANGE).iterator(); it.hasNext();)
            {
                Element range = (Element)it.next();
                bounds.addElement(readValue(range.getChild(VALUE)));
                renditions.addElement(RenditionXmlUtil.createRendition(range.getChild(RENDITION)));
            }
            theme = new RangedTheme(column, bounds, renditions, name);
        }
        else if (themeElem.getName().equals(Tags.INDIVIDUAL_VALUE_THEME))
        {
            IndividualValueTheme individual = new IndividualValueTheme(column, name);
            for (Iterator it = themeElem.getChildren(Tags.ATT_VALUE_STYLE).iterator(); it.hasNext();)
            {
                Element style = (Element)it.next();
                individual.add(readValue(style.getChild(VALUE)), RenditionXmlUtil.createRendition(style.getChild(RENDITION)));
            }
            theme = individual;
        }
        else
        {
            // An element of any other name throws and aborts the read.
            throw new Exception("Unknown theme " + themeElem.getName());
        }
        // The theme's IsVisible attribute is not read; only its zoom settings are applied.
        readZoom(theme, themeElem.getChild(Tags.VISIBILITY_CONSTRAINTS));
        return theme;
    }

    private static Attribute readValue(Element value) throws Exception
    {
        String text = value.getText();
        // A Type that is not a number throws NumberFormatException. Any number not listed falls to
        // the default and gives a string attribute holding the text as it is.
        switch (Integer.parseInt(value.getAttributeValue(Tags.TYPE)))
        {
            case Attribute.TYPE_NULL:
                return new Attribute();
            case Attribute.TYPE_BOOLEAN:
                // Boolean.valueOf gives true only for the text "true", case ignored; any other
                // text gives false.
                return new Attribute(Boolean.valueOf(text).booleanValue());
            case Attribute.TYPE_DATE:
                return new Attribute(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text));
            case Attribute.TYPE_INT:
                return new Attribute(Integer.parseInt(text));
            case Attribute.TYPE_DOUBLE:
                return new Attribute(Double.parseDouble(text));
            default:
                return new Attribute(text);
        }
    }

    private static void readZoom(VisibilityConstrained vc, Element visibility)
    {
        // ZoomConstraints must be present. Zoom awareness is true only for Tags.TRUE, and each
        // bound element is passed to readDistance whether or not it exists.
        Element zoom = visibility.getChild(Tags.ZOOM_CONSTRAINTS);
        vc.setZoomLayer(Tags.TRUE.equals(zoom.getAttributeValue(Tags.IS_ZOOM_AWARE)));
        vc.setMinZoom(VisibilityConstraintsReader.readDistance(zoom.getChild(Tags.MIN_ZOOM)));
        vc.setMaxZoom(VisibilityConstraintsReader.readDistance(zoom.getChild(Tags.MAX_ZOOM)));
    }
}
