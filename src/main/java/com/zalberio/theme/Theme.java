package com.zalberio.theme;

import java.util.Hashtable;

import com.zalberio.dp.Feature;
import com.zalberio.dp.TableInfo;
import com.zalberio.graphics.Rendition;
import com.zalberio.legend.Legend;
import com.zalberio.util.VisibilityConstrained;

/** A style applied to a layer's features, chosen per feature, within its zoom range. */
public interface Theme extends VisibilityConstrained {

	String getName();

	/**
	 * The style this theme gives the feature, or null if it gives it none.
	 * tableInfo describes the feature's attributes.
	 */
	Rendition getRendition(Feature feature, TableInfo tableInfo) throws Exception;

	/** A legend describing the theme; init holds optional settings ("minvalue", "geomtype"). */
	Legend createDefaultLegend(Hashtable init);
}
