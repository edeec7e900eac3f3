package com.zalberio.jndi.namedres.explorer;

import java.awt.Container;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node representing a context, in order to encapsulate
 * the context, a flag that indicates that it has been explored
 * and a list of resources under the context.
 */
public class ContextNode extends DefaultMutableTreeNode {
	/**
	 * This is the label of the root node created without a context.
	 */
	private static final String resourcesLabel = "[resources]";
	/**
	 * explored means this context's own bindings are listed. childrenExplored means each child has
	 * also listed its own bindings.
	 */
	private boolean explored = false;
	private boolean childrenExplored = false;
	private Context context;
	private List resources;
	private Container parentContainer;

	/**
	 * Creates a 'fake' node to be used as a root under which
	 * nodes representing contexts are created.
	 */
	public ContextNode( Container parentContainer) {
		super( resourcesLabel);
		this.parentContainer = parentContainer;
	}
		
	/**
	 * Creates a node representing the specified context.
	 */
	public ContextNode( Context context, Container parentContainer) {
		super( context.toString());
		this.context = context;
		this.parentContainer = parentContainer;
	}

	public Context getContext() { 
		return context;
	}
	
	/**
	 * Dropping the children and the explored flag forces the next explore to list the new context
	 * from scratch.
	 */
	public void setContext( Context context) {
		this.context = context;
		this.removeAllChildren();
		this.setExplored( false);
	}

	public List getResources() {
		return resources;
	}

	public void setExplored( boolean explored) {
		this.explored = explored;
	}

	public boolean isExplored() {
		return this.explored;
	}

	/**
	 * Cleans up and frees any used memory
	 */
	public void dispose() {
		// Close failures are ignored. The node must not be explored after this, because its
		// context and container are null.
		try { if( context != null) context.close(); } catch( final NamingException neEx) {}
		context = null;
		if( this.resources != null) {
			this.resources.clear();
			this.resources = null;
		}

		parentContainer = null;
	}

	/**
	 * Explores the context represented by this node by recursively adding
	 * sub-contexts to it.
	 */
	public void explore( boolean exploreChildren) {
		// Bindings are listed at most once until setExplored(false). On a NamingException the flag
		// stays false, so the next call retries. Children added before the failure remain until
		// then.
		if( !isExplored()) {
			try {
				parentContainer.setCursor( 
                    Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR));
                
				removeAllChildren();
				
				this.resources = new ArrayList();

				// An empty name lists the bindings of this context itself.
				NamingEnumeration bindingsEnum = getContext().listBindings("");
				try {
				while( bindingsEnum.hasMore()) {
					Binding binding = (Binding)bindingsEnum.next();
					Object obj = binding.getObject();
					
					if( obj instanceof Context) {
						ContextNode childNode = new ContextNode(
                            (Context)obj, parentContainer);
						add( childNode);
						if( exploreChildren) { 
						    // Recursion is limited to one extra level, because children are
						    // explored with false.
						    childNode.explore( false);	
						}
					}
					else {
						resources.add( obj);
					}
				}
				
				} finally {
					bindingsEnum.close();
				}
				setExplored( true);
				// If this call was made with false, childrenExplored stays false. A later call
				// with true then fills in the children's level in the block below.
				childrenExplored = exploreChildren;
			}
			catch( final NamingException ne) {
				ne.printStackTrace();
			}
			finally {
				parentContainer.setCursor( Cursor.getDefaultCursor());
			}
		}
		
		// This also runs when this node was explored earlier without its children.
		if( exploreChildren) {
			if( !childrenExplored) {
				Enumeration children = children();
				while( children.hasMoreElements()) {
					ContextNode child = (ContextNode)children.nextElement();
					child.explore( false);
				}
				childrenExplored = true;
			}
		}
	}
}
