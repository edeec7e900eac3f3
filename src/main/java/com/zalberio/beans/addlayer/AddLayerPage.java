package com.zalberio.beans.addlayer;

import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.mapj.DataLayer;

import java.awt.Component;
import java.awt.Container;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * Base of the Add Layer Wizard pages. A page has a key (its settings root, e.g. "DataSource1_Page1")
 * by which the wizard finds it. Its named input components are filled from the settings
 * "&lt;key&gt;_default_&lt;name&gt;" or, when the user asked for the previous settings,
 * "&lt;key&gt;_mru_&lt;name&gt;", and their values are saved as "&lt;key&gt;_mru_&lt;name&gt;".
 */
public abstract class AddLayerPage extends WizardPage implements WizardPage2 {

	private static final String DEFAULT_SUFFIX = "_default_";
	private static final String MRU_SUFFIX = "_mru_";
	private static final String DESCRIPTION_SUFFIX = "_Description";

	private AddLayerWizard wizard;
	private String prefix;
	protected PathHelper pathHelper;

	/**
	 * For pages listed in the settings; initFromProperties gives them their key.
	 */
	public AddLayerPage() {
		super(null, null, NEXT | PREVIOUS);
	}

	public AddLayerPage(String thisPageName, String nextPageName, int buttons, String title, String prefix) {
		super(thisPageName, title, buttons);
		setNextPageName(nextPageName);
		this.prefix = prefix;
	}

	/**
	 * @param key the page's settings root, which becomes its key; "&lt;key&gt;_Description" is its caption
	 */
	public void initFromProperties(Properties properties, String key) {
		setKey(key);
		setCaption(properties.getProperty(key + DESCRIPTION_SUFFIX));
	}

	/**
	 * The settings description, else the page's own name.
	 */
	public String getCaption() {
		String caption = super.getCaption();
		return caption != null ? caption : getName();
	}

	/**
	 * The settings root: the prefix given, else the key.
	 */
	private String getPrefix() {
		return prefix != null ? prefix : getKey();
	}

	public AddLayerWizard getWizard() {
		return wizard;
	}

	public void setWizard(AddLayerWizard wizard) {
		this.wizard = wizard;
		pathHelper = wizard.getPathHelper();
	}

	public boolean validatePage(AddLayerWizard wiz) {
		return true;
	}

	public void setPageLinks(AddLayerWizard wiz) {
	}

	public void finishInitializing(AddLayerWizard wiz) {
	}

	public void setControlsFromLayer(DataLayer layer) {
	}

	/**
	 * Fills the named components from the settings. In edit mode the controls keep the values
	 * setControlsFromLayer gave them.
	 * @return true: the page's controls are set
	 */
	public boolean setControlsFromProperties(AddLayerWizard wiz) {
		if (wiz.getEditLayer() != null) {
			return true;
		}
		Properties settings = wiz.getSettings();
		boolean previous = wiz.isUsePreviousSettings();
		Vector components = new Vector();
		collectNamedComponents(this, components);
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.elementAt(i);
			String value = null;
			if (previous) {
				value = settings.getProperty(getPrefix() + MRU_SUFFIX + c.getName());
			}
			if (value == null) {
				value = settings.getProperty(getPrefix() + DEFAULT_SUFFIX + c.getName());
			}
			if (value != null) {
				setValue(c, value);
			}
		}
		return true;
	}

	/**
	 * Saves the values of the named components as the page's most recently used values.
	 * Passwords are saved only when the settings say Save_Passwords=true.
	 */
	public void setMRUValuesFromControls(AddLayerWizard wiz) {
		Properties settings = wiz.getSettings();
		boolean savePasswords = "true".equalsIgnoreCase(settings.getProperty(AddLayerSettings.SAVE_PASSWORDS_KEY));
		Vector components = new Vector();
		collectNamedComponents(this, components);
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.elementAt(i);
			if (c instanceof JPasswordField && !savePasswords) {
				continue;
			}
			String value = getValue(c);
			if (value != null) {
				settings.setProperty(getPrefix() + MRU_SUFFIX + c.getName(), value);
			}
		}
	}

	private static void collectNamedComponents(Container container, Vector result) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			Component c = children[i];
			boolean input = c instanceof JTextComponent || c instanceof JToggleButton || c instanceof JComboBox
					|| c instanceof JList;
			if (input) {
				if (c.getName() != null) {
					result.addElement(c);
				}
			}
			else if (c instanceof Container) {
				collectNamedComponents((Container) c, result);
			}
		}
	}

	private static String getValue(Component c) {
		if (c instanceof JTextComponent) {
			return ((JTextComponent) c).getText();
		}
		if (c instanceof AbstractButton) {
			return String.valueOf(((AbstractButton) c).isSelected());
		}
		if (c instanceof JComboBox) {
			Object item = ((JComboBox) c).getSelectedItem();
			return item == null ? null : item.toString();
		}
		Object item = ((JList) c).getSelectedValue();
		return item == null ? null : item.toString();
	}

	/**
	 * A button selected from the settings is clicked, so that its listeners update the page.
	 */
	private static void setValue(Component c, String value) {
		if (c instanceof JTextComponent) {
			((JTextComponent) c).setText(value);
		}
		else if (c instanceof AbstractButton) {
			AbstractButton b = (AbstractButton) c;
			boolean selected = "true".equalsIgnoreCase(value);
			if (selected && !b.isSelected()) {
				b.doClick(0);
			}
			else if (!selected) {
				b.setSelected(false);
			}
		}
		else if (c instanceof JComboBox) {
			JComboBox combo = (JComboBox) c;
			for (int i = 0; i < combo.getItemCount(); i++) {
				if (String.valueOf(combo.getItemAt(i)).equals(value)) {
					combo.setSelectedIndex(i);
				}
			}
		}
		else {
			JList list = (JList) c;
			for (int i = 0; i < list.getModel().getSize(); i++) {
				if (String.valueOf(list.getModel().getElementAt(i)).equals(value)) {
					list.setSelectedIndex(i);
				}
			}
		}
	}

	/**
	 * @return file with ext appended unless it already ends with it (ignoring case)
	 */
	static String appendExtensionIfMissing(String file, String ext) {
		if (file.toLowerCase().endsWith(ext.toLowerCase())) {
			return file;
		}
		return file + ext;
	}

	static String addExtension(String file, String ext) {
		return appendExtensionIfMissing(file, ext);
	}

	/**
	 * @return file with its extension (if any) replaced by ext
	 */
	static String replaceExtension(String file, String ext) {
		int dot = file.lastIndexOf('.');
		int sep = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
		if (dot > sep) {
			file = file.substring(0, dot);
		}
		return file + ext;
	}

	/**
	 * Splits the part of a JDBC URL after "//" at ':', '/', '=' and ';'. For
	 * "jdbc:x://host:1526/db:SERVER=srv" it gives host, 1526, db, SERVER, srv; missing parts are "".
	 */
	static String[] parseJDBCUrl(String url) {
		int start = url.indexOf("//");
		String rest = start < 0 ? url : url.substring(start + 2);
		StringTokenizer tokens = new StringTokenizer(rest, ":/=;");
		String[] parts = new String[Math.max(5, tokens.countTokens())];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = tokens.hasMoreTokens() ? tokens.nextToken() : "";
		}
		return parts;
	}
}
