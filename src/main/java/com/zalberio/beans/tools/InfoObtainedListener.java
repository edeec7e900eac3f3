package com.zalberio.beans.tools;

import java.util.EventListener;

/**
 * Told when an InfoMapTool has found the features at a clicked point.
 */
public interface InfoObtainedListener extends EventListener
{
	void infoObtained(InfoObtainedEvent e);
}
