package com.zalberio.dp;

import com.zalberio.util.ParamList;

import java.io.Serializable;

/**
 * What a query returns with each feature (primary key, geometry, rendition, label rendition,
 * label point, raster image; attributes always come) and how a search area is met (SearchType).
 * The providers read these as the parameters of getParamList ("GetGeometry", "getlabelrendition",
 * "SearchMethod"), together with any given ParamList.
 */
public class QueryParams implements Serializable
{
	/**
	 * Everything is returned; search by bounding rectangle.
	 */
	public static QueryParams m_defaultQP = new QueryParams(true, true, true, true, true, SearchType.mbr);

	private boolean m_primaryKey;
	private boolean m_geometry;
	private boolean m_rendition;
	private boolean m_labelRendition;
	private boolean m_labelPoint;
	private SearchType m_searchType;
	private ParamList m_params;

	/**
	 * @param searchType null means SearchType.mbr
	 */
	public QueryParams(boolean primaryKey, boolean geometry, boolean attributes, boolean rendition,
		boolean labelRendition, SearchType searchType)
	{
		this(null, primaryKey, geometry, attributes, rendition, labelRendition);
		if (searchType != null)
			m_searchType = searchType;
	}

	/**
	 * @param params further provider parameters, or null
	 */
	public QueryParams(ParamList params, boolean primaryKey, boolean geometry, boolean attributes,
		boolean rendition, boolean labelRendition)
	{
		this(params, primaryKey, geometry, attributes, rendition, labelRendition, false);
	}

	/**
	 * @param params further provider parameters, or null
	 * @param labelPoint is each feature's label point asked for?
	 */
	public QueryParams(ParamList params, boolean primaryKey, boolean geometry, boolean attributes,
		boolean rendition, boolean labelRendition, boolean labelPoint)
	{
		m_params = params;
		m_primaryKey = primaryKey;
		m_geometry = geometry;
		m_rendition = rendition;
		m_labelRendition = labelRendition;
		m_labelPoint = labelPoint;
		m_searchType = SearchType.mbr;
	}

	public boolean getPrimaryKey()
	{
		return m_primaryKey;
	}

	public boolean getGeometry()
	{
		return m_geometry;
	}

	public boolean getRendition()
	{
		return m_rendition;
	}

	public boolean getLabelRendition()
	{
		return m_labelRendition;
	}

	public boolean getLabelPoint()
	{
		return m_labelPoint;
	}

	/**
	 * @return whether the geometry is asked for: a raster table's image is its geometry
	 */
	public boolean getRaster()
	{
		return m_geometry;
	}

	/**
	 * @return a new list of the given parameters plus "GetGeometry" and "getlabelrendition"
	 * from these settings, and "SearchMethod" from the SearchType unless the list has one.
	 */
	public ParamList getParamList()
	{
		ParamList list = m_params == null ? new ParamList() : (ParamList)m_params.clone();
		list.put("GetGeometry", m_geometry);
		list.put("getlabelrendition", m_labelRendition);
		if (!list.containsKey("SearchMethod"))
			list.put("SearchMethod", m_searchType.intValue());
		return list;
	}
}
