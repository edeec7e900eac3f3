package com.zalberio.mapdefcontainer;

/**
 * A store of named map definitions (the XML text MapJ writes with saveMapDefinition and reads
 * with loadMapDefinition).
 */
public interface MapDefContainer
{
    /**
     * @return true if a map definition is stored under the name
     */
    boolean mapExists(String name);

    /**
     * @return the map definition stored under the name
     * @throws Exception if there is none or it cannot be read
     */
    String loadMapDefinition(String name) throws Exception;

    /**
     * Stores the map definition under the name, replacing one stored there before.
     */
    void saveMapDefinition(String name, String mapDefinition) throws Exception;

    /** Releases the resources the container holds. */
    void dispose();
}
