package com.zalberio.beans.tools;

import java.util.ListResourceBundle;

/**
 * This class contains the resources for strings used by the MapTool classes.
 */
public class MapToolsStrings_zh extends ListResourceBundle {
        /**
         * Each row is a {key, value} pair. The key must be a String that matches exactly,
         * including case, what the tool classes ask for, and the value must be non-null. All keys
         * share one flat namespace; the //~~~~~ headers only group rows, so reusing a key under
         * another header would make the two rows collide. Punctuation such as "colon" is kept as
         * its own entry so this locale can supply the full-width "：" rather than the ASCII colon.
         */
        static final Object[][] contents = {
//~~~~~ BoundarySelectionMapTool
            {"Boundary_Selection",  "范围选择"},
//~~~~~ CoordSys
            {"Cartesian",  "迪卡尔"},
            {"Spherical",  "球形"},
//~~~~~ CoordUtils
            {"Map",  "地图"},
            {"Screen",  "屏幕"},
//~~~~~ CustomMilesTool, CustomUnitsTool
            {"previous",  "<<"},
            {"next",  ">>"},
            {"List",  "列表"},
            {"colon",  "："},
//~~~~~ InfoMapTool
            {"Info_Tool",  "信息工具"},
            {"Info",  "信息"},
//~~~~~ MilesTool
            {"mile",  "英里"},
//~~~~~ KilometersTool
            {"kilometer",  "公里"},
//~~~~~ InchesTool
            {"inch",  "英寸"},
//~~~~~ FeetTool
            {"foot",  "英尺"},
//~~~~~ YardsTools
            {"yard",  "码"},
//~~~~~ MillimetersTool
            {"millimeter",  "毫米"},
//~~~~~ CentimetersTool
            {"centimeter",  "厘米"},
//~~~~~ MetersTool
            {"meter",  "米"},
//~~~~~ USSurveyFeetTool
            {"US_Survey_foot",  "美国测量英尺"},
//~~~~~ NauticalMilesTool
            {"nautical_mile",  "海里"},
//~~~~~ TwipsTool
            {"twip",  "缇"},
//~~~~~ PointsTool
            {"point",  "象素点"},
//~~~~~ PicasTool
            {"pica",  "pica"},
//~~~~~ LinksTool
            {"link",  "链接"},
//~~~~~ ChainsTool
            {"chain",  "链"},
//~~~~~ RodsTool
            {"rod",  "杆"},
//~~~~~ NoscaleTool
            {"custom",  "自定义"},
//~~~~~ PanMapTool
            {"Pan",  "平移"},
//~~~~~ PolygonSelectionMapTool
            {"Polygon_Selection",  "多边形选择"},
//~~~~~ RadiusSelectionMapTool
            {"Radius_Selection",  "半径选择"},
//~~~~~ RecenterMapTool
            {"Recenter",  "平移"},
//~~~~~ RectangleSelectionMapTool
            {"Rectangle_Selection",  "矩形选择"},
//~~~~~ RulerMapTool
            {"Distance",  "距离"},
            {"Total",  "总和："},
            {"Invalid_source_object",  "无效对象源："},
//~~~~~ SphericalDistanceMapTool
            {"Spherical_Distance",  "球形距离"},
//~~~~~ SphericalRulerMapTool
            {"Ruler",  "标尺"},
            {"calculation_method_not_valid",  "指定的计算方法无效。"},
//~~~~~ SelectableLayerTool
            {"Visible_Layers",  "可见图层"},
            {"All_Layers",  "所有图层"},
            {"First_Visible_Layer",  "第一个可见图层"},
//~~~~~ EnvelopeTool
            {"Entire",  "全部"},
            {"MBR",  "MBR"},
            {"Partial",  "部分"},
//~~~~~ SelectTool
            {"Selection",  "选择"},
//~~~~~ SelectableLayerTool
            {"Visible_Selectable_Layers",  "可见可选图层"},
            {"All_Selectable_Layers",  "所有可选图层"},
            {"First_Selectable_Layer",  "第一个可选图层"},
//~~~~~ UnitsTool
            {"Default",  "缺省"},
            {"Override",  "忽略"},
            {"None",  "无"},
//~~~~~ ZoomOutMapTool
            {"Zoom_In",  "放大"},
            {"zoom_mode_not_valid",  "指定的缩放方法无效。"},
            {"zoom_factor_must_be_greater",  "缩放参数必须大于 1.0"},
//~~~~~ ZoomInMapTool
            {"Zoom_and_recenter",  "缩放和平移"},
            {"Zoom_in_place",  "指定缩放位置"},
            {"Zoom_Out",  "缩小"},

    };

    /**
     * Override the method in ListResourceBundle.
     * @return An array containing the items and related values in this data set.
     */
    public Object[][] getContents() {
        // The same static array is returned on every call. ListResourceBundle builds its lookup
        // table from these rows, and a key absent here is resolved through the parent bundle of
        // the family, if there is one.
        return contents;
    }
}
