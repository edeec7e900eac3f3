package com.zalberio.beans.theme;

import com.zalberio.beans.wizard.Wizard;
import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.mapj.Layers;

import java.awt.Container;
import java.awt.Cursor;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

/**
 * <code>ThemeWizard</code> steps the user through all the parameters
 * needed to create a theme. The parameters are stored in a hash table internally called "properties" in the
 * Wizard and are read with the accessor <code>getObject</code>.
 * <p/>
 * <p/>
 * The following constants specify the "property" names
 * that can be used with the accessor methods:
 * <ul>
 * <li><code>ThemeWizard.THEME_TYPE</code> String</li>
 * <li><code>ThemeWizard.LAYERS</code></li>
 * <li><code>ThemeWizard.LAYER</code></li>
 * <li><code>ThemeWizard.GEOMETRY_TYPE</code></li>
 * <li><code>ThemeWizard.COLUMN_NAME</code></li>
 * <li><code>ThemeWizard.THEME_NAME</code></li>
 * <li><code>ThemeWizard.COLUMN_STATISTICS</code></li>
 * <li><code>ThemeWizard.INDIVIDUAL_VALUES</code></li>
 * <li><code>ThemeWizard.INDIVIDUAL_VALUES_SELECTED</code></li>
 * <li><code>ThemeWizard.THEME</code></li>
 * <li><code>ThemeWizard.LABELTHEME</code></li>
 * <li><code>ThemeWizard.BASE_RENDITION</code></li>
 * <li><code>ThemeWizard.START_RENDITION</code></li>
 * <li><code>ThemeWizard.THEME_RENDITIONS_NOSPREAD</code></li>
 * <li><code>ThemeWizard.THEME_RENDITIONS</code></li>
 * <li><code>ThemeWizard.INDVAL_THEME_RENDITIONS</code></li>
 * <li><code>ThemeWizard.RANGE_STYLE_SPREAD</code></li>
 * <li><code>ThemeWizard.END_RENDITION</code></li>
 * <li><code>ThemeWizard.MIN_VALUE</code></li>
 * </ul>
 * <p/>
 * To display the <code>ThemeWizard</code> invoke the <code>showWizard</code>
 * method.
 */
public class ThemeWizard extends Wizard {

	/**
	 * Same bundle as AddTheme, which holds the wizard's captions and error messages.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
	private static final String addThemeWizardTitle = bundle.getString("Add_Theme_Wizard");

	/**
	 * Stores the value of the theme type.
	 */
	public static final String THEME_TYPE = "themetype";
	/**
	 * Stores the value of the <code>Layers</code> collection.
	 */
	public static final String LAYERS = "layers";
	/**
	 * Stores the value of the selected <code>FeatureLayer</code>.
	 */
	public static final String LAYER = "layer";
	/**
	 * Stores the value of the geometry type.
	 */
	public static final String GEOMETRY_TYPE = "geomtype";
	/**
	 * Stores the name of the column.
	 */
	public static final String COLUMN_NAME = "colname";
	/**
	 * Stores the name of the theme.
	 */
	public static final String THEME_NAME = "themename";
	/**
	 * Stores the column statistics.
	 */
	public static final String COLUMN_STATISTICS = "colstats";
	/**
	 * Stores the individual values of the selected column in the table.
	 */
	public static final String INDIVIDUAL_VALUES = "values";
	/**
	 * Stores the selected individual values.
	 */
	public static final String INDIVIDUAL_VALUES_SELECTED = "valuesselected";
	/**
	 * Stores the <code>FeatureTheme</code> object.
	 */
	public static final String THEME = "theme";
	/**
	 * Stores the <code>LabelTheme</code> object.
	 */
	public static final String LABELTHEME = "labeltheme";
	/**
	 * Stores the base rendition of the theme.
	 */
	public static final String BASE_RENDITION = "baserend";
	/**
	 * Stores the start rendition of the theme.
	 */
	public static final String START_RENDITION = "startrend";
	/**
	 * Stores the theme rendition with no spread.
	 */
	public static final String THEME_RENDITIONS_NOSPREAD = "renditions_nospread";
	/**
	 * Stores the theme rendition array.
	 */
	public static final String THEME_RENDITIONS = "renditions";
	/**
	 * Stores the individual value theme rendition array.
	 */
	public static final String INDVAL_THEME_RENDITIONS = "indvalrenditions";
	/**
	 * Stores the range style spread.
	 */
	public static final String RANGE_STYLE_SPREAD = "spread";
	/**
	 * Stores the end rendition of the theme.
	 */
	public static final String END_RENDITION = "endrend";
	/**
	 * Stores the minimum value property.
	 */
	public static final String MIN_VALUE = "minval";
	/**
	 * Stores the owner container property.
	 */
	public static final String OWNER = "owner";

	/**
	 * Stores the wizard type.
	 */
	public static final String WIZARD_TYPE = "wizardtype";

	/**
	 * when set enables the first page of the wizard
	 */
	
	public static final String CHOOSE_WIZTYPE_ENABLED = "choosewiztype";
	
	/** Identifies the current theme type to be a ranged theme. */
	public static final int RANGED_THEME = 0;
	/** Identifies the current theme type to be an individual values theme. */
	public static final int INDIVIDUAL_VALUES_THEME = 1;
	
	/**
	 * All values shared between pages. Hashtable rejects null values, so putObject with null
	 * throws NullPointerException. That is why OWNER is stored only for a non-null owner. getInt
	 * and getBoolean on an absent key also throw NullPointerException.
	 */
	Hashtable properties = new Hashtable();
	
	
	/**
	 * This constructor allows you to enter
	 * all possible information for
	 * a <code>ThemeWizard</code>.
	 *
	 * @param layers <code>Layers</code> collection.
	 */
	public ThemeWizard(Container owner, String caption, boolean modal, Layers layers, ThemeWizardType wizardType) {
		super(owner, caption, modal);
		setName("Add Theme Wizard");
		if (owner != null) {
			// A wait cursor is shown while the pages are built. The finally block below restores
			// the default cursor even if page construction throws.
			owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			putObject(OWNER, owner);
		}
		if (layers == null) {
			throw new IllegalArgumentException(bundle.getString("Layers_collection_required"));
		}
		putObject(LAYERS, layers);
		try {
			addWizardListener(new ThemeWizardNavigator());
		} catch (TooManyListenersException e) {
			// ignored
		}
		try {
			// select layer & column | breakpoints | preview legend
			putObject(WIZARD_TYPE,wizardType);
			putBoolean(CHOOSE_WIZTYPE_ENABLED, false);
			int layerPageButtons=WizardPage.NEXT;
			// choose layer feature or label and go to that page
			if (wizardType.equals(ThemeWizardType.featurelabel)) {
				putBoolean(CHOOSE_WIZTYPE_ENABLED, true);
				// With the chooser page present, the layer and column page also gets a Previous button
				// (NEXT|PREVIOUS instead of NEXT).
				layerPageButtons=6;
				// The chooser's next page is fixed to "layercolumn". Other pages mostly pass null
				// links, which setPageLinks fills in at run time from the user's input.
				addPage(new WizardTypePage("choosewizard", bundle.getString("choose_wizard_type"), WizardPage.NEXT,"layercolumn", null));
			}
			addPage(new SelectLayerColumnPage("layercolumn", bundle.getString("Select_Layer_and_Column"), layerPageButtons, null, null,layers));
			addPage(new ThemeTypePage("featurethemetype", bundle.getString("Select_Theme_Type"), 6, null, "layercolumn"));
			addPage(new ThemeTypePage2("labelthemetype", bundle.getString("Select_Theme_Type"), 6, null, "layercolumn"));
			addPage(new DistributionPage("breakpoints", bundle.getString("Specify_Data_Distribution_Information"), 6, null, null));
			addPage(new ValueSelectionPage("selectvalues", bundle.getString("Select_Values_To_Include_In_Theme"), 6, null, null));
			addPage(new ThemePreviewPage("legendpreview", bundle.getString("Legend_Preview"), 5, null, null));
		} finally {
			if (owner != null) {
				owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

	public ThemeWizard(Container owner, Layers layers, ThemeWizardType wizardType) {
		// Modal, with the localized default title.
		this(owner, addThemeWizardTitle, true, layers, wizardType);
	}

	public ThemeWizard(Layers layers, ThemeWizardType wizardType) {
		// Without an owner, no cursor is changed and OWNER is not stored.
		this(null, layers, wizardType);
	}

	protected void putObject(String key, Object obj) {
		properties.put(key, obj);
	}
	
	protected void putInt(String key, int intvalue) {
		properties.put(key, new Integer(intvalue));
	}
	
	protected void putBoolean(String key, boolean boolvalue) {
		properties.put(key, new Boolean(boolvalue));
	}
	
	protected Object getObject(String key) {
		return properties.get(key);
	}
	
	/**
	 * Throws ClassCastException if the key holds a different type.
	 */
	protected int getInt(String key) {
		return ((Integer)properties.get(key)).intValue();
	}
	
	protected boolean getBoolean(String key) {
		return ((Boolean)properties.get(key)).booleanValue();
	}
}
