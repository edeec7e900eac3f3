/*
 * Keeps its features in a Vector and hands them out through an index that rewind resets to 0. The
 * copying constructor reads every feature of the source, wraps each in a FeatureImpl copy, and
 * disposes the source even when a copy throws.
 */
package com.zalberio.dp.util;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;

import java.util.Vector;

/**
 * A feature set that can be read again: it holds its features, given when made or copied from
 * another set (which it then disposes).
 */
public class RewindableFeatureSet implements FeatureSet
{
	/**
	 * Protected so that subclasses can add features, as RasterFeatureSet does.
	 */
	protected Vector m_features;
	private int m_position = 0;
	private TableInfo m_tableInfo;
	private Rendition m_rendition;

	public RewindableFeatureSet(TableInfo tableInfo, Rendition rendition, Vector features)
	{
		m_tableInfo = tableInfo;
		m_rendition = rendition;
		m_features = features;
	}

	public RewindableFeatureSet(FeatureSet fs)
		throws Exception
	{
		this(fs.getTableInfo(), fs.getRendition(), new Vector());
		try
		{
			Feature f;
			while ((f = fs.getNextFeature()) != null)
				m_features.addElement(new FeatureImpl(f));
		}
		finally
		{
			fs.dispose();
		}
	}

	public Feature getNextFeature()
	{
		// Past the end it returns null and leaves the position unchanged.
		return m_position < m_features.size() ? (Feature)m_features.elementAt(m_position++) : null;
	}

	public TableInfo getTableInfo()
	{
		return m_tableInfo;
	}

	public Rendition getRendition()
	{
		return m_rendition;
	}

	public void dispose()
	{
		// The vector given to the first constructor is stored, not copied, so this also empties
		// the caller's vector.
		m_features.removeAllElements();
		m_position = 0;
	}

	public boolean isRewindable()
	{
		return true;
	}

	public void rewind()
	{
		m_position = 0;
	}
}
