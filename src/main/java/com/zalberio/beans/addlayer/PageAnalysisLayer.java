/*
 * A wizard page where the user picks a feature layer, an analysis type and at least two numeric
 * columns for a new analysis layer, or views those settings for a layer being edited. In create
 * mode, finishInitializing loads the feature layers into the layer combo, and each selection
 * reaches actionPerformed, which refills the numeric column lists through populateColumns. In edit
 * mode, setControlsFromLayer shows the existing settings and disables every control. validatePage
 * checks the choices and, for a new layer, scans every feature to get a graduation value. It then
 * gives the wizard the analysis properties, data provider reference and an
 * AnalysisTableDescHelper, and picks the next page name from the analysis type.
 */
package com.zalberio.beans.addlayer;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.LayerComboBox;
import com.zalberio.beans.util.ListTransferPanel;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.analysis.AnalysisTableDescHelper;
import com.zalberio.dp.databinding.DataBindingTableDescHelper;
import com.zalberio.dp.util.TableDescHelperImpl;
import com.zalberio.dp.util.TableInfoUtil;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.AnalysisLayerProperties;
import com.zalberio.mapj.AnalysisLayerType;
import com.zalberio.mapj.DataLayer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.util.ParamList;
import com.zalberio.util.RoundOff;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

//==================================================================================================
//This class defines the page used to specify the layer to analyze and the columns to be analyzed.
//==================================================================================================
public class PageAnalysisLayer extends AddLayerPage implements ActionListener {

    /**
     * Key returned by getKey to identify this page within the wizard.
     */
    protected static final String analysisKey = "analysis";
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.addlayer.AddLayerWizardStrings");
    private static final String noLayersTitle = resources.getString("no_layers_title");
    private static final String noLayersMsg = resources.getString("no_layers_msg");
    private static final String noColumnsTitle = resources.getString("no_columns_title");
    private static final String noColumnsMsg = resources.getString("no_columns_msg");
    private static final String errorAnalyzingTitle = resources.getString("error_analyzing_title");
    private static final String errorAnalyzingMsg = resources.getString("error_analyzing_msg");
    private static final String unknownLayer = resources.getString("unknown_layer");


    // Controls
    // ----------------------------------------------------------------------------------------------
    private JLabel layerLabel = new JLabel(resources.getString("layer_to_analyze"));
    private LayerComboBox layerCombo = new LayerComboBox();
    private JLabel typeLabel = new JLabel(resources.getString("type_of_analysis"));
    private JComboBox typeCombo = new JComboBox();
    private ListTransferPanel columnSelector = new ListTransferPanel(
        resources.getString("available_columns"),
        resources.getString("columns_to_analyze"),
        true
    );


    // Static
    // ----------------------------------------------------------------------------------------------
    private static final QueryParams defaultQueryParams = new QueryParams(null, false, false, false, false, false);


    // Constructor
    // ----------------------------------------------------------------------------------------------
    public PageAnalysisLayer() {
        // The order of these items matters: validatePage maps a selected index to an analysis type
        // as index + 1, and setControlsFromLayer maps back with type - 1; for example, the third
        // item (index 2) is type 3.
        typeCombo.addItem(resources.getString("pie_charts"));
        typeCombo.addItem(resources.getString("side_by_side_bar_charts"));
        typeCombo.addItem(resources.getString("stacked_bar_charts"));

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.CENTER;
        c.gridwidth = GridBagConstraints.REMAINDER;

        FormPanel formPane = new FormPanel(2, 2, 5);
        formPane.addRow(layerLabel, layerCombo);
        formPane.addRow(typeLabel, typeCombo);
        add(formPane, c);

        add(Box.createVerticalStrut(10), c);

        add(columnSelector, c);

        setName("Specify Layer and Columns To Analyze");
        layerCombo.setName("Layer to analyze");
        typeCombo.setName("Type of analysis");

    }


    // AddLayerPage methods
    // ----------------------------------------------------------------------------------------------
    public String getKey() {
        return analysisKey;
    }

    public void finishInitializing(AddLayerWizard wiz) {
        // Only a new layer needs the layer list, because an edited layer's controls are filled by
        // setControlsFromLayer instead.
        if ( wiz.getEditLayer() == null ) {
            // The listener is detached while the combo is reloaded, so actionPerformed cannot run
            // against a half-filled combo. It is attached again before index 0 is selected, so
            // that selection can refill the column lists.
            layerCombo.removeActionListener(this);
            layerCombo.setLayers(wiz.getLayers().iterator(LayerType.FEATURE));
            layerCombo.addActionListener(this);
            if ( ! layerCombo.isEmpty() )
                layerCombo.setSelectedIndex(0);
        }
    }

    public void setControlsFromLayer(DataLayer layer) {
        AnalysisLayer aLayer = (AnalysisLayer)layer;
        // In edit mode the combo holds only a display name, not a layer; validatePage then uses
        // the wizard's edit layer, so it never casts this string.
        layerCombo.addItem(getLayerName(layer));
        typeCombo.setSelectedIndex(aLayer.getAnalysisType().intValue() - 1);
        // The saved column names become the included list, and every other numeric column goes to
        // the available list.
        populateColumns(aLayer, aLayer.getAnalysisProperties().getColumnNames());

        layerLabel.setEnabled(false);
        layerCombo.setEnabled(false);
        typeLabel.setEnabled(false);
        typeCombo.setEnabled(false);
        columnSelector.setEnabled(false);
    }


    // Listener
    // ----------------------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        // Combo items are FeatureLayer objects in create mode; an empty combo clears both column
        // lists.
        if ( ! layerCombo.isEmpty() )
            populateColumns((FeatureLayer)layerCombo.getSelectedItem(), null);
        else
            populateColumns(null, null);
    }


    // Page Validation
    // ----------------------------------------------------------------------------------------------
    public boolean validatePage(AddLayerWizard wiz) {

        // A null msg at the end means validation passed; any path that sets msg falls through to
        // the warning dialog.
        String msgTitle = null;
        String msg = null;

        // Be sure we've got a layer and at least two columns.
        if ( layerCombo.isEmpty() ) {
            msgTitle = noLayersTitle;
            msg = noLayersMsg;
        } else if ( columnSelector.getIncludeModel().size() < 2 ) {
            msgTitle = noColumnsTitle;
            msg = noColumnsMsg;
        } else {
            AnalysisLayer editLayer = (AnalysisLayer)wiz.getEditLayer();
            DataLayer lyr = ( (editLayer != null) ? editLayer : (DataLayer)layerCombo.getSelectedItem() );
            // The order of the included list is kept in cols, and both the default properties and
            // the column index lookup follow that order.
            ArrayList cols = Collections.list(columnSelector.getIncludeModel().elements());
            AnalysisLayerType lyrType = AnalysisLayerType.getAnalysisLayerType(typeCombo.getSelectedIndex() + 1);
            if ( editLayer == null ) {
                AnalysisLayerProperties props = lyrType.createDefaultAnalysisProperties(cols);
                try {
                    Attribute range;
                    // Side-by-side bars draw one value per column, so the range covers single
                    // values; the other types scan per-row totals of the chosen columns.
                    if ( lyrType == AnalysisLayerType.SIDE_BY_SIDE_BAR_CHART ) {
                        range = computeColumnRange((FeatureLayer)lyr, cols);
                    } else {
                        range = computeRowSumRange((FeatureLayer)lyr, cols);
                    }
                    props.getGraduationProperties().setValue(range);
                    wiz.setAnalysisProperties(props);
                } catch ( Exception ignore ) {
                    msgTitle = errorAnalyzingTitle;
                    msg = errorAnalyzingMsg;
                }
            } else {
                // Editing reuses the layer's stored properties, so no feature scan is run.
                wiz.setAnalysisProperties(editLayer.getAnalysisProperties());
            }
            if ( msg == null ) {
                wiz.setDataProviderRef(lyr.getDataProviderRef());
                TableDescHelper td = lyr.getTableDescHelper();
                wiz.setTableDescHelper(new AnalysisTableDescHelper(td, cols, lyrType));
                // A layer name is required only when the source layer's table description is a
                // DataBindingTableDescHelper.
                wiz.setLayerNameRequired(td instanceof DataBindingTableDescHelper);
                if ( lyrType == AnalysisLayerType.PIE_CHART ) {
                    setNextPageName("piecharts");
                } else if ( lyrType == AnalysisLayerType.SIDE_BY_SIDE_BAR_CHART ) {
                    setNextPageName("sidebysidebars");
                } else if ( lyrType == AnalysisLayerType.STACKED_BAR_CHART ) {
                    setNextPageName("stackedbars");
                } else {
                    // Reached only if the selected index maps to a type other than the three
                    // listed here.
                    throw new RuntimeException("Unsupported analysis type: " + lyrType);
                }
                return true;
            }
        }

        // Reached when there is no layer, when fewer than two columns are included, or when the
        // range scan fails.
        JOptionPane.showMessageDialog(this, msg, msgTitle, JOptionPane.WARNING_MESSAGE);
        return false;

    }


// Private Methods ------------------------------------------------------------------------------

    // populateColumns
    // ----------------------------------------------------------------------------------------------
    private void populateColumns(DataLayer lyr, List cols) {
        // Both lists are cleared first, so a null layer or a failed table read leaves them empty
        // or partly filled.
        DefaultListModel leftModel = columnSelector.getAvailableModel();
        DefaultListModel rightModel = columnSelector.getIncludeModel();
        leftModel.removeAllElements();
        rightModel.removeAllElements();
        if ( lyr != null ) {
            try {
                TableInfo ti = lyr.getTableInfo();
                for ( int i=0; i<ti.getColumnCount(); ++i ) {
                    // Only numeric columns are offered. A name in cols that is missing from the
                    // table or not numeric is dropped silently.
                    if ( TableInfoUtil.isColumnNumeric(ti, i) ) {
                        String colName = ti.getColumnName(i);
                        if ( cols != null && cols.contains(colName) ) {
                            rightModel.addElement(colName);
                        } else {
                            leftModel.addElement(colName);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Utility methods to support the analysis page
    // ----------------------------------------------------------------------------------------------
    // getLayerName
    private String getLayerName(DataLayer lyr) {
        // The name is tried in a fixed order: the TableInfo name, then the "tablename" parameter,
        // then the unknown-layer text.
        String name = null;

        TableDescHelper tdh = lyr.getTableDescHelper();
        if ( tdh instanceof TableDescHelperImpl ) {
            // Only TableDescHelperImpl exposes parameters; any other helper type always yields the
            // unknown-layer text.
            ParamList params = ((TableDescHelperImpl)tdh).getParamList();
            // If it's an SQL query, then we want to display '<unknown>'.
            if ( ! params.containsKey("query") ) {
                try {
                    TableInfo ti = lyr.getTableInfo();
                    if ( ti != null ) {
                        name = ti.getName();
                    }
                    // Used when there is no TableInfo or it has no name.
                    if ( name == null ) {
                        name = params.getString("tablename", null);
                    }
                } catch (Exception ignore) {
                }
            }
        }
        // Also covers a swallowed exception from getTableInfo, because name is still null at that
        // point.
        if ( name == null ) {
            name = unknownLayer;
        }

        return name;
    }


    // computeColumnRange
    // ------------------------------------------------------------------
    private Attribute computeColumnRange (FeatureLayer lyr, List cols) throws Exception {
        // The minimum starts at the largest double and the maximum at the most negative one, so
        // the first value read replaces both.
        double minValue = Double.MAX_VALUE;
        double maxValue = -Double.MAX_VALUE;
        double colValue;
        Feature f;
        Attribute range = null;
        FeatureSet fSet = null;
        try {
            fSet = lyr.searchAll(cols, defaultQueryParams);
            int[] colNbrs = getColumnIndexes(fSet.getTableInfo(), cols);
            // Every cell of every chosen column is compared, so values 4 and 9 in one row and 2 in
            // another give a min of 2 and a max of 9.
            while ( (f = fSet.getNextFeature()) != null ) {
                for ( int j=0; j<colNbrs.length; ++j ) {
                    colValue = f.getAttribute(colNbrs[j]).getDouble();
                    if ( colValue < minValue ) {
                        minValue = colValue;
                    }
                    if ( colValue > maxValue ) {
                        maxValue = colValue;
                    }
                }
            }
            // The rounding step is derived from the spread (max - min), but it is applied to the
            // maximum. With values 3 to 97, the spread 94 sets the step and 97 is rounded down by
            // it.
            RoundOff ro = RoundOff.compute(maxValue - minValue);
            range = ro.roundDown(new Attribute(maxValue));
        } catch (Exception ex) {
            // Failures are printed and then rethrown to the caller.
            ex.printStackTrace();
            throw ex;
        } finally {
            if ( fSet != null ) {
                fSet.dispose();
                fSet = null;
            }
        }

        return range;
    }


    // computeRowSumRange
    // ------------------------------------------------------------------
    private Attribute computeRowSumRange (FeatureLayer lyr, List cols) throws Exception {
        // Same scan as computeColumnRange, except that the compared values are per-feature sums
        // instead of single cells.
        double minValue = Double.MAX_VALUE;
        double maxValue = -Double.MAX_VALUE;
        double rowSum;
        Feature f;
        Attribute range = null;
        FeatureSet fSet = null;
        try {
            fSet = lyr.searchAll(cols, defaultQueryParams);
            int[] colNbrs = getColumnIndexes(fSet.getTableInfo(), cols);
            while ( (f = fSet.getNextFeature()) != null ) {
                // The sum is reset for each feature, so a row of 2, 5 and 3 contributes the single
                // value 10 to the min and max.
                rowSum = 0.0;
                for ( int j=0; j<colNbrs.length; ++j ) {
                    rowSum += f.getAttribute(colNbrs[j]).getDouble();
                }
                if ( rowSum < minValue ) {
                    minValue = rowSum;
                }
                if ( rowSum > maxValue ) {
                    maxValue = rowSum;
                }
            }
            // Rounding works as in computeColumnRange: the step comes from the spread of the row
            // sums and is applied to the largest sum.
            RoundOff ro = RoundOff.compute(maxValue - minValue);
            range = ro.roundDown(new Attribute(maxValue));
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            // The feature set is disposed on both success and failure.
            if ( fSet != null ) {
                fSet.dispose();
                fSet = null;
            }
        }

        return range;
    }


    // getColumnIndexes
    // ------------------------------------------------------------------
    private int[] getColumnIndexes(TableInfo ti, List cols) {
      try {
          int numCols = cols.size();
          int[] colIndexes = new int[numCols];
          for ( int i=0; i<numCols; ++i ) {
              // Indexes follow the order of cols, so colNbrs[j] in the scans reads the j-th chosen
              // column. A failed lookup is rethrown unchecked, and validatePage's catch turns it
              // into a warning.
              colIndexes[i] = ti.getColumnIndex((String)cols.get(i));
          }
          return colIndexes;
      } catch (Exception ex) {
          throw new RuntimeException(ex);
      }
    }
}
