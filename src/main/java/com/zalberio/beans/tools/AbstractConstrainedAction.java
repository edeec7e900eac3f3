package com.zalberio.beans.tools;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.AbstractAction;

/**
 * An Action whose constrained properties may be vetoed by VetoableChangeListeners.
 */
public abstract class AbstractConstrainedAction extends AbstractAction
{
	private VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);

	public void addVetoableChangeListener(VetoableChangeListener l)
	{
		vetoSupport.addVetoableChangeListener(l);
	}

	/**
	 * Asks the listeners before a boolean property changes.
	 * @exception PropertyVetoException if one of them vetoes the change
	 */
	protected void fireVetoableChange(String propertyName, boolean oldValue, boolean newValue)
		throws PropertyVetoException
	{
		vetoSupport.fireVetoableChange(propertyName, oldValue, newValue);
	}
}
