package com.zalberio.jndi.namedres;

import com.zalberio.graphics.Rendition;
import com.zalberio.xml.Persistable;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;

import org.jdom.Element;

/**
 * An entry of a named resources repository: a resource (an XML element with a type, a version,
 * a read-only flag and metadata) or, in listings, a context.
 * Written as
 * &lt;NamedResource name path type version readOnly context&gt;&lt;Metadata&gt;&lt;Property name&gt;value...
 * &lt;/Metadata&gt;&lt;Content&gt;element&lt;/Content&gt;&lt;/NamedResource&gt;
 */
public class NamedResource implements Persistable, Serializable, Comparable
{
	static final String ELEMENT = "NamedResource";

	private transient Context context;
	private String path = "";
	private String atomicName;
	private String type;
	private String version;
	private boolean readOnly;
	private boolean isContext;
	private Properties metadata = new Properties();
	private Element element;

	/**
	 * For reading with set(Element).
	 */
	public NamedResource()
	{
	}

	/**
	 * @param type resource type, e.g. "Style"
	 * @param element the resource XML
	 */
	public NamedResource(String type, Element element)
	{
		this.type = type;
		this.element = element;
	}

	/**
	 * A Style resource holding the rendition, kept as its rendition XML.
	 */
	public NamedResource(Object obj)
	{
		this("Style", RenditionXmlUtil.createElement((Rendition)obj));
	}

	/**
	 * @return the Rendition of this Style resource
	 */
	public Object getObject()
	{
		return RenditionXmlUtil.createRendition(element);
	}

	public void setName(String name)
	{
		this.atomicName = name;
	}

	/**
	 * A listing entry for the context at the given place.
	 */
	static NamedResource createContextEntry(String path, String atomicName)
	{
		NamedResource entry = new NamedResource();
		entry.isContext = true;
		entry.path = path;
		entry.atomicName = atomicName;
		return entry;
	}

	/**
	 * Sets where the resource lives: the context holding it and its parent path.
	 */
	void setLocation(Context context, String path, String atomicName)
	{
		this.context = context;
		this.path = path;
		this.atomicName = atomicName;
	}

	public String getFullName()
	{
		return path.length() == 0 ? atomicName : path + "/" + atomicName;
	}

	public boolean isContext()
	{
		return isContext;
	}

	public String getAtomicName()
	{
		return atomicName;
	}

	public void setAtomicName(String atomicName)
	{
		this.atomicName = atomicName;
	}

	/**
	 * @return the name relative to getContext()
	 */
	public String getName()
	{
		return atomicName;
	}

	/**
	 * @return the path of the holding context, without a leading "/"; "" at the root
	 */
	public String getPath()
	{
		return path;
	}

	public String getType()
	{
		return type;
	}

	public String getFormattedVersion()
	{
		return version == null ? "" : version;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public Context getContext()
	{
		return context;
	}

	public Element getElement()
	{
		return element;
	}

	public Properties getMetadata()
	{
		return metadata;
	}

	public void setMetadata(Properties metadata)
	{
		this.metadata = metadata;
	}

	public String toString()
	{
		return atomicName;
	}

	public int compareTo(Object o)
	{
		return String.valueOf(atomicName).compareTo(String.valueOf(((NamedResource)o).atomicName));
	}

	public Element toXML()
	{
		Element root = new Element(ELEMENT);
		if (atomicName != null) root.setAttribute("name", atomicName);
		root.setAttribute("path", path);
		if (isContext)
		{
			root.setAttribute("context", "true");
			return root;
		}
		if (type != null) root.setAttribute("type", type);
		if (version != null) root.setAttribute("version", version);
		root.setAttribute("readOnly", String.valueOf(readOnly));
		Element meta = new Element("Metadata");
		if (metadata != null)
		{
			for (Enumeration e = metadata.propertyNames(); e.hasMoreElements();)
			{
				String key = (String)e.nextElement();
				Element prop = new Element("Property");
				prop.setAttribute("name", key);
				prop.addContent(metadata.getProperty(key));
				meta.addContent(prop);
			}
		}
		root.addContent(meta);
		Element content = new Element("Content");
		if (element != null) content.addContent((Element)element.clone());
		root.addContent(content);
		return root;
	}

	public void set(Element root)
	{
		atomicName = root.getAttributeValue("name");
		path = root.getAttributeValue("path") == null ? "" : root.getAttributeValue("path");
		isContext = "true".equals(root.getAttributeValue("context"));
		type = root.getAttributeValue("type");
		version = root.getAttributeValue("version");
		readOnly = "true".equals(root.getAttributeValue("readOnly"));
		metadata = new Properties();
		Element meta = root.getChild("Metadata");
		if (meta != null)
		{
			for (Iterator i = meta.getChildren("Property").iterator(); i.hasNext();)
			{
				Element prop = (Element)i.next();
				metadata.setProperty(prop.getAttributeValue("name"), prop.getText());
			}
		}
		element = null;
		Element content = root.getChild("Content");
		if (content != null && !content.getChildren().isEmpty())
		{
			element = (Element)((Element)content.getChildren().get(0)).clone();
		}
	}
}
