/*
 * Supplies the Swedish text for the layer-control dialogs as a ListResourceBundle, where each row
 * of one static table pairs a lookup key with the string displayed for it.
 * ResourceBundle.getBundle selects this class for a Swedish locale under the base name that this
 * class name carries without its _sv suffix. The bundle then serves getString and getObject
 * lookups from the rows that getContents returns. A key missing here is looked up in the parent
 * bundle chain. The key set mirrors the other language tables, so the same UI code can show any of
 * them unchanged.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for the LayerControl GUI.
 */
public class LayerControlResources_sv extends ListResourceBundle
{
    /**
     * Two-element rows read by ListResourceBundle: a String key, then the Swedish value. When
     * editing, change only the second element, because callers locate each text by its key. Some
     * messages are built from several numbered keys whose text runs on from one entry to the next.
     * For example, msg_raster_coordsys_different_2 ends with a colon mid-sentence ("kartans
     * koordinatsystem:"), and msg_raster_coordsys_different_3 continues it with "ändras till
     * rasterlagrets koordinatsystem:". Rewording one part can therefore require rewording its
     * neighbour. Embedded \n sequences produce the line breaks in multi-line dialog text such as
     * msg_state_chg and msg_addlyr_fail.
     */
    static final Object[][] contents = 
    {
				{
				  "except_override_vmj",
          "Aktuell Visual MapJ kan inte åsidosättas direkt"
				},
				{
				  "except_invalid_mapj",
          "Ogiltig MapJ-hänvisning.\nPasserad MapJ kan inte åsidosätta Visual MapJ."
				},
        {
           "text_default_title", 
            "Lagerstyrning"
        },
        {
           "text_layer",
           "Lager"
        },
        {
           "text_theme",
           " / tema"
        },
        {
           "text_apply",
            "Tillämpa"
        },
        {
           "text_label",
            "Etikett"
        },
        {
           "text_display",
            "Visa"
        },
        {
           "text_theme",
            "Tema"
        },
        {
           "text_add", 
            "Lägg till..."
        },
        {
           "text_remove",
           "Ta bort"
        },
        {
           "text_up", 
           "Upp"
        },
        {
           "text_down", 
           "Ned"
        },
        {
           "text_layers", 
           "Lager"
        },
        {
           "text_reorder",
           "Sortera"
        },
        {
           "text_label_options",
           "Etikettalternativ"
        },
        {
           "text_display_options",
           "Visningsalternativ"
        },
        {
           "msg_addlyr_fail",
          "Det gick inte att lägga till ett lager.\nOm du vill veta mer kontrollerar du konsolen."
        },
				{
				   "msg_insertlyr_fail",
           "Lagret som passerats för infogning är tomt."
				},
        {
           "msg_state_chg",
            "Det finns ändringar i kartan\nutanför kartans yta.\n\nKlicka på Ja om du vill läsa in lagerinformationen till Lagerstyrning på nytt.\nKlicka på Nej om du vill ignorera felet\n\nObs! Om du väljer Nej kan det medföra att Lagerstyrningen kommer ur synk med kartan\n"
        },
        {
           "msg_title", 
           "Lagerstyrning - Meddelande"
        },
				{
				   "msg_state_chg_title",
           "Kartans status har ändrats"
				},
				{
				   "title_raster_coordsys_different",
           "Vill du uppdatera koordinatsystemet för kartan?"
				},
				{
				   "msg_raster_coordsys_different_1",
           "Rasterlagrets koordinatsystem motsvarar inte kartans koordinatsystem."
				},
				{
				   "msg_raster_coordsys_different_2",
           "Om rasterlagret ska kunna visas på rätt sätt måste kartans koordinatsystem:"
				},
				{
				   "msg_raster_coordsys_different_3",
           "ändras till rasterlagrets koordinatsystem:"
				},
				{
				   "msg_raster_coordsys_different_4",
           "Vill du ändra koordinatsystemet för kartan?"
				},
				{
				   "title_cant_change_coordsys",
           "Kartan kan inte projekteras om."
				},
				{
				   "msg_cant_change_coordsys_1",
           "Det gick inte att ändra koordinatsystemet för kartan till koordinatsystem för rasterlagrets."
				},
				{
				   "msg_cant_change_coordsys_2",
           "Koordinatsystem för kartan kommer inte att ändras."
				},					

				{
				   "lblopts_title",
           "Etikettalternativ"
				},
				{
				   "lblopts_Text",
           "Text"
				},
				{
				   "lblopts_label_with",
           "Etikettera med:"
				},
				{
				   "lblopts_dup_text",
           "Tillåt samma text"
				},
				{
				   "lblopts_overlap_text",
           "Tillåt överlappande text"
				},
				{
				   "lblopts_priority_text",
           "Åsidosätt etikettprioritet"
				},
				{
				   "lblopts_Priority",
           "Prioritet:"
				},
				{
				   "lblopts_visibility",
           "Synlighet"
				},
				{
				   "lblopts_styles",
           "Format:"
				},
				{
				   "lblopts_fontbutton_caption",
           "Aa"
				},
			  {  "lblopts_expression",
           "Uttryck..."
				},
				{
				   "lblopts_off",
           "Av"
				},
				{
				   "lblopts_on",
           "På"
				},
				{
				   "lblopts_compute",
           "Beräkna"
				},
				{
				   "lblopts_intragrouppriority",
           "Prioritet för intragrupp:"
				},
				{
				   "lblopts_multiline",
           "Flerradstextläge"
				},
				{
				   "font_title",
           "Teckensnitt"
				},
				{
				   "expression_title",
           "Uttryck"
				},
				{
				   "expression_directions",
           "Skriv ett uttryck"
				},
				{
				   "expression_verify",
           "Verifiera"
				},
				{
				   "expression_syntax_title",
           "Syntaxverifiering"
				},
				{
				   "expression_syntax_error",
           "Syntaxfel."
				},
				{
				   "expression_syntax_valid",
           "Syntaxen är rätt."
				},
				{
				   "expression_invalid_column",
           "är inte ett giltigt kolumnnamn."
				},
				{
				   "displayopts_title",
           "Visningsalternativ"
				},
				{
				   "displayopts_zoomlayer",
           "Zoomlager"
				},				
				{
				   "displayopts_style_override",
           "Formatåsidosättning"
				},
				{
				   "displayopts_button_select_style",
           "Välj format..."
				},
				{
				   "common_ok",
           "OK"
				},
				{
				   "common_cancel",
           "Avbryt"
				},
				{
				   "validate_less_than_zero",
           "värdet får inte vara ett negativt tal."
				},
        { 
           "theme_by",
           "av"
        },
        { 
           "theme_generic",
           "Tema"
        },
        { 
           "label_theme_generic",
           "Etikettema"
        },
        { 
           "theme_override",
           "Åsidosätt"
        },
        { 
           "theme_values",
           "Värden"
        },
        { 
           "theme_ranges",
           "Intervall"
        },
        { 
           "theme_selection",
           "Urval"
        },
        {
           "thmopts_title",
           "Temaalternativ"
        },
    };
    
    /**
     * ListResourceBundle invokes this to obtain the rows it turns into its lookup map, so whatever
     * this returns is the complete set of Swedish strings this class can answer with directly.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so all instances of this class share one
        // table object.
        return contents;
    }
}
