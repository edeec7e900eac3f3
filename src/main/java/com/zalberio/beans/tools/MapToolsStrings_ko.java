/*
 * Provides the Korean strings for the map tools as a ListResourceBundle, which
 * ResourceBundle.getBundle loads for a Korean locale. The first key lookup reads the table from
 * getContents into the bundle's lookup, and getString resolves keys from it. A key absent here
 * falls back to the parent bundle, if one is set.
 */
package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * Keys are the same case-sensitive strings used by the other language classes in this package.
 */
public class MapToolsStrings_ko extends ListResourceBundle
{
        /**
         * Several values, such as "Cartesian", "Pan", "Entire" and the unit names, are left in
         * English, while labels like "Selection" are in Korean. The Hangul text relies on the
         * source being compiled with its saved encoding. No key or value may be null, since
         * ListResourceBundle throws when it loads a null entry.
         */
        static final Object[][] contents = {
                {"Boundary_Selection", "경계 안에서 선택"},
                {"Cartesian",          "Cartesian"},
                {"Spherical",          "Spherical"},
                {"Map",                "Map"},
                {"Screen",             "Screen"},
                {"previous",           "<<"},
                {"next",               ">>"},
                {"List",               "리스트"},
                {"colon",              ":"},
                {"Info_Tool",          "정보 도구"},
                {"Info",               "정보"},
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
                {"custom",             "custom"},
                {"Pan",				   "Pan"},
                {"Polygon_Selection",  "다각형으로 선택"},
                {"Radius_Selection",   "원형으로 선택"},
                {"Recenter", 		   "중심이동"},
				{"Rectangle_Selection","사각형으로 선택"},
                {"Distance",  		   "거리"},
                {"Total",              "합계:"},
                {"Invalid_source_object","잘못된 소스 오브젝트:"},
                {"Spherical_Distance", "Spherical 거리"},
                {"Ruler",              "줄자"},
                {"calculation_method_not_valid","지정된 계산법이 적절하지 않습니다."},
                {"Visible_Layers",		"레이어 보기"},
                {"All_Layers",			"모든 레이어"},
                {"First_Visible_Layer", "가장 위에 보이는 레이어"},
                {"Entire",				"Entire"},
                {"MBR",					"MBR"},
                {"Partial",				"Partial"},
				{"Selection", 			"선택"},
				{"Visible_Selectable_Layers", "선택가능한 레이어 보기"},
				{"All_Selectable_Layers",	"모든 선택가능한 레이어"},
				{"First_Selectable_Layer",	"제일 위에 선택 가능한 레이어"},
				{"Default",					"기본"},
				{"Override", 				"오버라이드"},
				{"None",					"없음"},
				{"Zoom_In",					"확대"},
				{"zoom_mode_not_valid",		"지정된 확대모드가 정확하지 않습니다."},
				{"zoom_factor_must_be_greater",
											"확대율이 1.0보다 커야 합니다."},
                {"Zoom_and_recenter",		"확대와 중심이동"},
				{"Zoom_in_place",			"영역 확대"},
				{"Zoom_Out",				"축소"}
        };
    /**
     * Get the contents from this country-specific bundle.
     * @return the contents.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself, so every instance of this bundle reads the same rows.
        return contents;
    }
} // MapToolsStrings_ko
