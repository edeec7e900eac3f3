package com.zalberio.beans.tools;

import com.zalberio.beans.vmapj.MapMouseEvent;
import com.zalberio.beans.vmapj.VisualMapJ;
import com.zalberio.dp.Attribute;
import com.zalberio.dp.Feature;
import com.zalberio.dp.FeatureSet;
import com.zalberio.dp.Geometry;
import com.zalberio.dp.PrimaryKey;
import com.zalberio.dp.QueryParams;
import com.zalberio.dp.util.FeatureImpl;
import com.zalberio.dp.util.RewindableFeatureSet;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.mapj.FeatureLayer;
import com.zalberio.mapj.LayerType;
import com.zalberio.mapj.LayersChangeEvent;
import com.zalberio.mapj.LayersChangeListener;
import com.zalberio.mapj.MapJ;
import com.zalberio.mapj.Selection;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.util.DoublePoint;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
  * Class <CODE>BoundarySelectionMapTool</CODE> uses a "boundary" feature to select
  * objects that fall within a polygonal region. The "boundary" feature is
  * picked by the user with a mouse click on a region; it is drawn as an outline
  * with no fill.<P>
  */
public class BoundarySelectionMapTool extends ConfiningSelectionMapTool 
			implements LayersChangeListener 
{
	/**
	 * Set by findBoundaryAt. A null value means the last click hit no region, and mouseClicked
	 * then stops before selecting anything.
	 */
	Feature boundaryFeature = null;
	/**
	 * Position of the boundary layer among all feature layers in iteration order, or -1 when no
	 * boundary was found.
	 */
	int boundaryLayerIndex = -1;


	/**
	 * Initialize map tool and cursor icon
	 */
	public BoundarySelectionMapTool()
	{
		normalIcon = IconLoader.create("/images/boundary.gif", getClass());
		selectedIcon = IconLoader.create("/images/boundarys.gif", getClass());
		
		putValue(SMALL_ICON, normalIcon);
		putValue(SHORT_DESCRIPTION, messages.getString("Boundary_Selection"));
		this.setEnabled(false);
	}

	/**
	 * For the BoundarySelectionMapTool, clicking acts to find the "boundary feature".
	 * Clicking with shift held appends to the current selection instead of replacing it.
	 * If the user clicks outside a polygon feature, this method returns immediately.
	 * If the user clicks inside a polygon, objects within that polygon are selected.
	 */
	public void mouseClicked(MapMouseEvent e)
	{
		if(e.isMetaDown())
			return;

		replaceSelection = ! e.isShiftDown();	// replace vs append mode
		
		VisualMapJ vmj = (VisualMapJ) e.getSource();
		MapJ mapj = vmj.getMapJ();
		DoublePoint screenPoint = e.getDoublePoint();
		
        try
        {
          findBoundaryAt( mapj, screenPoint );
        }
        catch (Exception x)
        {
                x.printStackTrace ();
                return;
        }
        
        if ( boundaryFeature == null )
                return;


		selectBoundaryObjects(vmj);
		vmj.repaint();
	}

 
	/**
	 * Uses the first visible feature layer, other than the outline layer, whose first feature at
	 * the point is a region. Only that first feature is examined in each layer.
	 */
	protected void findBoundaryAt ( MapJ mapj, DoublePoint screenPoint )
		throws Exception
	{
		FeatureSet fs = null;
		// Reset first, so a miss or an exception leaves no boundary from an earlier click.
		boundaryFeature = null;
		boundaryLayerIndex = -1;
		
		try
		{
			DoublePoint worldPoint = mapj.transformScreenToNumeric(screenPoint);
			Iterator iter = mapj.getLayers().iterator(LayerType.FEATURE);
	
			ArrayList columns = new ArrayList();
			int index=0;
			Rendition rendition;
			Attribute[] attribs;
			
			while (iter.hasNext())
			{
				FeatureLayer fLayer = (FeatureLayer) iter.next();
				if (!fLayer.getName().equals(outlineLayerName) && fLayer.isVisibleAtCurrentZoom()) {
					 fs = fLayer.searchAtPoint(columns, worldPoint, null);
					 if (fs != null)
					 {
						 Feature feature = fs.getNextFeature();
						 if (feature != null)
						 {
							 Geometry g = feature.getGeometry();
							 
							 // only do regions (geometry type 3)
							 if ((g != null) && (g.getType() == 3))
							 {
								 // create the real feature for the boundary
								FeatureImpl boundary = new FeatureImpl(feature);

								// make it only the outline with no fill
								rendition = new RenditionImpl();
								// Zero fill opacity draws the boundary as an outline only.
								rendition.setValue(Rendition.FILL_OPACITY, new Float(0));
								boundary.setRendition(rendition);
								
								// assign pk of appropriate size
								attribs = createKeyAttributes();
								boundary.setAttributes(attribs);
								boundary.setPrimaryKey(new PrimaryKey(attribs));
								
								boundaryFeature = new FeatureImpl(boundary);
								// index counts every feature layer, including outline and
								// invisible ones, so it matches the loop counter in
								// selectBoundaryObjects.
								boundaryLayerIndex = index;
								// fs is still set here, so the finally block disposes this layer's
								// search result.
								return;
							}
						}

						fs.dispose();
						// Cleared so the finally block does not dispose this set a second time.
						fs = null;
					}
				}
				++index;
			}
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}
	}
	
	/**
	 * Nothing is drawn here. The boundary is shown as a feature added to the selection layer when
	 * showBoundary is set.
	 */
	public void paintOnMap(Graphics g)
	{
	}

	/**
	  * Selects the objects of the layers below the boundary layer that fall
	  * within the boundary feature, then notifies listeners and repaints. <P>
	  * 
	  * @param vmj the VisualMapJ whose MapJ display to search 
	  */
	protected void selectBoundaryObjects(VisualMapJ vmj) 
	{
		// Reset on each click so listeners hear only about layers changed by this click.
		changedLayers.removeAllElements();
		vmj.interruptRenderer();
		MapJ mapj = vmj.getMapJ();
		FeatureSet fs = null;
		try 
		{
                	// boundaryFeature must be non-null. mouseClicked calls this method only after
                	// that check.
                	Geometry g = boundaryFeature.getGeometry();

			Iterator iter = mapj.getLayers().iterator(LayerType.FEATURE);
			int firstFoundLayerIndex = -1;
			
			// Only layers ahead of the boundary layer are searched, and the boundary layer itself
			// never is. next() is called without hasNext() because boundaryLayerIndex was counted
			// over the same layer sequence. With an index of 0, nothing is searched.
			for (int i =0; i<boundaryLayerIndex; i++)
			{
				FeatureLayer fLayer = (FeatureLayer) iter.next();
				// continue still advances i, so i keeps matching the layer's position.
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
		                	fs = fLayer.searchWithinRegion(new Vector(), g, new QueryParams(true, true, true, false, false, searchType));

					if (fs != null)
					{
						if (themeMode != 2)	// 2: no theme
	                                	{
				                	Rendition rend;

							if (themeMode == 0)	// 0: unique rendition
							{
								if (!fs.isRewindable())
								{
                			                                // Made rewindable before createUniqueRendition reads
                			                                // it, so s.add can still read the features
                			                                // afterwards.
                			                                fs = new RewindableFeatureSet(fs);
								}
			
								rend = createUniqueRendition(fs);
							}
							else
							{
            	                                	rend = createDefaultRendition();
							}
	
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
						
							if (selectionMode == SelectionMode.FIRST && !fs.isRewindable())
							{
				                                // First-layer mode rewinds the set after s.add, so
				                                // the set must be rewindable.
				                                fs = new RewindableFeatureSet(fs);
							}

							changed |= s.add(fs);
							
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
						// In first-layer mode the loop ends at the first layer with features.
						// Otherwise every layer ahead of the boundary is processed.
						if (firstFoundLayerIndex >= 0)
						{
							break;
						}
					}
				}
	        	}
	
			// add a selection rectangle if necessary
			if (replaceSelection) 
			{		
				// Passes the first layer with features, or else the last searched position. For
				// example, with the boundary at index 3 and no hits, this passes 2.
				addSelection ( mapj.getLayers(), (firstFoundLayerIndex >= 0) 
					? firstFoundLayerIndex : boundaryLayerIndex - 1);
			}
	
			// add the boundary feature to the boundary layer
			if (super.showBoundary)
			{
				FeatureLayer layer = getSelectionLayer(mapj);
				addBoundaryFeature (boundaryFeature, layer);
			}

			// notify listeners
			selectionNotifier.fireSelectionChanged (changedLayers); 
		}
		catch (Exception x) 
		{
    			// On failure no selection event is fired, but the map is still repainted below.
    			x.printStackTrace();
	    		if (fs != null)
			{
				try
				{
					fs.dispose();
					fs = null;
				}
				catch (Exception e)
				{
				}
			}
		}
		// repaint map w/any changes 
		vmj.repaint();
	}



	 /**
	  * In replace mode, features added earlier are removed first; in append mode, boundaries
	  * accumulate. Each new key is recorded in addedKeys.
	  */
	 private void addBoundaryFeature (Feature boundaryFeature, FeatureLayer layer) throws Exception
	 {
		  // if no layer, get out
		  if (layer == null)
			  return;
	
		  // remove previously added features when replacing the selection
		  if(replaceSelection) 
			  removeAddedFeatures(layer);

		  PrimaryKey pk = layer.addFeature(boundaryFeature); 
		  addedKeys.addElement(pk);	// save PK in global list
	 }


        /**
         * Disable this maptool (the button) if no layers are present
         */
        public void layersChange(LayersChangeEvent lce)
        {
                int size = ((MapJ)lce.getSource ()).getLayers ().size ();
                this.setEnabled(size > 0);
        }

}
