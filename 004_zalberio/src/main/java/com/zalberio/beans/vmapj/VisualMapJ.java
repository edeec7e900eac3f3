/*
 * Plain stand-in for the map display component: it paints what MapJ's plain
 * drawing (com.zalberio.mapj.PlainRenderer) draws, synchronously, and repaints
 * when the map's layers change. Mouse events and tooltips go to the current map tool.
 */
package com.zalberio.beans.vmapj;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.event.MouseInputAdapter;

import com.zalberio.beans.tools.MapTool;
import com.zalberio.beans.tools.ToolTipTextSetter;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;
import com.zalberio.util.DoubleRect;

/** Shows a MapJ and passes mouse events to the current map tool. */
public class VisualMapJ extends JPanel implements LayersChangeListener {

	private MapJ mapj;
	private MapMouseListener currentTool;

	public VisualMapJ() {
		this(new MapJ());
	}

	public VisualMapJ(MapJ mapj) {
		setBackground(Color.white);
		setMapJ(mapj);
		MouseInputAdapter forward = new MouseInputAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseClicked(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mousePressed(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mousePressed(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseReleased(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mouseEntered(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseEntered(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mouseExited(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseExited(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mouseDragged(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseDragged(new MapMouseEvent(VisualMapJ.this, e));
				}
			}

			public void mouseMoved(MouseEvent e) {
				if (currentTool != null) {
					currentTool.mouseMoved(new MapMouseEvent(VisualMapJ.this, e));
				}
			}
		};
		addMouseListener(forward);
		addMouseMotionListener(forward);
	}

	public MapJ getMapJ() {
		return mapj;
	}

	/** Shows the given map; the component repaints when its layers change. */
	public void setMapJ(MapJ mapj) {
		if (this.mapj != null) {
			this.mapj.removeLayersChangeListener(this);
		}
		this.mapj = mapj;
		mapj.addLayersChangeListener(this);
		repaint();
	}

	public MapMouseListener getCurrentTool() {
		return currentTool;
	}

	/**
	 * The tool that gets the mouse events from now on; null for none. A map tool
	 * sets the cursor, and a tool that gives tooltips gives this component's.
	 */
	public void setCurrentTool(MapMouseListener tool) {
		currentTool = tool;
		setCursor(tool instanceof MapTool ? ((MapTool) tool).getCursor() : null);
		if (tool instanceof ToolTipTextSetter) {
			ToolTipManager.sharedInstance().registerComponent(this);
		} else {
			ToolTipManager.sharedInstance().unregisterComponent(this);
		}
	}

	/** The current tool's text for the map position under the mouse. */
	public String getToolTipText(MouseEvent e) {
		if (currentTool instanceof ToolTipTextSetter) {
			return ((ToolTipTextSetter) currentTool).getToolTipText(new MapMouseEvent(this, e));
		}
		return null;
	}

	/** The map is drawn synchronously in paint, so there is no drawing to stop. */
	public void interruptRenderer() {
	}

	public void layersChange(LayersChangeEvent e) {
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		mapj.setDeviceBounds(new DoubleRect(0, 0, getWidth(), getHeight()));
		try {
			mapj.render((Graphics2D) g);
		} catch (Exception e) {
			g.setColor(Color.red);
			g.drawString(String.valueOf(e.getMessage()), 5, 15);
		}
	}
}
