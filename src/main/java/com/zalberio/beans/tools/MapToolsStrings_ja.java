/*
 * Supplies the Japanese strings for the map tools as a ListResourceBundle that
 * ResourceBundle.getBundle picks for a Japanese locale. getContents provides the key/value table,
 * which is read when the first key is looked up. Later getString calls are answered from that
 * lookup, with missing keys passed on to the parent bundle.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * Keys are case-sensitive and match those of the other language classes in this package. Only the
 * values are localised.
 */
public class MapToolsStrings_ja extends ListResourceBundle
{
        /**
         * Many values use half-width katakana, for example "ﾏｯﾌﾟ", while the unit names stay in
         * English. The source must therefore be compiled with the encoding it is saved in, or
         * these characters will be garbled. Every value is a String, and no key or value may be
         * null, or ListResourceBundle throws when it builds its lookup.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "領域選択"},
                {"Cartesian",          "平面"},
                {"Spherical",          "球面"},
                {"Map",                "ﾏｯﾌﾟ"},
                {"Screen",             "ｽｸﾘｰﾝ"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "ﾘｽﾄ"},
                {"colon",              ":"},
                {"Info_Tool",          "情報ﾂｰﾙ"},
                {"Info",               "情報"},
                {"mile",               "mile"},
                {"kilometer",          "kilometer"},
                {"inch",               "inch"},
                {"foot",               "foot"},
                {"yard",               "yard"},
                {"millimeter",         "millimeter"},
                {"centimeter",         "centimeter"},
                {"meter",              "meter"},
                {"US_Survey_foot",     "US Survey foot"},
                {"nautical_mile",      "nautical mile"},
                {"twip",               "twip"}, 
                {"point",              "point"}, 
                {"pica",               "pica"},
                {"link",               "link"}, 
                {"chain",              "chain"},
                {"rod",                "rod"}, 
                {"custom",             "ｶｽﾀﾑ"},
                {"Pan",				   "ｸﾞﾗﾊﾞｰ"},
                {"Polygon_Selection",  "ﾎﾟﾘｺﾞﾝ選択"},
                {"Radius_Selection",   "半径選択"},
                {"Recenter", 		   "ｾﾝﾀﾘﾝｸﾞ"},
				{"Rectangle_Selection","長方形選択"},
                {"Distance",  		   "距離"},
                {"Total",              "合計:"},
                {"Invalid_source_object","無効なｿｰｽｵﾌﾞｼﾞｪｸﾄ:"},
                {"Spherical_Distance", "大圏距離"},
                {"Ruler",              "ﾙｰﾗ"},
                {"calculation_method_not_valid","指定した計算方法は無効です。"},
                {"Visible_Layers",		"可視ﾚｲﾔ"},
                {"All_Layers",			"すべてのﾚｲﾔ"},
                {"First_Visible_Layer", "最初の可視ﾚｲﾔ"},
                {"Entire",				"全体"},
                {"MBR",					"MBR"},
                {"Partial",				"部分"},
				{"Selection", 			"選択"},
				{"Visible_Selectable_Layers", "可視/選択可能ﾚｲﾔ"},
				{"All_Selectable_Layers",	"すべての選択可能ﾚｲﾔ"},
				{"First_Selectable_Layer",	"最初の選択可能ﾚｲﾔ"},
				{"Default",					"ﾃﾞﾌｫﾙﾄ"},
				{"Override", 				"上書き"},
				{"None",					"なし"},
				{"Zoom_In",					"拡大"},
				{"zoom_mode_not_valid",		"指定したｽﾞｰﾑ値は無効です。"},
				{"zoom_factor_must_be_greater",
											"ｽﾞｰﾑ値は 1.0 より大きくなければなりません。"},
                {"Zoom_and_recenter",		"ｽﾞｰﾑとｾﾝﾀﾘﾝｸﾞ"},
				{"Zoom_in_place",			"現在のｽﾞｰﾑ"},
				{"Zoom_Out",				"縮小"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy.
        return contents;
    }
} // MapToolsStrings_ja
