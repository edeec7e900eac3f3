/*
 * Builds a label position editor around one LabelProperties: an offsets box, a live sample
 * preview, and an alignment section with a geometry mode combo below it, stacked in one GridBag
 * column. Captions and choice texts are loaded once from a resource bundle into static fields. The
 * private parse and text methods translate between those texts and the LabelProperties integer
 * constants, with null standing for the default choice. Child panels and listeners reach this
 * panel's private state through package-level static accessors that take a panel argument. Edits
 * go straight into the shared LabelProperties, and the alignment and offset listeners then repaint
 * the sample.
 */
package com.zalberio.beans.util;

import com.zalberio.mapj.LabelProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class LabelPositionPanel extends JPanel {
	/**
	 * This is loaded when the class is initialized, so a missing bundle or key fails there, before
	 * any panel is built.
	 */
	private static final ResourceBundle bundle = 
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	private SamplePanel samplePanel = null;
	private OffsetsPanel offsetsPanel = null;
	private AlignmentPanel alignmentPanel = null;
	private LabelProperties labelProperties = null;

	private static final String defaultText = 
		bundle.getString("default_text");
	private static final String baselineText = 
		bundle.getString("baseline_text");
	private static final String topText = 
		bundle.getString("top_text");
	private static final String bottomText = 
		bundle.getString("bottom_text");
	private static final String centerText = 
		bundle.getString("center_text");
	private static final String leftText = 
		bundle.getString("left_text");
	private static final String rightText = 
		bundle.getString("right_text");
	/**
	 * centerText appears in both arrays, so one string means center on either axis. defaultText
	 * comes first in each array.
	 */
	private static final String[] verticalAlignTexts = {
		defaultText, baselineText, topText, bottomText, centerText
	};
	private static final String[] horizontalAlignTexts = {
		defaultText, leftText, centerText, rightText
	};
	private static final String sampleLabelText = bundle.getString("sample_label_text");
	/**
	 * One shared 9-point plain Dialog font, used by most of the small controls in the editor.
	 */
	private static final Font sampleFont = new Font("Dialog", Font.PLAIN, 9);

	private static final String defaultPositionText = 
		bundle.getString("lblpos_default");
	private static final String computedPositionText = 
		bundle.getString("lblpos_computed");
	private static final String staticPositionText = 
		bundle.getString("lblpos_static");
	private static final String[] positionModeTexts = {
		defaultPositionText, computedPositionText, staticPositionText
	};
	/**
	 * This is created on first use by getNumberFormat and then reused.
	 */
	private NumberFormat numberFormat = null;

	public LabelPositionPanel(LabelProperties lp) {
		// The properties are assigned first because the child panels built below read them in
		// their constructors.
		labelProperties = lp;

		setLayout(new GridBagLayout());
		setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(),
				bundle.getString("position_panel_caption"),
				TitledBorder.LEFT,
				TitledBorder.TOP));
		this.setName(bundle.getString("position_panel_caption"));
		samplePanel = new SamplePanel(this);
		// A preferred size of 120 by 100 puts the sample's crosshair at 60, 50 when the panel is
		// shown at that size.
		samplePanel.setPreferredSize(new Dimension(120, 100));
		offsetsPanel = new OffsetsPanel(this);
		alignmentPanel = new AlignmentPanel(this);

		FormPanel pfp = new FormPanel(1, 2, 8);

		JLabel geomLabel = new JLabel(bundle.getString("geometry_calc_mode"));
		JComboBox geomMode = new JComboBox();
		geomMode.setFont(sampleFont);
		// The first item added also becomes the selection, so the default text shows unless a case
		// below changes it. A non-null mode that matches none of the three constants leaves it
		// there.
		for (int i = 0; i < positionModeTexts.length; i++) {
			geomMode.addItem(positionModeTexts[i]);
		}
		Integer intVal = labelProperties.getGeometryCalculationMode();
		if (intVal != null) {
			if (intVal.equals(LabelProperties.GEOMETRY_DEFAULT)) {
				geomMode.setSelectedItem(defaultPositionText);
			}
			else if (intVal.equals(LabelProperties.GEOMETRY_COMPUTED)) {
				geomMode.setSelectedItem(computedPositionText);
			}
			else if (intVal.equals(LabelProperties.GEOMETRY_STATIC)) {
				geomMode.setSelectedItem(staticPositionText);
			}
		}
		else {
			geomMode.setSelectedItem(defaultPositionText);
		}
		// The listener is added after the initial selection, so setting that selection does not
		// fire it.
		geomMode.addActionListener(new PositionModeListener(this));
		pfp.addRow(geomLabel, geomMode);

		JPanel alignPanel = new JPanel();
		alignPanel.setLayout(new BorderLayout());
		alignPanel.add(alignmentPanel, BorderLayout.CENTER);
		alignPanel.add(pfp, BorderLayout.SOUTH);

		// Each child has gridwidth REMAINDER, so they stack top to bottom: offsets, sample,
		// alignment.
		add(offsetsPanel, getOffsetsConstraints());
		add(samplePanel, getSampleConstraints());
		add(alignPanel, getAlignmentConstraints());
	}

	/**
	 * The text is compared with the localized captions. The default text, or any text that matches
	 * none of them, gives null, so picking default clears the horizontal alignment. s must not be
	 * null.
	 */
	private Integer parseHorizontalAlign(String s) {
		Integer a = null;

		if (s.equals(leftText)) {
			a = LabelProperties.HORIZ_ALIGN_LEFT;
		}
		else if (s.equals(centerText)) {
			a = LabelProperties.HORIZ_ALIGN_CENTER;
		}
		else if (s.equals(rightText)) {
			a = LabelProperties.HORIZ_ALIGN_RIGHT;
		}
		return a;
	}

	/**
	 * The vertical axis uses the same scheme. Baseline is a separate choice with its own constant,
	 * and the default text still gives null.
	 */
	private Integer parseVerticalAlign(String s) {
		Integer a = null;

		if (s.equals(baselineText)) {
			a = LabelProperties.VERT_ALIGN_BASELINE;
		}
		else if (s.equals(topText)) {
			a = LabelProperties.VERT_ALIGN_TOP;
		}
		else if (s.equals(centerText)) {
			a = LabelProperties.VERT_ALIGN_CENTER;
		}
		else if (s.equals(bottomText)) {
			a = LabelProperties.VERT_ALIGN_BOTTOM;
		}
		return a;
	}

	/**
	 * This is the inverse of parseHorizontalAlign: null gives the default text, a known constant
	 * gives its text, and any other integer gives null.
	 */
	private String horizontalAlignText(Integer a) {
		String s = null;

		if (a != null) {
			if (a.equals(LabelProperties.HORIZ_ALIGN_CENTER)) {
				s = centerText;
			}
			else if (a.equals(LabelProperties.HORIZ_ALIGN_LEFT)) {
				s = leftText;
			}
			else if (a.equals(LabelProperties.HORIZ_ALIGN_RIGHT)) {
				s = rightText;
			}
		}
		else {
			s = defaultText;
		}
		return s;
	}

	/**
	 * This works like horizontalAlignText, with four known constants. For example, VERT_ALIGN_TOP
	 * gives topText and an unknown integer gives null.
	 */
	private String verticalAlignText(Integer a) {
		String s = null;

		if (a != null) {
			if (a.equals(LabelProperties.VERT_ALIGN_BASELINE)) {
				s = baselineText;
			}
			else if (a.equals(LabelProperties.VERT_ALIGN_TOP)) {
				s = topText;
			}
			else if (a.equals(LabelProperties.VERT_ALIGN_BOTTOM)) {
				s = bottomText;
			}
			else if (a.equals(LabelProperties.VERT_ALIGN_CENTER)) {
				s = centerText;
			}
		}
		else {
			s = defaultText;
		}
		return s;
	}

	NumberFormat getNumberFormat() {
		// The default locale's number format is used, so offsets shown by OffsetsPanel and text
		// parsed by ValueDocumentListener share one decimal separator.
		if (numberFormat == null) {
			numberFormat = NumberFormat.getNumberInstance();
		}
		return numberFormat;
	}

	/**
	 * @return a gridbagconstraint suitable for laying out 
	 * the offsets panel
	 */

	protected GridBagConstraints getOffsetsConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		return c;
	}

	/**
	 * @return a gridbagconstraint suitable for laying out 
	 * the sample panel
	 */

	protected GridBagConstraints getSampleConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		// Fill BOTH stretches the sample to the full column width, which the widest sibling sets.
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		c.gridwidth = GridBagConstraints.REMAINDER;
		return c;
	}

	/**
	 * @return a gridbagconstraint suitable for laying out 
	 * the alignment panel
	 */

	protected GridBagConstraints getAlignmentConstraints() {
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// gridheight REMAINDER makes the alignment section the last row.
		c.gridheight = GridBagConstraints.REMAINDER;
		return c;
	}

	/**
	 * @return the text for the default position mode
	 */
	static String getDefaultPositionText() {
		return defaultPositionText;
	}

	/**
	 * @param panel a LabelPositionPanel
	 * @return the label properties for the panel
	 */
	static LabelProperties getLabelProperties(LabelPositionPanel panel) {
		return panel.labelProperties;
	}

	/**
	 * @return the text for the computed position mode
	 */
	static String getComputedPositionText() {
		return computedPositionText;
	}

	/**
	 * @return the text for the static position mode
	 */
	static String getStaticPositionText() {
		return staticPositionText;
	}

	/**
	 * @return the label that is the sample
	 */
	static String getSampleLabelText() {
		return sampleLabelText;
	}

	/**
	 * @return the sampleFont
	 */
	static Font getSampleFont() {
		return sampleFont;
	}

	/**
	 * @return the verticalAlignTexts
	 */
	static String[] getVerticalAlignTexts() {
		return verticalAlignTexts;
	}

	/**
	 * @return the horizontalAlignTexts
	 */
	static String[] getHorizontalAlignTexts() {
		return horizontalAlignTexts;
	}

	/**
	 * @return the bundle
	 */
	static ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * @return the string for an alignment integer
	 */
	static String verticalTextOf(LabelPositionPanel panel, Integer alignment) {
		return panel.verticalAlignText(alignment);
	}

	/**
	 * @param alignment - an alignment integer
	 * @return a string for the horizontal alignment
	 */
	static String horizontalTextOf(LabelPositionPanel panel,Integer alignment) {
		return panel.horizontalAlignText(alignment);
	}

	/**
	 * @return the panel for the sample
	 */
	static SamplePanel getSamplePanel(LabelPositionPanel panel) {
		return panel.samplePanel;
	}

	/**
	 * @return the vertical alignment for the given text
	 */
	static Integer parseVerticalFor(LabelPositionPanel panel,String text) {
		return panel.parseVerticalAlign(text);
	}

	/**
	 * @return the horizontal alignment for the given text
	 */
	static Integer parseHorizontalFor(LabelPositionPanel panel,String text) {
		return panel.parseHorizontalAlign(text);
	}
}
