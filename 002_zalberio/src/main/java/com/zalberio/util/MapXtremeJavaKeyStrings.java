package com.zalberio.util;

import java.util.ListResourceBundle;

/**
 * Base (English) table, the same as MapXtremeJavaKeyStrings_en_US; ResourceBundle ends every
 * locale's lookup here.
 */
public class MapXtremeJavaKeyStrings extends ListResourceBundle
{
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
