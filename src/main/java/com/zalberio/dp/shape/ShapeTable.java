package com.zalberio.dp.shape;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.dat.DATColumnInfo;
import com.zalberio.dp.dat.DATReader;
import com.zalberio.dp.dat.DATTableInfo;
import com.zalberio.dp.dat.DBFReader;
import com.zalberio.io.FileNameUtil;
import com.zalberio.util.ParamList;

import java.io.File;

/**
 * <p>Description: Models a Shape file. In addition to the Shape file (.shp),
 * this class also uses the SHX (.shx) and DBF (.dbf) files associated with
 * the Shape file.</p>
 */

//=======================================================================================
// ShapeTable
//      Connection to a shape file. Opens and closes the readers of its files.
//=======================================================================================
public class ShapeTable
{
	/**
	 * Shape file associated with this instance.
	 */
	protected ShapeFileReader shapeFile;

	/**
	 * DAT file to read.
	 */
	protected DATReader datReader;

	/**
	 * SHX file to read.
	 */
	protected ShxFileReader shxReader;

	/**
	 * Information about this table.
	 */
	protected DATTableInfo tableInfo;

	/**
	 * Coordinate system used by this table.
	 */
	protected CoordSys coordSys;

	/**
	 * Shape file name.
	 */
	protected String tableName;

	/**
	 * Name of column which contains label rendition data.
	 */
	protected String labelRenditionColumn;

	/**
	 * Data type of label rendition column.
	 */
	protected int labelRenditionColumnType;

	//-----------------------------------------------------------------------------
	// ShapeTable()
	//-----------------------------------------------------------------------------
	ShapeTable
	(
		String directory,
		String fileName,
		CoordSys _coordSys,
		String charSet,
		String renditionColumn,
		int renditionColumnType
	)
		throws Exception
	{
		// Stays false unless all three files open. In that case finally closes whichever readers
		// did open.
		boolean success = false;

		// Local references
		coordSys						= _coordSys;
		tableName						= fileName;
		labelRenditionColumn		= renditionColumn;
		labelRenditionColumnType	= renditionColumnType;

		try
		{
			// Make sure file name is a full pathname
			File file = new File(fileName);

			// Relative names are resolved against the provider directory. Example: "/data" and
			// "roads" give "/data/roads".
			if (!file.isAbsolute())
			{
				file = new File(directory, fileName);
			}

			// Separate path name from extension
			String path = file.getParent();

			// getParent is null when the name has no directory part. The base name is then used on
			// its own.
			if (path == null)
			{
				path = "";
			}

			fileName = file.getName();

			// Ensures exactly one separator between the directory and the base name.
			if (path.length() > 0 && !path.endsWith(File.separator))
			{
				path += File.separator;
			}

			// Strip off extension, append specifics extensions
			String extension = ".shp";
			// The check is case-insensitive, so "Roads.SHP" becomes "Roads" before each extension
			// is added.
			boolean hasShpExtension = fileName.toLowerCase().endsWith(extension);

			if (hasShpExtension)
			{
				fileName = fileName.substring
				(
					0,
					fileName.length() - extension.length()
				);
			}

			fileName = path + fileName;

			// Open files
			datReader = new DBFReader(FileNameUtil.addExtension(fileName, ".dbf"), null, charSet);
			// The files open in this order: DBF, then SHP (whose header is checked), then SHX. A
			// failure at any step leaves success false.
			shapeFile = new ShapeFileReader(FileNameUtil.addExtension(fileName, ".shp"), coordSys);
			shxReader = new ShxFileReader  (FileNameUtil.addExtension(fileName, ".shx"));

			success = true;
		}
		finally
		{
			if (!success)
			{
				// Closes only the readers opened before the failure. The original exception still
				// propagates.
				dispose();
			}
		}
	}

	//-----------------------------------------------------------------------------
	// dispose()
	//		close all the files, free up all resources
	//-----------------------------------------------------------------------------
	public void dispose()
		throws Exception
	{
		// Each reader is nulled, so a later call, including one from finalize, does nothing.
		if (shapeFile != null)
		{
			shapeFile.dispose();
			shapeFile = null;
		}

		if (datReader != null)
		{
			datReader.dispose();
			datReader = null;
		}

		if (shxReader != null)
		{
			shxReader.dispose();
			shxReader = null;
		}
	}

	//-----------------------------------------------------------------------------
	// finalize()
	//-----------------------------------------------------------------------------
	protected void finalize()
		throws Throwable
	{
		dispose();
		super.finalize();
	}

	//-----------------------------------------------------------------------------
	// getShapeFile()
	//-----------------------------------------------------------------------------
	public ShapeFileReader getShapeFile()
	{
		return shapeFile;
	}

	//-----------------------------------------------------------------------------
	// getDATReader()
	//-----------------------------------------------------------------------------
	public DATReader getDATReader()
	{
		return datReader;
	}

	//-----------------------------------------------------------------------------
	// getSHXReader()
	//-----------------------------------------------------------------------------
	public ShxFileReader getSHXReader()
	{
		return shxReader;
	}

	//-----------------------------------------------------------------------------
	// getTableInfo()
	//		the DBF columns plus an integer primary key column
	//-----------------------------------------------------------------------------
	public DATTableInfo getTableInfo()
	{
		ParamList params = new ParamList();
		String[] names = null;
		int[] types = null;
		int[] keyParts = null;
		int count = datReader.getColumnInfoCount();

		// A DBF with no columns gives null names, types and key parts and a column count of 0. No
		// MapInfo_ID column is added in that case.
		if (count != 0)
		{
			names = new String[count + 1];
			types = new int[count + 1];
			// count is reused as the loop index and ends at the slot reserved for the key column.
			count = 0;

			DATColumnInfo info;

			for (; count < names.length - 1; count++)
			{
				info = datReader.getColumnInfo(count);
				names[count] = info.getName();
				types[count] = DATColumnInfo.convertToTableInfoType
				(
					info.getType()
				);
			}

			// The key column always comes last. Example: 3 DBF columns give 4 names, with
			// MapInfo_ID at index 3 and keyParts {3}.
			names[count] = ShapeDataProvider.KEY_COLNAME;
			types[count] = Attribute.TYPE_INT;
			keyParts = new int[] { count };
		}

		params.put("tablename", tableName);
		// Rebuilt on every call and also stored in tableInfo.
		tableInfo = new DATTableInfo
		(
			params,
			coordSys,
			names,
			types,
			names == null ? 0 : names.length,
			keyParts,
			false,
			labelRenditionColumn,
			labelRenditionColumnType
		);

		return tableInfo;
	}
}
