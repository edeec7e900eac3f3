/*
 * Wizard page for a stacked bar chart analysis layer, with a section-colour panel, the stock bar
 * chart size panel, and a nine-way position picker. finishInitializing loads the properties into
 * all three panels: the wizard's pending analysis properties for a new layer, or the edited
 * layer's own. validatePage writes the size panel back into that model and, only on success,
 * copies the chosen position onto wiz.getAnalysisProperties().
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.BarChartPropertiesPanel;
import com.zalberio.beans.util.PositionPanel;
import com.zalberio.beans.util.RenditionColorPanel;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.StackedBarChartProperties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;

public class PageStackedBarChartProperties extends AddLayerPage
{
    static private final ResourceBundle bundle =
        ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    /** Text descriptions for the nine bar positions (read by PositionPanel). */
    static private final String[] barPositionNames = new String[] {
            "bar_upperleft", "bar_top", "bar_upperright",
            "bar_left",      "bar_center", "bar_right",
            "bar_lowerleft", "bar_bottom", "bar_lowerright"
    };

    static protected final String KEY = "stackedbars";

    public PageStackedBarChartProperties()
    {
        // The grid reuses one constraints object, which setConstraints copies on each call. Colour
        // panel top-left, position panel bottom-left, size panel in column 1.
        GridBagLayout anchoredLayout = new GridBagLayout();
        setLayout(anchoredLayout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(2, 2, 2, 2);

        barColorPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("bar_colors")));
        c.gridx = 0; c.gridy = 0;
        c.gridwidth = 1; c.gridheight = 1;
        anchoredLayout.setConstraints(barColorPanel, c);
        add(barColorPanel);

        c.gridx = 1; c.gridy = 0;
        // The size panel spans both rows beside the other two panels.
        c.gridwidth = 1; c.gridheight = 2;
        anchoredLayout.setConstraints(sizePanel, c);
        add(sizePanel);

        c.gridx = 0; c.gridy = 1;
        c.gridwidth = 1; c.gridheight = 1;
        anchoredLayout.setConstraints(positionPanel, c);
        add(positionPanel);
    }

    public String getKey()
    {
        return KEY;
    }

    public void finishInitializing(AddLayerWizard wiz)
    {
        StackedBarChartProperties props;
        // A null edit layer means a new layer.
        if (wiz.getEditLayer() == null) { // New layer
            props = (StackedBarChartProperties)(wiz.getAnalysisProperties());
        } else { // Editing
            // A ClassCastException results if the edited layer is not an AnalysisLayer carrying
            // stacked bar chart properties.
            props = (StackedBarChartProperties)(((AnalysisLayer)(wiz.getEditLayer())).getAnalysisProperties());
        }
        // The panels are refreshed on each call, so revisiting the page reflects the current
        // model.
        barColorPanel.setup(props.getColumnNames(), props.getSectionFillStyles());
        sizePanel.setModel(props);
        positionPanel.setPosition(props.getPosition());
        // The previous and next page links are set only once.
        if (!initialized) {
            setPreviousPageName("analysis");
            setNextPageName("DataAccessPage");
            initialized = true;
        }
    }


    /**
     * A false result from updateModelFromView leaves the position unset and keeps the wizard on
     * this page.
     */
    public boolean validatePage(AddLayerWizard wiz)
    {
        // Validate the position/options panels...
        if (sizePanel.updateModelFromView()) {
            wiz.getAnalysisProperties().setPosition(positionPanel.getPosition());
            return true;
        }else {
            return false;
        }
    }

    private RenditionColorPanel barColorPanel = new RenditionColorPanel(4);

    /**
     * The base panel is used unchanged, keeping its default titles and graduated-scale behaviour.
     */
    private BarChartPropertiesPanel sizePanel = new BarChartPropertiesPanel();

    private PositionPanel positionPanel = new PositionPanel(barPositionNames);

    private boolean initialized = false;
}
