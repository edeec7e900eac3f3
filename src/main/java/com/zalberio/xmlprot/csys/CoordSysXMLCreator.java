package com.zalberio.xmlprot.csys;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.coordsys.CoordSysFactory;

import org.jdom.Element;

/**
 * Writes a coordinate system as a CoordinateReferenceSystem element and reads it back. The
 * system is known by its SRS name (e.g. EPSG:4326), carried in the srsName attribute.
 */
public class CoordSysXMLCreator
{
	private CoordSysXMLCreator()
	{
	}

	/**
	 * @param coordSys the system, or null for none
	 * @return &lt;CoordinateReferenceSystem srsName="..."/&gt;
	 */
	public static Element createXML(CoordSys coordSys)
	{
		Element crs = new Element("CoordinateReferenceSystem");
		String srsName = getSrsName(coordSys);
		if (srsName != null) {
			crs.setAttribute("srsName", srsName);
		}
		return crs;
	}

	/**
	 * @param crs a CoordinateReferenceSystem element
	 * @return its system, or null if it names none
	 */
	public static CoordSys createCoordSys(Element crs)
	{
		String srsName = crs.getAttributeValue("srsName");
		if (srsName == null || srsName.trim().length() == 0) {
			return null;
		}
		return createCoordSys(srsName);
	}

	/**
	 * @throws IllegalArgumentException for a name that denotes no system
	 */
	public static CoordSys createCoordSys(String srsName)
	{
		return CoordSysFactory.createCoordSys(srsName);
	}

	/**
	 * @return the SRS name of the system, or null for none
	 */
	public static String getSrsName(CoordSys coordSys)
	{
		return (coordSys == null) ? null : coordSys.getName();
	}
}
