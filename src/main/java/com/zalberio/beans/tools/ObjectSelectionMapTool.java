package com.zalberio.beans.tools;

import com.zalberio.beans.vmapj.MapMouseEvent;
import com.zalberio.beans.vmapj.MapMouseListener;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.SearchType;
import com.zalberio.dp.util.RewindableFeatureSet;
import com.zalberio.graphics.Rendition;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;
import com.zalberio.mapj.Selection;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.util.DoublePoint;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
  * Class <CODE>ObjectSelectionMapTool</CODE> provides an object selection map tool. 
  * When enabled, clicking on the map selects the objects at the clicked point
  * in the selectable layers.<P>
  */
public class ObjectSelectionMapTool extends SelectionMapTool 
		implements LayersChangeListener, MapMouseListener, Serializable
{
	public ObjectSelectionMapTool ()
	{
		super.normalIcon = IconLoader.create ("/images/select.gif", getClass ());
		super.selectedIcon = IconLoader.create ("/images/selects.gif", getClass ());
		
		putValue (SMALL_ICON, super.normalIcon);
		putValue(SHORT_DESCRIPTION, messages.getString("Selection"));
		this.setEnabled(false);
	}

	/** Selects the objects at the clicked point; shift appends to the selection
	  * 
	  */
	public void mouseClicked (MapMouseEvent e)
	{
		if (e.isMetaDown())
	    		return;

	    // A shift-click appends to the selection; a plain click replaces it.
	    replaceSelection = ! e.isShiftDown(); // replace vs append mode

	    // Reset on each click so listeners hear only about layers changed by this click.
	    changedLayers.removeAllElements();

		// interrupt current drawing in renderer
	    VisualMapJ vmj = (VisualMapJ) e.getSource();
	    // Drawing is interrupted before any selection changes.
	    vmj.interruptRenderer();
   
   		MapJ mapj = vmj.getMapJ();
				
	    FeatureSet fs = null;
	
    	try
		{
    		DoublePoint worldPoint = mapj.transformScreenToNumeric(e.getDoublePoint ());
		
			////////////////////////////////////////////////////////////////////	
			// go through the feature layers; optionally re-assign color
			////////////////////////////////////////////////////////////////////

	    	Iterator iter = mapj.getLayers().iterator(LayerType.FEATURE);
			Rendition rend;
			int firstFoundLayerIndex = -1;

			// i counts every feature layer, skipped ones included, so it is the layer's position
			// passed to addSelection.
			for (int i = 0; iter.hasNext(); ++i)
			{
				FeatureLayer fLayer = (FeatureLayer) iter.next();
				if (fLayer.getName().equals(outlineLayerName) || ! fLayer.isSelectable ())
					continue;		// skip outlining layer

				if (isSkippedLayer(fLayer))
				{
					if (replaceSelection)
					{ 	
						if (clearSelection(fLayer)) 
						{
							changedLayers.addElement(fLayer);
						}
					}
				}
				else
				{
    			    		// find all objects at the clicked point
   				    		fs = fLayer.searchAtPoint(new Vector(), worldPoint,
	            	               new QueryParams (true, true, true, false, false, SearchType.entire));

					if (fs != null)
					{
						if (fs.isRewindable() == false)
			                	{
				            		// Wrapped up front because isEmpty, createUniqueRendition,
				            		// s.add and rewind can each read the same set.
				            		fs = new RewindableFeatureSet(fs);
				                }

						if (themeMode != 2)	// 2: no theme
	                                	{
		                                	// An empty set gets the default rendition, even in
		                                	// unique mode.
		                                	if (themeMode == 0 && isEmpty(fs) == false)	// 0: unique rendition
						   	{
            	                		    		rend = createUniqueRendition(fs);
				                            	} 
								else 
								{
            	                		    		rend = createDefaultRendition();
			                            	}

							// A null rendition is not applied.
							if (rend != null)
	                            	    			applyRendition(fLayer, rend);
						}

						SelectionTheme st = getSelectionTheme(fLayer);
						if (st != null)
						{
							// get selection object which may now be associated with theme and populate it from fs
							Selection s = st.getSelection();	
	                       					boolean changed = false;

							if (replaceSelection)
							{
								changed |= s.clear();
							}
							
							changed |= s.add(fs);			// always add for selecting topmost
							
							if (changed)
							{
								// we took action- tell VisualMapJ
								changedLayers.addElement(fLayer);
							}
						}
						 	
		                    		// in first-layer mode, stop at the first layer with any features
						if (selectionMode == SelectionMode.FIRST)
            	    				{	
							fs.rewind();
							if (!isEmpty(fs))
							{
								firstFoundLayerIndex = i;
							}
						}
		    				// clean up
		                		fs.dispose();
						fs = null;
						if (firstFoundLayerIndex >= 0)
						{
							// addSelection is called only here, when first-layer mode finds
							// features while replacing the selection.
							if (replaceSelection) 
							{
								addSelection ( mapj.getLayers(), firstFoundLayerIndex);
							}
							break;		
						}
					}
				}
			}

			// clear the selection layer when replacing the selection
			finishLayerSelection ( ((FeatureLayer) mapj.getLayers().get(outlineLayerName)) );

		    // notify listeners
		    selectionNotifier.fireSelectionChanged(changedLayers);

		}
		catch (Exception x)
		{
			// On failure no selection event is fired, but the map is still repainted below.
			x.printStackTrace ();
			if (fs != null) 
			{
			    try 
				{
				    fs.dispose();
				    fs = null;
				}
			    catch (Exception x2) 
				{
				}
			}
		}

	
	    // repaint map with any changes!
	    vmj.repaint();
	}

	/**  no response necessary
	 */
	public void mousePressed(MapMouseEvent me) {}

	/**  no response necessary
	 */
	public void mouseReleased(MapMouseEvent me) {}

	/**  no response necessary
	 */
	public void mouseDragged(MapMouseEvent me) {}

	/**  no response necessary
	 */
	public void mouseEntered (MapMouseEvent me) {}

	/**  no response necessary
	 */
	public void mouseExited (MapMouseEvent me) {}

	/**  no response necessary
	 */
	public void mouseMoved (MapMouseEvent me) {}


	private void finishLayerSelection (FeatureLayer layer) throws Exception
	{
		// if there's no layer, get out
	    if (layer == null)
			return;

	    // remove previously added features when replacing the selection
		if (replaceSelection)
    	{
			removeAddedFeatures(layer);
		}
	}


	/**
	  * Disable this maptool (the button) if no layers are present
	  */
        public void layersChange(LayersChangeEvent lce)
        {
                int size = ((MapJ)lce.getSource()).getLayers().size();
                this.setEnabled(size > 0);

        }
}
