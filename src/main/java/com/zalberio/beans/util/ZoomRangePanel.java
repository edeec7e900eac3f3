package com.zalberio.beans.util;

import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.util.ZoomConstraints;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that allows for editing of minimum and maximum zoom for
 * display purposes.
 */
public class ZoomRangePanel extends PropertiesEditorPanel implements ActionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
	private static final String minText = bundle.getString("common_min");
	private static final String maxText = bundle.getString("common_max");

	private static final LinearUnit defaultUnit = LinearUnit.meter;

	private JCheckBox zoomAwareBox;
	private JLabel minLabel;
	private RangeTextField minField;
	private JLabel maxLabel;
	private RangeTextField maxField;
	private LinearUnitComboBox unitCombo;
	private ZoomConstraints zoomConstraints;

	boolean allowZoomLayerEditing;

	/** creates an instance of ZoomRangePanel without a model */
	public ZoomRangePanel() {
		this.allowZoomLayerEditing = true;
		zoomAwareBox = new JCheckBox(bundle.getString("common_display_zoom"));
		minLabel = new JLabel(minText);
		minField = new RangeTextField(6,false);
		maxLabel = new JLabel(maxText);
		maxField = new RangeTextField(6,false);
		unitCombo = new LinearUnitComboBox();

		setLayout(new BorderLayout());

		add(zoomAwareBox, BorderLayout.NORTH);
		zoomAwareBox.addActionListener(this);
		JPanel fieldPanel = new JPanel();
		FormPanel minMaxPanel = new FormPanel(2);
		minMaxPanel.addRow(minLabel,minField);
		minMaxPanel.addRow(maxLabel,maxField);
		fieldPanel.add(minMaxPanel,BorderLayout.CENTER);
		fieldPanel.add(unitCombo,BorderLayout.EAST);
		add(fieldPanel,BorderLayout.CENTER);
	}

	/** texts of the range fields and the unit when the controls were last refreshed */
	private String shownMin;
	private String shownMax;
	private Object shownUnit;

	/**
	 * creates an instance of ZoomRangePanel whose controls use the font, editing its
	 * own ZoomConstraints (see setZoomMinMax, setZoomLayer and refreshControls)
	 */
	public ZoomRangePanel(Font font) {
		this();
		zoomAwareBox.setFont(font);
		minLabel.setFont(font);
		minField.setFont(font);
		maxLabel.setFont(font);
		maxField.setFont(font);
		unitCombo.setFont(font);
		zoomConstraints = new ZoomConstraints();
	}

	public void setZoomMinMax(Distance min, Distance max) {
		zoomConstraints.setMinZoom(min);
		zoomConstraints.setMaxZoom(max);
	}

	public void setZoomLayer(boolean zoomLayer) {
		zoomConstraints.setZoomAware(zoomLayer);
	}

	/** Shows the zoom settings in the controls. */
	public void refreshControls() {
		updateViewFromModel();
		shownMin = minField.getText();
		shownMax = maxField.getText();
		shownUnit = unitCombo.getSelectedItem();
	}

	/** Reads the controls into the zoom settings; invalid values leave them as they were. */
	public void refreshValues() {
		updateModelFromView();
	}

	/** true if the range or its unit was edited since refreshControls */
	public boolean isModified() {
		return !minField.getText().equals(shownMin) || !maxField.getText().equals(shownMax)
			|| unitCombo.getSelectedItem() != shownUnit;
	}

	public Distance getZoomMin() {
		return zoomConstraints.getMinZoom();
	}

	public Distance getZoomMax() {
		return zoomConstraints.getMaxZoom();
	}

	public boolean isZoomLayer() {
		return zoomConstraints.isZoomAware();
	}

	/** true if the range in the controls is valid; the user is told what is wrong otherwise */
	public boolean validateValues() {
		ZoomConstraints shown = zoomConstraints;
		zoomConstraints = new ZoomConstraints();
		boolean valid = updateModelFromView();
		zoomConstraints = shown;
		return valid;
	}

	public void setModel(Object model) {
		zoomConstraints = (ZoomConstraints)model;
		updateViewFromModel();
	}

	public void updateViewFromModel() {
		zoomAwareBox.setSelected(zoomConstraints.isZoomAware());
		minField.setValue(zoomConstraints.getMinZoom());
		maxField.setValue(zoomConstraints.getMaxZoom());
		// The unit comes from the minimum zoom only, falling back to meters when there is none;
		// the maximum's own unit is never consulted here.
		unitCombo.setSelectedUnit(zoomConstraints.getMinZoom() == null ? defaultUnit : zoomConstraints.getMinZoom().getLinearUnit());
		updateEnabledState();
	}

	/**
	 * Returns false and leaves the model untouched when either field fails to parse or min exceeds
	 * max. Equal values are accepted, e.g. 500 to 500.
	 */
	public boolean updateModelFromView() {
		double min;
		double max;
		try {
			min = minField.getValue().doubleValue();
			max = maxField.getValue().doubleValue();
		}
		catch(ParseException pe) {
			return false;
		}

		if(min > max) {
			GuiUtil.conveyFieldErrorToUser(minField, bundle.getString("validate_min_greater_max"));
			return false;
		}

		// Nothing is written until both checks pass, so a rejected edit never half-updates the
		// model.
		zoomConstraints.setZoomAware(zoomAwareBox.isSelected());
		LinearUnit selectedUnit = (LinearUnit) unitCombo.getSelectedItem();
		// Both bounds take the one selected unit, e.g. 2 and 10 with kilometers become 2 km and 10
		// km.
		zoomConstraints.setMinZoom(new Distance(min, selectedUnit));
		zoomConstraints.setMaxZoom(new Distance(max, selectedUnit));
		return true;
	}

	/**
	 * Only the checkbox is registered, so toggling it re-evaluates which range controls are
	 * usable.
	 */
	public void actionPerformed(ActionEvent e) {
		updateEnabledState();
	}

	private void updateEnabledState() {
		// The range controls work only when editing is allowed and zoom display is checked.
		boolean enableRest = allowZoomLayerEditing && zoomAwareBox.isSelected();
		zoomAwareBox.setEnabled(allowZoomLayerEditing);
		minLabel.setEnabled(enableRest);
		minField.setEnabled(enableRest);
		maxField.setEnabled(enableRest);
		maxLabel.setEnabled(enableRest);
		unitCombo.setEnabled(enableRest);
	}
	/**
	 * Sets whether the zoom settings may be edited.
	 * When editing is not allowed, the zoom checkbox and the
	 * range controls are disabled on the next view update.
	 * 
	 */
	public void setAllowZoomLayerEditing(boolean allowZoomLayerEditing){
		this.allowZoomLayerEditing = allowZoomLayerEditing;
	}
	
	public boolean isAllowZoomLayerEditing(){
		return allowZoomLayerEditing;
	}
}
