package com.zalberio.beans.wizard;

import java.util.ListResourceBundle;

/**
 *  Base (English) strings for the wizard classes; the table of WizardStrings_en_US, so that
 *  locales without their own table (such as "en" without a country) find it.
 */
public class WizardStrings extends ListResourceBundle {
  /**
   * Rows are {key, value} pairs. The value for unable_to_find_page ends in a space, so text
   * appended after it stays separated.
   */
  static final Object[][] contents = {
    {"Cancel",                              "Cancel"},
    {"Previous",                            "< Previous"},
    {"Next",                                "Next >"},
    {"Finish",                              "Finish"},
    {"no_pages_in_wizard",                  "There are no pages in the wizard."},
    {"no_listener_registered",              "There is no listener registered to listen for WizardEvents."},
    {"unable_to_find_page",                 "Unable to find the page at position "},
    {"Description_of_Page",                 "Description of Page"}
  };

  public Object[][] getContents() {
    return contents;
  }
}
