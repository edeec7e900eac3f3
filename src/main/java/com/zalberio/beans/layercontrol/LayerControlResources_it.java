/*
 * Provides the Italian strings for the layer control, chosen by getBundle through the _it suffix
 * when the locale's language is Italian. It uses the same key set as the French and Japanese
 * bundles, so a key added to one of them needs a row here too, or lookups for it fall back to the
 * parent bundle. Lookup works as in any ListResourceBundle: getContents supplies the rows and the
 * inherited code serves getString from them.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * Public and created by name through reflection, so the class name has to stay
 * LayerControlResources_it for Italian lookups to reach it.
 */
public class LayerControlResources_it extends ListResourceBundle {

    /**
     * Rows are {key, value} String pairs, matched case-sensitively by key.
     * expression_invalid_column and validate_less_than_zero start mid-sentence, so they read
     * correctly only with a subject placed in front of them. msg_state_chg is a single literal
     * with \n escapes rather than a concatenation. Unlike the French table, the last row has no
     * trailing comma, so adding a row after thmopts_title needs one added first. Letters such as à
     * and è rely on the file being compiled in its saved encoding.
     */
    static final Object contents[][] = {
         {"except_override_vmj", "Impossibile sovrascrivere direttamente il Visual MapJ corrente"},
         {"except_invalid_mapj", "Riferimento MapJ non valido.\nImpossibile sovrascrivere Visual MapJ con MapJ."},
         {"text_default_title", "Controllo livello"},
         {"text_layer", "Livello"},
         {"text_theme", " / Tema"},
         {"text_apply", "Applica"},
         {"text_label", "Etichetta"},
         {"text_display", "Visualizzazione"},
         {"text_theme", "Tema"},
         {"text_add", "Aggiungi..."},
         {"text_remove", "Rimuovi"},
         {"text_up", "Su"},
         {"text_down", "Giù"},
         {"text_layers", "Livelli"},
         {"text_reorder", "Riordina"},
         {"text_label_options", "Opzioni etichetta"},
         {"text_display_options", "Opzioni di visualizzazione"},
         {"msg_addlyr_fail", "Tentativo di aggiungere un livello non riuscito.\nFare riferimento alla console per ulteriori informazioni."},
         {"msg_insertlyr_fail", "Il livello da inserire è nullo."},
         {"msg_state_chg", "Il Controllo livello ha rilevato delle modifiche nella\nmappa esterna.\n\nFare clic su SÌ per ricaricare le informazioni dei livelli nel Controllo livello.\nFare clic su NO per ignorare\n\nNOTA: se si sceglie NO, il Controllo livello potrebbe non essere più sincronizzato con la mappa\n"},
         {"msg_title", "Messaggio Controllo livello"},
         {"msg_state_chg_title", "Rilevata modifica stato mappa"},
         {"title_raster_coordsys_different", "Aggiornare il sistema di coordinate della mappa?"},
         {"msg_raster_coordsys_different_1", "Il sistema di coordinate del livello raster non corrisponde a quello della mappa."},
         {"msg_raster_coordsys_different_2", "Perché il livello raster venga visualizzato correttamente, il sistema di coordinate della mappa"},
         {"msg_raster_coordsys_different_3", "deve essere sostituito con quello del livello raster"},
         {"msg_raster_coordsys_different_4", "Modificare il sistema di coordinate della mappa?"},
         {"title_cant_change_coordsys", "Impossibile riprogettare la mappa."},
         {"msg_cant_change_coordsys_1", "Impossibile sostituire il sistema di coordinate della mappa con quello del livello raster."},
         {"msg_cant_change_coordsys_2", "Il sistema di coordinate della mappa non deve essere modificato."},
         {"lblopts_title", "Opzioni etichetta"},
         {"lblopts_Text", "Testo"},
         {"lblopts_label_with", "Etichettare con:"},
         {"lblopts_dup_text", "Consenti testo duplicato"},
         {"lblopts_overlap_text", "Consenti testo sovrapposto"},
         {"lblopts_priority_text", "Ignora priorità etichetta"},
         {"lblopts_Priority", "Priorità:"},
         {"lblopts_visibility", "Visibilità"},
         {"lblopts_styles", "Stili:"},
         {"lblopts_fontbutton_caption", "Aa"},
         {"lblopts_expression", "Espressione..."},
         {"lblopts_off", "Disattivata"},
         {"lblopts_on", "Attivata"},
         {"lblopts_compute", "Calcolo"},
         {"lblopts_intragrouppriority", "Priorità intragruppo:"},
         {"lblopts_multiline", "Modalità testo multilinea"},
         {"font_title", "Font"},
         {"expression_title", "Espressione"},
         {"expression_directions", "Digitare un'espressione"},
         {"expression_verify", "Verifica"},
         {"expression_syntax_title", "Verifica sintassi"},
         {"expression_syntax_error", "Errore sintassi."},
         {"expression_syntax_valid", "Sintassi corretta."},
         {"expression_invalid_column", "non è un nome di colonna valido."},
         {"displayopts_title", "Opzioni di visualizzazione"},
         {"displayopts_zoomlayer", "Livelli zoom"},
         {"displayopts_style_override", "Sostituzione stile"},
         {"displayopts_button_select_style", "Seleziona stile..."},
         {"common_ok", "OK"},
         {"common_cancel", "Annulla"},
         {"validate_less_than_zero", "non può essere un numero negativo."},
         {"theme_by", "per"},
         {"theme_generic", "Tema"},
         {"label_theme_generic", "Tema etichetta"},
         {"theme_override", "Ignora"},
         {"theme_values", "Valori"},
         {"theme_ranges", "Intervalli"},
         {"theme_selection", "Selezione"},
         {"thmopts_title", "Opzioni tema"}
    };

    /**
     * Supplies the table to the inherited ListResourceBundle code, which reads it once on the
     * first lookup to build its map.
     */
    public Object[][] getContents() {
        // Returns the static array directly, shared by all instances.
        return contents;
    }
}
