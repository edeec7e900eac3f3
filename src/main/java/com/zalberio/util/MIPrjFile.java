package com.zalberio.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

import javax.swing.DefaultListModel;

import com.zalberio.coordsys.CoordSys;

/**
 * The projection catalogue: categories of named coordinate systems, read from a text file
 * in which a line "--- Category ---" starts a category and a line <code>"Name", text</code>
 * lists a system shown as Name whose CoordSys is made from the text after the comma (an SRS
 * name such as EPSG:4326, a CoordSys clause or PRJ text). Other lines are ignored.
 */
public class MIPrjFile {

	private Vector categories = new Vector();
	/** One Vector of MIPrjCoordSys per category. */
	private Vector members = new Vector();

	public MIPrjFile(Reader reader) throws IOException {
		BufferedReader in = new BufferedReader(reader);
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.startsWith("\"---") || line.startsWith("---")) {
				String name = line.replace('"', ' ').trim();
				name = name.substring(3, name.endsWith("---") ? name.length() - 3 : name.length()).trim();
				categories.addElement(name);
				members.addElement(new Vector());
			} else if (line.startsWith("\"") && !categories.isEmpty()) {
				int end = line.indexOf('"', 1);
				int comma = end < 0 ? -1 : line.indexOf(',', end);
				if (comma < 0) {
					continue;
				}
				String name = line.substring(1, end);
				String system = line.substring(comma + 1).trim();
				Object category = categories.lastElement();
				((Vector) members.lastElement()).addElement(new MIPrjCoordSys(name, category, system));
			}
		}
	}

	public Vector getCategories() {
		return categories;
	}

	public DefaultListModel getProjectionsForCategory(int categoryIndex) {
		DefaultListModel model = new DefaultListModel();
		Vector v = (Vector) members.elementAt(categoryIndex);
		for (int i = 0; i < v.size(); i++) {
			model.addElement(v.elementAt(i));
		}
		return model;
	}

	/** The listed system with the same name (blanks and case aside), null if none is listed. */
	public MIPrjCoordSys getPrjCoordSys(CoordSys coordSys) {
		String mb = normalize(coordSys.createMapBasicString());
		for (int c = 0; c < members.size(); c++) {
			Vector v = (Vector) members.elementAt(c);
			for (int i = 0; i < v.size(); i++) {
				MIPrjCoordSys cs = (MIPrjCoordSys) v.elementAt(i);
				if (normalize(cs.createMapBasicString()).equals(mb)) {
					return cs;
				}
			}
		}
		return null;
	}

	/** The display name of the system, or its own name when it is not listed. */
	public String getCoordSysName(CoordSys coordSys) {
		MIPrjCoordSys cs = getPrjCoordSys(coordSys);
		return cs != null ? cs.toString() : coordSys.toMapBasicString();
	}

	private static String normalize(String system) {
		if (system == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < system.length(); i++) {
			char c = system.charAt(i);
			if (!Character.isWhitespace(c)) {
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}
}
