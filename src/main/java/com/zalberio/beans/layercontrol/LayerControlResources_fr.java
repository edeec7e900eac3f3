/*
 * Supplies the French text for the layer control's captions, dialog titles, prompts and error
 * messages as key/value pairs. ResourceBundle.getBundle chooses this class by its _fr suffix when
 * the requested locale's language is French. The inherited ListResourceBundle code then asks
 * getContents for the table and turns it into a key lookup on first use. Callers fetch each string
 * with getString by key; a key not found here is looked up along the parent bundle chain, and
 * MissingResourceException is thrown if no bundle has it. Keys are grouped by prefix, such as
 * lblopts_ for label options and expression_ for the expression dialog.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the implicit one, because
 * getBundle creates it by reflection from its name. Renaming it or dropping the _fr suffix stops
 * it being found for French locales.
 */
public class LayerControlResources_fr extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair, and keys are matched exactly and case-sensitively, so
     * lblopts_Text and lblopts_Priority must keep their capitals. Neither key nor value may be
     * null, or building the lookup throws NullPointerException. Values hold \n escapes where the
     * displayed text breaks lines, and msg_state_chg is joined with + into one constant string at
     * compile time. The accented literals depend on the compiler reading this file in the encoding
     * it is saved in; a mismatched source encoding garbles them. The trailing comma after the last
     * row is legal Java and lets rows be appended without touching it.
     */
    static final Object contents[][] = {
        //------------------------------------------    
        {"except_override_vmj",             "Impossible de surcharger directement VisualMapJ"},
                                               
        {"except_invalid_mapj",             "Référence MapJ invalide.\nLe MapJ passé en paramètre ne peut surcharger VisualMapJ."},
        //------------------------------------------   
        {"text_default_title",                      "Contrôle des couches"},
        {"text_layer",                      "Couche"},
        {"text_theme",                      " / Thématique"},
        {"text_apply",                      "Appliquer"},
        {"text_label",                      "Etiquettes"},
        {"text_display",                    "Affichage"},
        {"text_theme",                      "Thématique"},
        {"text_add",                        "Ajouter..."},
        {"text_remove",                     "Enlever"},
        {"text_up",                         "Monter"},
        {"text_down",                       "Descendre"},
        {"text_layers",                     "Couche"},
        {"text_reorder",                    "Réorganiser"},
        {"text_label_options",              "Options d'étiquettes"},
        {"text_display_options",            "Option d'affichage"},
        
        //-----------------------------------------------------------
        {"msg_addlyr_fail",                 "L'ajout de couche a échoué !\nConsultez la fenêtre Console pour plus d'informations."},
        {"msg_insertlyr_fail",              "La couche à insérer est nulle."},
        {"msg_state_chg",                   "La contrôle des couches a détecté des changements\nsur la carte.\n\n" +
                                            "Cliquer sur Oui pour recharger les informations sur les couches dans le contrôle des couches.\n" +
                                            "Cliquer sur Non pour ne pas en tenir compte\n\n" +
                                            "REMARQUE : si vous cliquez sur Non, le contrôle des couches pourrait ne pas être à jour avec la carte\n" },
        {"msg_title",                       "Message du contrôle des couches"},
        {"msg_state_chg_title",             "Détection de changement sur la carte"},
        //-----------------------------------------------------------
        {"title_raster_coordsys_different",    "Mettre à jour le système de projection de la carte ?"},
        {"msg_raster_coordsys_different_1",    "Le système de projection de la couche Raster ne correspond pas au système de projection de la carte."},
        {"msg_raster_coordsys_different_2",    "Pour que la couche Raster s'affiche correctement, le système de projection de la carte :"},
        {"msg_raster_coordsys_different_3",    "doit être être le système de projection de la couche Raster:"},
        {"msg_raster_coordsys_different_4",    "Voulez-vous changer le système de projection de la carte ?"},
        //-----------------------------------------------------------
        {"title_cant_change_coordsys",      "Impossible de modifier la carte !"},
        {"msg_cant_change_coordsys_1",      "Impossible d'affecter le système de projection de la couche Raster à la carte."},
        {"msg_cant_change_coordsys_2",      "Le système de projection de la carte ne sera pas modifié."},
        //-----------------------------------------------------------
        {"lblopts_title",                   "Options d'étiquettes"},
        {"lblopts_Text",                    "Texte"},
        {"lblopts_label_with",              "Etiquettes avec :"},
        {"lblopts_dup_text",                "Permettre duplication"},
        {"lblopts_overlap_text",            "Permettre chevauchement"},
        {"lblopts_priority_text",           "Priorité de l'Etiquette Modifiée"},
        {"lblopts_Priority",                "Priorité :"},
        {"lblopts_visibility",              "Visibilité"},
        {"lblopts_styles",                  "Style :"},
        {"lblopts_fontbutton_caption",      "Aa"},
        {"lblopts_expression",              "Expression..."},
        {"lblopts_off",                     "Coupé"},
        {"lblopts_on",                      "Connecté"},
        {"lblopts_compute",                 "Calcul"},
        {"lblopts_intragrouppriority",      "Priorité d'Intra-Groupe :"},
        {"lblopts_multiline",               "Mode Texte Multi-Lignes"},
        //-----------------------------------------------------------
        {"font_title",                      "Police"},
        //-----------------------------------------------------------
        {"expression_title",                "Expression"},
        {"expression_directions",           "Entrer une Expression"},
        {"expression_verify",               "Vérifier"},
        {"expression_syntax_title",         "Vérification de la Syntaxe"},
        {"expression_syntax_error",         "Erreur de Syntaxe."},
        {"expression_syntax_valid",         "Correction de Syntaxe."},
        {"expression_invalid_column",       "n'est pas un nom valide de colonne."},
        //-----------------------------------------------------------
        {"displayopts_title",               "Options d'affichage"},
        {"displayopts_zoomlayer",           "Afficher le seuil de Zoom"},
        {"displayopts_style_override",      "Modification de Style"},
        {"displayopts_button_select_style", "Selectionner Style..."},
        //-----------------------------------------------------------        
        {"common_ok",                       "OK"},
        {"common_cancel",                   "Annuler"},
        //-----------------------------------------------------------
        {"validate_less_than_zero",         "Cette valeur ne peut être négative."},
        //-----------------------------------------------------------        
        {"theme_by",                        "par"},
        {"theme_generic",                   "Thématique"},
        {"label_theme_generic",             "Thématique d'Etiquette"},
        {"theme_override",                  "Modifier"},
        {"theme_values",                    "Valeurs"},
        {"theme_ranges",                    "Classes"},
        {"theme_selection",                 "Selection"},
        //-----------------------------------------------------------        
        {"thmopts_title",                   "Options de Thématique"},
    };

    /**
     * Called by the inherited ListResourceBundle lookup code, which copies each pair into its own
     * map once, on the first lookup, rather than reading this array on every getString call.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every instance of this
        // class exposes the same rows.
        return contents;
    }
}
