package com.zalberio.beans.util;

import com.zalberio.dp.Attribute;
import com.zalberio.unit.Distance;
import com.zalberio.util.GuiUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.JTextField;

/**
 * A TextField which validates to a range of numbers. 
 * The range is inclusive.
 */
public class RangeTextField extends JTextField implements FocusListener {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
  private static final String invalidFormatMessage = bundle.getString("validate_invalid_formatting");
  private static final String outOfRangeMessage = bundle.getString("validate_value_out_of_range");
  private static final String rangeDivider = bundle.getString("validate_range_divider");
  private static final String tooSmallMessage = bundle.getString("validate_value_too_small");
  private static final String tooBigMessage = bundle.getString("validate_value_too_big");
  private static final boolean DEFAULT_ALLOW_NEGATIVE = true;
  private static final String ZERO_TEXT = "0";
  
  private Number minimum;
  private Number maximum;
  private String rangeMessage;

  public RangeTextField(int columns, boolean allowNegative, Number min, Number max) {
    super(columns);
    // The document controls which characters can be typed, including whether a minus sign is
    // accepted.
    setDocument(new NumericDocument(allowNegative));    
  
    addFocusListener(this);

    this.minimum = min;
    this.maximum = max;
    // The message shows the bounds as int values while checks compare doubles, so a bound of 2.5
    // is shown as 2.
    if (min != null && max != null) {
      rangeMessage = outOfRangeMessage + min.intValue() + rangeDivider + max.intValue();
    } else if (min != null) {
      rangeMessage = tooSmallMessage + min.intValue();
    } else if (max != null) {
      rangeMessage = tooBigMessage + max.intValue();
    }
  }

  /** Creates a TextField with no range limitations.  
   *  @param allowNegative controls whether the text field allows 
   *                       negative numbers. 
   */
  public RangeTextField(int columns, boolean allowNegative) {
    this(columns, allowNegative, null, null);
  }

  /** Creates a TextField which may contain a number greater 
   *  than or equal to the specified minimum and less than or equal 
   *  to the specified maximum. 
   */
  public RangeTextField(int columns, Number min, Number max) {
    // DEFAULT_ALLOW_NEGATIVE is true, so this constructor allows negative numbers.
    this(columns, DEFAULT_ALLOW_NEGATIVE, min, max);
  }

  /** creates a textbox with no range limitations which allows negative numbers */
  public RangeTextField(int columns) {
    this(columns, DEFAULT_ALLOW_NEGATIVE);
  }

  /**
   * Bounds are inclusive, and a null bound leaves that side open. Both failures are shown to the
   * user before throwing: ParseException for bad text, IllegalArgumentException for out of range.
   */
  public Number getValue() throws ParseException {

    Number num = null;
    try {
      num = GuiUtil.NUMBER_FORMAT.parse(getText().trim());
    } catch (ParseException e) {
      GuiUtil.conveyFieldErrorToUser(this, invalidFormatMessage);
      throw e;
    }

    if ((minimum != null && num.doubleValue() < minimum.doubleValue())  ||
      (maximum != null && num.doubleValue() > maximum.doubleValue()) ) {
  
      GuiUtil.conveyFieldErrorToUser(this, rangeMessage);
      throw new IllegalArgumentException(rangeMessage);
    }

    return num;
  }

  public void setValue(Distance d) {
    // A null value shows "0".
    setText(d == null ? ZERO_TEXT : GuiUtil.NUMBER_FORMAT.format(d.getScalarValue()));
  }

  public void setValue(Attribute val) {
    setText(val == null ? ZERO_TEXT : GuiUtil.NUMBER_FORMAT.format(val.getDouble()));
  }

  public void setValue(double val) {
    setText(GuiUtil.NUMBER_FORMAT.format(val));
  }

  public void focusGained(FocusEvent e) {
    // Selecting everything on focus lets typing replace the old value.
    selectAll();
  }

  public void focusLost(FocusEvent e) {
  }
}
