/*
 * Gathers one or more ECW raster files and turns each into a table-description helper and a
 * data-provider helper for the wizard. The FileListPanel shares fileListModel with this page, so
 * the files the user lists there are the ones validatePage reads. When an existing layer is
 * edited, setControlsFromLayer puts its single file in the list and sets listPopulated.
 * setControlsFromProperties then leaves that list alone instead of calling populateList.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.dp.ecw.ECWDataProviderHelper;
import com.zalberio.dp.ecw.ECWTableDescHelper;
import com.zalberio.mapj.DataLayer;
import com.zalberio.util.VMInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PageECW extends AddLayerPage {

	
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

  	private static final String ecwFileType = "ecw";
  	/**
  	 * Gives ".ecw", which is used to complete file names read back from a layer.
  	 */
  	private static final String ecwExtension = '.' + PageECW.ecwFileType;

  	static final String noFileSelectedMessage = bundle.getString("No_File_Selected");
  	static final String invalidFileMessage = bundle.getString("Please_specify_an_existing_ecw");

  	/**
  	 * Put before file paths to make the URLs given to ECWTableDescHelper, and removed again when a
  	 * path is read back from a layer.
  	 */
  	static final String fileUrlPrefix = "file:///";

	DefaultListModel fileListModel = new DefaultListModel();
	/**
	 * Set only by setControlsFromLayer, so populateList is skipped when a layer has already filled
	 * the list.
	 */
	boolean listPopulated = false;

  	JLabel fileLabel = new JLabel(bundle.getString("ECW_File") + bundle.getString("colon"));
 	JTextField fileTextField = new JTextField(20);
  	JButton browseButton = new JButton(bundle.getString("..."));
  
	FileListPanel fileSelectionPanel = null;
	JComboBox fileComboBox = null;
	JList fileList = null;


	
	public PageECW() {
		
		setName("Specify ECW File Information");
		GridBagConstraints constraints = new GridBagConstraints();
		setLayout(new GridBagLayout());
		
		fileSelectionPanel = new FileListPanel(bundle.getString("ECW_Files_To_Add")+bundle.getString("colon"), bundle.getString("ECW_File")+bundle.getString("colon"), bundle.getString("Locate_ECW_File"), bundle.getString("ECW_files"), new String[] {PageECW.ecwFileType}, "ECW File", fileListModel);
		
		add(fileSelectionPanel, constraints);

	}

		
	public boolean validatePage(AddLayerWizard theWizard) {
		String theFileString = null;
		// The valid path first copies the panel's text into the list, then builds one helper pair
		// per list entry.
		if (fileSelectionPanel.isSelectionValid(".ecw")) {
			fileSelectionPanel.populateTextField();
			ArrayList ecwTableDescHelpers = new ArrayList();	
			ArrayList ecwDataProviderHelpers = new ArrayList();				
			ECWDataProviderHelper dph = null;
			
				
			// Both lists get one entry per file in the same order, so index i in each refers to
			// the same file.
			for (int i = 0; i < fileListModel.getSize(); i++) {
				File selectedFile = new File(fileListModel.getElementAt(i).toString());
				String urlString = PageECW.fileUrlPrefix + selectedFile;
				ECWDataProviderHelper dataProviderHelper = new ECWDataProviderHelper();
				ecwDataProviderHelpers.add(dataProviderHelper);
				ECWTableDescHelper tdh = new ECWTableDescHelper(urlString);
				ecwTableDescHelpers.add(tdh);
			}
			theWizard.setTableDescHelpers(ecwTableDescHelpers);
			theWizard.setDataProviderHelpers(ecwDataProviderHelpers);
			// Marks the layer as raster, which PageDataSource resets to false when a source is
			// validated.
			theWizard.setRasterReference(true);
			return true;
		}
		else {
			JOptionPane.showMessageDialog(this, PageECW.invalidFileMessage, PageECW.noFileSelectedMessage, JOptionPane.WARNING_MESSAGE);
			return false;
		}

	}
	
  public void setControlsFromLayer(DataLayer existingLayer) {

  	listPopulated=true;
    fileSelectionPanel.setSingleFileMode(true);
    // The cast assumes the layer being edited was built from an ECW table description.
    String path = ((ECWTableDescHelper)existingLayer.getTableDescHelper()).getTableName();

    if (path.startsWith(PageECW.fileUrlPrefix)) {
        path = path.substring(fileUrlPrefix.length());
    }
    File[] files = { new File(appendExtensionIfMissing(path, PageECW.ecwExtension)) };
    fileSelectionPanel.updateList(files,false);
    // Inside an applet the add button is disabled, so the list keeps only the layer's existing
    // file.
    if (VMInfo.isInsideApplet()) {
      fileSelectionPanel.getAddButton().setEnabled(false);
    }
  }
  
  /**
   * Only the file name is lowercased before the test, so the extension must be given in lower
   * case: "A.ECW" is returned unchanged, and "a" becomes "a.ecw".
   */
  static final String appendExtensionIfMissing(String file, String extension) {

    if (!file.toLowerCase().endsWith(extension)) {
      return file.concat(extension);
    }
    return file;
  }
  
	public boolean setControlsFromProperties(AddLayerWizard theWizard) {

		// The panel is wired to the wizard, and possibly filled, only when the base class allows
		// moving forward.
		boolean permitForward = super.setControlsFromProperties(theWizard);
		if (permitForward==true) {
			fileSelectionPanel.setWizard(theWizard);
			if(listPopulated == false) {
				fileSelectionPanel.populateList();
			}
			// Repacks the wizard window so it fits the panel's current contents.
			theWizard.pack();
		}
		return permitForward;
	}
}
