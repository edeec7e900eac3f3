/*
 * Keeps one static set of protocol names, seeded with two entries, that registration extends and
 * queries test.
 */
package com.zalberio.xmlprot;

import java.util.HashSet;
import java.util.Set;

public class ConnectionProtocolUtil
{
    private static final String WMS = "wms";
    private static final String GEX = "gex";
    private static final Set OFF_SET = new HashSet(2);
    static
    {
        OFF_SET.add(WMS);
        OFF_SET.add(GEX);
    }

    public static void registerFloatingStandardParallelOff( String protocol )
    {
        if (!OFF_SET.contains(protocol) )
        {
            OFF_SET.add(protocol);
        }
    }
    public static boolean isFloatingStandardParallelOff( String geoServer )
    {
        String protocol = geoServer;
        if ( protocol!=null )
        {
            // "wms:host" is checked as "wms"; text without a colon is matched whole, and null is
            // looked up as null.
            int i = protocol.indexOf(":");
            if ( i!=-1 )
            {
                protocol = protocol.substring(0,i);
            }
        }
        return OFF_SET.contains(protocol);
    }

}
