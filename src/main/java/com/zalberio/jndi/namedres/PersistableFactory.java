package com.zalberio.jndi.namedres;

import com.zalberio.xml.Persistable;
import com.zalberio.xmlprot.FaultResponse;

import javax.naming.CompositeName;
import javax.naming.NamingException;

import org.jdom.Element;

/**
 * A factory for creating persistables for the protocol.
 */
public final class PersistableFactory
{

	private static String packageName;

	static Class namedResourceRequestClass;
	
    static
    {
		namedResourceRequestClass = (namedResourceRequestClass == null 
				? loadClass("com.zalberio.jndi.namedres.io.NamedResourceRequest") 
				: namedResourceRequestClass);

		String nrr = namedResourceRequestClass.getName();
		
    	packageName = nrr.substring(0, nrr.lastIndexOf('.') + 1);
    }

    /**
     * Factory method. Creates the bean whose class is named after the element, or a fault
     * response for fault elements, and initializes it from the element.
     * @param element XML element describing the bean
     * @param suffix suffix appended to the element name to form the class name
     * @return A persistable
     */
    public static final Persistable createPersistable(Element element, String suffix) throws Exception
    {
		Persistable result;

		if (element.getName().indexOf("FaultResponse") == -1)
		{
			Class beanClass =
				Class.forName(
					packageName + element.getName() + suffix,
					false,
					PersistableFactory.class.getClassLoader());
			if (!Persistable.class.isAssignableFrom(beanClass))
			{
				throw new IllegalArgumentException(
					"Unsupported element: " + element.getName());
			}
			result = (Persistable) beanClass.newInstance();
		}
		else
		{
			result = new FaultResponse();
		}

		result.set(element);

		return result;
    }

    /**
     * Factory method. Creates the bean whose class is named after the element.
     * @param element XML element describing the bean
     */
    public static final Persistable createPersistable(Element element) throws Exception
    {
		return createPersistable(element, "");
    }

    /**
     * Compose two composite names into one.
     * @param firstName
     * @param secondName
     * @return The composed name.
     * @throws NamingException if names are invalid.
     */
    public static final String composeName(String firstName, String secondName) throws NamingException
    {
		return (new CompositeName(firstName)).addAll(new CompositeName(secondName)).toString();
    }
    
    /**
	 * @param className fully qualified class name
	 * @return the loaded class
	 * @throws NoClassDefFoundError if the class cannot be found
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
