package com.zalberio.legend;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.zalberio.graphics.Rendition;
import com.zalberio.mapj.PlainRenderer;

/**
 * A legend: a title and one row per style, each a small sample of the style
 * drawn as a point, line or region, and its description.
 */
public class Legend extends JPanel {

	protected static final ResourceBundle messages = ResourceBundle.getBundle("com.zalberio.legend.LegendStrings");

	private Vector descriptions = new Vector();
	private JPanel rows = new JPanel(new GridLayout(0, 1, 2, 2));

	public Legend(String title) {
		super(new BorderLayout(4, 4));
		setBackground(Color.white);
		rows.setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		JLabel titleLabel = new JLabel(title);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		add(titleLabel, BorderLayout.NORTH);
		add(rows, BorderLayout.CENTER);
	}

	/** The "geomtype" entry of the init settings, or 0. */
	public static int geometryType(Hashtable init) {
		Object g = init == null ? null : init.get("geomtype");
		return g instanceof Integer ? ((Integer) g).intValue() : 0;
	}

	/** Adds a row; geometryType 1 point, 2 line, 3 region, 0 guessed from the style. */
	public void addRow(Rendition rendition, String description, int geometryType) {
		JPanel row = new JPanel(new BorderLayout(6, 0));
		row.setOpaque(false);
		row.add(new Sample(rendition, geometryType), BorderLayout.WEST);
		row.add(new JLabel(description), BorderLayout.CENTER);
		rows.add(row);
		descriptions.addElement(description);
	}

	/** The description of row i. */
	public String getDescriptionAt(int i) {
		return (String) descriptions.elementAt(i);
	}

	private static class Sample extends JComponent {
		private Rendition rendition;
		private int geometryType;

		Sample(Rendition rendition, int geometryType) {
			this.rendition = rendition;
			this.geometryType = geometryType;
			setPreferredSize(new Dimension(20, 16));
		}

		protected void paintComponent(Graphics g) {
			PlainRenderer.paintSample((Graphics2D) g, rendition, geometryType, getWidth(), getHeight());
		}
	}
}
