package com.zalberio.mapj;

import java.awt.Graphics2D;

import com.zalberio.util.VisibilityConstrained;
import com.zalberio.util.ZoomConstraints;

/**
 * A layer of a map: a name, visibility, and an optional zoom range (zoom
 * layering) outside which the layer is not drawn.
 */
public abstract class AbstractLayer extends ZoomConstraints implements VisibilityConstrained {

	private String name;
	private boolean visible = true;

	/** The list holding the layer, which leads to its map; null while in none. */
	Layers owner;

	protected AbstractLayer(String name) {
		this.name = name;
	}

	/** Copies the settings of the given layer. */
	protected AbstractLayer(AbstractLayer layer) {
		name = layer.name;
		visible = layer.visible;
		setMinZoom(layer.getMinZoom());
		setMaxZoom(layer.getMaxZoom());
		setZoomAware(layer.isZoomAware());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** true if the layer is drawn only when the map's zoom lies in the zoom range. */
	public boolean isZoomLayer() {
		return isZoomAware();
	}

	public void setZoomLayer(boolean zoomLayer) {
		setZoomAware(zoomLayer);
	}

	/**
	 * true if the layer is visible and, when zoom layering is on, its map's zoom
	 * lies between the minimum and maximum zoom (a missing bound does not limit).
	 */
	public boolean isVisibleAtCurrentZoom() {
		MapJ mapj = getMapJ();
		return visible && (mapj == null || mapj.isInZoomRange(this));
	}

	/** The map of the list holding the layer, or null. */
	MapJ getMapJ() {
		return owner == null ? null : owner.getMapJ();
	}

	/** A copy with its own settings, theme lists and label properties, in no list. */
	abstract AbstractLayer copy();

	/** Draws the layer's features onto the map image. */
	abstract void draw(Graphics2D g, PlainRenderer renderer) throws Exception;

	public String toString() {
		return name;
	}
}
