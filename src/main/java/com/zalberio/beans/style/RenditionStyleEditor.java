/*
 * Provides a Swing panel for editing a rendition's symbol, pen and brush settings, with a swatch
 * table of stored renditions and three tabbed control panels. modelChanged turns the model's
 * resources into swatches. Picking a swatch fires swatchSelectionListener, which takes a copy of
 * that swatch's rendition into editedRendition and calls selectTab to load the controls. Each
 * control edit then runs updateRendition, which writes the control values into editedRendition,
 * applies the pen through RenditionFactory into resultRendition, and shows the result in four
 * preview swatches. The flags customSelected, markChangesCustom, updatesEnabled and loadMode are
 * shared by these paths and decide when a change counts as a custom style and what
 * getSelectedRendition returns.
 */
package com.zalberio.beans.style;

import com.zalberio.beans.util.ColorButton;
import com.zalberio.beans.util.ColorChangeEvent;
import com.zalberio.beans.util.ColorChangeListener;
import com.zalberio.beans.util.LinearUnitComboBox;
import com.zalberio.beans.util.NumericDocument;
import com.zalberio.dp.util.RenditionFactory;
import com.zalberio.graphics.Gradient;
import com.zalberio.graphics.LinearGradient;
import com.zalberio.graphics.NamedRendition;
import com.zalberio.graphics.RadialGradient;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.explorer.ResourcePanelBase;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;
import com.zalberio.unit.Size;
import com.zalberio.util.MimeTypeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Implements ChangeListener so that the four opacity sliders, each registered in configureSlider,
 * report to stateChanged.
 */
public class RenditionStyleEditor extends ResourcePanelBase implements ChangeListener
{
  /**
   * All label texts come from this bundle when the class is loaded, so a missing key throws
   * MissingResourceException during class initialization.
   */
  private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");

  private JPanel leftPanel = new JPanel();
  private JPanel symbolPanel;
  private JPanel penPanel;
  private JPanel brushPanel;
  private static final String colorReplacementModeText = bundle.getString("explorer.label.style.symbol_colorreplacementmode");
  private static final String symbolColorText = bundle.getString("explorer.label.style.symbol_color");
  private static final String symbolHeightText = bundle.getString("explorer.label.style.symbol_height");
  private static final String symbolWidthText = bundle.getString("explorer.label.style.symbol_width");
  private static final String fillText = bundle.getString("explorer.label.style.fill");
  private static final String fillBackgroundText = bundle.getString("explorer.label.style.fill_color_background");
  private static final String strokeText = bundle.getString("explorer.label.style.stroke");
  private static final String lineThicknessText = bundle.getString("explorer.label.style.line_thickness");
  private static final String customStyleText = bundle.getString("explorer.label.style.custom_style");
  private static final String notSpecifiedText = bundle.getString("explorer.label.style.not_specified");
  private static final String imageUrlText = bundle.getString("explorer.label.style.image_url");
  private static final String imageUrlTitleText = bundle.getString("explorer.title.style.image_url");
  private static final String imageUrlDescriptionText = bundle.getString("explorer.label.style.image_url_description");
  private static final String unitPointText = bundle.getString("explorer.label.style.unit_pt");
  /**
   * Combo entries run parallel to colorReplacementModes: combo index i stands for list entry i, so
   * both must keep the same order (none first, then the other mode).
   */
  private static final String[] colorReplacementChoices = new String[]
  {
    bundle.getString("explorer.colorreplacementmode.choice.none"),
    bundle.getString("explorer.colorreplacementmode.choice.mapxtreme")
  };
  
  /**
   * Used by selectTab when the loaded rendition has no font or symbol size, so the unit combo
   * still shows a unit.
   */
  private static final LinearUnit   defaultUnit = LinearUnit.point;

  /**
   * These indices must match the order of the addTab calls at the end of initUi.
   */
  private static final int symbolTabIndex = 0;
  private static final int penTabIndex = 1;
  private static final int brushTabIndex = 2;
  
  private static final Font italicFont = new Font("Dialog", Font.ITALIC, 12);
  private static final Font smallFont = new Font("Dialog", Font.PLAIN, 10);
  /**
   * Rebuilt on every modelChanged and re-registered with swatchSelectionListener each time.
   */
  private SwatchTable swatchTable = null;
  /**
   * Set by labelStyleAsCustom. While true, getSelectedRendition returns the preview rendition, and
   * selecting the current swatch again reloads the controls.
   */
  private boolean customSelected = false;
  /**
   * Decides the name given to a custom style resource: the custom-style label while true,
   * otherwise the preview swatch's text.
   */
  private boolean loadMode = true;
  /**
   * Cleared by selectTab while it sets sliders and the unit programmatically, so those changes
   * refresh the preview without marking the style custom.
   */
  private boolean markChangesCustom = true;
  /**
   * Cleared only during showRendition; while false, applyPen returns without touching the
   * rendition.
   */
  private boolean updatesEnabled = true;

  private JLabel heightLabel = new JLabel(symbolHeightText);
  private JLabel widthLabel = new JLabel(symbolWidthText);
  private JLabel thicknessLabel = new JLabel(lineThicknessText);
  private JLabel unitLabel = new JLabel(unitPointText);
  private JLabel colorReplacementLabel = new JLabel(colorReplacementModeText);
  /**
   * Filled in the constructor in the same order as colorReplacementChoices, so a combo index can
   * be used directly as a list index.
   */
  private List colorReplacementModes = new ArrayList();
  private JComboBox colorReplacementCombo = new JComboBox(colorReplacementChoices);
  private JTextField thicknessField = new JTextField(4);
  private JTextField heightField = new JTextField(4);
  private JTextField widthField = new JTextField(4);
  private JLabel symbolColorLabel = new JLabel(symbolColorText);
  private JLabel symbolColorValueLabel = new JLabel(notSpecifiedText);
  private PaintChooser fillChooser;
  private PaintChooser strokeChooser;
  private JLabel fillBackgroundLabel = new JLabel(fillBackgroundText);
  private JLabel backgroundColorValueLabel = new JLabel(notSpecifiedText);
  private ColorButton symbolColorPicker = new ColorButton(null);
  private ColorButton backgroundColorPicker = new ColorButton(null);
  /**
   * Opacity sliders run from 0 to 100 percent and start at 100; applyOpacity divides by 100 to
   * store a fraction.
   */
  private JSlider symbolOpacitySlider = new JSlider(0,100,100);
  private JSlider symbolBackgroundOpacitySlider = new JSlider(0,100,100);
  private JSlider penOpacitySlider = new JSlider(0,100,100);
  private JSlider brushOpacitySlider = new JSlider(0,100,100);
  private JLabel symbolOpacityLabel = new JLabel(bundle.getString("explorer.label.style.opacity"));
  private JLabel symbolBackgroundOpacityLabel = new JLabel(bundle.getString("explorer.label.style.opacity_background"));
  private JLabel penOpacityLabel = new JLabel(bundle.getString("explorer.label.style.opacity"));
  private JLabel brushOpacityLabel = new JLabel(bundle.getString("explorer.label.style.opacity"));
  private LinearUnitComboBox unitCombo = new LinearUnitComboBox();
  /**
   * Re-read from unitCombo at the start of each updateRendition, so the field only holds the unit
   * of the last update.
   */
  private LinearUnit selectedUnit = LinearUnit.point;
  private JButton imageUrlButton = new JButton(imageUrlText);
  private JTextField imageUrlField = new JTextField(30);
  /**
   * A non-null value puts updateRendition in image mode: it enables the width field and writes
   * SYMBOL_MODE IMAGE and SYMBOL_URL.
   */
  private String imageUrl = null;
  
  /**
   * The preview swatch is what getSelectedSwatch and getSelectedRendition read; the other three
   * are the per-tab previews and are given the same rendition.
   */
  private Swatch previewSwatch = null;
  private Swatch symbolSwatch = null;
  private Swatch penSwatch = null;
  private Swatch brushSwatch = null;
  /**
   * Copy of editedRendition with the pen applied; this is the rendition shown by all four preview
   * swatches.
   */
  private Rendition resultRendition = null;
  /**
   * Holds the control values without the pen applied. updateRendition copies it before each
   * applyPen, so pen rendering never accumulates in it.
   */
  private Rendition editedRendition = null;
  /**
   * penName and penNumber come from the selected swatch and choose the pen in applyPen. penScale
   * is the swatch's stroke width, used to turn the thickness field into a relative scale.
   * penThickness is the last scale applied and is shown in the thickness field.
   */
  private String penName = null;
  private float penScale = 1.0f;
  private int penNumber = -1;
  private float penThickness = 1.0f;
  
  /**
   * Never set to true in this class, so the preview swatch is 60 pixels high and the table is
   * built in its small form.
   */
  private boolean largePreview = false;
  
  /**
   * Only keystrokes mark the style custom. Programmatic setText calls in selectTab fire the
   * document listener but not this one, so loading a swatch does not turn it into a custom style.
   */
  private KeyAdapter textKeyListener = new KeyAdapter()
  {
    public void keyTyped(KeyEvent event)
    {
      labelStyleAsCustom();
    }
  };
  
  /**
   * Every document change, including the setText calls made while loading a swatch, recomputes the
   * preview.
   */
  private DocumentListener textChangeListener = new DocumentListener()
  {
    public void changedUpdate(DocumentEvent event)
    {
      updateRendition();
    }
    public void insertUpdate(DocumentEvent event)
    {
      updateRendition();
    }
    public void removeUpdate(DocumentEvent event)
    {
      updateRendition();
    }
  };
  
  /**
   * Created in initUi and shared by the symbol color and background color pickers.
   */
  private ColorChangeListener colorChangeListener = null;
  
  // Remembered so that picking the same swatch again does not reload the controls and discard
  // edits, unless the style was marked custom in between or the controls were cleared.
  private Swatch lastSwatch = null;

  /**
   * Handles a swatch selection from the table. Controls are reloaded only for a new swatch or
   * after a custom edit. update turns false when a custom edit is pending or when the new geometry
   * types do not cover the previous ones. For example, previous flags 3 and new types 1 give
   * 3&1=1, which is not 3, so update is false.
   */
  private PropertyChangeListener swatchSelectionListener = new PropertyChangeListener()
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      Swatch updatedSwatch = (Swatch)event.getNewValue();
      if (updatedSwatch != null)
      {
        Rendition ren = updatedSwatch.getRendition();
        // The pen number is taken on every event, even when the same swatch is picked again and
        // nothing is reloaded.
        penNumber = updatedSwatch.getPenNumber();

        int newGt = Swatch.getGeometryTypes(ren);
        int preferredGt = Swatch.guessGeometryType(ren);
        // When geometryFlags is 0 (nothing loaded yet, or reset by showRendition or
        // cleanupAfterCancel), the mask test always succeeds.
        boolean sameGeometry = (geometryFlags & newGt) == geometryFlags;
        boolean update = !(customSelected || (geometryFlags != 0 && !sameGeometry));
        geometryFlags = newGt;

        // Skips the reload when the same swatch is re-selected without a custom edit, so edits
        // already made in the controls are kept.
        if (updatedSwatch != lastSwatch || customSelected)
        {
          pendingRendition = ren;
          customSelected = false;
          lastSwatch = updatedSwatch;
          previewSwatch.setSymbolTrueType(updatedSwatch.isSymbolTrueType());
          previewSwatch.setRendition(pendingRendition);
          // Editing starts from getCopy() of the swatch rendition rather than from the swatch's
          // own reference.
          editedRendition = pendingRendition.getCopy();
          penName = updatedSwatch.getText();
          Float scale = pendingRendition.getFloat(Rendition.STROKE_WIDTH);
          // Use the stroke width when present, otherwise default to 1.
          if (scale != null)
          {
            penScale = scale.floatValue();
          }
          else if (update)
          {
            penScale = 1f;
          }//if (scale != null)
          penThickness = penScale;
          // A non-null SYMBOL_URL carries the loaded swatch into image mode through
          // updateRendition and setControlsEnabled.
          imageUrl = (String)pendingRendition.getValue(Rendition.SYMBOL_URL);
          // This must come after previewSwatch.setRendition and penThickness, because selectTab
          // loads the controls from the preview rendition and the thickness field from
          // penThickness.
          selectTab(preferredGt);

          selectedStyleResource = new NamedResource(pendingRendition);
          // This name decides what getSelectedRendition returns: the swatch's own name can later
          // become a NamedRendition lookup, while the custom label cannot.
          selectedStyleResource.setName(!update && loadMode ? customStyleText: previewSwatch.getText());
          setSelectedResource(selectedStyleResource);
        }//if (updatedSwatch != lastSwatch || customSelected)
      }//if (updatedSwatch != null)
    }//public void propertyChange(PropertyChangeEvent event)
  };//PropertyChangeListener swatchSelectionListener
  
  /**
   * Taken from the first resource in modelChanged that has a non-null context;
   * getSelectedRendition uses it to build NamedRendition references.
   */
  private Context resourceContext = null;
  Swatch[] swatches = null;
  private static final int previewWidth = 75;
  private static final int previewHeight = 50;
  private JScrollPane swatchScrollPane = null;
  private NamedResource selectedStyleResource = null;
  private Rendition pendingRendition = null;
  private NumberFormat numberFormat = null;
  private JTabbedPane tabbedPane = new JTabbedPane();
  /**
   * Built in createSymbolPanel before any slider is configured. initUi creates the symbol panel
   * first, so the pen and brush sliders find the table ready.
   */
  private Hashtable sliderLabels;
  /**
   * Parent for the image URL prompt and for the gradient dialogs that PaintChooser creates.
   */
  private Dialog owner;

  /**
   * Bit mask of geometry types from the last loaded swatch; 0 means nothing is loaded.
   */
  int geometryFlags = 0;

  /**
   * owner is assigned before the PaintChoosers are built, because their field initializers pass it
   * to the gradient dialogs. The choosers must exist before initUi, which registers listeners on
   * them and lays them out.
   */
  public RenditionStyleEditor(Dialog owner)
  {
    this.owner = owner;
    fillChooser = new PaintChooser();
    strokeChooser = new PaintChooser();
    editedRendition = new RenditionImpl();
    Rendition emptyRendition = new RenditionImpl();
    // Preview swatch built with geometry type 1 and pen -1. The per-tab swatches use type 1 for
    // symbol, 2 for pen and 3 for brush, the same values selectTab maps to tabs.
    previewSwatch = new Swatch(" ", emptyRendition, 1, -1, new Dimension(previewWidth, previewHeight));
    previewSwatch.setPreferredSize(new Dimension(previewWidth+20, largePreview? 80 : 60));
    symbolSwatch = createSwatch(emptyRendition, 1);
    penSwatch = createSwatch(emptyRendition, 2);
    brushSwatch = createSwatch(emptyRendition, 3);
    // Order must match colorReplacementChoices, since combo indices are looked up in this list.
    colorReplacementModes.add(Rendition.ColorReplacmentMode.NONE);
    colorReplacementModes.add(Rendition.ColorReplacmentMode.MAPXTREME);
    colorReplacementCombo.setSelectedIndex(0);
    // Stays disabled until an image URL is accepted, because color replacement only applies in
    // image mode.
    colorReplacementCombo.setEnabled(false);
    
    try
    {
      initUi();
    }catch (Exception e) {e.printStackTrace();}
  }//public RenditionStyleEditor(Dialog owner)
  
  /**
   * Builds a preview swatch titled with the preview label; geometryType chooses which part of the
   * rendition the swatch draws.
   */
  Swatch createSwatch(Rendition ren, int geometryType)
  {
    Swatch retVal = new Swatch("", ren, geometryType, -1, new Dimension(previewWidth, previewHeight));
    retVal.setBorder(BorderFactory.createTitledBorder(
                       BorderFactory.createEmptyBorder(), bundle.getString("explorer.label.style.preview")));
    return retVal;
  }
  
  /**
   * Rebuilds the swatch table from the model. getModel's list is sorted in place. Each resource's
   * rendition (or an empty one if it is missing or fails to load) becomes a swatch. Names of the
   * form pen_nnn with a supported number are rendered in red at scale 1, and pen swatches get
   * geometry type 2. For example, "pen_065" parses to 65, is supported, is rendered, and gets type
   * 2. A name with no pen number falls back to the metadata, then to guessGeometryType.
   */
  public void modelChanged()
  {
    List resources = getModel();
    Collections.sort(resources);
    int size = resources.size();
    swatches = new Swatch[size];
    if (size > 0)
    {
      Iterator iter = resources.iterator();
      // The context is reset so that it always comes from the current model, not from a previous
      // one.
      resourceContext = null;
      for (int i = 0; iter.hasNext(); ++i)
      {
        NamedResource res = (NamedResource)iter.next();
        if (resourceContext == null)
          resourceContext = res.getContext();
        Rendition ren = null;
        try
        {
          ren = (Rendition)res.getObject();
        }catch (Exception e) {e.printStackTrace();}
        if (ren == null)
          ren = new RenditionImpl();
        // This one resource name gets a gray fill when it has none; getSelectedRendition also
        // treats this name specially.
        if (res.getAtomicName().equals("brush_002"))
        {
          if (ren.getValue(Rendition.FILL) == null)
          {
            ren.setValue(Rendition.FILL, Color.gray);
          }
        }//if (res.getAtomicName().equals("brush_002"))
        int pen = parsePenNumber(res.getAtomicName());
        if (pen >= 0 && isSupportedPen(pen))
        {
          RenditionFactory.renderizePen(pen, ren, 1f, Color.red);
        }
        // Names without a pen number, or with a number below 1, try the metadata instead.
        if (pen < 1)
          pen = penNumberFromMetadata(res);
        swatches[i] = new Swatch(res.getAtomicName(), 
                                 ren, 
                                 pen >= 0? 2 : Swatch.guessGeometryType(ren),
                                 pen);
      }//for i
    }//if swatches
    // The table is created even for an empty model, with a zero-length array. It needs
    // swatchScrollPane from initUi to be shown.
    swatchTable = new SwatchTable(swatches, previewSwatch, largePreview);
    swatchTable.addPropertyChangeListener(swatchSelectionListener);
    swatchScrollPane.setViewportView(swatchTable);
  }//public void modelChanged()
  
  /**
   * Shows an arbitrary rendition in all previews without starting an edit session. updatesEnabled
   * is false throughout, so updates triggered here skip applyPen. The method ends with controls
   * disabled, geometry flags reset and no selected resource.
   */
  void showRendition(Rendition ren)
  {
    updatesEnabled = false;
    // Show this rendition
    previewSwatch.setRendition(ren);
    brushSwatch.setRendition(ren);
    penSwatch.setRendition(ren);
    symbolSwatch.setRendition(ren);
    customSelected = false;
    setControlsEnabled(true);
    
    // A swatch of geometry type 0 is passed to the table to report the displayed rendition.
    Swatch sw = new Swatch("", ren, 0);
    swatchTable.notifySwatchChanged(sw);
    geometryFlags = 0;
    setControlsEnabled(false);
    colorReplacementCombo.setEnabled(false);
    setSelectedResource(null);
    updatesEnabled = true;
  }//void showRendition(Rendition ren)
  
  /**
   * Copies every control value into editedRendition, then builds resultRendition with the pen
   * applied and shows it. An enabled width field means image mode and writes SYMBOL_SIZE;
   * otherwise only the height is used, as FONT_SIZE. For example, a height of "12" in points
   * becomes Distance(12, point). Unparsable text stores null for that property.
   */
  void updateRendition()
  {
    NumberFormat nf = getNumberFormat();
    selectedUnit = (LinearUnit)unitCombo.getSelectedItem();
    if (widthField.isEnabled())
    {
      Size size = null;
      try
      {
        Distance height = new Distance(nf.parse(heightField.getText()).doubleValue(), selectedUnit);
        Distance width = new Distance(nf.parse(widthField.getText()).doubleValue(), selectedUnit);
        size = new Size(width, height);
      }catch (Exception e) {}
      editedRendition.setValue(Rendition.SYMBOL_SIZE, size);
    }
    else
    {
      Distance fontSize = null;
      try
      {
        fontSize = new Distance(nf.parse(heightField.getText()).doubleValue(), selectedUnit);
      }catch (Exception e) {}
      editedRendition.setValue(Rendition.FONT_SIZE, fontSize);
    }//if (widthField.isEnabled())
    
    // -1 is replaced by the parsed value, or by -2 when parsing fails. Only values above 0 are
    // used as line width; otherwise penScale is passed. For example, an empty field gives -2, and
    // the swatch's own stroke width is used.
    double lineWidth = -1d;
    try
    {
      lineWidth = nf.parse(thicknessField.getText()).doubleValue();
    }catch (Exception e){lineWidth = -2d;}
    
    Color symbolColor = symbolColorPicker.getColor();
    // The italic not-specified label is shown next to a picker whose color is null.
    symbolColorValueLabel.setText(symbolColor == null? notSpecifiedText : "");
    Color backgroundColor = backgroundColorPicker.getColor();
    backgroundColorValueLabel.setText(backgroundColor == null? notSpecifiedText : "");
    
    if (editedRendition == null)
      editedRendition = new RenditionImpl();
    editedRendition.setValue(Rendition.SYMBOL_FOREGROUND, symbolColor);
    resultRendition = editedRendition.getCopy();
    if (imageUrl != null)
    {
      editedRendition.setValue(Rendition.SYMBOL_MODE, Rendition.SymbolMode.IMAGE);
      editedRendition.setValue(Rendition.SYMBOL_URL, imageUrl);
      // Reads the replacement mode from the parallel list at the combo's index.
      Rendition.ColorReplacmentMode colorReplacementMode = (Rendition.ColorReplacmentMode)colorReplacementModes.get(colorReplacementCombo.getSelectedIndex());
      editedRendition.setValue(Rendition.COLOR_REPLACEMENT_MODE, colorReplacementMode);
      setControlsEnabled(true);
    }
    else
    {
      editedRendition.setValue(Rendition.SYMBOL_MODE, Rendition.SymbolMode.FONT);
      setControlsEnabled(true);
    }
    Object fillValue = fillChooser.getChooserValue();
    
    // When the current fill is a pattern rendition, the pattern is copied and recolored: the fill
    // chooser's color becomes its foreground (null for a gradient) and the brush background color
    // becomes its background. Any other fill is replaced by the chooser value, which can be a
    // Color, a gradient or null.
    if (editedRendition.getValue(Rendition.FILL) instanceof Rendition)
    {
      Rendition fillPattern = ((Rendition)editedRendition.getValue(Rendition.FILL)).getCopy();
      fillPattern.setValue(Rendition.SYMBOL_FOREGROUND, fillValue instanceof Color? (Color)fillValue : null);
      fillPattern.setValue(Rendition.SYMBOL_BACKGROUND, backgroundColor);
      editedRendition.setValue(Rendition.FILL, fillPattern);
    }
    else
      editedRendition.setValue(Rendition.FILL, fillValue);
    applyOpacity(Rendition.SYMBOL_FOREGROUND_OPACITY, symbolOpacitySlider);
    applyOpacity(Rendition.SYMBOL_BACKGROUND_OPACITY, symbolBackgroundOpacitySlider);
    applyOpacity(Rendition.STROKE_OPACITY, penOpacitySlider);
    applyOpacity(Rendition.FILL_OPACITY, brushOpacitySlider);

    // The pen is applied twice. First it uses the stroke currently held in editedRendition. Then
    // the stroke chooser's value is stored and applied to a fresh copy. Only the second result
    // reaches the previews, and penThickness ends up holding the scale of that second call.
    resultRendition = editedRendition.getCopy();
    Object currentStroke = resultRendition.getValue(Rendition.STROKE);
    applyPen(penName, penNumber, resultRendition, lineWidth > 0? (float)lineWidth : penScale, currentStroke);
    
    Object strokeValue = strokeChooser.getChooserValue();
    editedRendition.setValue(Rendition.STROKE, strokeValue);
    resultRendition = editedRendition.getCopy();
    applyPen(penName, penNumber, resultRendition, lineWidth > 0? (float)lineWidth : penScale, strokeValue);

    // All four previews are given the same resultRendition object.
    previewSwatch.setRendition(resultRendition);
    symbolSwatch.setRendition(resultRendition);
    penSwatch.setRendition(resultRendition);
    brushSwatch.setRendition(resultRendition);
  }//void updateRendition()
  
  /**
   * Stores the slider position as a fraction; for example, 75 becomes 0.75f.
   */
  void applyOpacity(Rendition.Property property, JSlider slider)
  {
    float opacity = slider.getValue()/100f;
    editedRendition.setValue(property, opacity);
  }//void applyOpacity(Rendition.Property property, JSlider slider)
  
  /**
   * Wires the color and paint listeners, builds the three tab panels, then the swatch table. The
   * symbol panel must be built before the pen and brush panels, because it creates the slider
   * label table they reuse.
   */
  private void initUi() throws Exception
  {
    colorChangeListener = new ColorChangeListener()
    {
      public void colorChange(ColorChangeEvent event)
      {
        labelStyleAsCustom();
        updateRendition();
      }//public void colorChange(ColorChangeEvent event)
    };
    symbolColorPicker.addColorChangeListener(colorChangeListener);
    backgroundColorPicker.addColorChangeListener(colorChangeListener);

    // Re-enabling the controls here lets the background picker and brush opacity follow a switch
    // between a color fill and a gradient fill.
    fillChooser.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent event)
      {
        labelStyleAsCustom();
        setControlsEnabled(true);
        updateRendition();
      }//public void propertyChange(PropertyChangeEvent event)
    });//fillChooser.addPropertyChangeListener(...)

    strokeChooser.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent event)
      {
        labelStyleAsCustom();
        setControlsEnabled(true);
        updateRendition();
      }//public void propertyChange(PropertyChangeEvent event)
    });//strokeChooser.addPropertyChangeListener(...)
        
    this.add(leftPanel, BorderLayout.WEST);
    this.add(tabbedPane, BorderLayout.SOUTH);
    
    GridBagConstraints gbc = new GridBagConstraints();
    Insets insets = new Insets(1, 2, 1, 2);
    
    symbolPanel = createSymbolPanel(gbc, insets);
    penPanel = createPenPanel(gbc, insets);
    brushPanel = createBrushPanel(gbc, insets);

    swatchTable = new SwatchTable(this.swatches, previewSwatch, largePreview);
    swatchTable.addPropertyChangeListener(swatchSelectionListener);
    swatchScrollPane = new JScrollPane(swatchTable);
    // Fixed viewport size of 325 by 162 for the swatch list.
    swatchScrollPane.setPreferredSize(new Dimension(325, 162));
    leftPanel.add(swatchScrollPane);
    
    unitCombo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        // A unit switch fires both DESELECTED and SELECTED, and only the latter is handled, so
        // each switch updates once. markChangesCustom is false only while selectTab sets the
        // unit, which must not mark the style custom.
        if (event.getStateChange() == ItemEvent.DESELECTED)
          return;
        if (markChangesCustom)
          labelStyleAsCustom();
        updateRendition();
      }
    });

    // Controls stay disabled until a swatch is selected, which calls selectTab and then
    // setControlsEnabled(true).
    setControlsEnabled(false);
    tabbedPane.addTab(bundle.getString("explorer.label.style.tab.symbol"), symbolPanel);
    tabbedPane.addTab(bundle.getString("explorer.label.style.tab.pen"), penPanel);
    tabbedPane.addTab(bundle.getString("explorer.label.style.tab.brush"), brushPanel);
    tabbedPane.setSelectedIndex(symbolTabIndex);
  }//private void initUi()
  
  /**
   * Lays out the symbol tab. The preview fills rows 0-1 of columns 0-1, the image URL button sits
   * at row 2, a strut fills row 4, labels are in column 2 and controls in column 3. It also wires
   * the image URL prompt, the color replacement combo and the numeric height and width fields.
   */
  private JPanel createSymbolPanel(GridBagConstraints gbc, Insets insets)
  {
    final JPanel symbolPanel = new JPanel(new GridBagLayout());
    symbolPanel.setName("Symbol");
    imageUrlButton.setName("Image URL...");
    symbolColorPicker.setName("Symbol Color:");
    heightField.setName("Height:");
    widthField.setName("Width:");
    symbolOpacitySlider.setName("Opacity:");
    symbolBackgroundOpacitySlider.setName("Background Opacity:");
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.gridheight = 2;
    gbc.weightx = 50;
    gbc.weighty = 50;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = insets;
    symbolPanel.add(wrapSwatch(symbolSwatch), gbc);
    
    gbc.weightx = 10;
    gbc.weighty = 10;
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridy += 2;
    gbc.gridheight = 1;
    symbolPanel.add(imageUrlButton, gbc);
    // Asks for an image URL. Cancel leaves everything unchanged. An empty entry clears image mode.
    // A known non-image MIME type is rejected with an error. An unknown type is accepted only if
    // the user confirms. Every outcome except cancel sets imageUrl, toggles the width field and
    // combo, marks the style custom and refreshes the preview.
    imageUrlButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        String url = null;
        // Prefills the prompt with the current URL, so OK without edits keeps it.
        imageUrlField.setText(imageUrl);
        Object[] message = {imageUrlDescriptionText, imageUrlField};
        int opt = JOptionPane.showOptionDialog(owner, message, 
                                               imageUrlTitleText, 
                                               JOptionPane.OK_CANCEL_OPTION, 
                                               JOptionPane.PLAIN_MESSAGE, 
                                               null, null, null);
        if (opt == JOptionPane.OK_OPTION)
          url = imageUrlField.getText();
        
        if (url != null)
        {
          url = url.trim();
          boolean ok = false;
          if (url.length() > 0)
          {
            ok = true;
            String mimeType = MimeTypeUtil.getMimeType(url);
            // The type is accepted when it starts with "image", ignoring case, for example
            // image/png.
            if (mimeType != null && !mimeType.toLowerCase().startsWith("image"))
            {
              JOptionPane.showMessageDialog(symbolPanel, bundle.getString("explorer.msg.image_required"), 
                                            bundle.getString("explorer.title.image_required"), JOptionPane.ERROR_MESSAGE);
              ok = false;
            }
            // A null MIME type means the type could not be found, so the user decides.
            if (mimeType == null)
            {
              ok = false;
              Panel dialogPanel = new Panel();
              dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
              JTextArea area = new JTextArea(MessageFormat.format(bundle.getString("explorer.msg.url_not_validated"), url));
              area.setFont(UIManager.getFont("Label.font"));
              area.setLineWrap(true);
              area.setWrapStyleWord(true);
              area.setOpaque(false);
              area.setDisabledTextColor(Color.black);
              area.setEditable(false);
              JScrollPane messageScrollPane = new JScrollPane(area, 
                                                              ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
              messageScrollPane.setPreferredSize(new Dimension(500,150));
              dialogPanel.add(messageScrollPane);
              int result = 
                JOptionPane.showConfirmDialog(symbolPanel, dialogPanel, 
                                              bundle.getString("explorer.title.url_not_validated"), JOptionPane.YES_NO_OPTION);
              if (result == JOptionPane.YES_OPTION)
                ok = true;
            }
          }//if (url.length() > 0)
          imageUrl = ok? url : null;
          widthField.setEnabled(ok);
          colorReplacementCombo.setEnabled(ok);
          labelStyleAsCustom();
          updateRendition();
        }//if (url != null)
      }//public void actionPerformed(ActionEvent event)
    });//imageUrlButton.addActionListener(

    gbc.gridy = 4;
    // An 85-pixel strut keeps the swatch column from collapsing.
    symbolPanel.add(Box.createHorizontalStrut(85), gbc);
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.insets = insets;
    gbc.anchor = GridBagConstraints.EAST;
    symbolPanel.add(colorReplacementLabel, gbc);
    gbc.gridy++;
    symbolPanel.add(symbolColorLabel, gbc);
    gbc.gridy++;
    symbolPanel.add(heightLabel, gbc);
    gbc.gridy++;
    symbolPanel.add(widthLabel, gbc);
    gbc.gridy++;
    symbolPanel.add(symbolOpacityLabel, gbc);
    gbc.gridy++;
    // This label moves one column left and spans two columns, so its longer text ends at the label
    // column.
    gbc.gridx -= 1;
    gbc.gridwidth = 2;
    symbolPanel.add(symbolBackgroundOpacityLabel, gbc);
    gbc.gridx += 1;
    gbc.gridwidth = 1;
    gbc.gridx += 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    // updateRendition runs first, and it re-enables controls through setControlsEnabled. The
    // explicit calls below then decide the symbol color and opacity controls: they are disabled
    // when the mode is NONE.
    colorReplacementCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        updateRendition();
        boolean off = ((Rendition.ColorReplacmentMode)colorReplacementModes.get(colorReplacementCombo.getSelectedIndex())) == Rendition.ColorReplacmentMode.NONE;
        symbolColorPicker.setEnabled(!off);
        symbolOpacitySlider.setEnabled(!off);
        symbolBackgroundOpacitySlider.setEnabled(!off);
      }
    });
    symbolPanel.add(colorReplacementCombo, gbc);
    gbc.gridy++;
    JPanel symbolColorPanel = new JPanel();
    symbolColorValueLabel.setFont(italicFont);
    symbolColorPanel.add(symbolColorPicker);
    symbolColorPanel.add(symbolColorValueLabel);
    symbolPanel.add(symbolColorPanel, gbc);
    gbc.gridy++;
    JPanel heightPanel = new JPanel();
    heightPanel.add(heightField);
    heightPanel.add(unitCombo);
    symbolPanel.add(heightPanel, gbc);
    gbc.gridy++;
    JPanel widthPanel = new JPanel();
    widthPanel.add(widthField);
    symbolPanel.add(widthPanel, gbc);

    // Only the ends of the sliders are labeled, 0 and 100, in the small font; every opacity slider
    // shares this table.
    sliderLabels = new Hashtable(3);
    JLabel lab = new JLabel("0");
    lab.setFont(smallFont);
    sliderLabels.put(new Integer(0), lab);
    lab = new JLabel("100");
    lab.setFont(smallFont);
    sliderLabels.put(new Integer(100), lab);
    
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.gridy++;
    gbc.gridwidth = 1;
    configureSlider(symbolOpacitySlider);
    symbolPanel.add(symbolOpacitySlider, gbc);
    gbc.gridy++;
    configureSlider(symbolBackgroundOpacitySlider);
    symbolPanel.add(symbolBackgroundOpacitySlider, gbc);
    
    // The numeric documents must be installed before the document listeners are added, because the
    // listeners attach to the current document instance and would be lost with a replaced one.
    heightField.setDocument(new NumericDocument(false, true));
    widthField.setDocument(new NumericDocument(false, true));
    heightField.addKeyListener(textKeyListener);
    widthField.addKeyListener(textKeyListener);
    heightField.getDocument().addDocumentListener(textChangeListener);
    widthField.getDocument().addDocumentListener(textChangeListener);
    return symbolPanel;
  }//private JPanel createSymbolPanel(gbc)
  
  /**
   * Lays out the pen tab: preview at left, then stroke paint, thickness (always labeled in points)
   * and opacity rows.
   */
  private JPanel createPenPanel(GridBagConstraints gbc, Insets insets)
  {
    final JPanel penPanel = new JPanel(new GridBagLayout());
    penPanel.setName("Pen");
    thicknessField.setName("Thickness:");
    penOpacitySlider.setName("Opacity:");

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.gridheight = 2;
    gbc.weightx = 50;
    gbc.weighty = 50;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = insets;
    penPanel.add(wrapSwatch(penSwatch), gbc);

    gbc.weightx = 10;
    gbc.weighty = 10;
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridy = 4;
    penPanel.add(Box.createHorizontalStrut(85), gbc);

    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.insets = insets;
    gbc.anchor = GridBagConstraints.EAST;
    penPanel.add(new JLabel(strokeText), gbc);
    gbc.gridy++;
    penPanel.add(thicknessLabel, gbc);
    gbc.gridy++;
    penPanel.add(penOpacityLabel, gbc);
    gbc.gridx += 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    penPanel.add(strokeChooser, gbc);
    gbc.gridy++;
    JPanel thicknessPanel = new JPanel();
    thicknessPanel.add(thicknessField);
    thicknessPanel.add(unitLabel);
    penPanel.add(thicknessPanel, gbc);
    gbc.gridy++;
    gbc.gridwidth = 1;
    configureSlider(penOpacitySlider);
    penPanel.add(penOpacitySlider, gbc);
    
    // The document is replaced before the listener is added, for the same reason as in the symbol
    // panel.
    thicknessField.setDocument(new NumericDocument(false, true));
    thicknessField.addKeyListener(textKeyListener);
    thicknessField.getDocument().addDocumentListener(textChangeListener);

    return penPanel;
  }//private JPanel createPenPanel(gbc)
  
  /**
   * Lays out the brush tab: preview at left, a 10-pixel spacer column, then fill paint, fill
   * background color and opacity rows.
   */
  private JPanel createBrushPanel(GridBagConstraints gbc, Insets insets)
  {
    final JPanel brushPanel = new JPanel(new GridBagLayout());
    brushPanel.setName("Brush");
    backgroundColorPicker.setName("Background:");
    brushOpacitySlider.setName("Opacity:");
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.gridheight = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = insets;
    gbc.weightx = 50;
    gbc.weighty = 50;
    gbc.fill = GridBagConstraints.NONE;
    brushPanel.add(wrapSwatch(brushSwatch), gbc);
    
    gbc.weightx = 10;
    gbc.weighty = 10;
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    brushPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridx += 1;
    gbc.insets = insets;
    gbc.anchor = GridBagConstraints.EAST;
    brushPanel.add(new JLabel(fillText), gbc);
    gbc.gridy++;
    brushPanel.add(fillBackgroundLabel, gbc);
    gbc.gridy++;
    brushPanel.add(brushOpacityLabel, gbc);
    gbc.gridx += 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    brushPanel.add(fillChooser, gbc);
    gbc.gridy++;
    JPanel fillBackgroundPanel = new JPanel();
    backgroundColorValueLabel.setFont(italicFont);
    fillBackgroundPanel.add(backgroundColorPicker);
    fillBackgroundPanel.add(backgroundColorValueLabel);
    brushPanel.add(fillBackgroundPanel, gbc);
    gbc.gridy++;
    gbc.gridwidth = 1;
    configureSlider(brushOpacitySlider);
    brushPanel.add(brushOpacitySlider, gbc);

    return brushPanel;
  }//private JPanel createBrushPanel(gbc)
  
  /**
   * Every opacity slider reports to this editor's stateChanged, so moving any of them marks the
   * style custom (unless loading) and refreshes the preview.
   */
  private void configureSlider(JSlider slider)
  {
    slider.setPaintLabels(true);
    slider.setSnapToTicks(false);
    slider.setPreferredSize(new Dimension(120,34));
    slider.setPaintTicks(false);
    slider.setLabelTable(sliderLabels);
    slider.addChangeListener(this);
  }//private void configureSlider(JSlider)
  
  /**
   * Puts the swatch in its own GridBagLayout panel, which centers the single child.
   */
  JPanel wrapSwatch(Swatch sw)
  {
    JPanel p = new JPanel(new GridBagLayout());
    p.setSize(previewWidth+20, previewHeight+20);
    p.add(sw);
    return p;
  }//JPanel wrapSwatch(Swatch sw)
  
  /**
   * Loads every control from the preview swatch's rendition; the argument only picks the tab.
   * Values other than 1, 2 and 3 leave the tab unchanged. Each setText fires textChangeListener,
   * so the preview is recomputed while loading. The sliders and unit combo are set with
   * markChangesCustom false, so loading does not mark a custom style.
   */
  void selectTab(int preferredGt)
  {
    Color symbolBackgroundColor = null;
    Color symbolForegroundColor = null;
    Rendition copy = previewSwatch.getRendition();
    if (copy == null)
      copy = new RenditionImpl();
    switch (preferredGt)
    {
      case 2:
        tabbedPane.setSelectedIndex(penTabIndex);
        break;
      case 3:
        tabbedPane.setSelectedIndex(brushTabIndex);
        break;
      case 1:
        tabbedPane.setSelectedIndex(symbolTabIndex);
        break;
    }//switch (preferredGt)
    
    NumberFormat nf = getNumberFormat();
    strokeChooser.setChooserValue(copy.getValue(Rendition.STROKE));
    if (penThickness > 0)
      thicknessField.setText(nf.format(penThickness));
    else
      thicknessField.setText("");

    Color symbolColor = (Color)copy.getValue(Rendition.SYMBOL_FOREGROUND);
    symbolColorPicker.setColor(symbolColor);

    markChangesCustom = false; // Allow slider changes w/o state change
    Float opacity = copy.getFloat(Rendition.FILL_OPACITY);
    // Missing opacity shows as 100. Values are truncated, so 0.5 becomes 50 and 0.999 becomes 99.
    brushOpacitySlider.setValue(opacity == null? 100 : (int)(100f * opacity.floatValue()));
    opacity = copy.getFloat(Rendition.STROKE_OPACITY);
    penOpacitySlider.setValue(opacity == null? 100 : (int)(100f * opacity.floatValue()));
    opacity = copy.getFloat(Rendition.SYMBOL_FOREGROUND_OPACITY);
    symbolOpacitySlider.setValue(opacity == null? 100 : (int)(100f * opacity.floatValue()));
    opacity = copy.getFloat(Rendition.SYMBOL_BACKGROUND_OPACITY);
    symbolBackgroundOpacitySlider.setValue(opacity == null? 100 : (int)(100f * opacity.floatValue()));
    markChangesCustom = true;
    
    // Font symbols have only a height, read from FONT_SIZE in its own unit. Other symbols show
    // height and width, both in the height's unit. For example, a height of 12 pt and a width of
    // 0.5 in shows as 12 and 36 in points.
    if (copy.getValue(Rendition.SYMBOL_MODE) == Rendition.SymbolMode.FONT)
    {
      widthField.setEnabled(false);
      if (copy.getDistance(Rendition.FONT_SIZE) != null)
      {
        Distance size = copy.getDistance(Rendition.FONT_SIZE);
        LinearUnit unit = size.getLinearUnit();
        heightField.setText(nf.format(size.getScalarValue(unit)));
        markChangesCustom = false;
        unitCombo.setSelectedUnit(unit);
        markChangesCustom = true;
      }
      else
      {
        heightField.setText("");
        markChangesCustom = false;
        unitCombo.setSelectedUnit(defaultUnit);
        markChangesCustom = true;
      }
    }
    else
    {
      widthField.setEnabled(true);
      if (copy.getValue(Rendition.SYMBOL_SIZE) != null)
      {
        Size size = (Size)copy.getValue(Rendition.SYMBOL_SIZE);
        LinearUnit unit = size.getHeight().getLinearUnit();
        heightField.setText(nf.format(size.getHeight().getScalarValue(unit)));
        widthField.setText(nf.format(size.getWidth().getScalarValue(unit)));
        markChangesCustom = false;
        unitCombo.setSelectedUnit(unit);
        markChangesCustom = true;
      }
      else
      {
        heightField.setText("");
        widthField.setText("");
        markChangesCustom = false;
        unitCombo.setSelectedUnit(defaultUnit);
        markChangesCustom = true;
      }
    }//if (copy.getValue(...) == ...SymbolMode.FONT)
    
    // The background picker only gets a color when the fill is a pattern rendition, from its
    // SYMBOL_BACKGROUND; a Color or gradient fill clears it.
    Object fill = copy.getValue(Rendition.FILL);
    fillChooser.setChooserValue(fill);

    try{
      Color color = null;
      if (fill instanceof java.awt.Color)
        color = null;
      else if (fill instanceof Rendition)
        color = (Color)((Rendition)fill).getValue(Rendition.SYMBOL_BACKGROUND);
      backgroundColorPicker.setColor(color);
    } catch(Exception e) {e.printStackTrace();}
    
    if (penThickness > 0)
      thicknessField.setText(nf.format(penThickness));
    else
      thicknessField.setText("");
    // This runs after the fill chooser is loaded, so the gradient test in setControlsEnabled sees
    // the new fill.
    setControlsEnabled(true);
  }//void selectTab(int preferredGt)
  
  /**
   * supress is true only in image mode (combo enabled) with replacement mode NONE. It then
   * disables thickness, symbol color, both paint choosers and the symbol opacity sliders. Width
   * also needs an image URL. Background color and brush opacity are off while the fill is a
   * gradient. Pen opacity, the unit combo and the image button follow enabled alone.
   */
  private void setControlsEnabled(boolean enabled)
  {
    boolean supress = false;
    if (colorReplacementCombo.isEnabled())
      supress = colorReplacementModes.get(colorReplacementCombo.getSelectedIndex()) == 
              Rendition.ColorReplacmentMode.NONE;
    heightField.setEnabled(enabled);
    widthField.setEnabled(enabled && imageUrl != null);
    thicknessField.setEnabled(!supress && enabled);
    symbolColorPicker.setEnabled(!supress && enabled);
    strokeChooser.setEnabled(!supress && enabled);
    fillChooser.setEnabled(!supress && enabled);
    boolean bg = enabled && !(fillChooser.getChooserValue() instanceof Gradient);
    backgroundColorPicker.setEnabled(bg);
    brushOpacitySlider.setEnabled(bg);
    symbolOpacitySlider.setEnabled(!supress && enabled);
    symbolBackgroundOpacitySlider.setEnabled(!supress && enabled);
    penOpacitySlider.setEnabled(enabled);
    unitCombo.setEnabled(enabled);
    imageUrlButton.setEnabled(enabled);
  }//private void setControlsEnabled(boolean enabled)

  public void clearSelection()
  {
    swatchTable.clearSelection();
  }
  
  /**
   * Resets the editor to show ren, which may be null, with empty fields and disabled controls.
   * Clearing lastSwatch, customSelected and geometryFlags makes the next selection reload fully,
   * even for the same swatch.
   */
  public void cleanupAfterCancel(Rendition ren)
  {
    clearSelection();
    heightField.setText("");
    widthField.setText("");
    thicknessField.setText("");
    previewSwatch.setRendition(ren);
    penSwatch.setRendition(ren);
    brushSwatch.setRendition(ren);
    symbolSwatch.setRendition(ren);
    symbolColorPicker.setColor((Color)null);
    strokeChooser.setChooserValue(ren != null? ren.getValue(Rendition.STROKE) : (Object)null);
    fillChooser.setChooserValue(ren != null? ren.getValue(Rendition.FILL) : (Object)null);
    setControlsEnabled(false);
    selectedStyleResource = null;
    setSelectedResource(selectedStyleResource);
    geometryFlags = 0;
    customSelected = false;
    lastSwatch = null;
  }//public void cleanupAfterCancel(Rendition ren)

  /**
   * Turns the current state into a custom style and clears the table selection. The new resource
   * wraps pendingRendition, the last loaded swatch's rendition, not the edits; its name follows
   * loadMode.
   */
  public void labelStyleAsCustom()
  {
    clearSelection();
    customSelected = true;
    selectedStyleResource = new NamedResource(pendingRendition);
    if (loadMode)
      selectedStyleResource.setName(customStyleText);
    else
      selectedStyleResource.setName(previewSwatch.getText());
    setSelectedResource(selectedStyleResource);
  }//public void labelStyleAsCustom()

  /**
   * The preview swatch carries the latest resultRendition from updateRendition.
   */
  public Swatch getSelectedSwatch()
  {
    return previewSwatch;
  }//public Swatch getSelectedSwatch()
  
  /**
   * Custom styles, the gray-filled brush name, and names parsing to a supported pen return the
   * preview's rendition, edits and pen rendering included. Any other name becomes a NamedRendition
   * looked up in resourceContext. For example, "pen_070" parses to 70, which is supported, so the
   * preview rendition is returned. For TrueType symbols, the returned rendition is forced to font
   * mode with no URL.
   */
  public Rendition getSelectedRendition()
  { 
    Rendition retVal = null;
    String symName = "";
    if (selectedStyleResource != null)
      symName = selectedStyleResource.getName();
    if (customSelected || symName.equals("brush_002") || isSupportedPen(parsePenNumber(symName)))
    {
      retVal = previewSwatch.getRendition();
    }
    else
    {
      retVal = new NamedRendition(resourceContext, symName);
    }
    if (previewSwatch.isSymbolTrueType())
    {
      retVal.setValue(Rendition.SYMBOL_MODE, Rendition.SymbolMode.FONT);
      retVal.setValue(Rendition.SYMBOL_URL, null);
    }
    return retVal;
  }//public Rendition getSelectedRendition()

  /**
   * Renders the pen into ren with a scale relative to the swatch's own stroke width. For example,
   * penScale 2 and a thickness of 3 give renderizePen a scale of 1.5. A pen number from penName
   * wins; below 1 the fallback is used. With penScale at 0 or below the scale is passed unchanged.
   */
  private void applyPen(String penName, int fallbackPen, Rendition ren, float scale, Object colorValue)
  {
    if (!updatesEnabled)
      return;
    penThickness = scale;
    // Prefer the pen number encoded in the name, else use the fallback.
    int pen = parsePenNumber(penName);
    if (pen < 1)
      pen = fallbackPen;
    if (penScale > 0)
      scale /= penScale;
    RenditionFactory.renderizePen(pen, ren, scale, colorValue);
  }//private void applyPen(String penName, int fallbackPen, Rendition ren, float scale, Object colorValue)

  /**
   * Reads the three characters after "pen_" as an integer and ignores anything after them. For
   * example, "pen_012x" gives 12. "pen_ab" is too short and gives -1, "pen_1a2" fails parsing and
   * gives -1, and null gives -1.
   */
  private int parsePenNumber(String name)
  {
    int pen = -1;
    if (name != null && name.length() >= 7 && name.startsWith("pen_"))
    {
      try
      {
        pen = Integer.parseInt(name.substring(4,7)); //"pen_nnn".length() = 7
      }catch (Exception e) {/* do nothing*/}
    }
    return pen;
  }//private int parsePenNumber(String name)

  /**
   * Reads the pen number from the resource metadata; a missing entry, missing metadata or a
   * non-integer value gives -1.
   */
  private int penNumberFromMetadata(NamedResource res)
  { 
    int penNum = -1;
    Properties metaProps = res.getMetadata();
    if (metaProps != null)
    {
      String penNumText = metaProps.getProperty("MIPro_Pen_Number");
      if (penNumText != null)
      {
        try
        {
          penNum = Integer.parseInt(penNumText);
        }
        catch (NumberFormatException nfe) { } // Swallow this
      }
    }
    return penNum;
  }//private int penNumberFromMetadata(NamedResource res)

  /**
   * True for five closed ranges plus 118; for example 82 and 90 fall between ranges and return
   * false. Decides both which pens modelChanged renders and which names getSelectedRendition
   * returns as edited renditions.
   */
  private boolean isSupportedPen(int penNum)
  {
    if ( (penNum >= 63 && penNum <= 81)
        || (penNum >= 83 && penNum <= 89)
        || (penNum >= 91 && penNum <= 97)
        || (penNum >= 99 && penNum <= 105)
        || (penNum >= 107 && penNum <= 109)
        || penNum == 118
       )
      return true;
    return false;
  }//private boolean isSupportedPen(int penNum)
  
  /**
   * Only affects names given later, in labelStyleAsCustom and the swatch selection listener.
   */
  public void setLoadMode(boolean isLoading)
  {
    loadMode = isLoading;
  }//public void setLoadMode(boolean isLoading)
  
  /**
   * Created lazily and shared for parsing and formatting, so decimal separators follow the default
   * locale and parsed text and shown text agree.
   */
  private NumberFormat getNumberFormat()
  {
    if (numberFormat == null)
      numberFormat = NumberFormat.getNumberInstance();

    return numberFormat;
  }//private NumberFormat getNumberFormat()
  
  /**
   * The tooltip shows the slider's current percent, for example "75".
   */
  public void stateChanged(ChangeEvent event)
  {
    if (markChangesCustom)
      labelStyleAsCustom();
    JSlider slider = (JSlider)event.getSource();
    slider.setToolTipText(new Integer(slider.getValue()).toString());
    updateRendition();
  }//public void stateChanged(ChangeEvent)
  
  /**
   * Set on every swatch selection event, even when the controls are not reloaded.
   */
  public int getSelectedPenNumber()
  {
    return penNumber;
  }//public int getSelectedPenNumber()
  
  /**
   * Chooses a fill or stroke paint: a mode combo (color, linear or radial gradient), a "..."
   * button that opens the editor for that mode, and a label that shows not-specified for a null
   * value. The ColorButton is never added to the panel; the button drives it with doClick. Every
   * change fires a property change event with null name and values.
   */
  private class PaintChooser extends JPanel implements ActionListener, ColorChangeListener
  {
    private final int colorModeIndex = 0;
    private final int linearModeIndex = 1;
    private final int radialModeIndex = 2;
    private final String colorText = bundle.getString("explorer.label.style.color");
    private final String[] modeNames = new String[] 
      {
        colorText,
        bundle.getString("explorer.label.style.linear_gradient"),
        bundle.getString("explorer.label.style.radial_gradient")
      };
    /**
     * Offered when the value is a pattern rendition, so only its color can be edited.
     */
    private final DefaultComboBoxModel colorOnlyModel = new DefaultComboBoxModel(new String[]{colorText});
    private final DefaultComboBoxModel modeModel = new DefaultComboBoxModel(modeNames);
    private final String typeCommand = "type", chooseCommand = "choose";
    private JComboBox modeCombo = new JComboBox(modeModel);
    private JButton chooseButton = new JButton("...");
    private JLabel valueLabel = new JLabel(notSpecifiedText);
    private ColorButton colorPicker = new ColorButton();
    private LinearGradientDialog linearPicker = new LinearGradientDialog(owner);
    private RadialGradientDialog radialPicker = new RadialGradientDialog(owner);
    
    private PropertyChangeSupport changeSupport;
    
    private PaintChooser()
    {
      this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      // Freezing the preferred size keeps the combo from resizing when its model switches between
      // one and three entries.
      modeCombo.setPreferredSize(modeCombo.getPreferredSize());
      modeCombo.setActionCommand(typeCommand);
      modeCombo.addActionListener(this);
      this.add(modeCombo);
      // The button is made square, its side equal to its preferred height.
      int bWidth = chooseButton.getPreferredSize().height;
      chooseButton.setPreferredSize(new Dimension(bWidth, bWidth));
      chooseButton.setActionCommand(chooseCommand);
      chooseButton.addActionListener(this);
      this.add(chooseButton);
      valueLabel.setFont(RenditionStyleEditor.italicFont);
      this.add(valueLabel);
      this.setPreferredSize(this.getPreferredSize());
      colorPicker.addColorChangeListener(this);
      changeSupport = new PropertyChangeSupport(this);
      // Both pickers start on their default gradient, so choosing a gradient mode has one to edit.
      linearPicker.setGradient(null);
      radialPicker.setGradient(null);
    }//private PaintChooser()
    
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      changeSupport.addPropertyChangeListener(listener);
    }//public void addPropertyChangeListener(PropertyChangeListener listener)
    
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
      changeSupport.removePropertyChangeListener(listener);
    }//public void removePropertyChangeListener(PropertyChangeListener listener)
    
    /**
     * Only the combo and button are toggled; the panel's own enabled state is left unchanged.
     */
    public void setEnabled(boolean enabled)
    {
      modeCombo.setEnabled(enabled);
      chooseButton.setEnabled(enabled);
    }//public void setEnabled(boolean enabled)
    
    /**
     * Loads a value without notifying listeners. A Rendition switches to the color-only model and
     * edits its SYMBOL_FOREGROUND. A Color or gradient goes to its picker and selects the matching
     * mode. Null clears all three pickers and returns to color mode. The action listener is
     * detached around each setSelectedIndex so that loading does not look like a user change.
     */
    private void setChooserValue(Object value)
    {
      boolean colorOnly = value != null? value instanceof Rendition : false;
      modeCombo.setModel(colorOnly? colorOnlyModel : modeModel);
      if (value != null)
      {
        if (!colorOnly)
        {
          if (value instanceof Color)
            colorPicker.setColor((Color)value);
          else if (value instanceof LinearGradient)
            linearPicker.setGradient((LinearGradient)value);
          else if (value instanceof RadialGradient)
            radialPicker.setGradient((RadialGradient)value);
          valueLabel.setText("");
          modeCombo.removeActionListener(this); // Show the mode of the value without firing a change
          modeCombo.setSelectedIndex(value instanceof LinearGradient? linearModeIndex : value instanceof RadialGradient? radialModeIndex : colorModeIndex);
          modeCombo.addActionListener(this);
        }
        else
        {
          Color c = ((Rendition)value).getColor(Rendition.SYMBOL_FOREGROUND);
          colorPicker.setColor(c);
          updateValueLabel(c);
        }
      }
      else
      {
        colorPicker.setColor((Color)null);
        linearPicker.setGradient(null);
        radialPicker.setGradient(null);
        valueLabel.setText(notSpecifiedText);
        modeCombo.removeActionListener(this); // Reset the mode without firing a change
        modeCombo.setSelectedIndex(colorModeIndex);
        modeCombo.addActionListener(this);
      }
    }//private void setChooserValue(Object value)
    
    /**
     * Index 0 reads the color picker, 1 the linear dialog, and any other index the radial dialog.
     * In the color-only model, index 0 returns the pattern's color.
     */
    private Object getChooserValue()
    {
      int type = modeCombo.getSelectedIndex();
      if (type == colorModeIndex)
        return colorPicker.getColor();
      else if (type == linearModeIndex)
        return linearPicker.getGradient();
      else
        return radialPicker.getGradient();
    }//private Object getChooserValue()
    
    /**
     * A mode switch updates the label and notifies at once. The "..." command opens the matching
     * editor: a color choice comes back through colorChange, and the gradient dialogs notify only
     * when showDialog returns true.
     */
    public void actionPerformed(ActionEvent event)
    {
      int type = modeCombo.getSelectedIndex();
      if (!event.getActionCommand().equals(chooseCommand))
      {
        updateValueLabel(getChooserValue());
        notifyChanged();
      }
      else
      {
        if (type == colorModeIndex)
        {
          colorPicker.doClick();
        }
        else if (type == linearModeIndex)
        {
          if (linearPicker.showDialog())
          {
            valueLabel.setText("");
            notifyChanged();
          }
        }
        else if (type == radialModeIndex)
        {
          if (radialPicker.showDialog())
          {
            valueLabel.setText("");
            notifyChanged();
          }
        }//if (type == ...)
      }//if (!event.getActionCommand().equals(chooseCommand))
    }//public void actionPerformed(ActionEvent event)
    
    private void updateValueLabel(Object newChooserValue)
    {
      valueLabel.setText(newChooserValue == null? notSpecifiedText : "");
    }//private void updateValueLabel(Object newChooserValue)
    
    /**
     * With old and new values both null, PropertyChangeSupport still fires the event, so listeners
     * are called on every change.
     */
    private void notifyChanged()
    {
      changeSupport.firePropertyChange(null,null,null);
    }//private void notifyChanged()
    
    public void colorChange(ColorChangeEvent event)
    {
      valueLabel.setText("");
      notifyChanged();
    }//public void colorChange(ColorChangeEvent event)
  }//private class PaintChooser extends JPanel implements ActionListener
}//public class RenditionStyleEditor extends ResourcePanelBase implements ChangeListener
