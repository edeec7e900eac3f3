package com.zalberio.xmlprot.querybuilderhandlers;

import com.zalberio.dp.jdbc.QueryBuilder;
import com.zalberio.util.FileUtilities;
import com.zalberio.xmlprot.XMLUtils;

import com.zalberio.xmlprot.mxtj.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 *
 * This is a factory class for getting query builder xml handlers.  It reads in
 * the querybuilderxmlhandlers.xml and creates the matching handler instances.
 */
public final class QueryBuilderHandlerFactory
{

    /**
     * The xml spec name
     */
    public static final String QBHANDLERS_XML = "querybuilderxmlhandlers.xml";

    /**
     * A hash map which maps a QueryBuilder class name or handler key to a
     * QueryBuilderXMLHandler class name. Initialized the first time the factory is called.
     *
     */
    private static HashMap handlerClassNames = null;

    /**
     * Each handler key's properties (its PropertySet), the keys in file order.
     */
    private static LinkedHashMap handlerProperties = null;


    private QueryBuilderHandlerFactory()
    {
    }

    /**
     * The lookup uses the exact runtime class name, so a subclass of a listed builder gets null.
     */
    public static QueryBuilderXMLHandler getQueryBuilderXMLHandler(QueryBuilder qb) throws Exception {

        //initialize  the handlerClassNames map if not already done
        loadHandlerClassNames();

        //if not found, remains null
        QueryBuilderXMLHandler handler = null;

        //the handler key is the name of the querybuilder class
        String handlerClass       = (String)handlerClassNames.get(qb.getClass().getName());

        if (handlerClass != null) {
            // A new handler is made on each call, so the handler class needs a public no-argument
            // constructor.
            handler = (QueryBuilderXMLHandler)Class.forName(handlerClass).newInstance();
        }
        return handler;
    }

    public static QueryBuilderXMLHandler getQueryBuilderXMLHandler(String className) throws Exception {

        //initialize  the handlerClassNames map if not already done
        loadHandlerClassNames();

        //if not found, remains null
        QueryBuilderXMLHandler handler = null;

        //the key is a querybuilder class name or a handler key
        String handlerClass       = (String)handlerClassNames.get(className);

        if (handlerClass != null) {
            handler = (QueryBuilderXMLHandler)Class.forName(handlerClass).newInstance();
        }
        return handler;
    }

    /**
     * @return the handler keys of querybuilderxmlhandlers.xml, in file order
     */
    public static String[] getXMLHandlerKeys() throws Exception {
        loadHandlerClassNames();
        return (String[])handlerProperties.keySet().toArray(new String[0]);
    }

    /**
     * @return the properties of the mapping with that key (empty if it has none), or null for
     * an unknown key
     */
    public static Properties getQueryBuilderProperties(String key) throws Exception {
        loadHandlerClassNames();
        return (Properties)handlerProperties.get(key);
    }

    /**
     * The map is assigned before parsing, so after a failed parse later calls never reload it.
     */
    private static synchronized void loadHandlerClassNames() throws JDOMException{

        //if already done, don't do it again
        if (handlerClassNames != null) return;

        //start new map for data
        handlerClassNames = new HashMap(10);
        handlerProperties = new LinkedHashMap(10);

        // If the file is not found the map stays empty, and every lookup returns null.
        InputStream in = FileUtilities.getFileAsStream(QBHANDLERS_XML);
        if (in != null){

            //process the doc
            SAXBuilder builder = XMLUtils.createSAXBuilder(false);

            Document doc;
            try {
                doc = builder.build(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            Element root = doc.getRootElement();

            // Every child of the root must contain all three elements, because trim() throws on a
            // missing one.
            for (Iterator iter = root.getChildren().iterator(); iter.hasNext(); ) {
                Element e = (Element) iter.next();
                String queryBuilderClassName = e.getChildText("QueryBuilderClass");
                queryBuilderClassName = queryBuilderClassName.trim();
                String xmlhandlername = e.getChildText("QueryBuilderXMLHandlerClass");
                xmlhandlername = xmlhandlername.trim();
                String qbhandlerkeyname = e.getChildText("QueryBuilderXMLHandlerKey");
                qbhandlerkeyname = qbhandlerkeyname.trim();
                // Both the key and the builder class name map to the same handler. A later entry
                // reusing either name overwrites the earlier one.
                handlerClassNames.put(qbhandlerkeyname, xmlhandlername);
                handlerClassNames.put(queryBuilderClassName, xmlhandlername);
                handlerProperties.put(qbhandlerkeyname, Utils.getProperties(e.getChild("PropertySet")));
            }

        }
    }
}
