package com.zalberio.beans.wizard;

import java.util.EventListener;

/**
 * Receives the button presses of a Wizard. The wizard itself does not move; the listener decides.
 */
public interface WizardListener extends EventListener {

	public void onNext(WizardEvent event);

	public void onPrevious(WizardEvent event);

	public void onCancel(WizardEvent event);

	public void onFinish(WizardEvent event);
}
