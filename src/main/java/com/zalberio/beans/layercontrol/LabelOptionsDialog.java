/*
 * Edits the label settings of a map layer on a copy of its BaseLabelProperties, in three tabs: the
 * label column or expression with a font button, visibility and priority options, and position
 * styles. After construction, init must run before showLabelOptions, because init makes the copy,
 * creates the style panel, builds and packs the layout and loads the controls from the copy.
 * showLabelOptions shows the dialog and, when it is modal, blocks until OK, Cancel or the window
 * close hides it; it returns true only after OK, and the caller then reads the edited copy through
 * getLabelProperties. Checkbox listeners, the font and expression dialogs and saveControls all
 * write into that same copy, and static helpers give the anonymous listeners access to private
 * members.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.beans.util.FormPanel;
import com.zalberio.beans.util.IntegerDocument;
import com.zalberio.beans.util.ZoomRangePanel;
import com.zalberio.beans.util.LabelPositionPanel;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.BaseLabelProperties;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.util.GuiUtil;
import com.zalberio.xmlprot.mxtj.ExpressionTokens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

// Dialog to set the options for a label column.
public class LabelOptionsDialog extends JDialog {

  /**
   * True means cancelled or closed. showLabelOptions presets it to true, only OK stores false, and
   * the method returns the negation.
   */
  private boolean cancelled = true;  // whether cancelled or closed rather than accepted
  /**
   * Applied by buildLayout through setModal, because the constructor passes only the owner to
   * JDialog; with false, show() returns at once and showLabelOptions returns false.
   */
  private boolean modal = true;     // whether to block other input
  /**
   * Set by the first addNotify so that the insets are added to the size only once.
   */
  private boolean sizeAdjusted = false;   // whether size has been corrected
  /**
   * When true, a custom expression sits in labelColumnCombo just before the expression item, at
   * index getItemCount()-2, and a new expression replaces it instead of being added beside it.
   */
  private boolean expressionAdded = false;  // whether expression has been added to combobox choices
  /**
   * The working copy made in init, never the caller's object. Checkbox listeners and window
   * closing write into it even when the user cancels, so its contents count as accepted only when
   * showLabelOptions returns true.
   */
  private BaseLabelProperties properties = null;   // properties to edit
  private LabelPositionPanel stylePanel = null;  // panel for editing position styles
  /**
   * Used to centre the dialog over its owner at the end of init.
   */
  private Frame owner = null;  // owner of this dialog
  private String title = "";

  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  private JButton fontButton = new JButton();
  private JComboBox labelColumnCombo = new JComboBox();
  private JComboBox multiLineCombo = new JComboBox();
  private JCheckBox duplicationCheck = new JCheckBox();
  private JCheckBox overlapCheck = new JCheckBox();
  private JCheckBox priorityCheck = new JCheckBox();
  private JLabel labelWithLabel = new JLabel();
  private JLabel stylesLabel = new JLabel();
  private JLabel priorityLabel = new JLabel();
  private JTextField priorityField = new JTextField(4);
  private JTextField intraGroupPriorityField = new JTextField(4);
  /**
   * dialogFont is static, so it is already set when this instance initialiser runs, even though it
   * is declared further down.
   */
  private ZoomRangePanel zoomPanel = new ZoomRangePanel(dialogFont); // panel to edit visibility range


  private static final ResourceBundle resources =
    ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");
  /**
   * Always the last entry of labelColumnCombo; choosing it opens the expression editor instead of
   * naming a column.
   */
  private final String expressionItem = resources.getString("lblopts_expression");
  private static final Font dialogFont = new Font("Dialog", Font.PLAIN, 10);

  /**
   * Also handed to the expression dialog; initLabelColumns requires it to be non-null.
   */
  private Vector labelColumns = null;   // label column names
  /**
   * The combo index plus one is compared with the LabelProperties multi-line constants in
   * loadControls and saveControls, so this order must stay in step with them.
   */
  private static final String[] multiLineOptions = {
      resources.getString("lblopts_off"), resources.getString("lblopts_on"),
      resources.getString("lblopts_compute")
  };
  

  /**
   * Only stores owner, title and modal; no component is laid out until init. A null title falls
   * back to the bundle's lblopts_title text.
   */
  public LabelOptionsDialog(Frame owner, String title, boolean modal) {
    super(owner);
    this.owner = owner;
    this.title = (title != null) ? title : resources.getString("lblopts_title");
    this.modal = modal;
    // Closing with the window button saves the controls into the copy but leaves cancelled at true,
    // so showLabelOptions still returns false.
    addWindowListener(new WindowListener() {
      private final LabelOptionsDialog dialog;
      public void windowOpened( WindowEvent event ) {
      }
      public void windowClosed( WindowEvent event ) {
      }
      public void windowClosing( WindowEvent event ) {
        saveControlsOf( dialog );
      }
      public void windowIconified( WindowEvent event ) {
      }
      public void windowDeiconified( WindowEvent event ) {
      }
      public void windowActivated( WindowEvent event ) {
      }
      public void windowDeactivated( WindowEvent event ) {
      }
            
      {
        dialog = LabelOptionsDialog.this;
      }
    });
  }

  // initialise
  public void init( BaseLabelProperties properties, Vector labelColumns ) throws Exception {
    // Must run before showLabelOptions; every later step, from the combo model to the loaded
    // controls, depends on the column list and the copy stored here.
    this.labelColumns = labelColumns;

    // copy properties in case user cancels
    this.properties = new BaseLabelProperties(properties);

    // set up style panel
    stylePanel = new LabelPositionPanel(this.properties);

    // start from the default rendition merged with the current one
    Rendition rendition = RenditionImpl.getDefaultRendition();
    // The argument, not the copy, is cast to LabelProperties here, and its rendition is merged
    // into a fresh default. The result replaces the copy's rendition, so the font dialog later
    // edits this merged object.
    rendition.merge(((LabelProperties)properties).getRendition());
    ((LabelProperties)this.properties).setRendition(rendition);


    // Order matters: the combo model must hold the columns and the expression item before
    // loadControls selects among them, stylePanel must exist before buildLayout adds its tab, and
    // the layout is packed before loadControls resizes it to its preferred size.
    initLabelColumns();
    buildLayout();
    pack();
    loadControls();
    // Centring comes last, once the dialog has its final size.
    GuiUtil.centerComponentOnOwner(owner, this);
  }
  
  /**
   * Returns the working copy edited by this dialog, not the object passed to init.
   */
  protected BaseLabelProperties getLabelProperties() {
    return properties;
  } 

  // show label options dialog
  public boolean showLabelOptions() {
    cancelled = true;
    show();
    return ! cancelled;
  }

  // override of addNotify() to correct size
  public void addNotify() {
    // The size is read before super.addNotify creates the native peer, because getInsets only
    // gives the frame insets once the peer exists. For example, 300 by 200 with insets of 4 left,
    // 4 right, 24 top and 4 bottom becomes 308 by 228.
    Dimension dimension = getSize();
    super.addNotify();
    if (sizeAdjusted) return;

    // account for frame size
    sizeAdjusted = true;
    Insets insets = getInsets();
    setSize(
      insets.left + insets.right + dimension.width,
      insets.top + insets.bottom + dimension.height
    );
  }


  // initialise label column combo box
  private void initLabelColumns() {
    // The column list is cloned because DefaultComboBoxModel keeps the Vector it is given, and the
    // later addItem and insertItemAt calls would otherwise change the caller's list. Column names
    // therefore take indexes 0 to n-1, and the expression item takes index n.
    labelColumnCombo.setModel(new DefaultComboBoxModel((Vector)labelColumns.clone()));
    labelColumnCombo.addItem(expressionItem);
  }


  // set up dialog controls
  private void loadControls() {
    // Fills the controls from the copy. Because buildLayout has already attached the listeners,
    // setting the checkboxes here may fire them, and they write the same values back into the
    // copy.
    zoomPanel.setZoomMinMax(properties.getDistanceMin(), properties.getDistanceMax());
    zoomPanel.setZoomLayer(properties.isZoom());
    zoomPanel.refreshControls();

    duplicationCheck.setSelected(((LabelProperties)properties).isDuplicationAllowed());
    overlapCheck.setSelected(((LabelProperties)properties).isOverlapAllowed());
    // The priority label and field follow the override flag, as the priorityCheck listener also
    // makes them do.
    boolean selected = ((LabelProperties)properties).isOverridePriority();
    priorityCheck.setSelected(selected);
    
    priorityLabel.setEnabled(selected);
    priorityField.setEnabled(selected);
    priorityField.setText(String.valueOf(((LabelProperties)properties).getPriority()));

    intraGroupPriorityField.setText(String.valueOf(((LabelProperties)properties).getIntraGroupPriority()));

    // A stored mode m selects combo index m-1; null leaves the first option, which JComboBox
    // selects when its first item is added.
    Integer multiLineMode = ((LabelProperties)properties).getMultiLineTextMode();
    if (multiLineMode != null)
      multiLineCombo.setSelectedIndex(multiLineMode.intValue() - 1);

    // find out what we're labeling with
    Object labelUsing = ((LabelProperties)properties).getLabelColumn();
    // A column takes precedence; the expression is read only when no column is stored.
    if (labelUsing == null) labelUsing = ((LabelProperties)properties).getLabelExpression();
    if (labelUsing != null) {

      // may be a column index
      if (labelUsing instanceof Integer) {
        // An Integer is used directly as a combo index, so 0 to n-1 select the column at that
        // position in labelColumns.
        labelColumnCombo.setSelectedIndex(((Integer)labelUsing).intValue());

      } else {
        // Anything other than an Integer must be a String, or this cast fails.
        ExpressionTokens expressionTokens = new ExpressionTokens((String)labelUsing);

        // simple column name case
        if (expressionTokens.isSingleLabelColumn()) {
          // A name missing from the list leaves the selection unchanged, as a non-editable
          // JComboBox ignores items it does not hold.
          labelColumnCombo.setSelectedItem(labelUsing);

        } else {
          // otherwise add expression to options
          labelColumnCombo.insertItemAt(labelUsing, labelColumnCombo.getItemCount()-1);
          expressionAdded = true;
          // For columns [A, B] the model is [A, B, expression item]; inserting A+B at index 2
          // gives [A, B, A+B, expression item], and index 4-2 = 2 then selects it.
          labelColumnCombo.setSelectedIndex(labelColumnCombo.getItemCount()-2);
        }
      }
    } else {
      labelColumnCombo.setSelectedItem(null);
    }
    // Resizes to fit the loaded contents, since a combo's preferred width follows its longest
    // item, such as a long expression.
    setSize(getPreferredSize());
  }

  // save controls back into properties
  private void saveControls() {
    
    // visibility - only save it if it has actually changed         
    zoomPanel.refreshValues();
    if (zoomPanel.isModified()) {
      properties.setZoomMin(zoomPanel.getZoomMin());
      properties.setZoomMax(zoomPanel.getZoomMax());        
    }

    ((LabelProperties)properties).setDuplicationAllowed(duplicationCheck.isSelected() );
    ((LabelProperties)properties).setOverlapAllowed(overlapCheck.isSelected());
    // The zoom-layer flag is stored every time, unlike the range above.
    properties.setZoom(zoomPanel.isZoomLayer());

    // The selected item may be a column name or an expression the user added; its parsed tokens
    // decide which of the two fields receives it.
    String columnOrExpression = (String)labelColumnCombo.getSelectedItem();
    ExpressionTokens expressionTokens = new ExpressionTokens(columnOrExpression);
    // A single column name is stored as the label column. Anything else is stored as an
    // expression. The other one is cleared, since the column takes precedence.
    if (expressionTokens.isSingleLabelColumn()) {
      ((LabelProperties)properties).setLabelColumn(columnOrExpression);
      ((LabelProperties)properties).setLabelExpression(null);
    } else {
      ((LabelProperties)properties).setLabelExpression(columnOrExpression);
      ((LabelProperties)properties).setLabelColumn(null);
    }

    boolean override = priorityCheck.isSelected();
    ((LabelProperties)properties).setOverridePriority(override);
    // The priority is written only when overriding, but the intra-group value is always written.
    // A field that holds no number (empty, or a lone minus sign) leaves its stored value as it was.
    try {
      if (override)
        ((LabelProperties)properties).setPriority(Integer.valueOf(priorityField.getText()));
    } catch (NumberFormatException nfe) { }
    try {
      ((LabelProperties)properties).setIntraGroupPriority(Integer.valueOf(intraGroupPriorityField.getText()));
    } catch (NumberFormatException nfe) { }
    // Index 0, 1 or 2 becomes mode 1, 2 or 3, and only a value equal to one of the three constants
    // is stored; anything else leaves the previous mode.
    Integer mode = new Integer(multiLineCombo.getSelectedIndex()+1);
    if (mode.equals(LabelProperties.MULTILINE_TEXT_OFF))
      ((LabelProperties)properties).setMultiLineTextMode(LabelProperties.MULTILINE_TEXT_OFF);
    else if (mode.equals(LabelProperties.MULTILINE_TEXT_ON))
      ((LabelProperties)properties).setMultiLineTextMode(LabelProperties.MULTILINE_TEXT_ON);
    else if (mode.equals(LabelProperties.MULTILINE_TEXT_COMPUTE))
      ((LabelProperties)properties).setMultiLineTextMode(LabelProperties.MULTILINE_TEXT_COMPUTE);
  }

  // set up dialog's visual components
  private void buildLayout() {
    // Builds the components and listeners once. In labelVisibilityPanel the zoom panel takes grid
    // row 0, and the checkboxes, the priority row and the form panels take rows 3 to 8;
    // GridBagLayout gives the empty rows 1 and 2 no height.
    JPanel contentPanel = new JPanel();
    FormPanel labelFormPanel = new FormPanel(2, 2, 8);
    FormPanel multiLineFormPanel = new FormPanel(1, 2, 8);
    FormPanel intraGroupFormPanel = new FormPanel(1, 2, 8);

    JPanel labelVisibilityPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    Insets defaultInsets = new Insets(5, 5, 5, 5);
    JLabel multiLineLabel = new JLabel();
    JLabel intraGroupLabel = new JLabel();
    GridBagConstraints zoomPanelConstraints = new GridBagConstraints();
    GridBagConstraints okButtonConstraints = new GridBagConstraints();
    GridBagConstraints cancelButtonConstraints = new GridBagConstraints();
    GridBagConstraints ignored1 = new GridBagConstraints();
    GridBagConstraints ignored2 = new GridBagConstraints();
    GridBagConstraints ignored3 = new GridBagConstraints();
    GridBagConstraints duplicationConstraints = new GridBagConstraints();
    GridBagConstraints overlapConstraints = new GridBagConstraints();
    GridBagConstraints priorityConstraints = new GridBagConstraints();
    GridBagConstraints priorityLabelConstraints = new GridBagConstraints();
    GridBagConstraints priorityFieldConstraints = new GridBagConstraints();
    GridBagConstraints intraGroupFormPanelConstraints = new GridBagConstraints();
    GridBagConstraints multiLineFormPanelConstraints = new GridBagConstraints();
    GridBagConstraints ignored4 = new GridBagConstraints();
    GridBagConstraints labelFormPanelConstraints = new GridBagConstraints();
    GridBagConstraints ignored5 = new GridBagConstraints();

    zoomPanelConstraints.gridx = 0;
    zoomPanelConstraints.gridy = 0;
    zoomPanelConstraints.gridwidth = 2;
    zoomPanelConstraints.gridheight = 1;
    zoomPanelConstraints.anchor = GridBagConstraints.WEST;
    zoomPanelConstraints.fill = GridBagConstraints.NONE;
    zoomPanelConstraints.insets = defaultInsets;

    okButtonConstraints.gridx = 0;
    okButtonConstraints.gridy = 0;
    okButtonConstraints.gridwidth = 1;
    okButtonConstraints.gridheight = 1;
    okButtonConstraints.anchor = GridBagConstraints.WEST;
    okButtonConstraints.fill = GridBagConstraints.BOTH;
    okButtonConstraints.insets = defaultInsets;

    cancelButtonConstraints.gridx = 1;
    cancelButtonConstraints.gridy = 0;
    cancelButtonConstraints.gridwidth = 1;
    cancelButtonConstraints.gridheight = 1;
    cancelButtonConstraints.anchor = GridBagConstraints.WEST;
    cancelButtonConstraints.fill = GridBagConstraints.BOTH;
    cancelButtonConstraints.insets = defaultInsets;

    ignored1.gridx = 0;
    ignored1.gridy = 0;
    ignored1.gridwidth = 1;
    ignored1.gridheight = 1;
    ignored1.anchor = GridBagConstraints.WEST;
    ignored1.fill = GridBagConstraints.BOTH;
    ignored1.insets = defaultInsets;

    ignored2.gridx = 0;
    ignored2.gridy = 0;
    ignored2.gridwidth = 1;
    ignored2.gridheight = 1;
    ignored2.anchor = GridBagConstraints.WEST;
    ignored2.fill = GridBagConstraints.NONE;
    ignored2.insets = defaultInsets;

    ignored3.gridx = 1;
    ignored3.gridy = 0;
    ignored3.gridwidth = 1;
    ignored3.gridheight = 1;
    ignored3.anchor = GridBagConstraints.WEST;
    ignored3.fill = GridBagConstraints.NONE;
    ignored3.insets = defaultInsets;

    duplicationConstraints.gridx = 0;
    duplicationConstraints.gridy = 3;
    duplicationConstraints.gridwidth = 2;
    duplicationConstraints.gridheight = 1;
    duplicationConstraints.anchor = GridBagConstraints.WEST;
    duplicationConstraints.fill = GridBagConstraints.NONE;
    duplicationConstraints.insets = defaultInsets;

    overlapConstraints.gridx = 0;
    overlapConstraints.gridy = 4;
    overlapConstraints.gridwidth = 2;
    overlapConstraints.gridheight = 1;
    overlapConstraints.anchor = GridBagConstraints.WEST;
    overlapConstraints.fill = GridBagConstraints.NONE;
    overlapConstraints.insets = defaultInsets;

    priorityConstraints.gridx = 0;
    priorityConstraints.gridy = 5;
    priorityConstraints.gridwidth = 2;
    priorityConstraints.gridheight = 1;
    priorityConstraints.anchor = GridBagConstraints.WEST;
    priorityConstraints.fill = GridBagConstraints.NONE;
    priorityConstraints.insets = defaultInsets;

    priorityLabelConstraints.gridx = 0;
    priorityLabelConstraints.gridy = 6;
    priorityLabelConstraints.gridwidth = 1;
    priorityLabelConstraints.gridheight = 1;
    priorityLabelConstraints.anchor = GridBagConstraints.WEST;
    priorityLabelConstraints.fill = GridBagConstraints.NONE;
    // The left inset of 15 indents the priority label beneath its checkbox.
    priorityLabelConstraints.insets = new Insets(5, 15, 5, 0);

    priorityFieldConstraints.gridx = 1;
    priorityFieldConstraints.gridy = 6;
    priorityFieldConstraints.gridwidth = 1;
    priorityFieldConstraints.gridheight = 1;
    priorityFieldConstraints.anchor = GridBagConstraints.WEST;
    priorityFieldConstraints.fill = GridBagConstraints.NONE;
    priorityFieldConstraints.insets = new Insets(0, 5, 5, 0);

    intraGroupFormPanelConstraints.gridx = 0;
    intraGroupFormPanelConstraints.gridy = 7;
    intraGroupFormPanelConstraints.gridwidth = 2;
    intraGroupFormPanelConstraints.gridheight = 1;
    intraGroupFormPanelConstraints.anchor = GridBagConstraints.WEST;
    intraGroupFormPanelConstraints.fill = GridBagConstraints.NONE;

    intraGroupFormPanelConstraints.insets = defaultInsets;

    multiLineFormPanelConstraints.gridx = 0;
    multiLineFormPanelConstraints.gridy = 8;
    multiLineFormPanelConstraints.gridwidth = 2;
    multiLineFormPanelConstraints.gridheight = 1;
    multiLineFormPanelConstraints.anchor = GridBagConstraints.WEST;
    multiLineFormPanelConstraints.fill = GridBagConstraints.NONE;
    multiLineFormPanelConstraints.insets = defaultInsets;

    ignored4.gridx = 0;
    ignored4.gridy = 0;
    ignored4.gridwidth = 1;
    ignored4.gridheight = 1;
    ignored4.anchor = GridBagConstraints.WEST;
    ignored4.fill = GridBagConstraints.NONE;
    ignored4.insets = defaultInsets;

    labelFormPanelConstraints.gridx = 0;
    labelFormPanelConstraints.gridy = 1;
    labelFormPanelConstraints.gridwidth = 1;
    labelFormPanelConstraints.gridheight = 1;
    labelFormPanelConstraints.anchor = GridBagConstraints.WEST;
    labelFormPanelConstraints.fill = GridBagConstraints.NONE;
    labelFormPanelConstraints.insets = defaultInsets;

    ignored5.gridx = 0;
    ignored5.gridy = 2;
    ignored5.gridwidth = 1;
    ignored5.gridheight = 1;
    ignored5.anchor = GridBagConstraints.WEST;
    ignored5.fill = GridBagConstraints.NONE;
    ignored5.insets = defaultInsets;

    // The title and modality stored by the constructor take effect here, before the dialog is
    // first shown.
    setTitle(title);
    setModal(modal);
    setResizable(false);
    getContentPane().setLayout(new BorderLayout(0, 0));

    okButton.setText(resources.getString("common_ok"));
    okButton.setName("OK");
    okButton.addActionListener(new ActionListener() {
      private final LabelOptionsDialog dialog;
      public void actionPerformed(ActionEvent event) {
        // If the zoom panel rejects its values, nothing is stored and the dialog stays open for
        // correction.
        if (LabelOptionsDialog.getZoomPanel(dialog).validateValues()) {
          // Stores cancelled = false, which showLabelOptions reports as accepted. Hiding the
          // dialog then ends the blocking show().
          setCancelled(dialog, false);
          saveControlsOf(dialog);
          dialog.setVisible(false);
        }
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    cancelButton.setText(resources.getString("common_cancel"));
    cancelButton.setName("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      private final LabelOptionsDialog dialog;
      public void actionPerformed(ActionEvent event) {
        // Cancel stores nothing from the controls, but changes that the checkbox listeners and the
        // font dialog already wrote into the copy remain there.
        setCancelled(dialog, true);
        dialog.setVisible(false);
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    fontButton.setText(resources.getString("lblopts_fontbutton_caption"));
    fontButton.addActionListener(new ActionListener() {
      private final LabelOptionsDialog dialog;
      public void actionPerformed(ActionEvent event) {
        openFontDialog(dialog);
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    labelWithLabel.setText(resources.getString("lblopts_label_with"));
    stylesLabel.setText(resources.getString("lblopts_styles"));

    duplicationCheck.setText(resources.getString("lblopts_dup_text"));
    duplicationCheck.setFont(dialogFont);
    duplicationCheck.setContentAreaFilled(false);
    // Each checkbox listener writes its new state into the copy at once, before OK is pressed.
    duplicationCheck.addItemListener(new ItemListener() {
      private final LabelOptionsDialog dialog;
      public void itemStateChanged( ItemEvent itemEvent ) {
        (getProperties(dialog)).setDuplicationAllowed(getDuplicationCheck(dialog)
          .isSelected());
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    overlapCheck.setText(resources.getString("lblopts_overlap_text"));
   overlapCheck.setFont(dialogFont);
    overlapCheck.setContentAreaFilled(false);
    overlapCheck.addItemListener(new ItemListener() {
      private final LabelOptionsDialog dialog;
      public void itemStateChanged( ItemEvent itemEvent ) {
        (getProperties(dialog)).setOverlapAllowed(getOverlapCheck(dialog)
          .isSelected());
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    priorityCheck.setText(resources.getString("lblopts_priority_text"));
    priorityCheck.setFont(dialogFont);
    priorityCheck.setContentAreaFilled(false);
    priorityCheck.addItemListener(new ItemListener() {
      private final LabelOptionsDialog dialog;
      public void itemStateChanged( ItemEvent itemEvent ) {
        // Besides storing the override flag, this enables or disables the priority label and field
        // to match; a disabled field's text is not saved, because saveControls writes the priority
        // only when overriding.
        boolean set = getPriorityCheck(dialog).isSelected();
        (getProperties(dialog)).setOverridePriority(set);
        getPriorityLabel(dialog).setEnabled(set);
        getPriorityField(dialog).setEnabled(set);
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });

    priorityLabel.setText(resources.getString("lblopts_Priority"));
    priorityLabel.setFont(dialogFont);

    priorityField.setFont(dialogFont);
    priorityField.setAutoscrolls(false);
    priorityField.setHorizontalAlignment(SwingConstants.LEFT);
    priorityField.setDocument(new IntegerDocument());

    intraGroupLabel.setText(resources.getString("lblopts_intragrouppriority"));
    intraGroupLabel.setHorizontalAlignment(SwingConstants.LEFT);
    intraGroupPriorityField.setAutoscrolls(false);
    intraGroupPriorityField.setHorizontalAlignment(SwingConstants.LEFT);
    intraGroupPriorityField.setDocument(new IntegerDocument(true));
    intraGroupFormPanel.addRow(intraGroupLabel, intraGroupPriorityField);

    multiLineLabel.setText(resources.getString("lblopts_multiline"));
    for (int i = 0; i < multiLineOptions.length; ++i)
      multiLineCombo.addItem(multiLineOptions[i]);
    multiLineFormPanel.addRow(multiLineLabel, multiLineCombo);

    buttonPanel.setLayout(new GridBagLayout());
    contentPanel.setLayout(new GridBagLayout());
    labelVisibilityPanel.setFont(dialogFont);
    labelVisibilityPanel.setLayout(new GridBagLayout());
    labelVisibilityPanel.setBorder(
      new TitledBorder(
        BorderFactory.createEtchedBorder(), resources.getString("lblopts_visibility"), 
          TitledBorder.LEFT, TitledBorder.TOP
      )
    );
    // The name doubles as the tab title read by addTab below; labelFormPanel's name serves the
    // same way.
    labelVisibilityPanel.setName(resources.getString("lblopts_visibility"));

    buttonPanel.add(okButton, okButtonConstraints);
    buttonPanel.add(cancelButton, cancelButtonConstraints);
    // Runs whenever the selection changes, including the programmatic changes in loadControls, but
    // acts only when the expression item itself is chosen.
    labelColumnCombo.addActionListener(new ActionListener() {
      private final LabelOptionsDialog dialog;
      public void actionPerformed(ActionEvent event) {
          JComboBox combo = (JComboBox)event.getSource();
          String item = (String)combo.getSelectedItem();
          if (item != null && item.equals(getExpressionItem(dialog))) {
            String oldExpression = null;
            // An expression added earlier is passed to the editor so that it can be changed.
            if (isExpressionAdded(dialog))
              oldExpression = (String)combo.getItemAt(combo.getItemCount() - 2);
            // editExpression returns its argument unchanged when the user cancels, so null here
            // means there was no earlier expression and the user cancelled.
            String newExpression = editExpressionOf(dialog, oldExpression);
            dialog.repaint();
            if (newExpression != null) {
              // A non-empty result replaces any earlier expression just before the expression
              // item; an empty result reselects the earlier expression if one exists, otherwise
              // index 0. Each setSelectedIndex here fires this listener again, which does nothing
              // further as long as the newly chosen entry is not the expression item.
              if (!newExpression.equals("")) {
                if (isExpressionAdded(dialog))
                  combo.removeItemAt(combo.getItemCount() - 2);
                combo.insertItemAt(
                  newExpression, combo.getItemCount() - 1);
                combo.setSelectedIndex(combo.getItemCount() - 2);
                setExpressionAdded(dialog, true);
              } else if (isExpressionAdded(dialog)) {
                combo.setSelectedIndex(combo.getItemCount() - 2);
              } else {
                combo.setSelectedIndex(0);
              }
            } else {
              combo.setSelectedIndex(0);
            }
          }
      }
      {
        dialog = LabelOptionsDialog.this;
      }
    });
    labelFormPanel.addRow(labelWithLabel, labelColumnCombo);
    labelFormPanel.addRow(stylesLabel, fontButton);
    labelFormPanel.setName(resources.getString("lblopts_Text"));
    labelVisibilityPanel.add(duplicationCheck, duplicationConstraints);
    labelVisibilityPanel.add(overlapCheck, overlapConstraints);
    labelVisibilityPanel.add(zoomPanel, zoomPanelConstraints);
    labelVisibilityPanel.add(priorityCheck, priorityConstraints);
    labelVisibilityPanel.add(priorityLabel, priorityLabelConstraints);
    labelVisibilityPanel.add(priorityField, priorityFieldConstraints);
    labelVisibilityPanel.add(intraGroupFormPanel, intraGroupFormPanelConstraints);
    labelVisibilityPanel.add(multiLineFormPanel, multiLineFormPanelConstraints);
    contentPanel.add(labelVisibilityPanel, labelFormPanelConstraints);
    JTabbedPane tabbedPane = new JTabbedPane();
    tabbedPane.setBorder(
      BorderFactory.createEtchedBorder()
    );
    tabbedPane.addTab(labelFormPanel.getName(), labelFormPanel);
    tabbedPane.addTab(labelVisibilityPanel.getName(), labelVisibilityPanel);
    tabbedPane.addTab(stylePanel.getName(), stylePanel);
    getContentPane().add("North", tabbedPane);
    getContentPane().add("South", buttonPanel);
  }

  // show the font dialog
  private void showFontDialog() {
    // The font dialog edits the copy's rendition, the one merged in init; on OK its result is
    // merged into that same object, and on cancel the rendition is left as it was.
    Rendition rendition = ((LabelProperties)properties).getRendition();
    FontDialog fontDialog = new FontDialog(this, resources.getString("font_title"), true, rendition);
    if (fontDialog.showFont())
      rendition.merge(fontDialog.getRendition());
    fontDialog = null;
  }

  // allow user to edit expression
  private String editExpression(String expression) {
    // With a cancel, a null expression returns null and any other expression is returned as given;
    // OK returns the dialog's text.
    ExpressionDialog expressionDialog =
      new ExpressionDialog(this, resources.getString("expression_title"), true, expression, labelColumns);
    if (expressionDialog.showExpression()) {
      expression = expressionDialog.getExpression();
    }
    expressionDialog = null;
    return expression;
  }

  /**
   * These static helpers let the anonymous listeners, which hold the dialog in a final field,
   * reach its private fields and methods; the setters return the value they assign.
   */
  static void saveControlsOf( LabelOptionsDialog dialog ) {
    dialog.saveControls();
  }

  static ZoomRangePanel getZoomPanel( LabelOptionsDialog dialog) {
    return dialog.zoomPanel;
  }

  static boolean setCancelled( LabelOptionsDialog dialog, boolean cancelled) {
    return dialog.cancelled = cancelled;
  }

  static void openFontDialog( LabelOptionsDialog dialog ) {
    dialog.showFontDialog();
  }

  static JCheckBox getDuplicationCheck( LabelOptionsDialog dialog) {
    return dialog.duplicationCheck;
  }

  static BaseLabelProperties getProperties( LabelOptionsDialog dialog) {
    return dialog.properties;
  }

  static JCheckBox getOverlapCheck( LabelOptionsDialog dialog) {
    return dialog.overlapCheck;
  }

  static JCheckBox getPriorityCheck( LabelOptionsDialog dialog) {
    return dialog.priorityCheck;
  }

  static JLabel getPriorityLabel( LabelOptionsDialog dialog) {
    return dialog.priorityLabel;
  }

  static JTextField getPriorityField( LabelOptionsDialog dialog) {
    return dialog.priorityField;
  }

  static String getExpressionItem( LabelOptionsDialog dialog ) {
    return dialog.expressionItem;
  }

  static boolean isExpressionAdded( LabelOptionsDialog dialog ) {
    return dialog.expressionAdded;
  }

  static String editExpressionOf( LabelOptionsDialog dialog, String expression ) {
    return dialog.editExpression(expression);
  }

  static boolean setExpressionAdded( LabelOptionsDialog dialog, boolean added ) {
    return dialog.expressionAdded = added;
  }

}
