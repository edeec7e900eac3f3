package com.zalberio.beans.addlayer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This is a Properties subclass used to store the wizard configuration for an
 * AddLayerWizard.
 * <p>The public methods provided on this class are simply the standard
 * {@link java.util.Properties} methods, except that the {@link #store} method
 * ensures that the data is written out in an easier to read order than that
 * provided by the default implementation.
 */
public class AddLayerSettings extends Properties {

	/**
	 * Used to designate property keys that are default values, rather than MRU
	 * values.
	 */
	private static final String DEFAULT_SUFFIX = "_default_";

	/**
	 * Used to designate page-specific property keys that are MRU values, rather
	 * than default values.
	 */
	private static final String MRU_SUFFIX = "_mru_";

	/**
	 * Used to designate property keys that provide a user-friendly
	 * description.
	 */
	private static final String DESCRIPTION_SUFFIX = "_Description";

	/**
	 * Used to designate the properties for the first page in the wizard.
	 */
	private static final String DATA_SOURCE_PAGE_KEY = "DataSourcePage";

	/**
	 * Used to designate the properties for the last page in the wizard.
	 */
	private static final String DATA_ACCESS_PAGE_KEY = "DataAccessPage";

	/**
	 * Used to designate the property that determines whether passwords should
	 * be saved.
	 */
	protected static final String SAVE_PASSWORDS_KEY = "Save_Passwords";

	/**
	 * Used to designate the properties that identify a named connection. Each
	 * key has the form <code><i>root</i></code><code><i>x</i></code>, where
	 * <i>root</i> represents the <code>NAMED_CONNECTION_KEY</code> and
	 * <i>x</i> is the index of the entry, starting with 1. The
	 * value for this key represents the name of the connection.
	 */
	protected static final String NAMED_CONNECTION_KEY = "NamedConnection";

	/**
	 * Used to designate the properties that identify the data source that
	 * belongs to the named connection. Each key has the form
	 * <code><i>root</i></code><code><i>x</i></code><code><i>suffix</i></code>,
	 * where <i>root</i> represents the <code>NAMED_CONNECTION_KEY</code>,
	 * <i>x</i> is the index of the entry, starting with 1 and
	 * <i>suffix</i> is this string. The value for this key represents the data
	 * source this named connection applies to.
	 */
	private static final String DATA_SOURCE_SUFFIX = "_DataSource";

	/**
	 * The special characters used by the property file processing.
	 */
	private static final String PROPERTY_SPECIAL_CHARS = "=: \t\r\n\f#!";

    /**
     * Table of hex digits.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
                                              '5', '6', '7', '8', '9',
                                              'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * Basic, no-arg constructor.
	 */
	public AddLayerSettings() {
		super();
	}
	
	/**
	 * Creates an empty property list with the specified defaults.
	 */
	public AddLayerSettings(Properties defaults) {
		super(defaults);
	}

	/**
	 * Stores this property list to the specified output stream.
	 *
	 * @param out the stream where the resource should be saved.
	 * @param comments comments to put at the beginning of the file.
	 */
	public void store(OutputStream out, String comments) {
		// Writes only the known key patterns, in a fixed order: header, Save_Passwords,
		// DataSource1, DataSource2 and so on, named connections, then first and last page
		// settings. Any other key is not written. Write errors are printed rather than thrown, and
		// the stream is flushed but not closed.
		String identifier;
		String pageCount;
		String pageName;
		int count;
		// Uses the platform default encoding; property lines are pure ASCII after saveConvert, but
		// the comments text is written as given.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));

		writeLine(writer, "# " + comments);
		writeLine(writer, "# " + Calendar.getInstance().getTime().toString());
		writeLine(writer, null);
		
		// save passwords property
		writeProperty(writer, SAVE_PASSWORDS_KEY);
		count = 1;
		// Ensure we write the data source information first.
		do {
			writeLine(writer, null);
			identifier = DataSourceDescriptor.DATA_SOURCE_KEY_PREFIX + count;

			// Numbering stops at the first gap: with DataSource1 and DataSource3 but no
			// DataSource2, DataSource3 is never written.
			if (writeProperty(writer, identifier) == null) {
				// No more data sources.  Write out the Named Connection info to
				// provide a format to follow for this configuration item.
				writeLine(writer, null);
				writeLine(writer, "# Named Connections");
				writeLine(writer, "# Add any named connections that appear in miconnections.properties.");
				writeLine(writer, "# Each named connection entry should include the name of the connection as well");
				writeLine(writer, "# as the data source which is appropriate for that connection.");
				writeLine(writer, "# Sample named connection:");
				writeLine(writer, "#\t" + NAMED_CONNECTION_KEY + "1=Snoopy");
				writeLine(writer, "#\t" + NAMED_CONNECTION_KEY + "1" + DATA_SOURCE_SUFFIX + "=DataSource2");
				writeLine(writer, "# In this sample, DataSource2 represents the data source which is appropriate");
				writeLine(writer, "# for the Snoopy connection.");

				// Write out the named connections.
				count = 1;
				// Named connections follow the same rule, stopping at the first missing
				// NamedConnectionN.
				do {
					identifier = NAMED_CONNECTION_KEY + count;

					if (writeProperty(writer, identifier) == null) {
						// There are no more named connection entries.
						break;

					} else {

						// Now write out the associated data source
						identifier = identifier + DATA_SOURCE_SUFFIX;
						writeProperty(writer, identifier);
						count++;
					}
				} while (true);

				// There are no more data sources and no more named connections
				// Save all the default and MRU entries.
				writeLine(writer, null);
				writeLine(writer, null);
				writeLine(writer, "# Settings for the FIRST page in the wizard");
				writeSettingsPrefix(writer, DATA_SOURCE_PAGE_KEY, true);
				writeSettingsPrefix(writer, DATA_SOURCE_PAGE_KEY, false);

				writeLine(writer, null);
				writeLine(writer, "# Settings for the LAST page in the wizard");
				writeSettingsPrefix(writer, DATA_ACCESS_PAGE_KEY, true);
				writeSettingsPrefix(writer, DATA_ACCESS_PAGE_KEY, false);

				try {
					writer.flush();

				} catch (IOException e) {
					e.printStackTrace();
				}

				// This is the only way out of the outer loop.
				return;
			}

			// Save the data source resource info.
			writeProperty(writer, identifier + DataSourceDescriptor.TD_HELPER_CLASS_SUFFIX);
			writeProperty(writer, identifier + DataSourceDescriptor.DP_HELPER_PAGE_SUFFIX);
			writeProperty(writer, identifier + DataSourceDescriptor.DP_HELPER_CLASS_SUFFIX);
			writeProperty(writer, identifier + DataSourceDescriptor.ALLOWED_IN_APPLET_SUFFIX);

			pageCount = writeProperty(writer, identifier + DataSourceDescriptor.PAGE_COUNT_SUFFIX);

			// Save information for each page.
			if (pageCount != null) {
				// A non-numeric page count throws NumberFormatException out of store. The returned
				// value is the escaped form, which leaves digits unchanged.
				int pCount = Integer.parseInt(pageCount);

				for (int i = 1; i <= pCount; i++) {
					pageName = identifier + DataSourceDescriptor.PAGE_SUFFIX + i;
					writeProperty(writer, pageName);

					// For the convenience of the administrator, store a user-
					// friendly description for the page.
					writeProperty(writer, pageName + DESCRIPTION_SUFFIX);

					// Now save all the default and MRU entries.
					writeSettingsPrefix(writer, pageName, true);
					// Defaults are written before MRU values for each page.
					writeSettingsPrefix(writer, pageName, false);
				}
			}

			count++;
		} while (true);
	}

	/**
	 * Writes a line to the writer, terminating the line based on the convention
	 * for the platform we are currently running on.
	 * @param writer the writer to write to.
	 * @param data what to write. If <code>null</code>, the line will be blank.
	 */
	private void writeLine(BufferedWriter writer, String data) {
		try {
			if (data != null) {
				writer.write(data);
			}
			
			writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the value for the specified key and writes it to the writer.
	 */
	private String writeProperty(BufferedWriter writer, String key) {
		// getProperty also consults the defaults given to the constructor, so inherited values are
		// written too.
		String value = getProperty(key);

		if (value != null) {
			// Keys escape every space; values escape only a leading one, as Properties does.
			key = saveConvert(key, true);
			value = saveConvert(value, false);
			writeLine(writer, key + "=" + value);
		}

		return value;
	}

	/**
	 * Converts unicodes to encoded &#92;uxxxx and writes out any of the characters
	 * in PROPERTY_SPECIAL_CHARS with a preceding slash.
	 * <p>Modeled after the method in the Properties class.
	 */
	private String saveConvert(String theString, boolean escapeSpace) {
		int len = theString.length();
		StringBuffer outBuffer = new StringBuffer(len*2);

		for (int x = 0; x < len; x++) {
			char aChar = theString.charAt(x);

			switch (aChar) {
				case ' ':
					if (x == 0 || escapeSpace) {
						outBuffer.append('\\');
					}

					outBuffer.append(' ');
					break;
					
				case '\\':
					outBuffer.append('\\');
					outBuffer.append('\\');
					break;

				case '\t':
					outBuffer.append('\\');
					outBuffer.append('t');
					break;
					
				case '\n':
					outBuffer.append('\\');
					outBuffer.append('n');
					break;
					
				case '\r':
					outBuffer.append('\\');
					outBuffer.append('r');
					break;
					
				case '\f':
					outBuffer.append('\\');
					outBuffer.append('f');
					break;
					
				default:
					// Characters outside printable ASCII become a unicode escape of a backslash, a
					// u and four hex digits; é (0x00E9) ends in 00E9.
					if (aChar < 0x0020 || aChar > 0x007e) {
                        outBuffer.append('\\');
                        outBuffer.append('u');
                        outBuffer.append(toHex((aChar >> 12) & 0xF));
                        outBuffer.append(toHex((aChar >> 8)  & 0xF));
                        outBuffer.append(toHex((aChar >> 4)  & 0xF));
                        outBuffer.append(toHex( aChar        & 0xF));
                    } else {
                        // Space, tab, CR, LF and form feed are handled above, so this adds a
                        // backslash before = : # and !.
                        if (PROPERTY_SPECIAL_CHARS.indexOf(aChar) != -1) {
                            outBuffer.append('\\');
                        }
                        
                        outBuffer.append(aChar);
                    }
                    break;
			}
		}

		return outBuffer.toString();
	}

	/**
	 * Formats the value as a hexadecimal character.
	 */
	private static char toHex(int nibble) {
        // The mask keeps the index within 0 to 15.
        return HEX_DIGITS[nibble & 0xF];
    }

	/**
	 * Common method for writing default and MRU type settings.
	 */
	private void writeSettingsPrefix(BufferedWriter writer, String prefix, boolean defaultEntries) {
		// Includes default keys; the order is that of the underlying hashtable, so entries under
		// one prefix come out unsorted.
		Enumeration propertyNames = propertyNames();
		// The trailing suffix keeps pages apart: "DataSource1_Page1_default_" is not a prefix of
		// "DataSource1_Page10_default_".
		String searchPrefix = prefix + (defaultEntries ? DEFAULT_SUFFIX : MRU_SUFFIX);
		String key;

		while (propertyNames.hasMoreElements()) {
			key = (String)propertyNames.nextElement();

			if (key.startsWith(searchPrefix)) {
				writeProperty(writer, key);
			}
		}
	}
}
