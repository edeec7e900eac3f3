package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.wms.UnknownCoordSys;
import com.zalberio.dp.wms.WMSRasterDataProvider;
import com.zalberio.dp.wms.WMSRasterDataProviderHelper;
import com.zalberio.dp.wms.WMSRasterTableDescHelper;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.jdom.Element;

public class WMSRasterLayerXMLHandler extends LayerXMLHandlerImpl
{
	private static final String PROTOCOL = "wms:";
	private static final int PROTOCOL_LENGTH = PROTOCOL.length();
	
	public Element createConnectionElement(DataProviderRef dpRef, DataProviderHelper dpHelper) throws Exception
	{
	  WMSRasterDataProviderHelper wmsdpHelper = (WMSRasterDataProviderHelper) dpHelper;
        // createDataProvider and createDataProviderHelper strip this "wms:" prefix off again by
        // its length. The text before its colon is "wms", which ConnectionProtocolUtil lists in
        // its off set.
        return MapCommonElements.createConnection(addRemoteUrl((PROTOCOL + wmsdpHelper.getWmsServer()), dpRef), null, null, null);
	}
	
	public Element createQueryElement(TableDescHelper tdHelper) throws Exception
	{
		WMSRasterTableDescHelper wmsHelper = (WMSRasterTableDescHelper) tdHelper;
        Element queryEl = new Element("ServerQuery");
        
        Element tabDesc = MapCommonElements.createTable(tdHelper.getTableName(), null, false);
        queryEl.addContent(tabDesc);
        
        Properties props = new Properties();
        StringBuffer layers = new StringBuffer();
        // Each name is followed by a comma, and the last comma is then trimmed. A null name leaves
        // an empty slot, so [a, null, b] gives "a,,b". With no layers, substring(0, -1) throws.
        for (Iterator it = wmsHelper.getLayerNames().iterator(); it.hasNext();)
        {
			Object layerName = it.next();
            if (layerName != null)
            {
                layers.append(layerName);
            }
            layers.append(',');
        }
        props.setProperty("Layers", layers.substring(0, layers.length() - 1));
        
		StringBuffer styles = new StringBuffer();
		for (Iterator it = wmsHelper.getStyles().iterator(); it.hasNext();)
		{
			Object styleName = it.next();
			if (styleName != null)
			{
				styles.append(styleName);
			}
			styles.append(',');
		}
		// A length of 0 or 1 means no style or a single null or empty style. It is stored as "",
		// which tokenize reads back as one empty style.
		if (styles.length() <= 1)
		{
			props.setProperty("Styles", "");
		} else
		{
			props.setProperty("Styles", styles.substring(0, styles.length() - 1));            
		}

		// UnknownCoordSys instances from createTableDescHelper are written back through their own
		// SRS name. A known system without an SRS name gets no CoordSys property.
		if (wmsHelper.getCoordSys() instanceof UnknownCoordSys)
		{
			props.setProperty("CoordSys", ((UnknownCoordSys) wmsHelper.getCoordSys()).getActualSrsName());
		} else
		{
			if (CoordSysXMLCreator.getSrsName(wmsHelper.getCoordSys()) != null)
			{
				props.setProperty("CoordSys", CoordSysXMLCreator.getSrsName(wmsHelper.getCoordSys()));
			}
		}

		// Properties rejects null values, so a null format throws here.
		props.setProperty("Format", wmsHelper.getFormat());
            
        queryEl.addContent(MapCommonElements.createPropertySet(props));
        return queryEl;
	}
	
	public DataProvider createDataProvider(Element connEl) throws Exception
	{
        String url = connEl.getChildText("Url").substring(PROTOCOL_LENGTH);
        return new WMSRasterDataProvider(url);
	}
	
	public DataProviderHelper createDataProviderHelper(Element connEl) throws Exception
	{
        String url = connEl.getChildText("Url").substring(PROTOCOL_LENGTH);
        return new WMSRasterDataProviderHelper(url);
	}
	
	public TableDescHelper createTableDescHelper(Element queryEl) throws Exception
	{
        Element sqEl = queryEl.getChild("ServerQuery");
        String tableName = sqEl.getChildText("Table");
        Properties props = Utils.getProperties(sqEl.getChild("PropertySet"));
        
        // Layers is a comma separated list of layer names. Empty layer names
        // are not allowed.
        List layers = tokenize(props.getProperty("Layers"), ',', false);
        // Styles is a comma separated list of style names. Individual style names may
        // be empty, but the list itself may not be null.
        List styles = tokenize(props.getProperty("Styles"), ',', true);
        
        CoordSys csys = null;
        String crs = props.getProperty("CoordSys");
        // A name CoordSysXMLCreator cannot parse is kept as an UnknownCoordSys instead of failing
        // the load. A missing name also becomes an UnknownCoordSys.
        if (crs != null)
        {
        	try
			{
				csys = CoordSysXMLCreator.createCoordSys(crs);
			} catch (IllegalArgumentException iae)
			{
				csys = UnknownCoordSys.getInstance(crs);
        	}
        } else
        {
			csys = UnknownCoordSys.getInstance(null);
        }
        
        String format = props.getProperty("Format");
        
        return new WMSRasterTableDescHelper(tableName,
                layers, styles, csys, format);
	}

	/**
	 * Splits up a String into a list of tokens, where the tokens are
	 * separated by a required delimiter. If consecutive delimiters or
	 * delimiters at the beginning or end are allowed, then empty tokens are
	 * inserted; otherwise an IllegalArgumentException is thrown. <br>
	 * For example: <code>
	 * tokenize("1,2,,,",',',true); // Returns list("1","2","","","")
	 * tokenize("1,2,,,",',',false); // Throws IllegalArgumentException
	 * </code>
	 * 
	 * @param str the string to split
	 * @param delimiter the delimiter character
	 * @param allowNullTokens whether empty tokens are allowed
	 * @return a List of String tokens
	 */
	private static List tokenize(String str, char delimiter,
			boolean allowNullTokens)
	{
		List result = new ArrayList();
		String currentToken = null;
		String lastToken = null;
		String delimStr = String.valueOf(delimiter);
		// StringTokenizer throws on null input, so the Layers and Styles properties must both be
		// present.
		StringTokenizer st = new StringTokenizer(str, delimStr, true); // keep
																		// delims
		while (st.hasMoreTokens())
		{
			currentToken = st.nextToken();
			if (delimStr.equals(currentToken))
			{
				// A delimiter at the start, or straight after another delimiter, marks an empty
				// token.
				if ((lastToken == null) || delimStr.equals(lastToken))
				{
					if (allowNullTokens)
					{
						result.add("");
					} else
					{
						throw new IllegalArgumentException(
								"Null tokens not allowed");
					}
				}
				// else just go on to next token
			} else
			// non-delim token
			{
				result.add(currentToken);
			}
			lastToken = currentToken;
		}
		// Handles a trailing delimiter and empty input. "a," gives [a, ""], and "" gives [""] or
		// throws.
		if ((lastToken == null) || (delimStr.equals(currentToken)))
		{
			if (allowNullTokens)
			{
				result.add("");
			} else
			{
				throw new IllegalArgumentException("Null tokens not allowed");
			}
		}

		return result;
    }

}
