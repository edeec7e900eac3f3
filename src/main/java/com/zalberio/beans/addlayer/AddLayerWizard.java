package com.zalberio.beans.addlayer;

import com.zalberio.beans.wizard.Wizard;
import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.mapj.AnalysisLayerProperties;
import com.zalberio.mapj.DataLayer;
import com.zalberio.mapj.Layers;
import com.zalberio.util.Logger;
import com.zalberio.util.MIPrjFile;
import com.zalberio.util.MapDialogFactory;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The Add Layer Wizard. Its first page lists the data sources of the settings file; the pages of
 * the chosen source follow, then the data access page. Finish leaves the result for the caller:
 * either one TableDescHelper and DataProviderRef, or parallel lists of them (file sources), and
 * the layer name, query builder key and, for analysis layers, their properties.
 * <p>
 * The settings file is the file named by the system property
 * com.zalberio.beans.addlayer.settings, else addlayerwizard.properties in the user's home
 * directory; when it does not exist the settings shipped with the wizard are read. The most
 * recently used values are saved to that file on Finish.
 * <p>
 * Given a layer, the wizard edits it: it starts at the first page of the data source whose
 * DataSourceN_TDHelper_Class is the class of the layer's TableDescHelper, with the pages set from
 * the layer.
 */
public class AddLayerWizard extends Wizard {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

	public static final String SETTINGS_PROPERTY = "com.zalberio.beans.addlayer.settings";
	static final String SETTINGS_FILE_NAME = "addlayerwizard.properties";
	static final String SETTINGS_RESOURCE = "/com/zalberio/beans/addlayer/addlayerwizard.properties";

	static final String FIRST_PAGE_KEY = "DataSourcePage";
	static final String LAST_PAGE_KEY = "DataAccessPage";

	private AddLayerSettings settings = new AddLayerSettings();
	private File settingsFile;
	private Vector dataSources = new Vector();
	private PathHelper pathHelper = new PathHelper();
	private MapDialogFactory dialogFactory = new MapDialogFactory();

	private DataLayer editLayer;
	private AddLayerPage firstPage;
	private AddLayerPage editStartPage;
	private boolean firstPageInitialized = false;
	private Layers layers;

	private boolean usePreviousSettings;
	private boolean layerNameRequired;
	private boolean rasterReference;
	private String queryBuilderKey;

	private DataProviderHelper dataProviderHelper;
	private List dataProviderHelpers;
	private TableDescHelper tableDescHelper;
	private List tableDescHelpers;
	private DataProviderRef dataProviderRef;
	private List dataProviderRefs;
	private PartialTableDescHelper partialTableDescHelper;
	private String layerName;
	private AnalysisLayerProperties analysisProperties;
	private NamedResource namedResource;

	public AddLayerWizard(Window owner) throws Exception {
		this(owner, null);
	}

	public AddLayerWizard(Window owner, DataLayer editLayer) throws Exception {
		super(owner, bundle.getString(editLayer == null ? "dialog_title" : "dialog_title_edit"), true);
		setName("Add Layer Wizard");
		this.editLayer = editLayer;
		loadSettings();
		addWizardListener(new AddLayerWizardListener());

		String editClass = editLayer == null ? null : editLayer.getTableDescHelper().getClass().getName();
		DataSourceDescriptor editSource = null;
		for (int n = 1; settings.getProperty(DataSourceDescriptor.DATA_SOURCE_KEY_PREFIX + n) != null; n++) {
			String root = DataSourceDescriptor.DATA_SOURCE_KEY_PREFIX + n;
			try {
				DataSourceDescriptor dsd = new DataSourceDescriptor(settings, root);
				dataSources.addElement(dsd);
				if (editClass != null && editClass.equals(settings.getProperty(root + DataSourceDescriptor.TD_HELPER_CLASS_SUFFIX))) {
					editSource = dsd;
				}
			} catch (RuntimeException e) {
				Logger.log(bundle.getString("invalid") + root + bundle.getString("value_in_properties_file") + e.getMessage(),
						Logger.LOG_LEVEL_WARN);
			}
		}
		if (dataSources.isEmpty() || (editLayer != null && editSource == null)) {
			throw new Exception(bundle.getString("no_valid_data_sources_in_properties_file"));
		}

		firstPage = new PageDataSource(FIRST_PAGE_KEY, null, WizardPage.NEXT, bundle.getString("select_datasource_page"), FIRST_PAGE_KEY);
		addAddLayerPage(firstPage);
		for (int i = 0; i < dataSources.size(); i++) {
			Vector pages = ((DataSourceDescriptor) dataSources.elementAt(i)).getPages();
			for (int p = 0; p < pages.size(); p++) {
				AddLayerPage page = (AddLayerPage) pages.elementAt(p);
				page.setNextPageName(p + 1 < pages.size() ? ((AddLayerPage) pages.elementAt(p + 1)).getKey() : LAST_PAGE_KEY);
				addAddLayerPage(page);
			}
		}
		addAddLayerPage(new PagePieChartProperties());
		addAddLayerPage(new PageSideBySideBarChartProperties());
		addAddLayerPage(new PageStackedBarChartProperties());
		addAddLayerPage(new PageDataAccess());

		if (editSource != null) {
			Vector pages = editSource.getPages();
			for (int p = 0; p < pages.size(); p++) {
				((AddLayerPage) pages.elementAt(p)).setControlsFromLayer(editLayer);
			}
			editStartPage = (AddLayerPage) pages.elementAt(0);
			showPage(editStartPage);
			editStartPage.finishInitializing(this);
			editStartPage.setControlsFromProperties(this);
		}
	}

	/**
	 * Editing starts at the first page of the layer's data source: there is no way back from it
	 * to the data source list.
	 */
	protected void showPage(WizardPage page) {
		super.showPage(page);
		if (page == editStartPage) {
			enablePreviousButton(false);
		}
	}

	private void addAddLayerPage(AddLayerPage page) {
		page.setWizard(this);
		addPage(page);
	}

	private void loadSettings() throws Exception {
		String name = System.getProperty(SETTINGS_PROPERTY);
		settingsFile = name != null ? new File(name) : new File(System.getProperty("user.home"), SETTINGS_FILE_NAME);
		InputStream in;
		if (settingsFile.exists()) {
			in = new FileInputStream(settingsFile);
		}
		else {
			Logger.log(bundle.getString("unable_to_locate") + settingsFile + ", " + bundle.getString("using_file") + SETTINGS_RESOURCE,
					Logger.LOG_LEVEL_INFO);
			in = AddLayerWizard.class.getResourceAsStream(SETTINGS_RESOURCE);
			if (in == null) {
				throw new Exception(bundle.getString("unable_to_locate") + SETTINGS_RESOURCE);
			}
		}
		try {
			settings.load(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Starts the wizard afresh (results cleared; when adding, at the data source page) and shows it.
	 * @return true if the user pressed Finish
	 */
	public boolean showWizard() {
		setDataProviderHelper(null);
		setDataProviderHelpers(null);
		setTableDescHelper(null);
		setTableDescHelpers(null);
		setDataProviderRef(null);
		setDataProviderRefs(null);
		setPartialTableDescHelper(null);
		setLayerName(null);
		setAnalysisProperties(null);
		namedResource = null;
		if (editLayer == null) {
			showPage(firstPage);
			if (!firstPageInitialized) {
				firstPage.finishInitializing(this);
				firstPageInitialized = true;
			}
			firstPage.setControlsFromProperties(this);
		}
		return super.showWizard();
	}

	/**
	 * Cancelled, the wizard hands back nothing: the listener clears the single results, this the
	 * lists and the analysis properties.
	 */
	public void cancel() {
		setDataProviderHelpers(null);
		setTableDescHelpers(null);
		setDataProviderRefs(null);
		setAnalysisProperties(null);
		super.cancel();
	}

	/**
	 * Saves the settings with the most recently used values to the settings file.
	 */
	public void applySettings() {
		OutputStream out = null;
		try {
			out = new FileOutputStream(settingsFile);
			settings.store(out, getTitle());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, bundle.getString("Unable_to_save_properties") + settingsFile
					+ (settingsFile.exists() && !settingsFile.canWrite() ? bundle.getString("file_is_readonly") : ""),
					getTitle(), JOptionPane.WARNING_MESSAGE);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}

	AddLayerSettings getSettings() {
		return settings;
	}

	PathHelper getPathHelper() {
		return pathHelper;
	}

	public Vector getDataSources() {
		return dataSources;
	}

	public DataLayer getEditLayer() {
		return editLayer;
	}

	public void setLayers(Layers layers) {
		this.layers = layers;
	}

	public Layers getLayers() {
		return layers;
	}

	public void setUsePreviousSettings(boolean use) {
		usePreviousSettings = use;
	}

	public boolean isUsePreviousSettings() {
		return usePreviousSettings;
	}

	public void setLayerNameRequired(boolean required) {
		layerNameRequired = required;
	}

	public boolean isLayerNameRequired() {
		return layerNameRequired;
	}

	public void setRasterReference(boolean raster) {
		rasterReference = raster;
	}

	public boolean isRasterReference() {
		return rasterReference;
	}

	/**
	 * Sets rasterReference to whether the TAB table at path is a raster or grid table.
	 */
	public void checkRasterReference(String path) {
		rasterReference = false;
		try {
			BufferedReader in = new BufferedReader(new FileReader(path));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					String t = line.trim().toUpperCase();
					if (t.startsWith("TYPE ")) {
						rasterReference = t.indexOf("RASTER") >= 0 || t.indexOf("GRID") >= 0;
						break;
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.log("Unable to read " + path, e, Logger.LOG_LEVEL_WARN);
		}
	}

	public void setQueryBuilderKey(String key) {
		queryBuilderKey = key;
	}

	public String getQueryBuilderKey() {
		return queryBuilderKey;
	}

	public void setDataProviderHelper(DataProviderHelper helper) {
		dataProviderHelper = helper;
	}

	public DataProviderHelper getDataProviderHelper() {
		return dataProviderHelper;
	}

	public void setDataProviderHelpers(List helpers) {
		dataProviderHelpers = helpers;
	}

	public List getDataProviderHelpers() {
		return dataProviderHelpers;
	}

	public void setTableDescHelper(TableDescHelper helper) {
		tableDescHelper = helper;
	}

	public TableDescHelper getTableDescHelper() {
		return tableDescHelper;
	}

	public void setTableDescHelpers(List helpers) {
		tableDescHelpers = helpers;
	}

	public List getTableDescHelpers() {
		return tableDescHelpers;
	}

	public void setDataProviderRef(DataProviderRef ref) {
		dataProviderRef = ref;
	}

	public DataProviderRef getDataProviderRef() {
		return dataProviderRef;
	}

	public void setDataProviderRefs(List refs) {
		dataProviderRefs = refs;
	}

	public List getDataProviderRefs() {
		return dataProviderRefs;
	}

	public void setPartialTableDescHelper(PartialTableDescHelper helper) {
		partialTableDescHelper = helper;
	}

	public PartialTableDescHelper getPartialTableDescHelper() {
		return partialTableDescHelper;
	}

	public void setLayerName(String name) {
		layerName = name;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setAnalysisProperties(AnalysisLayerProperties properties) {
		analysisProperties = properties;
	}

	public AnalysisLayerProperties getAnalysisProperties() {
		return analysisProperties;
	}

	/**
	 * @return the named resource chosen for the layer; this wizard offers none, so null
	 */
	public NamedResource getNamedResource() {
		return namedResource;
	}

	public MIPrjFile getMIPrjFile() {
		return pathHelper.getMIPrjFile();
	}

	public JFileChooser createFileChooser(String[] extensions, String description) {
		return dialogFactory.createFileChooser(extensions, description);
	}

	public File resolveFile(String path) {
		return pathHelper.toLocalFile(path);
	}

	public File toFile(String path) {
		return pathHelper.toLocalFile(path);
	}

	public File getFile(String path) {
		return pathHelper.toLocalFile(path);
	}

	public File toLocalFile(String path) {
		return pathHelper.toLocalFile(path);
	}

	/**
	 * Whether the pages may browse local files inside an applet. This wizard reads its settings
	 * and files locally, so always true.
	 */
	public boolean isLocalFileAccessAllowed() {
		return true;
	}

	public boolean isAppletAllowed() {
		return isLocalFileAccessAllowed();
	}

	public boolean isFileBrowsingAllowed() {
		return isLocalFileAccessAllowed();
	}
}
