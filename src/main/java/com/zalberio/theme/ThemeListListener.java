package com.zalberio.theme;

import java.util.EventListener;
import java.util.EventObject;

/** Told when a theme list or label-theme list changes; the event's source is the list. */
public interface ThemeListListener extends EventListener {

	void themeListChanged(EventObject e);
}
