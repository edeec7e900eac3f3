/*
 * Creates new Swing file choosers, optionally restricted by an extension filter, and wizards for
 * adding or editing a data layer under a given parent window.
 */
package com.zalberio.util;

import com.zalberio.beans.addlayer.AddLayerWizard;
import com.zalberio.beans.util.ExtensionFileFilter;
import com.zalberio.mapj.DataLayer;

import javax.swing.JFileChooser;

public class MapDialogFactory {
    
    public MapDialogFactory(){};
    
    public JFileChooser createFileChooser(){
        return new JFileChooser();
    }
    
    public JFileChooser createFileChooser(String[] extensions, String description){
        JFileChooser fc = new JFileChooser();
        ExtensionFileFilter xff = new ExtensionFileFilter(extensions, description);
        // The filter is added to the choosable list and also set as current, so the chooser opens
        // with it selected instead of the default accept-all filter.
        fc.addChoosableFileFilter(xff);
        fc.setFileFilter(xff);

        return fc;
    }
    
        public AddLayerWizard createAddLayerWizard(java.awt.Window parent) throws Exception{   
            return new AddLayerWizard(parent);
        }
        
        /**
         * Editing differs from adding only in handing the existing layer to the wizard.
         */
        public AddLayerWizard createEditLayerWizard(java.awt.Window parent, DataLayer editLayer) throws Exception{
            return new AddLayerWizard(parent,editLayer);
        }
}
