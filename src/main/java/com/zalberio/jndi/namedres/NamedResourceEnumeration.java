package com.zalberio.jndi.namedres;

import java.util.Iterator;
import java.util.List;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Naming enumeration of name/class pairs over a list of named resources.
 */
public class NamedResourceEnumeration implements NamingEnumeration
{
    private static final String contextClassName = NamedResourceContext.class.getName();
    private static final String resourceClassName = NamedResource.class.getName();

    protected Iterator iterator;

    /**
     * @param list named resources to enumerate
     */
    public NamedResourceEnumeration(List list)
    {
        this.iterator = list.iterator();
    }

    /**
     * @see javax.naming.NamingEnumeration#close()
     */
    public void close() throws NamingException
    {
        iterator = null;
    }

    /**
     * @see javax.naming.NamingEnumeration#hasMore()
     */
    public boolean hasMore() throws NamingException
    {
        return iterator.hasNext();
    }
    
    /**
     * @see java.util.Enumeration#hasMoreElements()
     */
    public boolean hasMoreElements()
    {
        try
        {
            return hasMore();
        }
        catch (NamingException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
        
    }    

    /**
     * @see javax.naming.NamingEnumeration#next()
     */
    public Object next() throws NamingException
    {
        NamedResource resource = (NamedResource)iterator.next();

        return new NameClassPair(getLeafName(resource), getClassName(resource), true);
    }

    /**
     * @see java.util.Enumeration#nextElement()
     */
    public Object nextElement()
    {
        try
        {
            return next();
        }
        catch (NamingException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
        
    }
    
    /**
     * Return leaf name of given named resource
     * @param resource NamedResource
     * @return leaf name
     */
    protected String getLeafName(NamedResource resource) throws NamingException
    {
        Name name = new CompositeName(resource.getFullName());

        return name.get(name.size() - 1);
    }

    /**
     * Return class name of the given named resource
     * @param resource NamedResource
     * @return class name
     */
    protected String getClassName(NamedResource resource)
    {
        return resource.isContext() ? contextClassName : resourceClassName;
    }
}
