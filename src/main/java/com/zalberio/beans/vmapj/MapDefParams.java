package com.zalberio.beans.vmapj;

import com.zalberio.mapdefcontainer.MapDefContainer;

/**
 * A map definition chosen in a MapDefChooser: the container holding it and its name, for
 * MapJ.loadMapDefinition and saveMapDefinition.
 */
public class MapDefParams {

	private MapDefContainer mapDefContainer;
	private String mapName;

	public MapDefParams(MapDefContainer mapDefContainer, String mapName) {
		this.mapDefContainer = mapDefContainer;
		this.mapName = mapName;
	}

	public MapDefContainer getMapDefContainer() {
		return mapDefContainer;
	}

	public String getMapName() {
		return mapName;
	}
}
