package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.dat.DATFeature;
import com.zalberio.dp.dat.DATReader;
import com.zalberio.dp.dat.QueryTableInfo;
import com.zalberio.dp.util.GeometryUtil;
import com.zalberio.dp.util.VectorGeometryImpl;
import com.zalberio.graphics.Rendition;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.GeoUtilities;
import com.zalberio.util.ParamList;

/**
 * <p>Description: A feature set implementation which is created by performing
 * a multi-record search on a Shape file.</p>
 */

public class SearchFeatureSet implements FeatureSet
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
	 * Record reader used for storing the attribute data for each feature in this set.
	 */
	protected DATFeature featureBuilder;

	/**
	 * Geometry reader used for reading geometry objects from the Shape file.
	 */
	protected GeometryReader geometryReader;

	/**
	 * Search area in the coordinate system of the Shape file.
	 */
	protected DoubleRect searchRect;

	/**
	 * Search area in the coordinate system of the query.
	 */
	protected DoubleRect queryRect;

	/**
	 * Point used for point searches.
	 */
	protected DoublePoint queryPoint;

	/**
	 * Geometry used as the filter in this search.
	 */
	protected VectorGeometry queryGeometry;

	/**
	 * Search method; 1 accepts every record whose bounds meet the search area.
	 */
	protected int searchMethod = 1;

	/**
	 * Record reader used to read geometry records from the Shape file.
	 */
	protected ShapeRecordReader recordReader;

	/**
	 * Is this the first iteration over this set?
	 */
	protected boolean first = true;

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
	 * TableInfo for this instance's features.
	 */
	protected QueryTableInfo featureTableInfo;

	/**
	 * Initializes a new SearchFeatureSet instance, used to contain a selection
	 * of all of the records in <i>_table</i>.
	 * @param _table Table to search.
	 * @param columnNames Names of columns to include in this set.
	 * @param targetCoordSys Coordinate system of returned features.
	 * @param params Parameters describing the query.
	 */
	public SearchFeatureSet
	(
		ShapeTable _table,
		String[] columnNames,
		CoordSys targetCoordSys,
		ParamList params
	)
		throws Exception
	{
		// Local references
		table				= _table;
		// Takes ownership of the table: disposing this set disposes it.
		shapeFile		= table.getShapeFile();
		datReader		= table.getDATReader();


		// With null params the defaults stand: geometry and label rendition on, search method 1.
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
			targetCoordSys,
			columnNames,
			params
		);

		featureBuilder = new DATFeature(datReader, featureTableInfo);
		// The readers are always created, even without GetGeometry, because every record's
		// geometry is read to test its bounds.
		recordReader = new ShapeRecordReader(shapeFile);
		// Returned geometries are converted to targetCoordSys.
		geometryReader = new GeometryReader(shapeFile, targetCoordSys);
	}

	/**
	 * Initializes a new SearchFeatureSet instance, used to contain the records in
	 * <i>_table</i> which fall within <i>_searchRect</i>.
	 * @param _table Table to search.
	 * @param columnNames Names of columns to include in this set.
	 * @param targetCoordSys Coordinate system of <i>_searchRect</i> and returned features.
	 * @param _searchRect Extent for limiting which records are included in this set.
	 * @param params Parameters describing the query.
	 */
	public SearchFeatureSet
	(
		ShapeTable _table,
		String[] columnNames,
		CoordSys targetCoordSys,
		DoubleRect _searchRect,
		ParamList params
	)
		throws Exception
	{
		// The base constructor leaves searchRect null, which lets every record pass the bounds
		// test. Each overload sets it afterwards.
		this(_table, columnNames, targetCoordSys, params);

		// queryRect stays in the query's coordinate system for the SearchMethod test. searchRect
		// is its transform into the file's system for the quick bounds test.
		queryRect = new DoubleRect(_searchRect);

		CoordTransform transform = new CoordTransform
		(
			targetCoordSys, // from the supplied coordsys
			shapeFile.getCoordSys() // to the coord sys of the shapefile
		);

		searchRect = new DoubleRect();

		// Transform the search rect in the coordinate system used by the Shape file
		transform.forward(_searchRect, searchRect);

		// Store the search method in order to filter records later if necessary.
		searchMethod = params == null
			? 1
			: params.getInt("SearchMethod", 1);
	}

	/**
	 * Initializes a new SearchFeatureSet instance, used to contain the records
	 * from <i>_table</i> matching <i>searchGeom</i>
	 * (depending on the value of SearchMethod in <i>params</i>.)
	 * @param _table Table to search.
	 * @param columnNames Names of columns to include in this set.
	 * @param targetCoordSys Coordinate system of returned features.
	 * @param searchGeom Region for limiting which records are included in this set.
	 * @param params Parameters describing the query.
	 */
	public SearchFeatureSet
	(
		ShapeTable _table,
		String[] columnNames,
		CoordSys targetCoordSys,
		Geometry searchGeom,
		ParamList params
	)
		throws Exception
	{
		this(_table, columnNames, targetCoordSys, params);

		// Only type 3 is accepted. Anything else throws before any record is read.
		if (searchGeom.getType() != 3)
		{
			throw new Exception
			(
				new StringBuffer()
					.append("Search geometry is not a region")
					.toString()
			);
		}

		// Transforms from the geometry's own coordinate system, not from targetCoordSys.
		CoordTransform transform = new CoordTransform
		(
			searchGeom.getCoordSys(), // Incoming coordsys
			shapeFile.getCoordSys() // Target coord sys
		);
		searchRect = new DoubleRect();

		// Transform the search geometry bounds in the coordinate system used by the Shape file
		transform.forward(searchGeom.getBounds(), searchRect);

		// Store the search method in order to filter records later.
		searchMethod = params == null
			? 1
			: params.getInt("SearchMethod", 1);

		// Convert the search geometry to a VectorGeometry instance
		searchGeom.rewind();
		// searchGeom must implement VectorGeometry, or the cast throws ClassCastException.
		queryGeometry = new VectorGeometryImpl
		(
			(VectorGeometry)searchGeom,
			targetCoordSys

		);
	}

	/**
	 * Initializes a new SearchFeatureSet instance, used to contain the records
	 * from <i>_table</i> at <i>pnt</i>.
	 * @param _table Table to search.
	 * @param columnNames Names of columns to include in this set.
	 * @param targetCoordSys Coordinate system of <i>pnt</i> and returned features.
	 * @param params Parameters describing the query.
	 * @param pnt Point to search.
	 * @param pntCoordSys Coordinate system used to build the box around <i>pnt</i>.
	 */
	public SearchFeatureSet
	(
		ShapeTable _table,
		String[] columnNames,
		CoordSys targetCoordSys,
		ParamList params,
		DoublePoint pnt,
		CoordSys pntCoordSys
	)
		throws Exception
	{
		this(_table, columnNames, targetCoordSys, params);
		queryPoint = new DoublePoint(pnt);
		// queryRect is the box around pnt. isGeometryAtPoint uses it as the tolerance area.
		queryRect = GeometryUtil.CreateBoxForPoint
		(
			pnt,
			targetCoordSys,
			pntCoordSys,
			6
		);

		CoordTransform transform = new CoordTransform
		(
			targetCoordSys,
			shapeFile.getCoordSys()
		);

		searchRect = new DoubleRect();

		// Transform the search rect in the coordinate system used by the Shape file.
		transform.forward(queryRect, searchRect);
		// Fixed at 5, so method 1 never applies here and every candidate goes through
		// isGeometryAtPoint.
		searchMethod = 5;
	}

	/**
	 * Frees up all associated resources.
	 * @exception Exception Thrown when error occurs during closing.
	 */
	public void dispose()
		throws Exception
	{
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
		dispose();
		super.finalize();
	}

	/**
	 * Tests a rectangle to see if it intersects the region used as the search area
	 * for this set.
	 * @param rect Rectangle to test.
	 * @return Does <i>rect</i> intersect <i>searchRect</i>? True when there is no search area.
	 */
	private boolean intersectsSearchRect(DoubleRect rect)
	{
		// A null searchRect means no spatial filter, as in queryAll.
		return searchRect == null ? true : rect.intersects(searchRect);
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
		// The logic here iterates over the geometries in the Shape file until
		// one is found which matches the criteria specified when this set
		// was created.
		int index;

		// Once disposed (at the end, or by the caller), the set stays at its end.
		if (table == null)
			return null;

		// On the first call the header bounds are checked. If they miss the search area, no record
		// is read at all.
		if (first)
		{
			first = false;

			// See if the file's extent meets the search bounds at all.
			if (intersectsSearchRect(shapeFile.bounds))
			{
				// The first record starts right after the 100-byte header.
				index = recordReader.seekRecord(ShapeFileReader.HEADER_LENGTH);
			}
			else
			{
				dispose();
				return null;
			}
		}
		else
		{
			// Later calls continue after the record returned last time, using its stored length.
			index = recordReader.nextRecord();
		}

		// If a record number greater than zero is returned, a record was read
		// from the Shape file. Otherwise, the end of the file has been reached.
		while (index > 0)
		{
			// Every record's geometry is read, because its bounds decide whether it is picked.
			ShapeGeometry geom = geometryReader.readGeometry(recordReader);
			boolean picked = false;

			// The cheap test runs first, in file coordinates.
			if (intersectsSearchRect(geom.getShapeBounds()))
			{
				// Method 1 accepts on bounds overlap alone.
				if (searchMethod == 1)
				{
					picked = true;
				}
				else if (queryPoint != null)
				{
					// Checked before queryGeometry. Each constructor sets at most one of
					// queryPoint and queryGeometry.
					picked = GeoUtilities.isGeometryAtPoint
					(
						geom,
						queryPoint,
						queryRect
					);
				}
				else if (queryGeometry != null)
				{
					picked = GeoUtilities.isGeometryInFeature
					(
						geom,
						queryGeometry,
						searchMethod
					);
				}
				else
				{
					// Rectangle search with a method other than 1. queryRect is in the query's
					// coordinate system.
					picked = GeoUtilities.isGeometryInRect
					(
						geom,
						queryRect,
						searchMethod
					);
				}
			}

			if (picked)
			{
				featureBuilder.setRecordIndex(index);

				if (getGeometry)
				{
					// geom is the reader's cached instance, replaced by the next call.
					featureBuilder.setGeometry(geom);
				}
				else
				{
					featureBuilder.setGeometry(null);
				}

				featureBuilder.setLabelRendition
				(
					getLabelRendition ? featureBuilder.computeLabelRendition() : null
				);

				// A matching feature was found, return it.
				return featureBuilder;
			}

			// Advances using the length of the record just read.
			index = recordReader.nextRecord();
		}

		// End of file: the table is closed, and any further call returns null.
		dispose();
		return null;
	}

	/**
	 * Determines whether this set's iteration position may be reset to the beginning.
	 * @return Set may be reset?
	 */
	public boolean isRewindable()
	{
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
