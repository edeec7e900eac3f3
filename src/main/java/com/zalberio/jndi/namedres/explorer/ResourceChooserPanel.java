package com.zalberio.jndi.namedres.explorer;

import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.mjm.util.UIPreferencesUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**
 * A JPanel which displays all the resources in a hierarchical repository.
 * It contains a ResourcePanelBase for displaying the resources in the currently selected folder. 
 * To use it, add an ActionListener which is notified when a resource is
 * selected or a save operation is completed.  If the action command is equal
 * to APPROVE_ACTION, then a resource has been selected or the save text field has been edited.
 * If the action command is equal to CANCEL_ACTION, then the Cancel button was pressed.
 * 
 * Sample code: 

 *ResourceChooserPanel resourceChooser = new ResourceChooserPanel(true);
 *
 *ActionListener listener = new ActionListener() {
 *    public void actionPerformed(ActionEvent e) { 
 *        if (e.getActionCommand().equals(ResourceChooserPanel.APPROVE_ACTION)) {
 *           System.out.println("resource name: " + resourceChooser.getSelectedResource().getName());
 *           System.out.println("context: " + resourceChooser.getSelectedContext());
 *        }
 *        else if (e.getActionCommand().equals(ResourceChooserPanel.CANCEL_ACTION)) {
 *            System.out.println("Cancel button pressed event");
 *        }
 *    }
 *};
 *resourceChooser.addActionListener(listener);

 */
public class ResourceChooserPanel extends JPanel implements PropertyChangeListener {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.jndi.namedres.NamedResourceStrings");

    // Action commands
    /**The command string which is sent when the save button was pressed */
    public static final String APPROVE_ACTION = "approve";
    /**The command string which is sent when the cancel button was pressed */
    public static final String CANCEL_ACTION = "cancel";

    private static final String loadLabel = bundle.getString("explorer.button.load");
    private static final String saveLabel = bundle.getString("explorer.button.save");
    private static final String invalidRepositoryMessage = bundle.getString("explorer.msg.invalid_repository");
    private static final String invalidRepositoryTitle = bundle.getString("explorer.title.invalid_repository");
    private static final String noContextLoadMessage = bundle.getString("explorer.msg.no_context_selected.load");
    private static final String noContextSaveMessage = bundle.getString("explorer.msg.no_context_selected.save");
    private static final String noContextTitle = bundle.getString("explorer.title.no_context_selected");
    private static final String contextEmptyMessage = bundle.getString("explorer.msg.context_empty");
    private static final String contextEmptyTitle = bundle.getString("explorer.title.context_empty");
    private static final String noResourceMessage = bundle.getString("explorer.msg.no_resource_selected");
    private static final String noResourceTitle = bundle.getString("explorer.title.no_resource_selected");
    private static final String noMapMessage = bundle.getString("explorer.msg.no_map");
    private static final String noMapTitle = bundle.getString("explorer.title.no_map");

    private ResourcePanelBase resourcePanel;
    private UrlPanel header;
    private ContextExplorerPanel contextBrowser;
    private NamedResource selectedResource;

    /**
     * Holds one listener only; adding another replaces it.
     */
    private ActionListener actionListener;
    /**
     * Defaults to false, so the panel acts in save mode until setup is called.
     */
    private boolean loadMode;

    private JTextField nameField = new JTextField(12);
    private JButton approveButton = new JButton();
    private JButton cancelButton = new JButton(bundle.getString("explorer.button.cancel"));
    private boolean refreshPending = false;

    /** Creates and initializes the GUI components and layout, using a ResourceTablePanel
      * and a name field.
      * @param resourceDeletionAllowed Controls whether resource deletion is allowed.
      */
    public ResourceChooserPanel(boolean resourceDeletionAllowed) {
        this(new ResourceTablePanel(), resourceDeletionAllowed, true);
    }

    /** 
     * Creates and initializes the GUI components and layout.
     * @param resourcePanelType A ResourcePanelBase which will displays the resource in a folder.
     * @param resourceDeletionAllowed Controls whether resource deletion is allowed.
     * @param addNameField Controls whether a name field should be added for saving
     */
    public ResourceChooserPanel(ResourcePanelBase resourcePanelType, boolean resourceDeletionAllowed, boolean addNameField) {
        this(resourcePanelType, resourceDeletionAllowed, addNameField, false);
    }
    
    /** 
     * Creates and initializes the GUI components and layout.
     * @param resourcePanelType A ResourcePanelBase which will displays the resource in a folder.
     * @param resourceDeletionAllowed Whether resource deletion is allowed.
     * @param addNameField Controls whether a name field should be added for saving.
     * @param addStyleButton Controls whether a button to the style editor is added for saving
     */
    public ResourceChooserPanel(ResourcePanelBase resourcePanelType, boolean resourceDeletionAllowed, boolean addNameField, boolean addStyleButton) {
        setLayout(new BorderLayout(10, 10));

        header = new UrlPanel(this);
        contextBrowser = new ContextExplorerPanel(this, resourceDeletionAllowed);

        resourcePanel = resourcePanelType;
        resourcePanel.setContainer(this);
        resourcePanel.setResourceDeletionAllowed(resourceDeletionAllowed);

        // Set up the context dependencies
        NamedResourceManager.getManager().addPropertyChangeListener(NamedResourceManager.INITIAL_CONTEXT_PROP, contextBrowser);
        contextBrowser.addPropertyChangeListener(resourcePanel);
        resourcePanel.addPropertyChangeListener(this);

        // add the url panel only if Envinsa UI is not to be used.
        if (resourceDeletionAllowed && !UIPreferencesUtils.isUseEnvinsaUI())
            add(header, BorderLayout.NORTH);

        // Add the resourcePanel to the right side, with name field and buttons
        JPanel lowerRightPanel = new JPanel(new BorderLayout());
        // BoxLayout replaces the BorderLayout, so children stack top to bottom in the order they
        // are added.
        lowerRightPanel.setLayout(new BoxLayout(lowerRightPanel, BoxLayout.Y_AXIS));
        lowerRightPanel.add(resourcePanel, BorderLayout.CENTER);
        if (addNameField) {
          JPanel nameFieldPanel = new JPanel(new BorderLayout());
          JPanel panel = new JPanel(new GridBagLayout());
          GridBagConstraints c = new GridBagConstraints();
          c.anchor = GridBagConstraints.SOUTHEAST;
          c.gridwidth = 1;
          c.insets = new Insets(0, 0, 6, 5);
          panel.add(new JLabel(bundle.getString("explorer.label.name")), c);
          c.insets = new Insets(0, 5, 6, 0);
          panel.add(nameField, c);
          Dimension approvePrefSize = approveButton.getPreferredSize();
          Dimension cancelPrefSize = cancelButton.getPreferredSize();
          // Both buttons get the wider preferred width plus 30 pixels and cancel's height; for
          // example widths 60 and 75 give 105 for each.
          int maxPrefSize = Math.max(approvePrefSize.width, cancelPrefSize.width) + 30;
          Dimension newPrefSize = new Dimension(maxPrefSize, cancelPrefSize.height);
          approveButton.setPreferredSize(newPrefSize);
          cancelButton.setPreferredSize(newPrefSize);
          approveButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  // A warning is shown and nothing fires when the selection is not valid.
                  if (validateSelection()) {
                      fireAction(APPROVE_ACTION);
                  }
              }
          });
          c.gridwidth = GridBagConstraints.REMAINDER;
          c.insets = new Insets(0, 15, 4, 7);
          panel.add(approveButton, c);
          cancelButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  fireAction(CANCEL_ACTION);
              }
          });
          c.insets = new Insets(4, 15, 0, 7);
          panel.add(cancelButton, c);
          nameFieldPanel.add(panel, BorderLayout.EAST);
          lowerRightPanel.add(nameFieldPanel, BorderLayout.SOUTH);
          cancelButton.setName("Cancel");
          nameField.setName("Name:");
        }

        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setOneTouchExpandable(false);
        splitPane.setLeftComponent(contextBrowser);
        splitPane.setRightComponent(lowerRightPanel);
        splitPane.setDividerSize(5);
        add(splitPane, BorderLayout.CENTER);

        if (addStyleButton) {
          resourcePanel.addStyleButton();
        }
    }

    /**
     * Add a listener for an approve or cancel action.
     * @param listener The ActionListener to be notified of an approve or cancel action
     */
    public void addActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * Remove the listener for an approve or cancel action.
     * @param listener The ActionListener to be removed
     */
    public void removeActionListener(ActionListener listener) {
        // Only removes the listener if it is the one currently registered; any other argument is
        // ignored.
        if (actionListener == listener) {
            actionListener = null;
        }
    }

    /** Checks whether the current selection can be accepted, showing a warning if not.
     *
     * @return <code>true</code> if the selection can be accepted, and <code>false</code> otherwise.
     */
    private boolean validateSelection() {
        String message = null;
        String title = null;

        // Checks run in order: repository, context, then a selected resource in load mode or a
        // non-empty name in save mode. The first failing check picks the warning.
        if (contextBrowser.getInitialContext() != null ) { //current repository is not empty
            if (getSelectedContext() != null) {            //there's a context
                if (loadMode) {                                  //load or open mode
                    if (!contextBrowser.hasNoResources()) {      //implies at least one resource
                        if (selectedResource != null) {          //make sure they selected one
                            return true;
                        }
                        message = noResourceMessage;
                        title = noResourceTitle;
                    }
                    else {
                        message = contextEmptyMessage;
                        title = contextEmptyTitle;
                    }
                }
                else {                                          //save mode
                    // Any non-empty text passes, including text that is only spaces.
                    if (getNameText().length() != 0) {
                        return true;
                    }
                    message = noMapMessage;
                    title = noMapTitle;
                }
            }
            else {
                message = loadMode ? noContextLoadMessage : noContextSaveMessage;
                title = noContextTitle;
            }
        }
        else {
            message = invalidRepositoryMessage;
            title = invalidRepositoryTitle;
        }
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
        return false;
    }

    private void fireAction(String actionCommand) {
        if (actionListener != null) {
            // The event id is always 0; listeners tell approve and cancel apart by the command
            // string.
            actionListener.actionPerformed(new ActionEvent(this, 0, actionCommand));
        }
    }

    // Called when a resource is selected.  Updates the name field.
    public void propertyChange(PropertyChangeEvent e) {
        // Fed by resourcePanel's selection events. Selecting a resource copies its toString into
        // the name field, and clearing the selection empties it.
        selectedResource = (NamedResource)e.getNewValue();
        nameField.setText(selectedResource != null ? selectedResource.toString() : "");
    }

    /**
     * Returns the <code>Context</code> currently selected in the context browser.
     *
     * @return the selected <code>Context</code>.
     */
    public Context getSelectedContext() {
        return contextBrowser.getContext();
    }

    /**
     * Returns the currently selected <code>NamedResource</code>.
     *
     * @return the currently selected <code>NamedResource</code>.
     */
    public NamedResource getSelectedResource() {
        return selectedResource;
    }

    /**
     * Get the text entered in the name field.
     *
     * @return The text entered in the name field.
     */
    public String getNameText() {
        return nameField.getText();
    }

    /**
     * Set the filter to be used to display resources.
     *
     * @param filter The filter to be used to display resources.
     */
    public void setFilter(ResourceFilter filter) {
        resourcePanel.setFilter(filter);
    }

    /**
     * Set the mode in which this panel operates.
     *
     * @param loadMode <code>true</code> if resources are to be loaded or opened; <code>false</code>
     * if resources are to be saved.
     */
    public void setup(boolean loadMode) {
        this.loadMode = loadMode;
        // The name field can only be edited in save mode.
        nameField.setEnabled(!loadMode);
        nameField.setEditable(!loadMode);
        approveButton.setText(loadMode ? loadLabel : saveLabel);
        approveButton.setName(loadMode ? "Load" : "Save");
        // Deferred refresh requested by refreshResources runs here, once.
        if (refreshPending) {
            contextBrowser.refreshResources();
            refreshPending = false;
        }
    }

    /**
     * Requests that the resources be refreshed the next time setup is called.
     */
    public void refreshResources() {
        // Only sets a flag; the refresh happens on the next setup call.
        refreshPending = true;
    }

    public void addNotify() {
        super.addNotify();
        NamedResourceManager.getManager().removePropertyChangeListener(NamedResourceManager.INITIAL_CONTEXT_PROP, contextBrowser);
        NamedResourceManager.getManager().addPropertyChangeListener(NamedResourceManager.INITIAL_CONTEXT_PROP, contextBrowser);
    }

    public void removeNotify() {
        NamedResourceManager.getManager().removePropertyChangeListener(NamedResourceManager.INITIAL_CONTEXT_PROP, contextBrowser);
        super.removeNotify();
    }
}
