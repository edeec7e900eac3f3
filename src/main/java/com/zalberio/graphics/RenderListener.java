package com.zalberio.graphics;

/**
 * Told by a renderer when rendering begins, makes progress and ends.
 */
public interface RenderListener
{
	void begin(RenderEvent renderEvent);

	void update(RenderEvent renderEvent);

	void end(RenderEvent renderEvent);

	/**
	 * @return the least time in milliseconds between two update calls
	 */
	int getNotificationRate();
}
