package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.dat.DATReader;
import com.zalberio.dp.util.ColumnStatisticsImpl;
import com.zalberio.dp.util.GeometryImpl;
import com.zalberio.dp.util.GeometryUtil;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;

import java.util.Vector;

/**
 * <p>Description: A data provider used for accessing Shape files.
 */

public class ShapeDataProvider implements DataProvider
{
	/**
	 * Name of primary key column automatically added to tables.
	 */
	public static final String KEY_COLNAME = "MapInfo_ID";

	/**
	 * The directory used for locating the Shape files associated with tables.
	 */
	protected String directory;

	/**
	 * Creates a ShapeDataProvider which has no directory and so may not be
	 * immediately usable.
	 * <p>Valid entries for the parameters used in init:
	 * <table><tbody>
	 * <tr><td>directory</td><td>Shapefiles directory.</td>
	 * </tbody></table>
	 * @see com.zalberio.xmlprot.mxtj.DataProviderFactory
	 * @see #init(ParamList)
	 */
	public ShapeDataProvider() { }

	/**
	 * Creates a new ShapeDataProvider which will use the specified directory as
	 * the search root for Shape files.
	 * @param _directory Shape files search directory.
	 */
	public ShapeDataProvider(String _directory)
	{
		// Relative table names are resolved against this directory each time a table is opened.
		directory = _directory;
	}

	/**
	 * Initializes the data provider.
	 * <p>Valid entries for the parameters in <i>initParams</i>
	 * <table><tbody>
	 * <tr><td>directory</td><td>Shapefiles directory.</td>
	 * </tbody></table>
	 * @param initParams Parameters used for controlling initialization.
	 * @exception Exception thrown if something goes wrong
	 * @see com.zalberio.util.ParamList
	 */
	public void init(ParamList initParams) throws Exception
	{
		// Replaces any directory passed to the constructor.
		directory = initParams.getString("directory");
	}

	/**
	 * Opens and returns a ShapeTable instance for the table described by
	 * <i>table</i>.
	 * <p>This method will disambiguate any
	 * relative pathnames it encounters using this data provider's
	 * search path.
	 * @param table Table descriptor, which must be a ShapeTableDescHelper.
	 * @return ShapeTable instance corresponding to <i>table</i>.
	 * @exception Exception Thrown when the table's files cannot be opened or read.
	 */
	private ShapeTable openTable(TableDescHelper table)
		throws Exception
	{
		// The descriptor must be a ShapeTableDescHelper, or the cast throws ClassCastException.
		// Its label rendition column type is unboxed with intValue, so it must not be null.
		ShapeTableDescHelper desc = (ShapeTableDescHelper)table;
		return new ShapeTable
		(
			directory,
			desc.getTableName(),
			desc.getCoordSys(),
			desc.getCharSet(),
			desc.getLabelRenditionColumn(),
			desc.getLabelRenditionColumnType().intValue()
		);
	}

	/**
	 * Returns a TableInfo instance describing the table described by <i>table</i>.
	 * @param table Table descriptor.
	 * @return TableInfo describing <i>table</i>.
	 * @exception Exception Thrown if table doesn't exist.
	 * @see com.zalberio.dp.TableInfo
	 */
	public TableInfo getTableInfo(TableDescHelper table)
		throws Exception
	{
		// Opening the table opens its .dbf, .shp and .shx files just to build the description.
		ShapeTable shapefile = openTable(table);
		TableInfo info = shapefile.getTableInfo();

		// The files are closed before returning, because the caller only needs the description.
		shapefile.dispose();

		return info;
	}

	/**
	 * Disconnects from the service and frees up all associated resources.
	 */
	public void dispose()
	{
		// The Shape data provider does nothing here
	}

	/**
	 * Queries and returns all features in the specified table.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of returned features. This can be null,
	 * in which case <i>table</i>'s coordinate system is used.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * </tbody></table>
	 * @return FeatureSet containing all features in <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryAll
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		QueryParams additionalParams
	)
		throws Exception
	{
		// The open table is handed to the feature set, which disposes it once iteration reaches
		// the end. additionalParams must not be null, since getParamList is called on it.
		ShapeTable shapefile = openTable(table);

		return new SearchFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			additionalParams.getParamList()
		);
	}

	/**
	 * Queries and returns features in the specified table which fall
	 * within a specified rectangular area.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of <i>searchRect</i> and returned features.
	 * This can be null, in which case <i>table</i>'s coordinate system is used.
	 * @param searchRect Area used for searching.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * <tr><td><pre>SearchMethod=1</pre></td><td>Method used for determining if features fall within <i>searchRect</i>.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the matching features from <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryInRect
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		DoubleRect searchRect,
		QueryParams additionalParams
  	) throws Exception
	{
		// searchRect is expressed in coordSys. The feature set transforms it into the file's
		// coordinate system for the bounds test.
		ShapeTable shapefile = openTable(table);

		return new SearchFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			searchRect,
			additionalParams.getParamList()
		);
	}

	/**
	 * Queries and returns features in the specified table which fall
	 * within a circle of the specified radius around a center point.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of radius and returned features.
	 * @param centerPoint Center point of radius
	 * @param radius Radius in which to search
	 * @param radiusUnit Unit of measurement for radius value
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * <tr><td><pre>SearchMethod=1</pre></td><td>Method used for determining if features fall within the circle.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the matching features from <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryInRadius(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		DoublePoint centerPoint,
		double radius,
		Unit radiusUnit,
		QueryParams additionalParams
  	) throws Exception
	{
		// The circle is built in coordSys and searched as a region. SearchFeatureSet rejects any
		// geometry whose type is not 3.
		GeometryImpl searchGeom =
								GeometryUtil.CreateCircularRegion( coordSys,centerPoint,radius,radiusUnit);
		ShapeTable shapefile = openTable(table);

		return new SearchFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			searchGeom,
			additionalParams.getParamList()
		);
	}

	/**
	 * Queries and returns features in the specified table which fall
	 * within a specified region.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of returned features.
	 * This can be null, in which case <i>table</i>'s coordinate system is used.
	 * @param searchGeom Region used for searching.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * <tr><td><pre>SearchMethod=1</pre></td><td>Method used for determining if features fall within <i>searchGeom</i>.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the matching features from <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryInRegion
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		Geometry searchGeom,
		QueryParams additionalParams
	)
		throws Exception
	{
		// searchGeom must report type 3, or the feature set constructor throws.
		ShapeTable shapefile = openTable(table);

		return new SearchFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			searchGeom,
			additionalParams.getParamList()
		);
	}

	/**
	 * Queries and returns the features at the specified point.
	 * A small rectangular area surrounding <i>point</i> is used for filtering
	 * the features before they're checked against <i>point</i>.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of <i>point</i> and returned features.
	 * This can be null, in which case <i>table</i>'s coordinate system is used.
	 * @param point Point used for searching.
	 * @param pointCoordSys Coordinate system used to build the area around <i>point</i>.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the matching features from <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryAtPoint
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		DoublePoint point,
		CoordSys pointCoordSys,
		QueryParams additionalParams
	)
		throws Exception
	{
		// This constructor always uses search method 5, so any SearchMethod value in
		// additionalParams is ignored.
		ShapeTable shapefile = openTable(table);

		return new SearchFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			additionalParams.getParamList(),
			point,
			pointCoordSys
		);
	}

	/**
	 * Queries and returns the feature(s) identified by the specified primary key.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of returned features.
	 * This can be null, in which case <i>table</i>'s coordinate system is used.
	 * @param key Primary key used for locating features.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the features identified by <i>key</i>.
	 * @see com.zalberio.dp.PrimaryKey
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryByPrimaryKey
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		PrimaryKey[] key,
		QueryParams additionalParams
	)
		throws Exception
	{
		ShapeTable shapefile = openTable(table);
		// Each key's first attribute is read as a 1-based record number, matching the MapInfo_ID
		// column that ShapeTable appends. For example, a key holding 7 selects the seventh DBF
		// record. Key order is kept and duplicates are returned twice. Numbers outside 1 to the
		// record count are skipped by IndexedFeatureSet.
		int size = key.length;
		int[] index = new int[size];

		for (int i=0; i < size; i++)
		{
			index[i] = key[i].getAttribute(0).getInt();
		}

		return new IndexedFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			additionalParams.getParamList(),
			index
		);
	}

	/**
	 * Queries and returns the set of features whose value of a specified field
	 * matches the specified value.
	 * @param table Table descriptor for the table to query.
	 * @param columns An array of the names of the columns of the table to fetch.
	 * @param coordSys Coordinate system of returned features. This can be null,
	 * in which case <i>table</i>'s coordinate system is used.
	 * @param value Value to match.
	 * @param field Name of field to query.
	 * @param additionalParams Additional parameters controlling query operation.
	 * <p>Valid entries for the optional parameters in <i>additionalParams</i>:
	 * <table><tbody>
	 * <tr bgcolor="#EEEEFF"><th><pre>Parameter      Default             Description</pre></th>
	 * <tr><td><pre>GetGeometry=true</pre></td><td>Return geometry with features.</td>
	 * </tbody></table>
	 * @return FeatureSet containing the matching features from <i>table</i>.
	 * @see com.zalberio.dp.FeatureSet
	 */
	public FeatureSet queryByAttribute
	(
		TableDescHelper table,
		String[] columns,
		CoordSys coordSys,
		Attribute value,
		String field,
		QueryParams additionalParams
	)
		throws Exception
	{
		ShapeTable shapefile = openTable(table);
		int[] indexes;
		try
		{
			// Column indexes come from the full table info, which lists the DBF columns followed by
			// MapInfo_ID.
			TableInfo info = shapefile.getTableInfo();
			int index = info.getColumnIndex(field);
			// This is a linear scan over every DBF record. Matches come back in ascending record
			// order.
			indexes = findMatchingRecords(shapefile.getDATReader(), index, value);
		}
		catch (Exception e)
		{
			shapefile.dispose();
			throw e;
		}

		return new IndexedFeatureSet
		(
			shapefile,
			columns,
			coordSys,
			additionalParams.getParamList(),
			indexes
		);
	}

	/**
	 * Returns detailed statistics for a table.
	 * @param table Table descriptor for the table to query.
	 * @param fieldName Name of field to gather statistics on.
	 * @param additionalParams Additional parameters controlling query operation.
	 * @return ColumnStatistics instance describing statistics on <i>fieldName</i>
	 * within <i>table</i>.
	 * @see com.zalberio.dp.ColumnStatistics
	 */
	public ColumnStatistics queryForColumnStatistics
	(
		TableDescHelper table,
		String fieldName,
		QueryParams additionalParams
	)
		throws Exception
	{
		// ColumnStatisticsImpl receives this provider and the original descriptor, and opens the
		// table through queryAll.
		return new ColumnStatisticsImpl
		(
			this,
			directory,
			table,
			fieldName,
			additionalParams
		);
	}

	/**
	 * Searches a DAT file for records which contain a column whose value matches
	 * the specified search value.
	 * @param reader Reader instance for the DAT file to search.
	 * @param column Index of column to search.
	 * @param value Value to match.
	 * @return The records which match.
	 */
	private int[] findMatchingRecords(DATReader reader, int column, Attribute value)
		throws Exception
	{
		// A single Attribute is passed to every getValue call, and the returned value is what gets
		// compared.
		Attribute attr = new Attribute();
		int count = reader.getRecordCount();
		Vector vector = new Vector();

		// Record numbers are 1-based and run from 1 to count inclusive. An empty table gives an
		// empty array.
		for (int i=1; i <= count; i++)
		{
			attr = reader.getValue(i, column, attr);

			if (attr.equals(value))
			{
				// Stored 1-based so the result can go straight to IndexedFeatureSet.
				vector.addElement(new Integer(i));
			}
		}

		return toIntArray(vector);
	}

	/**
	 * Converts a Vector instance to an array of primitive integer values.
	 * @param v Vector to convert.
	 * @return Array of integers.
	 */
	private int[] toIntArray(Vector v)
	{
		// Null in gives null out. An empty Vector gives a zero-length array.
		if (v == null)
		{
			return null;
		}

		int count = v.size();
		int[] ints = new int[count];

		for (int i=0; i < count; i++)
		{
			ints[i] = ((Integer)v.elementAt(i)).intValue();
		}

		return ints;
	}
}
