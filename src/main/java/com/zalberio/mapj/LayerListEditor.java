package com.zalberio.mapj;

import javax.naming.Context;

import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.analysis.AnalysisTableDescHelper;

/**
 * Changes a Layers list. Each change tells the map's listeners when its fire
 * argument is true.
 */
public class LayerListEditor {

	private Layers layers;

	public LayerListEditor(Layers layers) {
		this.layers = layers;
	}

	/**
	 * Opens the table through the provider and inserts it at the index: an analysis
	 * table as an analysis layer with default properties for its columns, any other
	 * as a feature layer. A null name takes the table's name. Throws if the table does not open.
	 */
	public AbstractLayer insert(DataProviderRef ref, TableDescHelper tdh, int index, String name, boolean fire)
		throws Exception {
		String layerName = name != null ? name : tdh.getTableName();
		DataLayer layer;
		if (tdh instanceof AnalysisTableDescHelper) {
			AnalysisTableDescHelper atdh = (AnalysisTableDescHelper) tdh;
			layer = new AnalysisLayer(ref, tdh, layerName,
				atdh.getAnalysisLayerType().createDefaultAnalysisProperties(atdh.getColumns()));
		} else {
			layer = new FeatureLayer(ref, tdh, layerName);
		}
		layer.getTableInfo();
		insert(layer, index, fire);
		return layer;
	}

	/** Inserts the layer the context holds under the name. */
	public AbstractLayer insert(Context context, String name, int index, boolean fire) throws Exception {
		Object o = context.lookup(name);
		if (!(o instanceof AbstractLayer)) {
			throw new Exception(name + " is not a layer");
		}
		AbstractLayer layer = (AbstractLayer) o;
		insert(layer, index, fire);
		return layer;
	}

	/** Appends the table as a feature layer at the bottom. */
	public AbstractLayer add(DataProviderRef ref, TableDescHelper tdh, boolean fire) throws Exception {
		return insert(ref, tdh, layers.size(), null, fire);
	}

	/** Appends the layer at the bottom. */
	public void add(AbstractLayer layer, boolean fire) {
		insert(layer, layers.size(), fire);
	}

	private void insert(AbstractLayer layer, int index, boolean fire) {
		layers.insert(layer, index);
		if (fire) {
			layers.fireLayersChange(LayersChangeEvent.LAYER_INSERTED);
		}
	}

	public void remove(int index, boolean fire) {
		layers.remove(index);
		if (fire) {
			layers.fireLayersChange(LayersChangeEvent.LAYER_REMOVED);
		}
	}

	public void removeAll(boolean fire) {
		while (layers.size() > 0) {
			layers.remove(0);
		}
		if (fire) {
			layers.fireLayersChange(LayersChangeEvent.LAYER_REMOVED);
		}
	}

	/** Moves the layer at from to the index to. */
	public void move(int from, int to, boolean fire) {
		layers.move(from, to);
		if (fire) {
			layers.fireLayersChange(LayersChangeEvent.LAYER_MOVED);
		}
	}

	/** Tells the listeners that the list changed, without saying how. */
	public void fireUnspecifiedEvent() {
		layers.fireLayersChange(LayersChangeEvent.UNSPECIFIED);
	}
}
