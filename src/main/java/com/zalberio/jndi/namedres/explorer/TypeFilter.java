package com.zalberio.jndi.namedres.explorer;

import com.zalberio.jndi.namedres.NamedResource;

/**
 * TypeFilter
 * 
 * Specifies which namedResource types should be displayed in the panels
 */
public class TypeFilter implements ResourceFilter {
    private String resourceType;

    public TypeFilter(String resourceType) {
        this.resourceType = resourceType;
    }
    public boolean accept(NamedResource resource) {
        // Exact, case-sensitive match on the type. A resource with a null type throws here.
        return resource.getType().equals(resourceType);
    }
}
