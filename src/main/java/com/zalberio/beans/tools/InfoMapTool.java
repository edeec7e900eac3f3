package com.zalberio.beans.tools;

import com.zalberio.beans.vmapj.MapMouseEvent;
import com.zalberio.beans.vmapj.MapMouseListener;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.TableInfo;
import com.zalberio.dp.util.RewindableFeatureSet;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.Layers;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;
import com.zalberio.util.DoublePoint;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Class <CODE>InfoMapTool</CODE> provides an information map tool. When enabled,
 * clicking on the screen displays a window that lists the objects found
 * at the clicked point for the layers chosen by the search mode. <P>
 * 
 * Fires PropertyChange events for
 *
 * <BLOCKQUOTE>SearchMode</BLOCKQUOTE>
 *
 * when the user sets the search mode.
 *
 */
public class InfoMapTool extends AbstractConstrainedAction implements 
		LayersChangeListener, MapTool, MapMouseListener, ToolTipTextSetter, Serializable
{

	/**
	 * Loaded when the class initializes, so a missing bundle makes class loading fail.
	 */
	private static final ResourceBundle messages = ResourceBundle.getBundle("com.zalberio.beans.tools.MapToolsStrings");

	/** denotes if tool is active */
	protected boolean active = false;

	/** denotes if tool is selected, which causes icon to change state */
	protected boolean selected = false;

	/** this map tool's search type */
	protected SearchMode searchMode;

	/** determine if the info window should be visible */
	protected boolean infoWindowVisible = true;

	/** sets the info window to front on mouse click */
	protected boolean infoWindowToFront = true;

	/** The Cursor for this map tool */
	protected Cursor cursor;

	/** the icon displayed on the button according to the current settings */
	protected Icon normalIcon, selectedIcon; 

	/** internal store of FeatureSets found */
	protected Vector featureSets;

	/** internal store of layers to search */
	protected Vector layersToSearch;

	/** internal store of layer names from which featureSet came */
	protected Vector layerNames;
	
	/** listeners for this infomapTool */
	private transient Vector infoListeners;

	/**
	 *  The frame the InfoObtainedListener uses to display results
	 */
	protected InfoWindow infoFrame;

	/**
	 * Creates a new InfoMapTool that searches only the visible layers at the
	 * point to which the user clicks if a search is performed
	 */
	public InfoMapTool()
	{
	    super();
	    searchMode = SearchMode.VISIBLE;
	    cursor = new Cursor (Cursor.CROSSHAIR_CURSOR);
	    featureSets = new Vector ();
	    layersToSearch = new Vector ();
	    layerNames = new Vector ();
		infoFrame = new InfoWindow (messages.getString ("Info_Tool"));
		infoListeners = new Vector ();
		
		normalIcon = IconLoader.create ("/images/info.gif", getClass ());
		selectedIcon = IconLoader.create ("/images/infos.gif", getClass ());
		
		
		putValue (SMALL_ICON, normalIcon);
		putValue (SHORT_DESCRIPTION, messages.getString ("Info"));
		
		// Registered as a listener to match the default infoWindowVisible value of true.
		this.addInfoObtainedListener (infoFrame);
		// Stays disabled until layersChange reports at least one layer.
		this.setEnabled(false);
	}

	/**
	 * Sets whether this tool is currently selected
	 * @param s the select property for this tool
	 * @exception PropertyVetoException from fireVetoableChange method
	 */
	public void setSelected (boolean s) throws PropertyVetoException
	{
		// A veto throws here, before any state changes, so selected keeps its old value.
		this.fireVetoableChange ("Selected", selected, s);
		selected = s;

		if (s)
		{
			putValue (SMALL_ICON, selectedIcon);
		}
		else
		{
			putValue (SMALL_ICON, normalIcon);
		}
		
		firePropertyChange ("Selected", new Boolean (!s), new Boolean (s));
		
		// The window is reset on every toggle, and shown only while the tool is selected and
		// infoWindowVisible is true.
		infoFrame.setVisible (s && infoWindowVisible);
		infoFrame.reset ();
	}

	/**
	 * Gets the current selected property of this tool
	 * @return this tool's selected property
	 */
	public boolean isSelected ()
	{
		return selected;
	}

	/**
	 * Sets the cursor for this tool
	 * @param cursor this tool's cursor
	 */
	public void setCursor (Cursor cursor)
	{
		this.cursor = cursor;
	}

	/**
	 * Gets the current cursor for this tool
	 * @return this tool's cursor
	 */
	public Cursor getCursor ()
	{
		return cursor;
	}

	/**
	 * Gets the search mode for this InfoAction
	 * @return the current SearchMode
	 * @see SearchMode
	 */
	public SearchMode getSearchMode ()
	{
	    return searchMode;
	}

	/**
	 * Sets the search mode for this tool.
	 * @param searchMode the SearchMode
	 * @see SearchMode
	 */
	public void setSearchMode (SearchMode searchMode)
	{
	    SearchMode oldSearchMode = new SearchMode (this.searchMode);
		this.searchMode = searchMode;
	    firePropertyChange ("SearchMode", oldSearchMode, this.searchMode);
	}

	/**
	 * Sets the info window to be visible or not
	 * @param visible the visibility of the info window
	 */
	public void setInfoWindowVisible (boolean visible)
	{
		boolean old = infoWindowVisible;
		infoWindowVisible = visible;
		// Hiding the window also unregisters it, so it receives no results until it is made
		// visible again.
		if (visible)
			this.addInfoObtainedListener (infoFrame);
		else
			this.removeInfoObtainedListener (infoFrame);
		firePropertyChange ("InfoWindowVisible", new Boolean (old), new Boolean (infoWindowVisible));
	}

	/**
	 * Returns whether the info window is visible
	 * @return the visibility of the info window
	 */
	public boolean isInfoWindowVisible ()
	{
		return infoWindowVisible;
	}

	/**
	 * Sets the info window to the front on mouse click
	 * @param state to front state
	 */
	public void setInfoWindowToFront (boolean state)
	{
		boolean old = infoWindowToFront;
		infoWindowToFront = state;
        firePropertyChange ("InfoWindowToFront", new Boolean (old), new Boolean (infoWindowToFront));
	}

	/**
	 * Returns infoWindowToFront
	 * @return boolean state
	 */
	public boolean isInfoWindowToFront ()
	{
		return infoWindowToFront;
	}

	public JFrame getInfoFrame()
	{
		return infoFrame;
	}
	
	/** handle toggle button OR menu item actions
	  * 
	  */
	public void actionPerformed (ActionEvent ev)
	{
		try
		{
			// Vetoed toggles are swallowed and leave the tool unchanged.
			setSelected (!isSelected ());
		}
		catch (Exception ignored) 
		{
		}
	}
	
	/**
	 * This is used to register a listener communicating when the results of this object's search
	 * are obtained.
	 * @see InfoObtainedEvent
	 * @param listener the listener to add
	 */
	public synchronized void addInfoObtainedListener(InfoObtainedListener listener) 
	{
		// Duplicates are ignored, so repeated setInfoWindowVisible(true) calls register the window
		// only once.
		if (!infoListeners.contains (listener)) 
		{
			infoListeners.addElement (listener);
		}
	}
	
	/** unregister a InfoObtainedListener
	 * 
	 */
	public synchronized void removeInfoObtainedListener (InfoObtainedListener listener) 
	{
		if (infoListeners.contains (listener)) 
		{
			infoListeners.removeElement (listener);
		}
	}

	private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject ();
		infoListeners = new Vector ();
		if (infoWindowVisible)
			infoListeners.addElement (infoFrame);
	}

	
	////////////////////////////
	// MapTool interface 
	////////////////////////////
	
	// ToolTipTextSetter methods....
	public String getToolTipText(MapMouseEvent e) 
	{
		// Returns attribute 0 of the first feature found at the point in the first visible feature
		// layer that yields a feature with attributes. Returns null when there are no feature
		// layers, nothing is found, or any step throws.
		String toolTip = null;
		VisualMapJ vmj;
		com.zalberio.mapj.MapJ mapj;
		
    	FeatureSet fs = null;
    	Object src = e.getSource(); // VisualMapJ

    	if (src instanceof VisualMapJ) 
		{
			vmj = (VisualMapJ) src;
			mapj = vmj.getMapJ();
		} 
		else 
		{
	    	// Only VisualMapJ sources are accepted.
	    	throw new IllegalArgumentException ();
		}
			
		///////////////////////////////////////////////////////// 
		// Get layers, see if there are any, get the first one
		///////////////////////////////////////////////////////// 
		Iterator iter = mapj.getLayers().iterator(LayerType.FEATURE);
		
		if (!iter.hasNext())
			return null;
			
		try 
		{
			int i=0;
		    while (iter.hasNext()) 
			{
				FeatureLayer fLayer = (FeatureLayer) iter.next();
  				if (fLayer.isVisibleAtCurrentZoom()) 
				{
	    			Vector cols = getColumnNames(fLayer);
	    			// a layer without a table (an annotation layer) has nothing to search
	    			if (cols == null)
	    				continue;
					boolean  cosmetic = false, 
					 		 geometry = false,
					 		 attributes = true,
					 		 style = false,
					 		 rendition = false;

	    			// Only attributes are fetched, since the tooltip text needs neither geometry
	    			// nor styles.
	    			QueryParams qp = new QueryParams (cosmetic, geometry, 
					                     					attributes, style, rendition, null);
	    			fs = fLayer.searchAtPoint(cols, 
                               					mapj.transformScreenToNumeric (e.getDoublePoint ()), qp);
	    			if (fs != null) 
					{
						Feature f = fs.getNextFeature();
						if (f != null)
						{
							if (f.getAttributeCount() != 0)
							{
								toolTip = f.getAttribute (0).getString ();	// first attribute
								// Disposed and cleared before returning, so the finally block
								// skips it.
								fs.dispose();
								fs = null;
								return toolTip;
							}
						}
						fs.dispose();
						fs = null;
	    			}
                }
				++i;
			}
		} 
		catch (Exception x) 
		{
	    	// tooltip lookups fail often; ignore quietly
			return null;
		}
  		finally 
		{
	    	if (fs != null) 
			{
	        	try {
					fs.dispose();
					fs = null;
	        	} 
				catch (Exception x2) 
				{
	        	}
			}
	    }
		
		return toolTip;

	}
	// MapMouseListener methods....
	public void mouseClicked (MapMouseEvent e)
	{
		VisualMapJ vmj;
		com.zalberio.mapj.MapJ mapj;
		
		// Meta-down clicks are ignored entirely.
		if (!e.isMetaDown())
		{
			if (infoWindowToFront)
				infoFrame.toFront();

	    	Object src = e.getSource(); // VisualMapJ
	    	if (src instanceof VisualMapJ) 
			{
				vmj = (VisualMapJ) src;
				mapj = vmj.getMapJ();
	    	} 
			else 
			{
	        	throw new IllegalArgumentException ();
	    	}

			 //clear change vectors - close old result sets
			int size = featureSets.size();
			FeatureSet fs;
			// Sets from the previous click are disposed here, so sets handed to listeners earlier
			// become unusable on the next click.
			for (int i=0; i< size; i++)
			{
				fs = (FeatureSet) featureSets.elementAt(i);
				try {
					fs.dispose();
				} catch (Exception ex) {}
			}

			layerNames.removeAllElements();
			featureSets.removeAllElements();
			layersToSearch.removeAllElements();

			fs=null;

    		try 
			{
	    		DoublePoint screenPoint = e.getDoublePoint();
	    		DoublePoint worldPoint = mapj.transformScreenToNumeric(screenPoint);

	    		
	    		// collectLayers appends to layersToSearch, so the vector must be emptied first, as
	    		// done above.
	    		collectLayers( mapj.getLayers() );

            			Vector cols;
	    			cols = null;
				
	    			Iterator iter = layersToSearch.iterator();
	    			FeatureLayer fLayer;

				while (iter.hasNext()) 
				{
		        	fLayer = (FeatureLayer) iter.next();
					// Layers with no table info or no columns are passed over.
					if (( cols = getColumnNames(fLayer)) == null)
						continue;

					if ( cols.size () <= 0)
			    			continue;

					///////////////////////////////////////////////////////// 
					// Pull out the features at the clicked location
					// for each layer to search
					///////////////////////////////////////////////////////// 

					boolean  cosmetic = false, 
					 		 geometry = false,
					 		 attributes = true,
					 		 style = false,
					 		 rendition = false;

                                   	fs = fLayer.searchAtPoint(
						cols,
                                        	worldPoint,
						new QueryParams(cosmetic, geometry, attributes, style,
								rendition, null));
					if (fs == null)
					{					
                                    		continue;
					}

					if (!fs.isRewindable())
                               		{
                                       		// Made rewindable so the probe for a first feature can
                                       		// be undone, letting listeners read from the start.
                                       		fs = new RewindableFeatureSet(fs);
                               		}

                   			// any features?
					if (fs.getNextFeature() == null)
					{
                   				fs.dispose();
                   				continue;
					}
                   			fs.rewind();
					// layerNames and featureSets stay parallel: element i of each belongs to the
					// same layer.
					layerNames.addElement (fLayer.getName() );
					featureSets.addElement (fs);
					//if we're doing the first visible layer we can stop here
					if (searchMode.equals (SearchMode.FIRST_VISIBLE))
					{
						// Layers come in iterator order, so FIRST_VISIBLE keeps only the first
						// layer with features.
						break;
					}

	    			} // while...

	    			// Fired even when nothing was found, in which case the vectors are empty.
	    			fireInfoObtained (new InfoObtainedEvent (this, layerNames, featureSets));
			}
    		catch (Exception x) 
			{
        		// On failure no event is fired, and the vectors keep whatever was gathered before
        		// the error.
        		x.printStackTrace ();
    		}
		}
	}
	public void mouseEntered(MapMouseEvent e) 
	{
	}
	public void mouseExited (MapMouseEvent e) 
	{
	}
	public void mousePressed( MapMouseEvent e) 
	{
	}
	public void mouseReleased(MapMouseEvent e) 
	{
	}
	public void mouseDragged(MapMouseEvent e) 
	{
	}
	public void mouseMoved(MapMouseEvent e) 
	{
	}

    /**
     * Return the featuresets found (if any).
     * The returned Vector is the internal store, not a copy.
     *
     * @return a Vector of FeatureSet objects
     */
    public Vector getFeatureSets()
    {
        // The contents are disposed and replaced on the next click.
        return featureSets; 
    }


	/** boolean for including unselected layers in search
	 */
	private boolean includeUnselectedLayers = true;

    /** 
     * Go through layers and select which to query info from
     * based on search mode and visibility;
     * used internally to populate layersToSearch Vector
     * @param layers Layers to search
     */
    private void collectLayers(Layers layers)
    {
		FeatureLayer fLayer = null;
		
		Iterator iter = layers.iterator (LayerType.FEATURE);
		while (iter.hasNext())
		{
		    fLayer = (FeatureLayer) iter.next();
				
		    // Unselectable layers are left out only when includeUnselectedLayers is false.
		    if (!includeUnselectedLayers && !fLayer.isSelectable()) {
				continue;
			}
			
		    // Mode codes 0 and 2 take only layers visible at the current zoom, 1 takes every
		    // feature layer, and any other code adds none.
		    switch (searchMode.getMode()) 
			{
				case 0:
				case 2:
		        	try 
					{
		            	if (fLayer.isVisibleAtCurrentZoom())
			    			layersToSearch.addElement(fLayer);
					} 
					catch(Exception x) 
					{
		   				x.printStackTrace ();
					}
		        	break;
				case 1:
		        	layersToSearch.addElement(fLayer);
		        	break;
		    }
		}
    }

    /**
     * internal utility
     *
     * @param fLayer  layer whose columns are listed
     * @return a Vector of column names, or null if the layer has no table info
     */
    private Vector getColumnNames(FeatureLayer fLayer) throws Exception
    {
		Vector v = null;

		int nCols, i;
		TableInfo ti= fLayer.getTableInfo();
		if (ti != null) 
		{
						
	    	nCols = ti.getColumnCount();
	    	v = new Vector();
			for (i=0; i < nCols; i++) 
			{
		   		v.addElement(ti.getColumnName(i));			       
			}
		}
		// A null return means no table info, and an empty Vector means a table with no columns.
		// Callers skip both.
		return v;
    }

	/**
	 * This event indicates a search on the MapJ has completed and the methods
	 * on InfoObtainedEvent can be used to get info about the FeatureSet(s) that
	 * were obtained
	 * @see InfoObtainedEvent
	 * @param event
	 */
	private void fireInfoObtained (InfoObtainedEvent event) 
	{
		// The window is brought up before listeners run, even if the user closed it.
		if (infoWindowVisible && !infoFrame.isVisible ())
		{
				infoFrame.setVisible (true);
		}
		
		Vector targets;
		
		// Make a copy of the listener list in case anyone adds/removes listeners.
		synchronized (this)
		{
				targets = (Vector) infoListeners.clone ();
		}

		// Walk the listener list, notifying all listeners of the InfoObtainedEvent.
		for (int i = 0, size = targets.size (); i < size; i++)
		{
				((InfoObtainedListener)targets.elementAt (i)).infoObtained (event);
		}
	}

	/**
	 * Disable this maptool (the button) if no layers are present
	 */
	public void layersChange(LayersChangeEvent lce)
	{
	    int size = ((MapJ) lce.getSource()).getLayers().size();
	    this.setEnabled(size > 0);
	}
	
	/**
	 * Whether unselected layers are considered in the search.
	 * @return boolean state
	 */
	public boolean getIncludeUnselectedLayers() {
		return this.includeUnselectedLayers;
	}
	
	/**
	 * Turn on or off the search on unselected layers.
	 * @param include inclusion state.
	 */
	public void setIncludeUnselectedLayers(boolean include) {
		// Unlike the other setters, this one fires no property change.
		this.includeUnselectedLayers = include;
	}
}
