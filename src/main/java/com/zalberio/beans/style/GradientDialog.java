package com.zalberio.beans.style;

import com.zalberio.beans.util.RenditionPreview;
import com.zalberio.beans.util.OkCancelPanel;
import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.ColorStop;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.util.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base class for dialogs to edit the various gradients.
 * <P>This class sets up and displays the common stuff for editing gradients of various types such as a
 * <CODE>RenditionPreview</CODE> and a <CODE>ColorStopsPanel</CODE>.  Subclasses add additional elements necessary to
 * edit the gradient.
 */
public abstract class GradientDialog extends JDialog
		implements PropertyChangeListener, ActionListener {
	
	//resources used by subclasses
	private static final ResourceBundle strings = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
			
	// thumbnail
	private static final Dimension thumbSize = new Dimension(70, 70);
	// thumbnail of starting paint to be edited
	private RenditionPreview preview = new RenditionPreview(new RenditionImpl(), thumbSize, 3);
	// color stops panel
	private ColorStopsPanel stopsPanel = new ColorStopsPanel();
	// true if the user has confirmed the dialog
	private boolean confirmed;
	// form layout
    private GridBagLayout layout = new GridBagLayout();
    // constraints used with the form layout
    private GridBagConstraints constraints = new GridBagConstraints();
    // the subpanel which includes elements from the base class and those installed by the
    // subclasses
    private JPanel formPanel = new JPanel(layout);
    
	/**
	 * Modal, so show in showDialog blocks until actionPerformed hides the dialog.
	 */
	protected GradientDialog(Dialog owner, String title) {
		super(owner, title, true);

		// The origin label goes top-left and the end label bottom-right, on the preview's diagonal
		// corners.
		JPanel previewPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.CENTER;
		gc.gridx = 0;
		gc.gridy = 0;
		Font font = GuiUtil.getFont(Font.PLAIN, 10.0F);
		JLabel startLab = new JLabel(strings.getString("origin_point"));
		startLab.setFont(font);
		previewPanel.add(startLab, gc);
		gc.gridx = 1;
		gc.gridy = 1;
		previewPanel.add(preview, gc);
		gc.gridx = 2;
		gc.gridy = 2;
		JLabel endLab = new JLabel(strings.getString("point_x1_y1"));
		endLab.setFont(font);
		previewPanel.add(endLab, gc);

		// the contentPane of this dialog
		JPanel content = new JPanel(new BorderLayout());
        // the object which will modify the layoutmanager's constraints object
		// as new components are added
        constraints.anchor = GridBagConstraints.CENTER;
        // One constraints object is reused for every child; GridBagLayout.setConstraints stores a
        // copy, so later changes don't move earlier children.
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.fill = GridBagConstraints.BOTH;
        
		// add the panel containing the preview and its labels
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        // Constraints are registered before add, because add is called without a constraints
        // argument.
        layout.setConstraints(previewPanel, constraints);
        formPanel.add(previewPanel);

		// install stop panel
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        // The stops panel spans rows 0 and 1, so it sits beside both the preview and the subclass
        // panel that addPanel puts at row 1.
        constraints.gridheight = 2;
        layout.setConstraints(stopsPanel, constraints);
        stopsPanel.addPropertyChangeListener(this);
        formPanel.add(stopsPanel);

		// add the form to the contentPane
        content.add(formPanel, BorderLayout.CENTER);

        // add the OK/Cancel button panel
        OkCancelPanel bp = new OkCancelPanel();
		// watch for user response
        try {
            bp.addActionListener(this);
        } catch (TooManyListenersException tmle) {
        }

        // add the OK/Cancel panel to the south
        content.add(bp, BorderLayout.SOUTH);
    
        // set the contentPane
        setContentPane(content);
	}
	
    /**
     * Add a new panel to the base panel provided by this class.
     * @param p the panel to be added. 
     **/
    protected void addPanel(JPanel p) {
        // then add the custom panel provided by the subclasses
        constraints.gridx = 0;
        // Every call uses cell (0,1), so only one extra panel fits. pack resizes the dialog to
        // include it.
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        layout.setConstraints(p, constraints);
        formPanel.add(p);
        pack();
    }

	/**
	 * Overriden in subclasses to create desired gradient if none is set.
	 * @return the default gradient.
	 */
	protected abstract AbstractGradient createDefaultGradient();

	/**
	 * The preview's FILL value is the only place the gradient is stored; getGradient reads it back
	 * from there.
	 */
	public void setGradient(AbstractGradient g) {
		// If g is null, create the default gradient.
		if (g == null) {
			g = createDefaultGradient();
		}
		
		preview.getRendition().setValue(Rendition.FILL, g);
		preview.repaint();

		// Refreshes the stops table and spread combo; the stops panel needs a non-null gradient,
		// which the null check above ensures.
		stopsPanel.setGradient(g);
	}
	
	public boolean showDialog() {
		// Kept so that Cancel puts it back.
		AbstractGradient old = getGradient();
		// Center over ancestor.
		GuiUtil.centerComponentOnOwner(getOwner(), this);
		confirmed = false;
		// Show dialog.
		show();
		if (!confirmed)
			setGradient(old);
		// Holds what actionPerformed recorded before hiding the modal dialog.
		return confirmed;
	}
	
	public AbstractGradient getGradient() { return (AbstractGradient)preview.getRendition().getValue(Rendition.FILL); }
	
	/**
	 * Property change handler for changes made in the sub panels.
	 * @param e event describing property change.
	 */
	public abstract void propertyChange(PropertyChangeEvent e);
	
	/**
	 * Handles action events from user pressing either ok or cancel.
	 * @param e 
	 */
	public void actionPerformed(ActionEvent e) {
		// Record if the user pressed ok/cancel.
		confirmed = e.getActionCommand().equals("ok");
		// Hide dialog.
		hide();
	}
	
	/**
	 * Returns a new list on each call: white at offset 0.0 to black at 1.0. Two stops is also the
	 * minimum the stops panel's delete button allows.
	 */
	ArrayList defaultColorStops() {
		ArrayList defs = new ArrayList();
		defs.add(new ColorStop(Color.white, 0.0));
		defs.add(new ColorStop(Color.black, 1.0));
		return defs;
	}
}
