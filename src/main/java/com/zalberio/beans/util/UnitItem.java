/*
 * A linear unit whose display text is the bundle string keyed by the unit's name, so a combo box
 * shows localized unit names.
 */
package com.zalberio.beans.util;

import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.UnitUtil;

import java.util.ResourceBundle;

/**A LinearUnit item for use in a JComboBox.*/
public class UnitItem extends LinearUnit {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

  public UnitItem(int linearUnitId) {
    super(linearUnitId);
  }
  
  public UnitItem(LinearUnit linearUnit) {
    // Builds a new item from the given unit's index.
    this(UnitUtil.getLinearUnitIndex(linearUnit));
  }

  public String toString() {
    return bundle.getString(getName());
  }

}
