package com.zalberio.xmlprot.mxtj.layerxmlhandlers;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordSysFactory;
import com.zalberio.dp.DataProvider;
import com.zalberio.dp.DataProviderHelper;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.globexplorer.imagebuilder.ImageBuilderDataProvider;
import com.zalberio.dp.globexplorer.imagebuilder.ImageBuilderDataProviderHelper;
import com.zalberio.dp.globexplorer.imagebuilder.ImageBuilderTableDescHelper;
import com.zalberio.util.StringEncrypter;
import com.zalberio.xmlprot.csys.CoordSysXMLCreator;
import com.zalberio.xmlprot.mxtj.MapCommonElements;
import com.zalberio.xmlprot.mxtj.Utils;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.jdom.Element;

public class ImageBuilderLayerXmlHandler extends LayerXMLHandlerImpl{

    private static final String PROTOCOL = "gex:";
    private static final int PROTOCOL_LENGTH = PROTOCOL.length();
    private static final String ID = "id";
    private static final String APPID = "appid";
    private static final String LS = "ls";
    private static final String UID = "uid";
    private static final String METADATA_URL = "metadataUrl";
    


    /**
     * 
     * @param connectionElem provides the URIs of metadata server and an image server.
     * @exception java.lang.Exception creating DataProvider fails
     * @return this method returns ImageBuilderDataProvider
     */
    public DataProvider createDataProvider(Element connectionElem) throws Exception {
        // Both connection factories read the element through ConnectionElementInfo, so they agree
        // on the image and metadata URLs.
        ConnectionElementInfo celi = new ConnectionElementInfo(connectionElem);        
        return new ImageBuilderDataProvider(celi.getImageUrl(), celi.getMetadataUrl());
    }


    /**
     * Connection element provides image server uri
     * @param connectionElem 
     */   
    public DataProviderHelper createDataProviderHelper(Element connectionElem) throws Exception {
        ConnectionElementInfo celi = new ConnectionElementInfo(connectionElem);
        return new ImageBuilderDataProviderHelper(celi.getImageUrl(), celi.getMetadataUrl());
    }


    /**
     * ImageBuilderTableDesc can be constructed just by information coming from ServerQuery. 
     * @param serverQueryElem query data
     * @exception java.lang.Exception two required parameters, image group name and ls, are not in serverQueryElem
     * @return TableDescHelper which has id, appId, layerStack, imageGroupName and coordinate system. 
     */
    public TableDescHelper createTableDescHelper(Element serverQueryElem) throws Exception {
        // The argument must contain a ServerQuery child; it is not the ServerQuery element that
        // createQueryElement returns.
        Element tableElem = serverQueryElem.getChild("ServerQuery");
        String imageGroupName = tableElem.getChildTextTrim("Table");

        Element propElem = tableElem.getChild("PropertySet");
        Properties prop = Utils.getProperties(propElem);
        
        StringEncrypter se = StringEncrypter.getInstance(null);
        // The id is stored encrypted by createQueryElement; both sides use
        // StringEncrypter.getInstance(null) so the value round-trips.
        String id = se.decrypt(prop.getProperty(ID));

        String appId = prop.getProperty(APPID);            
        // ls must be decimal integer text; a missing or non-numeric value throws
        // NumberFormatException.
        int ls = Integer.parseInt(prop.getProperty(LS));
        // uid may be absent and then stays null, matching its optional write in
        // createQueryElement.
        String uid = prop.getProperty(UID);
        
        // create coordinate system from def in property set
        String csDef = prop.getProperty("CoordSys");
        // The CoordSys value is the SRS name written by createQueryElement through
        // CoordSysXMLCreator.getSrsName.
        CoordSys cs = CoordSysFactory.createCoordSys(csDef);
        
        return new ImageBuilderTableDescHelper(imageGroupName, id, appId, uid, ls, cs);
    }


    /**
     * Method to construct a ImageBuilder connection URL. The format of the URL is given as follows: 
     *  
     * <code><pre>
     * &lt;Url>gex:<em>protocol://hostname:port/path</em>&lt;/Url>
     * &lt;PropertySet>
     * 	  &lt;Property Name='metadataUrl' Value='<em>value of metadataUrl parameter</em>'/>
     * &lt;/PropertySet>
     * </pre></code>
     * <br><br>
     * An example:
     * <code><pre>
     * &lt;Url>gex:http://imgserver.example:80/imgsvr&lt;/Url>
     * &lt;PropertySet>
     * 	  &lt;Property Name='metadataUrl' Value='http://imgserver.example:80/metasvr'/>
     * &lt;/PropertySet>
     * </pre></code>
     * 
     * @param dataProviderRef
     * @param helper
     * @exception Exception
     * @return a element contains the connection URL
     */
    public Element createConnectionElement(DataProviderRef dataProviderRef, DataProviderHelper helper) throws Exception {
        // helper must be an ImageBuilderDataProviderHelper; any other type throws
        // ClassCastException.
        ImageBuilderDataProviderHelper igHelper = (ImageBuilderDataProviderHelper) helper;
        // ConnectionElementInfo strips exactly this prefix when reading, so the two must stay in
        // step.
        String url = PROTOCOL + igHelper.getImageUrl();
        Properties prop = new Properties();
        prop.put(METADATA_URL, igHelper.getMetadataUrl().toString());
        return MapCommonElements.createConnection(addRemoteUrl(url, dataProviderRef), null, null, prop);
    }


    /**
     * Creates a ServerQuery XML element with its sub-elements. It has id, appid, ls properties. 
     * Format of XML element is given as follows:
     * <code><pre>
     * &lt;ServerQuery>
     * 	&lt;Table AliasName='foo' Name='foo'/> 
     * 	&lt;PropertySet>
     * 	 &lt;Property Name="id" Value="1234…"/>
     * 	 &lt;Property Name="appid" Value="1234…"/>
     * 	 &lt;Property Name="ls" Value="1234…"/>
     * 	 &lt;Property Name="uid" Value="foobar"/>
     * 	 &lt;Property Name="CoordSys" Value="EPSG:4326"/>
     * 	&lt;/PropertySet>
     * &lt;/ServerQuery>
     * </pre></code>
     * 
     * @param helper ImageBuilderTableDescHelper
     * @exception Exception
     * @return a server query element
     */
    public Element createQueryElement(TableDescHelper helper) throws Exception {
        // helper must be an ImageBuilderTableDescHelper; any other type throws ClassCastException.
        ImageBuilderTableDescHelper ig = (ImageBuilderTableDescHelper) helper;

        Element queryElement = new Element("ServerQuery");

        // create "table-info" element
        Element tableElem = MapCommonElements.createTable(ig.getTableName(), null, false);
        queryElement.addContent(tableElem);

        Properties prop = new Properties();

        StringEncrypter se = StringEncrypter.getInstance(null);
        String clientId = ig.getClientId();
        // Encrypted here and decrypted in createTableDescHelper with the same encrypter setup.
        clientId = se.encrypt(clientId);
        prop.setProperty(ID, clientId);
        
        prop.setProperty(APPID, ig.getAppId());
        // Written as decimal text so Integer.parseInt in createTableDescHelper can read it back.
        prop.setProperty(LS, Integer.toString(ig.getLayerStack()));
        
        // uid is optional
        if (ig.getUserId() != null) {
            prop.setProperty(UID, ig.getUserId());
        }

        prop.setProperty("CoordSys", CoordSysXMLCreator.getSrsName(ig.getCoordSys()));

        Element propElem = MapCommonElements.createPropertySet(prop);
        queryElement.addContent(propElem);
        return queryElement;
    }
    
    
    /**
     * Class to easily get the image url and the metadata url from element. 
     *
     */
    private class ConnectionElementInfo {
        private URL imageUrl;
        private URL metadataUrl;

         /**
          * Constructor method. Gets image url and metadata url from element
          * @param connectionElem
          * @exception java.lang.Exception
          */
        public ConnectionElementInfo(Element connectionElem) throws Exception {
            String url = connectionElem.getChildText("Url");
            url = url.substring(PROTOCOL_LENGTH);
            this.imageUrl = new URL(url);

            Element propertySetElem = connectionElem.getChild("PropertySet");
            List children = propertySetElem.getChildren("Property");
            for (Iterator iter = children.iterator(); iter.hasNext();) {
                Element propElem = (Element) iter.next();
                String name = propElem.getAttributeValue("Name");
                String value = propElem.getAttributeValue("Value");
                // Only the first Property named metadataUrl is used; if none matches, metadataUrl
                // stays null.
                if (name.equals(METADATA_URL)) {
                    this.metadataUrl = new URL(value);
                    break;
                }
            }

        }

          /**
           * returns defined image url
           * @return this returns image url
           */
        public URL getImageUrl() {
            return imageUrl;
        }

          /**
           * returns defined metadata url
           * @return this returns metadata url
           */
        public URL getMetadataUrl() {
            return metadataUrl;
        }

    }
}
