package com.zalberio.beans.layercontrol;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.labeltheme.LabelTheme;

import javax.swing.Icon;

// Class to represent tree nodes for a raw label theme
public class LabelThemeTreeNode extends LayerNode {
  /**
   * Copied from the theme once, in the constructor. setName changes only this node's text, not the
   * theme's name.
   */
  String name;

  // construct from LabelTheme
   public LabelThemeTreeNode(LabelTheme theme) {
    super(theme);
    name =  theme.getName();
  }

  // get name of node
  public String getName() {
    return name;
  }

  // set name of node
  public void setName(String name) {
    this.name = name;
  }

  /**
   * JTree's default renderer shows this string as the node's label.
   */
  public String toString() {
    return getName();
  }

  // get associated label theme
  public LabelTheme getLabelTheme() {
    // The cast requires that the user object is still a LabelTheme.
    return (LabelTheme) getUserObject();
  }

  // get icon
  protected Icon getIcon() {
    return IconLoader.create("/images/labeltheme.gif", getClass());
  }

}
