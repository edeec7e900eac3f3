/*
 * Holds one feature's geometry, rendition, attributes, primary key, label rendition and raster in
 * its own fields, either as given or copied from another Feature. The copy constructor copies the
 * attributes and the geometry kinds it recognises, but shares the renditions, primary key and
 * raster with the source.
 */
package com.zalberio.dp.util;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.graphics.Rendition;

/**
 * A feature holding its own values: geometry, rendition, attributes, primary key, label
 * rendition and raster image.
 */
public class FeatureImpl implements Feature
{
	protected Geometry m_geometry;
	protected Rendition m_rendition;
	protected Attribute[] m_attributes;
	protected PrimaryKey m_primaryKey;
	protected Rendition m_labelRendition;
	protected MIRasterIP m_raster;

	public FeatureImpl(Geometry geometry, Rendition rendition, Attribute[] attributes,
		PrimaryKey primaryKey, Rendition labelRendition, MIRasterIP raster)
	{
		m_geometry = geometry;
		m_rendition = rendition;
		// A null array becomes an empty one, so getAttributeCount returns 0 instead of throwing.
		m_attributes = attributes == null ? new Attribute[0] : attributes;
		m_primaryKey = primaryKey;
		m_labelRendition = labelRendition;
		m_raster = raster;
	}

	/**
	 * Copies <i>f</i>: its attributes and geometry are copied, so that the copy stays valid
	 * after the feature set that returned <i>f</i> moves on or is disposed.
	 */
	public FeatureImpl(Feature f)
		throws Exception
	{
		// Each attribute goes through the Attribute copy constructor; null slots stay null.
		m_attributes = new Attribute[f.getAttributeCount()];
		for (int i = 0; i < m_attributes.length; i++)
		{
			Attribute a = f.getAttribute(i);
			m_attributes[i] = a == null ? null : new Attribute(a);
		}

		Geometry g = f.getGeometry();
		// GeometryImpl is cloned, point and vector geometries are rebuilt with their own
		// coordinate system, and any other kind, null included, is shared with f.
		if (g instanceof GeometryImpl)
			m_geometry = (Geometry)((GeometryImpl)g).clone();
		else if (g instanceof PointGeometry)
			m_geometry = new PointGeometryImpl((PointGeometry)g, g.getCoordSys());
		else if (g instanceof VectorGeometry)
			m_geometry = new VectorGeometryImpl((VectorGeometry)g, g.getCoordSys());
		else
			m_geometry = g;

		// These are shared with f, not copied.
		m_rendition = f.getRendition();
		m_labelRendition = f.getLabelRendition();
		m_primaryKey = f.getPrimaryKey();
		// Only a FeatureImpl source passes on its raster; from any other Feature it stays null.
		if (f instanceof FeatureImpl)
			m_raster = ((FeatureImpl)f).m_raster;
	}

	public int getAttributeCount()
	{
		return m_attributes.length;
	}

	public Attribute getAttribute(int index)
	{
		// An index outside 0 to getAttributeCount() - 1 throws ArrayIndexOutOfBoundsException.
		return m_attributes[index];
	}

	public void setAttributes(Attribute[] attributes)
	{
		// Unlike the constructor, this stores a null array as it is.
		m_attributes = attributes;
	}

	public Geometry getGeometry()
	{
		return m_geometry;
	}

	public Rendition getRendition()
	{
		return m_rendition;
	}

	public void setRendition(Rendition rendition)
	{
		m_rendition = rendition;
	}

	public Rendition getLabelRendition()
	{
		return m_labelRendition;
	}

	public PrimaryKey getPrimaryKey()
	{
		return m_primaryKey;
	}

	public void setPrimaryKey(PrimaryKey primaryKey)
	{
		m_primaryKey = primaryKey;
	}

	public MIRasterIP getRaster()
	{
		return m_raster;
	}
}
