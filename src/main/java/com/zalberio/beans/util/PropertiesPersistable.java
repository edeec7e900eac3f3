package com.zalberio.beans.util;

import java.util.Properties;

/**
 * A bean whose settings are kept in Properties, under keys that start with a prefix.
 */
public interface PropertiesPersistable
{
	void readValues(Properties p, String prefix);

	void writeValues(Properties p, String prefix);
}
