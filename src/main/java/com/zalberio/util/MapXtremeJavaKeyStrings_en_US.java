/*
 * Supplies US English text for license and registration labels as a resource bundle that looks
 * strings up by key.
 */
package com.zalberio.util;

import java.util.ListResourceBundle;

public class MapXtremeJavaKeyStrings_en_US extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its display text.
   */
  static final Object[][] contents =
  {
    {"invalid_license", "Invalid License"},
    {"evaluation_version", "Evaluation Version"},
    {"registered_to", "Registered to "},
    {"reg_num", "Registration Number:"},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
