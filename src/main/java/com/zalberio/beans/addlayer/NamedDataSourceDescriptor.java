package com.zalberio.beans.addlayer;

import java.util.Properties;
import java.util.Vector;

/**
 * A data source that also collects every NamedConnectionN entry in the settings.
 */
public class NamedDataSourceDescriptor extends DataSourceDescriptor {

	/**
	 * Used to calculate the properties that identify a "named" connection. Each
	 * key has the form
	 * <code><i>root</i></code>
	 * <code><i>x</i></code>, where
	 * <i>root</i>
	 * represents the
	 * <code>NAMED_CONNECTION_KEY_PREFIX</code>,
	 * and <i>x</i> is the index of the entry, starting with 1. The
	 * value for this key represents the name of the connection.
	 */
	protected static final String NAMED_CONNECTION_KEY_PREFIX = "NamedConnection";

	/**
	 * Used to designate the properties which map a data source to a named connection.
	 * Each
	 * key has the form
	 * <code><i>namedConnectionRoot</i></code>
	 * <code><i>suffix</i></code>, where
	 * <i>namedConnectionRoot</i>
	 * represents the
	 * <code>NAMED_CONNECTION_KEY_PREFIX</code>
	 * and <i>suffix</i> is this string. The value for this key represents the
	 * data source which the named connection applies to.
	 */
	protected static final String DATA_SOURCE_SUFFIX = "_DataSource";

	/**
	 * For each named connection we store a {@link NamedConnectionDescriptor}
	 * object which identifies the connection.
	 */
	Vector namedConnections = new Vector();

	/**
	 * @param properties the AddLayerSettings object containing the wizard configuration.
	 * @param dataSourceRoot the key identifying the data source this object represents.
	 */
	public NamedDataSourceDescriptor(Properties properties, String dataSourceRoot) {
		// The base constructor runs first, so its applet and page checks apply here too.
		super(properties, dataSourceRoot);
		String configItemRoot;
		String namedConnectionName;
		String connectionDataSource;
		String dpHelperPage;
		String dpHelperClass;
		int index = 1;

		// Reads NamedConnection1, NamedConnection2 and so on until the first missing index. Every
		// named connection is collected, not only those naming this data source.
		do {
			configItemRoot = NAMED_CONNECTION_KEY_PREFIX + index;
			namedConnectionName = properties.getProperty(configItemRoot);

			if (namedConnectionName == null) {
				break;
			}

			// Now get the name of the data source containing the resources to
			// use for this connection.
			connectionDataSource = properties.getProperty(configItemRoot + DATA_SOURCE_SUFFIX);
			// Now locate the various properties we need to identify the
			// data provider helper.
			dpHelperPage = properties.getProperty(connectionDataSource + DP_HELPER_PAGE_SUFFIX);
			// The helper page and class come from the data source the connection names, not from
			// dataSourceRoot.
			dpHelperClass = properties.getProperty(connectionDataSource + DP_HELPER_CLASS_SUFFIX);
			namedConnections.addElement(new NamedConnectionDescriptor(namedConnectionName, dpHelperPage, dpHelperClass));
			index++;
		} while (namedConnectionName != null);

		// At least one named connection is required.
		if (namedConnections.size() == 0) {
			// There must be one or more named connections.
			throw new RuntimeException();
		}
	}
	/**
	 * @return the namedConnections.
	 */
	protected Vector getNamedConnections() {
		return namedConnections;
	}

}
