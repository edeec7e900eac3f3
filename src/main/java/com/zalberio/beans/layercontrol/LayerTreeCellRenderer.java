package com.zalberio.beans.layercontrol;

import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.FeatureLayer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a row of the Layer Control's tree: the node's icon and name (bold for a
 * layer, plain for a theme) and, for a layer, its visible, selectable and
 * automatic-label check boxes, at the right edge under the header icons. Rows of
 * deeper nodes are narrower by their indent, so the check boxes line up. The check
 * boxes are named "visible", "selectable" and "autolabel".
 */
public class LayerTreeCellRenderer extends JPanel implements TreeCellRenderer
{
    public static Font boldFont = new Font("Dialog", Font.BOLD, 12);
    public static Font plainFont = new Font("Dialog", Font.PLAIN, 12);

    /** width of the name column of a top-level row */
    private static final int NAME_WIDTH = 200;

    private JLabel nameLabel = new JLabel();
    private JPanel boxesPanel = new JPanel(new GridLayout(1, 3, 6, 0));
    private JCheckBox visibleBox = new JCheckBox();
    private JCheckBox selectableBox = new JCheckBox();
    private JCheckBox autoLabelBox = new JCheckBox();

    /** the size of a top-level row, measured once */
    private Dimension rowSize;

    public LayerTreeCellRenderer()
    {
        setLayout(new BorderLayout());
        setOpaque(false);
        visibleBox.setName("visible");
        selectableBox.setName("selectable");
        autoLabelBox.setName("autolabel");
        JCheckBox[] boxes = { visibleBox, selectableBox, autoLabelBox };
        for (int i = 0; i < boxes.length; i++)
        {
            boxes[i].setOpaque(false);
            boxes[i].setBorder(null);
            boxesPanel.add(boxes[i]);
        }
        boxesPanel.setOpaque(false);
        add(nameLabel, BorderLayout.CENTER);
        add(boxesPanel, BorderLayout.EAST);
        rowSize = computePreferredSize();
    }

    /**
     * The size of a top-level row.
     */
    public Dimension computePreferredSize()
    {
        nameLabel.setFont(boldFont);
        nameLabel.setText("Xg");
        Dimension boxes = boxesPanel.getPreferredSize();
        return new Dimension(NAME_WIDTH + boxes.width, Math.max(nameLabel.getPreferredSize().height, boxes.height));
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        LayerNode node = (LayerNode) value;
        AbstractLayer layer = (node instanceof FeatureLayerNode || node instanceof AnalysisLayerNode)
                              ? (AbstractLayer) node.getUserObject() : null;

        nameLabel.setText(node.getName());
        nameLabel.setIcon(node.getIcon());
        nameLabel.setFont(layer != null ? boldFont : plainFont);
        nameLabel.setOpaque(selected);
        nameLabel.setBackground(UIManager.getColor("Tree.selectionBackground"));
        nameLabel.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));

        boolean isFeature = layer instanceof FeatureLayer;
        visibleBox.setVisible(layer != null);
        selectableBox.setVisible(layer != null);
        autoLabelBox.setVisible(layer != null);
        // analysis layers are neither selected nor labelled
        selectableBox.setEnabled(isFeature);
        autoLabelBox.setEnabled(isFeature);
        if (layer != null)
        {
            visibleBox.setSelected(layer.isVisible());
            selectableBox.setSelected(isFeature && ((FeatureLayer) layer).isSelectable());
            autoLabelBox.setSelected(isFeature && ((FeatureLayer) layer).isAutoLabel());
        }

        int indent = UIManager.getInt("Tree.leftChildIndent") + UIManager.getInt("Tree.rightChildIndent");
        setPreferredSize(new Dimension(rowSize.width - Math.max(0, node.getLevel() - 1) * indent, rowSize.height));
        return this;
    }
}
