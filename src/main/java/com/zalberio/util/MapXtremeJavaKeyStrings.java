package com.zalberio.util;

import java.util.ListResourceBundle;

/**
 * Base (English) table: the table of MapXtremeJavaKeyStrings_en_US; ResourceBundle ends every
 * locale's lookup here.
 */
public class MapXtremeJavaKeyStrings extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return MapXtremeJavaKeyStrings_en_US.contents;
  }
}
