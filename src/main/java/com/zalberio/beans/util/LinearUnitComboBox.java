package com.zalberio.beans.util;

import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.UnitUtil;

import java.util.ResourceBundle;

import javax.swing.JComboBox;

/**
 * A combo box populated with a variety of commonly used linear units.
 */
public class LinearUnitComboBox extends JComboBox {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

  public LinearUnitComboBox() {

    // The order here is the display order, not id order.
    addItem(new UnitItem(1));
    addItem(new UnitItem(7));
    addItem(new UnitItem(6));
    addItem(new UnitItem(5));
    addItem(new UnitItem(0));
    addItem(new UnitItem(4));
    addItem(new UnitItem(3));
    addItem(new UnitItem(2));
    addItem(new UnitItem(8));
    addItem(new UnitItem(9));
    addItem(new UnitItem(10));
    addItem(new UnitItem(11));
    addItem(new UnitItem(12));
    addItem(new UnitItem(30));
    addItem(new UnitItem(31));
    addItem(new UnitItem(32));
  }

  /** Sets the selected unit.
   *  @param unit the linear unit to select.
   *  @return the index of the unit item.  Index is 0 if no matching item can be found.
   */
  public int setSelectedUnit(LinearUnit unit) {

    // If no item matches, index 0 is selected, which is the first item, id 1.
    int index = 0;
    int unitIndex = UnitUtil.getLinearUnitIndex(unit);
    int itemUnitIndex;

    for (int i = 0; i < getItemCount(); i++) {

      // The cast holds because every item is a UnitItem, which extends LinearUnit.
      itemUnitIndex = UnitUtil.getLinearUnitIndex((LinearUnit) getItemAt(i));

      if (unitIndex == itemUnitIndex) {
        index = i;
        break;
      }
    }

    setSelectedIndex(index);    

    return index;
  }
}
