package com.zalberio.beans.style;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.graphics.AbstractGradient;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.SpreadMethod;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Dialog used to edit a LinearGradient.
 * <P>The user specifies a list of color stops which define the set of colors which are translated into a linear pattern
 * when drawn over a vector specified by two user provided points.
 */
public class LinearGradientDialog extends GradientDialog implements PropertyChangeListener, ActionListener {
    //resource bundle
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

    // property names
    private final static String directionProperty = "direction";

    // direction panel
    private DirectionPanel directionPanel = new DirectionPanel();

    /**
	 * Constructor.
	 * @param owner owner of dialog.
     */
    public LinearGradientDialog(Dialog owner) {
        // The base constructor builds the preview and stops panel and registers this dialog as the
        // stops panel's listener; addPanel then puts the direction panel in the cell below the
        // preview.
        super(owner, bundle.getString("linear_gradient_dialog"));

        // add direction panel
        addPanel(directionPanel);
    }

    /**
	 * Inherited from GradientDialog, syncs direction panel with selected LinearGradient's start/end points.
	 * @param g gradient to be edited.
     */
    public void setGradient(AbstractGradient g) {
        // The super call must come first: it swaps a null argument for the default gradient and
        // stores it, so getLinearGradient below reads the new, non-null value.
        super.setGradient(g);
        LinearGradient lg = getLinearGradient();
        // A button is selected only when the gradient's start and end equal one of the eight pairs
        // in directionPoints, since the button is found by equality. doClick selects the button
        // through the group, which fires a direction event that rebuilds the gradient with the
        // same points.
        directionPanel.selectDirection(new PointPair(this, lg.getStartPoint(), lg.getEndPoint()));
    }

    /**
	 * Creates the gradient used if none is set.
	 * @return the default linear gradient.
     */
    protected AbstractGradient createDefaultGradient() {
        return new LinearGradient(defaultColorStops());
    }

    /**
	 * Property change handler, rebuilds the gradient from the changed property.
	 * @param e event describing property change.
     */
    public void propertyChange(PropertyChangeEvent e) {
        // create the new gradient by modifying the currently selected one
        LinearGradient mg = getLinearGradient();

        // Gradients are rebuilt rather than changed: each branch copies three attributes from the
        // current gradient and takes the fourth from the event. Any other property name re-sets
        // the current gradient unchanged. The final call goes to super.setGradient, not this
        // class's setGradient, so no doClick on a direction button re-enters this handler.
        String property = e.getPropertyName();
        if (property.equals(directionProperty)) {
            // The new value is the PointPair stored as a client property on the clicked button.
            PointPair pp = (PointPair) e.getNewValue();
            mg = new LinearGradient(mg.getColorStops(), mg.getSpreadMethod(), pp.getStart(), pp.getEnd());
        } else if (property.equals(ColorStopsPanel.colorStopsProperty)) {
            mg = new LinearGradient((List) e.getNewValue(), mg.getSpreadMethod(), mg.getStartPoint(), mg.getEndPoint());
        } else if (property.equals(ColorStopsPanel.spreadMethodProperty)) {
            mg = new LinearGradient(mg.getColorStops(), (SpreadMethod) e.getNewValue(), mg.getStartPoint(), mg.getEndPoint());
        }

        // update the currently selected linear gradient
        super.setGradient(mg);
    }

    /**
     * Any gradient given to this dialog must be a LinearGradient, or this cast throws
     * ClassCastException.
     */
    private LinearGradient getLinearGradient() {
        return (LinearGradient) getGradient();
    }

    /**
     * Package access so the inner panel can reach the shared strings.
     */
    static ResourceBundle getStringBundle() { return bundle; }
	/**
	* Inner class used to allow user to determine orientation for gradient,
	* characterised by its start and end points.
	*/
    class DirectionPanel extends JPanel implements ItemListener {
        private final LinearGradientDialog owner;
        // default border style
        private final Border normalBorder;
        // border for selected points
        private final Border selectedBorder;
        // property name
        private final String propertyName;
        // directional button icon names
        private final String[] iconNames;
        // the list of PointPairs which define the directional arrows drawn on the buttons
        private final ArrayList directionPoints;
        // last pressed radio button
        private JToggleButton selectedButton;

        DirectionPanel() {
            super(new GridBagLayout());
            // The dialog that receives direction changes directly, not through a listener list.
            owner = LinearGradientDialog.this;
            normalBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
            selectedBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
            propertyName = directionProperty;

            // icon names for the 8 directions, with no icon for the centre cell
            iconNames = new String[]{"dir_nw", "dir_n", "dir_ne", "dir_w", null, "dir_e", "dir_sw", "dir_s", "dir_se",};

            // Entry i belongs to grid cell i (row i / 3, column i % 3) and to iconNames[i]. Points
            // lie in the unit square with y growing downward, so "n" runs from (0,1) to (0,0) and
            // "se" runs from (0,0) to (1,1). The zero-length pair at index 4 keeps later indices
            // aligned; no button carries it.
            directionPoints = new ArrayList();
            // these are the start and end points for the 8 directions
            directionPoints.add(new PointPair(owner, 1, 1, 0, 0));  //nw
            directionPoints.add(new PointPair(owner, 0, 1, 0, 0));  //n
            directionPoints.add(new PointPair(owner, 0, 1, 1, 0));  //ne
            directionPoints.add(new PointPair(owner, 1, 0, 0, 0));  //w
            directionPoints.add(new PointPair(owner, 0, 0, 0, 0));  //spacer
            directionPoints.add(new PointPair(owner, 0, 0, 1, 0));  //e
            directionPoints.add(new PointPair(owner, 1, 0, 0, 1));  //sw
            directionPoints.add(new PointPair(owner, 0, 0, 0, 1));  //s
            directionPoints.add(new PointPair(owner, 0, 0, 1, 1));  //se

            setBorder(
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createTitledBorder(getStringBundle().getString("direction")),
                            BorderFactory.createEmptyBorder(3, 2, 2, 2))
                    );

            // the gridbagconstraints object which will be used to layout the toggle buttons
            GridBagConstraints gbc = new GridBagConstraints();
            // Buttons sit centred with a 2-pixel gap in each cell.
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.insets = new Insets(2, 2, 2, 2);
            // button group to contain the 8 buttons
            ButtonGroup group = new ButtonGroup();
            // loop over the 9 cells of the 3x3 grid
            for (int i = 0; i < 9; i++) {
                // set current column
                gbc.gridx = i % 3;
                // set current row
                gbc.gridy = i / 3;
                // in the centre cell add a spacer to space rows and columns properly
                if (i == 4) {
                    // The centre cell still gets a component, so child index i in this panel
                    // matches index i in directionPoints; selectDirection relies on this.
                    add(Box.createRigidArea(new Dimension(1, 1)), gbc);
                }
                else {
                    // create button
                    JToggleButton button = new JToggleButton();
                    // add its icon
                    button.setIcon(IconLoader.create("/images/" + iconNames[i] + ".gif", getClass()));
                    // add its selected icon
                    button.setSelectedIcon(IconLoader.create("/images/" + iconNames[i] + "2.gif", getClass()));
                    // add the border
                    button.setBorder(normalBorder);
                    // attach the PointPair associated with this button
                    button.putClientProperty(directionProperty, directionPoints.get(i));
                    // add this object as itemlistener for button
                    button.addItemListener(this);
                    // add the button to the button group so that only one can be selected at any one time
                    group.add(button);
                    // add the button to this panel using the constraints object
                    add(button, gbc);
                }
            }
        }

        // override from itemlistener interface
        public void itemStateChanged(ItemEvent e) {
            // Deselection events also overwrite selectedButton. getSelectedDirection is only
            // called right after a SELECTED event, when the field holds the newly selected button.
            selectedButton = (JToggleButton) e.getItem();

            // select a border
            Border b = (e.getStateChange() == ItemEvent.SELECTED) ? selectedBorder : normalBorder;
            // add the border to the selected button
            selectedButton.setBorder(b);

            // fire a property change through the LinearGradientDialog class
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // The old value is null, and only a selection (never a deselection) rebuilds the
                // gradient.
                owner.propertyChange(new PropertyChangeEvent(this, propertyName, null, getSelectedDirection()));
            }
        }

        /**
		 * Getter for currently selected PointPair associated with selected button.
		 * @return the PointPair associated with selected button.
		 */
        PointPair getSelectedDirection() {
            // Uses the same "direction" key the constructor used in putClientProperty. Valid only
            // after a button has been selected.
            return (PointPair) selectedButton.getClientProperty(propertyName);
        }

        /**
		 * Select the toggle button whose PointPair is equivalent to the provided PointPair.
		 * @param pp PointPair to use.
		 */
        void selectDirection(PointPair pp) {
            // indexOf uses PointPair.equals, so an equal pair found in the gradient matches the
            // stored one.
            int i = directionPoints.indexOf(pp);
            if (i < 0 || i == 4) {
                return;
            }
            JToggleButton button = (JToggleButton) getComponent(i);
            button.doClick();
        }
    }
}
