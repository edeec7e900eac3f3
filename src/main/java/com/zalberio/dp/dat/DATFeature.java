package com.zalberio.dp.dat;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.util.RenditionFactory;
import com.zalberio.graphics.Rendition;

/**
 * The feature of one record of a table read through a DATReader. Feature sets reuse one
 * instance: they point it at each record in turn. Attributes are read from the file when
 * asked for. A column of the query past the file's columns is the key column, which holds
 * the record number.
 */
public class DATFeature implements Feature
{
	private DATReader m_reader;
	private QueryTableInfo m_tableInfo;
	private int m_record;
	private Geometry m_geometry;
	private Rendition m_labelRendition;

	public DATFeature(DATReader reader, QueryTableInfo tableInfo)
	{
		m_reader = reader;
		m_tableInfo = tableInfo;
	}

	/**
	 * @param record 1-based record number
	 */
	public void setRecordIndex(int record)
	{
		m_record = record;
	}

	public void setGeometry(Geometry geometry)
	{
		m_geometry = geometry;
	}

	public void setLabelRendition(Rendition rendition)
	{
		m_labelRendition = rendition;
	}

	/**
	 * @return the label rendition held in the record's label rendition column, or null when
	 * the table has none or the field is empty.
	 */
	public Rendition computeLabelRendition()
		throws Exception
	{
		TableInfo base = m_tableInfo.getBaseTableInfo();

		if (!(base instanceof DATTableInfo))
			return null;

		DATTableInfo info = (DATTableInfo)base;
		int column = info.getLabelRenditionColumn() == null
			? -1 : info.getColumnIndex(info.getLabelRenditionColumn());

		if (column < 0 || column >= m_reader.getColumnInfoCount() || info.getLabelRenditionColumnType() == 0)
			return null;

		Attribute value = m_reader.getValue(m_record, column, null);
		return value.isNull()
			? null : RenditionFactory.createRendition(value.getString(), info.getLabelRenditionColumnType());
	}

	public int getAttributeCount()
	{
		return m_tableInfo.getColumnCount();
	}

	public Attribute getAttribute(int index)
		throws Exception
	{
		int column = m_tableInfo.getBaseColumnIndex(index);

		if (column >= m_reader.getColumnInfoCount())
			return new Attribute(m_record);
		return m_reader.getValue(m_record, column, null);
	}

	public Geometry getGeometry()
	{
		return m_geometry;
	}

	/**
	 * @return null: the records of these tables have no rendition of their own.
	 */
	public Rendition getRendition()
	{
		return null;
	}

	public Rendition getLabelRendition()
	{
		return m_labelRendition;
	}

	/**
	 * @return the record number as key
	 */
	public PrimaryKey getPrimaryKey()
	{
		return new PrimaryKey(new Attribute[] { new Attribute(m_record) });
	}
}
