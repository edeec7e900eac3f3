package com.zalberio.beans.theme;

import com.zalberio.beans.wizard.WizardEvent;
import com.zalberio.beans.wizard.WizardListener;

/**
 * Every page must be a ThemeWizardPage and every event source a ThemeWizard, or the casts throw
 * ClassCastException.
 */
public class ThemeWizardNavigator implements WizardListener {
    
    public void onNext(WizardEvent evt) {
	ThemeWizardPage p = (ThemeWizardPage)evt.getCurrentPage();
	ThemeWizard w = (ThemeWizard)evt.getSource();
	// allow the current page to validate itself before continuing
	if (p.validatePage(w)) {
	    // set links based on user input
	    p.setPageLinks(w);
	    w.next();
	    // allow the new page to set default values for the user
	    p = (ThemeWizardPage)w.getCurrentPage();
	    // Runs on the page just reached, after next(), so it sees the values the previous page
	    // stored.
	    p.finishInitializing(w);
	}
    }
    
    public void onPrevious(WizardEvent evt) {
	ThemeWizard w = (ThemeWizard)evt.getSource();
	// allow the current page to set links based on user input
	((ThemeWizardPage)evt.getCurrentPage()).setPageLinks(w);
	// Links are set before moving back, so the previous page still sees the current choices.
	w.previous();
	// going back does not require the current page to validate
    }
    
    public void onCancel(WizardEvent evt) {
	((ThemeWizard)evt.getSource()).cancel();
    }

    public void onFinish(WizardEvent evt) {
	ThemeWizardPage p = (ThemeWizardPage)evt.getCurrentPage();
	ThemeWizard w = (ThemeWizard)evt.getSource();
      	// Finishing is blocked until the last page validates.
      	if (p.validatePage(w)) {
	    w.finish();
        }
    }
}
