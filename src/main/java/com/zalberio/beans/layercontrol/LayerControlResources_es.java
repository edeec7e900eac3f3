package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * For regional locales such as es_MX or es_AR, getBundle reaches this class through the language
 * step of its candidate list. That holds unless a class for the full locale name exists.
 */
public class LayerControlResources_es extends ListResourceBundle
{
    static final Object[][] contents = 
    {
		{"except_override_vmj"		,	"No se puede anular directamente el Visual MapJ actual"},
		{"except_invalid_mapj"		,	"Referencia MapJ no válida.\nEl MapJ pasado no puede anular el Visual MapJ."},

		{"text_default_title"			,	"Control de capas"},
		{"text_layer"					,	"Capa"},
		{"text_theme"					,	" / Tema"},

		{"text_apply"					,	"Aplicar"},
		{"text_label" 				,	"Etiquetar"},
		{"text_display"				,	"Visualizar"},
		{"text_theme"					,	"Tema"},
		{"text_add"					,	"Agregar..."},
		{"text_remove"				,	"Suprimir"},
		{"text_up"					,	"Subir"},
		{"text_down"					,	"Bajar"},
		{"text_layers"				,	"Capas"},
		{"text_reorder"				,	"Reordenar"},
		{"text_label_options"			,	"Opciones de etiquetado"},
		{"text_display_options"		,	"Opciones de visualización"},

		{"msg_addlyr_fail"			,	"¡El intento de agregar una capa ha fallado!\nConsulte la consola para obtener más información."},
		{"msg_insertlyr_fail"			,	"La capa pasada para insertar es nula."},
		{"msg_state_chg"				,  "Control de capas ha detectado que se han realizado cambios en \nel mapa desde fuera.\n\nHaga clic en Sí para volver a cargar la información de las capas en Control de capas.\nHaga clic en no para descartarlos\n\nNOTA: Al seleccionar No podría hacer que Control de capas no estuviera sincronizado con el mapa\n"},
		{"msg_title"					,	"Mensaje de Control de capas" },
		{"msg_state_chg_title"		,	"Detectado cambio en el estado del mapa" },

		{"title_raster_coordsys_different", "¿Desea actualizar el sistema de coordenadas del mapa?" },
		{"msg_raster_coordsys_different_1", "El sistema de coordenadas de la capa ráster no coincide con el del mapa." },
		{"msg_raster_coordsys_different_2", "Para que la visualización de la capa ráster sea correcta, el sistema de coordenadas del mapa:" },
		{"msg_raster_coordsys_different_3", "debe cambiar al sistema de coordenadas de la capa ráster:" },
		{"msg_raster_coordsys_different_4", "¿Desea cambiar el sistema de coordenadas del mapa?" },
		{"title_cant_change_coordsys", "No se puede volver a proyectar el mapa." },
		{"msg_cant_change_coordsys_1", "No se puede cambiar el sistema de coordenadas del mapa por el de la capa ráster." },
		{"msg_cant_change_coordsys_2", "El sistema de coordenadas del mapa permanecerá tal cual." },

		{"lblopts_title"				,	"Opciones de etiquetado"},

		{"lblopts_Text"				,	"Texto"},

		{"lblopts_label_with"			,	"Etiquetar con:"},

		{"lblopts_dup_text"			,	"Permitir texto duplicado"},
		{"lblopts_overlap_text"		,	"Permitir texto solapado"},
		{"lblopts_priority_text"		,	"Ignorar prioridad de etiqueta"},

		{"lblopts_Priority"			,	"Prioridad:"},

		{"lblopts_visibility"			,	"Visibilidad"},

		{"lblopts_styles"				,	"Estilos:"},

		{"lblopts_fontbutton_caption"	,	"Aa" },
        {"lblopts_expression"			,	"Expresión..." },

		{"lblopts_off"				,	"Desactivado" },
		{"lblopts_on"					,	"Activado" },
        {"lblopts_compute"			,	"Calcular" },

        {"lblopts_intragrouppriority"	,	"Prioridad intragrupo:" },

        {"lblopts_multiline"			,	"Modo de texto multi-línea" },

        {"font_title"					,	"Fuente" },

        {"expression_title"			,	"Expresión" },
        {"expression_directions"		,	"Escribir una expresión" },
        {"expression_verify"			,	"Verificar" },
        {"expression_syntax_title"	,	"Verificación de sintaxis" },
        {"expression_syntax_error"	,	"Error de sintaxis." },
        {"expression_syntax_valid"	,	"Sintaxis correcta." },
        {"expression_invalid_column"	,	"no es un nombre de columna válido." },

		{"displayopts_title"			,	"Opciones de visualizaci\u00f3n"},
		{"displayopts_zoomlayer"		,	"Zoom de capas"},
		{"displayopts_style_override"	,	"Ignorar estilo"},
		{"displayopts_button_select_style", "Seleccionar estilo..." },

        {"common_ok"					,	"Aceptar" },
        {"common_cancel"				,	"Cancelar" },

        {"validate_less_than_zero"	,	"El valor no puede ser un n\u00famero negativo." },

        {"theme_by"					,	"por" },
        {"theme_generic"				,	"Tema" },
        {"label_theme_generic"		,	"Tema de etiqueta" },
        {"theme_override"				,	"Ignorar" },
        {"theme_values"				,	"Valores" },
        {"theme_ranges"				,	"Intervalos" },
        {"theme_selection"			,	"Selección" },

		{"thmopts_title"            ,	"Opciones temáticas"},
	};

    /**
     * Returns the shared static array, which the base class reads once per bundle instance to
     * build its map. Each row gives a String key and a String value, so getString succeeds for
     * every key here.
     */
    public Object[][] getContents()
    {
		return contents;
	}
}
