package com.zalberio.beans.addlayer;

import com.zalberio.dp.RenditionType;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.util.MIPrjCoordSys;
import com.zalberio.xmlprot.mxtj.RenditionXmlUtil;

/**
 * This information source holds all the information associated with a specific 
 * layer file.
 */
class LayerFileSource {
	
	/**
	 * Defaults used by the path-only constructor; prjCoordSys stays null until set.
	 */
	String filePath = "";
	MIPrjCoordSys prjCoordSys;
	String encoding = "";
	Rendition featureRendition = RenditionImpl.getDefaultRendition();
	RenditionType renditionType = RenditionType.none;
	String renditionColumn = "";

	// --------------------------
	// Constructors.
	// --------------------------
	
	/**
	 * Constructor which is passed just the file path. All other properties will be set
	 * to either defaults or ones which indicate they are not set.
	 */
	LayerFileSource(String filePath) {
		this.filePath = filePath;
	}
	
	LayerFileSource(String filePath, MIPrjCoordSys prjCoordSys, String encoding, Rendition featureRendition, RenditionType renditionType, String renditionColumn) {
		this.filePath = filePath;
		setPrjCoordSys(prjCoordSys);
		setEncoding(encoding);
		setFeatureRendition(featureRendition);
		setRenditionType(renditionType);
		setRenditionColumn(renditionColumn);
	}
	
	/**
	 * xmlRenditionType must be an integer string, or setRenditionType throws
	 * NumberFormatException.
	 */
	LayerFileSource(String filePath, MIPrjCoordSys prjCoordSys, String encoding, String xmlRendition, String xmlRenditionType, String renditionColumn) {
		this.filePath = filePath;
		setPrjCoordSys(prjCoordSys);
		setEncoding(encoding);
		setFeatureRendition(xmlRendition);
		setRenditionType(xmlRenditionType);
		setRenditionColumn(renditionColumn);
	}

    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The list shows this, and FileListPanel rebuilds a File from it, so it must stay the bare
        // path.
        return filePath;
    }
    
    // --------------------------
    // Getters/setters and configuration methods.
    // --------------------------
    
    /**
     * @return the file name of the layer.
     */
    public String getFilePath() {
        return filePath;
    }
    
    /**
     * Sets the full file path to the layer.
     */
    public void setFilePath(String path) {
        filePath = path;
    }

    /**
     * @return the projection to use for the file.
     */
    public MIPrjCoordSys getPrjCoordSys() {
		return prjCoordSys;
	}

	/**
	 * Sets the projection for this file.
	 */
	public void setPrjCoordSys(MIPrjCoordSys prjCoordSys) {
		this.prjCoordSys = prjCoordSys;
	}
	
	/**
	 * @return the file's encoding.
	 */
    public String getEncoding() {
		// encoding is never null, since setEncoding stores null as empty text.
		return encoding.length() == 0 ? "" : encoding;
	}

	/**
	 * Sets the file's encoding.
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding != null ? encoding : "";
	}
	
	/**
	 * @return the FeatureRendition in XML format
	 */
	public String getFeatureRenditionAsString() {
		return RenditionXmlUtil.createXmlString(featureRendition);
	}

	/**
	 * @return the FeatureRendition.
	 */
	public Rendition getFeatureRendition() {
		return featureRendition;
	}

	/**
	 * @param xml A well formed XML string representing the feature rendition.
	 */
	public void setFeatureRendition(String xml) {
		this.featureRendition = RenditionXmlUtil.createRendition(xml);
	}

	/**
	 * @param featureRendition the FeatureRendition to set.
	 */
	public void setFeatureRendition(Rendition featureRendition) {
		this.featureRendition = featureRendition;
	}

	/**
	 * @return the RenditionType associated with this layer.
	 */
	public RenditionType getRenditionType() {
		return renditionType;
	}

	/**
	 * @return the RenditionType associated with this layer as a String.
	 */
	public String getRentionTypeAsString() {
		// The integer form, readable back by setRenditionType(String).
		return String.valueOf(renditionType.intValue());
	}

	/**
	 * @param renditionType An integer value to be converted to a RenditionType.
	 */
	public void setRenditionType(String renditionType) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text.
		this.renditionType = RenditionType.getRenditionType(Integer.valueOf(renditionType));
	}

	/**
	 * @param renditionType the RenditionType to set
	 */
	public void setRenditionType(RenditionType renditionType) {
		this.renditionType = renditionType;
	}

	/**
	 * @return the renditionColumn.
	 */
	public String getRenditionColumn() {
		// A column applies only to mapbasic and mapxtreme renditions; other types return null even
		// when a column is stored.
		if (renditionType != RenditionType.mapbasic && renditionType != RenditionType.mapxtreme) {
			return null;
		}
		return renditionColumn;
	}

	/**
	 * @param renditionColumn the renditionColumn to set.
	 */
	public void setRenditionColumn(String renditionColumn) {
		this.renditionColumn = renditionColumn;
	}
}
