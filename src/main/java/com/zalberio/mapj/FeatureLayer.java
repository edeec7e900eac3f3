package com.zalberio.mapj;

import java.awt.Graphics2D;
import java.util.List;
import java.util.Vector;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.labeltheme.LabelThemeList;
import com.zalberio.theme.ThemeList;
import com.zalberio.util.DoublePoint;

/**
 * A layer of features read from a table through its data provider, with themes,
 * label themes and label properties. Searches go to the provider and return the
 * features in the map's display coordinate system. A layer without a provider is
 * an annotation layer that holds only the features added to it.
 */
public class FeatureLayer extends DataLayer {

	private ThemeList themeList = new ThemeList();
	private LabelThemeList labelThemeList = new LabelThemeList();
	private BaseLabelProperties labelProperties = new BaseLabelProperties();
	private boolean autoLabel;
	private boolean selectable = true;
	private Vector addedFeatures = new Vector();

	public FeatureLayer(DataProviderRef ref, TableDescHelper tdh, String name) {
		super(ref, tdh, name);
	}

	private FeatureLayer(FeatureLayer layer) {
		super(layer);
		themeList = layer.themeList.copy();
		labelThemeList = layer.labelThemeList.copy();
		labelProperties = new BaseLabelProperties(layer.labelProperties);
		autoLabel = layer.autoLabel;
		selectable = layer.selectable;
		addedFeatures = new Vector(layer.addedFeatures);
	}

	AbstractLayer copy() {
		return new FeatureLayer(this);
	}

	public ThemeList getThemeList() {
		return themeList;
	}

	public LabelThemeList getLabelThemeList() {
		return labelThemeList;
	}

	public BaseLabelProperties getLabelProperties() {
		return labelProperties;
	}

	public void setLabelProperties(LabelProperties lp) {
		labelProperties = lp instanceof BaseLabelProperties ? (BaseLabelProperties) lp : new BaseLabelProperties(lp);
	}

	/** true if the layer's features are labelled when the map is drawn. */
	public boolean isAutoLabel() {
		return autoLabel;
	}

	public void setAutoLabel(boolean autoLabel) {
		this.autoLabel = autoLabel;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isAnnotationLayer() {
		return getDataProviderRef() == null;
	}

	/** Adds a feature to the layer (drawn over the table's); returns its primary key. */
	public PrimaryKey addFeature(Feature feature) throws Exception {
		addedFeatures.addElement(feature);
		return feature.getPrimaryKey();
	}

	/** Takes the added feature with the primary key out of the layer. */
	public void removeFeature(PrimaryKey key) throws Exception {
		for (int i = addedFeatures.size() - 1; i >= 0; i--) {
			if (key != null && key.equals(((Feature) addedFeatures.elementAt(i)).getPrimaryKey())) {
				addedFeatures.removeElementAt(i);
			}
		}
	}

	/** The features added with addFeature. */
	Vector getAddedFeatures() {
		return addedFeatures;
	}

	/** All features; columns null means all columns, queryParams null the default. */
	public FeatureSet searchAll(List columns, QueryParams queryParams) throws Exception {
		return getDataProvider().queryAll(getTableDescHelper(), toArray(columns), getCoordSys(), params(queryParams));
	}

	/**
	 * The features at the map point (display coordinate system), within a few
	 * pixels of the map's device when the layer is in a map.
	 */
	public FeatureSet searchAtPoint(List columns, DoublePoint point, QueryParams queryParams) throws Exception {
		MapJ mapj = getMapJ();
		CoordSys cs = getCoordSys();
		CoordSys pointCs = mapj != null ? mapj.getScreenCoordSys() : cs;
		return getDataProvider().queryAtPoint(getTableDescHelper(), toArray(columns), cs, point, pointCs, params(queryParams));
	}

	/** The features within the region. */
	public FeatureSet searchWithinRegion(List columns, Geometry region, QueryParams queryParams) throws Exception {
		return getDataProvider().queryInRegion(getTableDescHelper(), toArray(columns), getCoordSys(), region, params(queryParams));
	}

	/** Minimum, maximum and distribution of the column's values. */
	public ColumnStatistics fetchColumnStatistics(String column) throws Exception {
		return getDataProvider().queryForColumnStatistics(getTableDescHelper(), column, params(null));
	}

	/** The map's display coordinate system, or the table's own when in no map. */
	private CoordSys getCoordSys() {
		MapJ mapj = getMapJ();
		return mapj != null ? mapj.getDisplayCoordSys() : getTableDescHelper().getCoordSys();
	}

	private String[] toArray(List columns) throws Exception {
		if (columns == null) {
			columns = new Vector();
			for (int i = 0; i < getTableInfo().getColumnCount(); i++) {
				columns.add(getTableInfo().getColumnName(i));
			}
		}
		return (String[]) columns.toArray(new String[columns.size()]);
	}

	private static QueryParams params(QueryParams queryParams) {
		return queryParams != null ? queryParams : QueryParams.m_defaultQP;
	}

	void draw(Graphics2D g, PlainRenderer renderer) throws Exception {
		renderer.drawLayer(g, this);
	}
}
