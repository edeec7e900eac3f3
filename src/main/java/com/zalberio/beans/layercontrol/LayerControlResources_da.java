/*
 * Supplies the Danish text of the layer control as key/value pairs, which getBundle picks for any
 * locale whose language is da and which ListResourceBundle turns into its lookup map the first
 * time a key is asked for. The keys are the same as in the English tables, except that text_edit,
 * msg_addlyr_fail_partial, msg_editlyr_fail and unknown_coordsys are not here. A lookup of one of
 * those four goes to the parent base bundle and comes back in English.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * getBundle creates this bundle through the implicit public no-argument constructor, and for a
 * locale such as da_DK it finds this class through the language step of its candidate list. A key
 * not found in the table is handed to the parent bundle, and MissingResourceException is thrown
 * only when no bundle in the chain has it.
 */
public class LayerControlResources_da extends ListResourceBundle
{
	/**
	 * Each row is {key, value}, and every value is a String, so getString works for every key
	 * here. Loading puts the pairs into the map in order, so for text_theme the later pair
	 * replaces the earlier one: getString("text_theme") returns "Tema", not " / Tema".
	 */
	static final Object[][] contents = 
	{
		{"except_override_vmj"		,	"Kan ikke direkte tilsidesætte den aktuelle Visual MapJ"},
		{"except_invalid_mapj"		,	"Forkert MapJ-reference.\nValgte MapJ kan ikke tilsidesætte Visual MapJ."},

		{"text_default_title"			,	"Lagkontrol"},
		{"text_layer"					,	"Lag"},
		{"text_theme"					,	" / Tema"},

		{"text_apply"					,	"Anvend"},
		{"text_label"					,	"Label"},
		{"text_display"				,	"Vis"},
		{"text_theme"					,	"Tema"},
		{"text_add"					,	"Tilføj..."},
		{"text_remove"				,	"Fjern"},
		{"text_up"					,	"Op"},
		{"text_down"					,	"Ned"},
		{"text_layers"				,	"Lag"},
		{"text_reorder"				,	"Flyt"},
		{"text_label_options"			,	"Labelvalg"},
		{"text_display_options"		,	"Indstil visning"},

		{"msg_addlyr_fail"			,	"Tilføjelse af lag mislykkedes!\nLæs på skærmen for at få yderligere oplysninger."},
		{"msg_insertlyr_fail"			,	"Laget, som skal indsættes, er NULL."},
		{"msg_state_chg"				,	"Lagkontrol finder ændringer til kortet\nuden for dette.\n\nKlik på JA for at genindlæse oplysningerne om laget i lagkontrol.\nKlik på NEJ for at se bort fra ændringerne\n\nBEMÆRK: Hvis du vælger NEJ, passer lagkontrollen måske ikke til kortet\n"},
		{"msg_title"					,	"Lagkontrol - meddelelse" },
		{"msg_state_chg_title"		,	"Kortet er ændret" },

		{"title_raster_coordsys_different", "Opdater kortets CoordSys?" },
		{"msg_raster_coordsys_different_1", "Rasterlagets CoordSys passer ikke til kortets CoordSys." },
		{"msg_raster_coordsys_different_2", "For at rasterlaget kan vises korrekt, skal CoordSys for kortet:" },
		{"msg_raster_coordsys_different_3", "være det samme som CoordSys for rasterlaget:" },
		{"msg_raster_coordsys_different_4", "Ønsker du at ændre CoordSys for kortet?" },
		{"title_cant_change_coordsys", "Kan ikke ændre kortprojektion!" },
		{"msg_cant_change_coordsys_1", "Kan ikke ændre kortets CoordSys til rasterlagets CoordSys." },
		{"msg_cant_change_coordsys_2", "Kortets CoordSys ændres ikke." },

		{"lblopts_title"				,	"Labelvalg"},

		{"lblopts_Text"				,	"Tekst"},

		{"lblopts_label_with"			,	"Label med:"},

		{"lblopts_dup_text"			,	"Tillad duplikeringstekst"},
		{"lblopts_overlap_text"		,	"Tillad overlappende tekst"},
		{"lblopts_priority_text"		,	"Tilsidesæt labelprioritering"},

		{"lblopts_Priority"			,	"Prioritering:"},

		{"lblopts_visibility"			,	"Synlighed"},

		{"lblopts_styles"				,	"Stil:"},
		
		{"lblopts_fontbutton_caption"	,	"Aa" },
        {"lblopts_expression"			,	"Udtryk..." },

		{"lblopts_off"				,	"Fra" },
		{"lblopts_on"					,	"Til" },
        {"lblopts_compute"			,	"Beregn" },

        {"lblopts_intragrouppriority"	,	"Intragruppe prioritet:" },
        {"lblopts_multiline"			,	"Tekst over flere linier" },

        {"font_title"					,	"Skrifttype" },

        {"expression_title"			,	"Udtryk" },
        {"expression_directions"		,	"Skriv et udtryk" },
        {"expression_verify"			,	"Verificer" },
        {"expression_syntax_title"	,	"Verificering af syntaks" },
        {"expression_syntax_error"	,	"Syntaksfejl." },
        {"expression_syntax_valid"	,	"Syntaks er korrekt." },
        {"expression_invalid_column"	,	"er ikke et gyldigt kolonnenavn." },

		{"displayopts_title"			,	"Indstil visning"},
		{"displayopts_zoomlayer"		,	"Zoom-valg"},
		{"displayopts_style_override"	,	"Stilvalg"},
		{"displayopts_button_select_style", "Vælg stil..." },

        {"common_ok"					,	"OK" },
        {"common_cancel"				,	"Annuller" },

        {"validate_less_than_zero"	,	"værdi må ikke være et negativt tal." },

        {"theme_by"					,	"af" },
        {"theme_generic"				,	"Tema" },
        {"label_theme_generic"		,	"Labeltema" },
        {"theme_override"				,	"Tilsidesæt" },
        {"theme_values"				,	"Værdier" },
        {"theme_ranges"				,	"Intervaller" },
        {"theme_selection"			,	"Valg" },

		{"thmopts_title"           	,	"Temavalg"},

	};

	/**
	 * Returns the static array itself, not a copy; the base class reads it when the bundle first
	 * needs a key and builds its own map from it.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
