/*
 * Abstract base for raster providers. computeRasterExtent projects a map extent onto the screen,
 * clips it to the image, and stores the pixel origin and size, a map-coordinate offset and the map
 * size of the clipped area in fields that isRenderable and subclasses read. Feature queries that
 * have no raster meaning return RasterFeatureSets built without raster and with null contents.
 * Radius and region queries reduce to the subclass's queryInRect on a bounding rectangle.
 */
package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordTransform;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.RasterHandler;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.RasterRendition;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Unit;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.GeoUtilities;
import com.zalberio.util.RasterUtil;

import java.awt.Dimension;
import java.awt.image.ImageProducer;

public abstract class RasterDataProvider implements DataProvider, RasterHandler
{
   /**
    * Map-coordinate width and height of the clipped raster rectangle, set at the end of
    * computeRasterExtent.
    */
   protected double unitWidth;
   protected double unitHeight;
   /**
    * Pixel position of the clipped raster's top-left corner on the image.
    */
   protected int originX;
   protected int originY;
   protected int rasterWidth;
   protected int rasterHeight;
   /**
    * Shift in map coordinates, built up in several steps by computeRasterExtent.
    */
   protected int offsetX;
   protected int offsetY;
   /**
    * Either the caller's image size or one derived from the projected extent; isRenderable reads
    * it, so computeRasterExtent must run first.
    */
   private Dimension imageSize;

   protected void computeRasterExtent(CoordSys coordSys, DoubleRect extent, CoordSys screenCoordSys, Dimension imageSize)
   {
      this.imageSize = imageSize;

      // forward transform = map to screen
      CoordTransform ct = new CoordTransform(coordSys,screenCoordSys);
      DoubleRect screenExtent = new DoubleRect();
      ct.forward(extent,screenExtent);

      if (this.imageSize == null)
      {
          // With no image size given, the image is taken to be the projected extent itself,
          // truncated to whole pixels.
          this.imageSize = new Dimension((int)screenExtent.width(), (int)screenExtent.height());
      }

      // get offset from centers
      DoublePoint cs = screenExtent.center();

      // cs is reused: the inverse transform turns the screen centre back into map coordinates, so
      // the offsets start as the difference of two map-space centres.
      ct.inverse(cs);         // get new center in map coords

      DoublePoint cm = extent.center();

      // compute shift in terms of map coordinates
      offsetX = (int)(cm.x - cs.x);
      offsetY = (int)(cm.y - cs.y);

      // clip to screen
      if (screenExtent.xmin < 0.0f)
      {
          DoublePoint p;
          DoublePoint ps;
          // Left edge off screen: the offset gains the map distance between the raster's left edge
          // and screen x 0, and xmin is clamped to 0. For xmin -50, the map width of those 50
          // pixels is added.
          p = new DoublePoint(screenExtent.xmin,0.0f);
          ps = new DoublePoint(0.0f,cs.y);
          ct.inverse(p);      // screen point to map coords
          ct.inverse(ps);     // left screen edge to map coords
          offsetX += (int)(ps.x - p.x);
          screenExtent.xmin = 0.0f;

      }
      else
      {
          // Left edge on screen: xmin is truncated to a whole pixel, and the map x of that pixel
          // is added to offsetX; the compound assignment truncates the double to int.
          int xs = (int)screenExtent.xmin;
          screenExtent.xmin = xs;
          DoublePoint p;
          p = new DoublePoint(screenExtent.xmin,0.0f);
          ct.inverse(p);      // screen point to map coords
          offsetX += p.x;
      }

      if (screenExtent.ymin < 0.0f)
      {
          DoublePoint p;
          DoublePoint ps;
          // Same clipping as the horizontal case, applied to the top edge and the y offset.
          p = new DoublePoint(0.0f,screenExtent.ymin);
          ps = new DoublePoint(cs.x,0.0f);
          ct.inverse(p);      // screen point to map coords
          ct.inverse(ps);     // top screen edge to map coords
          offsetY += (int)(ps.y - p.y);
          screenExtent.ymin = 0.0f;
      }
      else
      {
          int ys = (int)screenExtent.ymin;
          screenExtent.ymin = ys;
          DoublePoint p;
          p = new DoublePoint(0.0f, screenExtent.ymin);
          ct.inverse(p);      // screen point to map coords
          offsetY += p.y;
      }

      // The right edge is clipped to the image width. With an 800-pixel image, xmin 0 and a width
      // of 1000, xmax becomes 800.
      if (screenExtent.width() > (this.imageSize.width-screenExtent.xmin))
          screenExtent.xmax = this.imageSize.width;
      else
          screenExtent.xmax = screenExtent.xmin + screenExtent.width();

      if (screenExtent.height() > (this.imageSize.height-screenExtent.ymin))
          screenExtent.ymax = this.imageSize.height;
      else
          screenExtent.ymax = screenExtent.ymin + screenExtent.height();

      originX = (int)screenExtent.xmin;
      originY = (int)screenExtent.ymin;
      // The +1 counts pixels inclusively: xmin 10 and xmax 20 give a rasterWidth of 11.
      rasterWidth = (int)screenExtent.width()+1;
      rasterHeight = (int)screenExtent.height()+1;
      DoubleRect rasterRect = new DoubleRect();
      DoubleRect resultRect = new DoubleRect(
                              originX, originY,
                              originX+rasterWidth,
                              originY+rasterHeight);
      // The clipped pixel rectangle is mapped back to map coordinates to find how much of the map
      // the raster covers.
      ct.inverse(resultRect,rasterRect);

      unitWidth = rasterRect.width();
      unitHeight = rasterRect.height();
   }

   protected boolean isRenderable()
   {
      // Not renderable when the raster covers less than one map unit in either direction, starts
      // past the image's right or bottom edge, or has no pixels.
      if (unitWidth < 1.0f)
          return false;
      if (unitHeight < 1.0f)
          return false;

      if ((originX > imageSize.width) || (originY > imageSize.height))
          return false;

      if ((rasterWidth <= 0) || (rasterHeight <= 0))
      {
          return false;
      }

      return true;
   }

   protected ImageProducer applyFilters(ImageProducer ip, RasterRendition rastRendition) throws Exception
   {
      // The filters come from RasterUtil, built from the rendition; the second argument is always
      // passed as null.
      return RasterUtil.addRasterFilters(rastRendition, null, ip);
   }

   public abstract boolean rasterInit(String s);
   public TableInfo getTableInfo(TableDescHelper tdh) throws Exception
   {
      // Table info from getTableInfo is marked as having a raster; the empty query results below
      // are built with hasRaster false.
      return createTableInfo(tdh, true);
   }

   protected TableInfo createTableInfo(TableDescHelper tdh, boolean hasRaster) throws Exception
   {
      CoordSys coordSys = tdh.getCoordSys();
      // The cast requires a TableDescHelperImpl; any other implementation causes a
      // ClassCastException.
      TableDescHelperImpl tdhImpl = (TableDescHelperImpl)tdh;

      return new TableInfoImpl(tdhImpl.getParamList(),
                               coordSys,
                               null,
                               null, 0,
                               null,
                               hasRaster);
   }

    public void dispose()
    {
    }
   public abstract FeatureSet queryAll(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, QueryParams params) throws Exception;

   public FeatureSet queryAtPoint(TableDescHelper tdh, String[] columnNames, CoordSys coordSys, DoublePoint point, CoordSys pointCoordSys, QueryParams params) throws Exception
   {
      // Point, attribute and key queries find no features on a raster, so each returns an empty
      // set with hasRaster false.
      return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
   }

   public FeatureSet queryByAttribute(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, Attribute value, String column, QueryParams params) throws Exception
   {
      return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
   }

   public abstract FeatureSet queryInRect(TableDescHelper tdh, String[] colNames, CoordSys coordSys, DoubleRect rect, QueryParams params) throws Exception;

   public FeatureSet queryByPrimaryKey(TableDescHelper tdh, String[] columnNames, CoordSys outCoordSys, PrimaryKey[] keys, QueryParams params) throws Exception
   {
      return new RasterFeatureSet(createTableInfo(tdh, false), null, null);
   }

   public ColumnStatistics queryForColumnStatistics(TableDescHelper tdh, String column, QueryParams params) throws Exception
   {
      // No statistics exist for raster columns, so callers such as Bucketer.computeDistribution
      // would reject this null with an IllegalArgumentException.
      return null;
   }

   public FeatureSet queryInRadius(TableDescHelper tdh, String columnNames[], CoordSys coordSys, DoublePoint center, double radius, Unit units,
                                   QueryParams params) throws Exception
   {
      FeatureSet result = null;

      // An empty set is returned only when params exist and do not ask for the raster; null params
      // take the raster path.
      if (params != null && !params.getRaster())
        result = new RasterFeatureSet(createTableInfo(tdh, false), null, null);
	  else
      {
           // The circle becomes a 24-sided polygon whose bounding box is passed to queryInRect;
           // units must be a LinearUnit or the cast fails.
           result = queryInRect(
                tdh, columnNames, coordSys, GeoUtilities.getBounds(GeoUtilities.createCircularPolygon(center, coordSys, radius, (LinearUnit) units, 24)), params);
      }

      return result;
   }

   public FeatureSet queryInRegion(TableDescHelper tdh, String[] columnNames, CoordSys coordSys, Geometry geometry, QueryParams params) throws Exception
   {
      // use the bounds of the geometry

      DoubleRect bounds = geometry.getBounds();
      // Only the geometry's bounding box is used, so the result can reach beyond the region's
      // actual shape.
      return queryInRect(tdh, columnNames, coordSys, bounds, params);
   }
}
