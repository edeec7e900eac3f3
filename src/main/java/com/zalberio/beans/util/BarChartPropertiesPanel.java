package com.zalberio.beans.util;

import com.zalberio.mapj.BarChartProperties;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Panel which allows editing of the bar chart size.
 */

public class BarChartPropertiesPanel extends ChartSizePanel implements ItemListener{

	/**
	 * This ResourceBundle member is used for common text strings in 
	 * the com.zalberio.beans.util package.
	 */
	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	// text for the sum and height labels
	private static final String sumOfBarsText = bundle.getString("sum_of_bars");
	private static final String chartHeightText = bundle.getString("chart_height");

	/**
	 * Width is limited to the range 5 to 500, the same as the size fields in ChartSizePanel.
	 */
	private RangeTextField widthField = new RangeTextField(3, false, new Float(5), new Float(500));

		
	/**
	 * constructor for panel
	 */
	public BarChartPropertiesPanel() {
		// The superclass builds six rows (gridy 0 to 5), so the width row lands below them with a
		// 15-pixel top gap.
		super();
		constraints.insets = new Insets(15, 3, 3, 3);
		addRow(new Component[] {
			Box.createHorizontalStrut(indentWidth),
			new JLabel(bundle.getString("chart_width")),
				widthField,
			new JLabel(bundle.getString("pixels"))
			}, new int[]{1, 1, 1, 1});

	} // end of ctor;



	public void updateViewFromModel() {
		super.updateViewFromModel();
		// The model must be a BarChartProperties, otherwise a ClassCastException is thrown.
		widthField.setValue(((BarChartProperties)properties).getWidth());
	}
	
	
	public boolean updateModelFromView() {
		// The common values are written first. If the width then fails, those common values stay
		// written and false is returned.
		if( super.updateModelFromView() ) {
			try {
			float width = widthField.getValue().floatValue();
			((BarChartProperties)properties).setWidth(width);
			} catch(Exception e) {
				return false;
			}
			return true;
		}
		return false;
	}


	/**
	 * Returns the text for the 'Sum of bars' component
	 */
	protected String getSumTitle() {
		// Called from the superclass constructor before this class's instance fields exist. Only
		// static values are safe to return here.
		return sumOfBarsText;
	}


	/**
	 * Returns the text for the bar height label
	 */
	protected String getSizeTitle() {
		return chartHeightText;
	}

} // end of class;
