/*
 * Gathers one or more GeoTIFF files and turns each into a table-description helper and a
 * data-provider helper for the wizard. The FileListPanel shares fileListModel with this page, so
 * validatePage reads exactly what the user listed. setControlsFromLayer loads a single existing
 * file for editing and sets listPopulated, so that setControlsFromProperties does not call
 * populateList over it.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.dp.geotiff.GeoTIFFDataProviderHelper;
import com.zalberio.dp.geotiff.GeoTIFFTableDescHelper;
import com.zalberio.mapj.DataLayer;
import com.zalberio.util.VMInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PageGEOTIFF extends AddLayerPage {

	
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

  	private static final String tifFileType = "tif";
  	/**
  	 * Gives ".tif", which is added to layer paths that lack it.
  	 */
  	private static final String tifExtension = '.' + PageGEOTIFF.tifFileType;

  	static final String noFileSelectedMessage = bundle.getString("No_File_Selected");
  	static final String invalidFileMessage = bundle.getString("Please_specify_an_existing_tif");

  	/**
  	 * Put before paths to form the URLs for GeoTIFFTableDescHelper, and removed when reading a
  	 * layer's table name back.
  	 */
  	static final String fileUrlPrefix = "file:///";

	DefaultListModel fileListModel = new DefaultListModel();
	/**
	 * Becomes true only in setControlsFromLayer, and it stops populateList from running
	 * afterwards.
	 */
	boolean listPopulated = false;

  	JLabel fileLabel = new JLabel(bundle.getString("GeoTIFF_File") + bundle.getString("colon"));
 	JTextField fileTextField = new JTextField(20);
  	JButton browseButton = new JButton(bundle.getString("..."));
  
	JFileChooser fileChooser = null;
	FileListPanel fileSelectionPanel = null;


	
	public PageGEOTIFF() {
		
		setName("Specify GeoTIFF File Information");
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(new GridBagLayout());
		
		fileSelectionPanel = new FileListPanel(bundle.getString("GeoTIFF_Files_To_Add") + bundle.getString("colon"), bundle.getString("GeoTIFF_File") + bundle.getString("colon"), bundle.getString("Locate_GeoTIFF_File"), bundle.getString("GeoTIFF_files"), new String[] {PageGEOTIFF.tifFileType}, "GeoTIFF File", fileListModel);
		
		add(fileSelectionPanel, constraints);

	 }

		
	public boolean validatePage(AddLayerWizard theWizard) {
		String theFileString = null;

		// The panel's text is copied into the list before the list is walked.
		if (fileSelectionPanel.isSelectionValid(".tif")) {
			fileSelectionPanel.populateTextField();
		   ArrayList geoTiffTableDescHelpers = new ArrayList();	
		   ArrayList geoTiffDataProviderHelpers = new ArrayList();	 
		   com.zalberio.dp.geotiff.GeoTIFFDataProviderHelper dph = null;
		   String layerName;
		   GeoTIFFTableDescHelper tdh = null;
		   String urlString = null;
		
		 	for (int i = 0; i < fileListModel.getSize(); i++) {
				// Each entry is turned into a File through the wizard's toFile rather than the
				// File constructor.
				File selectedFile = theWizard.toFile(fileListModel.getElementAt(i).toString());
				layerName =selectedFile.getName();
				dph = new GeoTIFFDataProviderHelper();	 
				geoTiffDataProviderHelpers.add(dph);
				urlString = PageGEOTIFF.fileUrlPrefix + selectedFile.getPath();
				
				tdh = new GeoTIFFTableDescHelper(urlString);
				
				// The two helper lists grow together, so index i in each describes the same file.
				geoTiffTableDescHelpers.add(tdh);
			}
			theWizard.setTableDescHelpers(geoTiffTableDescHelpers);
			theWizard.setDataProviderHelpers(geoTiffDataProviderHelpers);
			// Marks the layer as raster, so later pages treat it as image data.
			theWizard.setRasterReference(true);
			return true;
		}
		else {
			JOptionPane.showMessageDialog(this, PageGEOTIFF.invalidFileMessage, PageGEOTIFF.noFileSelectedMessage, JOptionPane.WARNING_MESSAGE);
			return false;
		}

	}
	
  public void setControlsFromLayer(DataLayer existingLayer) {

  	listPopulated=true;
    fileSelectionPanel.setSingleFileMode(true);
    // The cast assumes the edited layer was built from a GeoTIFF table description.
    String path = ((GeoTIFFTableDescHelper)existingLayer.getTableDescHelper()).getTableName();

    if (path.startsWith(PageGEOTIFF.fileUrlPrefix)) {
        path = path.substring(fileUrlPrefix.length());
    }
    File[] files = { new File(AddLayerPage.appendExtensionIfMissing(path, PageGEOTIFF.tifExtension)) };
    fileSelectionPanel.updateList(files,false);

    // Unlike the ECW page, the add button stays enabled in an applet when the wizard says applets
    // are allowed.
    if (VMInfo.isInsideApplet() && !getWizard().isAppletAllowed()) {
    	fileSelectionPanel.getAddButton().setEnabled(false);
    }
  }
 
		
	public boolean setControlsFromProperties(AddLayerWizard theWizard) {

		// The panel is wired to the wizard, and filled when no layer has filled it, only if the
		// base class lets the page go forward.
		boolean permitForward = super.setControlsFromProperties(theWizard);
		if (permitForward==true) {
			fileSelectionPanel.setWizard(theWizard);
			if(listPopulated == false) {
				fileSelectionPanel.populateList();
			}
			// Repacks the wizard so the window fits the list.
			theWizard.pack();
		}
		return permitForward;

	}
}
