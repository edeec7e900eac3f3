/*
 * Swing panel that lets a user choose where map definitions are loaded from or saved to: a file
 * through an embedded file chooser, or rows in a database table reached through a connection
 * picked in a ConnectionsPanel. setupLoad or setupSave puts the panel in a mode through
 * setLoadMode, which sets the button captions, the chooser's dialog type and whether the map name
 * can be typed. Approving a file, or passing both validation layers and connecting to the
 * database, builds a MapDefContainer, pairs it with the map name in a MapDefParams and fires a
 * PANEL_DISMISSED property change; cancelling clears all three and fires the same event with a
 * different value. The panel owns the chosen container, and each replacement through
 * setMapDefContainer disposes the one held before. Database input is checked first against the
 * live schema by validateTableSettings, then for SQL text, list selection or map name by
 * validateDatabaseInput.
 */
package com.zalberio.beans.util;

import com.zalberio.beans.vmapj.MapDefParams;
import com.zalberio.dp.util.ConnectionInfo;
import com.zalberio.mapdefcontainer.FileMapDefContainer;
import com.zalberio.mapdefcontainer.JDBCMapDefContainer;
import com.zalberio.mapdefcontainer.MapDefContainer;
import com.zalberio.util.MapDialogFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

/**
 * This panel provides UI for choosing a source of Map Definitions.
 */
public class MapDefChooserPanel extends JPanel implements ActionListener, ListSelectionListener
{
  /**
   * Loaded once when the class initializes, and every caption and message below comes from it, so
   * a missing key fails class loading with MissingResourceException rather than failing when a
   * dialog is shown.
   */
  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");

  private static final String NEWLINE = "\n";

  /**
   * These are compared with getSelectedComponent().getName(), not with tab captions; the database
   * panel is given DATABASE_TAB_NAME as its component name so the tab listener, setupLoad,
   * setupSave and setLoadMode can recognise it.
   */
  private static final String DATABASE_TAB_NAME = "Database";
  private static final String NAMED_TAB_NAME = "Named";

  /**
   * Parallel to CONTAINER_CLASSES: containerClassFor returns CONTAINER_CLASSES[i] for the first
   * key i found in the lowercased connection URL, so both arrays must keep the same length and
   * order.
   */
  public static final String[] DB_URL_KEYS = { "oracle", "informix", "db2" };
  /**
   * Each entry is created by reflection through its no-argument constructor and cast to
   * JDBCMapDefContainer, so every entry must be such a subclass; any failure there is caught in
   * connectDatabaseContainer and shown as a connection failure.
   */
  public static final String[] CONTAINER_CLASSES = {
    "com.zalberio.mapdefcontainer.OraSoMapDefContainer",
    "com.zalberio.mapdefcontainer.IusMapDefContainer",
    "com.zalberio.mapdefcontainer.Db2MapDefContainer"
  };

  /**
   * Property name of the event fired by fireDismissed; the event's new value is PANEL_APPROVED or
   * PANEL_CANCELLED.
   */
  public static final String PANEL_DISMISSED = "dismissed";

  public static final int PANEL_APPROVED = 1;
  public static final int PANEL_CANCELLED = 2;

  /**
   * Delivers the dismissal event to listeners added through addPropertyChangeListener.
   */
  PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  private static final String loadButtonCaption = bundle.getString("load_button_caption");
  private static final String saveButtonCaption = bundle.getString("save_button_caption");

  private static final String loadButtonAccelerator = bundle.getString("load_button_accelerator");
  private static final String saveButtonAccelerator = bundle.getString("save_button_accelerator");

  private static final String noConnectionTitle = bundle.getString("no_connection_title");
  private static final String noConnectionMessage = bundle.getString("no_connection_msg_1") + NEWLINE + bundle.getString("no_connection_msg_2");

  private static final String noTableTitle = bundle.getString("no_table_title");
  private static final String noTableMessage = bundle.getString("no_table_msg");

  private static final String noNameColumnTitle = bundle.getString("no_name_col_title");
  private static final String noNameColumnMessage = bundle.getString("no_name_col_msg");

  private static final String noMapDefColumnTitle = bundle.getString("no_mapdef_col_title");
  private static final String noMapDefColumnMessage = bundle.getString("no_mapdef_col_msg");

  private static final String noSqlTitle = bundle.getString("no_sql_title");
  private static final String noLoadSqlMessage = bundle.getString("no_load_sql_msg");
  private static final String noSaveSqlMessage = bundle.getString("no_save_sql_msg");

  private static final String noMapDefTitle = bundle.getString("no_mapdef_title");
  private static final String noMapDefMessage = bundle.getString("no_mapdef_msg_1") + NEWLINE + bundle.getString("no_mapdef_msg_2");

  private static final String noMapNameTitle = bundle.getString("no_map_name_title");
  private static final String noMapNameMessage = bundle.getString("no_map_name_msg");

  private static final String connectionFailedTitle = bundle.getString("connection_failed_title");
  /**
   * Ends in two newlines so that the exception text appended in connectDatabaseContainer and
   * refreshExistingMaps appears after a blank line.
   */
  private static final String failedToConnectMessage = bundle.getString("failed_to_connect_msg_1") + NEWLINE + NEWLINE;

  private static final String badTableTitle = bundle.getString("bad_table_title");
  /**
   * validateTableSettings builds the bad table message as badTableMessage1 + table +
   * badTableMessage2 + schema + endMessage.
   */
  private static final String badTableMessage1 = bundle.getString("bad_table_msg_1");
  private static final String badTableMessage2 = bundle.getString("bad_table_msg_2");
  private static final String endMessage = bundle.getString("end_msg");

  private static final String nameColumnNoExistTitle = bundle.getString("name_col_no_exist_title");
  private static final String badNameColumnMessage = bundle.getString("bad_name_col_msg");
  private static final String columnNoExistMessage = bundle.getString("col_no_exist_msg");

  private static final String mapDefColumnNoExistTitle = bundle.getString("mapdef_col_no_exist_title");
  private static final String badMapDefColumnMessage = bundle.getString("bad_mapdef_col_msg");


  private static final String checkSaveRelativePathCaption = bundle.getString("check_save_relativePath_caption");

  /**
   * Shown only when saving in SQL mode to a connection whose URL selects the Oracle container
   * class.
   */
  private static final String needLoadSqlTitle = bundle.getString("Need_load_sql_title");
  private static final String needLoadSqlMessage = bundle.getString("Need_load_sql_msg_1") + NEWLINE +
                                                   bundle.getString("Need_load_sql_msg_2") + NEWLINE + NEWLINE +
                                                   bundle.getString("Need_load_sql_msg_3");

  private static final String specifyLoadSqlTitle = bundle.getString("Specify_load_sql_title");
  private static final String specifyLoadSqlMessage = bundle.getString("Specify_load_sql_msg");

  protected static final String MDF_EXTENSION = "mdf";
  protected static final String GST_EXTENSION = "gst";

  private static final String mapDefFilesDescription = bundle.getString("map_def_files_description");
  /**
   * One filter instance is shared by every panel, and createFileChooser2 makes it the chooser's
   * active filter.
   */
  private static final ExtensionFileFilter mapDefFileFilter = new ExtensionFileFilter(new String[] {MDF_EXTENSION}, mapDefFilesDescription);

  Window parentWindow;

  /**
   * Passed unchanged to the ConnectionsPanel built in the constructor.
   */
  String rootDirectory;
  /**
   * mapDefParams, mapDefContainer and mapName hold the dismissal result: they are set together on
   * approval and cleared together on cancel.
   */
  MapDefParams mapDefParams;
  MapDefContainer mapDefContainer;
  String mapName;

  ConnectionsPanel connectionsPanel = null;

  JFileChooser fileChooser = null;
  FileFilter fileFilter = null;

  /**
   * Selected at construction; it forms one ButtonGroup with tableRadio and sqlRadio, and each
   * click calls setSqlMode to enable only the matching inputs.
   */
  JRadioButton miMapDefsRadio = new JRadioButton(bundle.getString("mi_map_defs_radio_caption"), true);

  JRadioButton tableRadio = new JRadioButton(bundle.getString("table_radio_caption"));
  JTextField tableNameField = new JTextField(11);
  /**
   * The leading spaces indent this label beneath tableRadio in the left grid column.
   */
  JLabel nameColumnLabel = new JLabel("     " + bundle.getString("name_col_caption"));
  JTextField nameColumnField = new JTextField(11);
  JLabel mapDefColumnLabel = new JLabel(bundle.getString("map_def_col_caption"));
  JTextField mapDefColumnField = new JTextField(11);

  JRadioButton sqlRadio = new JRadioButton(bundle.getString("sql_radio_caption"));
  JTextField sqlField = new JTextField(33);

  /**
   * Backing model of existingMapsList; refreshExistingMaps fills it and every setLoadMode call
   * empties it.
   */
  DefaultListModel existingMapsModel = new DefaultListModel();
  JButton refreshButton = new JButton(bundle.getString("refresh_button_caption"));
  JLabel existingMapsLabel = new JLabel(bundle.getString("existing_label_caption"));
  JList existingMapsList = new JList(existingMapsModel);

  JLabel mapNameLabel = new JLabel(bundle.getString("map_name_label_caption"));
  JTextField mapNameField = new JTextField(10);

  /**
   * Has no caption at construction; setLoadMode gives it the load or save caption.
   */
  JButton loadButton = new JButton();
  JButton cancelButton = new JButton(bundle.getString("cancel_button_caption"));
  JTabbedPane tabbedPane = new JTabbedPane();

  private JCheckBox relativePathCheckBox = new JCheckBox();
  private JLabel relativePathLabel = new JLabel(checkSaveRelativePathCaption);

  /**
   * True for load and false for save; validation, connection and list handling read it to decide
   * which inputs are required and whether the SQL field supplies load SQL or save SQL.
   */
  boolean loadMode = true;
  boolean dirty = false;

  /**
   * The tab change listener overwrites this with the event source on each switch.
   */
  private JTabbedPane sourceTabbedPane = new JTabbedPane();

  /**
   * Builds the whole UI at once: a tab holding the file chooser and a tab holding the database
   * panel with connection, table and map name sections, plus a relative path checkbox below both
   * tabs.
   */
  public MapDefChooserPanel(Window parentWindow, String rootDirectory)
  {
    super(new BorderLayout());

    this.parentWindow = parentWindow;
    this.rootDirectory = rootDirectory;
    setName("MapDefChooserPanel");

    // createFileChooser2 is overridable and runs from the constructor, so an override runs before
    // any subclass field initializers.
    fileChooser = createFileChooser2();
    // Registering this panel sends the chooser's approve and cancel commands to actionPerformed.
    fileChooser.addActionListener(this);
    fileChooser.setName("File");

    tabbedPane.add(fileChooser, bundle.getString("file_tab_caption"));
    tabbedPane.setName("TabbedPane");

    // Layout the Database Panel. One set of constraints is reused throughout.

    GridBagConstraints aGbc = null;
    JPanel aPanel = null;

    JPanel databasePanel = new JPanel(new BorderLayout());
    databasePanel.setName(DATABASE_TAB_NAME);
    
    // A Dialog parent is passed as a Dialog; anything else is cast to Frame, so a null window
    // passes as a null Frame and any other kind of Window throws ClassCastException.
    if (parentWindow instanceof Dialog)
      connectionsPanel = new ConnectionsPanel((Dialog)parentWindow, rootDirectory, true, false, false);
    else
      connectionsPanel = new ConnectionsPanel((Frame)parentWindow, rootDirectory, true, false, false);
    
    connectionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                                bundle.getString("connection_panel_caption")));
    connectionsPanel.setName("ConnectionsPanel");
    Insets zeroInsets = new Insets(0, 0, 0, 0);

    aGbc = new GridBagConstraints();
    aGbc.anchor = GridBagConstraints.WEST;
    aGbc.gridwidth = GridBagConstraints.REMAINDER;
    aGbc.insets = zeroInsets;
    databasePanel.add(connectionsPanel, BorderLayout.NORTH);
    
    JPanel tablePanel = new JPanel(new BorderLayout());
    tablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                          bundle.getString("table_panel_caption")));
    tablePanel.setName("tablepanel");
    
    ButtonGroup tableGroup = new ButtonGroup();
    miMapDefsRadio.addActionListener(this);
    tableGroup.add(miMapDefsRadio);
    JPanel miPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    miPanel.add(miMapDefsRadio);
    miPanel.setName("mipanel");
    tablePanel.add(miPanel, BorderLayout.NORTH);
    
    JPanel left = new JPanel(new GridLayout(3, 1));
    left.setBorder(BorderFactory.createEmptyBorder(0,5,0,0));
    left.setName("leftPanel");
    tableRadio.addActionListener(this);
    tableGroup.add(tableRadio);
    left.add(tableRadio);
    left.add(nameColumnLabel);
    sqlRadio.addActionListener(this);
    tableGroup.add(sqlRadio);
    left.add(sqlRadio);
    tablePanel.add(left, BorderLayout.WEST);
    
    JPanel right = new JPanel(new GridLayout(3, 1));
    right.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));
    JPanel tablePanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    tablePanel2.add(tableNameField);
    right.add(tablePanel2);
    JPanel columnsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    columnsPanel.add(nameColumnField);
    columnsPanel.add(Box.createHorizontalStrut(10));
    columnsPanel.add(mapDefColumnLabel);
    columnsPanel.add(mapDefColumnField);
    right.add(columnsPanel);
    JPanel sqlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    sqlPanel.add(sqlField);
    right.add(sqlPanel);
    tablePanel.add(right, BorderLayout.EAST);
    
    databasePanel.add(tablePanel, BorderLayout.CENTER);
    
    aGbc.anchor = GridBagConstraints.NORTH;
    
    JPanel mapDefPanel = new JPanel(new GridBagLayout());
    mapDefPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                                                           bundle.getString("map_def_panel_caption")));

    aPanel = new JPanel(new GridBagLayout());

    aGbc.insets = new Insets(0, 5, 5, 4);
    aGbc.gridwidth = GridBagConstraints.REMAINDER;
    aGbc.anchor = GridBagConstraints.NORTHEAST;
    aPanel.add(existingMapsLabel, aGbc);

    aGbc.insets = new Insets(5, 5, 3, 4);
    aGbc.anchor = GridBagConstraints.SOUTHEAST;
    refreshButton.addActionListener(this);
    aPanel.add(refreshButton, aGbc);

    aGbc.gridwidth = 1;
    aGbc.anchor = GridBagConstraints.NORTH;
    mapDefPanel.add(aPanel, aGbc);

    // Three visible rows of 20 pixels and a fixed width of 140 give the list a preferred size that
    // does not depend on its contents.
    existingMapsList.setVisibleRowCount(3);
    existingMapsList.setFixedCellHeight(20);
    existingMapsList.setFixedCellWidth(140);
    existingMapsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    existingMapsList.addListSelectionListener(this);

    JScrollPane jsp = new JScrollPane(existingMapsList);

    aGbc.insets = new Insets(5, 4, 5, 5);
    jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    // Pinning the preferred size to its present value keeps the scroll pane the same size when
    // refreshes fill or empty the list.
    jsp.setPreferredSize(jsp.getPreferredSize());
    mapDefPanel.add(jsp, aGbc);

    JPanel bottomPanel = new JPanel();
    aPanel = new JPanel(new GridBagLayout());

    aGbc.anchor = GridBagConstraints.NORTHWEST;
    aGbc.insets = new Insets(0, 7, 1, 7);
    aGbc.gridwidth = GridBagConstraints.REMAINDER;
    aPanel.add(mapNameLabel, aGbc);

    aGbc.insets = new Insets(1, 7, 5, 7);
    aPanel.add(mapNameField, aGbc);

    aGbc.gridwidth = GridBagConstraints.REMAINDER;
    mapDefPanel.add(aPanel, aGbc);

    aGbc.gridwidth = 1;
    aGbc.insets = zeroInsets;

    bottomPanel.add(mapDefPanel);

    JPanel lowPanel = new JPanel(new GridBagLayout());

    aGbc.insets = new Insets(7, 7, 7, 7);
    aGbc.gridwidth = GridBagConstraints.REMAINDER;

    // The load button has no text yet, so it takes the cancel button's preferred size, which keeps
    // the two buttons the same size whatever caption setLoadMode sets later.
    loadButton.setPreferredSize(cancelButton.getPreferredSize());
    loadButton.addActionListener(this);
    lowPanel.add(loadButton, aGbc);

    cancelButton.addActionListener(this);
    lowPanel.add(cancelButton, aGbc);

    aGbc.insets = zeroInsets;
    aGbc.anchor = GridBagConstraints.SOUTHEAST;

    bottomPanel.add(lowPanel);

    databasePanel.add(bottomPanel, BorderLayout.SOUTH);

    tabbedPane.add(databasePanel, bundle.getString("database_tab_caption"));

    // tabbedPane has two panels - fileChooser and databasePanel
    
    add(tabbedPane, BorderLayout.CENTER);
    
    JPanel checkboxPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 15, -1));
    checkboxPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, Color.GRAY));

    checkboxPanel.add(relativePathLabel);
    checkboxPanel.add(relativePathCheckBox);

    add(checkboxPanel, BorderLayout.SOUTH);

    // Runs on every tab switch: entering the Database tab reloads the saved connections, and the
    // relative path checkbox is shown only in save mode on a tab that is neither Database nor
    // Named, the same rule setLoadMode applies.
    ChangeListener  innerChangeListener = new ChangeListener() {
      public void stateChanged (ChangeEvent e) {
        sourceTabbedPane = (JTabbedPane)e.getSource();

        if (sourceTabbedPane.getSelectedComponent().getName().equals(DATABASE_TAB_NAME)) {
	  connectionsPanel.reloadConnections();
	}

        if (sourceTabbedPane.getSelectedComponent().getName().equals(DATABASE_TAB_NAME) || sourceTabbedPane.getSelectedComponent().getName().equals((NAMED_TAB_NAME))) {
	  relativePathCheckBox.setVisible(false);
	  relativePathLabel.setVisible(false);
	} else {
          if (!isLoadMode()) {
	    relativePathCheckBox.setVisible(true);
	    relativePathLabel.setVisible(true);
	  }
	}

      }
    };

    tabbedPane.addChangeListener(innerChangeListener);
    validate();
    // doClick sends an event to actionPerformed, which calls setSqlMode(false, false), so the
    // table, column and SQL fields start disabled while the list and refresh button start enabled.
    miMapDefsRadio.doClick();
    
    //
    //  Set component names
    //
    miMapDefsRadio.setName("Use MAPINFO.MAPDEFINITIONS Table");
    tableRadio.setName("Use Table:");
    tableNameField.setName("Use Table");
    nameColumnField.setName("Name Column:");
    mapDefColumnField.setName("Map Def Column:");
    sqlRadio.setName("Use SQL:");
    sqlField.setName("Use SQL");
    refreshButton.setName("Refresh");
    existingMapsList.setName("Existing Maps:");
    mapNameField.setName("Map Name:");
    loadButton.setName("Load");
    cancelButton.setName("Cancel");
  }

  /**
   * Configure this panel to operate in load mode.
   */
  public void setupLoad(FileMapDefContainer fileMapDefContainer)
  {
    // A null container leaves the chooser's current directory unchanged.
    if (fileMapDefContainer != null)
      {
        fileChooser.setCurrentDirectory(new File(fileMapDefContainer.getDirectory()));
      }

    mapNameField.setText("");
    // The tab listener reloads connections only when the tab changes, so they are reloaded here
    // when the Database tab is already showing.
    if (DATABASE_TAB_NAME.equals(tabbedPane.getSelectedComponent().getName()))
      {
        connectionsPanel.reloadConnections();
      }

    setLoadMode(true);
  }
  
  public void setupLoad()
  {
    setupLoad(null);
  }

  /**
   * Configure this panel to operate in save mode.
   */
  public void setupSave(String name, FileMapDefContainer fileMapDefContainer)
  {
    // These locals shadow the mapName field; setupSave fills only the name field and the chooser's
    // selection and leaves the dismissal result untouched.
    String mapName   = null;
    String fileName  = null;

    if (name != null) 
      {
        // The match ignores case: "World.MDF" gives nameIx 5, so fileName stays "World.MDF" and
        // mapName is "World"; "World" has no match, so mapName is "World" and fileName is
        // "World.mdf".
        int nameIx = name.toLowerCase().indexOf("."+MDF_EXTENSION);
        if (nameIx == -1) 
          {
            mapName = name;
            fileName= name+"."+MDF_EXTENSION;
          }
        else
          {
            fileName= name;
            mapName   = name.substring(0,nameIx);
          }
      }
    if (mapName != null)
      {
        mapNameField.setText(mapName);
      }
    else 
      {
        mapNameField.setText("");
      }

    if (fileMapDefContainer != null) 
      {
        String directory = fileMapDefContainer.getDirectory();
        File selectedFile = null;
        // Without a name the chooser is given the directory itself as its selected file.
        if (fileName == null) 
          {
            selectedFile = new File(directory);
          }
        else 
          {
            selectedFile = new File(directory, fileName);
          }

        fileChooser.setSelectedFile(selectedFile);
      }

    // As in setupLoad, the connections are reloaded here because the tab listener would not fire
    // for a tab already showing.
    if (tabbedPane.getSelectedComponent().getName().equals(DATABASE_TAB_NAME))
      {
        connectionsPanel.reloadConnections();
      }

    setLoadMode(false);
  }
  
  public void setupSave(String name)
  {
    setupSave(name, null);
  }
  
  /**
   * Configures this panel to operate in load or save mode without
   * affecting the state of anything else.
   */
  protected void setLoadMode(boolean loadMode)
  {
    this.loadMode = loadMode;

    // The checkbox is hidden first and shown again only in save mode on the file side, so
    // switching from save to load always leaves it hidden.
    relativePathCheckBox.setVisible(false);
    relativePathLabel.setVisible(false);

    fileChooser.setDialogType(loadMode ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
    fileChooser.setApproveButtonText(loadMode ? loadButtonCaption : saveButtonCaption);
    // charAt(0) needs both accelerator strings in the bundle to be non-empty, or this throws
    // StringIndexOutOfBoundsException.
    fileChooser.setApproveButtonMnemonic(loadMode ? loadButtonAccelerator.charAt(0) : saveButtonAccelerator.charAt(0));
    loadButton.setText(loadMode ? loadButtonCaption : saveButtonCaption);

    if (!isLoadMode()) {
      if (!tabbedPane.getSelectedComponent().getName().equals(DATABASE_TAB_NAME) && !tabbedPane.getSelectedComponent().getName().equals(NAMED_TAB_NAME)) {
        relativePathCheckBox.setVisible(true);
        relativePathLabel.setVisible(true);
      }
    }

    connectionsPanel.refreshConnections();
    // Removes names fetched by an earlier refresh, so a list read for another mode or table is
    // never reused.
    existingMapsModel.removeAllElements();

    // The map name can be typed only when saving; in load mode readMapNameSelection takes the name
    // from the list selection instead.
    mapNameLabel.setEnabled(!loadMode);
    mapNameField.setEnabled(!loadMode);
    mapNameField.setEditable(!loadMode);
  }

  protected boolean isLoadMode()
  {
    return loadMode;
  }

  protected JTabbedPane getTabbedPane()
  {
    return tabbedPane;
  }

  protected void fireDismissed(boolean approved)
  {
    // The argument is true on cancel and false on approval.
    connectionsPanel.saveConnections(!approved);

    int result = approved ? PANEL_APPROVED : PANEL_CANCELLED;

    // The old value 0 never equals 1 or 2, so PropertyChangeSupport always delivers this event.
    propertyChangeSupport.firePropertyChange(PANEL_DISMISSED, 0, result);
  }

  /**
   * Gets the map def params which this panel has been dismissed with.
   */
  public MapDefParams getMapDefParams()
  {
    return mapDefParams;
  }
  
  /**
   * Sets the map def params which this panel should be dismissed with.
   */
  public void setMapDefParams(MapDefParams mapDefParams)
  {
    this.mapDefParams = mapDefParams;
  }

  /**
   * Gets the map def container which this panel has been dismissed with.
   */
  public MapDefContainer getMapDefContainer()
  {
    return mapDefContainer;
  }

  /**
   * Sets the map def container which this panel should be dismissed with.
   */
  public void setMapDefContainer(MapDefContainer mapDefContainer) {
    // Any container already held is disposed before the new one is stored, so passing null
    // releases the current container, and the caller hands ownership of the argument to this
    // panel.
    if (this.mapDefContainer!=null)
    {
       this.mapDefContainer.dispose();
    }
    this.mapDefContainer = mapDefContainer;
  }

  /**
   * Gets the map name for which this panel has been dismissed with.
   */
  public String getMapName()
  {
    return mapName;
  }
  
  /**
   * Sets the map name which this panel should be dismissed with.
   */
  public void setMapName(String mapName)
  {
    this.mapName = mapName;
  }

  /**
   * Called when the values within the listbox change.
   */
  public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent)
  {
    // In save mode a list selection pre-fills the editable name field; in load mode the field is
    // disabled and the selection is read directly when the user loads.
    if (!loadMode)
      {
        String selectedValue = (String)existingMapsList.getSelectedValue();
        if (selectedValue != null)
          {
            mapNameField.setText(selectedValue);
          }
      }
  }

  /**
   * Handles button clicks, both from the "local" load and cancel buttons, but also from the
   * filechooser in its normal role.
   */

  public void actionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    Object source = actionEvent.getSource();
    
    // The chooser sends APPROVE_SELECTION or CANCEL_SELECTION; any other chooser command falls
    // through with no effect.
    if (source instanceof JFileChooser)
      {
        String command = actionEvent.getActionCommand();

        if (command.equals(JFileChooser.APPROVE_SELECTION))
          {
            // create a MapDefContainer for the source
            File chosenFile = fileChooser.getSelectedFile();

            String directory = chosenFile.getParent();
            // mapName keeps the extension, so "World.mdf" stays "World.mdf"; unlike setupSave,
            // nothing is removed here.
            mapName = chosenFile.getName();

            // The file container is opened on the chosen file's parent directory, and
            // setMapDefContainer disposes whichever container was held before.
            setMapDefContainer(openFileContainer(directory));
            mapDefParams = new MapDefParams(mapDefContainer, mapName);

            fireDismissed(true);
          }
        else if (command.equals(JFileChooser.CANCEL_SELECTION))
          {
            setMapDefContainer(null);
            mapName = null;
            mapDefParams = null;

            fireDismissed(false);
          }
      }
    // test for the local load button
    else if (source == loadButton)
      {
        // Both steps show their own warnings and return false on failure, so the panel stays open
        // without firing an event; validation runs first so a missing connection is reported
        // before any connection is attempted.
        if (validateDatabaseInput())
          {
            if (connectDatabaseContainer())
              {
                // This runs after connectDatabaseContainer has installed the container, so the
                // MapDefParams built next pairs the new container with the chosen name.
                readMapNameSelection();

                mapDefParams = new MapDefParams(mapDefContainer, mapName);

                fireDismissed(true);
              }
          }
      }
    // test for the local cancel button
    else if (source == cancelButton)
      {
        setMapDefContainer(null);
        mapName = null;
        mapDefParams = null;
        
        fireDismissed(false);
      }
    else if (source == refreshButton)
      {
        refreshExistingMaps();
      }
    else if (source == miMapDefsRadio)
      {
        // The three radios map to setSqlMode as default table (false, false), custom table (true,
        // false) and SQL (false, true).
        setSqlMode(false, false);
      }
    else if (source == tableRadio)
      {
        setSqlMode(true, false);
        tableNameField.requestFocus();
      }
    else if (source == sqlRadio)
      {
        setSqlMode(false, true);
        sqlField.requestFocus();
      }
  }

  private boolean connectDatabaseContainer()
  {
    ConnectionInfo cs = connectionsPanel.getSelectedConnection();
    boolean ret = false;
    JDBCMapDefContainer mdc = null;

    try
      {
        // cs is non-null here because validateTableSettings, run earlier during the same click,
        // rejects a missing connection.
        String className = containerClassFor(cs.getURL());
        mdc = (JDBCMapDefContainer)Class.forName(className).newInstance();

        String loadSql = null;
        if (!loadMode)
          {
            // Saving with SQL to a connection that selects the Oracle container also needs load
            // SQL; declining the warning or cancelling the input dialog sets mdc to null, so
            // nothing is initialized and false is returned.
            if (className.indexOf("OraSoMapDefContainer") != -1)
              {
                if (sqlRadio.isSelected())
                  {                   
                    if (JOptionPane.showConfirmDialog(this, needLoadSqlMessage, needLoadSqlTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
                      {
                        loadSql = JOptionPane.showInputDialog(this, specifyLoadSqlMessage, specifyLoadSqlTitle, JOptionPane.QUESTION_MESSAGE);
                        if (loadSql == null)
                          {
                            mdc = null;
                          }
                      }
                    else
                      {
                        mdc = null;
                      }
                  }
              }
          }

        if (mdc != null)
          {
            // These defaults apply when miMapDefsRadio is selected; table mode replaces them with
            // the three text fields.
            String aTable = "MAPINFO.MAPDEFINITIONS";
            String aNameColumn = "NAME";
            String aMapDefColumn = "MAPDEF";
            String saveSql = null;

            if (tableRadio.isSelected())
              {
                aTable = tableNameField.getText();
                aNameColumn = nameColumnField.getText();
                aMapDefColumn = mapDefColumnField.getText();
              }
            else if (sqlRadio.isSelected())
              {
                // In SQL mode the single field supplies load SQL in load mode or save SQL in save
                // mode; when saving to the Oracle container, loadSql keeps the text typed into the
                // prompt.
                if (loadMode)
                  {
                    loadSql = sqlField.getText();
                  }
                else
                  {
                    saveSql = sqlField.getText();
                  }
              }

            mdc.init(cs, aTable, aNameColumn, aMapDefColumn, loadSql, saveSql);

            ret = true;
          }
      }
    catch (Exception ex)
      {
        // Any failure from class lookup, creation, the cast or init ends here, with the exception
        // text shown after the fixed message.
        JOptionPane.showMessageDialog(this, failedToConnectMessage + ex.getMessage(), connectionFailedTitle, JOptionPane.WARNING_MESSAGE);
        mdc = null;
      }
    finally
      {
        // The finally block always installs mdc, even when it is null, so a declined or failed
        // attempt also disposes any container from an earlier attempt.
        setMapDefContainer(mdc);
      }

    return ret;
  }

  /**
   * For example, a URL containing "jdbc:oracle:thin" matches key 0 and returns the first class;
   * keys are tried in array order, so a URL containing both "informix" and "db2" gets the Informix
   * class, and a URL with no key gets the generic JDBCMapDefContainer.
   */
  private String containerClassFor(String url)
  {
    int ind = 0;
    String ret = null;

    for (int i = 0; i < DB_URL_KEYS.length; i++)
      {
        ind = url.toLowerCase().indexOf(DB_URL_KEYS[i]);
        if (ind > -1)
          {
            ret = CONTAINER_CLASSES[i];
            break;
          }
      }

    if (ret == null)
      {
        ret = "com.zalberio.mapdefcontainer.JDBCMapDefContainer";
      }

    return ret;
  }

  private void readMapNameSelection()
  {
    // In SQL load mode validation does not require a list selection, so mapName can be null here.
    if (loadMode)
      {
        // there is a selected name
        mapName = (String)existingMapsList.getSelectedValue();
      }
    else
      {
        // there is a name in the name field
        mapName = mapNameField.getText();
      }
  }

  // Validate either the table name, name col name, mapdef col name
  // or the select statement, as well as the name of the map.
  private boolean validateDatabaseInput()
  {
    boolean ret = false;

    // validateTableSettings shows its own warning on failure, so this method returns false without
    // a second dialog.
    if (validateTableSettings())
      {
        String message = null;
        String title = null;
        JComponent source = null;

        if (sqlRadio.isSelected())
          {
            if (sqlField.getText().length() == 0)
              {
                title = noSqlTitle;
                if (loadMode)
                  {
                    message = noLoadSqlMessage;
                  }
                else
                  {
                    message = noSaveSqlMessage;
                  }
                source = sqlField;
              }
          }
        else
          {
            if (loadMode)
              {
                String selectedMapDef = (String)existingMapsList.getSelectedValue();

                if (selectedMapDef == null)
                  {
                    title = noMapDefTitle;
                    message = noMapDefMessage;
                    source = existingMapsList;
                  }
              }
          }

        // The message == null test keeps the first failure: saving in SQL mode with an empty SQL
        // field reports missing SQL, and the map name is not checked.
        if (message == null && !loadMode)
          {
            // save mode: need map name
            if (mapNameField.getText().length() == 0)
              {
                title = noMapNameTitle;
                message = noMapNameMessage;
                source = mapNameField;
              }
          }

        if (message == null)
          {
            ret = true;
          }
        else
          {
            JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
            // Each branch that sets a message also sets source, so source is non-null here.
            source.requestFocus();
          }
      }

    return ret;
  }

  private boolean validateTableSettings()
  {
    if (parentWindow != null)
      {
        // The wait cursor covers the metadata query on the parent window and is reset before any
        // dialog is shown.
        parentWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      }

    String message = null;
    String title = null;
    boolean ret = false;
    JTextField source = null;

    ConnectionInfo cs = connectionsPanel.getSelectedConnection();

    String aTableName = "MAPINFO.MAPDEFINITIONS";
    String aNameColumn = "NAME";
    String aMapDefColumn = "MAPDEF";

    // A missing connection sets a message but leaves source null, so no field receives focus
    // afterwards.
    if (cs == null)
      {
        title = noConnectionTitle;
        message = noConnectionMessage;
      }
    else if (tableRadio.isSelected())
      {
        aTableName = tableNameField.getText();
        aNameColumn = nameColumnField.getText();
        aMapDefColumn = mapDefColumnField.getText();

        if (aTableName.length() == 0)
          {
            title = noTableTitle;
            message = noTableMessage;
            source = tableNameField;
          }
        else if (aNameColumn.length() == 0)
          {
            title = noNameColumnTitle;
            message = noNameColumnMessage;
            source = nameColumnField;
          }
        else if (aMapDefColumn.length() == 0)
          {
            title = noMapDefColumnTitle;
            message = noMapDefColumnMessage;
            source = mapDefColumnField;
          }
      }

    // In SQL mode no table is verified, and only the connection check above applies.
    if (message == null && !sqlRadio.isSelected())
      {
        // Verify that the table exists, etcetera
        JDBCMapDefContainer container = null;
        try
          {
            container = new JDBCMapDefContainer(cs, aTableName, aNameColumn, aMapDefColumn);

            String table = container.getTable();
            String schema = container.getUser();

            // The table name reported by the container is split at its first dot:
            // "MAPINFO.MAPDEFINITIONS" gives schema "MAPINFO" and table "MAPDEFINITIONS"; without
            // a dot the schema is the container's user.
            int schemaLoc = table.indexOf(".");
            if (schemaLoc != -1)
              {
                schema = table.substring(0, schemaLoc);
                table = table.substring(schemaLoc + 1);
              }

            // bit 1: bad table, bit 2: bad name column, bit 4: bad map def column
            int result = container.verifyTableAndColumns();
            // Only the lowest set bit is reported: a result of 6 skips the table branch and
            // reports the name column, and the map def column is not mentioned.
            if ((result&1) == 1)
              {
                title = badTableTitle;
                message = badTableMessage1 + table + badTableMessage2 + schema + endMessage;
                source = tableNameField;
              }
            else if ((result&2) == 2)
              {
                title = nameColumnNoExistTitle;
                message = badNameColumnMessage + container.getNameColumn() + columnNoExistMessage + table + endMessage;
                source = nameColumnField;
              }
            else if ((result&4) == 4)
              {
                title = mapDefColumnNoExistTitle;
                message = badMapDefColumnMessage + container.getMapDefColumn() + columnNoExistMessage + table + endMessage;
                source = mapDefColumnField;
              }
          }
        catch (SQLException sqlEx)
          {
            // Problem connecting to db and getting metadata; not reported here
          }
        finally
          {
            if (container != null)
              {
                // The verification container is disposed whether the check passed, failed or
                // threw.
                container.dispose();
              }
          }
      }

    if (parentWindow != null)
      {
        parentWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }

    if (message == null)
      {
        ret = true;
      }
    else
      {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
        if (source != null)
          {
            source.requestFocus();
          }
      }

    return ret;
  }

  private void refreshExistingMaps()
  {
    if (validateTableSettings())
      {
        // This wait cursor is set on the panel itself, while validateTableSettings sets its cursor
        // on the parent window.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ConnectionInfo cs = connectionsPanel.getSelectedConnection();
        JDBCMapDefContainer container = null;

        try
          {
            // The refresh button is disabled in SQL mode, so the other branch here is table mode
            // and uses the user's table and column names.
            if (miMapDefsRadio.isSelected())
              {
                container = new JDBCMapDefContainer(cs);
              }
            else
              {
                String name = tableNameField.getText();
                String nameCol = nameColumnField.getText();
                String mapDefCol = mapDefColumnField.getText();

                container = new JDBCMapDefContainer(cs, name, nameCol, mapDefCol);
              }

            // The list is cleared only after the container is built, so if construction throws,
            // the previous entries stay.
            existingMapsModel.removeAllElements();
            Vector mapNames = container.getMapDefinitions();

            // A null vector leaves the list empty.
            if (mapNames != null)
              {
                for (int i = 0; i < mapNames.size(); i++)
                  {
                    existingMapsModel.addElement(mapNames.elementAt(i));
                  }
              }
          }
        catch (java.sql.SQLException ex)
          {
            JOptionPane.showMessageDialog(this, failedToConnectMessage + ex.getMessage(), connectionFailedTitle, JOptionPane.WARNING_MESSAGE);
          }
        finally
          {
            // Disposal and cursor reset run after success and after a reported SQLException alike.
            if (container != null)
              {
                container.dispose();
              }

            container = null;

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
      }
  }

  /**
   * tableMode controls the table and column fields, and sql controls the SQL field. The existing-maps
   * list and refresh button are disabled only in SQL mode. (false, false) selects the default
   * table.
   */
  private void setSqlMode(boolean tableMode, boolean sql)
  {
    // Table mode enables the three table and column inputs, and SQL mode enables only the SQL
    // field; the list and refresh button stay enabled in both table modes.
    tableNameField.setEnabled(tableMode);
    tableNameField.setEditable(tableMode);
    nameColumnLabel.setEnabled(tableMode);
    nameColumnField.setEnabled(tableMode);
    nameColumnField.setEditable(tableMode);
    mapDefColumnLabel.setEnabled(tableMode);
    mapDefColumnField.setEnabled(tableMode);
    mapDefColumnField.setEditable(tableMode);

    sqlField.setEnabled(sql);
    sqlField.setEditable(sql);
    existingMapsLabel.setEnabled(!sql);
    refreshButton.setEnabled(!sql);
    existingMapsList.setEnabled(!sql);
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.removePropertyChangeListener(l);
  }

  /**
   * Overridable hook; createFileChooser2 calls it once from the constructor.
   */
  protected MapDialogFactory createFileChooserFactory()
  {
    return new MapDialogFactory();
  }

  /**
   * The returned chooser has the shared mdf filter added and set active before the constructor
   * adds listeners and its name.
   */
  protected JFileChooser createFileChooser2()
  {
    JFileChooser fc = createFileChooserFactory().createFileChooser();

    fc.addChoosableFileFilter(mapDefFileFilter);
    fc.setFileFilter(mapDefFileFilter);

    return fc;
  }

  /**
   * Overridable hook called when a file is approved, with the chosen file's parent directory.
   */
  protected FileMapDefContainer openFileContainer(String directory) {
      return new FileMapDefContainer(directory);
  }

    /**
     * Replaces the chooser's active filter, leaving the shared map def filter as one of its
     * choosable filters.
     */
    protected void setFileFilter(FileFilter filter) {
    fileChooser.setFileFilter(filter);
  }

  protected FileFilter getFileFilter() {
    return fileChooser.getFileFilter();
  }

  protected FileFilter getMapDefFileFilter() {
    return mapDefFileFilter;
  }

  /**
   * The checkbox is visible only in save mode on the file side, but this returns its last state
   * whether or not it is showing.
   */
  public boolean isRelativePathSelected() {
    return relativePathCheckBox.isSelected();
  }
}
