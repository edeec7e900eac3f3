/*
 * Lets the user pick one or more shape files and give each its own coordinate system, character
 * encoding, feature rendition and label rendition, then hands the wizard one data provider helper
 * and one table description helper per file. The list model holds a LayerFileSource per file, but
 * the visible controls show only one entry at a time. valueChanged copies the controls into the
 * previously selected entry and then shows the new one. For saving and restoring
 * most-recently-used values, the entries are flattened into five hidden fields of '*'-separated
 * strings, one position per file, and are rebuilt from them. Editing an existing layer switches
 * the page to single-file mode with one entry.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.style.Swatch;
import com.zalberio.beans.util.CoordSysButton;
import com.zalberio.beans.util.LabelRenditionButton;
import com.zalberio.beans.wizard.WizardPage;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.RenditionType;
import com.zalberio.dp.shape.ShapeDataProviderHelper;
import com.zalberio.dp.shape.ShapeTableDescHelper;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.DataLayer;
import com.zalberio.util.VMInfo;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PageShape extends AddLayerPage implements ListSelectionListener, ActionListener {
    private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");
    final static String noFileSelectedMessage = resourceBundle.getString("No_File_Selected");
    final static String selectFileMessage = resourceBundle.getString("Please_specify_an_existing_shp");

    /**
     * Shared with fileListPanel, so the panel and this page work on the same model; each element
     * is a LayerFileSource, and its order gives the position used in the delimited hidden-field
     * strings.
     */
    DefaultListModel fileListModel = new DefaultListModel();
    /**
     * Set only by setControlsFromLayer; in this mode validatePage saves the controls into the
     * first entry instead of the selected one.
     */
    boolean singleFileMode = false;

    private static final String SHP_EXTENSION = "shp";
    private static final String SHP_EXTENSION_WITH_DOT = ".shp";
    private static final CoordSys defaultCoordSys = CoordSys.longLatDatumless; // default CS for shape layers
    private static final String shapeFileLabelText = resourceBundle.getString("shape_file"); // file label string from the bundle
    private static final String coordSysLabelText = resourceBundle.getString("Coordinate_System"); // coordsys label from the bundle

    private static final String charSetLabelText = resourceBundle.getString("character_set_encoding"); // character set label from the bundle
    private static final Dimension swatchSize = new Dimension(55, 25);

    JLabel coordSysLabel = new JLabel(coordSysLabelText + resourceBundle.getString("colon"));
    CoordSysButton coordSysChooser = new CoordSysButton();

    JLabel charSetLabel = new JLabel(charSetLabelText + resourceBundle.getString("colon"));
    JTextField charSetField = new JTextField(10);

    JLabel featureRenditionLabel = new JLabel(resourceBundle.getString("featureRend"));
    Swatch featureSwatch = new Swatch("", new RenditionImpl(), 3, -1, swatchSize);
	JButton styleButton = new JButton(resourceBundle.getString("button_select_style"));
    StyleChooserDialog styleChooser;

    JLabel labelRenditionLabel = new JLabel( resourceBundle.getString("Per_Feature_Label_Renditions")+resourceBundle.getString("colon"));
    LabelRenditionButton labelRenditionChooser = new LabelRenditionButton();

    FileEntryListPanel fileListPanel = null;
    JList fileList;

    boolean initialized = false;     // true once coordsys button initialized

    Rendition rendition = null;

    ArrayList selectedEntries = new ArrayList();

    JTextField coordSysField = new JTextField(32);
    JTextField encodingField = new JTextField(32);
    JTextField renditionField = new JTextField(32);
    JTextField labelRenditionField = new JTextField(32);
    JTextField labelColumnField = new JTextField(32);

    /**
     * Snapshot from the previous selection event: valueChanged compares the current list size with
     * lastListSize to tell a reselection from an addition or deletion, and lastSelectedIndex names
     * the entry whose control values still need saving; -1 means none.
     */
    int lastSelectedIndex = -1;
    int lastListSize = 0;

    /**
     * While true, valueChanged returns at once, so selection events fired while the list is
     * rebuilt from saved values do not copy the controls into entries.
     */
    boolean updatingSelection = false;

    public PageShape() {
        super();
        setName("Specify ESRI Shape File Information");
        GridBagConstraints gc = new GridBagConstraints();
        Insets leftInsets = new Insets(3, 5, 3, 0);
        Insets rightInsets = new Insets(3, 0, 3, 5);
        this.setLayout(new GridBagLayout());

        fileListPanel = new FileEntryListPanel(
                resourceBundle.getString("shape_files_to_add")+resourceBundle.getString("colon"),
                resourceBundle.getString("shape_file") + resourceBundle.getString("colon"),
                resourceBundle.getString("Locate_ESRI_Shape_File"),
                resourceBundle.getString("ESRI_Shape_files"),
                new String[]{SHP_EXTENSION},
                "ESRI_Shape_File",
                fileListModel
        );

        gc.anchor = GridBagConstraints.WEST;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(0, 5, 8, 5);
        JLabel optionalLabel = new JLabel(resourceBundle.getString("fields_are_optional"));
        optionalLabel.setForeground(WizardPage.OPTIONAL_FIELD_COLOR);
        this.add(optionalLabel, gc);
        gc.fill = GridBagConstraints.BOTH;
        this.add(fileListPanel, gc);
        fileList = fileListPanel.getList();
        // Single selection keeps exactly one entry tied to the controls at a time, which the
        // save-then-show logic in valueChanged relies on.
        fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fileList.addListSelectionListener(this);

        gc.fill = GridBagConstraints.NONE;
        gc.gridwidth = 1;
        gc.insets = leftInsets;
        // Each row is a label with gridwidth 1, then a strut added without constraints, then the
        // control with REMAINDER, which ends the row.
        this.add(coordSysLabel, gc);
        this.add(Box.createHorizontalStrut(10));
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = rightInsets;
        this.add(coordSysChooser, gc);

        gc.gridwidth = 1;
        gc.insets = leftInsets;
        charSetLabel.setForeground(WizardPage.OPTIONAL_FIELD_COLOR);
        this.add(charSetLabel, gc);
        this.add(Box.createHorizontalStrut(10));
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = rightInsets;
        this.add(charSetField, gc);

        gc.gridwidth = 1;
        gc.insets = leftInsets;
        this.add(featureRenditionLabel, gc);
        JPanel swatchPanel = new JPanel();
        swatchPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        swatchPanel.add(featureSwatch);
        swatchPanel.add(styleButton);
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = rightInsets;
        this.add(swatchPanel, gc);
        styleButton.addActionListener(this);

        gc.gridwidth = 1;
        gc.insets = leftInsets;
        this.add(labelRenditionLabel, gc);
        this.add(Box.createHorizontalStrut(10));
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = rightInsets;
        this.add(labelRenditionChooser, gc);

        // invisible fields holding the per-file values as delimited strings

        coordSysField.setVisible(false);
        coordSysField.setEditable(false);
        this.add(coordSysField, gc);
        encodingField.setVisible(false);
        encodingField.setEditable(false);
        encodingField.setText("");
        this.add(encodingField, gc);
        renditionField.setVisible(false);
        renditionField.setEditable(false);
        this.add(renditionField, gc);
        labelRenditionField.setVisible(false);
        labelRenditionField.setEditable(false);
        this.add(labelRenditionField, gc);
        labelColumnField.setVisible(false);
        labelColumnField.setEditable(false);
        this.add(labelColumnField, gc);


        coordSysField.setName("Coordinate_System" + resourceBundle.getString("colon"));

        encodingField.setName("Char-Set_Encoding" + resourceBundle.getString("colon"));

        renditionField.setName("feature_rendition" + resourceBundle.getString("colon"));

        labelRenditionField.setName("Label_Rendition_Rend" + resourceBundle.getString("colon"));

        labelColumnField.setName("Label_Rendition_Column" + resourceBundle.getString("colon"));

    }

    /**
     * The coordinate-system button is initialized only on the first call, with the default system
     * and the wizard's MI prj file, while the label-rendition button is re-initialized on every
     * call; the wizard is then packed to fit.
     */
    public void finishInitializing(AddLayerWizard wizard) {
        if (!initialized) {
            coordSysChooser.init(wizard, defaultCoordSys, wizard.getMIPrjFile());
            initialized = true;
        }
        labelRenditionChooser.init(wizard, 0);
        wizard.pack();
    }

    /**
     *  populate fields using MRU values
     */
    public boolean setControlsFromProperties(AddLayerWizard wizard) {
        // The rest only runs when the superclass reports that it set values, since the hidden
        // fields then hold the saved delimited strings.
        boolean didSet = super.setControlsFromProperties(wizard);
        if (didSet) {
            // Selection events are muted while the list is rebuilt; afterwards the last entry is
            // shown and the snapshot fields are set to match, e.g. three loaded entries give
            // lastListSize 3 and lastSelectedIndex 2, so the next selection change saves into
            // entry 2.
            updatingSelection = true;
            fileListPanel.setWizard(wizard);
            loadEntriesFromFields();
            int listSize = fileListModel.getSize();
            if (listSize > 0)
                showEntry((LayerFileSource) (fileListModel.getElementAt(listSize - 1)));
            lastListSize = listSize;
            lastSelectedIndex = listSize - 1;
            updatingSelection = false;
            wizard.pack();

        }


        return didSet;
    }

    public void setMRUValuesFromControls(AddLayerWizard wizard) {
        // Entries are flattened into the hidden fields first, so those fields already hold current
        // values when the superclass method runs.
        saveEntriesToFields();
        super.setMRUValuesFromControls(wizard);
    }

    /**
     * validate the file list and pass table and data provider helpers to the wizard
     */
    public boolean validatePage(AddLayerWizard wizard) {
        // An empty list, or a selection the panel rejects for the .shp extension, shows the
        // warning and stops here before any entry is saved.
        if ((fileListModel.getSize() == 0) || !fileListPanel.isSelectionValid(SHP_EXTENSION_WITH_DOT)) {
            JOptionPane.showMessageDialog(this, selectFileMessage, noFileSelectedMessage, JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // Values still in the controls are copied into the entry they belong to before the helpers
        // are built, because entries otherwise only receive them on a selection change.
        if(singleFileMode)
            saveEntry((LayerFileSource)(fileListModel.getElementAt(0)));
        else
            saveEntry((LayerFileSource) fileList.getSelectedValue());  // save values entered into controls

        fileListPanel.populateTextField();

        // remaining code assumes value was saved in appropriate fields
        // create and pass data structures to wizard for each file in list
        ArrayList tableDescHelpers = new ArrayList();
        ArrayList dataProviderHelpers = new ArrayList();
        File currentMidFile = null;
        ArrayList miScraps = null;
        ShapeTableDescHelper currentTableDescHelper = null;

        // Both lists are filled in the same loop, so index i of each refers to the same file: the
        // data provider helper gets the file's parent directory, and the table helper gets the
        // file name plus that entry's settings.
        for (int i = 0; i < fileListModel.getSize(); i++) {
            LayerFileSource currentEntry = (LayerFileSource)(fileListModel.getElementAt(i));

            File shpFile = wizard.toLocalFile(currentEntry.getFilePath());
            // baseName keeps its extension, e.g. for a path ending in roads.shp it is roads.shp,
            // while the folder above it goes to the provider helper.
            String baseName = shpFile.getName();

            dataProviderHelpers.add(new ShapeDataProviderHelper(shpFile.getParent()));

            tableDescHelpers.add(new ShapeTableDescHelper(baseName,
                currentEntry.getPrjCoordSys(),
                currentEntry.getEncoding(),
                currentEntry.getFeatureRendition(),
                currentEntry.getRenditionColumn(),
                currentEntry.getRenditionType()));
        }

        wizard.setTableDescHelpers(tableDescHelpers);
        wizard.setDataProviderHelpers(dataProviderHelpers);

        return true;
    }

    /**
     * Rebuilds a one-entry list from the layer and writes its settings into the hidden fields as
     * single-value strings, the same format saveEntriesToFields produces for one file.
     */
    public void setControlsFromLayer(DataLayer layer) {
        singleFileMode = true;
        fileListPanel.setSingleFileMode(true);

        ShapeTableDescHelper tdh = (ShapeTableDescHelper) layer.getTableDescHelper();
        ShapeDataProviderHelper dph = (ShapeDataProviderHelper) layer.getDataProviderRef().getDataProviderHelper();
        String path = dph.getDirectory();
        // Anything from '?' onwards is dropped from the directory, and a separator is appended
        // when the rest ends in neither slash nor backslash; for example /maps?x=1 becomes /maps
        // plus the separator, and the .shp file name then follows.
        int index = path.indexOf("?");
        if (index != -1) {
            path = path.substring(0, index);
        }
        // add trailing separator if missing
        if (!(path.endsWith("/")) && !(path.endsWith("\\"))) {
            path += pathHelper.getFileSeparator();
        }
        String fileName = AddLayerPage.addExtension(tdh.getTableName(), SHP_EXTENSION_WITH_DOT);
        LayerFileSource[] entries = new LayerFileSource[]{new LayerFileSource(path + fileName)};
        fileListPanel.updateList(entries, false);

        coordSysField.setText(tdh.getCoordSys().createMapBasicString());
        encodingField.setText(tdh.getCharSet());
        // A layer made without a feature rendition has none to show.
        renditionField.setText(tdh.getFeatureRendition() == null ? "" : RenditionXmlUtil.createXmlString(tdh.getFeatureRendition()));
        // The label rendition type is stored as its integer value in text, and a null label column
        // becomes an empty string, the same as saveEntriesToFields writes for a missing column.
        labelRenditionField.setText(String.valueOf(tdh.getLabelRenditionColumnType().intValue()));
        String labelColumn = tdh.getLabelRenditionColumn();
        labelColumnField.setText(labelColumn == null ? "" : labelColumn);

        // Inside an applet without local file access the add button is disabled, so no further
        // files can be added there.
        if (VMInfo.isInsideApplet() && !getWizard().isLocalFileAccessAllowed())
            fileListPanel.getAddButton().setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {

		// The style dialog is created on first use only, under a wait cursor, with the top-level
		// ancestor cast to Dialog as its owner; later clicks reuse it.
		if (styleChooser == null) {
            setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
            styleChooser = new StyleChooserDialog((Dialog) getTopLevelAncestor(), true);
            setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            }

		// The chooser starts from the swatch's current rendition, and a null result leaves the
		// swatch as it was. The choice reaches the entry only when saveEntry next runs.
		Rendition newRendition = styleChooser.showChooser(featureSwatch.getRendition());
		if (newRendition != null) {
				featureSwatch.setRendition(newRendition);
				featureSwatch.setGeometryType(Swatch.guessGeometryType(newRendition));
				featureSwatch.setText("");
			}

		}

    /*
     * update data model and display when selection changes
     */
    public void valueChanged(ListSelectionEvent e) {

        // Events in mid-adjustment and those fired during setControlsFromProperties are ignored,
        // so only a finished change reaches the logic below.
        if (e.getValueIsAdjusting() || updatingSelection)
            return;

        int listSize = fileListModel.getSize();

        // The previously selected entry is saved unless the list shrank, since after a deletion
        // lastSelectedIndex may point past the end; e.g. with three entries and index 2 selected,
        // deleting one leaves size 2, so index 2 is not read.
        if ((listSize == lastListSize) || (listSize > lastListSize)) {  // save value for previous item selected
            if (lastSelectedIndex >= 0)
                saveEntry((LayerFileSource) (fileListModel.getElementAt(lastSelectedIndex)));
        }
        int selectedIndex = fileList.getSelectedIndex();
        if ((listSize > 0) && (listSize == lastListSize))   // list size unchanged - display selected item
            showEntry((LayerFileSource) (fileList.getSelectedValue()));
        else if (listSize > lastListSize) {   // entries added
            // Controls are reset before the loop below; going from two entries to four, for
            // instance, writes the defaults into entries 2 and 3 while entries 0 and 1 keep their
            // own values.
            resetFields();
            // Each new entry takes the defaults shown, so entries added together but never
            // selected get a coordinate system too.
            for (int i = lastListSize; i < listSize; i++)
                saveEntry((LayerFileSource) (fileListModel.getElementAt(i)));
        }
        else if ((listSize > 0))  // delete - display last item in list
            showEntry((LayerFileSource) (fileListModel.getElementAt(listSize - 1)));
        else
            resetFields();  // empty list

        // The snapshot takes the list's selected index, which is -1 when nothing is selected; the
        // next event then skips the save step.
        lastSelectedIndex = selectedIndex;
        lastListSize = listSize;

    }

    /*
     * extract data from an object and display in controls
     */
    private void showEntry(LayerFileSource entry) {
        // Reverse of saveEntry: each stored value goes back into the control it came from, with
        // the swatch's geometry type guessed from the rendition and its text cleared.
        coordSysChooser.setCoordSys(entry.getPrjCoordSys());
        charSetField.setText(entry.getEncoding());
        featureSwatch.setRendition(entry.getFeatureRendition());
        featureSwatch.setGeometryType(Swatch.guessGeometryType(entry.getFeatureRendition()));
		featureSwatch.setText("");
        labelRenditionChooser.setRendType(entry.getRenditionType());
        labelRenditionChooser.setLabelColumn(entry.getRenditionColumn());
    }

    /**
     * populate data model from delimited strings
     */
    private void loadEntriesFromFields() {
        // Any exception while loading is printed and not rethrown, so setControlsFromProperties
        // carries on with whatever the list holds.
        try {
            String fileNames = (fileListPanel.getTextField().getText());
            if (fileNames != null) {
                // File paths are '*'-separated, and per-file values are looked up by the same
                // position i in each hidden field. Because i advances for every path, a file that
                // no longer exists leaves a null slot in the array and does not shift the values
                // of later files.
                StringTokenizer fileTokenizer = new StringTokenizer(fileNames, "*");
                LayerFileSource[] entries = new LayerFileSource[fileTokenizer.countTokens()];
                int i = 0;
                while (fileTokenizer.hasMoreTokens()) {
                    String filePath = fileTokenizer.nextToken();

                    File shpFile = pathHelper.toLocalFile(filePath);
                    if (shpFile.exists()) {
                        String coordValue = nthToken(coordSysField.getText(), i);
                        // The coordinate system is parsed from its MapBasic string and then passed
                        // through the MI prj file to get the prj form stored in the entry.
                        CoordSys coordSys = CoordSys.createFromMapBasic(coordValue);
                        entries[i] = new LayerFileSource(
                                shpFile.getPath(),
                                pathHelper.getMIPrjFile().getPrjCoordSys(coordSys),
                                nthToken(encodingField.getText(), i),
                                nthToken(renditionField.getText(), i),
                                nthToken(labelRenditionField.getText(), i),
                                nthToken(labelColumnField.getText(), i));
                    }
                    i++;
                }
                fileListPanel.updateList(entries, false);
                // Selecting the last index puts the list at its end, matching the entry that
                // setControlsFromProperties shows afterwards.
                if (entries.length > 0)
                    fileListPanel.getList().setSelectedIndex(fileListModel.getSize() - 1); // position at end of list
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the zero-based nth '*'-separated token, or null when there are fewer tokens or it
     * is empty. Empty tokens count, so ("*b", 1) gives "b" and ("*b", 0) gives null.
     */
    private String nthToken(String strList, int n) {
        // Limit -1 keeps trailing empty strings, so a value left empty for the last file still
        // counts as a position; without it, a*b** would give only two tokens.
        String[] tokens = strList.split("\\*", -1);
        return (n < tokens.length && tokens[n].length() > 0) ? tokens[n] : null;
    }

    /**
     *  convert data model to delimited strings and set corresponding fields
     */
    private void saveEntriesToFields() {
        StringBuffer coordStrBuf = new StringBuffer();
        StringBuffer charSetStrBuf = new StringBuffer();
        StringBuffer renditionStrBuf = new StringBuffer();
        StringBuffer columnStrBuf = new StringBuffer();
        StringBuffer renditionTypeStrBuf = new StringBuffer();

        // build delimited strings from the data model
        for (int i = 0; i < fileListModel.getSize(); i++) {
            LayerFileSource entry = (LayerFileSource) (fileListModel.getElementAt(i));
            // The separator goes before every entry but the first, so n entries give n-1
            // separators in each of the five strings and the positions line up across them.
            if (i > 0) {
                coordStrBuf.append("*");
                charSetStrBuf.append("*");
                renditionStrBuf.append("*");
                columnStrBuf.append("*");
                renditionTypeStrBuf.append("*");
            }
            coordStrBuf.append(entry.getPrjCoordSys().createMapBasicString());
            charSetStrBuf.append(entry.getEncoding());
            renditionStrBuf.append(entry.getFeatureRenditionAsString());
            renditionTypeStrBuf.append(entry.getRentionTypeAsString());
            String column = entry.getRenditionColumn();
            // A null label column is written as an empty string so its position is kept; nthToken
            // reads empty positions back as null.
            columnStrBuf.append(column != null ? column : "");
        }

        // save data model to control fields
        coordSysField.setText(coordStrBuf.toString());
        encodingField.setText(charSetStrBuf.toString());
        renditionField.setText(renditionStrBuf.toString());
        labelRenditionField.setText(renditionTypeStrBuf.toString());
        labelColumnField.setText(columnStrBuf.toString());

    }

    /**
     * Defaults for a new entry: the datumless long/lat system, an empty encoding, the default
     * rendition, no label rendition type and an empty label column.
     */
    private void resetFields() {
        coordSysChooser.setCoordSys(CoordSys.longLatDatumless);
        charSetField.setText("");
        featureSwatch.setRendition(RenditionImpl.getDefaultRendition());
        labelRenditionChooser.setRendType(RenditionType.none);
        labelRenditionChooser.setLabelColumn("");
    }

   /**
    * Copies the current controls into the entry, storing the swatch's rendition as an XML string;
    * it must run before the controls switch to another entry, or the edits are lost.
    */
   private void saveEntry(LayerFileSource entry) {
        // copy input data into data model
        entry.setPrjCoordSys(coordSysChooser.getPrjCoordSys());

        entry.setEncoding(charSetField.getText());
        entry.setFeatureRendition(RenditionXmlUtil.createXmlString(featureSwatch.getRendition()));
        entry.setRenditionType(labelRenditionChooser.getRendType());
        entry.setRenditionColumn(labelRenditionChooser.getColumn());
    }
}
