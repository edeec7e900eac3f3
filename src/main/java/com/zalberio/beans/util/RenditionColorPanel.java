package com.zalberio.beans.util;

import com.zalberio.graphics.Rendition;

import java.awt.Color;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**A compound object that binds a JList of items to a list of renditions, 
 * displaying the color of the selected item in a ColorButton.
 */
public class RenditionColorPanel extends JPanel implements ListSelectionListener, ColorChangeListener {

  /**
   * Mode 3 is fill, per the constructor's mode list.
   */
  private static final int DEFAULT_MODE = 3;
  private static final int DEFAULT_ROW_COUNT = 7;  

  /**The JList for selecting the item to color.*/
  private JList list = new JList();

  /**The ColorButton.*/
  private ColorButton colorButton = new ColorButton();
  
  /**
   * Index-aligned with the list items: the rendition at i belongs to item i.
   */
  private List renditions;
  private int mode;

  /**Class constructor.
   * @param items the display strings for the colored items.
   * @param renditions the Renditions (colors) thereof
   * @param mode the color mode (1 symbol foreground, 2 stroke, 3 fill)
   * @param maxVisible the maximum number of visible items
   */
  public RenditionColorPanel(List items, List renditions, int mode, int maxVisible) {
    
    // always use single selection mode
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setVisibleRowCount(maxVisible);
    list.setFixedCellWidth(120);
    add(new JScrollPane(list));
    
    // set up for first time, if applicable
    if (items != null && renditions != null) {
      // Set up only when both lists are given. Otherwise setup must be called before the first
      // selection or color event.
      setup(items, renditions, mode);
    }

    // add the colorButton, which setup has already given the first item's color
    colorButton.addColorChangeListener(this);
    add(colorButton);
  }

  public RenditionColorPanel(List items, List renditions) {
    this(items, renditions, DEFAULT_MODE, DEFAULT_ROW_COUNT);
  }
  
  public RenditionColorPanel(int maxVisible) {
    this(null, null, DEFAULT_MODE, maxVisible);
  }

  public RenditionColorPanel() {
    this(null, null, DEFAULT_MODE, DEFAULT_ROW_COUNT);
  }

  public void setup(List items, List renditions, int mode) {
    this.renditions = renditions;
    this.mode = mode;
    // don't want to get any valueChanged's while we are resetting the data
    list.removeListSelectionListener(this);
    list.setListData(items.toArray());
    list.addListSelectionListener(this);
    // select the first item, this will cause a valueChanged event.
    list.setSelectedIndex(0);
  }

  public void setup(List items, List renditions) {
    setup(items, renditions, DEFAULT_MODE);
  }

  /**Selection change occurred; update the colorButton color to match selected item.*/
  public void valueChanged(ListSelectionEvent ev) {
    if (renditions != null && list.getSelectedIndex() >= 0) {
      colorButton.setColor(currentColor());
    }
  }

  /**returns the color of the currently selected item in the list*/
  private Color currentColor() {
    // Assumes an item is selected. Modes 1, 2 and 3 pick symbol foreground, stroke and fill, and
    // any other mode falls back to fill.
    Rendition rendition = (Rendition) renditions.get(list.getSelectedIndex());
    switch (mode) {
      case 1 :
        return rendition.getColor(Rendition.SYMBOL_FOREGROUND);
      case 2 :
        return rendition.getColor(Rendition.STROKE);
      case 3 :
        return rendition.getColor(Rendition.FILL);
    }
    return rendition.getColor(Rendition.FILL);
  }

  /**
   * Color change occurred from the colorButton.
   */
  public void colorChange(ColorChangeEvent ev) {
    applyColor(ev.getColor());
  }

  /**
   * Changes the rendition object in the caller's list in place. The mode mapping matches
   * currentColor.
   */
  private void applyColor(Color color) {
    if (list.getSelectedIndex() < 0) {
      return;
    }
    Rendition rendition = (Rendition) renditions.get(list.getSelectedIndex());
    switch (mode) {
      case 1 :
        rendition.setValue(Rendition.SYMBOL_FOREGROUND, color);
        break;
      case 2 :
        rendition.setValue(Rendition.STROKE, color);
        break;
      case 3 :
        rendition.setValue(Rendition.FILL, color);
        break;
      default:
        rendition.setValue(Rendition.FILL, color);
    }
  }
}
