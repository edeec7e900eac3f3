package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.dat.DATFeature;
import com.zalberio.dp.dat.DATReader;
import com.zalberio.dp.dat.QueryTableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.util.ParamList;

/**
 * <p>Description: A Shape file feature set which only returns the records selected
 * by a list of record numbers.
 */

public class IndexedFeatureSet implements FeatureSet
{
	/**
	 * Table being queried.
	 */
	protected ShapeTable table;

	/**
	 * Shape file.
	 */
	protected ShapeFileReader shapeFile;

	/**
	 * DAT file reader.
	 */
	protected DATReader datReader;

	/**
	 * SHX file to read.
	 */
	protected ShxFileReader shxReader;

	/**
	 * Record reader used for storing the attribute data for each feature in this set.
	 */
	protected DATFeature featureBuilder;

	/**
	 * Record reader used to read geometry records from the Shape file.
	 */
	protected ShapeRecordReader shapeRecordReader;

	/**
	 * Geometry reader used for reading geometry objects from the Shape file.
	 */
	protected GeometryReader geometryReader;

	/**
	 * Record numbers of the features returned by this set.
	 */
	protected int[] recordIndexes;

	/**
	 * TableInfo for this instance's features.
	 */
	protected QueryTableInfo featureTableInfo;

	/**
	 * Should geometry be read and returned for each feature in this set?
	 */
	protected boolean getGeometry = true;

	/**
	 * Constant flag, always false.
	 */
	protected final boolean hasRandomAccess = false;

	/**
	 * Constant flag, always false.
	 */
	protected final boolean hasSpatialIndex = false;

	/**
	 * Should label rendition be read and returned for each feature in this set?
	 */
	protected boolean getLabelRendition = true;

	/**
	 * Current position in array of indexes used for retrieving features.
	 */
	protected int position = 0;

	/**
	 * Takes ownership of _table: disposing this set disposes the table. _recordIndexes holds
	 * 1-based DBF record numbers. Their order is kept and duplicates are returned again.
	 */
	public IndexedFeatureSet
	(
		ShapeTable _table,
		String[] columnNames,
		CoordSys coordSys,
		ParamList params,
		int[] _recordIndexes
	)
		throws Exception
	{
		// Local references
		table				= _table;
		shapeFile			= table.getShapeFile();
		datReader			= table.getDATReader();
		shxReader			= table.getSHXReader();

		// Get access options from ParamList
		if (params != null)
		{
			getGeometry = params.getBoolean
			(
				"GetGeometry",
				true
			);

			getLabelRendition = params.getBoolean
			(
				"getlabelrendition",
				true
			);
		}

		// Initialize things.
		featureTableInfo = new QueryTableInfo
		(
			table.getTableInfo(),
			coordSys,
			columnNames,
			params
		);
		featureBuilder = new DATFeature(datReader, featureTableInfo);
		// The array is kept by reference, not copied.
		recordIndexes = _recordIndexes;

		// The Shape readers exist only when geometry is wanted. getNextFeature checks getGeometry
		// before touching them.
		if (getGeometry)
		{
			shapeRecordReader = new ShapeRecordReader(shapeFile);
			geometryReader = new GeometryReader(shapeFile, coordSys);
		}
	}

	/**
	 * Frees up all associated resources.
	 * @exception Exception Thrown when error occurs during closing.
	 */
	public void dispose()
		throws Exception
	{
		// May be called more than once, because the table reference is cleared after the first
		// call.
		if (table != null)
		{
			table.dispose();
			table = null;
		}
	}

	/**
	 * Frees up all associated resources.
	 * @exception Throwable Thrown when finalize in super fails.
	 */
	protected void finalize()
		throws Throwable
	{
		// Closes the files if the set is dropped before iteration reaches the end.
		dispose();
		super.finalize();
	}

	/**
	 * Returns a Rendition instance which describes the rendition style to be used for the
	 * features in this set.
	 * @return Always null.
	 * @see com.zalberio.graphics.Rendition
	 */
	public Rendition getRendition()
	{
		return null;
	}

	/**
	 * Returns a TableInfo instance describing the attribute table associated with this set.
	 * @return TableInfo describing the features in this set.
	 * @see com.zalberio.dp.TableInfo
	 */
	public TableInfo getTableInfo()
	{
		return featureTableInfo;
	}

	/**
	 * Retrieves and returns the next feature from this set.
	 * @return Feature object.
	 * @exception Exception Thrown when read error occurs.
	 */
	public Feature getNextFeature()
		throws Exception
	{
		if (position < recordIndexes.length)
		{
			int index = 0;
			// Valid record numbers run from 1 to the DBF record count.
			int rows = datReader.getRecordCount();

			// Manual index iteration must be used (as opposed to the foreach loop)
			// in order for position's value to persist between calls.
			// Record numbers outside the table are skipped.
			while (position < recordIndexes.length)
			{
				index = recordIndexes[position++];

				// Example: with 10 rows, indexes {0, 12, 4} skip 0 and 12 and return record 4.
				if (index >= 1 && index <= rows)
				{
					featureBuilder.setRecordIndex(index);
					break;
				}
			}

			// None of the remaining record numbers was valid.
			if (index < 1 || index > rows)
			{
				// Reached when the remaining numbers held no valid record. index then holds the
				// last invalid one.
				dispose();
				return null;
			}

			int offset;

			// An SHX offset of 0 means the entry could not be read. The feature is then returned
			// without geometry.
			if (getGeometry && (offset = shxReader.getOffset(index)) > 0)
			{
				shapeRecordReader.seekRecord(offset);

				// This is the reader's cached geometry, overwritten by the next call.
				ShapeGeometry geom = geometryReader.readGeometry(shapeRecordReader);

				featureBuilder.setGeometry(getGeometry ? geom : null);
				featureBuilder.setLabelRendition
				(
					getLabelRendition ? featureBuilder.computeLabelRendition() : null
				);
			}
			else
			{
				featureBuilder.setGeometry(null);
				featureBuilder.setLabelRendition
				(
					getLabelRendition ? featureBuilder.computeLabelRendition() : null
				);
			}

			// The same DATFeature is returned on every call and holds this record only until the
			// next call.
			return featureBuilder;
		}

		// At the end the table is closed. position stays at the array length, so further calls
		// keep returning null.
		dispose();
		return null;
	}

	/**
	 * Determines whether this set's iteration position may be reset to the beginning.
	 * @return Set may be reset?
	 */
	public boolean isRewindable()
	{
		// Iteration is a single forward position, and the table is closed when it ends.
		return false;
	}

	/**
	 * Resets the iteration state of this set to point to the first feature it contains.
	 * @exception Exception Thrown when operation is not allowed.
	 */
	public void rewind()
		throws Exception
	{
		throw new Exception("FeatureSet is not rewindable");
	}
}
