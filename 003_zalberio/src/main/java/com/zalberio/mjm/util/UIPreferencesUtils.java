package com.zalberio.mjm.util;

/**
 * User interface preferences of the management tools.
 */
public class UIPreferencesUtils
{
	/** system property: true to use the Envinsa user interface */
	public static final String USE_ENVINSA_UI = "com.zalberio.mjm.useEnvinsaUI";

	private UIPreferencesUtils()
	{
	}

	/**
	 * @return true if the Envinsa user interface is chosen (system property
	 *         com.zalberio.mjm.useEnvinsaUI), false by default
	 */
	public static boolean isUseEnvinsaUI()
	{
		return Boolean.getBoolean(USE_ENVINSA_UI);
	}
}
