package com.zalberio.beans.tools;

import java.util.EventListener;

/**
 * Told when a selection tool has changed the selection of some layers.
 */
public interface SelectionListener extends EventListener
{
	void selectionChanged(SelectionEvent e);
}
