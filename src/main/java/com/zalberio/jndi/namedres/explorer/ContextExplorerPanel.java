package com.zalberio.jndi.namedres.explorer;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.jndi.namedres.NamedResource;
import com.zalberio.jndi.namedres.NamedResourceContextFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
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
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Shows a JTree with the hierarchy of contexts and sub-contexts
 * available under an initial context.
 *
 * @see NamedResourceContextFactory
 */
public class ContextExplorerPanel extends JPanel implements PropertyChangeListener {
	
	private static final ResourceBundle bundle = ResourceBundle.getBundle( 
		"com.zalberio.jndi.namedres.NamedResourceStrings");
	private static final ResourceBundle utilBundle = ResourceBundle.getBundle(
		"com.zalberio.beans.util.BeansUtilStrings");
	
	private static final String contextNameTitle = bundle.getString(
		"explorer.msg.context_name");
	private static final String contextExistsMsg = bundle.getString(
		"explorer.msg.context_exists");
	private static final String contextExistsTitle = bundle.getString( 
		"explorer.title.context_exists");
	private static final String createFailedMsg = bundle.getString(
		"explorer.msg.cant_create_context");
	private static final String deleteFailedMsg = bundle.getString(
		"explorer.msg.cant_delete_context");
	private static final String errorTitle = bundle.getString( 
		"explorer.title.error");
	private static final String confirmDeleteMsg = bundle.getString( 
		"explorer.msg.confirm_delete_context");
	private static final String confirmDeleteTitle = bundle.getString( 
		"explorer.title.confirm_delete");

	/**
	 * Contexts whose name in the namespace starts with this prefix (after trimming and
	 * lower-casing) can never be deleted from this panel.
	 */
	public static final String MISTYLES = "mistyles"; 

	/**
	 * Property notifying listeners that the selected context
	 * has changed.
	 */
	public static final String SEL_CTX_PROP = "sel_ctx";
	
	private ContextNode rootNode;
	private JTree tree;
	private DefaultTreeModel treeModel;
	private PropertyChangeSupport changeSupport;
	/**
	 * This is null until the user selects a node, and is set back to null after a refresh.
	 */
	private ContextNode selectedNode;
	private Context initialContext;
	
	private Container parentContainer;
	private Action newAction, deleteAction;
	private Action refreshAction;
	
	/**
	 * When this is false, newAction and deleteAction stay null, so every use of them must be
	 * guarded by this flag.
	 */
	private boolean editable;
	
	/**
	 * Constructs a new ContextExplorerPanel.
	 *
	 * @param parentContainer the container whose cursor is changed while busy
	 * @param editable a flag indicating if the explorer is editable or not
	 */
	public ContextExplorerPanel( Container parentContainer, boolean editable) {
		super( new BorderLayout());
		
		setBorder( BorderFactory.createEmptyBorder(5, 5, 5, 5));

		this.editable = editable;
		
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout( new BoxLayout( labelPanel, BoxLayout.X_AXIS));
		labelPanel.add( Box.createHorizontalStrut( 2));
		labelPanel.add( new JLabel( bundle.getString( "explorer.label.contexts"))); 
		labelPanel.add( Box.createHorizontalGlue());

		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable( false);
		toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);

		// create buttons and actions
		if( editable) {
			// New button
			newAction = new AbstractAction() { 
				{
					putValue( Action.SMALL_ICON, 
						IconLoader.create( 
							"/images/newfolder.gif", 
							this.getClass()));
				}
				
				public void actionPerformed( ActionEvent e) {
					String ctxName = JOptionPane.showInputDialog(parentContainer, 
						contextNameTitle);
					// Cancelling the dialog (null) or entering an empty name creates nothing and
					// leaves the cursor alone.
					if( ctxName == null || ctxName.length() == 0)	return;
					
					parentContainer.setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR));
					
					// selectedNode must be set here. newAction is enabled only by a tree selection
					// and is disabled again whenever a new initial context arrives.
					try {
						(selectedNode.getContext()).
							createSubcontext( ctxName);
						// Clearing the explored flag makes explore re-list the bindings so the new
						// subcontext appears. Passing true also lists its children so expand
						// handles show correctly.
						selectedNode.setExplored( false);
						selectedNode.explore( true);
						((DefaultTreeModel)(tree.getModel())).nodeStructureChanged( 
							selectedNode);
						tree.expandPath( new TreePath( selectedNode.getPath()));
					}
					catch( NameAlreadyBoundException nabe) {
						// This must be caught before NamingException because it is a subclass.
						// Otherwise a duplicate name would be reported as a generic failure.
						JOptionPane.showMessageDialog( parentContainer, 
							contextExistsMsg, 
							contextExistsTitle, 
							JOptionPane.WARNING_MESSAGE);
					}
					catch( NamingException ne) {
						ne.printStackTrace();

						JOptionPane.showMessageDialog( parentContainer, 
							createFailedMsg + ne.getMessage(), 
							errorTitle,
							JOptionPane.WARNING_MESSAGE);
					}
					finally {
						parentContainer.setCursor(Cursor.getDefaultCursor());
					}
				}
			};
			JButton newButton = (JButton)toolBar.add( newAction);
			newButton.setToolTipText( bundle.getString( "explorer.tooltip.new_context"));
			newButton.setName("Create New Context");
	
			// Delete button
			deleteAction = new AbstractAction() { 
				{
					putValue( Action.SMALL_ICON, 
						IconLoader.create( 
							"/images/delete.gif", 
							this.getClass()));
				}

				public void actionPerformed( ActionEvent e) {
					int result = JOptionPane.showConfirmDialog( parentContainer, 
						confirmDeleteMsg, 
						confirmDeleteTitle, 
						JOptionPane.YES_NO_OPTION, 
						JOptionPane.WARNING_MESSAGE);
					if( result != JOptionPane.YES_OPTION)	return;

					parentContainer.setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR));
					
					try {
						// The node to select next is found before deleting, because removing the
						// node detaches it from its parent and siblings. Level-0 nodes are never
						// deletable, so a parent always exists.
						ContextNode deletedNode = selectedNode;

						// select the previous sibling, or the parent
						// if there is none.
						ContextNode nodeToBeSelected = (ContextNode)selectedNode.getPreviousSibling();
						if( nodeToBeSelected == null) {
							nodeToBeSelected = (ContextNode)selectedNode.getParent();
						}

						// If deleteContext throws partway through, the descendants already
						// destroyed stay removed and the selection is not moved.
						deleteContext( deletedNode);
						selectNode( nodeToBeSelected);
					}
					catch( NamingException ne) {
						ne.printStackTrace();
						JOptionPane.showMessageDialog( parentContainer, 
							deleteFailedMsg + ne.getMessage(), 
							errorTitle, 
							JOptionPane.WARNING_MESSAGE);
					}
					finally {
						parentContainer.setCursor( Cursor.getDefaultCursor());
					}
				}

				// Deletes depth-first: subcontexts first, then resource bindings, then the context
				// itself, so each context is empty when its parent destroys it.
				private void deleteContext( ContextNode currNode) 
					throws NamingException {

					// Makes sure children and resources are listed. Nodes explored earlier keep
					// their cached lists.
					currNode.explore( true);

					// clear all subcontexts
					if( currNode.getChildCount() != 0) {
						// Iterates from the last child down, because each recursive call removes
						// that child from currNode. Counting upward would skip children.
						for( int i = currNode.getChildCount() - 1; i >= 0; i--) {
							deleteContext( (ContextNode)currNode.getChildAt( i));								
						}
					}
					
					// clear all resources from this node
					List resources = currNode.getResources();
					if( resources != null && resources.size() != 0) {
						// Each resource is unbound from this node's context under the name given
						// by its toString().
						for( Iterator iter = currNode.getResources().iterator(); 
							iter.hasNext();) {

							NamedResource currRes = (NamedResource)iter.next();
							currNode.getContext().unbind( currRes.toString());
						}
					}

					// After dispose the node's context is closed and its resources list is null.
					// Its label, which is used as the name just below, is unchanged.
					currNode.dispose();

					// delete this context
					ContextNode parentNode = (ContextNode)currNode.getParent();
					(parentNode.getContext()).destroySubcontext( currNode.toString());
					// The node is removed from the tree only after destroySubcontext succeeds. If
					// that call throws, the disposed node stays visible.
					parentNode.remove( currNode);

					((DefaultTreeModel)(tree.getModel())).nodeStructureChanged( 
						parentNode);
				}
			};

			JButton deleteButton = (JButton)toolBar.add( deleteAction);
			deleteButton.setToolTipText( bundle.getString( "explorer.tooltip.delete_context"));
			deleteButton.setName("Delete Context");
		}

		// Refresh button
		refreshAction = new AbstractAction() { 
			{
				putValue( Action.SMALL_ICON, 
					IconLoader.create( 
						"/images/refresh.gif", 
						this.getClass()));
			}

			public void actionPerformed( ActionEvent e) {
				if( initialContext == null)	return;
				try {
					// Does nothing until an initial context is set. A new initial context is
					// built from the same PROVIDER_URL and goes through propertyChange, as if it
					// had just been set. A NamingException is rethrown unchecked.
					String url = (String) initialContext.getEnvironment().get( Context.PROVIDER_URL);
				 	ContextExplorerPanel.this.propertyChange( new PropertyChangeEvent( 
						this, null, null, NamedResourceContextFactory.createInitialContext( url))); 
				 	// This is cleared only after propertyChange runs, so propertyChange can still
				 	// fire SEL_CTX_PROP from the old selection to null.
				 	selectedNode = null;
				}
				catch( NamingException ne) {
					throw new RuntimeException( ne);
				}
			}
		};

		JButton refreshButton = (JButton)toolBar.add( refreshAction);
		refreshButton.setToolTipText( utilBundle.getString( "refresh_button_caption"));
		refreshButton.setName("Refresh");		

		// add button bar
		labelPanel.add( toolBar);		
		add( labelPanel, BorderLayout.NORTH);

		// initialize context tree
		this.parentContainer = parentContainer;

		rootNode = new ContextNode( parentContainer);
		treeModel = new DefaultTreeModel( rootNode);
		tree = new JTree( treeModel);
		// The root stays hidden until propertyChange supplies a non-null context.
		tree.setRootVisible( false);
		tree.setShowsRootHandles( true);
		changeSupport = new PropertyChangeSupport( this);

		// set proper icons
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// Unexplored contexts have no children yet. Giving leaves the closed-folder icon keeps
		// them looking like folders.
		renderer.setLeafIcon( IconLoader.create("/images/folderclosed.gif", this.getClass()));
		renderer.setOpenIcon( IconLoader.create("/images/folderopen.gif", this.getClass()));
		renderer.setClosedIcon( IconLoader.create("/images/folderclosed.gif", this.getClass()));
		tree.setCellRenderer( renderer);

		tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Children are loaded lazily on expand. explore(true) also lists grandchildren so that
		// their expand handles appear.
		tree.addTreeExpansionListener( new TreeExpansionListener() {
			public void treeExpanded( TreeExpansionEvent e) {
				// explore children
				ContextNode node = (ContextNode)e.getPath().getLastPathComponent();
				node.explore( true);
			}

			public void treeCollapsed( TreeExpansionEvent e) {
				// do nothing
			}
		});

		tree.addTreeSelectionListener( new TreeSelectionListener() {
			public void valueChanged( TreeSelectionEvent e) {
				ContextNode lastSelected = selectedNode;
				// the new lead path: null when the selection was cleared (e.g. a new repository)
				TreePath newPath = e.getNewLeadSelectionPath();
				selectedNode = (newPath == null) ? null : (ContextNode) newPath.getLastPathComponent();
				if( lastSelected != null || selectedNode != null) {
					changeSupport.firePropertyChange( SEL_CTX_PROP, lastSelected, selectedNode);
				}
				if( editable) {
					newAction.setEnabled( selectedNode != null);
					
					// If reading the name throws, deletion stays allowed, subject only to the
					// level check below.
					boolean deletable = true;
					try {
						String name =  selectedNode.getContext().getNameInNamespace();
						if (name.trim().toLowerCase().startsWith(MISTYLES)) {
							deletable = false;
						}
					}
					catch (Exception e2) {}
					
					// Level 0 is the root context, which can never be deleted.
					deleteAction.setEnabled( (selectedNode != null) && (selectedNode.getLevel() != 0) && deletable );
				}
			}
		});

		JScrollPane treePane = new JScrollPane( tree);
		treePane.setPreferredSize( new Dimension( 180, 275));
		add( treePane, BorderLayout.CENTER);

		tree.setName("Contexts:");
	}

	/**
     * Invoked when a new initial context is set. The handle to the new
     * InitialContext is passed as the new value.
     */
	public void propertyChange( PropertyChangeEvent e) {
		// Both actions stay disabled until the user selects a node in the rebuilt tree.
		if( editable) {
			newAction.setEnabled( false);
			deleteAction.setEnabled( false);
		}
		
		initialContext = (Context) e.getNewValue();
		rootNode.setContext( initialContext);
		// A null context leaves the root empty and hidden, because setContext has already removed
		// its children.
		if( initialContext != null) {
			rootNode.explore( true);
		}
		tree.setRootVisible( initialContext != null);
		treeModel.nodeStructureChanged( rootNode);
		// Listeners are told the selection is gone. Where the rebuilt tree dropped a selection,
		// the selection listener has already cleared selectedNode and told them.
		if( selectedNode != null) {
			changeSupport.firePropertyChange( SEL_CTX_PROP, selectedNode, null);
		}
	}

	/**
	 * Returns true if there are no sub-contexts under the root context in the tree,
	 * and false otherwise.
	 */
	protected boolean isRootEmpty() {
		return (rootNode.getChildCount() == 0);
	}
	
	/**
	 *	Returns true if there are no resources attached to the currently selected context.
	 */
	protected boolean hasNoResources() {
		// Requires an explored, selected node. Before exploring, getResources returns null.
		return (selectedNode.getResources().size() == 0);
	}
	
	/**
	 * Returns the initial context of this panel.
	 */
	public Context getInitialContext() {
		return initialContext;
	}
	
	/**
	 * Returns the current context bound to the ContextExplorerPanel instance.
	 */	
	public Context getContext() {
		return (selectedNode != null) ? selectedNode.getContext() : null;
	}
			
	/**
	 * Currently has no effect.
	 */
	public void setSelectedResource(NamedResource res) {
	}

	/**
	 *	Refreshes the list of resources under this context.
	 *	This method causes SEL_CTX_PROP to be fired.
	 *
	 * This can be used for refreshing the list after a creation, deletion
	 * or update of a context.
	 */
	public void refreshResources() {
      // Re-lists only the selected node. Its children are replaced with fresh nodes, listed too
      // (as New Context does), and the tree is told so. The null old value makes sure the event
      // is always fired.
      selectedNode.setExplored( false);
      selectedNode.explore( true);
      ((DefaultTreeModel)(tree.getModel())).nodeStructureChanged( 
          selectedNode);
      
      // fire property event so that listeners know that a change has occured
      changeSupport.firePropertyChange( SEL_CTX_PROP, null, selectedNode);
	}

	public void addPropertyChangeListener( PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener( listener);
	}

	public void removePropertyChangeListener( PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener( listener);
	}

	private void selectNode( ContextNode node) {
		tree.setSelectionPath( new TreePath( node.getPath()));
	}
}
