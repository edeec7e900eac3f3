/*
 * Labels every swatch with the same range placeholder string and colors the swatches with an even
 * spread between two colors.
 */
package com.zalberio.beans.theme;

import com.zalberio.dp.util.LinearRenditionSpreader;

import java.awt.Color;
import java.util.ResourceBundle;

public class RangedLegendPreview extends LegendPreview {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.zalberio.beans.theme.AddThemeStrings");
    public RangedLegendPreview() {
        super();
        //set up labels for ranged theme
        for (int i = 0; i < swatchCount; i++)
            swatchLabels[i].setText(resources.getString("nnn_to_nnn"));
        this.setName("Legend Preview Ranged");
    }

    public void setColors(Color startColor, Color endColor) {
        // swatchCount colors are spread from startColor to endColor and become the swatch colors;
        // they are drawn only once a geometry type is set.
        super.setSwatchColors(LinearRenditionSpreader.spreadColor(swatchCount, startColor, endColor));
    }
}
