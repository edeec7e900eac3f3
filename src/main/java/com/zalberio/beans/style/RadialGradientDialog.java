/*
 * Radial gradient dialog that adds center and radius spinners to the gradient dialog it extends.
 * Each change arrives at propertyChange, either from the inner panel's spinners or as an event
 * named "color_stops" or "spread_method". There a new RadialGradient is built that copies the
 * three unchanged fields and takes the new one, and it is stored through super.setGradient. In the
 * other direction, setGradient pushes the stored center and radius into the spinners with their
 * listeners detached, so loading a gradient does not feed back as an edit.
 */
package com.zalberio.beans.style;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.SpreadMethod;
import com.zalberio.util.DoublePoint;

import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Radial gradient selection dialog.
 * <p/>
 * This <code>RadialGradientDialog</code> dialog extends the functionality of the
 * <code>GradientDialog</code>, providing a user interface for customizing
 * the center and radius of a radial gradient.
 *
 * @see GradientDialog    for details on usage.
 */

public class RadialGradientDialog extends GradientDialog implements PropertyChangeListener, ActionListener {

	private static final ResourceBundle bundle =
		   ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

	/**
	 * These names link the panel's events to the matching branches in propertyChange.
	 */
	private static final String CENTER_PROPERTY = "center";
	private static final String RADIUS_PROPERTY = "radius";

	private CenterRadiusPanel panel = new CenterRadiusPanel();

	public RadialGradientDialog(Dialog d) {
		super(d, bundle.getString("radial_gradient_dialog"));
		addPanel(panel);
	}

	public void setGradient(AbstractGradient g) {
		super.setGradient(g);
		// The gradient is read back after the base class stores it, and the spinners are synced
		// from that stored value.
		RadialGradient rg = getRadialGradient();
		panel.setValues(rg.getCenter(), rg.getRadius());
	}

	protected AbstractGradient createDefaultGradient() {
		return new RadialGradient(defaultColorStops(), SpreadMethod.PAD);
	}

	/**
	 * Each branch keeps three fields and replaces one. An unknown name matches no branch, so the
	 * current gradient is stored again unchanged.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		RadialGradient rg = getRadialGradient();
		String propName = e.getPropertyName();
		if (propName.equals(CENTER_PROPERTY)) {
			DoublePoint center = (DoublePoint)e.getNewValue();
			rg = new RadialGradient(rg.getColorStops(), rg.getSpreadMethod(), center, rg.getRadius());
		}
		else if (propName.equals(RADIUS_PROPERTY)) {
			double radius = ((Double)e.getNewValue()).doubleValue();
			rg = new RadialGradient(rg.getColorStops(), rg.getSpreadMethod(), rg.getCenter(), radius);
		}
		else if (propName.equals("color_stops")) {
			List stops = (List)e.getNewValue();
			rg = new RadialGradient(stops, rg.getSpreadMethod(), rg.getCenter(), rg.getRadius());
		}
		else if (propName.equals("spread_method")) {
			SpreadMethod spreadMethod = (SpreadMethod)e.getNewValue();
			rg = new RadialGradient(rg.getColorStops(), spreadMethod, rg.getCenter(), rg.getRadius());
		}
		// Calling super.setGradient rather than this.setGradient avoids pushing the values
		// straight back into the spinners that just produced them.
		super.setGradient(rg);
	}

	private RadialGradient getRadialGradient() {
		return (RadialGradient)getGradient();
	}

	class CenterRadiusPanel extends FormPanel implements ChangeListener {

		/**
		 * All three spinners range from 0.0 to 1.0 in steps of 0.01 and start at 0.5.
		 */
		private JSpinner centerXSpinner = new JSpinner(new SpinnerNumberModel(0.5, 0.0, 1.0, 0.01));
		private JSpinner centerYSpinner = new JSpinner(new SpinnerNumberModel(0.5, 0.0, 1.0, 0.01));
		private JSpinner radiusSpinner = new JSpinner(new SpinnerNumberModel(0.5, 0.0, 1.0, 0.01));

		/**
		 * The enclosing dialog is kept so stateChanged can send its events to propertyChange.
		 */
		private final RadialGradientDialog owner = RadialGradientDialog.this;

		CenterRadiusPanel() {
			super(3);
			setBorder(
				  BorderFactory.createCompoundBorder(
						BorderFactory.createTitledBorder(getResourceBundle().getString("center_and_radius")),
						BorderFactory.createEmptyBorder(3, 2, 2, 2)
				  )
			);

			// set up the three spinners
			centerXSpinner.setEditor(new JSpinner.NumberEditor(centerXSpinner, "0.00"));
			centerXSpinner.addChangeListener(this);

			centerYSpinner.setEditor(new JSpinner.NumberEditor(centerYSpinner, "0.00"));
			centerYSpinner.addChangeListener(this);

			radiusSpinner.setEditor(new JSpinner.NumberEditor(radiusSpinner, "0.00"));
			radiusSpinner.addChangeListener(this);

			addRow(getResourceBundle().getString("center_x"), centerXSpinner);
			addRow(getResourceBundle().getString("center_y"), centerYSpinner);
			addRow(getResourceBundle().getString("radius"), radiusSpinner);
		}

		void setValues(DoublePoint center, double radius) {

			// the spinners are detached while their values are set
			centerXSpinner.removeChangeListener(this);
			// Without detaching, each setValue would fire stateChanged. Setting X alone would then
			// send a center built from the new X and the old Y, and rebuild the gradient partway
			// through the update.
			centerYSpinner.removeChangeListener(this);
			radiusSpinner.removeChangeListener(this);
			setSpinnerValue(centerXSpinner, center.x);
			setSpinnerValue(centerYSpinner, center.y);
			setSpinnerValue(radiusSpinner, radius);
			centerXSpinner.addChangeListener(this);
			centerYSpinner.addChangeListener(this);
			radiusSpinner.addChangeListener(this);
		}

		private void setSpinnerValue(JSpinner spinner, double value) {
			spinner.setValue(new Double(value));
		}

		private double getSpinnerValue(JSpinner spinner) {
			return ((Double)spinner.getValue()).doubleValue();
		}

		public void stateChanged(ChangeEvent e) {
			Object src = e.getSource();
			// Both coordinates are read together. Moving X to 0.30 while Y is 0.50 sends
			// DoublePoint(0.30, 0.50).
			if (src == centerXSpinner || src == centerYSpinner) {
				owner.propertyChange(
					 new PropertyChangeEvent(this, CENTER_PROPERTY, null, new DoublePoint(
						   getSpinnerValue(centerXSpinner),
						   getSpinnerValue(centerYSpinner)
					 ))
				);
			}
			else {
				// Any other source is taken as the radius spinner. Its Double value is sent as is
				// and unwrapped in propertyChange.
				owner.propertyChange(
					 new PropertyChangeEvent(this, RADIUS_PROPERTY, null, radiusSpinner.getValue())
				);
			}
		}
	}

	/**
	 * Gives the inner panel access to the shared string bundle for its border and row labels.
	 */
	static ResourceBundle getResourceBundle() {
		return bundle;
	}
}
