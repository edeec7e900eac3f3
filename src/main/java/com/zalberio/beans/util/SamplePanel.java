/*
 * Draws a preview of label placement. A translucent crosshair and a small square mark the anchor
 * at the panel center, and the sample text is drawn relative to it using the owner's current
 * alignment and offset. paintComponent builds a TextLayout and asks computeTransform for a
 * translation. computeTransform reads the properties again on every paint, so a repaint after a
 * property change is enough to update the preview.
 */
package com.zalberio.beans.util;

import com.zalberio.mapj.LabelProperties;
import com.zalberio.util.DoublePoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import javax.swing.JPanel;

class SamplePanel extends JPanel {
	/**
	 * The font attributes and render context are captured on the first paint and reused after
	 * that, so later font changes on this panel do not reach the sample.
	 */
	private Map attributes;
	private FontRenderContext renderContext;
	private final LabelPositionPanel owner;

	SamplePanel(LabelPositionPanel owner) {
		this.owner = owner;
		attributes = null;
		renderContext = null;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		Rectangle bounds = getBounds();

		g2.setColor(getBackground());
		g2.fillRect(0, 0, bounds.width, bounds.height);

		Color c = Color.black;
		// An alpha of 127 out of 255 makes the guide lines about half transparent.
		g2.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 127));
		g2.drawLine(bounds.width / 2, 0, bounds.width / 2, bounds.height);
		g2.drawLine(0, bounds.height / 2, bounds.width, bounds.height / 2);
		// This draws an 8 by 8 raised square centered on the crosshair. With a width of 120, it
		// spans x 56 to 64.
		g2.fill3DRect(
			bounds.width / 2 - 4, 
			bounds.height / 2 - 4, 
			8, 
			8, 
			true);

		g2.setColor(Color.blue);

		if (attributes == null) {
			attributes = g2.getFont().getAttributes();
			renderContext = g2.getFontRenderContext();
			c = Color.white;
			Color bg = new Color(c.getRed(), c.getGreen(), c.getBlue(), 127);
			// A half-transparent white background behind the text keeps it readable over the guide
			// lines.
			attributes.put(TextAttribute.BACKGROUND, bg);
		}

		TextLayout layout = new TextLayout(
			LabelPositionPanel.getSampleLabelText(), 
			attributes, 
			renderContext);
		AffineTransform transform = computeTransform(
			layout, 
			bounds.width / 2, 
			bounds.height / 2);

		// The transform is saved and restored so the translation does not carry into later
		// painting with this Graphics.
		AffineTransform saved = g2.getTransform();
		g2.transform(transform);
		layout.draw(g2, 0, 0);
		g2.setTransform(saved);
	}

	private AffineTransform computeTransform(
		TextLayout layout, double x, double y) {
		Rectangle2D tlb = layout.getBounds();
		Integer horizAlign = null;
		Integer vertAlign = null;
		// A null horizontal alignment is drawn as left, so the text starts at the center point.
		// For example, with anchor x 60 and text width 40, center gives x 40 and right gives x 20.
		if (LabelPositionPanel.getLabelProperties(owner).getHorizontalAlignment() == null) {
			horizAlign = LabelProperties.HORIZ_ALIGN_LEFT;
		}
		else {
			horizAlign = 
				new Integer(
				LabelPositionPanel.getLabelProperties(owner).getHorizontalAlignment().intValue());
		}

		if (horizAlign.equals(LabelProperties.HORIZ_ALIGN_CENTER)) {
			x = x - tlb.getWidth() / 2;
		}
		else if (horizAlign.equals(LabelProperties.HORIZ_ALIGN_RIGHT)) {
			x = x - tlb.getWidth();
		}

		// A null vertical alignment is drawn as baseline, which leaves the baseline on the center
		// line. For top, with ascent 9 and descent 2, the baseline moves down 7.
		if (LabelPositionPanel.getLabelProperties(owner).getVerticalAlignment() == null) {
			vertAlign = LabelProperties.VERT_ALIGN_BASELINE;
		}
		else {
			vertAlign = 
				new 
				Integer(LabelPositionPanel.getLabelProperties(owner).getVerticalAlignment().intValue());
		}

		if (vertAlign.equals(LabelProperties.VERT_ALIGN_TOP)) {
			y = y + (layout.getAscent() - layout.getDescent());
		}
		else if (vertAlign.equals(LabelProperties.VERT_ALIGN_CENTER)) {
			y = y + (tlb.getHeight() - layout.getDescent()) / 2;
		}
		else if (vertAlign.equals(LabelProperties.VERT_ALIGN_BOTTOM)) {
			y = y + 
				(-layout.getDescent()
				+ layout.getAscent()
				- tlb.getHeight());
		}

		// The offset is added after alignment, in user-space units. The result is a pure
		// translation with no rotation or scaling.
		DoublePoint offset = LabelPositionPanel.getLabelProperties(owner).getOffset();
		if (offset != null) {
			x += offset.x;
			y += offset.y;
		}

		AffineTransform transform = new AffineTransform();
		transform.translate(x, y);
		return transform;
	}
}
