/*
 * Shows a map's layers in a tree inside a window of its own and lets the user reorder, remove,
 * add, edit, label and set display options on them, then writes the result back to the map.
 * Showing the window builds the widgets once, clones the map's layers into a working copy and
 * rebuilds the tree from that copy, so root child i stands for working-copy layer i and each edit
 * changes both in step. Buttons, tree clicks and map changes go to a LayerControl2 handler, which
 * fires LayerControlEvents that come back to onLayerControlChange, where the event ID picks the
 * action. Apply or OK replaces the map's layers with clones of the working copy, while Cancel or
 * closing the window only hides it, and the next show takes a fresh copy. A MapJ must be set,
 * directly or through a VisualMapJ, before the tree can show any layers.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.beans.addlayer.AddLayerWizard;
import com.zalberio.beans.tools.IconLoader;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.DataProviderRef;
import com.zalberio.dp.TableDescHelper;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.jdbc.QueryBuilder;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.labeltheme.LabelThemeList;
import com.zalberio.mapj.AbstractLayer;
import com.zalberio.mapj.AnalysisLayer;
import com.zalberio.mapj.AnalysisLayerProperties;
import com.zalberio.mapj.BaseLabelProperties;
import com.zalberio.mapj.DataLayer;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LabelProperties;
import com.zalberio.mapj.LayerListEditor;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.Layers;
import com.zalberio.mapj.MapJ;
import com.zalberio.theme.ThemeList;
import com.zalberio.util.GuiUtil;
import com.zalberio.util.MIPrjCoordSys;
import com.zalberio.util.MIPrjFile;
import com.zalberio.util.MIPrjFileFactory;
import com.zalberio.util.MapDialogFactory;
import com.zalberio.util.VisibilityConstrained;
import com.zalberio.xmlprot.querybuilderhandlers.QueryBuilderHandlerFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.Context;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.RootPaneContainer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A Swing action that opens the layer window, so it can sit on a toolbar or menu with its icon and
 * tooltip. It also listens to its own event handler, so each event the handler fires comes back to
 * onLayerControlChange.
 */
public class LayerControl extends AbstractAction implements Serializable, LayerControlListener
{

    /**
     * Loaded once when the class loads. All text the user sees comes from this bundle, so a
     * missing key throws while the static fields below are set up.
     */
    private static final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

    private static final String rasterCoordSysTitle = resourceBundle.getString("title_raster_coordsys_different");
    private static final String rasterCoordSysMessage1 = resourceBundle.getString("msg_raster_coordsys_different_1");
    private static final String rasterCoordSysMessage2 = resourceBundle.getString("msg_raster_coordsys_different_2");
    private static final String rasterCoordSysMessage3 = resourceBundle.getString("msg_raster_coordsys_different_3");
    private static final String rasterCoordSysMessage4 = resourceBundle.getString("msg_raster_coordsys_different_4");
    private static final String cantChangeCoordSysTitle = resourceBundle.getString("title_cant_change_coordsys");
    /**
     * Built once from two bundle entries with a blank line between them. applyChanges shows it
     * when the map refuses the chosen display coordinate system.
     */
    private static final String cantChangeCoordSysMessage = new StringBuffer(resourceBundle.getString("msg_cant_change_coordsys_1")).append(
                                                                   "\n\n").append(resourceBundle.
                                                                                  getString(
                                                                                          "msg_cant_change_coordsys_2")).
                                                               toString();

    private static final int OPTION_NONE = 0;
    private static final int OPTION_FIRST = 1;
    private static final int OPTION_SECOND = 2;

    /**
    * @serial
    */
    private MapJ mapJ = null;
    /**
     * When set, this component's MapJ is the only one setMapJ accepts, and applyChanges repaints
     * it after writing the layers.
     */
    private VisualMapJ visualMapJ = null;
    /**
     * Working copy of the map's layers. snapshotLayers replaces it on each show and on an accepted
     * outside change, and applyChanges copies it into the map. Tree nodes mirror it by index.
     */
    private Layers layers = null;
    private JFrame frame = null;
    private JTree layerTree = null;
    /**
     * Read only through getVisibleRowCount, so a subclass can change the height of the tree and of
     * its scroll pane.
     */
    private static final int VISIBLE_ROW_COUNT = 9;
    private JScrollPane treeScrollPane = null;

    /**
     * Extra pixels of width added by sizeTreeScrollPane on top of the row, scrollbar and insets.
     */
    private static final int SCROLL_EXTRA_WIDTH = 20;

    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    private JButton applyButton = new JButton();
    private JButton labelButton = new JButton();
    private JButton displayButton = new JButton();
    private JPanel buttonsPanel = new JPanel();

    private JButton addButton = new JButton();
    private JButton editButton = new JButton();
    private JButton removeButton = new JButton();
    private JButton upButton = new JButton();
    private JButton downButton = new JButton();
    private JPanel layersPanel = new JPanel();
    /**
     * Created by buildComponents, so it is null until the window has been shown once.
     */
    private DisplayOptionsDialog visibilityDialog = null;

    /**
    * @serial
    */
    private Container parent = null;

    /**
    * @serial
    */
    private String title = "";

    /**
    * @serial
    */
    private boolean visible = false;

    /**
    * @serial
    */
    private Point location = new Point(0, 0);

    /**
    * @serial
    */
    private int selectedLayerIndex = -1;

    /**
    * @serial
    */
    private int selectedThemeIndex = -1;

    /**
    * @serial
    */
    private LayerControl2 eventHandler = null;

    /**
     * Made lazily by checkCoordSys. While the factory gives null, the raster check compares
     * MapBasic strings instead, and creation is tried again on the next check.
     */
    private MIPrjFile prjFile = null;
    /**
     * The display coordinate system the user picked in checkCoordSys. applyChanges sets it on the
     * map and clears it only on success, so a failed change is tried again on the next apply.
     */
    private CoordSys pendingCoordSys = null;

    /**
     * Created on the first Add and reused, with the current working copy passed in each time.
     */
    private AddLayerWizard addLayerWizard = null;
    /**
     * Created anew for each Edit with the selected layer, since each run starts from a different
     * layer.
     */
    private AddLayerWizard editLayerWizard = null;
    private boolean isShowThemes = true;
    private MapDialogFactory wizardFactory = new MapDialogFactory();
    /**
     * Layers that were added with success during the current wizard run. A new list is made for
     * each run, and checkCoordSys reads it after the additions.
     */
    private ArrayList addedLayers = null;
    /**
     * The value 1. The add flow uses it as its partial-failure mark, and sizeTreeScrollPane uses
     * it as one extra pixel of height.
     */
    private static final int FLAG_ONE = 1;

    /**
     * Creates the handler with this control as owner and registers this control as its listener,
     * so the handler's events reach onLayerControlChange. No map is bound yet, so the tree stays
     * empty until setMapJ or setVisualMapJ runs.
     */
    public LayerControl()
    {
        title = resourceBundle.getString("text_default_title");
        this.putValue(Action.SMALL_ICON, IconLoader.create("/images/layer.gif", this.getClass()));
        this.putValue(Action.SHORT_DESCRIPTION, resourceBundle.getString("text_default_title"));

        this.eventHandler = new LayerControl2(this);
        eventHandler.addLayerControlListener(this);
    }

    /**
     * Sets the parent first because findVisualMapJChild searches it for a map component. The
     * parent must be non-null, since its child components are read at once.
     */
    public LayerControl(Container parent)
    {
        this();
        this.parent = parent;
        findVisualMapJChild();
    }

    /**
    * Associates this Layer Control with a VisualMapJ component.
    */
    public void setVisualMapJ(VisualMapJ visualMapJ) throws Exception
    {
        // Only one VisualMapJ may be bound; removeVisualMapJ must clear the current one before
        // another can be set.
        if (this.visualMapJ != null)
        {
            throw new Exception(resourceBundle.getString("except_override_vmj"));
        }

        this.visualMapJ = visualMapJ;

        // Runs after visualMapJ is assigned, so the equality check in setMapJ compares the
        // component's MapJ with itself and passes. With no parent yet, the component also becomes
        // the owner for centering.
        setMapJ(this.visualMapJ.getMapJ());

        if (this.parent == null)
        {
            this.setParent(visualMapJ);
        }
    }

    /**
    * Removes a VisualMapJ component from this Layer Control.
    */
    public void removeVisualMapJ()
    {
        // Unregistering keeps the old map's layer changes from reaching this control as event 300.
        if (this.mapJ != null) this.mapJ.removeLayersChangeListener(this.eventHandler);
        this.mapJ = null;
        this.visualMapJ = null;
    }

    /**
    * Associates this Layer Control with a MapJ.
    */
    public void setMapJ(MapJ mapJ) throws Exception
    {
        // While a VisualMapJ is bound, only that component's own MapJ is accepted; any other map
        // throws.
        if (this.visualMapJ != null &&!mapJ.equals(this.visualMapJ.getMapJ()))
        {
            throw new Exception(resourceBundle.getString("except_invalid_mapj"));
        }

        // On a change of map, the handler leaves the old map before it is registered on the new
        // one, so only one map reports outside layer changes.
        if (this.mapJ != null && this.mapJ != mapJ) this.mapJ.removeLayersChangeListener(this.eventHandler);
        this.mapJ = mapJ;

        this.mapJ.addLayersChangeListener(this.eventHandler);
    }

    /**
     * Hiding a window that was never built does nothing. Showing a window that is already visible
     * only brings it to the front and keeps the pending edits. Otherwise the widgets are built
     * once, a fresh working copy replaces any unapplied edits, and the frame is packed and centred
     * on the parent.
     */
    public void setVisible(boolean visible)
    {
        if (!visible && this.frame == null)
        {
            return;
        }

        if (visible)
        {
            if (isVisible())
            {
                frame.toFront();
                return;
            }

            if (frame == null)
            {
                buildComponents();
            }

            snapshotLayers();

            populateTree(this.layers);

            frame.pack();

            if (this.parent != null)
            {
                centerOnOwner();
            }
        }

        // Show and hide both clear the selection. A value of -1 for both indices means no node is
        // selected, and the remove, move and option actions need a selection.
        this.selectedLayerIndex = -1;
        this.selectedThemeIndex = -1;

        DefaultMutableTreeNode root = getRootNode();
        if (root.getChildCount() > 0)
        {
            // Brings the top layer into view, so a reopened window starts at the top of the list.
            scrollToNode((LayerNode) root.getFirstChild());
        }

        // Apply starts disabled because the working copy was just taken from the map, or the
        // window is closing.
        this.upButton.setEnabled(false);
        this.downButton.setEnabled(false);
        this.applyButton.setEnabled(false);

        // The root is neither a feature nor an analysis node, so this also turns off Label and
        // Edit, besides Remove and Display.
        updateButtonStates(false, getRootNode());

        this.visible = visible;
        this.frame.setVisible(this.visible);
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setTitle(String newTitle)
    {
        this.title = newTitle;
        if (frame != null)
        {
            this.frame.setTitle(newTitle);
        }
    }

    public String getTitle()
    {
        return this.title;
    }

    /**
     * A null location is stored as the origin, so getLocation never returns null.
     */
    public void setLocation(Point location)
    {
        if (location == null)
        {
            location = new Point(0, 0);
        }
        this.location = location;
        if (this.frame != null)
        {
            this.frame.setLocation(this.location);
        }
    }

    public Point getLocation()
    {
        return this.location;
    }

    public void setParent(Container parent)
    {
        this.parent = parent;
    }

    public void setShowThemes(boolean show)
    {
        this.isShowThemes = show;
    }

    public boolean isShowThemes()
    {
        return this.isShowThemes;
    }

    /**
     * Hands the setting straight to the display options dialog, which exists only after the window
     * has been shown once.
     */
    public void setAllowZoomLayerEditing(boolean allowZoomLayerEditing)
    {
        this.visibilityDialog.setAllowZoomLayerEditing(allowZoomLayerEditing);
    }

    public boolean isAllowZoomLayerEditing()
    {
        return this.visibilityDialog.isAllowZoomLayerEditing();
    }

    /**
     * Listeners are kept by the same handler this control listens to, so they get the same events,
     * including 200 after each apply.
     */
    public void addLayerControlListener(LayerControlListener layerControlListener)
    {
        eventHandler.addLayerControlListener(layerControlListener);
    }

    public void removeLayerControlListener(LayerControlListener layerControlListener)
    {
        eventHandler.removeLayerControlListener(layerControlListener);
    }

    // # -- private methods -- #
    private void snapshotLayers()
    {
        // nothing to copy without a MapJ
        if (this.mapJ == null)
        {
            return;
        }

        // The map's layer list is cloned, so edits touch only this copy until applyChanges. Theme
        // listeners go on the theme lists of the map's own layers, as addThemeListeners walks
        // this.mapJ, not the copy.
        this.layers = (Layers) this.mapJ.getLayers().clone();
        addThemeListeners();
    }

    /**
     * The tree is taken out of the viewport while its nodes are replaced and put back on both
     * return paths. The root is cleared and the model told before any node is added, so no stale
     * row is drawn. With no map, the tree stays empty.
     */
    private void populateTree(Layers layers)
    {
        this.treeScrollPane.getViewport().remove(this.layerTree);

        LayerNode rootNode = getRootNode();
        rootNode.removeAllChildren();
        notifyNodeChanged(rootNode);

        if (this.mapJ == null)
        {
            this.treeScrollPane.setViewportView(this.layerTree);
            return;
        }

        // Nodes are appended in the order the list iterates, and the index-based methods rely on
        // root child i matching layers.get(i).
        Iterator layersIterator = layers.iterator(LayerType.ALL);
        while (layersIterator.hasNext())
        {
            AbstractLayer thisLayer = (AbstractLayer) layersIterator.next();

            this.addLayerNode(thisLayer);
        }

        // The root is hidden, so each layer shows as a top-level row with its own expand handle,
        // and layer i is row i while nothing above it is expanded.
        this.layerTree.setRootVisible(false);
        this.layerTree.setShowsRootHandles(true);
        if (layers.size() > 0)
        {
            expandThemedLayers();
        }

        this.treeScrollPane.setViewportView(this.layerTree);
    }

    /**
    * Applies all non-committed changes to mapJ displayed in layer control.
    */
    private void applyChanges()
    {
        // The map's layer list is emptied and refilled from clones of the working copy. Each call
        // passes false, and listeners get one event from fireUnspecifiedEvent at the end, after
        // every layer is in place.
        LayerListEditor mapJLayersOperations = new LayerListEditor(this.mapJ.getLayers());
        mapJLayersOperations.removeAll(false);

        // the map gets copies, so that later edits of the working copy wait for the next apply
        Iterator layersIterator = ((Layers) this.layers.clone()).iterator(LayerType.ALL);
        while (layersIterator.hasNext())
        {
            mapJLayersOperations.add((AbstractLayer) layersIterator.next(), false);
        }

        //Switch the display coordsys to the one the user picked, if any
        if (this.pendingCoordSys != null)
        {
            try
            {
                // pendingCoordSys is cleared only after setDisplayCoordSys succeeds. On failure
                // the user sees the error and the choice stays for the next apply.
                this.mapJ.setDisplayCoordSys(this.pendingCoordSys);
                this.pendingCoordSys = null;
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(this.frame, cantChangeCoordSysMessage, cantChangeCoordSysTitle,
                                              JOptionPane.ERROR_MESSAGE);
            }
        }

        //Fire the repaint event in the VMJ
        if (this.visualMapJ != null)
        {
            this.visualMapJ.repaint();
        }

        //Fire a post-apply event stating change has occured
        if (this.eventHandler != null)
        {
            // Event 200 tells listeners the map now holds the applied layers. This control's own
            // handler has no case for 200, so it falls through to default.
            this.eventHandler.fireLayerControlEvent(new LayerControlEvent(this, 200));
        }

        //Notify the layers' listeners once all layers are in place
        mapJLayersOperations.fireUnspecifiedEvent();

        // The map now matches the working copy, so nothing is left to apply until the next edit
        // turns Apply on again.
        this.applyButton.setEnabled(false);
    }

    /**
     * Runs once, on the first show, and lays out the window. The tree sits in a scroll pane under
     * a header row of labels and three icons, with OK, Apply, Cancel, Label, Display, Up and Down
     * in a column to its right. Add, Edit and Remove sit in a titled panel below. Subclasses can
     * override it or reach the panels through getButtonsPanel and getLayersPanel. The display
     * options dialog is created last and owned by the frame.
     */
    protected void buildComponents()
    {
        JPanel listPanel = new JPanel();
        JPanel headerPanel = new JPanel();
        JPanel southPanel = new JPanel();
        JPanel midPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

        EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);

        JLabel layerLabel = new JLabel();
        JLabel themeLabel = new JLabel();

        // The bottom inset of 8 on the last button of a group leaves a gap before the next group
        // in the column.
        Insets insets_layerRow = new Insets(2, 5, 2, 5);
        Insets insets_topButton = new Insets(4, 5, 3, 5);
        Insets insets_bottomButton = new Insets(2, 5, 8, 5);
        Insets insets_midButton = new Insets(2, 5, 3, 5);

        // Header cells fill columns 0 to 4 of row 0. The theme label's weightx takes all spare
        // width, pushing the three icons to the right edge above the renderer's check columns.
        GridBagConstraints gbc_layerLabel = new GridBagConstraints();
        gbc_layerLabel.gridx = 0;
        gbc_layerLabel.gridy = 0;
        gbc_layerLabel.gridwidth = 1;
        gbc_layerLabel.gridheight = 1;
        gbc_layerLabel.anchor = GridBagConstraints.WEST;
        gbc_layerLabel.fill = GridBagConstraints.NONE;
        gbc_layerLabel.insets = new Insets(0, 5, 0, 0);

        GridBagConstraints gbc_themeLabel = new GridBagConstraints();
        gbc_themeLabel.gridx = 1;
        gbc_themeLabel.gridy = 0;
        gbc_themeLabel.gridwidth = 1;
        gbc_themeLabel.gridheight = 1;
        gbc_themeLabel.anchor = GridBagConstraints.WEST;
        gbc_themeLabel.fill = GridBagConstraints.NONE;
        gbc_themeLabel.insets = new Insets(0, 5, 0, 20);
        gbc_themeLabel.weightx = 100;

        GridBagConstraints gbc_visibleIcon = new GridBagConstraints();
        gbc_visibleIcon.gridx = 2;
        gbc_visibleIcon.gridy = 0;
        gbc_visibleIcon.gridwidth = 1;
        gbc_visibleIcon.gridheight = 1;
        gbc_visibleIcon.anchor = GridBagConstraints.WEST;
        gbc_visibleIcon.fill = GridBagConstraints.NONE;
        gbc_visibleIcon.insets = new Insets(0, 0, 0, 6);

        GridBagConstraints gbc_selectableIcon = new GridBagConstraints();
        gbc_selectableIcon.gridx = 3;
        gbc_selectableIcon.gridy = 0;
        gbc_selectableIcon.gridwidth = 1;
        gbc_selectableIcon.gridheight = 1;
        gbc_selectableIcon.anchor = GridBagConstraints.WEST;
        gbc_selectableIcon.fill = GridBagConstraints.NONE;
        gbc_selectableIcon.insets = new Insets(0, 0, 0, 6);

        GridBagConstraints gbc_autoLabelIcon = new GridBagConstraints();
        gbc_autoLabelIcon.gridx = 4;
        gbc_autoLabelIcon.gridy = 0;
        gbc_autoLabelIcon.gridwidth = 1;
        gbc_autoLabelIcon.gridheight = 1;
        gbc_autoLabelIcon.anchor = GridBagConstraints.WEST;
        gbc_autoLabelIcon.fill = GridBagConstraints.NONE;
        gbc_autoLabelIcon.insets = new Insets(0, 0, 0, 6);

        // OK, Apply, Cancel, Label and Display take rows 0 to 4, and Up and Down take rows 7 and
        // 8. The empty rows 5 and 6 take no height in GridBagLayout, so the insets alone set the
        // spacing.
        GridBagConstraints gbc_listTopBut = new GridBagConstraints();
        gbc_listTopBut.gridx = 0;
        gbc_listTopBut.gridy = 0;
        gbc_listTopBut.gridwidth = 1;
        gbc_listTopBut.gridheight = 1;
        gbc_listTopBut.anchor = GridBagConstraints.WEST;
        gbc_listTopBut.fill = GridBagConstraints.BOTH;
        gbc_listTopBut.insets = insets_topButton;

        GridBagConstraints gbc_listMidBut = new GridBagConstraints();
        gbc_listMidBut.gridx = 0;
        gbc_listMidBut.gridy = 1;
        gbc_listMidBut.gridwidth = 1;
        gbc_listMidBut.gridheight = 1;
        gbc_listMidBut.anchor = GridBagConstraints.WEST;
        gbc_listMidBut.fill = GridBagConstraints.BOTH;
        gbc_listMidBut.insets = insets_midButton;

        GridBagConstraints gbc_listBottomBut = new GridBagConstraints();
        gbc_listBottomBut.gridx = 0;
        gbc_listBottomBut.gridy = 2;
        gbc_listBottomBut.gridwidth = 1;
        gbc_listBottomBut.gridheight = 1;
        gbc_listBottomBut.anchor = GridBagConstraints.WEST;
        gbc_listBottomBut.fill = GridBagConstraints.BOTH;
        gbc_listBottomBut.insets = insets_bottomButton;

        GridBagConstraints gbc_labelBut = new GridBagConstraints();
        gbc_labelBut.gridx = 0;
        gbc_labelBut.gridy = 3;
        gbc_labelBut.gridwidth = 1;
        gbc_labelBut.gridheight = 1;
        gbc_labelBut.anchor = GridBagConstraints.WEST;
        gbc_labelBut.fill = GridBagConstraints.BOTH;
        gbc_labelBut.insets = insets_topButton;

        GridBagConstraints gbc_displayBut = new GridBagConstraints();
        gbc_displayBut.gridx = 0;
        gbc_displayBut.gridy = 4;
        gbc_displayBut.gridwidth = 1;
        gbc_displayBut.gridheight = 1;
        gbc_displayBut.anchor = GridBagConstraints.WEST;
        gbc_displayBut.fill = GridBagConstraints.BOTH;
        gbc_displayBut.insets = insets_midButton;

        GridBagConstraints gbc_addButton = new GridBagConstraints();
        gbc_addButton.gridx = 0;
        gbc_addButton.gridy = 0;
        gbc_addButton.gridwidth = 1;
        gbc_addButton.gridheight = 1;
        gbc_addButton.anchor = GridBagConstraints.WEST;
        gbc_addButton.fill = GridBagConstraints.BOTH;
        gbc_addButton.insets = insets_layerRow;

        GridBagConstraints gbc_editButton = new GridBagConstraints();
        gbc_editButton.gridx = 1;
        gbc_editButton.gridy = 0;
        gbc_editButton.gridwidth = 1;
        gbc_editButton.gridheight = 1;
        gbc_editButton.anchor = GridBagConstraints.WEST;
        gbc_editButton.fill = GridBagConstraints.BOTH;
        gbc_editButton.insets = insets_layerRow;

        GridBagConstraints gbc_removeButton = new GridBagConstraints();
        gbc_removeButton.gridx = 2;
        gbc_removeButton.gridy = 0;
        gbc_removeButton.gridwidth = 1;
        gbc_removeButton.gridheight = 1;
        gbc_removeButton.anchor = GridBagConstraints.WEST;
        gbc_removeButton.fill = GridBagConstraints.BOTH;
        gbc_removeButton.insets = insets_layerRow;

        GridBagConstraints gbc_upBut = new GridBagConstraints();
        gbc_upBut.gridx = 0;
        gbc_upBut.gridy = 7;
        gbc_upBut.gridwidth = 1;
        gbc_upBut.gridheight = 1;
        gbc_upBut.anchor = GridBagConstraints.WEST;
        gbc_upBut.fill = GridBagConstraints.BOTH;
        gbc_upBut.insets = insets_topButton;

        GridBagConstraints gbc_downBut = new GridBagConstraints();
        gbc_downBut.gridx = 0;
        gbc_downBut.gridy = 8;
        gbc_downBut.gridwidth = 1;
        gbc_downBut.gridheight = 1;
        gbc_downBut.anchor = GridBagConstraints.WEST;
        gbc_downBut.fill = GridBagConstraints.BOTH;
        gbc_downBut.insets = insets_bottomButton;

        GridBagConstraints gbc_layersPanel = new GridBagConstraints();
        gbc_layersPanel.gridx = 0;
        gbc_layersPanel.gridy = 0;
        gbc_layersPanel.gridwidth = 1;
        gbc_layersPanel.gridheight = 1;
        gbc_layersPanel.anchor = GridBagConstraints.WEST;
        gbc_layersPanel.fill = GridBagConstraints.NONE;
        gbc_layersPanel.insets = new Insets(0, 0, 0, 0);

        // Every button reports to the same handler. The handler turns clicks into
        // LayerControlEvents, and this control then gets those through onLayerControlChange.
        this.okButton.addActionListener(this.eventHandler);
        this.cancelButton.addActionListener(this.eventHandler);
        this.applyButton.addActionListener(this.eventHandler);
        this.upButton.addActionListener(this.eventHandler);
        this.downButton.addActionListener(this.eventHandler);
        this.removeButton.addActionListener(this.eventHandler);
        this.addButton.addActionListener(this.eventHandler);
        this.editButton.addActionListener(this.eventHandler);
        this.displayButton.addActionListener(this.eventHandler);
        this.labelButton.addActionListener(this.eventHandler);

        this.frame = new JFrame(this.title)
            {
                // addNotify grows the frame by its insets, once
                private boolean addedInsets = false;
                // Before addNotify creates the native window, getSize holds only the content size.
                // After it, getInsets gives the decoration sizes, so the frame grows by them.
                public void addNotify()
                {
                    Dimension actualSize = getSize();
                    super.addNotify();
                    // The flag limits the growth to the first addNotify; without it, each later
                    // call would add the insets again.
                    if (this.addedInsets)
                    {
                        return;
                    }

                    // now adjust for the insets
                    this.addedInsets = true;
                    Insets insets = getInsets();
                    this.setSize(insets.left + insets.right + actualSize.width,
                                 insets.top + insets.bottom + actualSize.height);
                }


            };
        // Uses the location stored by setLocation. setLocation also moves the frame directly once
        // it exists.
        this.frame.setLocation(this.location);

        this.frame.addWindowListener(new WindowListener()
            {
                public void windowOpened(WindowEvent e)
                {
                }

                public void windowClosed(WindowEvent e)
                {
                }

                public void windowClosing(WindowEvent e)
                {
                    // Closing the window goes through setVisible(false), the same as Cancel.
                    // Unapplied edits are dropped when the next show takes a new copy.
                    LayerControl.this.setVisible(false);
                }

                public void windowIconified(WindowEvent e)
                {
                }

                public void windowDeiconified(WindowEvent e)
                {
                }

                public void windowActivated(WindowEvent e)
                {
                }

                public void windowDeactivated(WindowEvent e)
                {
                }
            });

        // Not resizable, since the tree pane's size is worked out once in sizeTreeScrollPane.
        this.frame.setResizable(false);
        this.frame.setName("Layer Control");

        // A JTree built from a root node gets a DefaultTreeModel, which notifyNodeChanged casts
        // the model to.
        this.layerTree = new JTree(new LayerNode());
        this.layerTree.setCellRenderer(new LayerTreeCellRenderer());

        // Single selection means selectedLayerIndex and selectedThemeIndex always describe one
        // node.
        this.layerTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.layerTree.setVisibleRowCount(getVisibleRowCount());
        // The handler gets the tree's mouse and selection events, so selecting a node in code
        // through selectNode also reaches it.
        this.layerTree.addMouseListener(this.eventHandler);
        this.layerTree.addTreeSelectionListener(this.eventHandler);

        this.treeScrollPane = new JScrollPane(this.layerTree);
        this.treeScrollPane.setName("Scroll Pane");
        // The vertical scrollbar is always shown, so the width from sizeTreeScrollPane, which adds
        // the scrollbar's width, is right whether or not the rows overflow.
        this.treeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        this.treeScrollPane.setOpaque(true);

        headerPanel.setLayout(new GridBagLayout());
        headerPanel.add(layerLabel, gbc_layerLabel);
        headerPanel.add(themeLabel, gbc_themeLabel);

        if (!this.isShowThemes())
        {
            // The theme label is hidden by painting it in the background colour, so it still takes
            // its width and the icon columns stay aligned with the rows.
            themeLabel.setForeground(themeLabel.getBackground());
        }

        headerPanel.add(new JLabel(IconLoader.create("/images/visible.gif", this.getClass())), gbc_visibleIcon);
        headerPanel.add(new JLabel(IconLoader.create("/images/selectable.gif", this.getClass())), gbc_selectableIcon);
        headerPanel.add(new JLabel(IconLoader.create("/images/autolabel.gif", this.getClass())), gbc_autoLabelIcon);

        headerPanel.setName("Header Panel");

        this.treeScrollPane.setColumnHeaderView(headerPanel);

        // Must run after the cell renderer and the column header are set, because it reads both to
        // size the pane.
        sizeTreeScrollPane(this.treeScrollPane);

        listPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        listPanel.setBorder(emptyBorder);
        listPanel.add(this.treeScrollPane);
        listPanel.setName("List Panel");

        // add components to the frame
        this.frame.getContentPane().setLayout(new BorderLayout(2, 2));

        layerLabel.setText(resourceBundle.getString("text_layer"));
        layerLabel.setFont(LayerTreeCellRenderer.boldFont);
        layerLabel.setHorizontalAlignment(JLabel.LEFT);
        themeLabel.setText(resourceBundle.getString("text_theme"));
        themeLabel.setFont(LayerTreeCellRenderer.plainFont);
        themeLabel.setHorizontalAlignment(JLabel.LEFT);

        this.buttonsPanel.setBorder(emptyBorder);
        this.buttonsPanel.setLayout(new GridBagLayout());

        this.okButton.setText(resourceBundle.getString("common_ok"));
        this.cancelButton.setText(resourceBundle.getString("common_cancel"));
        this.applyButton.setText(resourceBundle.getString("text_apply"));
        this.applyButton.setEnabled(false);
        this.labelButton.setText(resourceBundle.getString("text_label"));
        this.labelButton.setEnabled(false);
        this.displayButton.setText(resourceBundle.getString("text_display"));
        this.displayButton.setEnabled(false);

        southPanel.setLayout(new GridBagLayout());

        this.layersPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                                    resourceBundle.getString("text_layers"), TitledBorder.LEFT,
                                                    TitledBorder.CENTER));
        this.layersPanel.setLayout(new GridBagLayout());

        this.addButton.setText(resourceBundle.getString("text_add"));
        // Set once at build time. A map bound only after the first show leaves Add disabled.
        this.addButton.setEnabled(this.mapJ != null);
        this.editButton.setText(resourceBundle.getString("text_edit"));
        this.editButton.setEnabled(false);
        this.removeButton.setText(resourceBundle.getString("text_remove"));
        this.removeButton.setEnabled(false);
        JPanel upDownButtonPanel = new JPanel();
        upDownButtonPanel.setLayout(new GridBagLayout());

        this.upButton.setText(resourceBundle.getString("text_up"));
        this.upButton.setEnabled(false);
        this.downButton.setText(resourceBundle.getString("text_down"));
        this.downButton.setEnabled(false);

        //Set the button names
        okButton.setName("OK");
        cancelButton.setName("Cancel");
        applyButton.setName("Apply");
        labelButton.setName("Label");
        displayButton.setName("Display");
        addButton.setName("Add...");
        editButton.setName("Edit...");
        removeButton.setName("Remove");
        upButton.setName("Up");
        downButton.setName("Down");

        // add buttons to panel
        this.buttonsPanel.add(this.okButton, gbc_listTopBut);
        this.buttonsPanel.add(this.applyButton, gbc_listMidBut);
        this.buttonsPanel.add(this.cancelButton, gbc_listBottomBut);
        this.buttonsPanel.add(this.labelButton, gbc_labelBut);
        this.buttonsPanel.add(this.displayButton, gbc_displayBut);
        this.buttonsPanel.setName("Buttons Panel");
        this.layersPanel.add(addButton, gbc_addButton);
        this.layersPanel.add(editButton, gbc_editButton);
        this.layersPanel.add(removeButton, gbc_removeButton);
        this.buttonsPanel.add(this.upButton, gbc_upBut);
        this.buttonsPanel.add(this.downButton, gbc_downBut);

        southPanel.add(this.layersPanel, gbc_layersPanel);

        midPanel.add(listPanel);
        midPanel.add(this.buttonsPanel);
        this.frame.getContentPane().add(BorderLayout.CENTER, midPanel);

        this.frame.getContentPane().add(BorderLayout.SOUTH, southPanel);

        // Owned by the frame and created last, so setAllowZoomLayerEditing and
        // isAllowZoomLayerEditing work only from here on.
        this.visibilityDialog = new DisplayOptionsDialog(this.frame);
    }

    /**
     * Moves a layer in the tree and the working copy by the same indices. numLayers is the last
     * valid index. With 3 layers it is 2, so Up on index 0 asks for to = -1 and throws
     * IllegalArgumentException.
     */
    private void moveLayerNode(int from, int to)
    {
        int numLayers = getRootNode().getChildCount() - 1;

        // Both indices must lie in 0..numLayers, or IllegalArgumentException is thrown and nothing
        // is changed.
        if (from >= 0 && to >= 0 && from <= numLayers && to <= numLayers)
        {
            // move node
            LayerNode nodeToMove = getLayerNode(from);

            // Notify tree structural changed
            LayerNode root = getRootNode();
            // DefaultMutableTreeNode.insert first takes the node off its current parent. Moving
            // from 0 to 1 in [A,B,C] removes A to give [B,C], then inserts it at 1 to give
            // [B,A,C]. The list move with the same indices must give the same order.
            root.insert(nodeToMove, to);
            notifyNodeChanged(root);

            // Scroll to new selected node
            selectNode(nodeToMove);
            scrollToNode(nodeToMove);

            //move listnode
            new LayerListEditor(this.layers).move(from, to, false);

            // The working copy now differs from the map, so Apply is enabled.
            this.applyButton.setEnabled(true);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Moves a child of a feature layer's node. Children are all ThemeNodes first, then all
     * LabelThemeTreeNodes, in one index range. The layer at the given index must be a feature
     * layer, or the cast fails.
     */
    private void moveThemeNode(int layer, int from, int to)
    {
        FeatureLayerNode layerNode = (FeatureLayerNode) getLayerNode(layer);
        LayerNode nodeToMove = null;

        //validate
        int numThemes = layerNode.getChildCount() - 1;

        // Same bounds rule as moveLayerNode, applied to the layer node's child count.
        if (from >= 0 && to >= 0 && from <= numThemes && to <= numThemes)
        {
            // move node
            nodeToMove = getThemeNode(layer, from);

            // Notify tree structural changed
            layerNode.insert(nodeToMove, to);
            notifyNodeChanged(layerNode);

            // Scroll to new selected node
            selectNode(nodeToMove);
            scrollToNode(nodeToMove);

            // A theme's child index is also its index in the theme list.
            if (nodeToMove instanceof ThemeNode)
            {
                // move list theme
                layerNode.getLayer().getThemeList().move(from, to);
            }
            else if (nodeToMove instanceof LabelThemeTreeNode)
            {
                LabelThemeList ll = layerNode.getLayer().getLabelThemeList();

                // Label-theme children follow the themes, so the theme-list size is subtracted.
                // With 2 themes, moving child 3 to 4 moves label theme 1 to 2.
                int themeListSize = layerNode.getLayer().getThemeList().size();

                ll.move(from - themeListSize, to - themeListSize);
            }

            this.applyButton.setEnabled(true);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Removes a layer from the tree and the working copy, then selects a neighbour. After the
     * decrement, numLayers is the last index left. Removing index 0 of 3 selects the new index 0.
     * Removing index 2 of 3 selects index 1. Removing the only layer leaves nothing, so the
     * buttons are turned off.
     */
    private void removeLayerNode(int layer)
    {
        int numLayers = getRootNode().getChildCount() - 1;

        if (layer >= 0 && layer <= numLayers)
        {
            LayerNode root = getRootNode();
            root.remove(layer);
            notifyNodeChanged(root);

            // The same index is removed from the working copy, so tree and list stay aligned.
            new LayerListEditor(this.layers).remove(layer, false);

            numLayers--;

            if (numLayers < 0)
            {
                this.updateButtonStates(false, root);
            }
            else if (layer < numLayers)
            {
                selectNode(getLayerNode(layer));
            }
            else
            {
                selectNode(getLayerNode(numLayers));
            }

            this.applyButton.setEnabled(true);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Removes a theme or label theme by its child index. The list entry is removed by object, not
     * by index, so no theme offset is needed here. When no children remain, the layer itself is
     * selected.
     */
    private void removeThemeNode(int layer, int theme)
    {
        FeatureLayerNode layerNode = (FeatureLayerNode) getLayerNode(layer);
        LayerNode nodeToRemove = null;

        //validate
        int numThemes = layerNode.getChildCount() - 1;

        if (theme >= 0 && theme <= numThemes)
        {
            // get node to remove
            nodeToRemove = getThemeNode(layer, theme);
            layerNode.remove(theme);
            notifyNodeChanged(layerNode);

            if (nodeToRemove instanceof ThemeNode)
            {
                //remove theme from theme list
                layerNode.getLayer().getThemeList().remove(((ThemeNode) nodeToRemove).getTheme(), false);
            }
            else if (nodeToRemove instanceof LabelThemeTreeNode)
            {
                layerNode.getLayer().getLabelThemeList().remove(((LabelThemeTreeNode) nodeToRemove).getLabelTheme(),
                                                                false);
            }

            numThemes--;

            if (numThemes < 0)
            {
                // No children left, so selection goes back to the layer node.
                selectNode(getLayerNode(layer));
            }
            else if (theme < numThemes)
            {
                selectNode(getThemeNode(layer, theme));
            }
            else
            {
                selectNode(getThemeNode(layer, numThemes));
            }

            this.applyButton.setEnabled(true);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns 0 on success and 1 on failure. The table is inserted at index in the working copy,
     * its query builder is set from the wizard's key or cleared when the key is null, and
     * attachLayer then checks the table and adds the tree node.
     */
    private int addTableLayer(DataProviderRef dataProviderRef, TableDescHelper tableDescHelper, int index,
                              String title, String qbKey)
    {
        int rc = 1;

        if (this.layers != null && dataProviderRef != null && tableDescHelper != null)
        {
            AbstractLayer newLayer = null;
            try
            {
                newLayer = new LayerListEditor(this.layers).insert(dataProviderRef, tableDescHelper,
                                                                                index, title, false);

                if (qbKey != null)
                {
                    // The key picks both the XML handler and the properties it builds the query
                    // builder from.
                    QueryBuilder qb = QueryBuilderHandlerFactory.getQueryBuilderXMLHandler(qbKey)
                            .createQueryBuilder(QueryBuilderHandlerFactory.getQueryBuilderProperties(qbKey));

                    ((DataLayer) newLayer).setQueryBuilder(qb);
                }
                else
                {
                    ((DataLayer) newLayer).setQueryBuilder(null);
                }

                rc = this.attachLayer(newLayer, index);

                if (rc == 0)
                {
                    // Only layers added with success are listed for the later raster
                    // coordinate-system check.
                    this.addedLayers.add(newLayer);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The list grew but the tree did not, so the exception came after the insert and
                // before a node was added. The list entry is removed to keep list and tree
                // aligned.
                if (newLayer != null && this.layers.size() > getRootNode().getChildCount())
                {
                    new LayerListEditor(this.layers).remove(index, false);
                }
            }
        }

        return rc;
    }

    /**
     * Same 0 or 1 result as addTableLayer, but the layer comes from a name looked up in the given
     * naming context, with no query builder step.
     */
    private int addNamedLayer(Context context, String layerName, int index)
    {
        int rc = 1;

        if (this.layers != null && context != null && layerName != null)
        {
            try
            {
                AbstractLayer newLayer = new LayerListEditor(this.layers).insert(context, layerName,
                                                                                index, false);

                rc = this.attachLayer(newLayer, index);

                if (rc == 0)
                {
                    this.addedLayers.add(newLayer);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return rc;
    }

    /**
     * Adds the tree node for a layer that is already in the working copy at index, then selects it
     * and scrolls to it. Returns 1 after taking the layer back out of the list when its table
     * cannot be read, and 0 otherwise. It also sets selectedLayerIndex, which copyLayerSettings
     * later relies on.
     */
    private int attachLayer(AbstractLayer newLayer, int index)
    {
        /* 
        * If it is DataLayer, query table to see if it exist or 
        *   not.
        */
        if (newLayer instanceof DataLayer)
        {
            try
            {
                // The result is not used; the call matters only because a table that cannot be
                // opened throws here.
                TableInfo tableInfo = ((DataLayer) newLayer).getTableInfo();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // No tree node exists yet for this layer, so removing the list entry alone is
                // enough to undo the insert.
                new LayerListEditor(this.layers).remove(index, false);

                return 1;
            }
        }

        // The node goes at the same index as the list entry, so root child index still matches
        // layer index.
        insertLayerNode(newLayer, index);
        this.selectedLayerIndex = index;

        LayerNode newNode = getLayerNode(this.selectedLayerIndex);
        selectNode(newNode);
        scrollToNode(newNode);

        return 0;
    }

    /**
     * For each feature layer among the added ones whose table has raster data, records its
     * coordinate system and compares it with the map's display system. Equal CoordSys objects
     * count as a match when a projection file is at hand, and equal MapBasic strings when not. If
     * any differs, the user picks one of the recorded systems, and the pick is kept in
     * pendingCoordSys for applyChanges.
     */
    private void checkCoordSys(ArrayList layers)
    {
        // Maps each choice label shown to the user to its CoordSys.
        HashMap invalidCoordSys = new HashMap(layers.size() + 2);
        String coordSysName = null;
        String mapBasicName = null;

        // false once a raster layer's coordsys differs from the map's display coordsys
        boolean coordSysMatch = true;
        // Stays null when the user cancels the choice, which also clears pendingCoordSys.
        Object returnObject = null;
        Object[] possibleValues = null;

        CoordSys mapJCoordSys = this.mapJ.getDisplayCoordSys();

        for (Iterator it = layers.iterator(); it.hasNext();)
        {
            AbstractLayer ly = (AbstractLayer) it.next();

            if (ly instanceof FeatureLayer)
            {
                try
                {
                    TableInfo tab = ((FeatureLayer) ly).getTableInfo();

                    if (tab.hasRaster())
                    {
                        CoordSys ti_cs = tab.getCoordSys();
                        if (this.prjFile == null)
                        {
                            this.prjFile = MIPrjFileFactory.createMIPrjFile(true);
                        }

                        if (this.prjFile != null)
                        {
                            coordSysName = this.prjFile.getCoordSysName(ti_cs);
                            if (!ti_cs.equals(mapJCoordSys))
                            {
                                coordSysMatch = false;
                            }
                        }
                        else
                        {
                            coordSysName = ti_cs.toMapBasicString();

                            mapBasicName = ti_cs.createMapBasicString();
                            String mapCoordSysMapBasic = mapJCoordSys.createMapBasicString();

                            if (!mapBasicName.equals(mapCoordSysMapBasic))
                            {
                                coordSysMatch = false;
                            }
                        }

                        String layerName = tab.getName();
                        if (layerName.startsWith("file:///"))
                        {
                            layerName = (new File(layerName.substring(8))).getName();
                        }

                        // The label pairs the system's name with the layer name in brackets. Two
                        // rasters with the same label make one entry, as the later put replaces
                        // the earlier.
                        invalidCoordSys.put(coordSysName + "  [" + layerName + "]", ti_cs);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // let the user pick one of the raster coordsys for the map display
        if (!coordSysMatch)
        {
            // The message names the map's current display system, from the projection file when
            // one is at hand, or as a MapBasic string otherwise.
            String msg = null;

            if (this.prjFile != null)
            {
                MIPrjCoordSys coordSystem = this.prjFile.getPrjCoordSys(mapJCoordSys);
                if (coordSystem != null)
                {
                    msg = coordSystem.toString();
                }
                else
                {
                    msg = resourceBundle.getString(
                            "unknown_coordsys");
                }
            }
            else
            {
                msg = mapJCoordSys.toMapBasicString();
            }

            msg = rasterCoordSysMessage1 + "\n" + rasterCoordSysMessage2 + "\n\n" + msg + "\n\n" +
                  LayerControl.rasterCoordSysMessage3 + "\n" + rasterCoordSysMessage4;

            // All recorded raster systems are offered, including ones that already match. The
            // first key is the default, and HashMap order decides which one that is.
            possibleValues = invalidCoordSys.keySet().toArray();
            returnObject = JOptionPane.showInputDialog(this.frame, msg, rasterCoordSysTitle,
                                                       JOptionPane.INFORMATION_MESSAGE, null, possibleValues,
                                                       possibleValues[0]);

            if (returnObject != null)
            {
                this.pendingCoordSys = (CoordSys) invalidCoordSys.get(returnObject);
            }
            else
            {
                this.pendingCoordSys = null;
            }
        }
    }

    /**
     * Inserts the node for a layer at index, where addLayerNode appends at the end. Any layer that
     * is not a feature layer is cast to AnalysisLayer. Feature nodes allow children only when
     * themes are shown, and they are explored after they join the tree. A null layer throws
     * IllegalArgumentException with the bundle message.
     */
    private void insertLayerNode(AbstractLayer newLayer, int index)
    {
        if (newLayer != null)
        {
            LayerNode layerNode = null;

            if (newLayer instanceof FeatureLayer)
            {
                layerNode = new FeatureLayerNode((FeatureLayer) newLayer);
                layerNode.setAllowsChildren(this.isShowThemes);
            }
            else
            {
                layerNode = new AnalysisLayerNode((AnalysisLayer) newLayer);
            }

            LayerNode root = getRootNode();

            root.insert(layerNode, index);
            if (newLayer instanceof FeatureLayer)
            {
                ((FeatureLayerNode) layerNode).explore(true);
            }
            notifyNodeChanged(root);
        }
        else
        {
            throw new IllegalArgumentException(resourceBundle.getString("msg_insertlyr_fail"));
        }
    }

    private boolean addTableLayerQuietly(DataProviderRef dataProviderRef, TableDescHelper tableDescHelper)
    {
        boolean rc = false;

        if (this.layers != null && dataProviderRef != null && tableDescHelper != null)
        {
            try
            {
                addLayerNode(new LayerListEditor(this.layers).add(dataProviderRef,
                                                                  tableDescHelper, false));

                rc = true;
            }
            catch (Exception err)
            {
            }
        }

        return rc;
    }

    /**
     * Appends a node at the end, which is how populateTree builds the tree in list order. Feature
     * and analysis layers each get their own node type.
     */
    private void addLayerNode(AbstractLayer newLayer)
    {
        if (newLayer != null)
        {
            LayerNode layerNode = null;

            if (newLayer instanceof FeatureLayer)
            {
                layerNode = new FeatureLayerNode((FeatureLayer) newLayer);
                layerNode.setAllowsChildren(this.isShowThemes);
            }
            else if (newLayer instanceof AnalysisLayer)
            {
                layerNode = new AnalysisLayerNode((AnalysisLayer) newLayer);
            }

            LayerNode root = getRootNode();
            root.add(layerNode);
            if (newLayer instanceof FeatureLayer)
            {
                ((FeatureLayerNode) layerNode).explore();
            }
            notifyNodeChanged(root);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Gives a feature layer a label column when it auto-labels or was just added and has neither a
     * column nor an expression: the table's first column is used. Works on the layer at
     * selectedLayerIndex; an analysis layer there is left alone. Errors leave the properties unchanged.
     */
    private void ensureLabelColumn(boolean layerAdded)
    {
        // selectedLayerIndex must be a valid index in the working copy. It is called from the
        // appearance-changed case and after a non-analysis layer is added.
        if (!(this.layers.get(this.selectedLayerIndex) instanceof FeatureLayer)) return;
        FeatureLayer fl = (FeatureLayer) this.layers.get(this.selectedLayerIndex);

        if (fl.isAutoLabel() || layerAdded)
        {
            LabelProperties lp = fl.getLabelProperties();
            if (lp.getLabelColumn() == null && lp.getLabelExpression() == null)
            {
                try
                {
                    TableInfo tinf = fl.getTableInfo();

                    if (tinf != null && tinf.getColumnCount() > 0)
                    {
                        lp.setLabelColumn(tinf.getColumnName(0));
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
    * @param btnState boolean true if we are to enable remove/display buttons, false if to disable
    * @param node node in layer tree
    */
    protected void updateButtonStates(boolean btnState, LayerNode node)
    {
        // Remove and Display always follow btnState. Label needs a selected feature node whose
        // layer is a DataLayer with at least one column and no raster, and any error reading the
        // table leaves it off. Edit is allowed for a selected layer unless it is an annotation
        // layer. Theme nodes and the root fall to the last branch, which turns off both Label and
        // Edit.
        this.removeButton.setEnabled(btnState);
        this.displayButton.setEnabled(btnState);

        if (btnState && node instanceof FeatureLayerNode)
        {
            FeatureLayer fl = ((FeatureLayerNode) node).getLayer();
            boolean isValidCols = false;
            if (fl instanceof DataLayer)
            {
                try
                {
                    TableInfo tinf = fl.getTableInfo();
                    isValidCols = ((tinf.getColumnCount() > 0) && !tinf.hasRaster());
                }
                catch (Exception e)
                {
                }
            }
            // isValidCols stays false for feature layers that are not DataLayers, so their Label
            // button is off.
            this.labelButton.setEnabled(isValidCols);

            // annotation layers cannot be edited
            this.editButton.setEnabled(!fl.isAnnotationLayer());
        }
        else if (node instanceof AnalysisLayerNode)
        {
            this.labelButton.setEnabled(false);//no label themes for analysis layers
            this.editButton.setEnabled(btnState);

        }
        else
        {
            this.labelButton.setEnabled(false);
            this.editButton.setEnabled(false);
        }

    }

    private void centerOnOwner()
    {
        // Called from setVisible only when a parent is set.
        GuiUtil.centerComponentOnOwner(this.parent, this.frame);
    }

    /**
     * Looks only at the direct children of the parent, or of its content pane for a root-pane
     * container. The first VisualMapJ found is bound. Any later one makes setVisualMapJ throw, and
     * the exception is ignored, so the first one wins.
     */
    private void findVisualMapJChild()
    {
        Container container = (this.parent instanceof RootPaneContainer) ? ((RootPaneContainer) this.parent).
                               getContentPane() : this.parent;
        Component[] componentList = container.getComponents();
        int componentListSize = componentList.length;

        for (int i = 0; i < componentListSize; i++)
        {
            if (componentList[i] instanceof VisualMapJ)
            {
                try
                {
                    this.setVisualMapJ((VisualMapJ) componentList[i]);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    public void actionPerformed(ActionEvent evt)
    {
        // Running the action always shows the window, or brings an open one to the front.
        this.setVisible(true);
    }

    /**
     * Dispatches the handler's events by ID. Cases 103, 104, 108, 111, 112 and 115 act on
     * selectedLayerIndex and selectedThemeIndex, so they need a selection, which the
     * selection-changed case sets and the button states enforce. selectedThemeIndex = -1 means a
     * layer row is selected.
     */
    public void onLayerControlChange(com.zalberio.beans.layercontrol.LayerControlEvent evt)
    {
        switch (evt.getID())
        {
            case 100: // layer order changed
                this.applyButton.setEnabled(true);
                break;

            case 102: // appearance changed
                this.applyButton.setEnabled(true);
                // A layer that now auto-labels may still lack a label column, so one is filled in.
                ensureLabelColumn(false);
                break;

            case 106: // cancel
                this.setVisible(false);
                break;

            case 105: // OK
                // Apply is enabled only while there are unapplied edits, so OK writes to the map
                // only when something changed.
                if (this.applyButton.isEnabled())
                {
                    this.applyChanges();
                }

                this.setVisible(false);
                break;

            case 110: // apply
                this.applyChanges();
                break;

            case 103: // up
                if (this.selectedThemeIndex == -1)
                {
                    this.moveLayerNode(this.selectedLayerIndex, this.selectedLayerIndex - 1);
                }
                else
                {
                    this.moveThemeNode(this.selectedLayerIndex, this.selectedThemeIndex, this.selectedThemeIndex - 1);
                }
                break;
            case 104: // down
                if (this.selectedThemeIndex == -1)
                {
                    this.moveLayerNode(this.selectedLayerIndex, this.selectedLayerIndex + 1);
                }
                else
                {
                    this.moveThemeNode(this.selectedLayerIndex, this.selectedThemeIndex, this.selectedThemeIndex + 1);
                }

                break;

            case 108: // remove
                if (this.selectedThemeIndex == -1)
                {
                    this.removeLayerNode(this.selectedLayerIndex);
                }
                else
                {
                    this.removeThemeNode(this.selectedLayerIndex, this.selectedThemeIndex);
                }
                break;

            case 107: // add layer
            case 115: // edit layer
                try
                {
                    // Add reuses one wizard on the current working copy. Edit builds a new wizard
                    // from the selected layer, which must be a DataLayer.
                    if (evt.getID() == 107)
                    {
                        if (this.addLayerWizard == null)
                        {
                            this.addLayerWizard = this.getWizardFactory().createAddLayerWizard(this.frame);
                        }

                        this.addLayerWizard.setLayers(this.layers);
                    }
                    else
                    {
                        DataLayer dl = (DataLayer) this.layers.get(this.selectedLayerIndex);
                        this.editLayerWizard = this.getWizardFactory().createEditLayerWizard(this.frame, dl);
                    }

                    AddLayerWizard wizard = (evt.getID() == 107)
                                            ? this.addLayerWizard : this.editLayerWizard;
                    // Nothing happens unless the user completes the wizard. A new addedLayers list
                    // is started, and the wait cursor is shown while tables are opened.
                    if (wizard.showWizard())
                    {
                        this.addedLayers = new ArrayList();
                        int rc = 1;
                        int atleastOneFailure = 0;
                        this.frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                        // The subclass hook runs before any layer is added. The insert index is
                        // then that of the selected layer, or 0 with no selection, so new layers
                        // go above it in the list.
                        this.prepareWizard(wizard, this.visualMapJ);

                        //Add the layer
                        int insIndex = (this.selectedLayerIndex < 0) ? 0 : this.selectedLayerIndex;
                        NamedResource namedRes = wizard.getNamedResource();

                        if (namedRes == null)
                        {
                            TableDescHelper tdh = wizard.getTableDescHelper();

                            //see if we are using a single and we can call insert or if it is a table list
                            if (tdh == null)
                            {
                                List tList = wizard.getTableDescHelpers();
                                List dpList = wizard.getDataProviderRefs();

                                // Tables are added from last to first, each at the same index,
                                // which gives the wizard's order. Inserting C, then B, then A at
                                // index 0 yields [A, B, C]. rc becomes 0 once any table is added,
                                // and a failure sets the partial-failure mark. The wizard's layer
                                // name is used only when there is a single table.
                                int numTables = tList.size();

                                String newTabName = null;
                                if (numTables == 1)
                                {
                                    newTabName = wizard.getLayerName();
                                }

                                // rc becomes 0 as soon as one table was added
                                while (--numTables >= 0)
                                {
                                    if (addTableLayer((DataProviderRef) dpList.get(numTables),
                                                      (TableDescHelper) tList.get(numTables), insIndex, newTabName,
                                                      wizard.getQueryBuilderKey()) == 0)
                                    {
                                        rc = 0;
                                    }
                                    else
                                    {
                                        atleastOneFailure = FLAG_ONE;
                                    }
                                }
                            }
                            else
                            {
                                rc = addTableLayer(wizard.getDataProviderRef(), tdh, insIndex,
                                                   wizard.getLayerName(), wizard.getQueryBuilderKey());
                            }
                        }
                        else
                        {
                            rc = addNamedLayer(namedRes.getContext(), namedRes.getName(), insIndex);
                        }

                        // For Add, rc != 0 means every table failed, and otherwise some failed,
                        // which picks the partial message. For Edit, the same edit-failure message
                        // is used in both cases.
                        if (rc != 0 || atleastOneFailure != 0)
                        {
                            try
                            {
                                Toolkit.getDefaultToolkit().beep();
                                String msg = "msg_editlyr_fail";
                                if (evt.getID() == 107)
                                {
                                    msg = (rc != 0) ? "msg_addlyr_fail" : "msg_addlyr_fail_partial";
                                }

                                JOptionPane.showMessageDialog(this.frame, resourceBundle.getString(msg),
                                                              resourceBundle.getString("msg_title"),
                                                              JOptionPane.ERROR_MESSAGE);
                            }
                            catch (Exception e)
                            {
                            }
                        }


                        if (rc == 0)
                        {
                            // The layer now at insIndex is the one inserted last, which in a
                            // multi-table add is the first table.
                            AbstractLayer createdAbsLayer = this.layers.get(insIndex);
                            boolean isAnalysisLayer = (createdAbsLayer instanceof AnalysisLayer);
                            if (isAnalysisLayer)
                            {
                                AnalysisLayer aLayer = (AnalysisLayer) createdAbsLayer;

                                // Layers from a named resource keep their own analysis properties.
                                // Others take the wizard's properties renamed to the layer's name.
                                // Either way a default legend is made.
                                if (namedRes == null)
                                {
                                    AnalysisLayerProperties alp = wizard.getAnalysisProperties();
                                    alp.setName(aLayer.getName());

                                    aLayer.setAnalysisProperties(alp);
                                }

                                aLayer.setLegend(aLayer.createDefaultLegend(null));
                            }
                            else
                            {
                                // Only feature layers are checked, so analysis layers never set a
                                // pending coordinate system.
                                checkCoordSys(this.addedLayers);
                            }

                            this.applyButton.setEnabled(true);
                            if (evt.getID() == 115)
                            {
                                // For Edit, the new layer sits at insIndex and pushes the old one
                                // to insIndex + 1. Settings move from old to new, the old layer is
                                // then removed, and selection returns to the new one, since
                                // removeLayerNode would have chosen another node.
                                this.copyLayerSettings((DataLayer) this.layers.get(insIndex + 1),
                                                       (DataLayer) this.layers.get(insIndex));
                                this.removeLayerNode(insIndex + 1);
                                this.selectedLayerIndex = insIndex;

                                LayerNode newNode = getLayerNode(this.selectedLayerIndex);
                                selectNode(newNode);
                                scrollToNode(newNode);
                            }
                            else if (!isAnalysisLayer)
                            {
                                // A freshly added layer gets a label column even when it does not
                                // auto-label.
                                this.ensureLabelColumn(true);
                            }
                        }

                        this.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Any exception in the add or edit flow still restores the normal cursor.
                    this.frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                break;
            case 109: // selection changed
                this.selectedLayerIndex = ((ThemeSelectionEvent) evt).getLayerIndex();
                this.selectedThemeIndex = ((ThemeSelectionEvent) evt).getThemeIndex();

                // The event's source is the selected node, and its theme index counts themes
                // first, then label themes.
                LayerNode node = (LayerNode) evt.getSource();

                //nodes only move up or down among siblings of the same kind
                this.upButton.setEnabled(node.getPreviousSibling() != null);
                // The first label theme cannot go up past the last theme, since the two kinds live
                // in separate lists.
                if (node instanceof LabelThemeTreeNode)
                {
                    this.upButton.setEnabled(node.getPreviousSibling() instanceof LabelThemeTreeNode);
                }

                this.downButton.setEnabled(node.getNextSibling() != null);
                // The last theme cannot go down into the label themes. With children [T0, T1, L0],
                // T1's Down and L0's Up are both disabled.
                if (node instanceof ThemeNode)
                {
                    this.downButton.setEnabled(node.getNextSibling() instanceof ThemeNode);
                }

                this.updateButtonStates(true, node);
                scrollToNode(node);

                break;

            case 111: // display options
            {
                // The target is the layer itself, or the selected theme or label theme when a
                // theme row is selected.
                Object constrained = this.layers.get(this.selectedLayerIndex);
                if (this.selectedThemeIndex != -1)
                {
                    Object themeNode = getThemeNode(this.selectedLayerIndex, this.selectedThemeIndex);
                    if (themeNode instanceof ThemeNode)
                    {
                        constrained = ((FeatureLayer) constrained).getThemeList().elementAt(this.selectedThemeIndex);
                    }
                    else
                    {
                        // Label themes follow the themes in child order. With 2 themes,
                        // selectedThemeIndex 3 is label theme 1.
                        int sz = ((FeatureLayer) constrained).getThemeList().size();
                        constrained = ((FeatureLayer) constrained).getLabelThemeList().elementAt(
                                this.selectedThemeIndex - sz);
                    }
                }

                // The chosen object must implement VisibilityConstrained. Apply is enabled only if
                // the user accepts the dialog.
                this.visibilityDialog.showConstraintTabs((VisibilityConstrained) constrained);

                if (this.visibilityDialog.showDialog())
                {
                    this.applyButton.setEnabled(true);
                }
            }
            break;
            case 112: // label options
            {
                // The Label button is enabled only for DataLayers with columns and no raster, so
                // the selected layer is a feature layer here.
                FeatureLayer selectedLayer = (FeatureLayer) this.layers.get(this.selectedLayerIndex);
                BaseLabelProperties currentLabelProps = selectedLayer.getLabelProperties();

                LabelOptionsDialog dlg = new LabelOptionsDialog(this.frame,
                                                                selectedLayer.getName() + " " +
                                                                resourceBundle.
                                                                getString(
                                                                        "text_label_options"), true);

                try
                {
                    TableInfo tinf = selectedLayer.getTableInfo();
                    Vector columnNames = new Vector();

                    int colCount = tinf.getColumnCount();

                    // The dialog offers every table column by name, in table order, for the label
                    // column.
                    for (int i = 0; i < colCount; i++)
                    {
                        columnNames.addElement(tinf.getColumnName(i));
                    }

                    dlg.init(currentLabelProps, columnNames);
                    if (dlg.showLabelOptions())
                    {
                        // The dialog's properties replace the layer's only when the user accepts.
                        selectedLayer.setLabelProperties(dlg.getLabelProperties());

                        this.applyButton.setEnabled(true);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            break;
            case 113: // theme list changed
                // The change arrived as an event, so the working copy already holds it, and only
                // Apply needs turning on.
                this.applyButton.setEnabled(true);

                break;
            case 300: // map layers changed outside the control

                // display a dialog box if the control is visible
                if (!this.isVisible())
                {
                    break;
                }

                try
                {
                    Toolkit.getDefaultToolkit().beep();
                    // JOptionPane.OK_OPTION has the same value as YES_OPTION, so Yes reloads from
                    // the map and drops unapplied edits, while No keeps the working copy.
                    if (JOptionPane.showConfirmDialog(this.frame, resourceBundle.getString("msg_state_chg"),
                                                      resourceBundle.getString("msg_state_chg_title"),
                                                      JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) ==
                        JOptionPane.OK_OPTION)
                    {
                        this.snapshotLayers();
                        this.populateTree(this.layers);
                    }
                }
                catch (Exception e)
                {
                }

                break;
            default:
                break;
        }
    }


    /**
     * Carries settings from the layer being replaced to its new version. Zoom range and zoom flag
     * always move. For feature layers, auto-label, selectable and the label properties move too,
     * and the themes and label themes only when both tables have the same columns. An exception
     * stops the copy part way, and the settings already set stay.
     */
    private void copyLayerSettings(DataLayer oldLay, DataLayer newLay)
    {
        FeatureLayer oldFL = (oldLay instanceof FeatureLayer) ?
                             (FeatureLayer) oldLay : null;

        FeatureLayer newFL = (newLay instanceof FeatureLayer) ?
                             (FeatureLayer) newLay : null;

        //From AbstractLayer
        try
        {
            newLay.setMinZoom(oldLay.getMinZoom());
            newLay.setMaxZoom(oldLay.getMaxZoom());
            newLay.setZoomLayer(oldLay.isZoomLayer());

            if (oldFL != null && newFL != null)
            {
                newFL.setAutoLabel(oldFL.isAutoLabel());
                newFL.setSelectable(oldFL.isSelectable());

                LabelProperties lp = (LabelProperties)oldFL.getLabelProperties();

                // themes and label columns are only kept when both tables have the same columns
                boolean shouldRemoveTheTheme = hasDifferentColumns(oldFL, newFL);

                // With different columns, the old label column may not exist. The label column
                // becomes the new table's first column, or both column and expression are cleared
                // when the table has none.
                if (shouldRemoveTheTheme)
                {
                    TableInfo tinf = newLay.getTableInfo();
                    if (tinf == null || tinf.getColumnCount() <= 0)
                    {
                        lp.setLabelColumn(null);
                        lp.setLabelExpression(null);
                    }
                    else
                    {
                        lp.setLabelColumn(tinf.getColumnName(0));
                    }
                }
                newFL.setLabelProperties(lp);

                if (!shouldRemoveTheTheme)
                {
                    // Get regular themes
                    ThemeList oldTL = oldFL.getThemeList();
                    // Themes are appended to whatever the new layer already holds, in the same
                    // order.
                    ThemeList newTL = newFL.getThemeList();

                    for (int i = 0; i < oldTL.size(); i++)
                    {
                        newTL.add(oldTL.elementAt(i));
                    }

                    // Get label themes
                    LabelThemeList oldLL = oldFL.getLabelThemeList();
                    LabelThemeList newLL = newFL.getLabelThemeList();

                    for (int i = 0; i < oldLL.size(); i++)
                    {
                        newLL.add(oldLL.elementAt(i));
                    }


                    // The new layer's node is at selectedLayerIndex, which attachLayer set to its
                    // index. It is emptied and explored again so the copied themes show as
                    // children.
                    if (oldTL.size() > 0 || oldLL.size() > 0)
                    {
                        FeatureLayerNode newFLN = (FeatureLayerNode) getLayerNode(this.selectedLayerIndex);

                        newFLN.removeAllChildren();
                        newFLN.explore(true);

                        notifyNodeChanged(newFLN);
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns true when either table info is null, the counts differ, any name at the same
     * position differs, or reading throws. Order matters: [ID, NAME] against [NAME, ID] gives
     * true.
     */
    private boolean hasDifferentColumns(FeatureLayer oldTab, FeatureLayer newTab)
    {
        boolean diffTab = false;
        try
        {
            TableInfo oldTI = oldTab.getTableInfo();
            TableInfo newTI = newTab.getTableInfo();

            if (oldTI == null || newTI == null)
            {
                return true;
            }

            int cnt = newTI.getColumnCount();
            if (cnt != oldTI.getColumnCount())
            {
                return true;
            }

            for (int i = 0; i < cnt; i++)
            {
                String nc = newTI.getColumnName(i);
                if (!nc.equals(oldTI.getColumnName(i)))
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            diffTab = true;
        }

        return diffTab;
    }

    /**
     * Expands feature layers that have themes or label themes. It scans from the last layer up
     * because expanding row k adds rows only below it, so every row above still equals its layer
     * index; a top-down scan would shift later rows.
     */
    private void expandThemedLayers()
    {
        int layerIndex = getRootNode().getChildCount() - 1;

        for (int scan = layerIndex; scan >= 0; scan--)
        {
            LayerNode node = getLayerNode(scan);
            if (node instanceof FeatureLayerNode)
            {
                FeatureLayer flayer = ((FeatureLayerNode) node).getLayer();

                if (flayer.getThemeList().size() > 0 || flayer.getLabelThemeList().size() > 0)
                {
                    this.layerTree.expandRow(scan);
                }
            }
        }
    }

    private LayerNode getRootNode()
    {
        // The root is the LayerNode given to the tree in buildComponents.
        return (LayerNode) this.layerTree.getModel().getRoot();
    }

    private void scrollToNode(LayerNode layerNode)
    {
        TreePath treePath = new TreePath(layerNode.getPath());
        this.layerTree.scrollPathToVisible(treePath);
    }

    private LayerNode getLayerNode(int index)
    {
        // Child index equals working-copy index; see populateTree.
        return (LayerNode) getRootNode().getChildAt(index);
    }

    private LayerNode getThemeNode(int layerIndex, int themeIndex)
    {
        // themeIndex counts the layer's themes first, then its label themes.
        return (LayerNode) getRootNode().getChildAt(layerIndex).getChildAt(themeIndex);
    }

    private void selectNode(LayerNode layerNode)
    {
        // Selecting through the tree fires its selection listeners, which include the handler.
        TreePath treePath = new TreePath(layerNode.getPath());
        this.layerTree.setSelectionPath(treePath);
    }

    /**
     * Tells the model that the children under this node changed. It is needed after each direct
     * insert, remove or move on nodes, since those bypass the model.
     */
    private void notifyNodeChanged(LayerNode layerNode)
    {
        ((DefaultTreeModel) this.layerTree.getModel()).nodeStructureChanged(layerNode);
    }

    /**
     * With row 300×20, scrollbar 17 wide, header 22 high and insets of 1 each side: width = 300 +
     * 17 + 2 + 20 = 339, and height = 20 × 9 + 22 + 2 + 1 = 205.
     */
    private void sizeTreeScrollPane(JScrollPane scrollPane)
    {
        // size the pane to show the visible row count plus the column header
        LayerTreeCellRenderer treeCellRenderer = (LayerTreeCellRenderer) this.layerTree.getCellRenderer();
        // The renderer's preferred size sets both the pane size and the fixed row height below, so
        // the visible rows fit the pane exactly.
        Dimension rowSize = treeCellRenderer.computePreferredSize();
        Component colHeader = scrollPane.getColumnHeader().getView();
        Dimension headerSize = colHeader.getPreferredSize();
        JScrollBar vertSB = scrollPane.getVerticalScrollBar();
        Dimension vertSBSize = vertSB.getPreferredSize();
        Insets insets = scrollPane.getInsets();

        int w = rowSize.width + vertSBSize.width + insets.left + insets.right + SCROLL_EXTRA_WIDTH;
        int h = rowSize.height * getVisibleRowCount() + headerSize.height + insets.top + insets.bottom + FLAG_ONE;

        this.layerTree.setRowHeight(rowSize.height);

        scrollPane.setPreferredSize(new Dimension(w, h));
    }

    /**
     * Registers the handler on both theme lists of every feature layer in the map itself. It is
     * called from snapshotLayers, so each snapshot registers again.
     */
    private void addThemeListeners()
    {
        Iterator layersIter = this.mapJ.getLayers().iterator(LayerType.FEATURE);
        while (layersIter.hasNext())
        {
            FeatureLayer fl = (FeatureLayer) layersIter.next();

            fl.getThemeList().addThemeListListener(this.eventHandler);
            fl.getLabelThemeList().addThemeListListener(this.eventHandler);
        }
    }

    protected MapDialogFactory getWizardFactory()
    {
        // Subclasses can override this to supply other add and edit wizards.
        return this.wizardFactory;
    }

    protected JPanel getButtonsPanel()
    {
        return this.buttonsPanel;
    }

    protected JPanel getLayersPanel()
    {
        return this.layersPanel;
    }

    protected int getVisibleRowCount()
    {
        return LayerControl.VISIBLE_ROW_COUNT;
    }

    protected Layers getLayers()
    {
        return this.layers;
    }

    protected int getSelectedLayerIndex()
    {
        return this.selectedLayerIndex;
    }

    protected Frame getFrame()
    {
        return this.frame;
    }

    /**
     * Hook called after a wizard is accepted and before any layer is added. It does nothing here.
     */
    protected void prepareWizard(AddLayerWizard layerWizard, VisualMapJ visualMapJ)
    {
    }
}
