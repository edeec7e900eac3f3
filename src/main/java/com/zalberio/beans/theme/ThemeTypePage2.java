/*
 * Lets the user choose between a ranged and an individual-values theme, and gathers the data the
 * following wizard pages need for that choice. The list selection and the two checkboxes decide
 * which spread controls are enabled, through updateControlStates and the checkbox listeners. For a
 * ranged theme, validatePage fetches column statistics and builds start and end renditions from
 * the default label rendition, storing them as "colstats", "startrend" and "endrend" for
 * DistributionPage. For individual values it collects the column's distinct values as "values" for
 * ValueSelectionPage. setPageLinks then sends the wizard to "breakpoints" or "selectvalues" to
 * match the selection.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.util.ColorRangePanel;
import com.zalberio.beans.util.FontSizeRangePanel;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.graphics.Rendition;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LabelProperties;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ThemeTypePage2 extends ThemeWizardPage
{
  // resource strings
  private static final ResourceBundle strings = 
    ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
  private static final String fetchStatisticsError = 
    strings.getString("Unable_to_fetch_statistics");
  private static final String fetchStatisticsErrorTitle = 
    strings.getString("Error_Fetching_Statistics");
  private static final String computeValuesError = 
    strings.getString("Cant_compute_individual_values");
  private static final String computeValuesErrorTitle = 
    strings.getString("Error_Computing_Values");

  private static final String[] themeTypeNames = 
  {
    strings.getString("Ranged_Theme"),
    strings.getString("Individual_Values_Theme")
  };

  private static final String[] themeTypeKeys = { "ranged", "values" };

  DefaultListModel themeTypeModel = new DefaultListModel();
  JList themeTypeList = new JList(themeTypeModel);
  ColorRangePanel colorPanel = new ColorRangePanel();
  FontSizeRangePanel fontSizePanel = new FontSizeRangePanel();
  JCheckBox spreadColorBox = new JCheckBox(strings.getString("spread_color"), true);
  JCheckBox spreadFontSizeBox = new JCheckBox(strings.getString("spread_font_size"), true);

  public ThemeTypePage2(String id, String title, int buttons,
                      String nextPage, String previousPage)
  {
    super(id, title, buttons, nextPage, previousPage);

    setLayout(new FlowLayout(FlowLayout.CENTER, 20, 0));

    JPanel panel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(5, 5, 1, 5);
    panel.add(new JLabel(strings.getString("Theme_Type")), gbc);
    // The list order sets the indexes that validatePage and setPageLinks compare with
    // ThemeWizard.RANGED_THEME and ThemeWizard.INDIVIDUAL_VALUES_THEME.
    for (int i = 0; i < themeTypeNames.length; i++)
      themeTypeModel.addElement(themeTypeNames[i]);
    // The selection is set before the listener is registered, so updateControlStates does not run
    // here and every control keeps its initial enabled state.
    themeTypeList.setSelectedIndex(0);
    JScrollPane scrollPane = new JScrollPane(themeTypeList);
    themeTypeList.setVisibleRowCount(3);
    themeTypeList.setFixedCellWidth(120);
    gbc.insets = new Insets(1, 5, 5, 5);
    panel.add(scrollPane, gbc);

    // register for selection changes on the list
    themeTypeList.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          updateControlStates();
        }
      });

    // Each checkbox enables only its own range panel. updateControlStates sets both panels from
    // the list selection and their checkboxes.
    spreadColorBox.addItemListener(new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          boolean enabled = spreadColorBox.isSelected();
          colorPanel.setEnabled(enabled);
        }
      });

    spreadFontSizeBox.addItemListener(new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          boolean enabled = spreadFontSizeBox.isSelected();
          fontSizePanel.setEnabled(enabled);
        }
      });

    // add the "color spreader" checkbox and color selector panels.
    JPanel colorSpreaderPanel = new JPanel();
    colorSpreaderPanel.setLayout(new BorderLayout());
    colorSpreaderPanel.add(spreadColorBox, BorderLayout.CENTER);
    colorSpreaderPanel.add(colorPanel, BorderLayout.SOUTH);
    gbc.insets = new Insets(5, 5, 5, 5);
    panel.add(colorSpreaderPanel, gbc);

    // add the "font size spreader" checkbox and font size selector panel
    JPanel fontSizeSpreaderPanel = new JPanel();
    fontSizeSpreaderPanel.setLayout(new BorderLayout());
    fontSizeSpreaderPanel.add(spreadFontSizeBox, BorderLayout.CENTER);
    fontSizeSpreaderPanel.add(fontSizePanel, BorderLayout.SOUTH);
    gbc.insets = new Insets(10, 5, 5, 5);
    panel.add(fontSizeSpreaderPanel, gbc);

    add(panel);
    setName("Select Theme Type Label");
    themeTypeList.setName("Theme Type:");
  }// end of ThemeTypePage2 ctor


  private void updateControlStates()
  {
    // The checkboxes are usable only while the ranged theme is selected, and each panel also needs
    // its own box ticked. For example, selecting individual values disables all four controls but
    // keeps the ticks, so going back to ranged restores the earlier panel states.
    boolean enabled = (themeTypeList.getSelectedIndex() == ThemeWizard.RANGED_THEME);
    spreadColorBox.setEnabled(enabled);
    spreadFontSizeBox.setEnabled(enabled);
    colorPanel.setEnabled(enabled && spreadColorBox.isSelected());
    fontSizePanel.setEnabled(enabled && spreadFontSizeBox.isSelected());
  }


  public void finishInitializing(ThemeWizard wiz)
  {
    wiz.getInt("geomtype");
  }


  public boolean validatePage(ThemeWizard wiz)
  {
    String errorMsg = null;
    String errorMsgTitle = null;

    // The theme type is stored before any fetch, so it is recorded even when validation then
    // fails.
    int themeType = themeTypeList.getSelectedIndex();
    wiz.putInt("themetype", themeType);

    FeatureLayer layer = (FeatureLayer) wiz.getObject("layer");
    String colName = (String) wiz.getObject("colname");

    switch(themeType)
    {
    case ThemeWizard.RANGED_THEME:
      // fetch column statistics, and put into the wizard
      try
      {
        // The finally block puts the default cursor back whether the fetch succeeds or throws.
        wiz.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ColumnStatistics cs = layer.fetchColumnStatistics(colName);
        // DistributionPage reads these statistics for its rounding choices and its breakpoints.
        wiz.putObject("colstats", cs);

        // get start and end renditions from the default rendition(s) held in
        // the LabelProperties object.
        LabelProperties labelProps = layer.getLabelProperties();
        // Both ends start from the default label rendition.
        Rendition startRendition = LabelProperties.getDefaultLabelRendition();
        labelProps = layer.getLabelProperties();
        Rendition endRendition = LabelProperties.getDefaultLabelRendition();

        // spread the foreground color as requested
        if (spreadColorBox.isSelected())
        {
          // When a box is unticked, both ends keep the default rendition's value for that
          // property.
          startRendition.setValue(Rendition.SYMBOL_FOREGROUND, 
            colorPanel.getStartColorButton().getColor());
          endRendition.setValue(Rendition.SYMBOL_FOREGROUND, 
            colorPanel.getEndColorButton().getColor());
    }

    // spread the font size as requested
    if (spreadFontSizeBox.isSelected())
    {
            startRendition.setValue(Rendition.FONT_SIZE, fontSizePanel.getStartFontSize());
            endRendition.setValue(Rendition.FONT_SIZE, fontSizePanel.getEndFontSize());
    }

        // DistributionPage spreads its renditions again whenever the object stored under
        // "startrend" is not the one it last spread from. Storing it here on every validation lets
        // new colors or sizes reach the next page.
        wiz.putObject("startrend", startRendition);
        wiz.putObject("endrend", endRendition);
      }
      catch(Exception e)
      {
        errorMsg = fetchStatisticsError;
        errorMsgTitle = fetchStatisticsErrorTitle;
      }
      finally
      {
        wiz.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      // errorMsg is set only by the catch block, so reaching the break means the fetch failed, and
      // the warning dialog below is shown.
      if (errorMsg == null)
        return true;
      break;

    case ThemeWizard.INDIVIDUAL_VALUES_THEME:
      // A null result covers both a failed search and a column with no values.
      Vector distinctValues = fetchDistinctValues(layer, colName);
      if (distinctValues != null)
      {
        wiz.putObject("values", distinctValues);
        return true;
      }
      errorMsg = computeValuesError;
      errorMsgTitle = computeValuesErrorTitle;
      break;

    default:
    }

    // Both cases reach this dialog only when they fail. On success they return true earlier.
    JOptionPane.showMessageDialog(this, errorMsg, errorMsgTitle, 
      JOptionPane.WARNING_MESSAGE);
    return false;
  }


  public void setPageLinks(ThemeWizard wizard)
  {
    // With no matching index, for example no selection (-1), the next page name is left as it was.
    switch(themeTypeList.getSelectedIndex())
    {
    case ThemeWizard.RANGED_THEME:
      setNextPageName("breakpoints");
      break;

    case ThemeWizard.INDIVIDUAL_VALUES_THEME:
      setNextPageName("selectvalues");
      break;

    default:
    }
  }


  // utility functions

  private Vector fetchDistinctValues(FeatureLayer layer, String colName)
  {
    FeatureSet fs = null;
    // The search asks for this one column only, so attribute 0 of each feature is its value.
    Vector colNames = new Vector();
    colNames.addElement(colName);
    Vector v = null;

    try
    {
      fs = layer.searchAll(colNames, null);
      if (fs != null)
      {
        Feature f;
        Attribute a;
        v = new Vector();

        // iterate through the feature set but use a vector instead of
        // a set to take advantage of Vector's contains method
        f = fs.getNextFeature();
        while (f != null)
        {
          // Vector.contains compares with equals, so duplicates are dropped and values keep the
          // order in which they first appear. Each check scans every value kept so far.
          a = new Attribute(f.getAttribute(0));
          if (!v.contains(a))
            v.addElement(a);
          f = fs.getNextFeature();
        }
      }
    }
    catch(Exception e)
    {
      v = null;
    }
    finally
    {
      // The feature set is disposed on every path. If disposal throws, the values already gathered
      // are thrown away and null is returned.
      if (fs != null)
      {
        try
        {
          fs.dispose();
        }
        catch(Exception e)
        {
          v = null;
        }
      }
    }

    // An empty column is treated as a failure, like null, so validatePage shows its error instead
    // of passing an empty list on.
    if ((v != null) && (v.size() == 0))
      v = null;

    return v;
  }

  
} // end of ThemeTypePage2 class
