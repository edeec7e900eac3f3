/*
 * Serves a raster decoded by Jimi from a URL as a single raster feature, following the same path
 * as the JDK-based provider. queryAll yields the whole image at offset zero. queryInRect crops to
 * the window computed from the query bounds, styles before or after scaling, and scales to the
 * output size. Without a raster request, or when the extent is not renderable, only table info is
 * returned. rasterInit checks that Jimi can create a reader for the URL.
 */
package com.zalberio.dp.jimi;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.dp.util.RasterDataProvider;
import com.zalberio.dp.util.RasterFeatureSet;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.ParamList;
import com.zalberio.util.RasterUtil;
import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.filters.EnhancedCropImageFilter;
import com.sun.jimi.core.filters.ReplicatingScaleFilter;

import java.awt.Dimension;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.net.URL;

/**
 * DataProvider which uses Jimi API to provide access to raster data from a URL.
 */
public class JimiDataProvider extends RasterDataProvider {
    
    // access methods
    
	public FeatureSet queryAll(TableDescHelper tableDesc, String[] colNames, CoordSys coordSys, QueryParams qp) throws Exception {
		FeatureImpl feat = null;
		// A null QueryParams is treated as asking for the raster.
		if (qp == null || qp.getRaster()) {
			URL rasterURL = new URL(tableDesc.getTableName());
			ImageProducer producer = Jimi.getImageProducer(rasterURL, 16);
			MIRasterIP raster = new MIRasterIP(0.0, 0.0, producer);
			feat = new FeatureImpl(null, null, null, null, null, raster);
		}	    
		return new RasterFeatureSet(createTableInfo(tableDesc, feat != null), null, feat);
	}
	
	public FeatureSet queryInRect(TableDescHelper tableDesc, String[] colNames, CoordSys coordSys, DoubleRect bounds, QueryParams qp) throws Exception {
		FeatureImpl feat = null;
		ParamList pl = ((TableDescHelperImpl)tableDesc).getParamList();
		if (qp == null || qp.getRaster()) {
			URL rasterURL = new URL(tableDesc.getTableName());
			CoordSys rasterCS = RasterUtil.toggleCoordSys(tableDesc.getCoordSys());
			ParamList rasterStyle = pl.getParamList("rasterstyle", null);
			ParamList rasterOverrides = pl.getParamList("rasteroverrides", new ParamList());
			Dimension rasterDim = RasterUtil.getDimension(rasterURL);
			// The crop, output-size and offset fields read below are inherited and are read only
			// after this call, which is given the raster's dimensions from
			// RasterUtil.getDimension.
			computeRasterExtent(coordSys, bounds, rasterCS, rasterDim);
			if (!isRenderable()) {
				return new RasterFeatureSet(createTableInfo(tableDesc, false), null, null);
			}
			ImageProducer producer = Jimi.getImageProducer(rasterURL, 16);
			producer = new FilteredImageSource(producer, new EnhancedCropImageFilter(originX, originY, rasterWidth, rasterHeight));
			// Compares output width to the cropped source width, e.g. 800 / 400 = 2.0 is zoomed in
			// and 200 / 400 = 0.5 is not.
			boolean zoomedIn = (unitWidth / rasterWidth)  >= 1.0;
			// raster styling (before scaling)
			if ((rasterStyle != null) && zoomedIn) {
				producer = RasterUtil.addRasterStyles(rasterStyle, rasterOverrides, producer);
			}
			// The output size is cast to int, which truncates; for example, a width of 799.6
			// becomes 799 pixels.
			producer = new FilteredImageSource(producer, new ReplicatingScaleFilter((int)unitWidth, (int)unitHeight));
			// raster styling (after scaling)
			if ((rasterStyle != null) && !zoomedIn) {
				producer = RasterUtil.addRasterStyles(rasterStyle, rasterOverrides, producer);
			}
			MIRasterIP raster = new MIRasterIP(offsetX, offsetY, producer);
			feat = new FeatureImpl(null, null, null, null, null, raster);
		}
		return new RasterFeatureSet(createTableInfo(tableDesc, feat != null), null, feat);
	}
	
	// utility methods
	
	public boolean rasterInit(String rasterName) {
		URL url = null;
		try {
			url = new URL(rasterName);
	    }
		catch (Exception e) {
			System.out.println("URL creation error");
			return false;
	    }
	    try {
			// The reader is discarded. Success is any return without an exception, and any
			// exception gives false.
			Jimi.createJimiReader(url);
			return true;
	    }
	    catch (Exception e) {
			return false;
	    }
	}
}
