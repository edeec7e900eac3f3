package com.zalberio.beans.util;

import com.zalberio.mapj.EventSupport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JColorChooser;

/**A button that displays thru its forground a color. A
 * ColorChangeEvent is fired whenever the button's color is changed.
 * When the button is pressed, a Color Chooser is presented allow the user
 * to pick the color.
 */
public class ColorButton extends JButton implements ActionListener {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
  private static final Dimension DEFAULT_SIZE = new Dimension(21, 21);
  private static final int MIN_WIDTH = 15;
  private static final int MIN_HEIGHT = 15;
  private static final Color DEFAULT_COLOR = Color.black;
  private static final String defaultTitle = bundle.getString("Select_A_Color");
  private static final Color DISABLED_FILL = Color.lightGray;
  private static final Color DISABLED_BORDER = Color.gray;

  private Color color;
  private String title;
  /**The ColorChooser that a ColorButton uses.*/
  private static JColorChooser colorChooser = new JColorChooser();
  private ColorEventSupport eventSupport;

  /**Builds and initializes the ColorButton.*/
  public ColorButton(Color color, Dimension size, String title) {
    this.color = color;
    this.title = title;
    // The override below clamps the given Dimension in place. A 10x30 Dimension becomes 15x30 in
    // the caller's object too.
    setPreferredSize(size);
    addActionListener(this);

    eventSupport = new ColorEventSupport(this);
    setText("...");
  }

  /**Builds and initializes the ColorButton.*/
  public ColorButton(Color color, Dimension size) {
    this(color, size, defaultTitle);
  }

  /**Builds and initializes the ColorButton.*/
  public ColorButton(Color color) {
    this(color, DEFAULT_SIZE);
  }

  /**Builds and initializes the ColorButton.*/
  public ColorButton() {
    this(DEFAULT_COLOR);
  }

  /**Return the current color of the ColorButton.*/
  public Color getColor() {
    return color;
  }

  /**Sets the ColorButton's current color to the new color.*/
  public void setColor(Color c) {
    color = c;
    repaint();
  }

  public void setPreferredSize(Dimension pref) {
    if (pref.width < MIN_WIDTH) {
      pref.width = MIN_WIDTH;
    }
    if (pref.height < MIN_HEIGHT) {
      pref.height = MIN_HEIGHT;
    }
    super.setPreferredSize(pref);
  }

  /**Overriden method for giving the ColorButton a color.*/
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (color != null) {
      Dimension size = getSize();
      g.setColor(isEnabled() ? color : DISABLED_FILL);
      // The swatch is inset by 3 pixels. A 21x21 button gets a 13x13 rectangle at (3,3).
      g.fillRect(3, 3, size.width - 8, size.height - 8);
      g.setColor(isEnabled() ? Color.black : DISABLED_BORDER);
      g.drawRect(3, 3, size.width - 8, size.height - 8);
    }
  }

  /**When the button is pressed, use the ColorChooser to choose the color.*/
  public void actionPerformed(final ActionEvent ev) {
    // showDialog returns null on cancel. In that case the color stays the same and no event is
    // fired.
    Color selectedColor = JColorChooser.showDialog(this, title, color);
    if(selectedColor != null) {
      // The color is stored before firing, so listeners calling getColor see the new value.
      setColor(selectedColor);
      (eventSupport).fireColorChange(selectedColor);
    }
  }

  public void addColorChangeListener(ColorChangeListener listener) {
    this.eventSupport.addEventListener(listener);
  }

  public void removeColorChangeListener(ColorChangeListener listener) {
    this.eventSupport.removeEventListener(listener);
  }

  /**Delivers color changes to the registered ColorChangeListeners.*/
  private class ColorEventSupport extends EventSupport {

    ColorEventSupport(Object source) {
      super(source);
    }

    /**
     * The listener list is copied under the lock, so listeners may add or remove themselves during
     * dispatch. Delivery follows the copy's order on the calling thread.
     */
    protected void fireColorChange(Color color) {
      Vector tempEventListeners;
      synchronized (this) {
        if (super.listeners == null) {
          return;
        }
        //make a temporary snapshot
        tempEventListeners = (Vector) super.listeners.clone();
      }
      ColorChangeEvent event = new ColorChangeEvent(getSource(), color);
      for (int i = 0; i < tempEventListeners.size(); i++) {
        //call the event processor directly without referencing the queue
        ((ColorChangeListener) tempEventListeners.elementAt(i)).colorChange(event);
      }
    }
  }
}
