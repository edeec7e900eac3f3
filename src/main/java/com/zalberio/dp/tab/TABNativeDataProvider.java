/*
 * Plain stand-in for the reader of native TAB tables: the geometry files of such a table are
 * a proprietary format and are not read. Its features have their attributes (the .dat table,
 * read through DATReader, plus the record number as key) and no geometry, so a search by
 * area finds nothing.
 */
package com.zalberio.dp.tab;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.dat.DATColumnInfo;
import com.zalberio.dp.dat.DATFeature;
import com.zalberio.dp.dat.DATReader;
import com.zalberio.dp.dat.DATTableInfo;
import com.zalberio.dp.dat.DBFReader;
import com.zalberio.dp.dat.QueryTableInfo;
import com.zalberio.dp.shape.ShapeDataProvider;
import com.zalberio.dp.util.ColumnStatisticsImpl;
import com.zalberio.graphics.Rendition;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;

import java.util.Vector;

/**
 * Each query opens its own DBFReader on the .dat file, so instances hold no open file between
 * calls and dispose has nothing to close.
 */
class TABNativeDataProvider implements DataProvider
{
	private String datFile;
	/**
	 * Handed to every DBFReader as the text encoding; null when the TAB table names no character
	 * set or one javaCharSet does not map.
	 */
	private String charSet;
	/**
	 * Null when the TAB table has no CoordSys line; it is passed unchanged into every table info.
	 */
	private CoordSys coordSys;

	TABNativeDataProvider(String datFile, String charSet, CoordSys coordSys)
	{
		this.datFile = datFile;
		this.charSet = charSet;
		this.coordSys = coordSys;
	}

	/** The .dat columns plus the key column (the record number). */
	private DATTableInfo createTableInfo(TableDescHelper tdh, DATReader reader)
	{
		// The key column is appended after the .dat columns; with 3 .dat columns, names has 4
		// entries and the key sits at index 3.
		int count = reader.getColumnInfoCount();
		String[] names = new String[count + 1];
		int[] types = new int[count + 1];
		for (int i = 0; i < count; i++)
		{
			DATColumnInfo info = reader.getColumnInfo(i);
			names[i] = info.getName();
			types[i] = DATColumnInfo.convertToTableInfoType(info.getType());
		}
		names[count] = ShapeDataProvider.KEY_COLNAME;
		types[count] = Attribute.TYPE_INT;
		ParamList params = new ParamList();
		params.put("tablename", tdh.getTableName());
		// The key column index array holds only count, the position of the appended record-number
		// column.
		return new DATTableInfo(params, coordSys, names, types, names.length, new int[] { count }, false,
			tdh.getLabelRenditionColumn(), tdh.getLabelRenditionColumnType().intValue());
	}

	public TableInfo getTableInfo(TableDescHelper tdh) throws Exception
	{
		// The reader only supplies column metadata here and is closed in finally whether or not
		// building the info fails.
		DATReader reader = new DBFReader(datFile, null, charSet);
		try
		{
			return createTableInfo(tdh, reader);
		}
		finally
		{
			reader.dispose();
		}
	}

	public void dispose()
	{
	}

	/** The records (1-based) as a feature set; null means all records. */
	private FeatureSet query(TableDescHelper tdh, String[] cols, CoordSys cs, int[] records, QueryParams qp) throws Exception
	{
		// On success the reader is owned by the returned RecordFeatureSet and closed by its
		// dispose, so a catch rather than a finally closes it only when building the set fails.
		DATReader reader = new DBFReader(datFile, null, charSet);
		try
		{
			if (records == null)
			{
				// With 3 records this yields {1, 2, 3}, matching the 1-based indexes
				// setRecordIndex takes.
				records = new int[reader.getRecordCount()];
				for (int i = 0; i < records.length; i++)
					records[i] = i + 1;
			}
			// A null qp falls back to QueryParams.m_defaultQP.
			ParamList params = (qp == null ? QueryParams.m_defaultQP : qp).getParamList();
			QueryTableInfo info = new QueryTableInfo(createTableInfo(tdh, reader), cs, cols, params);
			// Label renditions are computed unless the parameters set getlabelrendition to false;
			// null parameters count as true.
			return new RecordFeatureSet(reader, info, records, params == null || params.getBoolean("getlabelrendition", true));
		}
		catch (Exception e)
		{
			reader.dispose();
			throw e;
		}
	}

	public FeatureSet queryAll(TableDescHelper tdh, String[] cols, CoordSys cs, QueryParams qp) throws Exception
	{
		return query(tdh, cols, cs, null, qp);
	}

	public FeatureSet queryInRect(TableDescHelper tdh, String[] cols, CoordSys cs, DoubleRect rect, QueryParams qp) throws Exception
	{
		// An empty array, not null, gives an empty set with a full table info; null would return
		// every record.
		return query(tdh, cols, cs, new int[0], qp);
	}

	public FeatureSet queryInRadius(TableDescHelper tdh, String[] cols, CoordSys cs, DoublePoint center, double radius, Unit unit, QueryParams qp) throws Exception
	{
		return query(tdh, cols, cs, new int[0], qp);
	}

	public FeatureSet queryInRegion(TableDescHelper tdh, String[] cols, CoordSys cs, Geometry region, QueryParams qp) throws Exception
	{
		return query(tdh, cols, cs, new int[0], qp);
	}

	public FeatureSet queryAtPoint(TableDescHelper tdh, String[] cols, CoordSys cs, DoublePoint point, CoordSys pointCs, QueryParams qp) throws Exception
	{
		return query(tdh, cols, cs, new int[0], qp);
	}

	/** Key attribute 0 is the record number; numbers outside the table are skipped. */
	public FeatureSet queryByPrimaryKey(TableDescHelper tdh, String[] cols, CoordSys cs, PrimaryKey[] keys, QueryParams qp) throws Exception
	{
		DATReader reader = new DBFReader(datFile, null, charSet);
		Vector found = new Vector();
		try
		{
			for (int i = 0; i < keys.length; i++)
			{
				// Order and duplicates of keys are kept; with 10 records, keys 0, 5, 5, 11 give
				// records {5, 5}.
				int record = keys[i].getAttribute(0).getInt();
				if (record >= 1 && record <= reader.getRecordCount())
					found.addElement(new Integer(record));
			}
		}
		finally
		{
			// This reader only checks the record count and is closed before query opens its own.
			reader.dispose();
		}
		return query(tdh, cols, cs, toArray(found), qp);
	}

	/** The records whose value in column equals value. */
	public FeatureSet queryByAttribute(TableDescHelper tdh, String[] cols, CoordSys cs, Attribute value, String column, QueryParams qp) throws Exception
	{
		DATReader reader = new DBFReader(datFile, null, charSet);
		Vector found = new Vector();
		try
		{
			// Restricting the table info to the one column makes attribute 0 of the feature that
			// column's value.
			DATFeature feature = new DATFeature(reader,
				new QueryTableInfo(createTableInfo(tdh, reader), null, new String[] { column }, null));
			// A linear scan of every record, so found comes out in ascending record order.
			for (int i = 1; i <= reader.getRecordCount(); i++)
			{
				feature.setRecordIndex(i);
				if (feature.getAttribute(0).equals(value))
					found.addElement(new Integer(i));
			}
		}
		finally
		{
			reader.dispose();
		}
		return query(tdh, cols, cs, toArray(found), qp);
	}

	public ColumnStatistics queryForColumnStatistics(TableDescHelper tdh, String column, QueryParams qp) throws Exception
	{
		// ColumnStatisticsImpl gathers its values by calling queryAll on this provider, reading
		// every record of the .dat table.
		return new ColumnStatisticsImpl(this, null, tdh, column, qp);
	}

	private static int[] toArray(Vector v)
	{
		int[] a = new int[v.size()];
		for (int i = 0; i < a.length; i++)
			a[i] = ((Integer)v.elementAt(i)).intValue();
		return a;
	}

	/** The given records of a .dat table, one reused DATFeature; the reader closes on dispose. */
	private static class RecordFeatureSet implements FeatureSet
	{
		private DATReader reader;
		private QueryTableInfo info;
		private int[] records;
		private boolean labelRendition;
		/**
		 * A single instance is repositioned by each getNextFeature, so a feature returned earlier
		 * changes when the next one is fetched.
		 */
		private DATFeature feature;
		/**
		 * Position in records of the next feature to return.
		 */
		private int next = 0;

		RecordFeatureSet(DATReader reader, QueryTableInfo info, int[] records, boolean labelRendition)
		{
			this.reader = reader;
			this.info = info;
			this.records = records;
			this.labelRendition = labelRendition;
			feature = new DATFeature(reader, info);
		}

		public Feature getNextFeature() throws Exception
		{
			if (next >= records.length)
				return null;
			// The feature is positioned on the record before its label rendition is computed,
			// since that rendition is read from the current record.
			feature.setRecordIndex(records[next++]);
			// Clearing the rendition when it is off keeps a value from the previous record from
			// carrying over.
			feature.setLabelRendition(labelRendition ? feature.computeLabelRendition() : null);
			return feature;
		}

		public TableInfo getTableInfo()
		{
			return info;
		}

		public Rendition getRendition()
		{
			return null;
		}

		public void dispose() throws Exception
		{
			// The reader was opened in query and is owned by this set from then on.
			reader.dispose();
		}

		public boolean isRewindable()
		{
			return true;
		}

		public void rewind()
		{
			// Only the index is reset; the records array and the reader stay, so the same records
			// are returned again.
			next = 0;
		}
	}
}
