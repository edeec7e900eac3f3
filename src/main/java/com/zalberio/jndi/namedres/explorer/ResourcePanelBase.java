package com.zalberio.jndi.namedres.explorer;

import com.zalberio.beans.style.StyleChooserDialog;
import com.zalberio.graphics.NamedRendition;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.util.GuiUtil;
import com.zalberio.util.VMInfo;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.naming.NamingException;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**The superclass for resource panels */
public abstract class ResourcePanelBase extends JPanel implements PropertyChangeListener {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");
    private static final String errorTitle = bundle.getString("explorer.title.error");
    private static final String confirmDeleteMessage = bundle.getString("explorer.msg.confirm_delete_resource");
    private static final String confirmDeleteTitle = bundle.getString("explorer.title.confirm_delete");
    private static final String cantDeleteMessage = bundle.getString("explorer.msg.cant_delete_resource");
    private static final String updateErrorMessage = bundle.getString("explorer.msg.error_update_resource");

    /**Property change event reported when a new resource is selected */
    public static final String SEL_RES_PROP = "sel_res";

    private Container container;
    /**
     * Rebuilt as a new list on each folder change; the table shares this list, so removals here
     * must be followed by modelChanged.
     */
    private List model;
    private ContextNode currentFolder;
    private NamedResource selectedResource;
    private PropertyChangeSupport changeSupport;
    private ResourceFilter filter;

    private Action propertiesAction;
    private Action deleteAction;
    private Action styleAction;
    /**
     * Only created when deletion is allowed; addStyleButton needs it to exist.
     */
    JToolBar toolBar;
    private boolean deletionAllowed = false;

    /**Constructs a new <code>ResourcePanelBase</code> */
    public ResourcePanelBase() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
        changeSupport = new PropertyChangeSupport(this);
    }

    /**
     * Specify whether named resource deletion is allowed
     *
     * @param allowed The permission
     */
    public void setResourceDeletionAllowed(boolean allowed) {
        // Builds the header bar, so it should be called once per panel. The toolbar and its
        // actions exist only when allowed is true.
        deletionAllowed = allowed;
        // add the tool bar
        JPanel barPanel = new JPanel();
        barPanel.setLayout(new BoxLayout(barPanel, BoxLayout.X_AXIS));
        barPanel.add(Box.createHorizontalStrut(2));
        barPanel.add(new JLabel(bundle.getString("explorer.label.resources")));
        barPanel.add(Box.createHorizontalGlue());
        if (deletionAllowed) {
            toolBar = new JToolBar();
            toolBar.setFloatable(false);
            toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
            propertiesAction = new AbstractAction() {
                private Frame frame;
                private ResourcePropertiesDialog dialog;

                {
                    putValue(Action.SMALL_ICON, com.zalberio.beans.tools.IconLoader.create("/images/info.gif", getClass()));
                }

                public void actionPerformed(ActionEvent event) {
                    // The dialog is built on the first click and reused afterwards. Inside an
                    // applet the frame stays null, so the dialog has no owner.
                    if (dialog == null) { //create the dialog
                        if (!VMInfo.isInsideApplet()) {
                            // The window ancestor has to be a Frame, or this cast fails.
                            frame = (Frame) GuiUtil.getWindowAncestor(container);
                        }
                        dialog = new ResourcePropertiesDialog(frame);
                    }
                    // Captured before editing because the dialog can change the name, and the
                    // rebind must use the name that is still bound.
                    String oldName = selectedResource.getAtomicName();
                    // Nothing is written back when the edit is cancelled or the resource is
                    // read-only. The action is only enabled while a resource is selected.
                    if (dialog.editResource(selectedResource) && !selectedResource.isReadOnly()) {
                        try {
                            String newName = selectedResource.getAtomicName();
                            // The edited object is rebound under the old name first, then renamed,
                            // so a rename also carries the new properties.
                            currentFolder.getContext().rebind(oldName, selectedResource);
                            if (!oldName.equals(newName)) { //the resource was renamed
                                currentFolder.getContext().rename(oldName, newName);
                            }
                            modelChanged();
                        }
                        catch (NamingException e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(container,
                                                          updateErrorMessage + e.getMessage(),
                                                          errorTitle,
                                                          JOptionPane.WARNING_MESSAGE);

                        }
                    }
                }
            };

            JButton propertiesButton = toolBar.add(propertiesAction);
            propertiesButton.setToolTipText(bundle.getString("explorer.tooltip.properties"));
            propertiesButton.setName("Properties...");

            deleteAction = new AbstractAction() {

                {
                    putValue(Action.SMALL_ICON, com.zalberio.beans.tools.IconLoader.create("/images/delete.gif", getClass()));
                }

                public void actionPerformed(ActionEvent event) {
                    int answer = JOptionPane.showConfirmDialog(container,
                                                               confirmDeleteMessage,
                                                               confirmDeleteTitle,
                                                               JOptionPane.YES_NO_OPTION,
                                                               JOptionPane.WARNING_MESSAGE);
                    if (answer == JOptionPane.YES_OPTION) {
                        container.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        try {
                            // Unbind comes first; if it fails, the folder's resource list and the
                            // model are left unchanged.
                            currentFolder.getContext().unbind(selectedResource.toString());
                            // Both the folder's cached list and the displayed model are updated so
                            // the view changes without reading the context again.
                            currentFolder.getResources().remove(selectedResource);
                            getModel().remove(selectedResource);
                            modelChanged();
                        }
                        catch (NamingException e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(container,
                                                          cantDeleteMessage + e.getMessage(),
                                                          errorTitle,
                                                          JOptionPane.WARNING_MESSAGE);
                        }
                        finally {
                            // Restores the cursor whether or not the unbind succeeded.
                            container.setCursor(Cursor.getDefaultCursor());
                        }
                    }
                }
            };
            JButton deleteButton = toolBar.add(deleteAction);
            deleteButton.setToolTipText(bundle.getString("explorer.tooltip.delete_resource"));
            deleteButton.setName("Delete Resource");

            barPanel.add(toolBar);
            setActionsEnabled(false);
        }
        add(barPanel, BorderLayout.NORTH);
    }
    
    /**
     * Adds a button to the tool bar which opens the style chooser, initialized
     * with the selected resource if it is a Style.
     */
    void addStyleButton() {
      styleAction = new AbstractAction() {
          private Frame frame;
            private StyleChooserDialog  dialog;

          {
            putValue(Action.SMALL_ICON, com.zalberio.beans.tools.IconLoader.create("/images/style.gif", getClass()));
          }

          public void actionPerformed(ActionEvent event) {
            if (dialog == null) { //create the dialog
                if (!VMInfo.isInsideApplet()) {
                    frame = (Frame) GuiUtil.getWindowAncestor(container);
                }
                dialog = new StyleChooserDialog(frame, true);
            }
            Rendition rendition = null;            
            // A selected Style opens the chooser on that named style. Otherwise the chooser starts
            // from a new blank rendition.
            if (selectedResource != null && selectedResource.getType().equals("Style")) {
              rendition = new NamedRendition(selectedResource.getContext(), selectedResource.getName());
            } else {
              rendition = new RenditionImpl();
            }
            dialog.showChooser(rendition, false);
          }
        };
        JButton styleButton = toolBar.add(styleAction);
        styleButton.setToolTipText(bundle.getString("explorer.tooltip.create_new_style"));
        styleButton.setName("Create a New Style...");        
    }

    /**
     * Set the <code>Container</code> used for placing dialogs and changing cursor state.
     *
     * @param container The new <code>Container</code>.
     */
    public void setContainer(Container container) {
        this.container = container;
    }

    /**
     * Set the filter used to restict which resources are displayed.
     *
     * @param filter The new <code>ResourceFilter</code>.
     */
    public void setFilter(ResourceFilter filter) {
        this.filter = filter;
    }

    /**
     * Add a listener for the currently selected resource. The value of the selected
     * resource is reported as the new value of the event.
     *
     * @param listener The new <code>PropertyChangeListener</code>.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Remove a listener for the currently selected resource.
     *
     * @param listener The <code>PropertyChangeListener</code> to remove.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * When the currently seleted node is changed, update the model
     *
     * @param event The <code>PropertyChangeEvent</code>
     */
    public void propertyChange(PropertyChangeEvent event) {

        // re-create the resource model
        model = new ArrayList();
        currentFolder = (ContextNode)event.getNewValue();
        if (currentFolder != null) {
            for (Iterator i = currentFolder.getResources().iterator(); i.hasNext();) {
                NamedResource resource = (NamedResource)i.next();
                if (filter == null || filter.accept(resource)) {
                    model.add(resource);
                }
            }
        }

        // update the view and the action buttons
        modelChanged();
        // A new folder never starts with a selection, so the actions are disabled.
        setActionsEnabled(false);
    }

    /**
     * Returns the <code>List</code> model.
     *
     * @return the <code>List</code> model.
     */
    public List getModel() {
        return model;
    }

    /**
     * Updates any data structures associated with the model. Must be implemented by
     * sub-classes.
     */
    public abstract void modelChanged() ;

    /**
     * Set the currenty selected resource. If the resource is not <code>null</code>, then
     * the properties action is enabled, and the delete action too unless the resource
     * path starts with "mistyles".
     *
     * @param resource The newly selected <code>Resource</code>
     */
    public void setSelectedResource(NamedResource resource) {
        // Fires before the field changes so listeners get the previous resource as the old value;
        // PropertyChangeSupport skips the event when both values are equal and non-null.
        changeSupport.firePropertyChange(SEL_RES_PROP, selectedResource, resource);
        selectedResource = resource;
        if (resource == null) {
            setActionsEnabled(false);
        } else {
            // Delete stays disabled when the trimmed, lower-cased path starts with "mistyles"; for
            // example "  MIStyles/Red" keeps Properties enabled and Delete disabled. getPath must
            // not be null.
            setActionsEnabled(true, !selectedResource.getPath().trim().toLowerCase().startsWith("mistyles"));
        }
    }

    /**
     * Returns the currently selected <code>NamedResource</code>.
     *
     * @return the currently selected <code>NamedResource</code>
     */
    public NamedResource getSelectedResource() {
        return selectedResource;
    }

    /**
     * Set the enabled state of all actions on the tool bar.
     */
    protected void setActionsEnabled(boolean enable) {
        setActionsEnabled(enable, enable);
    }

    /**
     * Set the enabled state of the properties and delete actions separately.
     */
    protected void setActionsEnabled(boolean allowProperties, boolean allowDelete) {
        // The actions are null unless deletion is allowed, so this guard prevents a
        // NullPointerException.
        if (deletionAllowed) {
            propertiesAction.setEnabled(allowProperties);
            deleteAction.setEnabled(allowDelete);
        }
    }
}
