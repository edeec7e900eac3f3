package com.zalberio.jndi.namedres.explorer;

import com.zalberio.jndi.namedres.NamedResource;

/**
 * ResourceFilter
 * 
 * Specifies which resources should be displayed in a panel
 */
public interface ResourceFilter {
        /**
         * Return true to show the resource; a panel with no filter shows every resource.
         */
        public boolean accept(NamedResource resource);
}
