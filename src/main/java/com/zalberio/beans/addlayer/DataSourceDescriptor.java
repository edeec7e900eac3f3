package com.zalberio.beans.addlayer;

import com.zalberio.util.VMInfo;

import java.util.Properties;
import java.util.Vector;

/**
 * Reads one DataSourceN entry and its related keys from the settings and loads each of its page
 * classes; a missing required key or an unloadable page makes the constructor throw.
 */
public class DataSourceDescriptor {
	/**
	 * Used to designate the properties that identify data sources. Each key has the
	 * form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * where <i>root</i> represents the <code>DATA_SOURCE_KEY_PREFIX</code> and
	 * <i>x</i> is the index of the data source entry, starting with 1.
	 */
	protected static final String DATA_SOURCE_KEY_PREFIX = "DataSource";

	/**
	 * Used to designate the property that determines whether a particular data
	 * source page is allowed to run inside an applet. Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1 and
	 * <i>suffix</i> is this string. This item is optional. If not specified, it
	 * defaults to "true".
	 */
	protected static final String ALLOWED_IN_APPLET_SUFFIX = "_Allowed_In_Applet";

	/**
	 * Used to designate the data source property that names the page used
	 * to locate data providers. Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1 and
	 * <i>suffix</i> is this string.
	 */
	protected static final String DP_HELPER_PAGE_SUFFIX = "_DPHelper_Page";

	/**
	 * Used to designate the data source property that informs us which helper
	 * class this page uses to locate data providers. Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1 and
	 * <i>suffix</i> is this string. The value for this key represents the class
	 * name.
	 */
	protected static final String DP_HELPER_CLASS_SUFFIX = "_DPHelper_Class";

	/**
	 * Used to designate the data source property that informs us which class
	 * this page uses to locate table descriptions. Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1 and
	 * <i>suffix</i> is this string.
	 */
	protected static final String TD_HELPER_CLASS_SUFFIX = "_TDHelper_Class";

	/**
	 * Used to designate the properties that specify the number of pages
	 * associated with a particular data source. Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1 and
	 * <i>suffix</i> is this string.
	 */
	protected static final String PAGE_COUNT_SUFFIX = "_Page_Count";

	/**
	 * Used to designate the properties that specify the class implementing the
	 * page associated with the page number represented by the last portion of
	 * the key prefix, as well as provide the root key for locating page-specific
	 * properties.
	 * Each key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>
	 * <code><i>suffix</i></code>
	 * <code><i>y</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>DATA_SOURCE_KEY_PREFIX</code>,
	 * <i>x</i> is the index of the data source entry, starting with 1;
	 * <i>suffix</i> is this string;
	 * and <i>y</i> is the index of the page, starting with 1.
	 * This item is required for running the wizard.
	 */
	protected static final String PAGE_SUFFIX = "_Page";

	/**
	 * Saves the page number when processing a series of related properties.
	 */
	int pageIndex = 0;


	/**
	 * The value of the data source entry that this object represents.
	 */
	String name;

	/**
	 * True if the data source is allowed to run inside an applet, or false to
	 * prevent this data source from running in an applet.
	 */
	boolean allowedInApplet = false;

	/**
	 * The name of the page that identifies the data provider helper.
	 */
	String dpHelperPage;

	/**
	 * The class that provides the data provider helper functionality.
	 */
	String dpHelperClass;

	/**
	 * A list of the pages that are associated with this data source descriptor.
	 */
	Vector pages = new Vector();

	/**
	 * @param properties the AddLayerSettings object containing the wizard configuration.
	 * @param dataSourceRoot the key identifying the data source this object represents.
	 */
	public DataSourceDescriptor(Properties properties, String dataSourceRoot) {
		super();
		// Null when dataSourceRoot has no value; toString then returns null.
		name = properties.getProperty(dataSourceRoot);
		// A missing entry counts as allowed; any value other than "true", ignoring case,
		// disallows.
		allowedInApplet = (properties.getProperty(dataSourceRoot + ALLOWED_IN_APPLET_SUFFIX, "true").equalsIgnoreCase("true"));

		// This data source was not approved for running inside an applet.
		if (VMInfo.isInsideApplet() && !allowedInApplet) {
			throw new RuntimeException();
		}

		dpHelperPage = properties.getProperty(dataSourceRoot + DP_HELPER_PAGE_SUFFIX);
		dpHelperClass = properties.getProperty(dataSourceRoot + DP_HELPER_CLASS_SUFFIX);

		AddLayerPage page;
		String key = dataSourceRoot + PAGE_COUNT_SUFFIX;
		String value = properties.getProperty(key);

		// The page count is required.
		if (value == null) {
			throw new RuntimeException(invalidValueMessage(key, value));
		}

		// Non-numeric values throw NumberFormatException; zero or less yields no pages.
		int pageCount = Integer.parseInt(value);

		for (int i = 1; i <= pageCount; i++) {
			// Page keys look like DataSource2_Page3 for the third page of the second data source.
			key = dataSourceRoot + PAGE_SUFFIX + i;
			value = properties.getProperty(key);

			if (value == null) {
				throw new RuntimeException(invalidValueMessage(key, value));
			}

			page = null;

			try {
				// The value must name an AddLayerPage class with a public no-argument constructor.
				// The page key is passed on as the root for the page's own properties.
				page = (AddLayerPage)Class.forName(value).newInstance();

				// Let the page pull out its initialization data.
				page.initFromProperties(properties, key);
				pages.addElement(page);
			} catch (Exception e) {
				// Any failure in loading, casting or initFromProperties ends up here, reported by
				// class name only.
				throw new RuntimeException("Can't load AddLayerPage: " + value);
			}
		}
	}

	/**
	 * @return the name.
	 */
	protected String getName() {
		return name;
	}

	/**
	 * @return the allowedInApplet.
	 */
	protected boolean isAllowedInApplet() {
		return allowedInApplet;
	}

	/**
	 * @return the dpHelperPage.
	 */
	protected String getDpHelperPage() {
		return dpHelperPage;
	}

	/**
	 * @return the dpHelperClass.
	 */
	protected String getDpHelperClass() {
		return dpHelperClass;
	}

	/**
	 * @return the pages.
	 */
	protected Vector getPages() {
		return pages;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getName();
	}

	/**
	 * @return formatted string for invalid data value.
	 */
	private String invalidValueMessage(String key, String value) {
		// For example "Invalid DataSource1_Page_Count value:  null".
		return "Invalid " + key + " value:  " + value;
	}
}
