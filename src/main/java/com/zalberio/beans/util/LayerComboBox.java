/*
 * Combo box that lists only those data layers which the layer search utility accepts for the given
 * searchable flag. When none qualify, it shows a localized placeholder and sets an empty flag.
 */
package com.zalberio.beans.util;

import com.zalberio.beans.tools.LayerSearchUtil;
import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.DataLayer;

import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

public class LayerComboBox extends JComboBox {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
  private static final boolean DEFAULT_SEARCHABLE = false;
  private static final String noLayersMessage = bundle.getString("no_layers");

  private boolean empty;

  
  /**Constructs a LayerComboBox with the given layers.
   */
  public LayerComboBox(Iterator layers, boolean searchable) {
    setLayers(layers, searchable);
  }

  public LayerComboBox(Iterator layers) {
    this(layers, DEFAULT_SEARCHABLE);
  }

  /**
   * Leaves the box with no items until setLayers is called; isEmpty returns false until then.
   */
  public LayerComboBox() {}

  public void setLayers(Iterator layers, boolean searchable) {
    // The items and the flag are cleared first, so each call replaces the list rather than
    // appending to it.
    removeAllItems();
    empty = false;
    while (layers.hasNext()) {
      AbstractLayer layer = (AbstractLayer) layers.next();
      if (layer instanceof DataLayer && LayerSearchUtil.isSearchableLayer((DataLayer) layer, searchable)) {
        this.addItem(layer);
      }
    }
    // The placeholder is a String, not a layer, so isEmpty tells callers whether the selected item
    // can be treated as a layer.
    if (getItemCount() == 0) {
      this.addItem(noLayersMessage);
      empty = true;
    }
  }

  public void setLayers(Iterator layers) {
    setLayers(layers, DEFAULT_SEARCHABLE);
  }
  
  public boolean isEmpty() {
    return empty;
  }

}
