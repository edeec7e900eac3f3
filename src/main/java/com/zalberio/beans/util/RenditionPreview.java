package com.zalberio.beans.util;

import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.util.DoublePoint;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;

/**
 * Plain stand-in for the rendition sample renderer: draws a rendition as a symbol (a filled
 * marker in the symbol colour), a line (a stroke of the stroke paint and width) or an area (a
 * rectangle in the fill paint, outlined by the stroke). Colours, linear and radial gradients,
 * pattern fills (their two symbol colours) and the opacities are shown; symbol fonts and images,
 * dash and marker patterns are not.
 */
public class RenditionPreview extends JComponent
{
	private Rendition rendition;
	private int geometryType;

	/**
	 * A preview showing an area, without a rendition yet.
	 */
	public RenditionPreview(Dimension size)
	{
		this(null, size, 3);
	}

	/**
	 * @param rendition the rendition shown (not copied)
	 * @param size preferred size
	 * @param geometryType 1 symbol, 2 line, otherwise area
	 */
	public RenditionPreview(Rendition rendition, Dimension size, int geometryType)
	{
		this.rendition = rendition;
		this.geometryType = geometryType;
		setPreferredSize(size);
	}

	/**
	 * @return the rendition shown, the same object that was set
	 */
	public Rendition getRendition()
	{
		return rendition;
	}

	public void setRendition(Rendition rendition)
	{
		this.rendition = rendition;
		repaint();
	}

	public void setGeometryType(int geometryType)
	{
		this.geometryType = geometryType;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		if (rendition == null)
			return;
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Rectangle r = new Rectangle(2, 2, getWidth() - 4, getHeight() - 4);
		if (geometryType == 1)
		{
			int d = Math.max(2, Math.min(r.width, r.height) * 2 / 3);
			Ellipse2D marker = new Ellipse2D.Double(r.x + (r.width - d) / 2.0, r.y + (r.height - d) / 2.0, d, d);
			Color c = rendition.getColor(Rendition.SYMBOL_FOREGROUND);
			fill(g2, marker, c == null ? Color.black : c, rendition.getFloat(Rendition.SYMBOL_FOREGROUND_OPACITY), r);
		}
		else if (geometryType == 2)
		{
			GeneralPath line = new GeneralPath();
			line.moveTo(r.x + 2, r.y + r.height * 0.75f);
			line.lineTo(r.x + r.width / 2f, r.y + r.height * 0.25f);
			line.lineTo(r.x + r.width - 2, r.y + r.height * 0.75f);
			Object stroke = rendition.getValue(Rendition.STROKE);
			draw(g2, line, stroke == null ? Color.black : stroke, r);
		}
		else
		{
			Object fill = rendition.getValue(Rendition.FILL);
			if (fill instanceof Rendition)
			{
				// pattern fill: its background, crossed by lines of its foreground
				Rendition pattern = (Rendition)fill;
				Float opacity = rendition.getFloat(Rendition.FILL_OPACITY);
				fill(g2, r, pattern.getColor(Rendition.SYMBOL_BACKGROUND), opacity, r);
				Color fg = pattern.getColor(Rendition.SYMBOL_FOREGROUND);
				if (fg != null)
				{
					Graphics2D gp = (Graphics2D)g2.create();
					gp.clip(r);
					setOpacity(gp, opacity);
					gp.setColor(fg);
					for (int x = r.x - r.height; x < r.x + r.width; x += 5)
						gp.drawLine(x, r.y + r.height, x + r.height, r.y);
					gp.dispose();
				}
			}
			else
			{
				fill(g2, r, fill, rendition.getFloat(Rendition.FILL_OPACITY), r);
			}
			Object stroke = rendition.getValue(Rendition.STROKE);
			if (stroke != null)
				draw(g2, r, stroke, r);
		}
		g2.dispose();
	}

	private void fill(Graphics2D g, java.awt.Shape shape, Object paintValue, Float opacity, Rectangle box)
	{
		Paint paint = toPaint(paintValue, box);
		if (paint == null)
			return;
		Graphics2D g2 = (Graphics2D)g.create();
		setOpacity(g2, opacity);
		g2.setPaint(paint);
		g2.fill(shape);
		g2.dispose();
	}

	private void draw(Graphics2D g, java.awt.Shape shape, Object paintValue, Rectangle box)
	{
		Paint paint = toPaint(paintValue, box);
		if (paint == null)
			return;
		Float width = rendition.getFloat(Rendition.STROKE_WIDTH);
		float w = width == null ? 1f : Math.max(0.5f, Math.min(width.floatValue(), box.height / 2f));
		Graphics2D g2 = (Graphics2D)g.create();
		setOpacity(g2, rendition.getFloat(Rendition.STROKE_OPACITY));
		g2.setPaint(paint);
		g2.setStroke(new BasicStroke(w));
		g2.draw(shape);
		g2.dispose();
	}

	private static void setOpacity(Graphics2D g, Float opacity)
	{
		if (opacity != null)
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				Math.max(0f, Math.min(1f, opacity.floatValue()))));
	}

	/**
	 * A Color as it is; a gradient as a java.awt gradient paint over the box, with its stops
	 * sorted by offset (the editors keep them in the user's order, possibly with equal offsets);
	 * anything else gives null.
	 */
	private static Paint toPaint(Object value, Rectangle box)
	{
		if (value instanceof Color)
			return (Color)value;
		if (!(value instanceof AbstractGradient))
			return null;
		AbstractGradient g = (AbstractGradient)value;
		List stops = new ArrayList(g.getColorStops());
		if (stops.isEmpty())
			return null;
		Collections.sort(stops, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				return Double.compare(((ColorStop)a).getOffset(), ((ColorStop)b).getOffset());
			}
		});
		int n = stops.size();
		if (n == 1)
			return ((ColorStop)stops.get(0)).getColor();
		float[] fractions = new float[n];
		Color[] colors = new Color[n];
		for (int i = 0; i < n; i++)
		{
			ColorStop s = (ColorStop)stops.get(i);
			fractions[i] = (float)Math.max(0.0, Math.min(1.0, s.getOffset()));
			if (i > 0 && fractions[i] <= fractions[i - 1])
				fractions[i] = Math.nextUp(fractions[i - 1]);
			colors[i] = s.getColor() == null ? Color.black : s.getColor();
		}
		if (fractions[n - 1] > 1f)
		{
			fractions[n - 1] = 1f;
			for (int i = n - 2; i >= 0; i--)
				if (fractions[i] >= fractions[i + 1])
					fractions[i] = Math.nextDown(fractions[i + 1]);
		}
		SpreadMethod sm = g.getSpreadMethod();
		MultipleGradientPaint.CycleMethod cycle = sm == SpreadMethod.REFLECT ? MultipleGradientPaint.CycleMethod.REFLECT
			: sm == SpreadMethod.REPEAT ? MultipleGradientPaint.CycleMethod.REPEAT : MultipleGradientPaint.CycleMethod.NO_CYCLE;
		try
		{
			if (g instanceof LinearGradient)
			{
				DoublePoint s = ((LinearGradient)g).getStartPoint();
				DoublePoint e = ((LinearGradient)g).getEndPoint();
				return new LinearGradientPaint(toBox(s, box), toBox(e, box), fractions, colors, cycle);
			}
			if (g instanceof RadialGradient)
			{
				RadialGradient rg = (RadialGradient)g;
				float radius = (float)(rg.getRadius() * Math.min(box.width, box.height));
				return new RadialGradientPaint(toBox(rg.getCenter(), box), radius, fractions, colors, cycle);
			}
		}
		catch (IllegalArgumentException e)
		{
			// zero-length vector or zero radius: no gradient to spread
		}
		return colors[0];
	}

	private static Point2D toBox(DoublePoint p, Rectangle box)
	{
		return new Point2D.Double(box.x + p.x * box.width, box.y + p.y * box.height);
	}
}
