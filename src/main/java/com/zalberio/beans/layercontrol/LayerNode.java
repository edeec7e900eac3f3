package com.zalberio.beans.layercontrol;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the Layer Control's tree: the root, a layer or a theme. Its user object
 * is the layer or theme shown.
 */
public class LayerNode extends DefaultMutableTreeNode
{
    public LayerNode()
    {
        super();
    }

    public LayerNode(Object userObject)
    {
        super(userObject);
    }

    /**
     * The text shown for the node.
     */
    public String getName()
    {
        return getUserObject() == null ? null : getUserObject().toString();
    }

    /**
     * The icon shown before the name, or null for none.
     */
    protected Icon getIcon()
    {
        return null;
    }

    public String toString()
    {
        return getName();
    }
}
