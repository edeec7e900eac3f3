/*
 * Edits the settings of a pie chart layer: wedge colours, chart size, full or half pies, start
 * angle and wedge direction. finishInitializing selects the PieChartProperties object (the
 * wizard's, or the edited layer's) and copies it into the controls each time the page is shown.
 * validatePage checks the angle, lets the size panel write its values, and then writes the
 * remaining choices back into that same object. props is shared by both methods, so
 * finishInitializing must run before validatePage.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.ChartSizePanel;
import com.zalberio.beans.util.RenditionColorPanel;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.PieChartProperties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Pie chart page ("piecharts"): wedge colours, chart size, full or half pies, the start angle and
 * the direction in which the wedges are drawn. It edits the wizard's PieChartProperties (or, when
 * editing, the layer's).
 */
public class PagePieChartProperties extends AddLayerPage {

	/**
	 * Labels and warning texts come from the wizard's string bundle.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

	/**
	 * Returned by getKey as this page's identifier.
	 */
	static protected final String KEY = "piecharts";

	private RenditionColorPanel wedgeColorPanel = new RenditionColorPanel(4);
	private ChartSizePanel sizePanel = new ChartSizePanel();
	/**
	 * The true arguments give full pies and counter-clockwise wedges as the initial choices until
	 * finishInitializing copies in the real settings.
	 */
	JRadioButton fullPiesButton = new JRadioButton(bundle.getString("full_pies"), true);
	JRadioButton halfPiesButton = new JRadioButton(bundle.getString("half_pies"));
	JTextField startAngleField = new JTextField(6);
	JRadioButton clockwiseButton = new JRadioButton(bundle.getString("wedges_drawn_clockwise"));
	JRadioButton counterClockwiseButton = new JRadioButton(bundle.getString("wedges_drawn_counter_clockwise"), true);
	/**
	 * Set by finishInitializing; validatePage writes into this object directly, so nothing is
	 * copied back afterwards.
	 */
	private PieChartProperties props;
	/**
	 * Makes sure the navigation names are set only on the first initialisation.
	 */
	private boolean initialized = false;

	public PagePieChartProperties() {
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(2, 2, 2, 2);

		wedgeColorPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("wedge_colors")));
		c.gridx = 0; c.gridy = 0;
		add(wedgeColorPanel, c);

		// gridheight 2 lets the size panel span both rows beside the colour panel and the
		// orientation panel.
		c.gridx = 1; c.gridy = 0; c.gridheight = 2;
		add(sizePanel, c);

		JPanel orientationPanel = new JPanel(new GridLayout(0, 1));
		orientationPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("orientation")));
		// Two separate groups keep each pair mutually exclusive on its own, even though all four
		// buttons share one panel.
		ButtonGroup pies = new ButtonGroup();
		pies.add(fullPiesButton);
		pies.add(halfPiesButton);
		ButtonGroup direction = new ButtonGroup();
		direction.add(clockwiseButton);
		direction.add(counterClockwiseButton);
		orientationPanel.add(fullPiesButton);
		orientationPanel.add(halfPiesButton);
		JPanel anglePanel = new JPanel();
		anglePanel.add(new JLabel(bundle.getString("start_angle")));
		anglePanel.add(startAngleField);
		orientationPanel.add(anglePanel);
		orientationPanel.add(clockwiseButton);
		orientationPanel.add(counterClockwiseButton);
		// gridheight is reset so the orientation panel takes only the second row of the first
		// column.
		c.gridx = 0; c.gridy = 1; c.gridheight = 1;
		add(orientationPanel, c);
	}

	public String getKey() {
		return KEY;
	}

	public void finishInitializing(AddLayerWizard wiz) {
		// A new layer edits the wizard's properties; an edited layer's own properties object is
		// changed in place.
		if (wiz.getEditLayer() == null) {
			props = (PieChartProperties) wiz.getAnalysisProperties();
		} else {
			props = (PieChartProperties) ((AnalysisLayer) wiz.getEditLayer()).getAnalysisProperties();
		}
		// The controls are refilled on every call, so returning to the page shows the stored
		// values again.
		wedgeColorPanel.setup(props.getColumnNames(), props.getSectionFillStyles());
		sizePanel.setModel(props);
		(props.isHalfPies() ? halfPiesButton : fullPiesButton).setSelected(true);
		// The double is shown as Java prints it, e.g. 90 appears as "90.0".
		startAngleField.setText(String.valueOf(props.getStartAngle()));
		(props.isClockwise() ? clockwiseButton : counterClockwiseButton).setSelected(true);
		if (!initialized) {
			setPreviousPageName("analysis");
			setNextPageName(AddLayerWizard.LAST_PAGE_KEY);
			initialized = true;
		}
	}

	public boolean validatePage(AddLayerWizard wiz) {
		double angle;
		try {
			// Blank or non-numeric text becomes -1 so that the range check below rejects it; e.g.
			// "abc" and "400" are refused, while "0" and "360" are accepted.
			angle = Double.parseDouble(startAngleField.getText().trim());
		} catch (NumberFormatException e) {
			angle = -1;
		}
		if (angle < 0 || angle > 360) {
			JOptionPane.showMessageDialog(this, bundle.getString("invalid_angle_msg"), bundle.getString("start_angle"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// The size panel validates and writes its own values; a false result stops here, before
		// any pie, angle or direction setting is changed.
		if (!sizePanel.updateModelFromView()) {
			return false;
		}
		// Written only after all checks pass.
		props.setHalfPies(halfPiesButton.isSelected());
		props.setStartAngle(angle);
		props.setClockwise(clockwiseButton.isSelected());
		return true;
	}
}
