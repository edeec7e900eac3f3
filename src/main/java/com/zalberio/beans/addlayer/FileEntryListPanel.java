package com.zalberio.beans.addlayer;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * This subclass is for those FileListPanels that operate on File names.
 * In this case, the items in the list are {@link LayerFileSource} objects.
 */
public class FileEntryListPanel extends FileListPanel {

    /**
     * Takes in a label, the single file label, dialog title, etc. and fully configures
     * the panel.
     */
    public FileEntryListPanel(String label, String singleFileLabel, String dialogTitle, String fileFilterDescription, String[] fileFilters, String fieldName, DefaultListModel listModel) {
        super(label, singleFileLabel, dialogTitle, fileFilterDescription, fileFilters, fieldName, listModel);

    }

    /**
     * Wraps each chosen file in a LayerFileSource holding only its path, so other settings start
     * at their defaults and the list shows the path. fileArray and its elements must be non-null.
     */
    protected void setFiles(File[] fileArray) {
        files = new LayerFileSource[fileArray.length];
        for (int i = 0; i < fileArray.length; i++)
        	files[i] = new LayerFileSource(fileArray[i].getPath());
    }

}
