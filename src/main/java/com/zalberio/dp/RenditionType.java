package com.zalberio.dp;

/**
 * How a label rendition column holds its renditions: not at all (none), as style clauses
 * (mapbasic), as rendition XML (mapxtreme), or found out from each value (discover).
 * The int values are stored in settings and must stay as they are.
 */
public final class RenditionType
{
	public static final RenditionType none = new RenditionType(0);
	public static final RenditionType mapbasic = new RenditionType(1);
	public static final RenditionType mapxtreme = new RenditionType(2);
	public static final RenditionType discover = new RenditionType(3);

	private static final RenditionType[] TYPES = { none, mapbasic, mapxtreme, discover };

	private final int m_value;

	private RenditionType(int value)
	{
		m_value = value;
	}

	public int intValue()
	{
		return m_value;
	}

	/**
	 * @return the type with the int value, or null if there is none.
	 */
	public static RenditionType getRenditionType(int value)
	{
		return value >= 0 && value < TYPES.length ? TYPES[value] : null;
	}
}
