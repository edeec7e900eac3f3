package com.zalberio.labeltheme;

import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.util.VisibilityConstrained;

/** Label settings chosen per feature, within the theme's zoom range. */
public interface LabelTheme extends VisibilityConstrained {

	String getName();

	/** The label properties this theme gives the feature, or null if none. */
	LabelProperties getLabelProperties(Feature feature, TableInfo tableInfo) throws Exception;
}
