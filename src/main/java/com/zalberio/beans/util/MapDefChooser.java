package com.zalberio.beans.util;

import com.zalberio.beans.vmapj.MapDefParams;
import com.zalberio.mapdefcontainer.FileMapDefContainer;
import com.zalberio.mapdefcontainer.MapDefContainer;
import com.zalberio.util.GuiUtil;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**<p>A dialog for browsing and choosing MapDefs from a
 * FileMapDefContainer. This dialog has two incarnations: The first is in the "load" mode,
 * where the user provides a FileMapDefContainer and selects some set of the mapdefs from
 * the container.
 * After the dialog has been dismissed, the selected mapdefs can be retrieved 
 * using {@link #getMapDefParams()}</p>
 * <p>The second incarnation is the "save" mode where the user provides
 * a MapDefContainer, acceptable to the underlying
 * MapDefChooserPanel.
 * After the dialog has been dismissed, the name of the mapdef may be retrieved 
 * using {@link #getMapName()}, and the container
 * containing the MapDef may be retrieved using {@link #getMapDefContainer()}.</p>
 * <p>For saving, the user is asked to confirm before an existing mapdef in a container
 * is overwritten.</p> 
 */
public class MapDefChooser extends JDialog implements PropertyChangeListener {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
  private static final String loadTitle = bundle.getString("load_title");
  private static final String saveTitle = bundle.getString("save_title");
  private static final String mapdefExistsTitle = bundle.getString("mapdef_exists");
  private static final String alreadyExistsMessage = bundle.getString("mapdef_already_exists");

  private static final String gstExtension = ".gst";
  private static final String mdfExtension = ".mdf";

  private static final ResourceBundle mjmBundle = ResourceBundle.getBundle("com.zalberio.mjm.MJMStrings");
  private static final String gstFilesDescription = mjmBundle.getString("panel.mapdefs.chooser.gst_files");

  /**
   * Parent for centering this dialog and for the overwrite confirmation.
   */
  Window owner;
  protected String title;
  MapDefChooserPanel panel;

  public MapDefChooser(Dialog owner, String rootDirectory) {
    super(owner, true);
    initialize(owner, rootDirectory);
  }

  public MapDefChooser(Frame owner, String rootDirectory) {
    super(owner, true);
    initialize(owner, rootDirectory);
  }

  /**
   * Both constructors make the dialog modal, so display blocks until it is hidden. The title goes
   * to the panel's ConnectionsPanel as the directory of the connections file; the window title
   * comes from the bundle (load_title, save_title).
   */
  private void initialize(Window owner, String rootDirectory) {
    this.owner = owner;
    this.title = rootDirectory;
    setName("Map Def Chooser");
  }

  /**
   * Set by propertyChange or by closing the window; display reads it once the modal setVisible
   * call returns.
   */
  boolean accepted = false;

  private boolean relativePath = false;

  /**Shows the dialog allowing the user to choose either a mapdef,
   * or a mapdefgroup from the given container.
   */
  public boolean showLoad(FileMapDefContainer mdc) {
    getPanel().setupLoad(mdc);
    return display(true);
  }

  /**Shows the dialog allowing the user to choose either a mapdef,
   * or a mapdefgroup from among the previously provided
   * container.
   */
  public boolean showLoad() {
    return showLoad(null);
  }

  /** Shows the save version of the dialog, allowing the user
   * to choose save a mapdef to the container.
   * 
   */
  public boolean showSave(String mapName, FileMapDefContainer mdc) {
    getPanel().setupSave(mapName, mdc);
    boolean result = false;
    boolean proceed = true;
    // Re-shows the dialog until the user cancels, or accepts with a usable name without declining
    // an overwrite.
    while (proceed) {
      proceed = false;
      result = display(false);
      if (result) {
        // Make sure there's really a mapdef name. If not, stay here.
        String mapname = getMapName();
        MapDefContainer container = getMapDefContainer();

        // An empty name re-shows the dialog, because continue goes back to the loop test with
        // proceed set.
        if (mapname == null || mapname.length() == 0) {
          proceed = true;
          continue;
        }

        if (container instanceof FileMapDefContainer) {
          //Checking if the filetype extension is there in the map name. If not, add it
          if (!mapname.toLowerCase().endsWith(mdfExtension) && !mapname.toLowerCase().endsWith(gstExtension)) {
            if (panel.getFileFilter().getDescription().equals(gstFilesDescription)) {
              mapname = mapname.concat(gstExtension);
            } else {
              mapname = mapname.concat(mdfExtension);
            }
            setMapName(mapname);
          }

          else if (mapname.equalsIgnoreCase(mdfExtension) || mapname.equalsIgnoreCase(gstExtension)) {
            proceed = true;
            continue;
          }

          // Only updated for file containers. For other containers isRelativePath keeps its
          // previous value.
          if (panel.isRelativePathSelected()) {
            relativePath = true;
          } else {
            relativePath = false;
          }
        }
        // Answering No re-shows the dialog. Yes, or closing the confirmation, keeps result true
        // and ends the loop.
        if (container.mapExists(mapname)) {
          if (JOptionPane.showConfirmDialog(owner, alreadyExistsMessage, mapdefExistsTitle,
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.NO_OPTION) {
            proceed = true;
          }
        }
      }
    }
    return result;
  }

  /** Shows the save version of the dialog, allowing the user
   * to choose save a mapdef to the container returned by {@link #getMapDefContainer()}.
   * 
   */
  public boolean showSave(String mapName) {
    return showSave(mapName, null);
  }

  /**
   * setVisible blocks because the dialog is modal, so the returned flag is the one set when it was
   * dismissed.
   */
  protected boolean display(boolean load) {
    setTitle(load ? loadTitle : saveTitle);
    GuiUtil.centerComponentOnOwner(owner, this);

    //Making visible
    setVisible(true);

    //the call blocks until the dialog is dismissed
    return accepted;
  }

  /**
   * A "dismissed" value of 1 means accepted. Any other integer counts as cancel.
   */
  public void propertyChange(PropertyChangeEvent ev) {
    if (ev.getPropertyName().equals("dismissed")) {
      accepted = ((Integer) ev.getNewValue()).intValue() == MapDefChooserPanel.PANEL_APPROVED;
      setVisible(false);
    }
  }

  public MapDefParams getMapDefParams() {
    return getPanel().getMapDefParams();
  }

  public void setMapDefParams(MapDefParams msp) {
    getPanel().setMapDefParams(msp);
  }

  public MapDefContainer getMapDefContainer() {
    return getPanel().getMapDefContainer();
  }

  public void setMapDefContainer(MapDefContainer mdc) {
    getPanel().setMapDefContainer(mdc);
  }

  public String getMapName() {
    return getPanel().getMapName();
  }

  public void setMapName(String name) {
    getPanel().setMapName(name);
  }

  /** Lazily instantiates and returns the panel
   * containing the mapdef chooser controls.
   */
  protected MapDefChooserPanel getPanel() {

    // The panel is created once, so the listeners and content pane are registered only once
    // however often the dialog is shown.
    if (panel == null) {
      panel = createPanel();
      panel.addPropertyChangeListener(this);
      setContentPane(panel);
      pack();
      setResizable(false);

      //Closing the window should act as cancel
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent ev) {
          accepted = false;
          setVisible(false);
        }
      });
    }
    return panel;
  }

  /** Creates and returns the panel
   * containing the mapdef chooser controls.
   */
  protected MapDefChooserPanel createPanel() {

    // Subclasses can override this to supply another panel. It is called only from getPanel.
    return new MapDefChooserPanel(this, title);
  }

  public boolean isRelativePath() {
    return relativePath;
  }

}
