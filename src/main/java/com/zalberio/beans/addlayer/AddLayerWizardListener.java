package com.zalberio.beans.addlayer;

import com.zalberio.beans.wizard.WizardEvent;
import com.zalberio.beans.wizard.WizardListener;

import java.awt.Cursor;

/**
 * This event listener is for processing the wizard's navigation buttons.
 */
public class AddLayerWizardListener implements WizardListener {
	
    /* (non-Javadoc)
     * @see com.zalberio.beans.wizard.WizardListener#onNext(com.zalberio.beans.wizard.WizardEvent)
     */
    public void onNext(WizardEvent event) {
        // The event source must be an AddLayerWizard and its pages AddLayerPage objects, or these
        // casts fail.
        AddLayerPage currentPage = (AddLayerPage)event.getCurrentPage();
        AddLayerWizard wizard = (AddLayerWizard)event.getSource();
        wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // An invalid page keeps the wizard where it is; the cursor is still restored below.
        if (currentPage.validatePage(wizard)) {
            currentPage.setPageLinks(wizard);
            currentPage.setMRUValuesFromControls(wizard);
            
            // Get page.
            String pageName = currentPage.getKey();
            // The key was read before next(), since getCurrentPage returns the new page
            // afterwards.
            wizard.next();
            AddLayerPage page = (AddLayerPage)wizard.getCurrentPage();
            // The new page records which page it was reached from.
            page.setPreviousPageName(pageName);
            
            // Finish configuring the page before setting the controls.
            page.finishInitializing(wizard);
            
            // Now set the controls.
            page.setControlsFromProperties(wizard);
        }
        wizard.setCursor(Cursor.getDefaultCursor());
    }

    /* (non-Javadoc)
     * @see com.zalberio.beans.wizard.WizardListener#onPrevious(com.zalberio.beans.wizard.WizardEvent)
     */
    public void onPrevious(WizardEvent event) {
    	// Going back neither validates the page nor saves its values.
    	AddLayerWizard wizard = ((AddLayerWizard)event.getSource());
        wizard.previous();
    }

    /* (non-Javadoc)
     * @see com.zalberio.beans.wizard.WizardListener#onCancel(com.zalberio.beans.wizard.WizardEvent)
     */
    public void onCancel(WizardEvent event) {
    	AddLayerWizard wizard = ((AddLayerWizard)event.getSource());

        // If the user cancels the process, then the values returned to the
        // caller should have the value null.
        wizard.setDataProviderRef(null);
        wizard.setDataProviderHelper(null);
        wizard.setPartialTableDescHelper(null);
        wizard.setTableDescHelper(null);
        wizard.setLayerName(null);

        wizard.cancel();
    }

    /* (non-Javadoc)
     * @see com.zalberio.beans.wizard.WizardListener#onFinish(com.zalberio.beans.wizard.WizardEvent)
     */
    public void onFinish(WizardEvent event) {
        AddLayerPage currentPage = (AddLayerPage)event.getCurrentPage();
        AddLayerWizard wizard = (AddLayerWizard)event.getSource();
        // Finishing requires a valid page; its values are saved before applySettings and finish
        // run.
        if (currentPage.validatePage(wizard)) {
            // Clear the partial table description helper.
            wizard.setPartialTableDescHelper(null);
            currentPage.setMRUValuesFromControls(wizard);
            wizard.applySettings();
            wizard.finish();
        }
    }
}
