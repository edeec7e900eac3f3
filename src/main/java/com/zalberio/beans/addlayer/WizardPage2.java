package com.zalberio.beans.addlayer;

/**
 * Contract for add-layer wizard pages. validatePage returning false keeps the wizard on the
 * current page.
 */
public interface WizardPage2
{
  /**
   *Tests the values entered in the input fields and provide help to the user
   *if required.
   *@return true if all values are deemed valid and the wizard is able to move on 
   *to the next page.
   */
  public boolean validatePage(AddLayerWizard wiz);

  /**
   *Sets the Next Page links of the Add Layer Wizard Page
   */
  public void setPageLinks(AddLayerWizard wiz);

  /**
   *Finish initializing of Wizard page
   */
  public void finishInitializing(AddLayerWizard wiz);
  
  /**
   *Set Most Recently Used Page controls from Wizard properties
   */
  public boolean setControlsFromProperties(AddLayerWizard wiz);
  /**
   * Set most recently used values for page specific controls
   */
  public void setMRUValuesFromControls(AddLayerWizard wiz);
}
