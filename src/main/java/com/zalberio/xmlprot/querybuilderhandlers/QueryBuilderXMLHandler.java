package com.zalberio.xmlprot.querybuilderhandlers;

import com.zalberio.dp.jdbc.QueryBuilder;

import java.util.Properties;

/**
 * Makes the query builders of one kind, known by a key in querybuilderxmlhandlers.xml.
 * Implementations need a public no-argument constructor.
 */
public interface QueryBuilderXMLHandler
{
	/**
	 * @return the handler key of querybuilderxmlhandlers.xml
	 */
	String getKey();

	/**
	 * @param properties the mapping's properties (QueryBuilderHandlerFactory.getQueryBuilderProperties)
	 */
	QueryBuilder createQueryBuilder(Properties properties) throws Exception;
}
