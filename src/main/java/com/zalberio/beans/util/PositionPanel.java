package com.zalberio.beans.util;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.util.Position;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * A PositionPanel is similar to a ButtonGroup that has a List of buttons in
 * which only one button may be selected at one time. In addition, this class
 * supports a setter/getter combination so that a specified button may be
 * preselected and so that the selected button may be queried.
 */
public class PositionPanel extends JPanel implements ItemListener {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
  private static final Border raisedBorder, loweredBorder;

  static {
    raisedBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
    loweredBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
  }

  private static final String POSITION_KEY = "position";
  /**
   * Row-major order matching the 3x3 grid. Index i goes to column i%3, row i/3, so 5 is (2,1),
   * RIGHT.
   */
  private static final Position[] positions =  {Position.UPPER_LEFT, Position.TOP, Position.UPPER_RIGHT, 
    Position.LEFT, Position.CENTER, Position.RIGHT, 
    Position.LOWER_LEFT, Position.BOTTOM, Position.LOWER_RIGHT};

  private JToggleButton selectedButton;

  /**
   * Creates a Panel containing a collection of ToggleButtons with Icons
   * defined by the given prefixes.
   */
  public PositionPanel(String[] icon_prefixes) {

    //label the panel
    setBorder(BorderFactory.createCompoundBorder(BorderFactory
        .createTitledBorder(bundle.getString("position_panel_caption")),
        BorderFactory.createEmptyBorder(3, 2, 2, 2)));

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(2, 2, 2, 2);

    // The group allows at most one selected button.
    ButtonGroup bg = new ButtonGroup();

    //populate the panel with the buttons using the icon prefixes
    for (int indx = 0; indx < 9; indx++) {
      JToggleButton button = new JToggleButton();
      // icon_prefixes needs at least 9 entries in this same order. Each prefix loads prefix.gif as
      // the normal icon and prefix2.gif as the selected icon.
      button.setIcon(IconLoader.create("/images/"
          + icon_prefixes[indx] + ".gif", getClass()));
      button.setSelectedIcon(IconLoader.create("/images/"
          + icon_prefixes[indx] + "2.gif", getClass()));
      button.setBorder(raisedBorder);
      
      //associate the a position with the button
      button.putClientProperty(POSITION_KEY, positions[indx]);
      
      //ensure button's are being listened to
      button.addItemListener(this);
      bg.add(button);

      //add the button to the panel
      c.gridx = indx % 3;
      c.gridy = indx / 3;
      add(button, c);
    }
  }

  /** Preselects the Button at the given Alignment. */
  public void setPosition(final Position p) {

    ((JToggleButton) getComponent(p.intValue())).doClick();
  }

  /**
   * Returns the position associated with the currently selected Button.
   */
  public Position getPosition() {

    // selectedButton is null until the first item event, so a button must have been selected
    // before this is called.
    return (Position) selectedButton.getClientProperty(POSITION_KEY);
  }

  /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
   * * * * * * * * * Item Listener Interface * * * * * * * * * * * 
   * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

  /** Changes Border of selected button. */
  public void itemStateChanged(ItemEvent ie) {

    // On a switch, the old button's DESELECTED event arrives before the new button's SELECTED
    // event, so this field ends on the newly selected button.
    selectedButton = (JToggleButton) ie.getItem();
    selectedButton.setBorder(ie.getStateChange() == ItemEvent.SELECTED ? loweredBorder
        : raisedBorder);
  }

}
