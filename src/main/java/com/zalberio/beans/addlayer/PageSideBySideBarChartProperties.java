/*
 * Wizard page for a side-by-side bar chart analysis layer, with a section-colour panel, a scaling
 * and size panel, and a position picker offering nine bar placements. finishInitializing finds the
 * properties object and loads it into all three panels. For a new layer that object is the
 * wizard's pending analysis properties; when editing, it is the edited layer's own. validatePage
 * has the size panel write its values back into that model. Only if that succeeds does it store
 * the chosen position on wiz.getAnalysisProperties() and let the wizard move on.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.BarChartPropertiesPanel;
import com.zalberio.beans.util.PositionPanel;
import com.zalberio.beans.util.RenditionColorPanel;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.SideBySideBarChartProperties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;

public class PageSideBySideBarChartProperties extends AddLayerPage
{
    /**
     * Every label string below is read once, when the class loads. A missing key makes getString
     * throw MissingResourceException, so the class fails to initialise rather than showing a blank
     * label.
     */
    static private final ResourceBundle bundle =
        ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");

    static private final String globalScaleText = bundle.getString("global_scale");
    static private String globalScaleLabel()
    {
        return globalScaleText;
    }

    static private final String indepScaleText = bundle.getString("indep_scale");
    static private String indepScaleLabel()
    {
        return indepScaleText;
    }

    static private final String barValueText = bundle.getString("bar_value");
    static private String barValueLabel()
    {
        return barValueText;
    }

    static private final String barHeightText = bundle.getString("bar_height");
    static private String barHeightLabel()
    {
        return barHeightText;
    }

    /** Text descriptions for the nine bar positions (read by PositionPanel). */
    static private final String[] barPositionNames = new String[] {
            "bar_upperleft", "bar_top", "bar_upperright",
            "bar_left",      "bar_center", "bar_right",
            "bar_lowerleft", "bar_bottom", "bar_lowerright"
    };

    /**
     * Returned by getKey so the wizard can identify this page.
     */
    static protected final String KEY = "sidebysidebars";

    public PageSideBySideBarChartProperties()
    {
        // Grid: the colour panel sits top-left, the position panel bottom-left, and the size panel
        // in column 1. One constraints object is reused for all three because
        // GridBagLayout.setConstraints stores a copy, so every field that differs must be reset
        // before each add.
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
        // A height of two rows lets the size panel span the colour and position panels beside it.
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
        SideBySideBarChartProperties props;
        // A null edit layer means a new layer is being created, so the wizard's pending properties
        // are used.
        if (wiz.getEditLayer() == null) { // New layer
            props = (SideBySideBarChartProperties)(wiz.getAnalysisProperties());
        } else { // Editing
            // Throws ClassCastException if the edited layer is not an AnalysisLayer or its
            // properties are not side-by-side bar chart properties.
            props = (SideBySideBarChartProperties)(((AnalysisLayer)(wiz.getEditLayer())).getAnalysisProperties());
        }
        // The panels are reloaded on every call, so returning to this page shows the model's
        // current values.
        barColorPanel.setup(props.getColumnNames(), props.getSectionFillStyles());
        sizePanel.setModel(props);
        positionPanel.setPosition(props.getPosition());
        // The page links are set only on the first call, and later calls only refresh the panels.
        if (!initialized) {
            setPreviousPageName("analysis");
            setNextPageName("DataAccessPage");
            initialized = true;
        }
    }


    /**
     * If updateModelFromView returns false, no position is stored and the wizard stays on this
     * page.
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
     * Adapts the shared bar chart panel to this chart type. The base panel's fixed and graduated
     * choices are titled independent scale and global scale, and its graduated flag maps to the
     * inverse of the per-bar independent scaling flag.
     */
    public class SideBySideSizePanel extends BarChartPropertiesPanel
        implements ItemListener
    {
        protected String getFixedTitle() { return indepScaleLabel(); }
        protected String getGraduatedTitle() { return globalScaleLabel(); }
        protected String getSizeTitle() { return barHeightLabel(); }
        protected String getSumTitle() { return barValueLabel(); }

        protected boolean isGraduated2()
        {
            // Example: when isEachBarIndependentlyScaled is true this returns false, so the panel
            // shows the independent-scale choice.
            return !((SideBySideBarChartProperties)properties).isEachBarIndependentlyScaled();
        }

        /**
         * setGraduated2(true), a global scale, stores false for independent scaling.
         */
        protected void setGraduated2(boolean value)
        {
            ((SideBySideBarChartProperties)properties).setEachBarIndependentlyScaled(!value);
        }
    }

    private SideBySideSizePanel sizePanel = new SideBySideSizePanel();

    private PositionPanel positionPanel = new PositionPanel(barPositionNames);

    /**
     * Guards the one-time link setup in finishInitializing.
     */
    private boolean initialized = false;
}
