/*
 * Builds the wizard page that previews the theme being created as a legend and lets the user
 * customize its styles. finishInitializing stores the wizard and its base rendition and builds the
 * first preview. The styles button then opens the ranged or individual styles dialog, chosen by
 * the wizard's theme type, and rebuilds the preview once the modal dialog closes. Each rebuild
 * makes a new theme from the wizard's shared entries and keeps it in the theme field, and
 * validatePage inserts that theme at the top of the layer's theme list. finishInitializing must
 * run before the button is used, because the wizard field starts null.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.beans.style.Swatch;
import com.zalberio.beans.util.ColorRangePanel;
import com.zalberio.dp.Attribute;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.legend.IndividualValueThemeLegend;
import com.zalberio.legend.RangedThemeLegend;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.theme.RangedTheme;
import com.zalberio.theme.Theme;
import com.zalberio.util.RenditionUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The <code>ThemePreviewPage</code> object represents the page shown when previewing
 * an individual value or ranged theme.
 *
 */
public class ThemePreviewPage extends ThemeWizardPage implements ActionListener
{
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final Dimension PREVIEW_SIZE = new Dimension(180, 180);

    JPanel previewPanel;
    JScrollPane scrollPane;
    /**
     * The theme built by the latest updateLegend call, which validatePage adds to the layer.
     */
    Theme theme;
    ColorRangePanel helper;
    /**
     * Set by finishInitializing and null until then.
     */
    ThemeWizard wizard;
    StyleChooserDialog styleChooser;
    Swatch swatch;
    /**
     * The wizard's "baserend" rendition, the starting style when individual renditions are
     * generated.
     */
    Rendition baseRendition;
    RangedStylesDialog rangedDialog;

    /**
        Creates a new preview page.
     */
    public ThemePreviewPage(String name, String title, int buttons, String nextPageName, String previousPageName)
    {
        super(name, title, buttons, nextPageName, previousPageName);
        this.previewPanel = new JPanel(new BorderLayout());
        this.scrollPane = new JScrollPane();
        this.helper = new ColorRangePanel();
        this.wizard = null;
        this.styleChooser = null;
        this.swatch = null;
        this.baseRendition = null;
        this.rangedDialog = null;

        this.setLayout(new BorderLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(5, 5, 1, 5);

        JPanel previewSection = new JPanel(new GridBagLayout());
        JLabel previewLabel = new JLabel(resources.getString("Preview"));
        previewLabel.setName("Preview:");
        previewSection.add(previewLabel, gbc);

        gbc.insets = new Insets(1, 5, 5, 5);
        this.previewPanel.setPreferredSize(PREVIEW_SIZE);
        this.previewPanel.add(this.scrollPane, BorderLayout.CENTER);
        previewSection.add(this.previewPanel, gbc);
        this.add(previewSection, BorderLayout.CENTER);

        JPanel customPanel = new JPanel(new GridBagLayout());
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(15, 5, 5, 5);
        customPanel.add(new JLabel(resources.getString("cust_label")), gbc);
        JButton styleButton = new JButton(resources.getString("button_styles"));

        styleButton.addActionListener(new ActionListener()
        {
            private final ThemePreviewPage page = ThemePreviewPage.this;

            public void actionPerformed(ActionEvent ae)
            {
                // showChooser blocks because both dialogs are modal, so updateLegend runs only
                // after OK or Cancel and reads whatever the dialog wrote to the wizard. Other
                // theme types do nothing.
                switch (page.wizard.getInt("themetype"))
                {
                    case ThemeWizard.RANGED_THEME:
                        // The ranged dialog reads the wizard's "theme", which updateLegend
                        // replaces with a theme carrying the latest renditions, so each opening
                        // starts from the last saved styles.
                        page.rangedDialog = new RangedStylesDialog(page.wizard, (RangedTheme)page.wizard.getObject("theme"));
                        page.rangedDialog.showChooser();
                        page.updateLegend(page.baseRendition);
                        // The dialog is disposed and dropped after each use, so every click builds
                        // a fresh one from the current wizard state.
                        page.rangedDialog.dispose();
                        page.rangedDialog = null;
                        break;

                    case ThemeWizard.INDIVIDUAL_VALUES_THEME:
                        IndividualStylesDialog isd = new IndividualStylesDialog(page.wizard);
                        isd.showChooser();
                        page.updateLegend(null);
                        isd.dispose();
                        isd = null;
                        break;
                }
            }
        });

        gbc.gridy += 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(15, 5, 5, 5);
        customPanel.add(styleButton, gbc);
        this.add(customPanel, BorderLayout.EAST);
        this.setName("Legend Preview Individual");

    }               // end of the constructor


    private void updateLegend(Rendition baseRend)
    {
        // The old legend pane is removed first so the new pane replaces it; for a theme type
        // matching neither case, the same pane is added back.
        this.previewPanel.remove(this.scrollPane);
        int iGeom = this.wizard.getInt("geomtype");
        
        Hashtable legendInitEntries = new Hashtable();

        switch(this.wizard.getInt("themetype"))
        {
            case ThemeWizard.RANGED_THEME:
                RangedTheme theme = (RangedTheme)this.wizard.getObject("theme");
                String themeCol = theme.getThemeColumn();
                String themeName = theme.getName();
                int size = theme.getSize();
                Attribute min = (Attribute) this.wizard.getObject("minval");
                legendInitEntries.put("minvalue", min);

                if (iGeom > 0)
                {
                    legendInitEntries.put("geomtype", new Integer(iGeom));
                }

                // The new theme keeps the old theme's upper bound for each range and takes its
                // renditions from the wizard's "renditions" entry, which must hold one rendition
                // per range.
                List breakpoints = new ArrayList();

                for (int i=0;i<size;i++)
                {
                    breakpoints.add(theme.elementAt(i).getUpperBound());
                }

                List renditions = (List)this.wizard.getObject("renditions");
                RangedTheme rt = new RangedTheme(themeCol, breakpoints, renditions, themeName);
                // Storing the rebuilt theme makes it the one that the ranged dialog and later
                // rebuilds read.
                this.wizard.putObject("theme", rt);
                RangedThemeLegend rtl = (RangedThemeLegend)rt.createDefaultLegend(legendInitEntries);
                rt.setLegend(rtl);
                this.scrollPane = new JScrollPane(rtl);
                this.theme = rt;
                // Back leads to the breakpoints page for ranged themes and to the value selection
                // page for individual themes.
                this.setPreviousPageName("breakpoints");
                break;

            case ThemeWizard.INDIVIDUAL_VALUES_THEME:
                IndividualValueTheme indivTheme = this.createIndividualTheme(iGeom, baseRend);
                if (iGeom > 0)
                {
                    legendInitEntries.put("geomtype", new Integer(iGeom));
                }

                IndividualValueThemeLegend indThemeLegend = (IndividualValueThemeLegend)indivTheme.createDefaultLegend(legendInitEntries);
                indivTheme.setLegend(indThemeLegend);
                this.scrollPane = new JScrollPane(indThemeLegend);
                this.theme = indivTheme;
                this.setPreviousPageName("selectvalues");
                break;
        }

        this.previewPanel.add(this.scrollPane);
        this.previewPanel.validate();
    }

    public void actionPerformed(ActionEvent ae)
    {

    }

    public void finishInitializing(ThemeWizard wizard)
    {
        this.wizard = wizard;
        this.baseRendition = (Rendition)this.wizard.getObject("baserend");
        // Builds the first preview as soon as the wizard is known.
        this.updateLegend(baseRendition);
    }

    public boolean validatePage(ThemeWizard wizard)
    {
        // Adds the previewed theme at index 0 of the layer's theme list and never rejects the
        // page; the "layer" entry must be a FeatureLayer.
        FeatureLayer fl = (FeatureLayer)wizard.getObject("layer");
        fl.getThemeList().insert(this.theme, 0);
        return true;
    }       // end of validatePage


    private IndividualValueTheme createIndividualTheme(int iGeom, Rendition baseStyle)
    {
        String name = (String)this.wizard.getObject("themename");
        String col = (String)this.wizard.getObject("colname");

        Vector vValues = (Vector)this.wizard.getObject("valuesselected");
        int numItems = vValues.size();
        List renditions = (List)this.wizard.getObject("indvalrenditions");

        // An empty list means no styles exist yet: numItems distinct renditions are generated from
        // a fresh RenditionImpl merged with the base style. They are stored so the individual
        // styles dialog and later rebuilds see them, while a non-empty list is used as it is.
        if (renditions.size() == 0)
        {
            Rendition base = new RenditionImpl();
            base.merge(baseStyle);
            renditions = RenditionUtils.createDistinctRenditions(numItems, iGeom, base, null);
            this.wizard.putObject("indvalrenditions", renditions);
        }

        IndividualValueTheme theme = new IndividualValueTheme(col, name);
        int count = 0;

        // Values and renditions are paired by position, so value k gets rendition k, and the list
        // must be at least as long as the values.
        for (Enumeration enumeration = vValues.elements() ; enumeration.hasMoreElements() ;)
        {
            Attribute val = (Attribute)enumeration.nextElement();
            theme.add(val, (Rendition)renditions.get(count));
            count++;
        }
        return theme;
    }               // end of createIndividualTheme



}       // end of ThemePreviewPage
