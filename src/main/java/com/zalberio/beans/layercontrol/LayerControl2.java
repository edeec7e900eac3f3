/*
 * Translates the LayerControl's buttons, clicks on the tree's check boxes, tree selections, map
 * layer changes and theme list changes into LayerControlEvents, which it delivers to its
 * registered listeners. The listener vector is guarded by the object's lock. The ownChangePending
 * flag links an apply-finished event (id 200) to the next layers-change notice so that this notice
 * is not reported as an outside change.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.theme.ThemeListListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The event hub of a LayerControl: it turns the buttons, clicks on the tree's check
 * boxes, tree selections, changes of the map's layers and of its theme lists into
 * LayerControlEvents for the listeners.
 */
public class LayerControl2 implements ActionListener, MouseListener, TreeSelectionListener,
        LayersChangeListener, ThemeListListener, Serializable
{
    /**
     * Parallel arrays: the button with name buttonNames[i] fires buttonIds[i], e.g. "Edit..."
     * fires 115, so both arrays must keep the same length and order.
     */
    private static final String[] buttonNames =
        { "OK", "Cancel", "Apply", "Up", "Down", "Remove", "Add...", "Edit...", "Display", "Label" };
    private static final int[] buttonIds = { 105, 106, 110, 103, 104, 108, 107, 115, 111, 112 };

    private LayerControl owner;
    /**
     * Registered listeners; adding one that is already present does nothing.
     */
    private Vector listeners = new Vector();

    /** set when an apply has finished; the map's layers-changed event that follows is the control's own */
    private boolean ownChangePending = false;

    public LayerControl2(LayerControl owner)
    {
        this.owner = owner;
    }

    public synchronized void addLayerControlListener(LayerControlListener l)
    {
        if (!listeners.contains(l))
        {
            listeners.addElement(l);
        }
    }

    public synchronized void removeLayerControlListener(LayerControlListener l)
    {
        listeners.removeElement(l);
    }

    public void fireLayerControlEvent(LayerControlEvent evt)
    {
        // The flag is raised before any listener runs, so the layers change that the apply causes
        // is then ignored by layersChange.
        if (evt.getID() == 200)
        {
            ownChangePending = true;
        }
        Vector targets;
        synchronized (this)
        {
            // Listeners get a copy taken under the lock, so a listener may add or remove listeners
            // during delivery without affecting this round.
            targets = (Vector) listeners.clone();
        }
        for (int i = 0; i < targets.size(); i++)
        {
            ((LayerControlListener) targets.elementAt(i)).onLayerControlChange(evt);
        }
    }

    /** The buttons are told apart by their names. */
    public void actionPerformed(ActionEvent e)
    {
        // A source without a matching name fires nothing; the names are distinct, so at most one
        // event fires.
        String name = ((Component) e.getSource()).getName();
        for (int i = 0; i < buttonNames.length; i++)
        {
            if (buttonNames[i].equals(name))
            {
                fireLayerControlEvent(new LayerControlEvent(owner, buttonIds[i]));
            }
        }
    }

    /**
     * A click on a layer's check box toggles its visible, selectable or automatic-label
     * setting in the control's working copy.
     */
    public void mouseClicked(MouseEvent e)
    {
        JTree tree = (JTree) e.getSource();
        // A negative row means the click missed every row.
        int row = tree.getRowForLocation(e.getX(), e.getY());
        if (row < 0)
        {
            return;
        }
        LayerNode node = (LayerNode) tree.getPathForRow(row).getLastPathComponent();
        Rectangle bounds = tree.getRowBounds(row);
        // The renderer draws this row's component, which is sized to the row and laid out so that
        // the click can be located inside it; e.g. for a row at x=20, a click at x=25 tests point
        // x=5 in the component.
        Component rendered = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, true,
                tree.isExpanded(row), node.isLeaf(), row, false);
        rendered.setBounds(0, 0, bounds.width, bounds.height);
        // The renderer's component is not part of a displayed hierarchy, so its nested children
        // would have no positions without this layout pass.
        layout(rendered);
        Component hit = SwingUtilities.getDeepestComponentAt(rendered, e.getX() - bounds.x, e.getY() - bounds.y);
        // Only a visible, enabled check box counts; a click anywhere else on the row changes
        // nothing.
        if (!(hit instanceof JCheckBox) || !hit.isVisible() || !hit.isEnabled())
        {
            return;
        }
        AbstractLayer layer = (AbstractLayer) node.getUserObject();
        // The check box's name picks the setting: "visible", "selectable", or any other name for
        // automatic labels.
        if ("visible".equals(hit.getName()))
        {
            layer.setVisible(!layer.isVisible());
        }
        else if ("selectable".equals(hit.getName()))
        {
            ((FeatureLayer) layer).setSelectable(!((FeatureLayer) layer).isSelectable());
        }
        else
        {
            ((FeatureLayer) layer).setAutoLabel(!((FeatureLayer) layer).isAutoLabel());
        }
        tree.repaint();
        // Reported as an appearance change (102) after the tree shows the new state.
        fireLayerControlEvent(new LayerControlEvent(owner, 102));
    }

    /**
     * Lays out the parent before its children, so each child is sized before its own children are
     * placed.
     */
    private static void layout(Component c)
    {
        if (c instanceof Container)
        {
            Container container = (Container) c;
            container.doLayout();
            for (int i = 0; i < container.getComponentCount(); i++)
            {
                layout(container.getComponent(i));
            }
        }
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Tells which layer, and which theme of it (-1 for the layer itself), is selected.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // Null when the selection is cleared, which fires nothing.
        TreePath path = e.getNewLeadSelectionPath();
        if (path == null)
        {
            return;
        }
        LayerNode node = (LayerNode) path.getLastPathComponent();
        TreeNode parent = node.getParent();
        // The root node has no parent and produces no event.
        if (parent == null)
        {
            return;
        }
        int layerIndex;
        int themeIndex = -1;
        // A node whose parent is the root is a layer, with theme index -1; otherwise its index
        // under its layer node is the theme index, e.g. the second theme of the third layer gives
        // layer 2, theme 1.
        if (parent.getParent() == null)
        {
            layerIndex = parent.getIndex(node);
        }
        else
        {
            layerIndex = parent.getParent().getIndex(parent);
            themeIndex = parent.getIndex(node);
        }
        fireLayerControlEvent(new ThemeSelectionEvent(node, layerIndex, themeIndex));
    }

    /**
     * The map's layers changed; the change that follows the control's own apply is
     * not reported.
     */
    public void layersChange(LayersChangeEvent e)
    {
        // Exactly one layers-change event is swallowed after each apply-finished event.
        if (ownChangePending)
        {
            ownChangePending = false;
            return;
        }
        // Any other change is reported as a change made outside the control (300).
        fireLayerControlEvent(new LayerControlEvent(owner, 300));
    }

    public void themeListChanged(EventObject e)
    {
        // Every theme list change is forwarded as id 113.
        fireLayerControlEvent(new LayerControlEvent(owner, 113));
    }
}
