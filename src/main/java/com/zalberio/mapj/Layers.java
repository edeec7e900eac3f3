package com.zalberio.mapj;

import java.util.Iterator;
import java.util.Vector;

/**
 * The ordered layers of a map. Index 0 is the top layer, drawn last. The list is
 * changed through a LayerListEditor; changes are told to the map's
 * LayersChangeListeners.
 */
public class Layers implements Cloneable {

	private Vector layers = new Vector();
	private MapJ mapj;

	Layers(MapJ mapj) {
		this.mapj = mapj;
	}

	MapJ getMapJ() {
		return mapj;
	}

	public int size() {
		return layers.size();
	}

	public AbstractLayer get(int index) {
		return (AbstractLayer) layers.elementAt(index);
	}

	/** The first layer with the given name, or null. */
	public AbstractLayer get(String name) {
		for (int i = 0; i < layers.size(); i++) {
			AbstractLayer l = get(i);
			if (name != null && name.equals(l.getName())) {
				return l;
			}
		}
		return null;
	}

	public Iterator iterator() {
		return iterator(LayerType.ALL);
	}

	/** The layers of the given type, top first. */
	public Iterator iterator(LayerType type) {
		Vector v = new Vector();
		for (int i = 0; i < layers.size(); i++) {
			if (type.accepts(get(i))) {
				v.addElement(get(i));
			}
		}
		return v.iterator();
	}

	/**
	 * A working copy: a list of copies of the layers (own settings, theme lists and
	 * label properties) that belongs to no map, so changing it changes nothing else.
	 */
	public Object clone() {
		Layers c = new Layers(null);
		for (int i = 0; i < layers.size(); i++) {
			c.insert(get(i).copy(), i);
		}
		return c;
	}

	void insert(AbstractLayer layer, int index) {
		layers.insertElementAt(layer, index);
		layer.owner = this;
	}

	AbstractLayer remove(int index) {
		AbstractLayer l = get(index);
		layers.removeElementAt(index);
		if (l.owner == this) {
			l.owner = null;
		}
		return l;
	}

	void move(int from, int to) {
		Object l = layers.elementAt(from);
		layers.removeElementAt(from);
		layers.insertElementAt(l, to);
	}

	/** Tells the map's listeners of a change of the given LayersChangeEvent type. */
	void fireLayersChange(int type) {
		if (mapj != null) {
			mapj.fireLayersChange(new LayersChangeEvent(mapj, type));
		}
	}
}
