package com.zalberio.beans.util;

import com.zalberio.dp.Attribute;
import com.zalberio.mapj.AbstractAnalysisLayerProperties;
import com.zalberio.mapj.ChartProperties;
import com.zalberio.mapj.GraduationMethod;
import com.zalberio.mapj.GraduationProperties;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Panel to allow users to set graduated size properties of a
 * ChartProperties object. 
 */
public class ChartSizePanel extends PropertiesEditorPanel 
		implements ItemListener {

	/**
	 * This ResourceBundle member is used for common text strings in 
	 * the com.zalberio.beans.util package.
	 */
	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	// text for the graduation method combo box
	private static final String[] graduationMethodNames = 
		{ bundle.getString("square_root"), bundle.getString("constant"), bundle.getString("logarithm_base10") };

	// text for the various radio buttons and labels
	private static final String graduatedText = bundle.getString("graduated");
	private static final String fixedText = bundle.getString("fixed");
	private static final String sumOfPieText = bundle.getString("sum_of_pie");
	private static final String pieDiameterText = bundle.getString("pie_diameter");
	private static final String pixelsText = bundle.getString("pixels");
	
	// the indent of the indented rows
	protected static final int indentWidth = 20;

	private JRadioButton graduatedButton;
	private JRadioButton fixedButton;

	private JLabel sumOfPieLabel;
	private RangeTextField valueField = new RangeTextField(8);

	private JLabel sizeLabel;
	private RangeTextField sizeField = new RangeTextField(3, false, new Float(5), new Float(500));
	private JLabel sizeUnitLabel = new JLabel(pixelsText);

	private JLabel methodLabel = new JLabel(bundle.getString("method"));
	/**
	 * The order of these names fixes the index mapping used in updateViewFromModel and
	 * updateModelFromView: 0 is square root, 1 is constant, 2 is log.
	 */
	private JComboBox methodCombo = new JComboBox(graduationMethodNames);


	// components for the 'fixed' size option
	private JLabel fixedSizeLabel;
	private RangeTextField maxSizeField = new RangeTextField(3, false, new Float(5), new Float(500));
	private JLabel maxSizeUnitLabel = new JLabel(pixelsText);

	// a reference to the data being manipulated 
	protected ChartProperties properties;
	
	// a reuseable constraint object for GridBagLayouts
	protected GridBagConstraints constraints = new GridBagConstraints();


	/**
	 * constructor for panel
	 */
	public ChartSizePanel() {
		super();
		setBorder(BorderFactory.createTitledBorder(bundle.getString("chart_size")));

		setLayout(new GridBagLayout());
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(1, 3, 1, 3);
		constraints.gridy = 0;

		// radio buttons and labels
		graduatedButton = new JRadioButton(getGraduatedTitle());
		fixedButton = new JRadioButton(getFixedTitle());

		sumOfPieLabel = new JLabel(getSumTitle());
		sizeLabel = new JLabel(getSizeTitle());

		fixedSizeLabel = new JLabel(getSizeTitle());

		ButtonGroup bg = new ButtonGroup();
		bg.add(graduatedButton);
		bg.add(fixedButton);

		graduatedButton.addItemListener(this);
		fixedButton.addItemListener(this);

		// Every row spans 4 grid columns. For example, 1 + 1 + 2 for the indent, label and value
		// field.
		addRow(new Component[]{ graduatedButton }, new int[]{ 4 });
		addRow(new Component[]{ Box.createHorizontalStrut(indentWidth), sumOfPieLabel, valueField },  new int[]{ 1, 1, 2 });
		addRow(new Component[]{ Box.createHorizontalStrut(indentWidth), sizeLabel, sizeField, sizeUnitLabel  }, new int[]{ 1, 1, 1, 1 }); 
		addRow(new Component[]{ Box.createHorizontalStrut(indentWidth), methodLabel, methodCombo }, new int[]{ 1, 1, 2 });

		addRow(new Component[] { fixedButton }, new int[]{ 4 });

		// Layout the bits for the 'fixed' radio button

		constraints.insets = new Insets(1, 3, 3, 3);
		addRow(new Component[] {  Box.createHorizontalStrut(indentWidth), 
							fixedSizeLabel,
							maxSizeField,
							maxSizeUnitLabel 
						}, 
							new int[]{ 1, 1, 1, 1 });


	} // end of ctor


	/* Convenience method for adding a row of components, each spanning
	 * the given number of cells.
	 */
	protected void addRow(Component[] comps, int[] widths) {
		// Each component starts where the previous span ended. widths must have at least as many
		// entries as comps.
		constraints.gridx = 0;
		for(int n = 0; n < comps.length; n++) {
			constraints.gridwidth = widths[n];
			add(comps[n], constraints);
			constraints.gridx += widths[n];
		}
		constraints.gridy++;
	}


	public void setModel(Object model) {
		// The model must be a ChartProperties that is also an AbstractAnalysisLayerProperties,
		// since both casts are applied later.
		properties = (ChartProperties)model;
		updateViewFromModel();
	}


	/**
	 * Load the panel with the current data
	 */
	public void updateViewFromModel() {
		// doClick fires itemStateChanged, which enables the controls matching the model's mode.
		if( isGraduated2() ) {
			graduatedButton.doClick();
		}
		else {
			fixedButton.doClick();
		}
		
		AbstractAnalysisLayerProperties ap = (AbstractAnalysisLayerProperties)properties;
		GraduationProperties gp = ap.getGraduationProperties();	
		valueField.setValue(gp.getValue());
		sizeField.setValue(gp.getSize());
		GraduationMethod method = gp.getMethod();
		// Any method other than SQUARE_ROOT or CONSTANT is shown as index 2.
		methodCombo.setSelectedIndex(
			method == GraduationMethod.SQUARE_ROOT ? 0: 
					(method == GraduationMethod.CONSTANT ? 1 : 2));

		maxSizeField.setValue(ap.getMaxSize());

	}


	/**
	 * set the current data from the panel and return false if fails
	 */
	public boolean updateModelFromView() {
		
		try {
		
		// All three fields are read before anything is written. If any value fails, false is
		// returned with the model untouched.
		double sumOfPies = valueField.getValue().doubleValue();
		float pieDiameter = sizeField.getValue().floatValue();
		float maxSize = maxSizeField.getValue().floatValue();

		setGraduated2(graduatedButton.isSelected());

		AbstractAnalysisLayerProperties ap = (AbstractAnalysisLayerProperties)properties;
		GraduationProperties gp = ap.getGraduationProperties();

		gp.setSize(pieDiameter);
		// A sum of 0 is stored as a null value, not as an attribute of 0.
		gp.setValue(sumOfPies != 0.0d ? 
			new Attribute(sumOfPies) : null);

		int idx = methodCombo.getSelectedIndex();
		gp.setMethod(
			idx == 0 ? GraduationMethod.SQUARE_ROOT :
			(idx == 1 ? GraduationMethod.CONSTANT : GraduationMethod.LOG));


		ap.setMaxSize(maxSize);

		}
		catch (Exception oEx) {
			return false;
		}

		return true;
		
	} // end of updateModelFromView();
		

	/**
	 * Handles the enabling and disabling of panel components based
	 * on the radio button selection;
	 */
	public void itemStateChanged(ItemEvent evt) {

		// Both radio buttons report here, including deselection events. Reading the current
		// selection keeps the result the same whichever event arrives.
		boolean enabled = graduatedButton.isSelected();

		sumOfPieLabel.setEnabled(enabled);
		valueField.setEnabled(enabled);

		sizeLabel.setEnabled(enabled);
		sizeField.setEnabled(enabled);

		sizeUnitLabel.setEnabled(enabled);
		methodLabel.setEnabled(enabled);
		methodCombo.setEnabled(enabled);

		fixedSizeLabel.setEnabled(!enabled);
		maxSizeField.setEnabled(!enabled);
		maxSizeUnitLabel.setEnabled(!enabled);

	} // end of stateChanged





	/**
	 * Returns the title for the 'graduated' button.
	 */
	protected String getGraduatedTitle() {
		return graduatedText;
	}


	/**
	 * Returns the title for the 'fixed' button.
	 */
	protected String getFixedTitle() {
		return fixedText;
	}

	
	/**
	 * Returns the title for the 'Sum of pie' component
	 */
	protected String getSumTitle() {
		return sumOfPieText;
	}


	/**
	 * Returns the title for the 'pie diameter' component
	 */
	protected String getSizeTitle() {
		return pieDiameterText;
	}


	protected boolean isGraduated2() {
		return ((AbstractAnalysisLayerProperties)properties).isGraduated();
	}


	protected void setGraduated2(boolean graduated) {
		((AbstractAnalysisLayerProperties)properties).setGraduated(graduated);
	}

	

} // end of class
