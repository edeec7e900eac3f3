/*
 * Builds a Swing panel that edits one Rendition's font family, size and unit, text color, bold,
 * italic and underline, and background effect with its color, and previews the result as wrapped
 * sample text. Each constructor first fills the panel's own rendition, then buildUi creates a
 * shared combo-box listener and the sample, font, background and effects sub-panels, in that
 * order, and stacks them. Every control's listener writes straight into that one rendition field
 * and repaints the sample panel, whose paint code reads the same field. getCurrentRendition hands
 * back that same edited object.
 */
package com.zalberio.beans.util;

import com.zalberio.graphics.LabelRenderer;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.unit.Distance;
import com.zalberio.unit.LinearUnit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * A GUI widget for choosing font attributes and color.
 */
public class RenditionEditorPanel extends JPanel
{
    /**
     * Localized labels, mnemonics and the sample text come from this bundle; if it or a key is
     * missing, ResourceBundle throws MissingResourceException, here during class initialization.
     */
    static private final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
    /**
     * The size label is read from a second bundle and gets a trailing space so it sits apart from
     * the size combo box.
     */
    static private final String sizeLabelText = new StringBuffer().append(ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings").getString("explorer.label.style.symbol_size")).append(" ").toString();
    static private final String sampleText = bundle.getString("Sample_Text_String");
    static private final String AVAILABLE_FONTS_NAME = "availableFonts";
    static private final String FONT_SIZES_NAME = "fontSizes";
    static private final String FONT_UNITS_NAME = "fontUnits";
    static private final int SAMPLE_WIDTH = 120;
    static private final int SAMPLE_HEIGHT = 70;
    /**
     * Font family names, shared by every instance and filled once on the first call to
     * createFontPanel.
     */
    static private String[] availableFontFamilies;
    private JPanel effectsPanel = new JPanel();
    private JPanel fontPanel = new JPanel();
    private JPanel backgroundPanel = new JPanel();
    private JPanel samplePanel;

    /**
     * Starts as the default rendition; the constructors then overwrite values in this object, and
     * every control edits it in place.
     */
    private Rendition rendition = RenditionImpl.getDefaultRendition();
    private ActionListener effectsListener;
    private ColorChangeListener textColorListener;
    private ColorChangeListener haloColorListener;
    private ItemListener       itemListener;


    /**
     * Values from currentRendition are merged into the panel's own rendition before the controls
     * are built, so their initial states reflect those values.
     */
    public RenditionEditorPanel(Rendition currentRendition)
    {
        this.rendition.merge(currentRendition);
        buildUi();
    }

    public RenditionEditorPanel(Font font)
    {
        // The font's attribute map is copied into a HashMap and only the attributes it actually
        // carries are moved into the rendition.
        copyFontAttributes( new HashMap(font.getAttributes()), rendition );
        buildUi();
    }

    /**
     * Order matters: the item listener must exist before createFontPanel registers it, and
     * samplePanel must exist before any control event can call samplePanel.repaint().
     */
    protected void buildUi()
    {
        // One listener serves all three combo boxes of the font panel; it tells them apart by the
        // component name each one is given in createFontPanel.
        itemListener = new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    // Changing a combo selection fires a DESELECTED event for the old item and a
                    // SELECTED event for the new one; acting only on SELECTED keeps the old value
                    // from being written.
                    if (e.getStateChange() == ItemEvent.DESELECTED)
                    {
                        return;
                    }
                    ItemSelectable selectable = e.getItemSelectable();
                    if (selectable instanceof JComboBox)
                    {
                        JComboBox selectableJComboBox = (JComboBox)selectable;
                        // All three combo boxes get a name in createFontPanel, so getName is not
                        // null here.
                        if (selectableJComboBox.getName().equals(AVAILABLE_FONTS_NAME))
                        {
                            String s = (String)e.getItem();
                            rendition.setValue(Rendition.FONT_FAMILY, s);
                        }
                        if (selectableJComboBox.getName().equals(FONT_SIZES_NAME))
                        {
                            // The size combo is editable, so the item is text typed or picked by
                            // the user and is parsed as a float.
                            // Text that is not a number is ignored.
                            Float newSize;
                            try
                            {
                                newSize = Float.valueOf((String)e.getItem());
                            }
                            catch (NumberFormatException ex)
                            {
                                return;
                            }
                            // The current unit is kept and only the number changes; for example,
                            // with 12 points set, typing 18 gives 18 points.
                            LinearUnit fontUnit = rendition.getDistance(Rendition.FONT_SIZE).getLinearUnit();
                            Distance newSizeDist = new Distance(newSize.floatValue(), fontUnit);
                            rendition.setValue(Rendition.FONT_SIZE, newSizeDist );
                        }
                        // Changing the unit keeps the number and swaps the unit, so 12 in one unit
                        // becomes 12 in the new unit rather than a converted length.
                        if (selectableJComboBox.getName().equals(FONT_UNITS_NAME))
                        {
                            LinearUnit unit = ((LinearUnit)selectableJComboBox.getSelectedItem());
                            double scalar = rendition.getDistance(Rendition.FONT_SIZE).getScalarValue();
                            Distance newSizeDist = new Distance(scalar, unit);
                            rendition.setValue(Rendition.FONT_SIZE, newSizeDist );
                        }
                        // The repaint is reached only for combo-box events, and after a valid size
                        // or any family or unit change.
                        samplePanel.repaint();
                    }
                }
            };
        // The sample panel is created first because the initial selections made in createFontPanel
        // can fire the item listener, which repaints it.
        createSamplePanel();
        createFontPanel();
        createBackgroundPanel();
        createEffectsPanel();

                // With gridwidth REMAINDER each sub-panel takes its own full-width row, giving the
                // vertical order sample, font, effects, background.
                setLayout(new GridBagLayout());
                GridBagConstraints gbc = new GridBagConstraints();
                gbc.anchor = GridBagConstraints.CENTER;
                gbc.fill = GridBagConstraints.BOTH;

                gbc.insets = new Insets(1, 3, 1, 3);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                add( samplePanel, gbc );
                add( fontPanel, gbc );
                add( effectsPanel, gbc );
                add( backgroundPanel, gbc );

        validate();
        samplePanel.repaint();
    }

    /**
     * Returns the same object the controls edit, so later changes in the panel also show up in a
     * rendition obtained earlier.
     */
    public Rendition getCurrentRendition()
    {
        return rendition;
    }

    /**
     * Moves font attributes into the rendition and returns that same rendition; absent keys leave
     * the rendition's values as they were, except underline, which is reset to 0 when absent.
     */
    private static Rendition copyFontAttributes(Map fontAttributes, Rendition rendition)
    {

        String family = (String)fontAttributes.get(TextAttribute.FAMILY);
        if (family != null)
        {
            rendition.setValue(Rendition.FONT_FAMILY, family);
        }
        Float fontWeight = (Float)fontAttributes.get(TextAttribute.WEIGHT);
        if (fontWeight != null)
        {
            rendition.setValue(Rendition.FONT_WEIGHT, fontWeight);

        }
        Object fontPosture = fontAttributes.get(TextAttribute.POSTURE);
        if( fontPosture != null)
        {
            // Only POSTURE_OBLIQUE, the italic posture in TextAttribute, maps to ITALIC; any other
            // posture value maps to NORMAL.
            boolean isItalic = fontPosture.equals(TextAttribute.POSTURE_OBLIQUE);
            rendition.setValue(Rendition.FONT_STYLE, isItalic ? Rendition.FontStyle.ITALIC : Rendition.FontStyle.NORMAL);
        }

        Object fontUnderline = fontAttributes.get(TextAttribute.UNDERLINE);
        if( fontUnderline != null )
        {
            boolean isUnderlined = fontUnderline.equals(TextAttribute.UNDERLINE_ON);
            // Underline is stored as bit 1 of TEXT_DECORATIONS, the same bit createEffectsPanel
            // tests with a mask of 1.
            rendition.setValue(Rendition.TEXT_DECORATIONS, new Integer(isUnderlined ? 1 : 0));
        }
        else
        {
            rendition.setValue(Rendition.TEXT_DECORATIONS, new Integer(0));
        }

        Float fontSize = ((Float)fontAttributes.get(TextAttribute.SIZE) );
        if( fontSize != null )
        {
            // The size is stored as the font's raw Float, with no unit attached.
            rendition.setValue(Rendition.FONT_SIZE, fontSize );
        }

        Color fontColor = (Color)fontAttributes.get(TextAttribute.FOREGROUND);
        if( fontColor != null )
        {
            rendition.setValue(Rendition.SYMBOL_FOREGROUND, fontColor);
        }
        return rendition;
    }

    protected void createSamplePanel()
    {
        // Paints the sample text inside the border insets, wrapped to the panel width, using the
        // rendition's current font attributes and effects.
        samplePanel = new JPanel()
            {
                public void paintComponent(java.awt.Graphics graphics)
                {
                    super.paintComponent(graphics);
                    Graphics2D g2D = (Graphics2D)graphics;
                    // getBounds is in the parent's coordinates, so x and y are replaced by the
                    // insets to get the inner area in this panel's own coordinates.
                    Rectangle r = getBounds();
                    Insets insets = getInsets();
                    r.x = insets.left;
                    r.y = insets.top;
                    r.width -= insets.left + insets.right;
                    r.height -= insets.top + insets.bottom;
                    Shape saveClip = g2D.getClip();
                    g2D.clipRect(r.x, r.y, r.width, r.height);
                    // Lines wrap at the inner width; for example a 120 pixel wide panel with 5
                    // pixel side insets wraps at 110.
                    float breakWidth = (float)getSize().width - insets.left - insets.right;
                    // The first line starts 10 pixels below the top inset; each line's ascent is
                    // added before it is drawn.
                    float drawPosY = insets.top + 10;
                    // The font size's own unit is used as the display unit, so the attribute map
                    // is built in the same unit the size is held in.
                    LinearUnit displayUnit = rendition.getDistance(Rendition.FONT_SIZE).getLinearUnit();

                    // make a font-attribute map
                    Map fontAtts = LabelRenderer.createFontAttributes(rendition, displayUnit);

                    // spoof a styledtext using the font-attributes
                    AttributedString styledText = new AttributedString(sampleText, fontAtts);

                    AttributedCharacterIterator itr = styledText.getIterator();
                    // Create a new LineBreakMeasurer from the paragraph.
                    LineBreakMeasurer measurer = new LineBreakMeasurer(itr, new FontRenderContext(null, true, false));
                    int paragraphStart = measurer.getPosition();
                    measurer.setPosition(paragraphStart);
                    // The iterator covers the whole of sampleText, so its length marks the end of
                    // the one paragraph.
                    int paragraphEnd = sampleText.length();
                    // Each pass takes the longest layout that fits breakWidth, moves down by its
                    // ascent to the baseline, draws it, then moves down by descent plus leading to
                    // the top of the next line.
                    while( measurer.getPosition() < paragraphEnd )
                    {
                        // Request the next layout from the LineBreakMeasurer,
                        // the next line is constrained to the wrapping width
                        int startPos = measurer.getPosition();
                        TextLayout layout = measurer.nextLayout(breakWidth);
                        // Move y-coordinate by the ascent of the layout
                        drawPosY += layout.getAscent();

                        // A copy of the current transform is moved to the left inset and the
                        // line's baseline, and the renderer draws the layout with it.
                        AffineTransform xform = g2D.getTransform();
                        xform.translate( insets.left, drawPosY );
                        int endPos = measurer.getPosition();
                        // Measurer positions index sampleText directly because the attributed
                        // string was built over the whole text starting at 0.
                        String lineString = sampleText.substring(startPos, endPos);
                        // A fresh renderer is made for each line and disposed right after drawing
                        // it.
                        LabelRenderer labelRenderer = new LabelRenderer(g2D);
                        labelRenderer.drawString(layout, lineString, rendition, xform);
                        labelRenderer.dispose();
                        drawPosY += (layout.getDescent() + layout.getLeading());
                    }
                    // Restores the clip saved before clipRect so later painting is not limited to
                    // the inner area.
                    g2D.setClip(saveClip);
                }
            };
        // Sets the preferred size of the preview to 120 by 70 pixels, before the titled border is
        // added.
        samplePanel.setPreferredSize(new Dimension(SAMPLE_WIDTH, SAMPLE_HEIGHT) );
        samplePanel.setBorder( new TitledBorder( bundle.getString("sample_text_title")));
    }

    /**
     * Lays out three rows: font label and family list, size label with size and unit combos, then
     * text color label and color button.
     */
    protected void createFontPanel()
    {
        // make a list of font family names
        JLabel fontLabel = new JLabel(bundle.getString("font_label"));
        fontLabel.setDisplayedMnemonic(bundle.getString("font_label_mnemonic").charAt(0));
        // Querying the graphics environment for families is done once; later panels reuse the
        // cached array.
        if (availableFontFamilies == null)
        {
            GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
            availableFontFamilies = env.getAvailableFontFamilyNames();
        }
        JComboBox fontList = new JComboBox(availableFontFamilies);
        fontLabel.setLabelFor(fontList);
        JLabel sizeLabel = new JLabel( sizeLabelText );
        // Preset sizes are plain strings; because the combo is editable, any typed text also
        // reaches the item listener and is parsed there.
        String[] sizes = new String[]
        {
            "8", "10", "12", "14", "18", "24", "36", "48", "72"
        };
        JComboBox fontSizeList = new JComboBox(sizes);
        // Listeners are attached before the initial selections below, so those selections can fire
        // the item listener and write the same values back into the rendition.
        fontSizeList.addItemListener(itemListener);
        fontSizeList.setName(FONT_SIZES_NAME);
        fontSizeList.setEditable(true);
        fontSizeList.setPreferredSize( new Dimension(60, fontSizeList.getPreferredSize().height) );
        sizeLabel.setLabelFor( fontSizeList );
        LinearUnitComboBox linearUnitCombo = new LinearUnitComboBox();
        linearUnitCombo.addItemListener(itemListener);
        linearUnitCombo.setName(FONT_UNITS_NAME);
        fontList.addItemListener(itemListener);
        fontList.setName(AVAILABLE_FONTS_NAME);
        Distance size = rendition.getDistance(Rendition.FONT_SIZE);
        // Float.toString formats the size, so 12 shows as 12.0 instead of matching the preset 12;
        // the editable combo still displays it.
        Float v = size == null ? null : new Float(size.getScalarValue());
        String sizeS = v.toString();
        linearUnitCombo.setSelectedUnit(size.getLinearUnit());
        fontSizeList.setSelectedItem(sizeS);
        // The family combo is not editable, so if the rendition's family is not an installed
        // family the selection stays on the first entry.
        fontList.setSelectedItem( rendition.getString(Rendition.FONT_FAMILY) );

        JLabel textColorLabel = new JLabel(new StringBuffer().append(bundle.getString("color_value")).append(" ").toString());
        textColorLabel.setDisplayedMnemonic(bundle.getString("text_color_label_mnemonic").charAt(0));
        Color textColor = (Color)rendition.getValue(Rendition.SYMBOL_FOREGROUND);
        // A rendition without a foreground color starts the button at black.
        if( textColor == null )
            textColor = Color.black;
        ColorButton colorChooserButton = new ColorButton(textColor);
        colorChooserButton.setText(null);
        textColorLabel.setLabelFor(colorChooserButton);

        // Each picked color is written as the symbol foreground and the sample is repainted.
        textColorListener = new ColorChangeListener()
            {
                public void colorChange(ColorChangeEvent e)
                {
                    rendition.setValue(Rendition.SYMBOL_FOREGROUND, e.getColor());
                    samplePanel.repaint();
                }
            };
        colorChooserButton.addColorChangeListener( textColorListener );
        // The family list and color button span two columns so they line up with the size and unit
        // combos together.
        fontPanel.setLayout(new GridBagLayout());
        fontPanel.setBorder( BorderFactory.createEmptyBorder( 5,5,5,5) );
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(3, 3, 3, 3);
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.EAST;
        fontPanel.add( fontLabel, gbc );
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        gbc.gridx++;
        fontPanel.add( fontList, gbc );
        gbc.anchor = GridBagConstraints.EAST;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy++;
        fontPanel.add( sizeLabel, gbc );
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx++;
        fontPanel.add( fontSizeList, gbc );
        gbc.gridx++;
        fontPanel.add( linearUnitCombo, gbc );
        gbc.anchor = GridBagConstraints.EAST;
        gbc.gridx = 0;
        gbc.gridy++;
        fontPanel.add( textColorLabel, gbc );
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 2;
        gbc.gridx++;
        fontPanel.add( colorChooserButton, gbc );
    }

    /**
     * Builds the bold, underline and italic check boxes, sets them from the rendition, and has one
     * listener write each toggle back.
     */
    protected void createEffectsPanel()
    {
        effectsListener = new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    AbstractButton buttonSource = (AbstractButton)e.getSource();
                    String actionCmd = buttonSource.getActionCommand();
                    // The action commands set on each check box below tell the shared listener
                    // which one was clicked.
                    if (actionCmd.equals("bold"))
                    {
                        if (buttonSource.isSelected())
                        {
                            // Bold and regular are stored as the TextAttribute weight constants,
                            // the same values the initial check reads.
                            rendition.setValue(Rendition.FONT_WEIGHT, TextAttribute.WEIGHT_BOLD);
                        }
                        else
                        {
                            rendition.setValue(Rendition.FONT_WEIGHT, TextAttribute.WEIGHT_REGULAR);
                        }
                    }
                    else
                        if (actionCmd.equals("italic"))
                        {
                            if (buttonSource.isSelected())
                            {
                                rendition.setValue(Rendition.FONT_STYLE, Rendition.FontStyle.ITALIC);
                            }
                            else
                            {
                                rendition.setValue(Rendition.FONT_STYLE, Rendition.FontStyle.NORMAL);
                            }
                        }
                        else
                            if (actionCmd.equals("underline"))
                            {
                                if (buttonSource.isSelected())
                                {
                                    // The whole TEXT_DECORATIONS value is replaced by 1 or 0, not
                                    // just its underline bit.
                                    rendition.setValue(Rendition.TEXT_DECORATIONS, new Integer(1));
                                }
                                else
                                {
                                    rendition.setValue(Rendition.TEXT_DECORATIONS, new Integer(0));
                                }
                            }
                    samplePanel.repaint();
                }
            };
        JCheckBox boldCheckBox = new JCheckBox(bundle.getString("bold_label"));
        boldCheckBox.addActionListener(effectsListener);
        boldCheckBox.setMnemonic(bundle.getString("bold_label_mnemonic").charAt(0));
        boldCheckBox.setActionCommand("bold");
        JCheckBox underlineCheckBox = new JCheckBox(bundle.getString("underline_label"));
        underlineCheckBox.addActionListener(effectsListener);
        underlineCheckBox.setMnemonic(bundle.getString("underline_label_mnemonic").charAt(0));
        underlineCheckBox.setActionCommand("underline");
        JCheckBox italicCheckBox = new JCheckBox(bundle.getString("italic_label"));
        italicCheckBox.addActionListener(effectsListener);
        italicCheckBox.setMnemonic(bundle.getString("italic_label_mnemonic").charAt(0));
        italicCheckBox.setActionCommand("italic");
       Float fontWeight = rendition.getFloat(Rendition.FONT_WEIGHT);
       // Bold is checked only when the weight equals WEIGHT_BOLD exactly; a missing weight or any
       // other weight leaves it unchecked.
       boldCheckBox.setSelected(fontWeight!=null && fontWeight.equals(TextAttribute.WEIGHT_BOLD));
        // Italic is compared by identity with the ITALIC constant.
        italicCheckBox.setSelected(rendition.getValue(Rendition.FONT_STYLE) == Rendition.FontStyle.ITALIC);
        Number textDecorations = rendition.getNumber(Rendition.TEXT_DECORATIONS);
        // Underline is checked when bit 1 is set; for example a value of 3 checks it, 2 does not.
        underlineCheckBox.setSelected(textDecorations != null && (textDecorations.intValue() & 1) != 0);
        // The effects panel keeps JPanel's default FlowLayout, so the three check boxes sit in one
        // row.
        effectsPanel.setBorder( BorderFactory.createTitledBorder( bundle.getString("effects") ) );
        effectsPanel.add(boldCheckBox);
        effectsPanel.add(underlineCheckBox);
        effectsPanel.add(italicCheckBox);
    }

    /**
     * Builds the background-effect radio buttons and the halo color button, sets them from the
     * rendition's filter effect, and keeps the color controls enabled only for halo and box.
     */
    protected void createBackgroundPanel()
    {
        JLabel haloColorLabel = new JLabel(new StringBuffer().append(bundle.getString("color_value")).append(" ").toString());
        haloColorLabel.setDisplayedMnemonic(bundle.getString("halo_color_label_mnemonic").charAt(0));
        // A rendition without a background color starts the button at white.
        Color haloColor = (Color)rendition.getValue(Rendition.SYMBOL_BACKGROUND);
        if( haloColor == null )
            haloColor = Color.white;
        ColorButton colorChooserButton = new ColorButton(haloColor);
        colorChooserButton.setText(null);
        haloColorLabel.setLabelFor(colorChooserButton);
        // A picked color is written as the symbol background only when the effect is unset, box or
        // halo; the sample is repainted in every case.
        haloColorListener = new ColorChangeListener()
            {
                public void colorChange(ColorChangeEvent e)
                {
                    Object effects = rendition.getValue(Rendition.FILTER_EFFECTS);
                    if( effects == null ||
                        effects == Rendition.FilterEffects.BOX ||
                        effects == Rendition.FilterEffects.HALO )
                    {
                        rendition.setValue(Rendition.SYMBOL_BACKGROUND, e.getColor());
                    }
                    samplePanel.repaint();
                }
            };

       colorChooserButton.addColorChangeListener( haloColorListener );

       haloColorLabel.setLabelFor( colorChooserButton );
       // The color controls start disabled and are enabled below only when the initial effect is
       // halo or box.
       haloColorLabel.setEnabled( false );
       colorChooserButton.setEnabled( false );
        JRadioButton noBackgroundRadioButton = new JRadioButton(bundle.getString("no_background_button"));
        noBackgroundRadioButton.setMnemonic(bundle.getString("no_background_mnemonic").charAt(0));
        noBackgroundRadioButton.setActionCommand("none");
        JRadioButton haloBackgroundRadioButton = new JRadioButton(bundle.getString("halo_background_button"));
        haloBackgroundRadioButton.setMnemonic(bundle.getString("halo_background_mnemonic").charAt(0));
        haloBackgroundRadioButton.setActionCommand("halo");
        JRadioButton boxBackgroundRadioButton = new JRadioButton(bundle.getString("box_background_button"));
        boxBackgroundRadioButton.setMnemonic(bundle.getString("box_background_mnemonic").charAt(0));
        boxBackgroundRadioButton.setActionCommand("box");
        JRadioButton outlineBackgroundRadioButton = new JRadioButton(bundle.getString("outline_background_button"));
        outlineBackgroundRadioButton.setMnemonic(bundle.getString("outline_background_mnemonic").charAt(0));
        outlineBackgroundRadioButton.setActionCommand("outline");
        // The group lets only one of the four radio buttons be selected at a time.
        ButtonGroup effectsButtons = new ButtonGroup();
        effectsButtons.add(noBackgroundRadioButton);
        effectsButtons.add(haloBackgroundRadioButton);
        effectsButtons.add(boxBackgroundRadioButton);
        effectsButtons.add(outlineBackgroundRadioButton);
        // The label and color button are held in fields so the listener can toggle their enabled
        // state on each choice.
        ActionListener backgroundEffectsListener = new ActionListener()
            {
                JLabel haloLabel = haloColorLabel;
                ColorButton haloColorButton = colorChooserButton;
                public void actionPerformed(ActionEvent e)
                {
                    // grab current background effect color
                    Color color = haloColorButton.getColor();
                    AbstractButton buttonSource = (AbstractButton)e.getSource();
                    String actionCmd = buttonSource.getActionCommand();
                    if (actionCmd.equals("none"))
                    {
                        rendition.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.NONE);
                    }
                    else
                        if (actionCmd.equals("halo"))
                        {
                            rendition.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.HALO);
                        }
                        else
                            if (actionCmd.equals("box"))
                            {
                                rendition.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.BOX);
                            }
                            else
                                if (actionCmd.equals("outline"))
                                {
                                    rendition.setValue(Rendition.FILTER_EFFECTS, Rendition.FilterEffects.OUTLINE);
                                }
                    // The button's current color is written as the background for every choice,
                    // including none and outline.
                    rendition.setValue(Rendition.SYMBOL_BACKGROUND, color);
                    // Color controls are usable only for halo and box; for example choosing
                    // outline disables both the label and the button.
                    boolean enableColorElements = !(actionCmd.equals("none") || actionCmd.equals("outline"));
                    haloLabel.setEnabled(enableColorElements);
                    haloColorButton.setEnabled(enableColorElements);
                    samplePanel.repaint();
                }
            };
        noBackgroundRadioButton.addActionListener(backgroundEffectsListener);
        haloBackgroundRadioButton.addActionListener(backgroundEffectsListener);
        boxBackgroundRadioButton.addActionListener(backgroundEffectsListener);
        outlineBackgroundRadioButton.addActionListener(backgroundEffectsListener);
        // A missing filter effect is treated as none; setSelected does not fire action events, so
        // the enabled states for halo and box are set here directly.
        Object filterEffects = rendition.getValue(Rendition.FILTER_EFFECTS);
        if(filterEffects == null)
        {
            filterEffects = Rendition.FilterEffects.NONE;
        }
        if (filterEffects == Rendition.FilterEffects.NONE)
        {
            noBackgroundRadioButton.setSelected(true);
        }
        else
            if (filterEffects == Rendition.FilterEffects.OUTLINE)
            {
                outlineBackgroundRadioButton.setSelected(true);
            }
            else
                if (filterEffects == Rendition.FilterEffects.HALO)
                {
                    haloColorLabel.setEnabled( true );
                    colorChooserButton.setEnabled( true );
                    haloBackgroundRadioButton.setSelected(true);
                }
                else
                    if (filterEffects == Rendition.FilterEffects.BOX)
                    {
                        haloColorLabel.setEnabled( true );
                        colorChooserButton.setEnabled( true );
                        boxBackgroundRadioButton.setSelected(true);
                    }

        // Row one holds none and halo with the color label and button spanning two rows beside
        // them; row two holds outline and box.
        backgroundPanel.setLayout(new GridBagLayout());
        backgroundPanel.setBorder(new TitledBorder(bundle.getString("background")));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(2, 3, 2, 3);
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        backgroundPanel.add( noBackgroundRadioButton, gbc );
        gbc.gridx++;
        backgroundPanel.add( haloBackgroundRadioButton, gbc );
        gbc.gridheight = 2;
        gbc.gridx++;
        backgroundPanel.add( haloColorLabel, gbc );
        gbc.gridx++;
        backgroundPanel.add( colorChooserButton, gbc );
        gbc.gridheight = 1;
        gbc.gridx = 0;
        gbc.gridy++;
        backgroundPanel.add( outlineBackgroundRadioButton, gbc );
        gbc.gridx++;
        backgroundPanel.add( boxBackgroundRadioButton, gbc );
    }
}
