/*
 * Modal dialog that edits a layer's, theme's or label theme's zoom range and, for a feature layer,
 * its style override. showConstraintTabs copies the object's zoom settings into a private
 * ZoomConstraints model and rebuilds the tabs. showDialog blocks until the dialog closes and
 * reports whether OK saved. save writes the panels into their models and only then copies the zoom
 * settings back to the object. showConstraintTabs must be called before showDialog, because save
 * relies on the object it stores.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.beans.util.StyleOverridePanel;
import com.zalberio.beans.util.ZoomRangePanel;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.util.GuiUtil;
import com.zalberio.util.VisibilityConstrained;
import com.zalberio.util.ZoomConstraints;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Modal dialog for the display options of a layer, theme or label theme: its zoom
 * range (zoom layering) and, for a feature layer, its style override.
 */
public class DisplayOptionsDialog extends JDialog
{
    /**
     * Titles and button labels come from the layer control resource bundle.
     */
    private static final ResourceBundle resources =
        ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

    private JTabbedPane tabs = new JTabbedPane();
    private ZoomRangePanel zoomPanel = new ZoomRangePanel();
    private StyleOverridePanel stylePanel = new StyleOverridePanel();
    /**
     * Working copy of the zoom settings; the edited object is changed only by save, so Cancel
     * discards edits by doing nothing.
     */
    private ZoomConstraints zoomConstraints = new ZoomConstraints();
    /**
     * Null until showConstraintTabs stores the object being edited.
     */
    private VisibilityConstrained constrained = null;
    /**
     * Set only by save and reset at the start of each showDialog.
     */
    private boolean saved = false;

    public DisplayOptionsDialog(Frame owner)
    {
        // The dialog is modal, so setVisible(true) in showDialog waits until it is hidden.
        super(owner, resources.getString("displayopts_title"), true);
        JButton okButton = new JButton(resources.getString("common_ok"));
        okButton.setName("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                save();
            }
        });
        JButton cancelButton = new JButton(resources.getString("common_cancel"));
        cancelButton.setName("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Hides without saving, so showDialog returns false; closing the window hides it
                // by JDialog's default and has the same effect.
                setVisible(false);
            }
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    public void setAllowZoomLayerEditing(boolean allowZoomLayerEditing)
    {
        // The setting lives in the zoom panel; the dialog only passes it on.
        zoomPanel.setAllowZoomLayerEditing(allowZoomLayerEditing);
    }

    public boolean isAllowZoomLayerEditing()
    {
        return zoomPanel.isAllowZoomLayerEditing();
    }

    /**
     * Shows the settings of the layer, theme or label theme: the zoom range tab, and
     * the style override tab for a feature layer.
     */
    public void showConstraintTabs(VisibilityConstrained constrained)
    {
        // Each zoom value is copied into the working model, so the panel never edits the object
        // directly.
        this.constrained = constrained;
        zoomConstraints.setZoomAware(constrained.isZoomLayer());
        zoomConstraints.setMinZoom(constrained.getMinZoom());
        zoomConstraints.setMaxZoom(constrained.getMaxZoom());
        zoomPanel.setModel(zoomConstraints);
        // The tabs are rebuilt on each call, so reusing the dialog for another object does not
        // stack tabs, and a non-feature object gets no style tab.
        tabs.removeAll();
        tabs.addTab(resources.getString("displayopts_zoomlayer"), zoomPanel);
        if (constrained instanceof FeatureLayer)
        {
            stylePanel.setModel(((FeatureLayer) constrained).getThemeList());
            tabs.addTab(resources.getString("displayopts_style_override"), stylePanel);
        }
        // Packed after the tabs change so the size fits the new content, then centred on the
        // owner.
        pack();
        GuiUtil.centerComponentOnOwner(getOwner(), this);
    }

    /**
     * Shows the dialog until it is closed.
     * @return true when OK saved the settings
     */
    public boolean showDialog()
    {
        // Cleared first so that an earlier OK does not count for this showing.
        saved = false;
        setVisible(true);
        return saved;
    }

    /** Writes the settings and closes; an invalid zoom range keeps the dialog open. */
    private void save()
    {
        // An invalid zoom range leaves the dialog open and writes nothing back.
        if (!zoomPanel.updateModelFromView())
        {
            return;
        }
        if (constrained instanceof FeatureLayer)
        {
            stylePanel.updateModelFromView();
        }
        // The zoom settings are copied back only after the panels have written their models.
        constrained.setZoomLayer(zoomConstraints.isZoomAware());
        constrained.setMinZoom(zoomConstraints.getMinZoom());
        constrained.setMaxZoom(zoomConstraints.getMaxZoom());
        saved = true;
        setVisible(false);
    }
}
