package com.zalberio.graphics;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.HttpRasterDataProvider;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.util.Logger;
import com.zalberio.util.ParamList;
import com.zalberio.xmlprot.mxtj.DataProviderFactory;
import com.zalberio.xmlprot.mxtj.MapImageRequestReader;
import com.zalberio.xmlprot.mxtj.XmlProtocolUtils;
import com.zalberio.xmlprot.mxtj.layerxmlhandlers.LayerXMLHandler;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

/**
 * Plain stand-in renderer (not the product's rendering engine). Renders the MapImageRequest of
 * a request envelope: fills the background, then draws each layer's features from its data
 * provider, the layer of highest Level first, as simple points, lines and areas in the
 * colours of the feature's or layer's style, and raster images where their providers place them.
 * Tells its RenderListeners begin, update (after a layer, at most once per the listener's
 * notification rate in milliseconds) and end. A layer that fails is left out and logged,
 * unless the system property com.zalberio.renderer.fail_on_error is true.
 */
public class LocalRenderer
{
	private static final Color defaultFill = new Color(0xc8, 0xdc, 0xf0);
	private static final Color defaultStroke = new Color(0x40, 0x40, 0x80);
	private static final int pointSize = 6;

	private Graphics2D g;
	private String invokingUrl;
	private Vector listeners = new Vector();
	private long[] lastUpdates = new long[0];
	private volatile boolean interrupted;

	private int width;
	private int height;
	private DoubleRect bounds;

	public LocalRenderer(Graphics2D g)
	{
		this.g = g;
	}

	/**
	 * @param url the URL of the request being rendered (for log messages)
	 */
	public void setInvokingUrl(String url)
	{
		invokingUrl = url;
	}

	public void addRenderListener(RenderListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	 * Stops rendering after the layer being drawn.
	 */
	public void interrupt()
	{
		interrupted = true;
	}

	/**
	 * @param envelope the request's root element, holding the MapImageRequest
	 */
	public void render(Element envelope) throws Exception
	{
		Element request = envelope.getChild("MapImageRequest");
		MapImageRequestReader reader = new MapImageRequestReader(request);
		width = reader.getImageWidth();
		height = reader.getImageHeight();
		bounds = reader.getMapBounds();
		CoordSys coordSys = reader.getMapCoordSys();
		boolean failOnError = Boolean.getBoolean("com.zalberio.renderer.fail_on_error");

		g.setColor(reader.getBackgroundColor());
		g.fillRect(0, 0, width, height);
		fire(0);

		List layers = new ArrayList(request.getChild("MapImageRequestLayerList").getChildren("MapImageRequestLayer"));
		Collections.sort(layers, new Comparator() {
			public int compare(Object a, Object b) {
				return level((Element) b) - level((Element) a);
			}
		});
		for (Iterator it = layers.iterator(); it.hasNext() && !interrupted;) {
			Element layer = (Element) it.next();
			try {
				renderLayer(layer, coordSys);
			}
			catch (Exception e) {
				if (failOnError) {
					throw e;
				}
				Logger.log("Layer " + layer.getAttributeValue("Level") + " not rendered (" + invokingUrl + "): " + e.getMessage(),
					e, Logger.LOG_LEVEL_ERROR);
			}
			fire(1);
		}
		fire(2);
	}

	private static int level(Element layer)
	{
		String level = layer.getAttributeValue("Level");
		return (level == null) ? 0 : Integer.parseInt(level);
	}

	private void fire(int kind)
	{
		RenderEvent event = new RenderEvent(this);
		if (lastUpdates.length != listeners.size()) {
			lastUpdates = new long[listeners.size()];
		}
		for (int i = 0; i < listeners.size(); i++) {
			RenderListener l = (RenderListener) listeners.elementAt(i);
			if (kind == 0) {
				l.begin(event);
			} else if (kind == 2) {
				l.end(event);
			} else {
				long now = System.currentTimeMillis();
				if (now - lastUpdates[i] >= l.getNotificationRate()) {
					lastUpdates[i] = now;
					l.update(event);
				}
			}
		}
	}

	private void renderLayer(Element layer, CoordSys coordSys) throws Exception
	{
		Element named = layer.getChild("NamedMapLayer");
		if (named != null) {
			layer = XmlProtocolUtils.resolveNamedResource(named.getChild("ResourceID"));
		}
		Element connection = layer.getChild("Connection");
		if (connection == null) {
			// annotation and client-side layers hold no server data
			return;
		}
		LayerXMLHandler handler = DataProviderFactory.getHandler(connection);
		DataProvider dp = handler.createDataProvider(connection);
		try {
			TableDescHelper tdh = handler.createTableDescHelper(layer);
			ParamList pl = new ParamList();
			pl.put("width", width);
			pl.put("height", height);
			QueryParams qp = new QueryParams(pl, false, true, false, true, false);
			Color[] layerStyle = readStyle(layer.getChild("FeatureStyle"));
			// a raster table is queried in the device system (its image is then sized and placed in
			// pixels); an image server is asked for the map bounds at the image's size
			boolean device = !(dp instanceof HttpRasterDataProvider) && dp.getTableInfo(tdh).hasRaster();
			FeatureSet fs = device ? dp.queryInRect(tdh, null, new CoordSys("device", new AffineTransform(bounds.width() / width, 0, 0,
				-bounds.height() / height, bounds.xmin, bounds.ymax)), new DoubleRect(0, 0, width, height), qp)
				: dp.queryInRect(tdh, null, coordSys, bounds, qp);
			try {
				Feature f;
				while (!interrupted && (f = fs.getNextFeature()) != null) {
					drawFeature(f, layerStyle, device);
				}
			}
			finally {
				fs.dispose();
			}
		}
		finally {
			dp.dispose();
		}
	}

	/**
	 * @return fill and stroke colour given as fill, stroke or symbol-foreground attributes
	 * (#rrggbb) in the BaseFeatureStyle
	 */
	private static Color[] readStyle(Element featureStyle)
	{
		Color[] style = new Color[] { defaultFill, defaultStroke };
		Element base = (featureStyle == null) ? null : featureStyle.getChild("BaseFeatureStyle");
		if (base != null) {
			List todo = new ArrayList();
			todo.add(base);
			while (!todo.isEmpty()) {
				Element e = (Element) todo.remove(0);
				if (e.getAttributeValue("fill") != null) {
					style[0] = Color.decode(e.getAttributeValue("fill"));
				}
				if (e.getAttributeValue("symbol-foreground") != null) {
					style[0] = Color.decode(e.getAttributeValue("symbol-foreground"));
				}
				if (e.getAttributeValue("stroke") != null) {
					style[1] = Color.decode(e.getAttributeValue("stroke"));
				}
				todo.addAll(e.getChildren());
			}
		}
		return style;
	}

	/**
	 * @param device true if the features were queried in the device system, else in the map's
	 */
	private void drawFeature(Feature f, Color[] layerStyle, boolean device) throws Exception
	{
		if (f instanceof FeatureImpl && ((FeatureImpl) f).getRaster() != null) {
			// the image at its own size, its top-left corner at the offsets (map or device coordinates)
			MIRasterIP raster = ((FeatureImpl) f).getRaster();
			BufferedImage img = raster.getImage();
			if (img != null) {
				g.drawImage(img, Math.round(device ? (float) raster.getOffsetX() : px(raster.getOffsetX())),
					Math.round(device ? (float) raster.getOffsetY() : py(raster.getOffsetY())), null);
			}
			return;
		}
		Geometry geom = f.getGeometry();
		if (geom == null) {
			return;
		}
		Color fill = layerStyle[0];
		Color stroke = layerStyle[1];
		Rendition r = f.getRendition();
		if (r != null) {
			if (r.getValue(Rendition.FILL) instanceof Color) {
				fill = (Color) r.getValue(Rendition.FILL);
			}
			if (r.getValue(Rendition.STROKE) instanceof Color) {
				stroke = (Color) r.getValue(Rendition.STROKE);
			}
		}
		g.setStroke(new BasicStroke(1f));
		if (geom instanceof PointGeometry) {
			DoublePoint p = ((PointGeometry) geom).getPoint(new DoublePoint());
			drawPoint(p.x, p.y, fill);
		} else if (geom instanceof VectorGeometry) {
			VectorGeometry vg = (VectorGeometry) geom;
			GeneralPath path = new GeneralPath();
			for (int part = 0; part < vg.getPartCount(); part++) {
				double[] pts = vg.getPoints(part, null);
				int n = vg.getPointCount(part);
				for (int i = 0; i < n; i++) {
					float x = px(pts[2 * i]);
					float y = py(pts[2 * i + 1]);
					if (geom.getType() == 1) {
						drawPoint(pts[2 * i], pts[2 * i + 1], fill);
					} else if (i == 0) {
						path.moveTo(x, y);
					} else {
						path.lineTo(x, y);
					}
				}
				if (geom.getType() == 3 && n > 0) {
					path.closePath();
				}
			}
			if (geom.getType() == 3) {
				g.setColor(fill);
				g.fill(path);
			}
			if (geom.getType() != 1) {
				g.setColor(stroke);
				g.draw(path);
			}
		}
	}

	private void drawPoint(double x, double y, Color color)
	{
		g.setColor(color);
		g.fillOval(Math.round(px(x)) - pointSize / 2, Math.round(py(y)) - pointSize / 2, pointSize, pointSize);
	}

	private float px(double x)
	{
		return (float) ((x - bounds.xmin) / bounds.width() * width);
	}

	private float py(double y)
	{
		return (float) ((bounds.ymax - y) / bounds.height() * height);
	}
}
