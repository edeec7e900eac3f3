package com.zalberio.beans.tools;

import com.zalberio.beans.vmapj.MapMouseEvent;

/**
 * A map tool that gives the tooltip text for the map position under the mouse.
 */
public interface ToolTipTextSetter
{
	/**
	 * @return the text to show, or null for none
	 */
	String getToolTipText(MapMouseEvent e);
}
