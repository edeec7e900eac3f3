package com.zalberio.beans.wizard;

import java.util.ListResourceBundle;

/**
 *  Base (English) strings for the wizard classes: the table of WizardStrings_en_US, so that
 *  locales without their own table (such as "en" without a country) find it.
 */
public class WizardStrings extends ListResourceBundle {

  public Object[][] getContents() {
    return WizardStrings_en_US.contents;
  }
}
