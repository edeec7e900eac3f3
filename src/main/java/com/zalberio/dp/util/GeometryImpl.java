package com.zalberio.dp.util;

import com.zalberio.coordsys.CoordSys;
import com.zalberio.dp.Geometry;
import com.zalberio.util.DoublePoint;
import com.zalberio.util.DoubleRect;

import java.io.Serializable;

/**
 * Base Geometry implementation holding the type, cached bounds, coordinate system
 * and label point.
 */

public abstract class GeometryImpl implements Geometry, Serializable, Cloneable
{
    protected int m_type;
    /**
     * The cached extent; null means not yet computed. Subclasses call clearBounds whenever their
     * shape changes.
     */
    protected DoubleRect m_bounds;
    protected CoordSys m_coordSys;
    protected DoublePoint m_labelPoint;

	/**
	*	Creates a completely empty GeometryImpl with a null extent, unknown type, null label point and null coordinate system.
	*/
	public GeometryImpl()
	{

	}

	/**
	*	Creates a GeometryImpl with the given type, coordinate system and label point.  The extent will default to null.
	*/
	public GeometryImpl(int type, CoordSys coordSys, DoublePoint labelPoint)
	{
		m_type = type;
		m_coordSys = coordSys;
		m_labelPoint = labelPoint;
	}

    protected abstract DoubleRect createBounds() throws Exception;

	// Geometry implementation

    public Object clone()
    {
        // The bounds and label point are deep-copied, while the coordinate system is shared. The
        // result is null only if super.clone throws.
        GeometryImpl newObj = null;
        try
        {
            newObj = (GeometryImpl) super.clone();
            if (newObj.m_bounds != null)
            {
                newObj.m_bounds = (DoubleRect) newObj.m_bounds.clone();
            }            
            if (newObj.m_labelPoint != null)
            {
                newObj.m_labelPoint = (DoublePoint) newObj.m_labelPoint.clone();
            }
        }
        catch (CloneNotSupportedException e)
        {
        }

        return newObj;
    }

    public DoubleRect getBounds() throws Exception
	{
		// The extent is computed lazily. If createBounds throws, the cache stays null and the next
		// call retries.
		if (m_bounds == null)
			m_bounds = createBounds();
		return m_bounds;
	}

    protected void clearBounds()
    {
        m_bounds = null;
    }

    public int getType()
    {
        return m_type;
    }

    public void setType(int type)
    {
        m_type = type;
    }
    
	/**
	*	No state information is stored as Geometry objects, so this method is a nop.
	*/
	public void rewind()
	{

	}

    public CoordSys getCoordSys()
    {
        return m_coordSys;
    }

    public void setCoordSys(CoordSys coordSys)
    {
        m_coordSys = coordSys;
    }

    /**
     * Get the label point.  If a point is passed in it will be used
     * to hold the label point and returned.  If null is passed
     * a new point will be created.  If there is no label point null
     * will be returned.
     *
     * @param pIn the point to load the label point into
     * @return the label point or null if one does not exist.
     */
    public DoublePoint getLabelPoint(DoublePoint pIn)
    {
        DoublePoint retVal = null;
        if (m_labelPoint != null)
        {
            // A null argument gets a copy, so the caller cannot alter the stored label point.
            // Otherwise the caller's point is filled and returned.
            if (pIn == null)
            {
                retVal = (DoublePoint) m_labelPoint.clone();
            }
            else
            {
                pIn.set(m_labelPoint.x, m_labelPoint.y);
                retVal = pIn;
            }
        }
        return retVal;
    }

    public void setLabelPoint(DoublePoint labelPoint)
    {
        // The point is stored as given, not copied. Later changes to the argument change this
        // geometry.
        m_labelPoint = labelPoint;
    }
}
