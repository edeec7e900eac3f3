/*
 * Supplies the English strings used by AddTheme, ThemeWizard and the wizard pages.
 * ResourceBundle.getBundle finds this class by its fully qualified name and uses it when no closer
 * locale match exists. A caller's getString key must match a key here exactly, including case and
 * characters such as '#', or a MissingResourceException is thrown. Localized bundles that follow
 * the usual naming with a locale suffix take precedence for their locale.
 */
package com.zalberio.beans.theme;

import java.util.ListResourceBundle;

/**
 * Resource Strings for the AddTheme classes.
 */

public class AddThemeStrings extends ListResourceBundle {
    /**
     * Each row is one key followed by its display value. Values are shown to the user as written,
     * so changing a key here means changing every getString call that uses it. The rows are
     * grouped loosely by the part of the user interface that reads them: the add-theme action and
     * its error messages, the wizard-type chooser, then the wizard page titles, distribution
     * settings, value selection, preview and style customization labels.
     */
    static final Object[][] contents = {
	// LOCALIZE THIS
        {"Add_Theme", "Add Theme..."},
        {"Add_Feature_Theme", "Add Feature Theme..."},
        {"Add_Label_Theme", "Add Label Theme..."},
	{"Cannot_override_VisualMapJ", "Can not directly override current VisualMapJ"},
	{"Invalid_MapJ_Reference", "Invalid MapJ Reference - passed MapJ can not override VisualMapJ."},
        // LOCALIZE THIS
        {"choose_wizard_type","Choose Theme Wizard"},
        {"use_feature_theme_wizard","Add Feature Theme"},
        {"use_label_theme_wizard","Add Label Theme"},
	// ThemeWizard
	// LOCALIZE THIS
	{"Add_Theme_Wizard", "Add Theme Wizard"},
	// LOCALIZE THIS
	{"Layers_collection_required", "A reference to a valid Layers collection is required."},
	// LOCALIZE THIS
	{"Select_Layer_and_Column", "Select Layer and Column to Theme On"},
	// LOCALIZE THIS
	{"Specify_Data_Distribution_Information", "Specify Data Distribution Information"},
    // LOCALIZE THIS
	{"Select_Values_To_Include_In_Theme", "Select Values To Include In Theme"},
	// LOCALIZE THIS
	{"Select_Theme_Type", "Select Theme Type"},
	// LOCALIZE THIS
	{"Legend_Preview", "Legend Preview"},
	{"Category_#1", "Category #1"}, {"Category_#2", "Category #2"},
	{"Category_#3", "Category #3"}, {"Category_#4", "Category #4"}, 
	{"Category_#5", "Category #5"},
	// LOCALIZE THIS
	{"Unable_to_compute_breakpoints",
	 "Unable to compute break-points using the specified criteria."},
	// LOCALIZE THIS
	{"Error_Computing_Breakpoints", "Error Computing Break-points"},
	{"Equal_Range", "Equal Range"},
	{"Equal_Count", "Equal Count"},
	{"Natural_Break", "Natural Break"},
	{"Standard_Deviation", "Standard Deviation"},
	{"Number_of_Ranges", "Number of Ranges:"},
	{"Distribution_Method", "Distribution Method:"},
	{"Round_By", "Round By:"},
	// LOCALIZE THIS
	{"must_specify_Theme_Name", "You must specify a 'Theme Name'."},
	// LOCALIZE THIS
	{"No_Theme_Name", "No Theme Name"}, {"Layer", "Layer:"},
	{"Column", "Column:"}, {"Theme_Name", "Theme Name:"},
	{"by", "by"}, 
	// LOCALIZE THIS
	{"Cant_compute_ind_val_theme",
	 "Unable to compute an individual value theme for the specified data."},
	// LOCALIZE THIS
	{"Error_Computing_Theme", "Error Computing Theme"},
	// LOCALIZE THIS
	{"Need_at_least_one_value",
	 "You must specify at least one value to include in the theme."},
	// LOCALIZE THIS
	{"Not_enough_values", "Not Enough Values"},
	{"Available_Values", "Available Values:"},
	{"Include_In_Theme", "Include In Theme:"},
	// LOCALIZE THIS
	{"Unable_to_fetch_statistics",
	 "Unable to fetch column statistics for the specified column."},
	// LOCALIZE THIS
	{"Error_Fetching_Statistics", "Error Fetching Statistics"},
	// LOCALIZE THIS
	{"Cant_compute_individual_values",
	 "Unable to compute a set of unique values for the specified data."},
	// LOCALIZE THIS
	{"Error_Computing_Values", "Error Computing Values"},
	{"Theme_Type", "Theme Type:"}, 
	// LOCALIZE THIS
	{"Ranged_Theme", "Ranges"},
	// LOCALIZE THIS
	{"Individual_Values_Theme", "Individual Values"},
	{"Preview", "Preview:"}, {"Sample", "Sample:"},
	{"Color_Scheme", "Color Scheme:"}, {"Yellow-Blue", "Yellow-Blue"},
	{"Red-Blue", "Red-Blue"}, {"Yellow-Red", "Yellow-Red"},
	{"Default", "Default"},
	// LOCALIZE THIS
	{"spread_color", "Spread Color"},
	// LOCALIZE THIS
	{"spread_font_size", "Spread Font Size"},
    // LOCALIZE THIS
    {"nnn_to_nnn", "nnn to nnn"},
    // LOCALIZE THIS
	{"Title", "Title"}, {"cust_label", "Customize:"},
	{"button_styles", "Styles..."},
	// LOCALIZE THIS
	{"cust_range_styles", "Customize Range Styles"},
	// LOCALIZE THIS
	{"auto_spread", "Auto Spread"},
	{"border_title", "Style"},
	{"button_edit", "Edit..."},
	// LOCALIZE THIS
	{"cust_ind_styles", "Customize Individual Styles"},
	{"ind_value", "Individual Value:"}
    };
    
    /**
     * ListResourceBundle calls this to build its lookup table. It returns the one shared static
     * array rather than a copy.
     */
    public Object[][] getContents() {
	return contents;
    }
}
