package com.zalberio.mapj;

import java.util.Vector;

import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.PrimaryKey;

/** The primary keys of a layer's selected features. */
public class Selection {

	private Vector keys = new Vector();

	/** Empties the selection; true if it held any feature. */
	public boolean clear() {
		boolean changed = !keys.isEmpty();
		keys.removeAllElements();
		return changed;
	}

	/** Adds the features of the set (read to its end); true if any was new. */
	public boolean add(FeatureSet fs) throws Exception {
		boolean changed = false;
		for (Feature f = fs.getNextFeature(); f != null; f = fs.getNextFeature()) {
			PrimaryKey key = f.getPrimaryKey();
			if (key != null && !keys.contains(key)) {
				keys.addElement(key);
				changed = true;
			}
		}
		return changed;
	}

	public boolean contains(PrimaryKey key) {
		return key != null && keys.contains(key);
	}
}
