/*
 * Collects the X and Y column names and the coordinate system of a point table, and combines them
 * with the table or query description from the earlier page into the XYTableDescHelper stored in
 * the wizard. When a layer is edited, setControlsFromLayer fills the fields and the coordinate
 * system from the layer. finishInitializing hands coordSys to the chooser only on its first call,
 * so setControlsFromLayer must come before that call for the layer's system to appear.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.CoordSysButton;
import com.zalberio.beans.util.FormPanel;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.jdbc.xy.XYTableDescHelper;
import com.zalberio.mapj.DataLayer;

import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Last page of the X/Y table source: the X and Y columns and the coordinate system of the points.
 * With the table or query of the page before, it makes the layer's XYTableDescHelper.
 */
public class PageXYp3 extends AddLayerPage {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

	JTextField xColumnField = new JTextField(20);
	JTextField yColumnField = new JTextField(20);
	CoordSysButton coordSysChooser = new CoordSysButton();
	/**
	 * Default system, replaced by setControlsFromLayer; it is also used when the chooser returns
	 * null.
	 */
	private CoordSys coordSys = CoordSys.longLatDatumless;
	/**
	 * Ensures the chooser is set up only once.
	 */
	private boolean initialized = false;

	public PageXYp3() {
		setName("Specify X/Y Columns");
		setLayout(new GridBagLayout());
		FormPanel panel = new FormPanel(3);
		panel.addRow(new JLabel(bundle.getString("X_Column") + bundle.getString("colon")), xColumnField);
		panel.addRow(new JLabel(bundle.getString("Y_Column") + bundle.getString("colon")), yColumnField);
		panel.addRow(new JLabel(bundle.getString("Coordinate_System") + bundle.getString("colon")), coordSysChooser);
		add(panel);
		xColumnField.setName("X Column" + bundle.getString("colon"));
		yColumnField.setName("Y Column" + bundle.getString("colon"));
	}

	public void finishInitializing(AddLayerWizard wiz) {
		if (!initialized) {
			// Initialised only once, so a system the user picked survives later visits to the
			// page.
			coordSysChooser.init(wiz, coordSys, wiz.getMIPrjFile());
			initialized = true;
		}
		// The wizard is resized on every visit to fit this page.
		wiz.pack();
	}

	public boolean validatePage(AddLayerWizard wiz) {
		// X is checked first, so when both are empty only the X column is reported.
		JTextField empty = xColumnField.getText().trim().length() == 0 ? xColumnField
				: yColumnField.getText().trim().length() == 0 ? yColumnField : null;
		if (empty != null) {
			String column = bundle.getString(empty == xColumnField ? "X_Column" : "Y_Column");
			JOptionPane.showMessageDialog(this, bundle.getString("Please_specify_an") + " " + column + bundle.getString("period"),
					bundle.getString("No") + " " + column, JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// A null from the chooser falls back to coordSys in the constructor call below.
		CoordSys cs = coordSysChooser.getPrjCoordSys();
		// The earlier page must have stored this, or the calls on partial below fail.
		PartialTableDescHelper partial = wiz.getPartialTableDescHelper();
		wiz.setTableDescHelper(new XYTableDescHelper(partial.getTableName(), partial.getOwner(), partial.isUseQuotes(),
				partial.getSqlQuery(), partial.getIdColumn(), xColumnField.getText().trim(), yColumnField.getText().trim(),
				cs != null ? cs : coordSys));
		return true;
	}

	public void setControlsFromLayer(DataLayer layer) {
		// Assumes the edited layer was built from an X/Y table description.
		XYTableDescHelper tdh = (XYTableDescHelper) layer.getTableDescHelper();
		xColumnField.setText(tdh.getXColumn());
		yColumnField.setText(tdh.getYColumn());
		coordSys = tdh.getCoordSys();
	}
}
