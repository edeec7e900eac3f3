/*
 * Supplies the German text of the layer control as key/value pairs, which getBundle chooses for
 * locales whose language is de. It uses the same keys as the other language tables, so callers ask
 * for one key and get the text for the active locale. The four keys text_edit,
 * msg_addlyr_fail_partial, msg_editlyr_fail and unknown_coordsys are not listed, so they resolve
 * through the parent base bundle and appear in English.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * For a locale such as de_AT or de_CH, getBundle tries the full name first and then the bare
 * language. Without a class of its own, such a locale gets this table, and keys absent here come
 * from the base.
 */
public class LayerControlResources_de extends ListResourceBundle
{
    /**
     * Keys are case-sensitive Strings, so lblopts_Text and lblopts_Priority must be asked for with
     * the capital letter, while lblopts_title is all lower case; "lblopts_text" would miss and
     * fall through to the parent. Of the two text_theme pairs, the later one, "Thema", is the one
     * kept when the map is built.
     */
    static final Object[][] contents = 
    {
		{"except_override_vmj"		,	"Kann aktuelle Visual MapJ nicht direkt überschreiben"},
		{"except_invalid_mapj"		,	"Ungültige MapJ-Referenz.\nDie übergebene MapJ kann Visual MapJ nicht überschreiben."},

		{"text_default_title"			,	"Layerkontrolle"},
		{"text_layer"					,	"Layer"},
		{"text_theme"					,	" / Thema"},

		{"text_apply"					,	"Übernehmen"},
		{"text_label"					,	"Beschriftung"},
		{"text_display"				,	"Anzeige"},
		{"text_theme"					,	"Thema"},
		{"text_add"					,	"Hinzufügen..."},
		{"text_remove"				,	"Entfernen"},
		{"text_up"					,	"Nach oben"},
		{"text_down"					,	"Nach unten"},
		{"text_layers"				,	"Layer"},
		{"text_reorder"				,	"Neu ordnen"},
		{"text_label_options"			,	"Beschriftungsoptionen"},
		{"text_display_options"		,	"Anzeigeoptionen"},

		{"msg_addlyr_fail"			,	"Der Versuch, einen Layer hinzuzufügen, ist fehlgeschlagen!\nPrüfen Sie die Konsole für weitere Informationen."},
		{"msg_insertlyr_fail"			,	"Der übergebene einzufügende Layer ist null."},
		{"msg_state_chg"				,	"Die Layerkontrolle hat veränderungen an der Karte\nvon aussen festgestellt.\n\nKlicken Sie JA, um die Layerinformationen erneut in die Layerkontrolle zu laden.\nKlicken Sie NEIN, um die änderungen zu ignorieren\n\nHINWEIS die Auswahl von NEIN kann dazu führen, dass die Layerkontrolle nicht mehr mit der Karte übereinstimmt\n"},
		{"msg_title"					,	"Mitteilung Layer Kontrolle" },
		{"msg_state_chg_title"		,	"Kartenänderung festgestellt" },

		{"title_raster_coordsys_different", "Koordinatensystem der Karte aktualisieren?" },
		{"msg_raster_coordsys_different_1", "Das Koordinatensystem der Rasterlayer entspricht nicht dem Koordinatensystem der Karte." },
		{"msg_raster_coordsys_different_2", "Zur korrekten Darstellung der Rasterlayer, muss das Koordinatensystem der Karte:" },
		{"msg_raster_coordsys_different_3", "in das Koordinatensystem das Rasterlayers geändert werden:" },
		{"msg_raster_coordsys_different_4", "Möchten Sie das Koordinatensystem der Karte ändern?" },
		{"title_cant_change_coordsys", "Kann Karte nicht erneut projezieren!" },
		{"msg_cant_change_coordsys_1", "Kann das Koordinatensystem der Karte nicht in das des Rasterlayrs ändern." },
		{"msg_cant_change_coordsys_2", "Das Koordinatensystem der Karte wird unverändert beibehalten." },

		{"lblopts_title"				,	"Beschriftungsoptionen"},

		{"lblopts_Text"				,	"Text"},

		{"lblopts_label_with"			,	"Beschriften mit:"},

		{"lblopts_dup_text"			,	"Textduplikate zulassen"},
		{"lblopts_overlap_text"		,	"überlappende Texte zulassen"},
		{"lblopts_priority_text"		,	"Beschriftungspriorität überschreiben"},

		{"lblopts_Priority"			,	"Priorität:"},

		{"lblopts_visibility"			,	"Sichtbarkeit"},

		{"lblopts_styles"				,	"Style:"},

		{"lblopts_fontbutton_caption"	,	"Aa" },
        {"lblopts_expression"			,	"Ausdruck..." },

		{"lblopts_off"				,	"Aus" },
		{"lblopts_on"					,	"Ein" },
        {"lblopts_compute"			,	"Berechnen" },

        {"lblopts_intragrouppriority"	,	"Gruppenpriorität:" },
        {"lblopts_multiline"			,	"Mehrzeilenmodus" },

        {"font_title"					,	"Schrift" },

        {"expression_title"			,	"Ausdruck" },
        {"expression_directions"		,	"Ausdruck eingeben" },
        {"expression_verify"			,	"Prüfen" },
        {"expression_syntax_title"	,	"Syntaxprüfung" },
        {"expression_syntax_error"	,	"Syntaxfehler." },
        {"expression_syntax_valid"	,	"Syntax korrekt." },
        {"expression_invalid_column"	,	"ist kein gültiger Spaltenname." },

		{"displayopts_title"			,	"Anzeigeoptionen" },
		{"displayopts_zoomlayer"		,	"Zoom-Darstellung" },
		{"displayopts_style_override"	,	"Stil überschreiben" },
		{"displayopts_button_select_style", "Stil auswählen..." },

		{"common_ok"					,	"OK" },
        {"common_cancel"				,	"Abbrechen" },

        {"validate_less_than_zero"	,	"Wert derf keine negative Zahl sein." },

        {"theme_by"					,	"nach" },
        {"theme_generic"				,	"Thema" },
        {"label_theme_generic"		,	"Beschriftungsthema" },
        {"theme_override"				,	"Überschreiben" },
        {"theme_values"				,	"Werte" },
        {"theme_ranges"				,	"Bereiche" },
        {"theme_selection"			,	"Auswahl" },

		{"thmopts_title"            ,	"Themenoptionen"},

	};

    /**
     * ListResourceBundle casts each key of the returned array to String and stores the pair when
     * it first loads the table. A key of any other type would throw ClassCastException at that
     * moment rather than at compile time.
     */
    public Object[][] getContents()
    {
		return contents;
	}
}
