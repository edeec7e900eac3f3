/*
 * Collects the layer name on the wizard's last page and, on Finish, turns the wizard's data
 * provider helpers into local DataProviderRefs, opening each provider once so that a data source
 * that cannot be opened is reported while the user can still go back. When a layer is being
 * edited, finishInitializing fills in its name. validatePage then checks the name, converts the
 * single helper and the helper list, and only on success stores the name in the wizard. The wizard
 * carries all state between the pages.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.LocalDataProviderRef;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The last page of the Add Layer Wizard ("DataAccessPage"): the data is read locally; the user
 * gives the layer name (required when the wizard says so). The page turns the data provider
 * helper(s) of the earlier pages into DataProviderRef(s), making each provider once to check that
 * the data source can be opened.
 */
public class PageDataAccess extends AddLayerPage {

	/**
	 * Every label and message is looked up here; a missing bundle or key throws a
	 * MissingResourceException when the class loads or the page is built.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

	JLabel accessLabel = new JLabel(bundle.getString("Access_Data_Locally"));
	JLabel layerNameLabel = new JLabel(bundle.getString("Layer_Name") + bundle.getString("colon"));
	JTextField layerNameField = new JTextField(25);

	public PageDataAccess() {
		// Previous and Finish are OR-ed into a single flag value, so this page offers no Next
		// button.
		super(AddLayerWizard.LAST_PAGE_KEY, null, WizardPage.PREVIOUS | WizardPage.FINISH,
				bundle.getString("specify_data_access"), AddLayerWizard.LAST_PAGE_KEY);
		setName("Specify How the Data Will Be Accessed");
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(3, 5, 3, 5);
		// REMAINDER closes the row, so the access label sits alone on the first row, and the name
		// label and field share the second row.
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(accessLabel, c);
		c.gridwidth = 1;
		add(layerNameLabel, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(layerNameField, c);
	}

	/**
	 * Editing: the layer's name is offered.
	 */
	public void finishInitializing(AddLayerWizard wiz) {
		// The name is offered only while the field is empty, so a name the user already typed
		// survives when the page is initialised again.
		if (wiz.getEditLayer() != null && layerNameField.getText().length() == 0) {
			layerNameField.setText(wiz.getEditLayer().getName());
		}
	}

	public boolean validatePage(AddLayerWizard wiz) {
		// The name is trimmed, so a name made only of spaces counts as empty.
		String name = layerNameField.getText().trim();
		if (wiz.isLayerNameRequired() && name.length() == 0) {
			JOptionPane.showMessageDialog(this, bundle.getString("Layer_name_required"), bundle.getString("Layer_Name"),
					JOptionPane.WARNING_MESSAGE);
			layerNameField.requestFocus();
			return false;
		}
		// Any exception from the single helper or from any helper in the list stops the page; a
		// single ref stored before a list entry fails stays set in the wizard.
		try {
			if (wiz.getDataProviderHelper() != null) {
				wiz.setDataProviderRef(createRef(wiz.getDataProviderHelper()));
			}
			List helpers = wiz.getDataProviderHelpers();
			if (helpers != null) {
				List refs = new ArrayList();
				for (int i = 0; i < helpers.size(); i++) {
					refs.add(createRef((DataProviderHelper) helpers.get(i)));
				}
				wiz.setDataProviderRefs(refs);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, bundle.getString("unable_to_init_dp") + "\n" + e.getMessage(),
					bundle.getString("cant_init_dp"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// A blank optional name is stored as null, e.g. "   " becomes null rather than "".
		wiz.setLayerName(name.length() == 0 ? null : name);
		return true;
	}

	/**
	 * getDataProvider is called only so that it can fail here; its result is discarded, and its
	 * exception reaches validatePage's catch.
	 */
	private static DataProviderRef createRef(DataProviderHelper helper) throws Exception {
		DataProviderRef ref = new LocalDataProviderRef(helper);
		ref.getDataProvider();
		return ref;
	}
}
