/*
 * Offers the data sources the wizard knows about, makes the user pick one, and sends the wizard on
 * to that source's own first page. finishInitializing fills the list model from the wizard's data
 * sources, and validatePage checks that a row is selected before it writes the settings choice
 * back to the wizard. setPageLinks then reads the same selection to choose the next page. It
 * relies on validatePage having passed, because with no selection it has no descriptor to read.
 */
package com.zalberio.beans.addlayer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class PageDataSource extends AddLayerPage {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

	private static final String noDataSourceMessage = bundle.getString("no_datasource");
	/**
	 * The dialog text is built from bundle pieces: the "please select" phrase, then the list's
	 * label in quotes, then a period, so its wording depends on the bundle.
	 */
	private static final String selectDataSourceMessage = bundle.getString("please_select_one") + bundle.getString("single_quote") + bundle.getString("available_data_sources")+ bundle.getString("single_quote") + bundle.getString("period");
	
	/**
	 * Holds the DataSourceDescriptor objects added by finishInitializing, and the JList draws each
	 * one through its toString.
	 */
	DefaultListModel dataSourceModel = new DefaultListModel();
	
	JList dataSourceList = new JList(dataSourceModel);
	/**
	 * Starts selected, and because both buttons share one ButtonGroup,
	 * previousSettingsButton.isSelected() being false means the defaults were chosen.
	 */
	JRadioButton defaultSettingsButton = new JRadioButton(bundle.getString("use_default_settings"),true);
	JRadioButton previousSettingsButton = new JRadioButton(bundle.getString("use_previous_settings"));

	/**
	 setting variables unique to this layer set up page
	*/
public PageDataSource(String thisPageName, String nextPageName, int buttons, String title, String prefix){
	  super(thisPageName,nextPageName,buttons,title,prefix);

		setName("Select a Data Source");
		JPanel listPanel = new JPanel(new BorderLayout());
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		// REMAINDER ends the row after each add, so the label, the list and both buttons are
		// stacked in one left-anchored column.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		add(new JLabel(bundle.getString("available_data_sources") + bundle.getString("colon")), constraints);
		
		JScrollPane pane = new JScrollPane(dataSourceList);
		pane.setName("Available Data Sources:");
		dataSourceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		dataSourceList.setVisibleRowCount(9);
		dataSourceList.setFixedCellWidth(300);
		add(pane, constraints);

		ButtonGroup settingsButtonGroup = new ButtonGroup();
		// The constraints object is reused for each add, so its insets must be set before each
		// button: 2 pixels above the first button and 3 pixels below the second.
		constraints.insets = new Insets(2, 0, 0, 0);
		defaultSettingsButton.setName("Use default property values as the defaults");
		settingsButtonGroup.add(defaultSettingsButton);
		add(defaultSettingsButton, constraints);
		constraints.insets = new Insets(0, 0, 3, 0);
		previousSettingsButton.setName("Use previous settings as the defaults");
		settingsButtonGroup.add(previousSettingsButton);
		add(previousSettingsButton, constraints);
		
		dataSourceList.setName("datasource");
		// This replaces the name given to the same button above, since a component keeps only the
		// last name set.
		previousSettingsButton.setName("useprevious");
	}
	
	public void finishInitializing(AddLayerWizard theWizard) {
		// The model is not cleared first, so each call appends every descriptor again, in Vector
		// order.
		Vector dataSources = theWizard.getDataSources();
		for (int i = 0; i < dataSources.size(); i++) {
			DataSourceDescriptor dsd = (DataSourceDescriptor)dataSources.elementAt(i);
			dataSourceModel.addElement(dsd);
		}
	}
	
	public boolean validatePage(AddLayerWizard theWizard) {
		
		String message = null;
		String title = null;
	
		// JList reports -1 when no row is selected.
		if (dataSourceList.getSelectedIndex() == -1) {
			title = noDataSourceMessage;
			message = selectDataSourceMessage;
		}
		
		// These three wizard flags are reset on every validation, whether it passes or fails.
		theWizard.setLayerNameRequired(false);
		theWizard.setRasterReference(false);
		theWizard.setQueryBuilderKey(null);
		
		if (message == null) {
			// The settings choice is stored only when a source is selected.
			theWizard.setUsePreviousSettings(previousSettingsButton.isSelected());
			return true;
		}
		else {
			// The warning uses the no-selection text as its title and the instruction as its body,
			// and returning false keeps the wizard on this page.
			JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
			return false;
		}
	}
	
	/**
	The next page depends on the data source that is selected.
	*/
	public void setPageLinks(AddLayerWizard theWizard) {
		// getSelectedValue returns null with no selection, which would fail on getPages, and the
		// cast holds because finishInitializing adds only DataSourceDescriptor objects.
		DataSourceDescriptor dsd = (DataSourceDescriptor)dataSourceList.getSelectedValue();
		Vector dspages = dsd.getPages();
		// elementAt(0) throws if the chosen source lists no pages.
		AddLayerPage page = (AddLayerPage)dspages.elementAt(0);				// 1. get the page it is supposed to go to
		setNextPageName(page.getKey());									// 2. set this page to point to it
	}

}
