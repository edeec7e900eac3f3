package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;

import org.jdom.Element;

/**
 * Turns the Connection and ServerQuery elements of a layer of one kind of data source into
 * its data provider and helpers, and back. DataProviderFactory picks the handler by the
 * protocol of the connection URL.
 */
public interface LayerXMLHandler
{
	/**
	 * @param connection the layer's Connection element
	 */
	DataProvider createDataProvider(Element connection) throws Exception;

	/**
	 * @param connection the layer's Connection element
	 */
	DataProviderHelper createDataProviderHelper(Element connection) throws Exception;

	/**
	 * @param layer an element containing the layer's ServerQuery
	 */
	TableDescHelper createTableDescHelper(Element layer) throws Exception;

	/**
	 * @return the Connection element for the helper
	 */
	Element createConnectionElement(DataProviderRef dataProviderRef, DataProviderHelper helper) throws Exception;

	/**
	 * @return the ServerQuery element for the table
	 */
	Element createQueryElement(TableDescHelper helper) throws Exception;
}
