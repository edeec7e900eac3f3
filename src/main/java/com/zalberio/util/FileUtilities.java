package com.zalberio.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Finds the product's files: the root directory (system property com.zalberio.rootdir, else
 * the working directory), files in it or on the class path, and the named-resources
 * provider URL of resources-config.xml.
 */
public class FileUtilities {

	public static final String ROOT_DIR_PROPERTY = "com.zalberio.rootdir";
	private static final String RESOURCES_CONFIG = "resources-config.xml";

	private FileUtilities() {
	}

	public static String findRootDirectory() {
		String dir = System.getProperty(ROOT_DIR_PROPERTY);
		if (dir == null || dir.length() == 0) {
			dir = System.getProperty("user.dir");
		}
		return dir;
	}

	/** The named file from the root directory, else from the class path; null if neither has it. */
	public static InputStream getFileAsStream(String name) {
		File f = new File(findRootDirectory(), name);
		if (f.isFile()) {
			try {
				return new FileInputStream(f);
			} catch (IOException e) {
				Logger.log("Unable to open " + f, e, Logger.LOG_LEVEL_WARN);
			}
		}
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		InputStream in = cl == null ? null : cl.getResourceAsStream(name);
		if (in == null) {
			in = FileUtilities.class.getClassLoader().getResourceAsStream(name);
		}
		return in;
	}

	/**
	 * The text of the ProviderURL element of resources-config.xml
	 * (&lt;ResourcesConfig&gt;&lt;ProviderURL&gt;file:///...&lt;/ProviderURL&gt;&lt;/ResourcesConfig&gt;),
	 * or null when there is no such file or element.
	 */
	public static String getNamedResourcesProviderURL() {
		InputStream in = getFileAsStream(RESOURCES_CONFIG);
		if (in == null) {
			return null;
		}
		try {
			Document doc = new SAXBuilder(false).build(in);
			Element url = doc.getRootElement().getChild("ProviderURL");
			if (url == null || url.getTextTrim().length() == 0) {
				return null;
			}
			return url.getTextTrim();
		} catch (Exception e) {
			Logger.log("Unable to read " + RESOURCES_CONFIG, e, Logger.LOG_LEVEL_WARN);
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
