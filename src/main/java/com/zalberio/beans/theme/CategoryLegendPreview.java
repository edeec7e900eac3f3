/*
 * Gives each of the five swatch labels a numbered category string from the resource bundle and
 * stores fixed default colors, which appear only once a geometry type has been set.
 */
package com.zalberio.beans.theme;

import java.awt.Color;
import java.util.ResourceBundle;

public class CategoryLegendPreview extends LegendPreview {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    private static final Color[] defaultColors = { Color.red, Color.green, Color.blue, Color.magenta, Color.yellow };
    public CategoryLegendPreview() {
        super();
        //set up layout labels
        for (int i = 0; i < swatchCount; i++)
            swatchLabels[i].setText(resources.getString("Category_#" + (i + 1)));
        setSwatchColors(defaultColors);
    }
}
