package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle, for every locale without a table of its own and as the parent of the
 * translations, so a key missing in a translation is looked up here: the table of
 * LayerControlResources_en_US.
 */
public class LayerControlResources extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return LayerControlResources_en_US.contents;
    }
}
