package com.zalberio.beans.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.MIPrjCoordSys;
import com.zalberio.util.MIPrjFile;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * This Button is a composite component used to select CoordSys values.
 *
 */
public class CoordSysButton extends JButton implements ActionListener {

	/**
	 * This ResourceBundle member is used for common text strings in 
	 * the com.zalberio.beans.util package.
	 */
	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");


	Window owner;
	MIPrjCoordSys coordSys;
	MIPrjFile prjFile;
	CoordSysChooserDialog chooser;
	/**
	 * init may be called more than once, for example after the no-argument constructor. This flag
	 * keeps the button from registering itself twice.
	 */
	boolean listenerAdded = false;
	boolean initialized = false;


	/**
	 * constructs the control
	 * @param owner the parent window
	 * @param coordSys the current coordinate system
	 * @param prjFile the PRJ file
	 */
	public CoordSysButton(Window owner, CoordSys coordSys, MIPrjFile prjFile) {
		init(owner, coordSys, prjFile);
	}


	/**
	 * constructs the control
	 * @param owner the parent window
	 * @param prjFile the PRJ file
	 */
	public CoordSysButton(Window owner, MIPrjFile prjFile) {
		init(owner, null, prjFile);
	}


	/**
	 * constructs the control
	 * @param owner the parent window
	 */
	public CoordSysButton(Window owner) {
		init(owner, null, null);
	}


	/**
	 * the default (parameterless constructor)
	 */
	public CoordSysButton() {
	}


	/**
	 * The chooser is created only when both owner and PRJ file are non-null. Otherwise
	 * setMIPrjFile can supply the file later.
	 */
	public void init(Window owner, CoordSys coordSys, MIPrjFile prjFile) {
		this.owner = owner;
		this.prjFile = prjFile;
		createChooser();
		setCoordSys(coordSys);
		setPreferredSize(new Dimension(200, 25));
		if(!listenerAdded) { 
			addActionListener(this);
			listenerAdded = true;
		}
		initialized = true;
	}


	public void setMIPrjFile(MIPrjFile prjFile) {
		// Once a PRJ file is set, later calls are ignored and the existing chooser is kept.
		if(this.prjFile == null) { // the PRJ file can only be set once
			this.prjFile = prjFile;
			createChooser();
		}
	}


	private void createChooser() {
		if(prjFile != null && owner != null) {
			// Any owner that is not a Dialog is cast to Frame, so other Window types fail here
			// with ClassCastException.
			if ( owner instanceof Dialog) {
				chooser = new CoordSysChooserDialog(
					(Dialog)owner, prjFile);
			}
			else {
				chooser
					= new CoordSysChooserDialog(
						(Frame)owner, prjFile);
			}	
		}
	}


	/**
	 * sets the coordinate system to be used
	 * @param coordSys
	 */
	public void setCoordSys(CoordSys coordSys) {
		if(prjFile != null && coordSys != null) {
			// Stores the PRJ file's entry for this system. When either value is null, both the
			// field and the label are left unchanged.
			this.coordSys = prjFile.getPrjCoordSys(coordSys);
			updateLabel();
		}
	}


	/**
	 * returns the selected coordinate system
	 * @return the selected MIPrjCoordSys, or null if none has been set
	 */
	public MIPrjCoordSys getPrjCoordSys() {
		return coordSys;
	}


	/**
	 * ActionListener implementation
	 * @see ActionListener
	 */
	public void actionPerformed(ActionEvent evt) {
		// Needs a chooser, which exists only once owner and PRJ file are set. The modal dialog
		// returns after it closes.
		if( chooser != null && chooser.showChooser(coordSys) ) {
			// The chosen entry is resolved again through the PRJ file before it is stored and
			// shown.
			setCoordSys(chooser.getPrjCoordSys());
		}
	}


	private void updateLabel() {
		// Shows the string form of the PRJ entry and repeats it as the tooltip, since long names
		// may not fit the 200-pixel button.
		String txt = (coordSys != null) ? coordSys.toString() : "Unknown";
		setText(txt);
		setToolTipText(txt);
	}


	/**
	 * tells whether the bean has been initialized yet
	 * @return true if initialized
	 */
	public boolean isInitialized() {
		return initialized;
	}
	
	
}
