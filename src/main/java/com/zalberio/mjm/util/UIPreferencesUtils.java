package com.zalberio.mjm.util;

/**
 * User interface preferences of the management tools.
 */
public class UIPreferencesUtils
{
	/** system property: true to use the user interface whose explorer has no URL panel */
	public static final String HIDE_URL_PANEL = "com.zalberio.mjm.hideUrlPanel";

	private UIPreferencesUtils()
	{
	}

	/**
	 * @return true if the user interface without the explorer's URL panel is chosen (system
	 *         property com.zalberio.mjm.hideUrlPanel), false by default
	 */
	public static boolean isUseEnvinsaUI()
	{
		return Boolean.getBoolean(HIDE_URL_PANEL);
	}
}
