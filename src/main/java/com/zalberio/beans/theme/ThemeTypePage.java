/*
 * Wizard page offering a choice between a ranged theme and an individual values theme; a card
 * panel switches to the matching legend preview when the list selection changes.
 * finishInitializing reads the geometry type and base rendition stored by the layer and column
 * page, sets the relevant opacities to 1.0 and passes them to both previews. On validation the
 * chosen type is stored along with what that type needs: column statistics and the preview's end
 * renditions for ranged themes, or the column's distinct values for values themes. The selection
 * also decides whether the next page is breakpoints or selectvalues.
 */
package com.zalberio.beans.theme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.graphics.Rendition;
import com.zalberio.mapj.FeatureLayer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ThemeTypePage extends ThemeWizardPage {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final String statisticsErrorMessage = resources.getString("Unable_to_fetch_statistics");
    private static final String statisticsErrorTitle = resources.getString("Error_Fetching_Statistics");
    private static final String valuesErrorMessage = resources.getString("Cant_compute_individual_values");
    private static final String valuesErrorTitle = resources.getString("Error_Computing_Values");

    /**
     * typeNames and cardKeys are parallel arrays. The list index chooses the card, and
     * validatePage and setPageLinks compare that same index with ThemeWizard.RANGED_THEME and
     * INDIVIDUAL_VALUES_THEME.
     */
    private static final String[] typeNames = { resources.getString("Ranged_Theme"), resources.getString("Individual_Values_Theme") };
    private static final String[] cardKeys = { "ranged", "values" };

    DefaultListModel typeListModel = new DefaultListModel();
    JList typeList = new JList(typeListModel);
    JPanel cardPanel = new JPanel(new CardLayout());
    RangedLegendPreview rangedPreview = new RangedLegendPreview();
    CategoryLegendPreview valuesPreview = new CategoryLegendPreview();

    public ThemeTypePage(String internalName, String externalName, int buttons, String nextPage, String previousPage) {
        super(internalName, externalName, buttons, nextPage, previousPage);

        setLayout(new GridLayout(1, 2));

        JPanel typePanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = gbc.WEST;

        gbc.gridwidth = gbc.REMAINDER;
        gbc.insets = new Insets(5, 5, 1, 5);
        typePanel.add(new JLabel(resources.getString("Theme_Type")), gbc);

        for (int i = 0; i < typeNames.length; i++)
            typeListModel.addElement(typeNames[i]);
        // The selection is made before the listener is attached; CardLayout shows the first card
        // added, the ranged preview, so the panel starts out matching it.
        typeList.setSelectedIndex(0);
        JScrollPane typeScrollPane = new JScrollPane(typeList);

        typeList.setVisibleRowCount(3);
        typeList.setFixedCellWidth(120);
        gbc.insets = new Insets(1, 5, 5, 5);
        typePanel.add(typeScrollPane, gbc);
        typeList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent lse) {
                int index = typeList.getSelectedIndex();
                // The index is -1 when the selection is cleared, and there is no card to show for
                // that.
                if (index < 0)
                    return;
                String cardKey = cardKeys[index];
                ((CardLayout)cardPanel.getLayout()).show(cardPanel, cardKey);
            }
        });

        add(typePanel);

        JPanel previewPanel = new JPanel(new GridBagLayout());
        gbc.insets = new Insets(5, 5, 1, 5);
        previewPanel.add(new JLabel(resources.getString("Sample")), gbc);

        cardPanel.add(rangedPreview, cardKeys[0]);
        cardPanel.add(valuesPreview, cardKeys[1]);

        gbc.insets = new Insets(1, 5, 5, 5);
        previewPanel.add(cardPanel, gbc);
        add(previewPanel);

        this.setName("Select Theme Type Feature");
        typeList.setName("Theme Type:");
    }

    public void finishInitializing(ThemeWizard wizard) {
        int geomType = wizard.getInt("geomtype");
        Rendition baseRend = (Rendition)wizard.getObject("baserend");
        // baseRend is changed in place, so every holder of the stored "baserend" object sees the
        // new opacities. Geometry types other than 1, 2 or 3 leave it unchanged.
        switch (geomType) {
            case 1: //point
                baseRend.setValue(Rendition.SYMBOL_FOREGROUND_OPACITY, 1.0);
                break;
            case 2: //line
                baseRend.setValue(Rendition.STROKE_OPACITY, 1.0);
                break;
            case 3: //region
                baseRend.setValue(Rendition.STROKE_OPACITY, 1.0);
                baseRend.setValue(Rendition.FILL_OPACITY, 1.0);
                break;
        }
        // The base rendition is set before setGeometryType, which redraws the swatches from it.
        // The ranged preview then gets a yellow-to-blue spread, and the values preview keeps its
        // default colors.
        rangedPreview.setBaseRendition(baseRend);
        rangedPreview.setGeometryType(geomType);
        rangedPreview.setColors(Color.yellow, Color.blue);
        valuesPreview.setBaseRendition(baseRend);
        valuesPreview.setGeometryType(geomType);
    }

    public boolean validatePage(final ThemeWizard wizard) {
        String errMsg = null;
        String errTitle = null;

        //record theme type
        int themeType = typeList.getSelectedIndex();
        // The list index is stored directly as the theme type value.
        wizard.putInt("themetype", themeType);

        //record appropriate statistics
        FeatureLayer layer = (FeatureLayer)wizard.getObject("layer");
        String colName = (String)wizard.getObject("colname");
        switch (themeType) {
            default:
                break;
            // The finally block restores the default cursor even when the try returns early on
            // success.
            case ThemeWizard.RANGED_THEME: //ranged themes--need statistics for column
                try {
                    wizard.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    wizard.putObject("colstats", layer.fetchColumnStatistics(colName));
                    wizard.putObject("startrend", rangedPreview.getStartRendition());
                    wizard.putObject("endrend", rangedPreview.getEndRendition());
                    return true; //just return here, skip the errorMsg/Title set
                }
                catch (Exception e) {
                    // Any failure fetching statistics leads to the warning dialog below and keeps
                    // the user on this page.
                    errMsg = statisticsErrorMessage;
                    errTitle = statisticsErrorTitle;
                }
                finally {
                    wizard.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                break;
            case ThemeWizard.INDIVIDUAL_VALUES_THEME: //category themes--need unique values in column
                Vector values = fetchUniqueValues(layer, colName);
                if (values == null) {
                    errMsg = valuesErrorMessage;
                    errTitle = valuesErrorTitle;
                }
                else {
                    wizard.putObject("values", values);
                    return true;
                }
                break;
        }
        JOptionPane.showMessageDialog(this, errMsg, errTitle, JOptionPane.WARNING_MESSAGE);
        return false;
    }

    public void setPageLinks(ThemeWizard wizard) {
        // With nothing selected, the next page name stays as it was.
        switch (typeList.getSelectedIndex()) {
            default:
                break;
            case ThemeWizard.RANGED_THEME: //ranged theme: point to start rendition page
                setNextPageName("breakpoints");
                break;
            case ThemeWizard.INDIVIDUAL_VALUES_THEME: //values theme: point to select individual values page
                setNextPageName("selectvalues");
                break;
        }
    }

    /**
     * Searches the layer for only the named column and collects each distinct value, wrapped in an
     * Attribute, in the order first seen, so values A, B, A yield [A, B]. Distinctness rests on
     * Attribute.equals through contains, which checks every value kept so far for each row.
     * Returns null on any exception or when there are no rows.
     */
    private Vector fetchUniqueValues(FeatureLayer layer, String colName) {
        Object val = null;
        Vector columnNames = new Vector();
        columnNames.addElement(colName);
        Vector results = null;
        FeatureSet fs = null;
        try {
            fs = layer.searchAll(columnNames, null);
            int index = fs.getTableInfo().getColumnIndex(colName);
            if (fs != null) {
                results = new Vector();
                Feature feat = fs.getNextFeature();
                while (feat != null) {
                    Attribute nextValue = new Attribute(feat.getAttribute(index));
                    if (! results.contains(nextValue))
                        results.addElement(nextValue);
                    feat = fs.getNextFeature();
                }
                // On success the feature set is disposed here; on an exception the catch block
                // disposes it instead.
                fs.dispose();
                fs = null;
            }
        }
        catch (Exception e) {
            if (fs != null) {
                try {
                    fs.dispose();
                }
                catch (Exception ex) {
                }
            }
            return null;
        }
        // An empty result is treated like a failure, so validatePage shows the values error.
        if (results != null && results.size() == 0)
            return null;
        return results;
    }

    /**
     * Returns the shared static array itself, so callers see the same key order the cards were
     * added with.
     */
    static String[] getCardKeys() {
        return cardKeys;
    }
}
