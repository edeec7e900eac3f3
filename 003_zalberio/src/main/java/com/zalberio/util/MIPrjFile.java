package com.zalberio.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

import javax.swing.DefaultListModel;

import com.zalberio.coordsys.CoordSys;

/**
 * The projection catalogue: categories of named coordinate systems, read from a text file
 * in which a line "--- Category ---" starts a category and a line
 * <code>"Name", p1, p2, ...</code> lists a system whose MapBasic clause is
 * <code>CoordSys Earth Projection p1, p2, ...</code>. Other lines are ignored.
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
				String params = line.substring(comma + 1).trim();
				Object category = categories.lastElement();
				((Vector) members.lastElement()).addElement(
					new MIPrjCoordSys(name, category, "CoordSys Earth Projection " + params));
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

	/** The listed system with the same MapBasic clause, null if none is listed. */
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

	/** The display name of the system, or its MapBasic clause when it is not listed. */
	public String getCoordSysName(CoordSys coordSys) {
		MIPrjCoordSys cs = getPrjCoordSys(coordSys);
		return cs != null ? cs.toString() : coordSys.toMapBasicString();
	}

	private static String normalize(String mapBasic) {
		if (mapBasic == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < mapBasic.length(); i++) {
			char c = mapBasic.charAt(i);
			if (!Character.isWhitespace(c)) {
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}
}
