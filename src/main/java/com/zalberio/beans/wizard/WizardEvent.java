package com.zalberio.beans.wizard;

import java.util.EventObject;

/**
 * Sent by a Wizard when one of its buttons is pressed. The source is the wizard, the current page
 * the page shown when the button was pressed.
 */
public class WizardEvent extends EventObject {

	private WizardPage currentPage;

	public WizardEvent(Wizard source, WizardPage currentPage) {
		super(source);
		this.currentPage = currentPage;
	}

	public WizardPage getCurrentPage() {
		return currentPage;
	}
}
