/*
 * Supplies the French text for the add-layer wizard as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for any French locale, for example fr_FR or fr_CA,
 * because of the _fr suffix, unless a more specific bundle exists. Each row is a {key, value}
 * pair. Callers look text up only by the key, so a key must match the other locale bundles
 * character for character, while the value carries the French wording. Some values keep spaces
 * before colons, as in "Chemin : ", and some end in a space, such as "Précisez un(e) ", so that
 * they join cleanly with text that follows. Driver type names and symbols like "*", "'" and "..."
 * are copied unchanged because they are literal tokens rather than prose.
 */
package com.zalberio.beans.addlayer;

import java.util.ListResourceBundle;

/**
 * AddLayerWizard strings -- French
 */
public class AddLayerWizardStrings_fr extends ListResourceBundle
{

	/**
	 * Key/value pairs of this bundle.
	 */
	static final Object[][] contents =
	{
			{
					"dialog_title",
					"Assistant d'ajout de couche"
			},
			{
					"select_datasource_page",
					"Sélectionnez une source de données"
			},
			{
					"specify_data_access",
					"Précisez comment les données seront accédées"
			},
			{
					"need_input_stream_or_properties",
					"Vous devez fournir un InputStream ou Properties au constructeur "
							+ "AddLayerWizard quand vous utilisez AddLayerWizard depuis une "
							+ "Applet."
			},
			{
					"unable_to_locate_installation_files",
					"Impossible de retrouver les fichiers d'installations de "
							+ "MapXtreme Java. Vous pourriez avoir à réinstaller MapXtreme Java."
			},
			{
					"unable_to_locate",
					"Impossible de retrouver :  "
			},
			{
					"using_file",
					"En utilisant le fichier :  "
			},
			{
					"invalid",
					"Invalide "
			},
			{
					"value_in_properties_file",
					" valeur dans le fichier properties : "
			},
			{
					"no_valid_data_sources_in_properties_file",
					"Il n'y a pas de source de données dans le fichier de propriétés "
							+ "qui pourrait être affichée."
			},
			{
					"Unable_to_save_properties",
					"Impossible d'enregistrer les propriétés dans le fichier :  "
			},
			{
					"file_is_readonly",
					"  Le fichier est en lecture seule."
			},
			{
					"use_default_settings",
					"Utiliser les propriétés définies comme valeurs par défaut"
			},
			{
					"use_previous_settings",
					"Utiliser les paramètres précédents en tant que valeur par défaut."
			},

			{
					"available_data_sources",
					"Sources de données disponibles"
			},
			// no selection
			{
					"no_datasource",
					"Pas de source de données"
			},
			{
					"please_select_one",
					"Sélectionnez l'une des "
			},
			{
					"No",
					"Non"
			},
			{
					"Please_specify_a",
					"Précisez un(e) "
			},
			{
					"single_quote",
					"'"
			},
			{
					"period",
					"."
			},
			{
					"colon",
					":"
			},

			// DB2 selection
			{
					"db2_host",
					"Machine serveur DB2"
			},
			{
					"db2_port",
					"Port serveur DB2"
			},
			{
					"database_name",
					"Nom de base"
			},
			{
					"user_name",
					"User Name"
			},
			{
					"password",
					"Password"
			},
			{
					"driver_type",
					"Type de pilote"
			},
			{
					"use_default",
					"Utiliser valeurs par défaut"
			},
			{
					"thin",
					"thin"
			},
			{
					"thick",
					"thick"
			},
			{
					"thickbequeth",
					"thickbequeth"
			},
			{
					"kernel",
					"kernel"
			},
			// GeoTIFF selection
			{
					"GeoTIFF_File",
					"Fichier GeoTIFF"
			},
			{
					"Please_specify_an_existing",
					"Indiquez un fichier existant"
			},
			{
					"...",
					"..."
			},
			{
					"GeoTIFF_files",
					"fichiers GeoTIFF"
			},
			{
					"Locate_GeoTIFF_File",
					"Indiquez un fichier GeoTIFF"
			},

			// IUS selection
			{
					"ius_host",
					"Machine serveur IUS"
			},
			{
					"ius_port",
					"Port serveur IUS"
			},
			{
					"server_name",
					"Nom de machine"
			},
			{
					"cant_init_dp",
					"Impossible de se connecter à la source de données"
			},
			{
					"unable_to_init_dp",
					"Impossible de se connecter à la source de données avec ces "
							+ "paramètres."
			},

			{
					"Table",
					"Table"
			},
			{
					"SQL_Query",
					"Requête SQL"
			},
			{
					"ID_Column",
					"Colonne ID"
			},
			{
					"fields_are_optional",
					"Les champs Texte dans cette couleur sont facultatifs."
			},
			{
					"asterisk",
					"*"
			},
			{
					"Owner_Name",
					"Nom du Owner"
			},
			{
					"Use_Quotes",
					"Utiliser les quotes"
			},
			{
					"Spatial_Column",
					"Colonne Spatial"
			},
			{
					"X_Column",
					"Colonne X"
			},
			{
					"Y_Column",
					"Colonne Y"
			},
			{
					"Query_MAPINFO_MAPCATALOG",
					"Interroger le MAPINFO_MAPCATALOG pour les autres paramèters"
			},

			// per feature renditions
			{
					"Use_the_following_settings",
					"Utiliser ces paramètres :"
			},
			{
					"Coordinate_System",
					"Système de projection"
			},
			{
					"Geometry_Dimension",
					"Dimension géographique"
			},
			{
					"Per_Feature_Renditions",
					"Colonne de Style de l'Objet :"
			},
			{
					"Per_Feature_Label_Renditions",
					"Colonne de Style de l'Etiquette :"
			},
			{
					"or",
					"ou"
			},

			// Servlet selection
			{
					"Servlet_URL",
					"URL"
			},
			{
					"Layer_Name",
					"Nom de couche"
			},
			{
					"Layer_name_required",
					"Nom de couche requis."
			},
			{
					"Cant_Create_DataProviderRef",
					"Création DataProviderRef impossible"
			},
			{
					"An_error_occurred",
					"Une erreur est survenue lors de la création du data provider "
							+ "reference object:"
			},

			// Remote Data Provider selection
			{
					"Access_Data_Locally",
					"Accéder aux données localement"
			},
			{
					"Access_Data_Remote",
					"Accéder aux données via une MapXtremeServlet distante"
			},
			{
					"Please_select_one_of_the",
					"Sélectionnez l'une des"
			},
			{
					"named_connection",
					"Utiliser la Connexion nommée de la Base de Données"
			},
			{
					"no_resource",
					"Pas de ressource"
			},
			{
					"named_resources",
					"Connexions Nommées"
			},
			{
					"Cant_create_dphelper",
					"Impossible de créer Helper"
			},
			{
					"Unable_to_create_dphelper",
					"Impossible d'instancier le DataProviderHelper désigné :"
			},

			{
					"Please_specify_an",
					"Sélectionnez un"
			},

			// Oracle 8I selection
			{
					"oracle8i_host",
					"Machine serveur Oracle8i"
			},
			{
					"oracle8i_port",
					"Port serveur Oracle8i"
			},
			{
					"database_instance",
					"Instance de base (SID)"
			},
			{
					"rows_to_prefetch",
					"Nombre de lignes pour Pre-fetch:"
			},
			{
					"data_source",
					"Nom de source de données (DSN)"
			},
			{
					"oracle_host",
					"Machine serveur Oracle"
			},
			{
					"oracle_port",
					"Port serveur Oracle"
			},
			{
					"database_user_name",
					"User base de données"
			},
			{
					"database_password",
					"Mot de passe base de données"
			},
			{
					"host_user_name",
					"User machine serveur"
			},
			{
					"host_password",
					"Mot de passe serveur"
			},

			// ESRI Shape File
			{
					"shape_file",
					"Fichier Shape ESRI "
			},
			{
					"character_set_encoding",
					"Codage des caractères"
			},
			{
					"ESRI_Shape_files",
					"Fichiers Shape ESRI"
			},
			{
					"Locate_ESRI_Shape_File",
					"Indiquez le fichier SHAPE ESRI"
			},

			// MapInfo Table
			{
					"MapInfo_Table",
					"Table MapInfo"
			},
			{
					"MapInfo_TAB_files",
					"Fichiers Tab MapInfo"
			},
			{
					"Locate_MapInfo_TAB_File",
					"Indiquez un fichier Tab MapInfo"
			},

			// JDBC driver
			{
					"driver_class",
					"Nom de classe pour le pilote JDBC"
			},
			{
					"connection_url",
					"URL de connexion JDBC"
			},
			{
					"geo_columns",
					"Colonnes Géographiques de la couche"
			},
			{
					"join_columns",
					"Colonnes de Jointure de la couche"
			},

			// Named layer
			{
					"named_layer",
					"Couche Nommée"
			},
			{
					"provider_url",
					"URL Fournisseur : "
			},
			{
					"path",
					"Chemin : "
			},
			{
					"name",
					"Nom : "
			},
			{
					"choose_layer",
					"Choisir la Couche Nommée"
			},
			{
					"no_layer_title",
					"Pas de Couche Nommée"
			},
			{
					"no_layer_msg",
					"Attention, il faut choisir une couche nommée."
			},

	};

	/**
	 * @return The key/value pairs of this bundle.
	 */
	public Object[][] getContents()
	{
		// Gives ListResourceBundle the same static array on every call, without copying it. The
		// bundle turns it into a key-to-value lookup the first time any key is requested, and
		// keeps that lookup afterwards. Row order has no effect on lookups, except that a repeated
		// key takes the value from its last row. A null key or value in any row makes that first
		// load throw NullPointerException. Requests for keys not listed here go to the parent
		// bundle, and if none has them, getString throws MissingResourceException.
		return contents;
	}
}
