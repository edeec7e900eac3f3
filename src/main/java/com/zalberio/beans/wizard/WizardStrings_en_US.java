/*
 * Supplies US English text for the wizard's buttons, error messages and page description, keyed by
 * short names, as a ListResourceBundle that ResourceBundle lookup uses for the en_US locale.
 */
package com.zalberio.beans.wizard;

import java.util.ListResourceBundle;

/**
 *  US English strings for the wizard classes.
 *
 *
 */
public class WizardStrings_en_US extends ListResourceBundle {
  /**
   * Each row pairs a key with its text; a null key or value makes lookup throw
   * NullPointerException, and a repeated key replaces the earlier row.
   */
  static final Object[][] contents = {
    {"Cancel",                              "Cancel"},
    {"Previous",                            "< Previous"},
    {"Next",                                "Next >"},
    {"Finish",                              "Finish"},
    {"no_pages_in_wizard",                  "There are no pages in the wizard."},
    {"no_listener_registered",                 "There is no listener registered to listen for WizardEvents."} ,
    {"unable_to_find_page",                 "Unable to find the page at position "},
    {"Description_of_Page",                 "Description of Page"}
  };

  /**
   * Hands out the shared static array itself, which ListResourceBundle reads once on first lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
}
