package com.zalberio.beans.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.util.MIPrjCoordSys;
import com.zalberio.util.MIPrjFile;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * This class is intended for internal use by the {@link
 * com.zalberio.beans.util.CoordSysButton} and should not be used 
 * directly. The purpose of this class is to allow the selection of a
 * {@link com.zalberio.util.MIPrjCoordSys} instance to select the data 
 * coordinate system.
 */
class CoordSysChooserDialog extends JDialog
			implements ActionListener, ItemListener {

	/**
	 * This ResourceBundle member is used for common text strings in 
	 * the com.zalberio.beans.util package.
	 */
	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
	
	// component strings	
	private static final String chooserTitle = bundle.getString("choose_coordsys");

	// application components
	Window owner;
	MIPrjCoordSys selectedCoordSys;
	MIPrjFile prjFile;
	JComboBox categoryCombo;
	/**
	 * Its model is replaced with the category's projection list each time itemStateChanged runs.
	 */
	JList memberList = new JList();
	OkCancelPanel buttons = new OkCancelPanel();

	// application data
	boolean accepted = false;
   

	/**
	 * constructs a modal dialog box for choosing coordinate systems for the given PRJ file.
	 * @param owner the same type of dialog as the calling GUI
	 */
	public CoordSysChooserDialog(Dialog owner, MIPrjFile prjFile) {
		super(owner, chooserTitle, true);
		buildLayout(owner, prjFile);
	}

	/**
	 * constructs a modal dialog box for choosing coordinate systems for the given PRJ file.
	 * @param owner the same type of dialog as the calling GUI
	 */
	public CoordSysChooserDialog(Frame owner, MIPrjFile prjFile) {
		super(owner, chooserTitle, true);
		buildLayout(owner, prjFile);
	}

	/**
	 * lays out the GUI
	 */
	private void buildLayout(Window owner, MIPrjFile prjFile) {
		this.owner = owner;
		this.prjFile = prjFile;
		setName("Choose Coordinate System");
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout(5, 5));

		JPanel selectPanel = new JPanel(new GridBagLayout());
	    

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(1, 5, 1, 5);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		cp.add(Box.createVerticalStrut(5), BorderLayout.NORTH);

		selectPanel.add(new JLabel(bundle.getString("categories")), gbc);
		// prjFile must be non-null. The category list is read once, at construction.
		categoryCombo = new JComboBox(prjFile.getCategories());
		categoryCombo.setMaximumRowCount(8);
		Dimension preferred = categoryCombo.getPreferredSize();
		// Fixes the width at 350 pixels while keeping the natural height.
		categoryCombo.setPreferredSize(new Dimension(350, preferred.height));
		categoryCombo.addItemListener(this);
		selectPanel.add(categoryCombo, gbc);

		selectPanel.add(Box.createVerticalStrut(5), gbc);
		selectPanel.add(new JLabel(bundle.getString("members")), gbc);
		memberList.setVisibleRowCount(8);
		memberList.setFixedCellHeight(20);
		memberList.setFixedCellWidth(350);
		memberList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane sp = new JScrollPane(memberList);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Freezes the size that 8 rows of 20 pixels give, so swapping list models later does not
		// resize the dialog.
		preferred = sp.getPreferredSize();
		sp.setPreferredSize(preferred);
		selectPanel.add(sp, gbc);
		cp.add(selectPanel, BorderLayout.CENTER);

		categoryCombo.setName("Categories:");
		memberList.setName("Members:");
								
		try {
			buttons.addActionListener(this);
		} catch (TooManyListenersException e) {
			e.printStackTrace();
		}
		cp.add(buttons, BorderLayout.SOUTH);
		this.pack();
	}


	/**
	 * sets the coordinate system to be preselected in the chooser
	 */		
	public void setCoordSys(CoordSys coordSys) {
		if(prjFile != null && coordSys != null) {
			// With a null argument, the previously selected system is kept.
			selectedCoordSys = prjFile.getPrjCoordSys(coordSys);
		}
	}


	/**
	 * shows the dialog with the given coordinate system preselected, if it
	 * is found in the PRJ file
	 * @return true if the user clicked OK
	 */
	public boolean showChooser(CoordSys coordSys) {
		setCoordSys(coordSys);
		// The order matters. The category is selected first, then the list is reloaded for it,
		// then the member is selected; the member can only be selected in the loaded model.
		// itemStateChanged is called directly because setSelectedItem fires no event when the
		// category is already selected.
		if (selectedCoordSys != null) {
			categoryCombo.setSelectedItem(selectedCoordSys.getCategory());
			itemStateChanged(null);// load member list with coordsys for the category
			memberList.setSelectedValue(selectedCoordSys, true);// select the CS
		}
		else {
			// This requires at least one category in the PRJ file.
			categoryCombo.setSelectedIndex(0);
			itemStateChanged(null);// load member list with coordsys for the category
		}
		GuiUtil.centerComponentOnOwner(owner, this);
		if (!isVisible()) {
			accepted = false;
			setVisible(true);
		}
		else {
			toFront();
		}
		return accepted;
	}
	
	
	
	/**
	 * returns the selected coordinate system
	 * @return MIPrjCoordSys instance of PrjCoordSys class
	 * @see com.zalberio.util.MIPrjCoordSys
	 */
	public MIPrjCoordSys getPrjCoordSys() {
		return selectedCoordSys;
	}



	/**
	 * handles item events from the pull downs
	 * @see ItemListener
	 */
	public void itemStateChanged(ItemEvent evt) {
		int idx = categoryCombo.getSelectedIndex();
		// The index is -1 when no category is selected. The current list model is then left as is.
		if (idx != -1) { // a projection category has been chosen
			memberList.setModel(prjFile.getProjectionsForCategory(idx));
		}
	}


	/**
	 * ActionListener implementation
	 * @see java.awt.event.ActionListener
	 */
	public void actionPerformed(ActionEvent evt) {
		// OK with no member selected hides the dialog without accepting, and selectedCoordSys
		// keeps its earlier value.
		accepted = false;
		if (evt.getActionCommand().equals("ok")) {
			MIPrjCoordSys coordSys = (MIPrjCoordSys)
					memberList.getSelectedValue();
			if (coordSys != null) {
				selectedCoordSys = coordSys;
				accepted = true;
			}
		}
		setVisible(false);
	}

}
