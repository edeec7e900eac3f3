/*
 * Wizard page where the user picks a searchable feature layer, one of its columns and a theme
 * name. Picking a layer reloads the column list, and every combo action rebuilds the suggested
 * theme name from the layer and column. On validation the page stores the three choices in the
 * wizard, together with a geometry type and a base rendition taken from the layer's first feature
 * that has geometry. The constructor throws if none of the given layers passes the searchable
 * check. The next page depends on the wizard type stored under "wizardtype".
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.tools.LayerSearchUtil;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.DataLayer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.Layers;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SelectLayerColumnPage extends ThemeWizardPage implements ActionListener {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final String missingNameMessage = resources.getString("must_specify_Theme_Name");
    private static final String missingNameTitle = resources.getString("No_Theme_Name");

    JLabel layerLabel = new JLabel(resources.getString("Layer"));
    JComboBox layerCombo = new JComboBox();
    JLabel columnLabel = new JLabel(resources.getString("Column"));
    JComboBox columnCombo = new JComboBox();
    JLabel themeNameLabel = new JLabel(resources.getString("Theme_Name"));
    JTextField themeNameField = new JTextField(15);

    Layers layers = null;

    public SelectLayerColumnPage(String internalName, String externalName, int buttons, String nextPage, String previousPage, Layers layers) {
        super(internalName, externalName, buttons, nextPage, previousPage);

        this.layers = layers;

        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(new GridBagLayout());

        gbc.anchor = gbc.WEST;

        //set up layer combo box
        gbc.gridwidth = 1;
        gbc.insets = new Insets(5, 5, 3, 0);
        add(layerLabel, gbc);

        add(Box.createHorizontalStrut(10));

        gbc.gridwidth = gbc.REMAINDER;
        gbc.insets = new Insets(5, 0, 3, 5);
        // Only feature layers that LayerSearchUtil reports as searchable are offered; a layer
        // whose check throws is left out without notice.
        Iterator layerIter = layers.iterator(LayerType.FEATURE);
        while (layerIter.hasNext()) {
            FeatureLayer layer = (FeatureLayer)layerIter.next();

            try {
                if (LayerSearchUtil.isSearchableLayer(layer,false) == true)
                    layerCombo.addItem(layer);
            }
            catch (Exception e) {
            }
        }
        // The rest of the page casts and reads the selected layer, so it cannot be built without
        // at least one layer.
        if (layerCombo.getItemCount() == 0)
            throw new RuntimeException("There are no layers in the map to add a theme to.");
        layerCombo.setMaximumRowCount(5);
        layerCombo.setActionCommand("Layer");
        layerCombo.addActionListener(this);
        add(layerCombo, gbc);

        //set up column combo box
        gbc.gridwidth = 1;
        gbc.insets = new Insets(3, 5, 3, 0);
        add(columnLabel, gbc);

        add(Box.createHorizontalStrut(10));

        gbc.gridwidth = gbc.REMAINDER;
        gbc.insets = new Insets(3, 0, 3, 5);
        columnCombo.setMaximumRowCount(4);
        // Columns are loaded before updateThemeName runs further down. Adding the first item to an
        // empty JComboBox selects it, so the suggested name starts with the first column.
        loadColumns();
        columnCombo.setActionCommand("Column");
        columnCombo.addActionListener(this);
        add(columnCombo, gbc);

        //set up theme name
        gbc.gridwidth = 1;
        gbc.insets = new Insets(3, 5, 5, 0);
        add(themeNameLabel, gbc);

        add(Box.createHorizontalStrut(10));

        gbc.gridwidth = gbc.REMAINDER;
        gbc.insets = new Insets(3, 0, 5, 5);
        updateThemeName();
        themeNameField.setPreferredSize(new Dimension(0,25));
        add(themeNameField, gbc);


        int w = themeNameField.getPreferredSize().width;
        Dimension d = layerCombo.getPreferredSize();
        d.width = w;
        layerCombo.setPreferredSize(d);
        columnCombo.setPreferredSize(d);

        this.setName("Select Layer and Column to Theme On");
        this.layerCombo.setName("Layer:");
        columnCombo.setName("Column:");
        this.themeNameField.setName("Theme Name:");
    }

    //Respond to combo box actions
    public void actionPerformed(ActionEvent ae) {
        // A layer change reloads the columns and reselects the first one; a column change only
        // refreshes the suggested name.
        if (ae.getActionCommand().equals("Layer")) {
            loadColumns();
            if (columnCombo.getItemCount() > 0)
                columnCombo.setSelectedIndex(0);
        }
        updateThemeName();
    }



    //Let the user know what the default theme name will be
    private void updateThemeName() {
        // Requires a selected layer. A name ending in ".tab", in any letter case, loses those four
        // characters, so "CITIES.TAB" becomes "Cities". The field then shows that name, the
        // bundle's "by" word and the column name, separated by spaces.
        String layerName = ((FeatureLayer)layerCombo.getSelectedItem()).getName();
        if (layerName != null) {
            if (layerName.toLowerCase().endsWith(".tab"))
                layerName = layerName.substring(0, layerName.length() - 4);
            String colName = (String)columnCombo.getSelectedItem();
            themeNameField.setText(capitalize(layerName) + " " + resources.getString("by") + " " + colName);
        }
    }

    /**
     * Uppercases the first character and lowercases the rest, so "cITIES" becomes "Cities". The
     * input needs at least one character for substring(0, 1).
     */
    private String capitalize(String s) {
        if (s == null)
            return null;
        return s.substring(0, 1).toUpperCase().concat(s.substring(1).toLowerCase());
    }

    /**
     * Empties the column combo and refills it with the selected layer's column names in table
     * order. A failure is printed and leaves the combo empty or partly filled.
     */
    private void loadColumns() {
        if (columnCombo.getItemCount() > 0)
            columnCombo.removeAllItems();
        try {
            DataLayer layer = (FeatureLayer)layerCombo.getSelectedItem();
            if (layer != null) {
                TableInfo ti = layer.getTableInfo();
                for (int i = 0; i < ti.getColumnCount(); i++)
                    columnCombo.addItem(ti.getColumnName(i));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty theme name shows a warning and keeps the user on the page. Otherwise the layer,
     * column and name are stored under "layer", "colname" and "themename", and true is returned
     * even if the feature scan below fails.
     */
    public boolean validatePage(final ThemeWizard wizard) {
		String errMsg = null;
		String errTitle = null;

        String themeName = themeNameField.getText();
        if (themeName.length() == 0) {
			errMsg = missingNameMessage;
			errTitle = missingNameTitle;
		}

        if (errMsg == null) {
            FeatureLayer layer = (FeatureLayer)layerCombo.getSelectedItem();
            String colName = (String)columnCombo.getSelectedItem();
            wizard.putObject("layer", layer);
            wizard.putObject("colname", colName);
            wizard.putObject("themename", themeName);

            // If the search fails or no feature has geometry, geomType stays 0 and nothing is
            // stored under "baserend"; ThemeTypePage reads both keys.
            int geomType = 0;
            Rendition rend = null;
            FeatureSet fs = null;
            try {
                fs = layer.searchAll(null, null);
                if (fs != null) {
                    // The feature set's rendition, or a new one when it has none, becomes the
                    // base. The first feature with geometry then merges its own rendition into it
                    // and sets the geometry type, and the loop stops there.
                    rend = fs.getRendition();
                    if (rend == null)
                        rend = new RenditionImpl();
                    Feature feat = null;
                    while ((feat = fs.getNextFeature()) != null) {
						if (feat.getGeometry() == null)
							continue; //we want non-null
                        geomType = feat.getGeometry().getType();
                        rend.merge(feat.getRendition());
                        wizard.putObject("baserend", rend);
                        break;
                    }
                }
            }
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				// The feature set is disposed whether or not the scan threw; errors from dispose
				// are ignored.
				if (fs != null) {
					try {
						fs.dispose();
					}
					catch (Exception e) {
					}
				}
			}
            wizard.putInt("geomtype", geomType);
            return true;
        }
		else {
            JOptionPane.showMessageDialog(this, errMsg, errTitle, JOptionPane.WARNING_MESSAGE);
            return false;
        }
    }

    /**
     * Chooses the next page from the stored "wizardtype": the feature type leads to the feature
     * theme type page and any other type to the label theme type page.
     */
    public void setPageLinks(ThemeWizard wizard) {
        if (((ThemeWizardType)wizard.getObject("wizardtype")).equals(ThemeWizardType.feature))
            setNextPageName("featurethemetype");
        else
            setNextPageName("labelthemetype");
        // The back link to the wizard-choosing page is set only when that page exists; otherwise
        // the previous page given to the constructor stays.
        if (wizard.getBoolean("choosewiztype")) //if we have a wizard type page
            setPreviousPageName("choosewizard");
    }

    public void finishInitializing(ThemeWizard wizard) {
        if (wizard.getBoolean("choosewiztype")) //if we have a wizard type page
            setPreviousPageName("choosewizard");
    }
}
