/*
 * Holds the English text of the layer control for locales whose language is en. For en_US, the
 * en_US class sits in front of this one, so its values are seen first and this table is only
 * reached for keys missing there. Other English locales, such as en_GB, come here by the language
 * step of getBundle's candidate list. Like the other translations, this table lacks text_edit,
 * msg_addlyr_fail_partial, msg_editlyr_fail and unknown_coordsys, which are then found in the base
 * bundle.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * The parent of this bundle is the base LayerControlResources. For example, a lookup of
 * msg_editlyr_fail from this bundle finds no pair here, moves to the base, and returns "Attempt to
 * Edit the layer has Failed!" followed by the console hint.
 */
public class LayerControlResources_en extends ListResourceBundle
{
    /**
     * Values such as msg_state_chg contain \n escapes, which become real newline characters in the
     * String, and how they are shown is up to the dialog that displays the text. text_theme
     * appears twice, and the later pair, "Theme", overwrites " / Theme" when the map is built.
     */
    static final Object[][] contents = 
    {
        {"except_override_vmj"      ,  "Can not directly override current Visual MapJ"},
        {"except_invalid_mapj"      ,  "Invalid MapJ Reference.\nPassed MapJ can not override Visual MapJ."},

        {"text_default_title"       ,  "Layer Control"},
        {"text_layer"               ,  "Layer"},
        {"text_theme"               ,  " / Theme"},

        {"text_apply"               ,  "Apply"},
        {"text_label"               ,  "Label"},
        {"text_display"             ,  "Display"},
        {"text_theme"               ,  "Theme"},
        {"text_add"                 ,  "Add..."},
        {"text_remove"              ,  "Remove"},
        {"text_up"                  ,  "Up"},
        {"text_down"                ,  "Down"},
        {"text_layers"              ,  "Layers"},
        {"text_reorder"             ,  "Reorder"},
        {"text_label_options"       ,  "Label Options"},
        {"text_display_options"     ,  "Display Options"},

        {"msg_addlyr_fail"          ,  "Attempt to Add a layer has Failed!\nRefer to the console for further information."},
        {"msg_insertlyr_fail"       ,  "The layer passed to insert is null."},
        {"msg_state_chg"            ,  "The Layer Control has detected changes to the Map\noutside of itself.\n\nClick YES to reload the Layers information into the Layer Control.\nClick NO to disregard\n\nNOTE selecting NO could make the LayerControl out of Sync with the Map\n"},
        {"msg_title"                ,  "Layer Control Message" },
        {"msg_state_chg_title"      ,  "Map State Change Detected" },

        {"title_raster_coordsys_different", "Update CoordSys of Map?" },
        {"msg_raster_coordsys_different_1", "The CoordSys of the raster layer does not match the CoordSys of the map." },
        {"msg_raster_coordsys_different_2", "In order for the raster layer to display properly, the CoordSys of the map:" },
        {"msg_raster_coordsys_different_3", "must be changed to the CoordSys of the raster layer:" },
        {"msg_raster_coordsys_different_4", "Would you like to change the CoordSys of the map?" },
        {"title_cant_change_coordsys", "Can't Re-project Map!" },
        {"msg_cant_change_coordsys_1", "Unable to change the CoordSys of the map to that of the raster layer." },
        {"msg_cant_change_coordsys_2", "The CoordSys of the map will be left as is." },

        {"lblopts_title"            ,  "Label Options"},

        {"lblopts_Text"             ,  "Text"},

        {"lblopts_label_with"       ,  "Label With:"},

        {"lblopts_dup_text"         ,  "Allow Duplicate Text"},
        {"lblopts_overlap_text"     ,  "Allow Overlapping Text"},
        {"lblopts_priority_text"    ,  "Override label Priority"},

        {"lblopts_Priority"         ,  "Priority:"},

        {"lblopts_visibility"       ,  "Visibility"},

        {"lblopts_styles"           ,  "Styles:"},
        
        {"lblopts_fontbutton_caption" , "Aa" },
        {"lblopts_expression"         , "Expression..." },

        {"lblopts_off"                , "Off" },
        {"lblopts_on"                 , "On" },
        {"lblopts_compute"            , "Compute" },

        {"lblopts_intragrouppriority" , "Intragroup Priority:" },
        {"lblopts_multiline"          , "Multiline Text mode" },

        {"font_title"                 , "Font" },

        {"expression_title"           , "Expression" },
        {"expression_directions"      , "Type an Expression" },
        {"expression_verify"          , "Verify" },
        {"expression_syntax_title"    , "Syntax verification" },
        {"expression_syntax_error"    , "Syntax Error." },
        {"expression_syntax_valid"    , "Syntax Correct." },
        {"expression_invalid_column"  , "is not a valid column name." },

        {"displayopts_title"          , "Display Options"},
        {"displayopts_zoomlayer"      , "Zoom Layering"},
        {"displayopts_style_override" , "Style Override"},
        {"displayopts_button_select_style", "Select Style..." },

        {"common_ok"                  , "OK" },
        {"common_cancel"              , "Cancel" },

        {"validate_less_than_zero"    , "value can not be a negative number." },

        {"theme_by"                   , "by" },
        {"theme_generic"              , "Theme" },
        {"label_theme_generic"        , "Label Theme" },
        {"theme_override"             , "Override" },
        {"theme_values"               , "Values" },
        {"theme_ranges"               , "Ranges" },
        {"theme_selection"            , "Selection" },

        {"thmopts_title"             ,  "Theme Options"},
    };

    /**
     * The base class calls this when the bundle first needs a key and copies the pairs into its
     * own map. Each row must therefore hold exactly a key at index 0 and a value at index 1.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
