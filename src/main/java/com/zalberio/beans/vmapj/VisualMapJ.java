/*
 * Plain stand-in for the map display component: it paints what MapJ's plain
 * drawing (com.zalberio.mapj.PlainRenderer) draws, synchronously, and repaints
 * when the map's layers change. Mouse events and tooltips go to the current map tool.
 */
package com.zalberio.beans.vmapj;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;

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
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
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

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		forward(e);
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		super.processMouseMotionEvent(e);
		forward(e);
	}

	private void forward(MouseEvent e) {
		if (currentTool == null) {
			return;
		}
		MapMouseEvent me = new MapMouseEvent(this, e);
		switch (e.getID()) {
		case MouseEvent.MOUSE_CLICKED: currentTool.mouseClicked(me); break;
		case MouseEvent.MOUSE_PRESSED: currentTool.mousePressed(me); break;
		case MouseEvent.MOUSE_RELEASED: currentTool.mouseReleased(me); break;
		case MouseEvent.MOUSE_ENTERED: currentTool.mouseEntered(me); break;
		case MouseEvent.MOUSE_EXITED: currentTool.mouseExited(me); break;
		case MouseEvent.MOUSE_DRAGGED: currentTool.mouseDragged(me); break;
		case MouseEvent.MOUSE_MOVED: currentTool.mouseMoved(me); break;
		}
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
