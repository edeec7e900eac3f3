package com.zalberio.beans.util;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Superclass for the object-specific editor panels.
 * <p>Each PropertiesEditorPanel must support calling the setModel() method to
 * initialise the data being represented in the GUI. The updateModelFromView() and
 * updateViewFromModel() methods move the data between the model and the view.
 */
public abstract class PropertiesEditorPanel extends JPanel {

   /**
    * constructs the panel
    */
	public PropertiesEditorPanel() {
		// A 10-pixel empty margin on every side. Subclasses that set their own border, as
		// ChartSizePanel does, replace it.
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	}


	/**
	 * set the object model from which the data is drawn
	 */
	public abstract void setModel(Object propsObject);
	
	
	/**
	 * update the internal model from the view - reverse of updateViewFromModel
	 * @return true if the model was updated
	 */
	public abstract boolean updateModelFromView();
	
	
	/**
	 * update the view from the model - reverse of updateModelFromView
	 */
	public abstract void updateViewFromModel();
	


}
