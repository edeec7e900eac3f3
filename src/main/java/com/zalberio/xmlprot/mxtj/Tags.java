/*
 * Collects, as String constants, the element and attribute names, fixed attribute values, HTTP
 * header names, protocol identifiers and DTD file names that the XML request code writes, so every
 * writer spells them the same way. Fields of an interface are implicitly public static final, and
 * these are compile-time constants, so Java copies their text into each class that uses them; a
 * changed value takes effect there only once those classes are recompiled. VectorRequestComposer,
 * for example, passes them to JDOM as element names, attribute names and attribute values, and
 * builds its DocType from two of them.
 */
package com.zalberio.xmlprot.mxtj;

/**
 * XML Tags.
 */
public interface Tags {

	/**
	 * These two sit apart from the alphabetical blocks below; the grouping and the constant names
	 * have no effect on the output, only the string values do.
	 */
	String GEO_COLUMN_NAME = "GeoColumnName";
	String LABEL_TEXT_INFO = "LabelTextInfo";

	/**
	 * Values are compared exactly because XML names are case-sensitive: "affineTransform" would be
	 * a different element from "AffineTransform", so a changed letter case here changes the name
	 * written into every request that uses the constant.
	 */
	String AFFINE_TRANSFORM = "AffineTransform";
	String ALIGNMENT = "Alignment";
	String ALLOW_DUPLICATION = "AllowDuplication";
	String ALLOW_OVERLAP = "AllowOverlap";
	String ANN_ENCODING = "AnnEncoding";
	String ANN_FEATURE = "AnnFeature";
	String ANN_FEATURE_SET = "AnnFeatureSet";
	String ANN_FEATURE_STYLE = "AnnFeatureStyle";
	String ANN_LABEL_STYLE = "AnnLabelStyle";
	String ANN_LAYER = "AnnLayer";
	String APPLICATION_DATA = "ApplicationData";
	/**
	 * Response names come in pairs with a FaultResponse counterpart (AttributeStatisticsResponse
	 * and AttributeStatisticsFaultResponse, ServerCapabilitiesResponse and
	 * ServerCapabilitiesFaultResponse, TableInfoResponse and TableInfoFaultResponse), so a new
	 * response kind usually means two constants.
	 */
	String ATTRIBUTE_STATISTICS_FAULT_RESPONSE = "AttributeStatisticsFaultResponse";
	String ATTRIBUTE_STATISTICS_RESPONSE = "AttributeStatisticsResponse";
	String ATT_CONDITION = "AttCondition";
	String ATT_CONDITION_SET = "AttConditionSet";
	String ATT_COUNT = "AttCount";
	String ATT_HISTOGRAM = "AttHistogram";
	String ATT_MAX_VALUE = "AttMaxValue";
	String ATT_MEAN_VALUE = "AttMeanValue";
	String ATT_MIN_VALUE = "AttMinValue";
	String ATT_NAME = "AttName";
	String ATT_NAME_TUPLE = "AttNameTuple";
	String ATT_NAME_TYPED = "AttNameTyped";
	String ATT_NAME_TYPED_TUPLE = "AttNameTypedTuple";
	String ATT_OPERATOR = "AttOperator";
	String ATT_OPERATOR_TUPLE = "AttOperatorTuple";
	String ATT_STANDARD_DEVIATION = "AttStandardDeviation";
	String ATT_STATISTICS = "AttStatistics";
	String ATT_TUPLE_CONDITION = "AttTupleCondition";
	String ATT_VALUE = "AttValue";
	String ATT_VALUE_LABEL_PROPERTIES = "AttValueLabelProperties";
	String ATT_VALUE_LABEL_PROPERTIES_SET = "AttValueLabelPropertiesSet";
	String ATT_VALUE_LIST = "AttValueList";
	String ATT_VALUE_LIST_SET = "AttValueListSet";
	String ATT_VALUE_SET = "AttValueSet";
	String ATT_VALUE_STYLE = "AttValueStyle";
	String ATT_VALUE_STYLE_SET = "AttValueStyleSet";
	String ATT_VALUE_TUPLE = "AttValueTuple";
	String ATT_VALUE_TUPLE_SET = "AttValueTupleSet";

	String BACKGROUND_COLOR = "BackgroundColor";
	String BAR = "Bar";
	String BAR_ATT_COUNT = "BarAttCount";
	String BAR_DATA_RANGE = "BarDataRange";
	String BAR_LIST = "BarList";
	String BAR_UPPER_BOUND = "BarUpperBound";
	String BASE_FEATURE_STYLE = "BaseFeatureStyle";
	String BASE_LABEL_PROPERTIES = "BaseLabelProperties";

	String CLIENT_QUERY = "ClientQuery";
	String COMMON_STYLE = "CommonStyle";
	String COMPRESSION = "Compression";
	String CONNECTION = "Connection";
	String COORD = "Coord";
	String COORD_SYS = "CoordSys";
	String COORDINATE_REFERENCE_SYSTEM = "CoordinateReferenceSystem";

	String DATA_PROVIDER_HELPER_CLASS = "DataProviderHelperClass";
	String DATA_PROVIDER_PROTOCOL = "DataProviderProtocol";
	String DISPLAY_COORD_SYS = "DisplayCoordSys";
	String DO_PRIORITY_OVERRIDE = "DoPriorityOverride";

	String FAULT_CODE = "FaultCode";
	String FAULT_MESSAGE = "FaultMessage";
	String FAULT_RESPONSE = "FaultResponse";
	String FAULT_RESPONSE_FORMAT = "FaultResponseFormat";
	String FEATURE_GEO_COLUMN = "FeatureGeoColumn";
	String FEATURE_GEOMETRY = "FeatureGeometry";
	String FEATURE_STYLE = "FeatureStyle";
	String FEATURE_STYLE_COLUMN = "FeatureStyleColumn";
	String FEATURE_THEME_LIST = "FeatureThemeList";
	String FORCE_LABEL_HORIZONTAL = "ForceLabelHorizontal";
	String FORMAT_STRING = "FormatString";

	String GEO_COLUMN = "GeoColumn";
	String GEO_CONDITION = "GeoCondition";
	String GEO_CONDITION_SET = "GeoConditionSet";
	String GEO_OPERAND = "GeoOperand";
	String GEOMETRY_LIST = "GeometryList";
	String GEOMETRY_SET = "GeometrySet";

	String HAS_RASTER = "HasRaster";
	String HORIZONTAL_ALIGNMENT = "HorizontalAlignment";
	String HORIZONTAL_OFFSET = "HorizontalOffset";

	String IMAGE_CONDITIONS = "ImageConditions";
	String IMAGE_COORD_SYS = "ImageCoordSys";
	String IMAGE_FORMAT = "ImageFormat";
	String IMAGE_HEIGHT = "ImageHeight";
	String IMAGE_SIZE = "ImageSize";
	String IMAGE_WIDTH = "ImageWidth";
	String INDIVIDUAL_VALUE_LABEL_THEME = "IndividualValueLabelTheme";
	String INDIVIDUAL_VALUE_THEME = "IndividualValueTheme";
	String INTRA_GROUP_PRIORITY = "IntraGroupPriority";
	String IS_ENABLED = "IsEnabled";
	String IS_SELECTABLE = "IsSelectable";
	String IS_VISIBLE = "IsVisible";
	String IS_ZOOM_AWARE = "IsZoomAware";

	String KEY_COLUMNS = "KeyColumns";

	/**
	 * LABEL_BASE_ACTION and ACTION further down both hold "Action", so either yields the same XML
	 * name; VectorRequestComposer.createLabelStyleColumn sets its attribute through ACTION, and
	 * changing only one of the two would make them name different attributes.
	 */
	String LABEL_BASE_ACTION = "Action";
	String LABEL_CONSTRAINTS = "LabelConstraints";
	String LABEL_GEOMETRY = "LabelGeometry";
	String LABEL_INDIVIDUAL_VALUE_THEME = "LabelIndividualValueTheme";
	String LABEL_PROPERTIES = "LabelProperties";
	String LABEL_RANGE_BIN = "LabelRangeBin";
	String LABEL_RANGE_BIN_SET = "LabelRangeBinSet";
	String LABEL_STYLE = "LabelStyle";
	String LABEL_STYLE_COLUMN = "LabelStyleColumn";
	String LABEL_THEME_LIST = "LabelThemeList";
	String LABEL_TOKEN = "LabelToken";
	String LABEL_TOKEN_LIST = "LabelTokenList";
	String LABEL_VISIBILITY = "LabelVisibility";
	String LAYER_CONDITIONS = "LayerConditions";
	String LAYER_VISIBILITY = "LayerVisibility";
	/**
	 * The handler constants come in triples of a list element, a mapping element and a class
	 * element, once for layers and once for query builders below.
	 */
	String LAYER_XML_HANDLERS = "LayerXMLHandlers";
	String LAYER_XML_HANDLER_MAPPING = "LayerXMLHandlerMapping";
	String LAYER_XML_HANDLER_CLASS = "LayerXMLHandlerClass";
	String LEVEL = "Level";
	String LINE_STRING = "LineString";
	String LINE_STYLE = "LineStyle";
	String LINEAR_UNIT = "LinearUnit";

	String MAP_BASIC = "MapBasic";
	String MAP_BOUNDS = "MapBounds";
	String MAP_CONDITIONS = "MapConditions";
	String MAP_COORD_SYS = "MapCoordSys";
	String MAP_DEFINITION = "MapDefinition";
	String MAP_DEFINITION_LAYER = "MapDefinitionLayer";
	String MAP_DEFINITION_LAYER_LIST = "MapDefinitionLayerList";
	String MAP_IMAGE_CONDITIONS = "MapImageConditions";
	String MAP_IMAGE_FAULT_RESPONSE = "MapImageFaultResponse";
	String MAP_IMAGE_REQUEST_LAYER = "MapImageRequestLayer";
	String MAP_IMAGE_REQUEST_LAYER_LIST = "MapImageRequestLayerList";
	String MAP_IMAGE_RESPONSE_CONSTRAINTS = "MapImageResponseConstraints";
	String MAP_LAYER = "MapLayer";
	String MAP_LAYER_LIST = "MapLayerList";
	String MAP_UNITS = "MapUnits";
	String MAP_VECTOR_FAULT_RESPONSE = "MapVectorFaultResponse";
	String MAP_VECTOR_REQUEST_LAYER = "MapVectorRequestLayer";
	String MAP_VECTOR_RESPONSE = "MapVectorResponse";
	String MAP_VECTOR_RESPONSE_CONSTRAINTS = "MapVectorResponseConstraints";
	String MAX_ZOOM = "MaxZoom";
	String MIN_ZOOM = "MinZoom";
	String MULTILINE = "MultiLine";

	String NAMED_MAP = "NamedMap";
	String NAMED_MAP_LAYER = "NamedMapLayer";
	String NAMED_QUERY = "NamedQuery";
	String NAMED_STYLE = "NamedStyle";
	String NAMED_TEXT_LABEL_STYLE = "NamedTextLabelStyle";
	String NAMED_THEME = "NamedTheme";
	String NUMBER_OF_COLORS = "NumberOfColors";
	String NUMERIC_COORD_SYS = "NumericCoordSys";

	String OFFSET = "Offset";
	String OPERATOR = "Operator";
	String OVERRIDE_LABEL_THEME = "OverrideLabelTheme";
	String OVERRIDE_THEME = "OverrideTheme";

	String PASSWORD = "Password";
	String PATH = "Path";
	String PIXEL_SPACING_UNIT = "PixelSpacingUnit";
	/**
	 * PIXEL_SPACINGS_PER_UNIT, RENDITION and SRS_NAME are the only names in these blocks whose
	 * values start with a lower-case letter; they must be kept exactly as written, since a
	 * capitalised form would not match.
	 */
	String PIXEL_SPACINGS_PER_UNIT = "pixelSpacingsPerUnit";
	String POINT = "Point";
	String POINT_STYLE = "PointStyle";
	String PRECISION = "Precision";
	String PRIORITY = "Priority";
	String PROPERTY = "Property";
	String PROPERTY_SET = "PropertySet";
	String PROVIDER_URL = "ProviderURL";

	String QUADRANT = "Quadrant";
	String QUERY = "Query";
	String QUERY_BUILDER = "QueryBuilder";
	// custom handler class or key
	String QUERY_BUILDER_CLASS = "QueryBuilderClass";
	/**
	 * QUERY_BUILDER_CLASS and QUERY_BUILDER_XML_HANDLER_KEY are the two alternatives named by the
	 * comment above.
	 */
	String QUERY_BUILDER_XML_HANDLER_KEY = "QueryBuilderXMLHandlerKey";
	String QUERY_BUILDER_XML_HANDLERS = "QueryBuilderXMLHandlers";
	String QUERY_BUILDER_XML_HANDLER_MAPPING = "QueryBuilderXMLHandlerMapping";
	String QUERY_BUILDER_XML_HANDLER_CLASS = "QueryBuilderXMLHandlerClass";
	String QUERY_CONDITIONS = "QueryConditions";
	String QUERY_DESCRIPTION = "QueryDescription";
	String QUERY_GEOMETRY = "QueryGeometry";

	String RANGE_BIN = "RangeBin";
	String RANGE_BIN_SET = "RangeBinSet";
	String RANGED_LABEL_THEME = "RangedLabelTheme";
	String RANGED_THEME = "RangedTheme";
	String RASTER = "Raster";
	String REGION_STYLE = "RegionStyle";
	String RENDITION = "rendition";
	String REQUEST_ENVELOPE = "RequestEnvelope";
	String REQUIRED_COLUMNS = "RequiredColumns";
	String RESOURCE_ID = "ResourceID";
	String RESOURCE_NAME = "ResourceName";
	String RESOURCE_PATH = "ResourcePath";
	String RESPONSE_CONSTRAINTS = "ResponseConstraints";
	String RESPONSE_ENVELOPE = "ResponseEnvelope";
	String ROUTE_RESPONSE = "RouteResponse";

	String SELECTION_LABEL_THEME = "SelectionLabelTheme";
	String SELECTION_THEME = "SelectionTheme";
	String SERVER_CAPABILITIES_FAULT_RESPONSE = "ServerCapabilitiesFaultResponse";
	String SERVER_CAPABILITIES_RESPONSE = "ServerCapabilitiesResponse";
	String SERVER_QUERY = "ServerQuery";
	String SRS_NAME = "srsName";
	String STYLE = "Style";
	String STYLE_COLUMN = "StyleColumn";

	String TABLE = "Table";
	String TABLE_INFO = "TableInfo";
	String TABLE_INFO_FAULT_RESPONSE = "TableInfoFaultResponse";
	String TABLE_INFO_RESPONSE = "TableInfoResponse";
	String TABLE_NAME = "TableName";
	String TABLE_GEOMETRY = "TableGeometry";
	String TEXT = "Text";
	/**
	 * The constant names TEXT_EOL and TEXT_TAB differ from their values NewLineToken and TabToken,
	 * so when matching XML text against this interface, search by value rather than by constant
	 * name.
	 */
	String TEXT_EOL = "NewLineToken";
	String TEXT_TAB = "TabToken";
	String TEXT_LABELS = "TextLabels";
	String THEME_VISIBILITY = "ThemeVisibility";
	String TRANSPARENCY = "Transparency";
	String URL = "Url";
	String USERNAME = "Username";

	/**
	 * VECTOR_DATA_FORMAT writes the element name DataFormat;
	 * VectorRequestComposer.createDataFormat uses it for the element that carries the Version and
	 * Compression attributes inside MapVectorResponseConstraints.
	 */
	String VECTOR_DATA_FORMAT = "DataFormat";
	String VECTOR_ENCODING = "VectorEncoding";
	String VERSION = "Version";
	String VERTICAL_ALIGNMENT = "VerticalAlignment";
	String VERTICAL_OFFSET = "VerticalOffset";
	String VISIBILITY_CONSTRAINTS = "VisibilityConstraints";

	String XML_ENCODING = "XMLEncoding";
	String XY_COLUMNS = "XYColumns";
	String X_COLUMN = "XColumn";
	String Y_COLUMN = "YColumn";

	String ZOOM_CONSTRAINTS = "ZoomConstraints";
	String ZOOM_HEIGHT = "ZoomHeight";
	String ZOOM_LEVEL = "ZoomLevel";

	String TYPE = "Type";
	String FORMAT = "Format";
	String GET_XML_ENCODING = "GetXMLEncoding";
	String IS_NULL = "IsNull";
	String NAME = "Name";
	String VALUE = "Value";
	String OWNER = "Owner";
	String USEQUOTES = "UseQuotes";
	/**
	 * VectorRequestComposer uses ACTION as the attribute name on LabelStyleColumn, with USE or
	 * DISCOVER from the value block below as its text.
	 */
	String ACTION = "Action";

	// Map request header
	String MI_XMLProtocolVersion = "MI_XMLProtocolVersion";
	// values for tags
	String ABSOLUTE = "absolute";
	/**
	 * Constants from here to the HTTP headers are attribute values, not names, and all are lower
	 * case; DISCOVER is the Compression value that createDataFormat always writes, and USE is the
	 * Action value for a label style column whose rendition type is known.
	 */
	String BASE64 = "base64";
	String BOOLEAN = "boolean";
	String BYTE = "byte";
	String COMPUTED = "computed";
	String DATE = "date";
	String DECIMAL = "decimal";
	String DEFAULT = "default";
	String DISCOVER = "discover";
	String DOUBLE = "double";
	String FALSE = "false";
	String FLOAT = "float";
	String INDEX = "index";
	String INSIDE = "inside";
	String INT = "int";
	String INTERSECT = "intersect";
	String MAPBASIC = "mapbasic";
	String MAPXTREME = "mapxtreme";
	String MBR_INTERSECT = "mbr_intersect";
	/**
	 * These two break the pattern of a value equal to the lower-cased constant name: they hold
	 * "compute" and "yes".
	 */
	String MULTILINE_TEXT_COMPUTE_STRING = "compute";
	String MULTILINE_TEXT_ON_STRING = "yes";
	String NONE = "none";
	String RELATIVE = "relative";
	String SHAPE_ENCODING = "shape_encoding";
	String SHORT = "short";
	String SHOW_HILLSHADE = "show_hillshade";
	String STATIC = "static";
	String STRING = "string";
	String TRUE = "true";
	String USE = "use";
	String ZIP = "zip";
	
	// Map request HTTP headers

	String HTTP_HEADER_XML_PROTOCOL_REQUEST = "MI_XMLProtocolRequest";
	/**
	 * HTTP_HEADER_XML_PROTOCOL_VERSION holds the same text as MI_XMLProtocolVersion above, so both
	 * name the same header; changing one without the other would make them name different headers.
	 */
	String HTTP_HEADER_XML_PROTOCOL_RESPONSE = "MI_XMLProtocolResponse";
	String HTTP_HEADER_XML_PROTOCOL_VERSION = "MI_XMLProtocolVersion";
	String HTTP_HEADER_XML_PROTOCOL_TRANSACTION_ID = "MI_XMLProtocolTransactionId";
	
	// Map request tags
	String ATTRIBUTE_STATISTICS_REQUEST = "AttributeStatisticsRequest";
	/**
	 * MAP_VECTOR_REQUEST is the element VectorRequestComposer.build creates inside the
	 * RequestEnvelope, and also the root name of the DocType it declares.
	 */
	String MAP_IMAGE_REQUEST = "MapImageRequest";
	String MAP_VECTOR_REQUEST = "MapVectorRequest";
	String SERVER_CAPABILITIES_REQUEST = "ServerCapabilitiesRequest";
	String TABLE_INFO_REQUEST = "TableInfoRequest";

	// MXT Namespace related
	String MI_XML_Protocol_MapPersistence_4_0 = "MI_XML_Protocol_MapPersistence_4_0";
	/**
	 * Each of the six protocol identifiers in this block has a DTD file name in the next block
	 * equal to it plus ".dtd"; MapCommonElements has a DTD name but no identifier here.
	 */
	String MI_XML_Protocol_MapImageRequest_4_0 = "MI_XML_Protocol_MapImageRequest_4_0";
	String MI_XML_Protocol_MapNamedResourceRequest_4_0 = "MI_XML_Protocol_MapNamedResourceRequest_4_0";
	String MI_XML_Protocol_MapMetadataRequest_4_0 = "MI_XML_Protocol_MapMetadataRequest_4_0";
	String MI_XML_Protocol_MapVectorRequest_4_0 = "MI_XML_Protocol_MapVectorRequest_4_0";
	String MI_XML_PROTOCOL_MAP_SERVER_CAPABILITIES_REQUEST_4_0 = "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0";

	// MXT DTDs related
	String MAP_PERSISTENCE_4_0_DTD = "MI_XML_Protocol_MapPersistence_4_0.dtd";
	String MI_XML_PROTOCOL_MAPCOMMONELEMENTS_4_0_DTD = "MI_XML_Protocol_MapCommonElements_4_0.dtd";
	String MI_XML_Protocol_MapImageRequest_4_0_DTD = "MI_XML_Protocol_MapImageRequest_4_0.dtd";
	String MI_XML_Protocol_MapNamedResourceRequest_4_0_DTD = "MI_XML_Protocol_MapNamedResourceRequest_4_0.dtd";
	String MI_XML_Protocol_MapMetadataRequest_4_0_DTD = "MI_XML_Protocol_MapMetadataRequest_4_0.dtd";
	/**
	 * VectorRequestComposer passes this as the system id of its DocType, so the declared DTD file
	 * is looked up by exactly this name.
	 */
	String MI_XML_Protocol_MapVectorRequest_4_0_DTD = "MI_XML_Protocol_MapVectorRequest_4_0.dtd";
	String MI_XML_PROTOCOL_MAP_SERVER_CAPABILITIES_REQUEST_4_0_DTD = "MI_XML_Protocol_MapServerCapabilitiesRequest_4_0.dtd";

	// data pool dummy
	String DUMMY_PRIM_KEY_COL_NAME = "DISCOVER_PRIM_KEY_COL";
}
