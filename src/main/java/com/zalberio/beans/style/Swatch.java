package com.zalberio.beans.style;

import com.zalberio.beans.util.RenditionPreview;
import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

/**
   Swatch for display in the selector
*/
public class Swatch extends JPanel
{
    // descriptive text
    private JLabel label = null;

    // swatch area
    private JPanel swatchPanel = null;

    // descriptive text (if supplied)
    private String text = null;

    // type of geometry
    private int geometryType = -1;

    // associated rendition
    private Rendition rendition = null;

    //renditionPreview
    private RenditionPreview renditionPreview = null;

    //swatch is locked for editing
    private boolean locked = false;

    //selected border and color
    private MatteBorder selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.blue);
    /**
     * Both borders are 2 pixels wide, so selecting a swatch changes only its colour, not its size.
     */
    private MatteBorder unselectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.lightGray);

    private boolean symbolTrueType = false;

    //pen number
    private int penNumber = -1;

    //symbol name list and category list
    static private String[] symbolNames = null;
    static private String[] symbolCategories = {"Map Symbols", "MapInfo Symbols", "MapInfo Arrows", "MapInfo Cartographic", "MapInfo Miscellaneous", "MapInfo Oil&Gas", "MapInfo Real Estate", "MapInfo Transportation", "MapInfo Weather"};

    /** used for created 'default' rendition */
    private static Rendition defaultRendition = new RenditionImpl();
    /** used for 'default' background color */
    private static Color defaultBackground = null;

    /** preferred dimensions of our swatch rendition area */
    private static final int PREVIEW_WIDTH = 38;
    private static final int PREVIEW_HEIGHT = 32;

    /**
     * Bit flags combined by getGeometryTypes; for example, SYMBOL_PROPERTIES | PEN_PROPERTIES = 3.
     * These differ from the 1/2/3 codes returned by guessGeometryType.
     */
    public static final int NO_PROPERTIES     = 0;
    public static final int SYMBOL_PROPERTIES = 1;
    public static final int PEN_PROPERTIES    = 2;
    public static final int BRUSH_PROPERTIES  = 4;



    /**
     * The boolean argument is ignored, and no pen number is set (-1).
     */
    public Swatch(String text, Rendition rend, int type, boolean b)
    {
        this (text, rend, type, -1);
    }


    /**
     * The boolean argument is ignored, and no pen number is set (-1). The preview size is passed
     * on.
     */
    public Swatch(String text, Rendition rend, int type, boolean b, Dimension swatchSize)
    {
        this (text, rend, type, -1, swatchSize);
    }


    public Swatch(String text, Rendition rend, int type)
    {
        this(text, rend, type, -1, null);
    }


    public Swatch(String text, Rendition rend, int type, int penNum)
    {
        this(text, rend, type, penNum, null);
    }


    public Swatch(String text, Rendition rend, int type, int penNum, Dimension swatchSize)
    {
        super(new BorderLayout());

        //tooltip
        if (text != null && text.length() > 0)
            setToolTipText(text);

        //set geom type
        geometryType = type;

        //set rendition
        rendition = rend;

        //set pen number
        penNumber = penNum;

        //we just use the first one as 'the' default colour
        if (defaultBackground == null)
        {
            // Set once, from the first swatch built, and shared by every swatch through the static
            // defaultRendition.
            defaultBackground = getBackground();
            defaultRendition.setValue(Rendition.STROKE, defaultBackground);
            defaultRendition.setValue(Rendition.FILL, defaultBackground);
            defaultRendition.setValue(Rendition.SYMBOL_BACKGROUND, defaultBackground);
            defaultRendition.setValue(Rendition.SYMBOL_FOREGROUND, defaultBackground);
        }

        // 'remember' original text
        this.text = text;

        // create label and config
        label = new JLabel(text);
        label.setForeground(Color.white);

        swatchPanel = new JPanel(new GridBagLayout());

        // create the rendition preview - a lightweight component for displaying
        // a rendition
        if (swatchSize == null)
           swatchSize = new Dimension(PREVIEW_WIDTH, PREVIEW_HEIGHT);

        // A preview exists only for swatches built with a non-null rendition. setRendition uses
        // that preview, so call it only on such swatches.
        if (rend != null)
        {
            swatchPanel.setBackground(Color.white);
            renditionPreview = new RenditionPreview(rend, swatchSize, type);
            swatchPanel.add(renditionPreview);
            renditionPreview.setMinimumSize(swatchSize);
        }
        else
        {
            swatchPanel.setBackground(defaultBackground);
        }

        //add the swatch area
        this.add(swatchPanel, BorderLayout.CENTER);
    }

    /** set selected state
	@param selected set selected if true, unselected otherwise */
    public void showSelected(boolean selected)
    {
        if (selected)
        {
            setBackground(Color.darkGray);
            setBorder(selectedBorder);
        }
        else
        {
            setBackground(Color.lightGray);
            setBorder(unselectedBorder);
        }
    }

    /** get text
	@return text associated with swatch */
    public String getText(){ return text; }

    /** set descriptive text
	@param value text to set */
    public void setText(String value)
    {
        label.setText(value);
	text = value;
    }

    public boolean isSymbolTrueType(){ return symbolTrueType; }
    public void setSymbolTrueType(boolean b){ symbolTrueType = b; }

    /** get rendition
	@return current rendition */
    public Rendition getRendition()
    {
        return rendition;
    }

    /** set rendition
	@param r rendition to set */
    public void setRendition(Rendition r)
    {
        // A non-null rendition is copied only when a preview exists.
        if (r != null && renditionPreview != null)
        {
            //make a seperate copy
            rendition = new RenditionImpl();
            rendition.merge(r);
            swatchPanel.setBackground(Color.white);
        }

        //rendition is null - set 'default', which is useful for displaying
        //the contents of a rendition that is locked in the editor
        if (r == null)
        {
            // This is the shared default instance, not a copy, so it is the same object in every
            // swatch showing the default.
            rendition = defaultRendition;
            swatchPanel.setBackground(defaultBackground);
        }

        renditionPreview.setRendition(rendition);
    }

    /** get geometry type
	@return geometry type */
    public int getGeometryType()
    {
        return geometryType;
    }

    /** set geometry type
	@param type of geometry type */
    public void setGeometryType(int type)
    {
	// A locked swatch keeps its geometry type, but its rendition can still be changed through
	// setRendition.
	if (!locked)
	{
	    //click a line in the chooser; regardless, set the
	    //appropriate type
	    geometryType = type;

	    if (renditionPreview != null)
	    {
		renditionPreview.setGeometryType(geometryType);

		//refresh the rendition if any
		if (rendition != null && renditionPreview != null)
		    renditionPreview.setRendition(rendition);
	    }
	}
    }


    /** Swatch is locked for editing
	@return true if locked for editing */
    public boolean isLocked(){ return locked; }

    /** Swatch is (un)locked for editing
	@param b true if locked for editing */
    public void setLocked(boolean b){ locked = b; }

    /** attempt to determine geometry type based on rendition passed in
	@param rend rendition to examine
	@return 1 for symbol, 2 for line, 3 for region (also for a null rendition) */
    public static int guessGeometryType(Rendition rend)
    {
	// Each group scores the keys present, and FILL alone outweighs most combinations (8). With
	// STROKE and STROKE_WIDTH only, line scores 4 and wins (2). With FILL and STROKE, fill 8 beats
	// line 2, giving region (3).
	int lineVal = 0;
	int polyVal = 0;
	int symbVal = 0;

	if (rend == null)
	    return 3;

	//fill
	if (rend.getValue(Rendition.FILL) != null)
	    polyVal += 8;
	if (rend.getValue(Rendition.FILL_OPACITY) != null)
	    polyVal += 1;

	//symbol
	//add both foreground and background to detect truetype
	if (rend.getValue(Rendition.SYMBOL_BACKGROUND) != null)
	    symbVal++;
	if (rend.getValue(Rendition.SYMBOL_FOREGROUND) != null)
	    symbVal++;
	if (rend.getValue(Rendition.SYMBOL_MODE) != null)
	    symbVal += 2;
	// Font size is read through getDistance here, but through getValue in getGeometryTypes.
	if (rend.getDistance(Rendition.FONT_SIZE) != null)
	    symbVal++;
	if (rend.getValue(Rendition.SYMBOL_STRING) != null)
	    symbVal++;
	if (rend.getValue(Rendition.SYMBOL_FOREGROUND_OPACITY) != null)
	    symbVal++;
	if (rend.getValue(Rendition.SYMBOL_BACKGROUND_OPACITY) != null)
	    symbVal++;

	//pen
	if (rend.getValue(Rendition.STROKE) != null)
	    lineVal += 2;
	if (rend.getValue(Rendition.STROKE_WIDTH) != null)
	    lineVal += 2;
	if (rend.getValue(Rendition.STROKE_DASHARRAY) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_OPACITY) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_MARKERARRAY) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_PARALLELARRAY) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_LINECAP) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_LINEJOIN) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_DASHOFFSET) != null)
	    lineVal += 1;
	if (rend.getValue(Rendition.STROKE_MITERLIMIT) != null)
	    lineVal += 1;
	// Line wins only if it beats both other scores. Symbol wins if it ties or beats line and beats
	// fill. Everything else, including all zero, is region (3).
	return (lineVal > symbVal ? (lineVal > polyVal ? 2 : 3) : (symbVal > polyVal ? 1 : 3));
    }

    /** return any valid geometry types based on rendition passed in.
	@param rend rendition to examine */
    public static int getGeometryTypes(Rendition rend)
    {
	// With FILL and STROKE the result is BRUSH_PROPERTIES | PEN_PROPERTIES = 6, and a null
	// rendition gives 0. Unlike guessGeometryType, several groups can be reported at once. Symbol
	// background opacity and the other stroke keys are not checked here.
	int result = NO_PROPERTIES;

        if (rend != null)
        {
	    //polygon
	    if (rend.getValue(Rendition.FILL) != null || rend.getValue(Rendition.FILL_OPACITY) != null)
		result |= BRUSH_PROPERTIES;

	    //symbol
	    //add both foreground and background to detect truetype
	    if (rend.getValue(Rendition.SYMBOL_MODE) != null || rend.getValue(Rendition.FONT_SIZE) != null
		|| rend.getValue(Rendition.SYMBOL_BACKGROUND) != null || rend.getValue(Rendition.SYMBOL_FOREGROUND) != null
		|| rend.getValue(Rendition.SYMBOL_STRING) != null || rend.getValue(Rendition.SYMBOL_FOREGROUND_OPACITY) != null)
		result |= SYMBOL_PROPERTIES;

	    //line
	    if (rend.getValue(Rendition.STROKE) != null || rend.getValue(Rendition.STROKE_WIDTH) != null
		|| rend.getValue(Rendition.STROKE_DASHARRAY) != null || rend.getValue(Rendition.STROKE_OPACITY) != null)
		result |= PEN_PROPERTIES;
	}
	return (result);
    }

    /** get pen number
	@return pen number */
    public int getPenNumber(){ return penNumber; }

    /** set pen number
	@param num pen number */
    public void setPenNumber(int num){ penNumber = num; }
}
