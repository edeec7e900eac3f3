/*
 * Wizard page for choosing one or more .tab tables from a shared list model, plus an optional
 * per-feature label rendition column. validatePage builds one TABDataProviderHelper, holding the
 * directory, and one TABTableDescHelper, holding the file name, column and rendition type, for
 * each list entry. It hands both lists and a raster-reference flag to the wizard. When editing,
 * setControlsFromLayer switches to single-file mode, rebuilds the table's full path from the
 * layer's helpers, and sets m_bEditing so that setControlsFromProperties does not refill the list.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.LabelRenditionButton;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.databinding.DataBindingDataProviderHelper;
import com.zalberio.dp.databinding.DataBindingTableDescHelper;
import com.zalberio.dp.tab.TABDataProviderHelper;
import com.zalberio.dp.tab.TABTableDescHelper;
import com.zalberio.mapj.DataLayer;
import com.zalberio.util.VMInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class PageTAB extends AddLayerPage
{
    static private final ResourceBundle m_rb =
    ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    static private final String FILE_EXTENSION = "tab";
    /**
     * Used both to check the selection and to force the extension of a table name read back from a
     * layer.
     */
    static private final String DOT_FILE_EXTENSION = "." + FILE_EXTENSION; // ".tab"

    static final String NO_TABLE_TITLE = m_rb.getString("No_File_Selected");
    static final String NO_TABLE_MSG = m_rb.getString("Please_specify_an_existing_tab");

    /**
     * Shared with the file panel, which fills it; validatePage walks it in order.
     */
    DefaultListModel m_model = new DefaultListModel();
    /**
     * Set by setControlsFromLayer and never cleared here; while true, the list is not refilled
     * with recent entries.
     */
    boolean m_bEditing = false;

    public PageTAB()
    {
        setName("Specify MapInfo Table Information");

        GridBagConstraints c = new GridBagConstraints();
        Insets labelInsets = new Insets(5, 5, 5, 0);
        Insets buttonInsets = new Insets(5, 0, 5, 5);

        // Set up the layout
        setLayout(new GridBagLayout());

        m_filePanel = new FileListPanel (
            m_rb.getString("MapInfo_Tables_To_Add") + m_rb.getString("colon"), // "MapInfo Tables To Add:"
            m_rb.getString("MapInfo_Table") + m_rb.getString("colon"), // "MapInfo Table:"
            m_rb.getString("Locate_MapInfo_TAB_File"), // "Locate MapInfo TAB File"
            m_rb.getString("MapInfo_TAB_files"),   // "MapInfo TAB Files"
            new String[]{FILE_EXTENSION},
            "MapInfo Table", m_model);

        // REMAINDER gives the file panel a whole row, pushing the label, strut and button onto the
        // next row.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(m_filePanel, c);

        // Label rendition stuff
        c.gridwidth = 1;
        c.insets = labelInsets;
        c.anchor = GridBagConstraints.WEST;
        add(m_useRendLabel, c);
        // The strut is added without constraints, so GridBagLayout places it with default
        // constraints.
        add(Box.createHorizontalStrut(10));
        c.insets = buttonInsets;
        add(m_RenditionButton, c);
        m_RenditionButton.setName("Label Rendition Column");
    }

    public boolean validatePage(AddLayerWizard wiz)
    {
        String msg = null;
        String title = null;

        // Becomes true if any checked file is a raster reference, and stays true for later files.
        boolean rasterRef = false;

        // .tab file name
        if (m_filePanel.isSelectionValid(DOT_FILE_EXTENSION))
        {
            // Runs only once the selection passes the .tab check.
            m_filePanel.populateTextField();
        }
        else
        {
            // No valid .tab selection: warn and keep the wizard on this page.
            JOptionPane.showMessageDialog (this, NO_TABLE_MSG, NO_TABLE_TITLE, JOptionPane.WARNING_MESSAGE);
            return false;
        }


        // Label rendition stuff
        String column=null;
        RenditionType rendType = m_RenditionButton.getRendType();

        // A column is read only for the mapbasic and mapxtreme types; for any other type every
        // table description gets a null column.
        if ((rendType == RenditionType.mapbasic) ||
            (rendType == RenditionType.mapxtreme))
        {
            column = m_RenditionButton.getColumn();
        }

        ArrayList tableDescHelpers = new ArrayList();
        ArrayList dataProviderHelpers = new ArrayList();
        String tableName = null;
        String directory = null;

        DataProviderHelper dph = null;
        TableDescHelper tdh = null;

        // Each entry adds one provider helper and one table helper, so index i in both lists
        // refers to the same table. An empty model yields two empty lists.
        for (int i=0; i < m_model.getSize(); i++)
        {
            File f = wiz.getFile(m_model.getElementAt(i).toString()); // full path name
            tableName = f.getName();
            // File.getParent returns null for a path without a parent, and that null is passed on
            // as the directory.
            directory = f.getParent (); // directory

            dph = new TABDataProviderHelper (directory);
            tdh = new TABTableDescHelper (tableName, column, rendType);

            dataProviderHelpers.add (dph);
            tableDescHelpers.add (tdh);

            // check for raster references
            if (m_filePanel.getAddButton().isEnabled())
            {
                // The raster check runs only while the Add button is enabled. The wizard's flag is
                // read right after each check.
                wiz.checkRasterReference(f.getPath());
                if (wiz.isRasterReference())
                {
                    rasterRef = true;
                }
            }
        }

        wiz.setTableDescHelpers(tableDescHelpers);
        wiz.setDataProviderHelpers(dataProviderHelpers);
        wiz.setRasterReference (rasterRef);


        return true;
    }

    public void finishInitializing(AddLayerWizard wiz)
    {
        // Label rendition stuff
        m_RenditionButton.init (wiz, 0);

        // In an applet where file browsing is disallowed, the Add button is disabled, which also
        // skips the raster checks in validatePage.
        if (VMInfo.isInsideApplet())
        {
            if (getWizard().isFileBrowsingAllowed() == false)
            {
                m_filePanel.getAddButton().setEnabled (false);
            }
        }

        wiz.pack();
    }

    public boolean setControlsFromProperties(AddLayerWizard wiz)
    {
        // If the base class rejects the properties, none of this page's controls are touched.
        if (super.setControlsFromProperties(wiz))
        {
            m_filePanel.setWizard(wiz);

            if (!m_bEditing) // If creating a new layer, set Browse text field to most recently selected directory
            {
                // Only a new layer gets the recently used entries; an edited layer keeps the
                // single file set by setControlsFromLayer.
                m_filePanel.populateList();
            }

            wiz.pack();
            return true;
        }else
        {
            return false;
        }
    }

    public void setControlsFromLayer(DataLayer layer)
    {
        m_bEditing = true;

        // Editing shows exactly the one table the layer came from.
        m_filePanel.setSingleFileMode(true);

        // Get directory, table name, label rendition
        TableDescHelper tdh = layer.getTableDescHelper ();

        DataProviderHelper dph = layer.getDataProviderRef().getDataProviderHelper ();

        // A data-binding provider wraps the geographic one; it is unwrapped first because the cast
        // below needs a TABDataProviderHelper and throws ClassCastException otherwise.
        if (dph instanceof DataBindingDataProviderHelper)
        {
            dph = ((DataBindingDataProviderHelper)dph).getGeoDataProviderHelper();
        }

        String directory = ((TABDataProviderHelper) dph).getDirectory ();

        // Example: "C:\maps?x=1" becomes "C:\maps", and a separator is then appended.
        int index = directory.indexOf ("?"); // strip URL parameters
        if (index != -1)
        {
            directory = directory.substring (0, index);
        }
        // The table file name is concatenated directly onto the directory, so a separator is
        // appended if neither slash ends it. If getting the separator throws, the trace is printed
        // and the directory stays as it is.
        if (!(directory.endsWith("/")) &&
            !(directory.endsWith("\\")))
        {
            try
            {
                directory = directory + PathHelper.getFileSeparator();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        String tableName = null;
        // A data-binding table description is unwrapped to its TAB one so the name and rendition
        // settings come from the real table.
        if (tdh instanceof DataBindingTableDescHelper)
        {
            tdh = ((DataBindingTableDescHelper)tdh).getTABTableDescHelper ();
        }
        tableName = tdh.getTableName();



        File [] selectedFiles = new File [1];
        // Example: directory "/data/" and a table name passed through replaceExtension with ".tab"
        // give "/data/world.tab".
        selectedFiles[0] = new File (directory +
            AddLayerPage.replaceExtension(tableName, DOT_FILE_EXTENSION));

        m_filePanel.updateList (selectedFiles, false);


        // Get label rendition stuff
        String column = tdh.getLabelRenditionColumn();
        // A missing column is shown as an empty string.
        m_RenditionButton.setLabelColumn((column == null ? "" : column));

        RenditionType rendType = tdh.getLabelRenditionColumnType();
        m_RenditionButton.setRendType(rendType);

    }

    FileListPanel m_filePanel = null;
    JLabel m_useRendLabel = new JLabel(m_rb.getString ("Per_Feature_Label_Renditions") +
        m_rb.getString("colon")); // "Per Feature Label Renditions:"
    LabelRenditionButton m_RenditionButton = new LabelRenditionButton();

}
