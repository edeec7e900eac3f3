/*
 * Serves a grid file, named by the file part of the table's URL, either as a raster or as cell
 * values. Each query opens the grid with GridImageProducer. queryAll renders the whole grid,
 * queryInRect renders the window computed from the bounds scaled to the output size, and
 * queryAtPoint returns the value of the cell a transformed point falls in. Table info comes from
 * the grid's toggled coordinate system and inflection table, reusing an opened producer when one
 * is passed.
 */
package com.zalberio.dp.migrid;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.util.CellValueFeatureSet;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.GridTableInfoImpl;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.dp.util.RasterDataProvider;
import com.zalberio.dp.util.RasterFeatureSet;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;
import com.zalberio.util.RasterUtil;
import com.sun.jimi.core.filters.ReplicatingScaleFilter;

import java.awt.Dimension;
import java.awt.image.FilteredImageSource;
import java.net.URL;

/**
 * This data source will return a raster feature set for a grid file.
 */
public class MIGridDataProvider extends RasterDataProvider {
	
	private DataProvider dataProvider = null;
	private CoordSys coordSys = null;
	/**
	 * The same two arrays are handed to every table info built by createTableInfo: one column of
	 * type double.
	 */
	private static String[] defaultColumnNames = { "GridCellValue" };
	private static int[] defaultColumnTypes = { Attribute.TYPE_DOUBLE };
	
	/**
	 * Create a TableInfo
	 */
	protected TableInfo createTableInfo(TableDescHelper tableDesc, boolean hasRaster) throws Exception {
		String tableName = tableDesc.getTableName();
		URL gridURL = new URL(tableName);
		// Opens the grid without hill shading only to read its coordinate system and inflection
		// table. The region arguments match the whole-grid producer built in queryAll.
		GridImageProducer gridImage = new GridImageProducer(0, 0, -1, -1, gridURL.getFile(), false);
		return new GridTableInfoImpl(((TableDescHelperImpl)tableDesc).getParamList(), // pl 
			RasterUtil.toggleCoordSys(gridImage.getCoordSys()), // cs 
			defaultColumnNames, // colnames 
			defaultColumnTypes, // coltypes 
			1, // ds
			null, // da
			hasRaster, // found 
			gridImage.getInflectionTable() // inflections table
		);
	}
	
	/**
	 * Avoids reopening the grid when the caller already has a producer. A null producer falls back
	 * to the overload that opens the file.
	 */
	private TableInfo createTableInfo(TableDescHelper tableDesc, boolean hasRaster, GridImageProducer gridImage) throws Exception {
		if (gridImage != null) {
			return new GridTableInfoImpl(((TableDescHelperImpl)tableDesc).getParamList(), // pl 
				RasterUtil.toggleCoordSys(gridImage.getCoordSys()), // cs 
				defaultColumnNames, // colnames 
				defaultColumnTypes, // coltypes 
				1, // ds
				null, // da
				hasRaster, // found 
				gridImage.getInflectionTable() // inflections table
			);
		}
		return createTableInfo(tableDesc, hasRaster);
	}
	
	/**
	 * Create a TableInfo whose single column holds the grid's cell value.
	 */
	private TableInfo createCellTableInfo(TableDescHelper tableDesc, boolean hasRaster, GridImageProducer gridImage) throws Exception {
		String tableName = tableDesc.getTableName();
		URL gridURL = new URL(tableName);
		ParamList pl = ((TableDescHelperImpl)tableDesc).getParamList();
		// The passed producer only decides this branch; a fresh producer without hill shading is
		// opened to read the cell type.
		if (gridImage != null) {
		String gridName = gridURL.getFile();
		GridImageProducer newImage = new GridImageProducer(gridName, false);
		// The type of cell (0, 0) is used as the column type, and it is also written into the
		// table's ParamList as columntype.
		Attribute attr = newImage.getCellValue(0, 0);
		pl.put("columntype", attr.getType());    
		String colName = pl.getString("columnname", "gridcellvalue");
		String[] colnames = { colName };
		int[] coltypes = { attr.getType() };
		return new GridTableInfoImpl(pl, // pl 
			RasterUtil.toggleCoordSys(newImage.getCoordSys()), // cs 
			colnames, // colnames 
			coltypes, // coltypes 
			1, // ds
			null, // da
			hasRaster, // found 
			newImage.getInflectionTable() // inflections table
		);
		}
		return createTableInfo(tableDesc, hasRaster);
	}
	
	
	public FeatureSet queryAll(
		TableDescHelper tableDesc,
		String[] colnames,
		CoordSys coordSys,
		QueryParams qp)
		throws Exception {
		FeatureImpl feat = null;
		ParamList pl = ((TableDescHelperImpl)tableDesc).getParamList();
		GridImageProducer gridImage = null;
		// When no raster is asked for, gridImage stays null and createTableInfo opens the grid
		// itself.
		if (qp == null || qp.getRaster()) {
			
			URL gridURL = new URL(tableDesc.getTableName());
			// Hill shading is on unless the table turns it off, as in queryInRect.
			boolean bHillShade = pl.getBoolean("hillshade", true);
			
			gridImage = new GridImageProducer(0, 0, -1, -1, gridURL.getFile(), bHillShade);
			
			MIRasterIP raster = new MIRasterIP(0.0, 0.0, gridImage);                    
			
			feat = new FeatureImpl(null, null, null, null, null, raster);
		}
		//always return the table info, with or without a feature.
		return new RasterFeatureSet(
			createTableInfo(tableDesc, feat != null, gridImage),
			null,
			feat);
	}
	
	public FeatureSet queryAtPoint(
		TableDescHelper tableDesc,
		String[] colnames,
		CoordSys dataCoordSys,
		DoublePoint point,
		CoordSys pointCoordSys,
		QueryParams qp)
		throws Exception {
		
		URL gridURL = new URL(tableDesc.getTableName());
		
		GridImageProducer gridImage = new GridImageProducer(gridURL.getFile(), false);
		
		CoordSys gridCoordSys = gridImage.getCoordSys();
		
		CoordTransform coordTransform = new CoordTransform(dataCoordSys, gridCoordSys);
		
		DoublePoint transformedPoint = new DoublePoint();
		
		// The point is converted from dataCoordSys to the grid's own coordinate system as returned
		// by the producer, not the toggled one used for table info.
		coordTransform.forward(point, transformedPoint);
		
		Attribute[] attrs = new Attribute[1];
		// Truncating to int picks the cell: for example, (12.7, 3.2) reads cell (12, 3). Casts
		// round toward zero, so -0.5 also gives 0.
		attrs[0] = gridImage.getCellValue((int)transformedPoint.x, (int)transformedPoint.y);
		
		// A null cell value returns table info with found set to false and no feature.
		if (attrs[0] == null) {
			return new RasterFeatureSet(createTableInfo(tableDesc, false), null, null);
		}
		
		FeatureImpl feat = new FeatureImpl(null, null, attrs, null, null, null);
		
		return new CellValueFeatureSet(createCellTableInfo(tableDesc, false, gridImage), null, feat);
	}
	
	public FeatureSet queryInRect(
		TableDescHelper tableDesc,
		String[] colnames,
		CoordSys coordSys,
		DoubleRect bounds,
		QueryParams qp)
		throws Exception {
		
		ParamList pl = ((TableDescHelperImpl)tableDesc).getParamList();
		URL gridURL = new URL(tableDesc.getTableName());
		
		boolean bHillShade = pl.getBoolean("hillshade", true);
		
		// Hill shading is on unless the table turns it off. This method does not check
		// QueryParams, so a renderable extent always yields a raster.
		GridImageProducer gridImage = new GridImageProducer(gridURL.getFile(), bHillShade);
		
		// The extent uses the producer's own coordinate system and pixel size, not
		// RasterUtil.toggleCoordSys or getDimension as the other raster providers do.
		computeRasterExtent(coordSys, bounds, gridImage.getCoordSys(), new Dimension(gridImage.width, gridImage.height));
		
		if (!isRenderable()) {
			//url is not renderable return table info only.
			return new RasterFeatureSet(createTableInfo(tableDesc, false), null, null);
		}
		
		//Ask image to prepare data in rect
		gridImage.requestRect(originX, originY, rasterWidth, rasterHeight);
				
		// requestRect above takes the place of a crop filter, so only scaling to the output size
		// is applied here; no raster styling is done.
		FilteredImageSource imageSource = new FilteredImageSource(gridImage, new ReplicatingScaleFilter((int)unitWidth, (int)unitHeight));
		
		MIRasterIP rasterip = new MIRasterIP(offsetX, offsetY, imageSource);
		FeatureImpl feat = new FeatureImpl(null, null, null, null, null, rasterip);
		// feat is never null here, so found is true, and the opened producer is reused for the
		// table info.
		return new RasterFeatureSet(createTableInfo(tableDesc, feat != null, gridImage), null, feat);
	}
	
	public boolean rasterInit(String rasterName) {
		URL gridURL = null;
		try {
			gridURL = new URL(rasterName);
		} catch (Exception e) {
			System.out.println("URL creation error");
			return false;
		}
		try {
			//opening the grid checks that it can be read
			new GridImageProducer(gridURL.getFile(), false);
			
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
