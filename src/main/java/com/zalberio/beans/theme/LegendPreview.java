/*
 * Builds a white, black-bordered panel with a title and a column of five small rendition swatches,
 * each followed by a text label, to preview how a theme legend will look. Subclasses fill in the
 * labels and a color array. The swatches are redrawn from copies of a shared base rendition, with
 * each swatch's color applied to the symbol, the stroke or the fill depending on the geometry
 * type. setBaseRendition has to be called before setGeometryType, because setGeometryType redraws
 * from the base rendition.
 */
package com.zalberio.beans.theme;

import com.zalberio.beans.util.LabelTextArea;
import com.zalberio.beans.util.RenditionPreview;
import com.zalberio.graphics.Rendition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

public abstract class LegendPreview extends JPanel {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    
    final static int swatchCount = 5;

    /**
     * -1 means no geometry type has been set yet; setSwatchColors skips the redraw while it holds.
     */
    int geometryType = -1;
    Rendition baseRendition;
    RenditionPreview[] swatches = new RenditionPreview[swatchCount];
    LabelTextArea[] swatchLabels = new LabelTextArea[swatchCount];
    /**
     * Starts as an array of nulls, not null itself, so setGeometryType redraws even before a
     * subclass supplies colors; those swatches then get null color values.
     */
    Color[] swatchColors = new Color[swatchCount];

    public LegendPreview() {
        super(new GridBagLayout());
        setBackground(Color.white);
        setBorder(new LineBorder(Color.black));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = gbc.NORTH;
        gbc.gridwidth = gbc.REMAINDER;
        gbc.insets = new Insets(5, 5, 5, 5);

        //theme title
        JTextArea themeTitle = new LabelTextArea(resources.getString("Title"));
        themeTitle.setFont(new Font("SansSerif", Font.BOLD, 10));
        add(themeTitle, gbc);

        //set up layout marks
        gbc.anchor = gbc.WEST;
        Insets markInsets = new Insets(2, 5, 2, 0);
        Insets labelInsets = new Insets(2, 0, 2, 5);
        Dimension swatchSize = new Dimension(11, 11);
        for (int i = 0; i < swatchCount; i++) {
            gbc.insets = markInsets;
            gbc.gridwidth = 1;
            swatches[i] = new RenditionPreview(swatchSize);
            add(swatches[i], gbc);

            add(Box.createHorizontalStrut(10));

            gbc.insets = labelInsets;
            gbc.gridwidth = gbc.REMAINDER;
            swatchLabels[i] = new LabelTextArea();
            swatchLabels[i].setFont(new Font("SansSerif", Font.PLAIN, 9));
            add(swatchLabels[i], gbc);
        }
        add(Box.createVerticalStrut(5));
    }

    public int getGeometryType() {
        return geometryType;
    }

    public void setGeometryType(int gtype) {
        geometryType = gtype;
        for (int i = 0; i < swatchCount; i++)
            swatches[i].setGeometryType(gtype);
        if (swatchColors != null)
            updateSwatches();
    }

    public Rendition getBaseRendition() {
        return baseRendition;
    }

    public void setBaseRendition(Rendition rendition) {
        baseRendition = rendition;
    }

    /**
     * The first and last swatches hold the two ends of the color sequence; ThemeTypePage stores
     * them as the start and end renditions of a ranged theme.
     */
    public Rendition getStartRendition() {
        return swatches[0].getRendition();
    }

    public Rendition getEndRendition() {
        return swatches[swatchCount - 1].getRendition();
    }

    /**
     * Each swatch gets its own copy of baseRendition, so setting one color changes neither the
     * base nor the other swatches. Type 1 colors the symbol foreground and type 2 the stroke; any
     * other value, such as 3 or 0, colors the fill.
     */
    protected void updateSwatches() {
        for (int i = 0; i < swatchCount; i++) {
            Rendition rend = baseRendition.getCopy();
            switch (geometryType) {
                case 1: //points
                    rend.setValue(Rendition.SYMBOL_FOREGROUND, swatchColors[i]);
                    break;
                case 2: //lines
                    rend.setValue(Rendition.STROKE, swatchColors[i]);
                    break;
                default: //regions
                    rend.setValue(Rendition.FILL, swatchColors[i]);
                    break;
            }
            swatches[i].setRendition(rend);
        }
    }

    /**
     * The array is kept by reference and read at indexes 0 to swatchCount - 1, so it needs at
     * least five entries.
     */
    protected void setSwatchColors(Color[] colors) {
        swatchColors = colors;
        if (geometryType != -1)
            updateSwatches();
    }
}
