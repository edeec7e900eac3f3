/*
 * Base theme wizard page that records its next and previous page names and answers every hook with
 * a pass or a no-op.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.wizard.WizardPage;

public class ThemeWizardPage extends WizardPage implements ThemePageHandler {
	
	public ThemeWizardPage(String id, String caption, int buttons, String next, String previous) {
		super(id, caption, buttons);
		setNextPageName(next);
		setPreviousPageName(previous);
	}
		
	public boolean validatePage(ThemeWizard w) {
		return true;
	}
	
	public void setPageLinks(ThemeWizard w) {
	}
	
	public void finishInitializing(ThemeWizard w) {
	}
	
}
