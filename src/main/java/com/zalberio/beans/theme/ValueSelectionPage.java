/*
 * Shows the distinct values stored under "values" by the theme-type page in a two-list transfer
 * panel, and turns the included values into an individual-value theme. finishInitializing records
 * the wizard and refills the lists only when the values vector has changed. It must run before
 * validatePage, because createFeatureTheme reads the stored wizard field. validatePage pairs each
 * included value with a generated rendition. For a feature wizard it stores an
 * IndividualValueTheme as "theme", and otherwise stores an IndividualValueLabelTheme as
 * "labeltheme" and adds it to the layer's label theme list.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.util.ListTransferPanel;
import com.zalberio.dp.Attribute;
import com.zalberio.graphics.Rendition;
import com.zalberio.labeltheme.IndividualValueLabelTheme;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.util.RenditionUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class ValueSelectionPage extends ThemeWizardPage
{
  // resource strings
  private static final ResourceBundle strings = 
    ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
  private static final String needValueMessage = 
    strings.getString("Need_at_least_one_value");
  private static final String notEnoughValuesTitle = 
    strings.getString("Not_enough_values");
  private static final String computeThemeError = 
    strings.getString("Cant_compute_ind_val_theme");
  private static final String computeThemeErrorTitle = 
    strings.getString("Error_Computing_Theme");

  private ListTransferPanel valuePanel = 
    new ListTransferPanel(strings.getString("Available_Values"), 
      strings.getString("Include_In_Theme"));
  /**
   * The values last loaded into the lists. Comparing them with the wizard's vector keeps the
   * user's transfers when the page is revisited with the same values.
   */
  Vector values;
  /**
   * Set by finishInitializing. createFeatureTheme uses it instead of the validatePage argument.
   */
  private ThemeWizard wizard = null;


  public ValueSelectionPage(String id, String title, int buttons,
                            String nextPage, String previousPage)
  {
    super(id, title, buttons, nextPage, previousPage);

    add(valuePanel);
    setName("Select Values To Include In Theme");
  }


  public void finishInitializing(ThemeWizard wiz)
  {
    this.wizard = wiz;
    if (((ThemeWizardType) wiz.getObject("wizardtype")).equals(
      ThemeWizardType.label))
    {
      wiz.enableNextButton(false);
      wiz.enableFinishButton(true);
    }

    // update the list membership if necessary
    Vector v = (Vector) wiz.getObject("values");
    if ((values != null) && values.equals(v))
      return;
    values = v;

    DefaultListModel available = valuePanel.getAvailableModel();
    DefaultListModel selected = valuePanel.getIncludeModel();
    // Both lists are cleared and every value starts in the include list, so the available list is
    // empty until the user moves values out.
    available.removeAllElements();
    selected.removeAllElements();

    // copy data from the vector
    for (int i = 0; i < v.size(); i++)
      selected.addElement(v.elementAt(i));
  }


  public boolean validatePage(ThemeWizard wiz)
  {
    String themeName = null, colName = null, message = null, 
      messageTitle = null;
    IndividualValueTheme t = null;
    IndividualValueLabelTheme lt = null;

    // At least one included value is needed, because one rendition is made for each included
    // value.
    if (valuePanel.getIncludeModel().size() == 0)
    {
      JOptionPane.showMessageDialog(this, needValueMessage, notEnoughValuesTitle,
        JOptionPane.WARNING_MESSAGE);
      return false;
    }

    themeName = (String) wiz.getObject("themename");
    colName = (String) wiz.getObject("colname");
    int geomType = wiz.getInt("geomtype");

    if (((ThemeWizardType) wiz.getObject("wizardtype")).equals(
      ThemeWizardType.feature))
    {
      t = createFeatureTheme(themeName, colName, geomType,  (Rendition) 
        wiz.getObject("baserend"));
      if (t != null)
        wiz.putObject("theme", t);
      else
      {
        message = computeThemeError;
        messageTitle = computeThemeErrorTitle;
      }
    }
    else
    {
      FeatureLayer layer = (FeatureLayer) wiz.getObject("layer");
      lt = createLabelTheme(themeName, colName, layer);
      if (lt != null)
      {
        wiz.putObject("labeltheme", lt);
        layer.getLabelThemeList().add(lt);
      }
      else
      {
        message = computeThemeError;
        messageTitle = computeThemeErrorTitle;
      }
    }// end of else part for label theme creation

    return true;
  }


  public void setPageLinks(ThemeWizard wizard)
  {
    if (((ThemeWizardType) wizard.getObject("wizardtype")).equals(
      ThemeWizardType.feature))
    {
      setPreviousPageName("featurethemetype");
      setNextPageName("legendpreview");
    }
    else
      setPreviousPageName("labelthemetype");
  }


  private IndividualValueTheme createFeatureTheme(String themeName, 
    String colName, int geomType, Rendition baseRend)
  {
    DefaultListModel distinct = valuePanel.getIncludeModel();
    int valuesSize = distinct.size();
    // One rendition is requested for each included value, derived from the wizard's "baserend" and
    // the geometry type.
    List renditions = RenditionUtils.createDistinctRenditions(valuesSize,
      geomType, baseRend, null);
    Iterator it = renditions.iterator();
    Vector selectedValues = new Vector(valuesSize);

    // create an individual value theme from the renditions and
    // distinct values list
    IndividualValueTheme t = new IndividualValueTheme(colName, themeName);
    Enumeration en = distinct.elements();
    Attribute a = null;
    
    // The loop follows the rendition iterator and advances the value enumeration in step, so the
    // i-th included value gets the i-th rendition.
    while (it.hasNext())
    {
      a = (Attribute) en.nextElement();
      t.add(a, (Rendition) it.next());
      selectedValues.add(a);
    }

    // if the wizard hasn't "seen" this combination of values
    // before, clear out any existing renditions
    Vector oldValues = (Vector) (wizard.getObject("valuesselected"));
    // Vector.equals compares the elements in order, so the same values in a new order also count
    // as a new combination. In that case "indvalrenditions" is reset to an empty list.
    if (!selectedValues.equals(oldValues))
      wizard.putObject("indvalrenditions", new ArrayList());

    // store the selected values for comparison against future selections
    wizard.putObject("valuesselected", selectedValues);

    return t;
  }


  private IndividualValueLabelTheme createLabelTheme(String themeName, 
    String colName, FeatureLayer layer)
  {
    DefaultListModel distinct = valuePanel.getIncludeModel();
    Enumeration en = distinct.elements();
    int valuesSize = distinct.size();

    LabelProperties lp = layer.getLabelProperties();
    // The renditions start from the default label rendition, with Rendition.SYMBOL_FOREGROUND
    // passed to the helper. The layer's own label properties are not used.
    Rendition baseRend = LabelProperties.getDefaultLabelRendition();
    List renditions = RenditionUtils.createDistinctRenditions(valuesSize,
      baseRend, Rendition.SYMBOL_FOREGROUND);
    Iterator it = renditions.iterator();

    // create a list of LabelProperties from the distinct renditions
    IndividualValueLabelTheme t = new IndividualValueLabelTheme(colName,
      themeName);
    LabelProperties props = null;
    // Each new LabelProperties holds one generated rendition and is paired with the next included
    // value, in list order.
    while (it.hasNext())
    {
      props = new LabelProperties();
      props.setRendition((Rendition) it.next());
      t.add((Attribute) en.nextElement(), props);
    }

    return t;
  }

} // end of ValueSelectionPage class
