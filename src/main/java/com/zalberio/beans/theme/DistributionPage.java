package com.zalberio.beans.theme;

import com.zalberio.dp.Attribute;
import com.zalberio.dp.ColumnStatistics;
import com.zalberio.dp.util.Bucketer;
import com.zalberio.dp.util.LinearRenditionSpreader;
import com.zalberio.graphics.Rendition;
import com.zalberio.labeltheme.RangedLabelTheme;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.theme.RangedTheme;
import com.zalberio.util.RoundOff;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Wizard page for the number of ranges, distribution method and rounding. It builds the ranged
 * feature theme or ranged label theme.
 */
public class DistributionPage extends ThemeWizardPage
{
  // resource strings
  private static final ResourceBundle strings = 
    ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
  private static final String breakpointsError = 
    strings.getString("Unable_to_compute_breakpoints");
  private static final String breakpointsErrorTitle = 
    strings.getString("Error_Computing_Breakpoints");

  // -- GUI controls --

  // distribution method
  private static final String[] distributionMethods =
  {
    strings.getString("Equal_Range"),
    strings.getString("Equal_Count"),
    strings.getString("Standard_Deviation"),
    strings.getString("Natural_Break")
  };

  JLabel rangeCountLabel = new JLabel(strings.getString("Number_of_Ranges"));
  JComboBox rangeCountCombo = new JComboBox();
  JLabel distributionLabel = new JLabel(strings.getString("Distribution_Method"));
  JComboBox distributionCombo = new JComboBox();
  JLabel roundByLabel = new JLabel(strings.getString("Round_By"));
  JComboBox roundByCombo = new JComboBox();
  
  // -- end of GUI controls --

  // the start rendition the stored renditions were spread from
  private Object spreadStart = null;


  public DistributionPage(String id, String title, int buttons,
                          String nextPage, String previousPage)
  {
    super(id, title, buttons, nextPage, previousPage);

    GridBagConstraints gbc = new GridBagConstraints();
    Insets leftInsets = new Insets(3, 5, 3, 0);
    Insets rightInsets = new Insets(3, 0, 3, 5);

    setLayout(new GridBagLayout());

    // number of ranges
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(5, 5, 3, 0);
    add(rangeCountLabel, gbc);

    add(Box.createHorizontalStrut(10));

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(5, 0, 3, 5);
    // Range counts run from 2 through 16, so index 3 holds 5.
    for (int i = 2; i < 17; i++)
      rangeCountCombo.addItem(new Integer(i));
    rangeCountCombo.setSelectedIndex(3);// has "5" as its default
    rangeCountCombo.setMaximumRowCount(5);
    add(rangeCountCombo, gbc);

    // distribution method
    gbc.gridwidth = 1;
    gbc.insets = leftInsets;
    add(distributionLabel, gbc);

    add(Box.createHorizontalStrut(10));

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = rightInsets;
    add(distributionCombo, gbc);

    // round by
    gbc.gridwidth = 1;
    gbc.insets = new Insets(3, 5, 5, 0);
    add(roundByLabel, gbc);

    add(Box.createHorizontalStrut(10));

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(3, 0, 5, 5);
    add(roundByCombo, gbc);

    setName("Specify Data Distribution Information");
    rangeCountCombo.setName("Number of Ranges:");
    distributionCombo.setName("Distribution Method:");
    roundByCombo.setName("Round By:");
  }


  // This function is called after all properties are populated for this page
  public void finishInitializing(ThemeWizard wiz)
  {
    // Needs the "colstats" stored by the theme type page. Without it, cs is null and getMin
    // throws.
    ColumnStatistics cs = 
      (ColumnStatistics) wiz.getObject("colstats");
    Attribute min = cs.getMin();
    boolean isNumber = min.isNumeric();
    // Non-numeric columns get only the first two methods, Equal Range and Equal Count.
    int methods = (isNumber ? 4 : 2);

    // update the distribution method choices if necessary
    if (distributionCombo.getItemCount() > 0)
      distributionCombo.removeAllItems();
    for (int i = 0; i < methods; i++)
      distributionCombo.addItem(distributionMethods[i]);
    distributionCombo.setSelectedIndex(1);// "Equal Count" is the default

    // update the rounding information
    if (roundByCombo.getItemCount() > 0)
      roundByCombo.removeAllItems();
    // Choices start with 0 and 1. For numbers, 10, 100, ... are added while the column range
    // exceeds each one. Example: min 0, max 2500 adds 10, 100 and 1000.
    roundByCombo.addItem(new Integer(0));
    roundByCombo.addItem(new Integer(1));
    if (isNumber)
    {
      double minValue = min.getScalar();
      double maxValue = cs.getMax().getScalar();
      double range = maxValue - minValue;
      double mult = 10.0;
      NumberFormat intFormat = NumberFormat.getNumberInstance();
      intFormat.setMaximumFractionDigits(0);
      while (range > mult)
      {
        roundByCombo.addItem(intFormat.format(mult));
        mult *= 10.0;
      }
    }
    // The default is the third choice from the end, or the first when there are fewer than three.
    // With 0, 1, 10, 100, 1000 it selects 10.
    int defaultIndex = Math.max(0, roundByCombo.getItemCount() - 3);
    roundByCombo.setSelectedIndex(defaultIndex);
    if (roundByCombo.getItemCount() > 3)
      roundByCombo.setMaximumRowCount(3);

    roundByLabel.setEnabled(isNumber);
    roundByCombo.setEnabled(isNumber);

    // special processing for label themes
    if (((ThemeWizardType) wiz.getObject("wizardtype")).equals(
      ThemeWizardType.label))
    {
      // Label themes end at this page, so Finish takes the place of Next.
      wiz.enableNextButton(false);
      wiz.enableFinishButton(true);
    }
  }// end of finishInitializing method


  // check for valid contents of each component
  public boolean validatePage(ThemeWizard wiz)
  {
    try
    {
      // find the selected distribution method and number of ranges
      int rangeCount = ((Integer) rangeCountCombo.getSelectedItem()).intValue();
      int method = distributionCombo.getSelectedIndex();

      // compute the rounding factor from the selected power of ten
      int roundBy = roundByCombo.getSelectedIndex();
      // The selected index i becomes 10 to the power i-1. Index 0 stays 0, and index 3 gives 100.
      if (roundBy != 0)
        roundBy = (int) Math.pow(10.0, (double) (roundBy - 1));
      RoundOff rounder = new RoundOff(new Attribute(roundBy));

      // compute the breakpoints using the current options
      ColumnStatistics cs = 
        (ColumnStatistics) wiz.getObject("colstats");
      // Breakpoints come from the chosen range count, method index and rounding, applied to the
      // stored column statistics.
      Vector breakpoints = Bucketer.computeDistribution(rangeCount, cs, 
                                                        method, rounder);

      // compute the renditions (provide renditions for all ranges)
      List renditions = (List)wiz.getObject("renditions");
      // Stored renditions are reused while their count equals rangeCount and the type page has
      // not given new start and end renditions. Otherwise they are rebuilt from startrend and
      // endrend.
      if ((renditions == null) || (renditions.size() != rangeCount)
        || (spreadStart != wiz.getObject("startrend")))
      {
        spreadStart = wiz.getObject("startrend");
        renditions = LinearRenditionSpreader.spread(rangeCount, 
          (Rendition) wiz.getObject("startrend"), 
          (Rendition) wiz.getObject("endrend"));
        wiz.putObject("renditions", renditions);
      }

      // store the computed information to the "active" theme in the wizard
      String themeColName = (String) wiz.getObject("colname");
      String themeName = (String) wiz.getObject("themename");
      // Every wizard type other than feature builds a label theme here.
      if (!((ThemeWizardType) wiz.getObject("wizardtype")).equals(
        ThemeWizardType.feature))
      {
        FeatureLayer layer = (FeatureLayer)wiz.getObject("layer");
        Vector lps = new Vector();
        LabelProperties labelProps = null;
        // One LabelProperties per range, carrying the rendition at the same index as its range.
        for (int i = 0; i < rangeCount; i++)
        {
          labelProps = new LabelProperties();
          Rendition r = (Rendition) renditions.get(i);
          labelProps.setRendition(r);
          lps.add(labelProps);
        }
        RangedLabelTheme t = 
          new RangedLabelTheme(themeColName, breakpoints, lps, themeName);
        wiz.putObject("labeltheme", t);
        // The label theme is added to the layer's label theme list at validation time, not at
        // finish.
        layer.getLabelThemeList().add(t);
      }
      else
      {
        RangedTheme t =
          new RangedTheme(themeColName, breakpoints, renditions, themeName);
        wiz.putObject("theme", t);
      }

      // store the rounded-down minimum value
      wiz.putObject("minval", rounder.roundDown(cs.getMin()));
    }
    catch(Exception e)
    {
e.printStackTrace();
      // Any failure here fails the page with one message, whether from missing wizard values,
      // bucketing or theme construction.
      JOptionPane.showMessageDialog(this, breakpointsError, 
        breakpointsErrorTitle , JOptionPane.WARNING_MESSAGE);
      return false;
    }

    return true;
  }// end of validatePage method


  /**
   * Label themes set only a previous page, because this page finishes them.
   */
  public void setPageLinks(ThemeWizard wizard)
  {
    // special processing for label themes
    if (((ThemeWizardType) wizard.getObject("wizardtype")).equals(
      ThemeWizardType.feature))
    {
      setPreviousPageName("featurethemetype");
      setNextPageName("legendpreview");
    }
    else
      setPreviousPageName("labelthemetype");
  }


} // end of DistributionPage class
