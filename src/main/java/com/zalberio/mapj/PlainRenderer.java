/*
 * Plain stand-in for the map renderer (not the product's rendering engine): it fills
 * the background, then draws each visible layer, bottom layer first, as simple points,
 * lines and areas in the colours of the layer's style (a shape table's feature style),
 * the feature's own style and the styles its themes give it (the top theme last), and
 * optional plain text labels; analysis layers as plain pies or bars per feature, raster
 * layers as their image where it lies. No symbols, gradients, dash patterns or label placement.
 */
package com.zalberio.mapj;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Vector;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PointGeometry;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.VectorGeometry;
import com.zalberio.dp.analysis.AnalysisTableDescHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.MIRasterIP;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.labeltheme.LabelTheme;
import com.zalberio.labeltheme.LabelThemeList;
import com.zalberio.theme.Theme;
import com.zalberio.theme.ThemeList;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Size;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;
import com.zalberio.xmlprot.mxtj.ExpressionTokens;

/** Draws a MapJ (see the note at the top of the file). */
public class PlainRenderer {

	private static final double DEFAULT_SYMBOL_SIZE = 8;

	private MapJ mapj;

	PlainRenderer(MapJ mapj) {
		this.mapj = mapj;
	}

	/** Background, then the visible layers from the bottom (last index) to the top (index 0). */
	void render(Graphics2D g) throws Exception {
		DoubleRect d = mapj.getDeviceBounds();
		Shape clip = g.getClip();
		g.clip(new Rectangle2D.Double(d.xmin, d.ymin, d.width(), d.height()));
		g.setColor(Color.white);
		g.fill(new Rectangle2D.Double(d.xmin, d.ymin, d.width(), d.height()));
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Layers layers = mapj.getLayers();
		for (int i = layers.size() - 1; i >= 0; i--) {
			AbstractLayer layer = layers.get(i);
			if (layer.isVisibleAtCurrentZoom()) {
				layer.draw(g, this);
			}
		}
		g.setClip(clip);
	}

	void drawLayer(Graphics2D g, FeatureLayer layer) throws Exception {
		if (!layer.isAnnotationLayer() && layer.getTableInfo().hasRaster()) {
			drawRaster(g, layer);
		} else if (!layer.isAnnotationLayer()) {
			FeatureSet fs = layer.searchAll(null, null);
			try {
				TableInfo ti = fs.getTableInfo();
				Rendition base = RenditionImpl.getDefaultRendition();
				if (layer.getTableDescHelper() instanceof ShapeTableDescHelper) {
					base.merge(((ShapeTableDescHelper) layer.getTableDescHelper()).getFeatureRendition());
				}
				base.merge(fs.getRendition());
				// the zoom is the same for every feature: the themes and labels drawn are chosen once
				Vector themes = new Vector();
				ThemeList themeList = layer.getThemeList();
				for (int t = themeList.size() - 1; t >= 0; t--) {
					if (mapj.isInZoomRange(themeList.elementAt(t))) {
						themes.addElement(themeList.elementAt(t));
					}
				}
				BaseLabelProperties labels = layer.getLabelProperties();
				Vector labelThemes = null;
				if (layer.isAutoLabel() && mapj.isInZoomRange(labels.isZoom(), labels.getDistanceMin(), labels.getDistanceMax())) {
					labelThemes = new Vector();
					LabelThemeList labelThemeList = layer.getLabelThemeList();
					for (int t = 0; t < labelThemeList.size(); t++) {
						if (mapj.isInZoomRange(labelThemeList.elementAt(t))) {
							labelThemes.addElement(labelThemeList.elementAt(t));
						}
					}
				}
				for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature()) {
					Rendition r = base.getCopy();
					r.merge(f.getRendition());
					for (int t = 0; t < themes.size(); t++) {
						r.merge(((Theme) themes.elementAt(t)).getRendition(f, ti));
					}
					drawGeometry(g, f.getGeometry(), r);
					if (labelThemes != null) {
						drawLabel(g, labels, labelThemes, f, ti);
					}
				}
			} finally {
				fs.dispose();
			}
		}
		for (int i = 0; i < layer.getAddedFeatures().size(); i++) {
			Feature f = (Feature) layer.getAddedFeatures().elementAt(i);
			Rendition r = RenditionImpl.getDefaultRendition();
			r.merge(f.getRendition());
			drawGeometry(g, f.getGeometry(), r);
		}
	}

	/**
	 * A raster table's image of the view, queried in the device system (pixels from the top-left
	 * of the device bounds, bounds 0, 0, width, height): drawn at its own size where the provider
	 * places it.
	 */
	private void drawRaster(Graphics2D g, FeatureLayer layer) throws Exception {
		DoubleRect d = mapj.getDeviceBounds();
		AffineTransform device = mapj.getScreenCoordSys().getAffine();
		device.translate(d.xmin, d.ymin);
		FeatureSet fs = layer.getDataProvider().queryInRect(layer.getTableDescHelper(), null, new CoordSys("device", device),
			new DoubleRect(0, 0, d.width(), d.height()), QueryParams.m_defaultQP);
		try {
			for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature()) {
				MIRasterIP raster = f instanceof FeatureImpl ? ((FeatureImpl) f).getRaster() : null;
				Image img = raster == null ? null : raster.getImage();
				if (img != null) {
					g.drawImage(img, (int) Math.round(d.xmin + raster.getOffsetX()), (int) Math.round(d.ymin + raster.getOffsetY()), null);
				}
			}
		} finally {
			fs.dispose();
		}
	}

	/**
	 * One chart per feature of the analysed table, centred on the feature: a pie,
	 * a bar per column side by side, or one stacked bar, its sections filled with
	 * the column styles. When graduated, a chart whose total (side by side: largest
	 * value) equals the graduation value is drawn at the graduation size, others
	 * scaled by the method, up to the maximum size.
	 */
	void drawCharts(Graphics2D g, AnalysisLayer layer) throws Exception {
		// every kind of chart properties (AnalysisLayerType) is an AbstractAnalysisLayerProperties
		AbstractAnalysisLayerProperties props = (AbstractAnalysisLayerProperties) layer.getAnalysisProperties();
		List columns = props.getColumnNames();
		List styles = props.getSectionFillStyles();
		GraduationProperties gp = props.getGraduationProperties();
		double gradValue = gp.getValue() == null ? 0 : gp.getValue().getScalar();
		boolean graduated = props.isGraduated() && gradValue > 0;
		boolean sideBySide = props instanceof SideBySideBarChartProperties;
		TableDescHelper tdh = ((AnalysisTableDescHelper) layer.getTableDescHelper()).getTableDescHelper();
		FeatureSet fs = layer.getDataProvider().queryAll(tdh, (String[]) columns.toArray(new String[columns.size()]),
			mapj.getDisplayCoordSys(), QueryParams.m_defaultQP);
		try {
			for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature()) {
				if (f.getGeometry() == null) {
					continue;
				}
				double[] v = new double[columns.size()];
				double total = 0;
				double largest = 0;
				for (int i = 0; i < v.length; i++) {
					Attribute a = f.getAttribute(i);
					v[i] = a == null || !a.isNumeric() ? 0 : Math.abs(a.getScalar());
					total += v[i];
					largest = Math.max(largest, v[i]);
				}
				double size = gp.getSize();
				if (graduated) {
					double ratio = (sideBySide ? largest : total) / gradValue;
					GraduationMethod m = gp.getMethod();
					size *= m == GraduationMethod.CONSTANT ? ratio
						: (m == GraduationMethod.LOG ? Math.log(1 + 9 * ratio) / Math.log(10) : Math.sqrt(ratio));
				}
				size = Math.min(size, props.getMaxSize());
				DoublePoint c = mapj.transformNumericToScreen(f.getGeometry().getBounds().center());
				double y = c.y + size / 2;
				double turned = 0;
				for (int i = 0; i < v.length; i++) {
					Rendition r = i < styles.size() ? (Rendition) styles.get(i) : null;
					Shape section;
					if (props instanceof PieChartProperties) {
						PieChartProperties pie = (PieChartProperties) props;
						double span = (pie.isHalfPies() ? 180 : 360) * (total > 0 ? v[i] / total : 0) * (pie.isClockwise() ? -1 : 1);
						section = new Arc2D.Double(c.x - size / 2, c.y - size / 2, size, size, pie.getStartAngle() + turned,
							span, Arc2D.PIE);
						turned += span;
					} else {
						float w = ((BarChartProperties) props).getWidth();
						if (sideBySide) {
							double h = largest > 0 ? size * v[i] / largest : 0;
							section = new Rectangle2D.Double(c.x - w * v.length / 2.0 + i * w, y - h, w, h);
						} else {
							double h = total > 0 ? size * v[i] / total : 0;
							section = new Rectangle2D.Double(c.x - w / 2.0, y - h, w, h);
							y -= h;
						}
					}
					fillArea(g, section, r);
					g.setStroke(new BasicStroke(1f));
					paint(g, section, Color.black, null, false);
				}
			}
		} finally {
			fs.dispose();
		}
	}

	private void drawGeometry(Graphics2D g, Geometry geom, Rendition r) throws Exception {
		if (geom == null) {
			return;
		}
		if (geom instanceof PointGeometry) {
			DoublePoint p = ((PointGeometry) geom).getPoint(null);
			drawSymbol(g, mapj.transformNumericToScreen(p), r);
			return;
		}
		if (!(geom instanceof VectorGeometry)) {
			return;
		}
		VectorGeometry vg = (VectorGeometry) geom;
		int type = geom.getType();
		GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		DoublePoint p = new DoublePoint();
		for (int i = 0; i < vg.getPartCount(); i++) {
			double[] pts = vg.getPoints(i, null);
			for (int j = 0; j + 1 < pts.length; j += 2) {
				p.set(pts[j], pts[j + 1]);
				DoublePoint s = mapj.transformNumericToScreen(p);
				if (type == 1) {
					drawSymbol(g, s, r);
				} else if (j == 0) {
					path.moveTo((float) s.x, (float) s.y);
				} else {
					path.lineTo((float) s.x, (float) s.y);
				}
			}
			if (type == 3) {
				path.closePath();
			}
		}
		if (type == 3) {
			fillArea(g, path, r);
		}
		if (type == 2 || type == 3) {
			strokeLine(g, path, r);
		}
	}

	private static void fillArea(Graphics2D g, Shape s, Rendition r) {
		Object fill = r == null ? null : r.getValue(Rendition.FILL);
		if (fill instanceof Color) {
			paint(g, s, (Color) fill, r.getFloat(Rendition.FILL_OPACITY), true);
		}
	}

	private static void strokeLine(Graphics2D g, Shape s, Rendition r) {
		Color c = r == null ? null : r.getColor(Rendition.STROKE);
		if (c != null) {
			Distance w = r.getDistance(Rendition.STROKE_WIDTH);
			g.setStroke(new BasicStroke(w == null ? 1f : (float) w.getScalarValue(LinearUnit.point)));
			paint(g, s, c, r.getFloat(Rendition.STROKE_OPACITY), false);
		}
	}

	private static void drawSymbol(Graphics2D g, DoublePoint s, Rendition r) {
		Color c = r == null ? null : r.getColor(Rendition.SYMBOL_FOREGROUND);
		if (c == null) {
			return;
		}
		double size = DEFAULT_SYMBOL_SIZE;
		Object sz = r.getValue(Rendition.SYMBOL_SIZE);
		if (sz instanceof Size && ((Size) sz).getWidth() != null) {
			size = ((Size) sz).getWidth().getScalarValue(LinearUnit.point);
		}
		paint(g, new Ellipse2D.Double(s.x - size / 2, s.y - size / 2, size, size), c,
			r.getFloat(Rendition.SYMBOL_FOREGROUND_OPACITY), true);
	}

	private static void paint(Graphics2D g, Shape s, Color c, Float opacity, boolean fill) {
		Composite old = g.getComposite();
		if (opacity != null) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				Math.max(0f, Math.min(1f, opacity.floatValue()))));
		}
		g.setColor(c);
		if (fill) {
			g.fill(s);
		} else {
			g.draw(s);
		}
		g.setComposite(old);
	}

	/**
	 * The label column's text, else the label expression's value, centred on the geometry's label
	 * point (else its bounds' centre), styled by the top label theme (of those in zoom range, top
	 * first) that applies.
	 */
	private void drawLabel(Graphics2D g, BaseLabelProperties base, Vector themes, Feature f, TableInfo ti) throws Exception {
		LabelProperties lp = base;
		for (int t = 0; t < themes.size(); t++) {
			LabelProperties tp = ((LabelTheme) themes.elementAt(t)).getLabelProperties(f, ti);
			if (tp != null) {
				lp = tp;
				break;
			}
		}
		Object column = base.getLabelColumn();
		int col = column == null ? -1 : ti.getColumnIndex((String) column);
		Geometry geom = f.getGeometry();
		Attribute value = col < 0 ? null : f.getAttribute(col);
		String text = value != null ? value.getString()
			: column == null ? new ExpressionTokens(base.getLabelExpression()).evaluate(f, ti) : null;
		if (text == null || geom == null) {
			return;
		}
		DoublePoint at = geom.getLabelPoint(null);
		if (at == null) {
			at = geom.getBounds().center();
		}
		Rendition r = lp.getRendition();
		Distance size = r == null ? null : r.getDistance(Rendition.FONT_SIZE);
		Color c = r == null ? null : r.getColor(Rendition.SYMBOL_FOREGROUND);
		g.setFont(new Font("Dialog", Font.PLAIN, size == null ? 10 : (int) Math.round(size.getScalarValue(LinearUnit.point))));
		g.setColor(c == null ? Color.black : c);
		DoublePoint s = mapj.transformNumericToScreen(at);
		text = text.trim();
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text, (float) (s.x - fm.stringWidth(text) / 2.0), (float) (s.y + fm.getAscent() / 2.0));
	}

	/**
	 * Paints a sample of a style into a w x h box: a dot for points (1), a stroke for
	 * lines (2), a filled and outlined box for regions (3); 0 guesses from the style.
	 */
	public static void paintSample(Graphics2D g, Rendition r, int geometryType, int w, int h) {
		if (r == null) {
			return;
		}
		if (geometryType == 0) {
			geometryType = r.getValue(Rendition.FILL) != null ? 3 : (r.getValue(Rendition.STROKE) != null ? 2 : 1);
		}
		if (geometryType == 1) {
			drawSymbol(g, new DoublePoint(w / 2.0, h / 2.0), r);
		} else if (geometryType == 2) {
			strokeLine(g, new java.awt.geom.Line2D.Double(2, h / 2.0, w - 2, h / 2.0), r);
		} else {
			Rectangle2D box = new Rectangle2D.Double(1, 1, w - 3, h - 3);
			fillArea(g, box, r);
			strokeLine(g, box, r);
		}
	}
}
