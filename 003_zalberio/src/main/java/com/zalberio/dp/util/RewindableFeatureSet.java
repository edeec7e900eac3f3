package com.zalberio.dp.util;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;

import java.util.Vector;

/**
 * A feature set that can be read again: it copies every feature of another set when made,
 * then disposes that set.
 */
public class RewindableFeatureSet implements FeatureSet
{
	private Vector m_features = new Vector();
	private int m_position = 0;
	private TableInfo m_tableInfo;
	private Rendition m_rendition;

	public RewindableFeatureSet(FeatureSet fs)
		throws Exception
	{
		m_tableInfo = fs.getTableInfo();
		m_rendition = fs.getRendition();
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
