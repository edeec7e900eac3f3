/*
 * Holds the settings that decide a label's text, style and placement as plain fields with getters
 * and setters that check nothing. Mode and alignment settings take the shared Integer constants
 * below. A new instance starts with its own default rendition. The copy constructor, used by
 * subclasses, copies the rendition and offset instead of sharing them. In the renderer shown, the
 * label text always comes from the layer's base column or expression, and only the font size and
 * colour come from whichever properties a label theme picks.
 */
package com.zalberio.mapj;

import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.util.DoublePoint;

/**
 * How a layer's (or a label theme's) labels are made: the column or expression
 * that gives the text, the text style, position and placement rules.
 */
public class LabelProperties {

	/**
	 * Setters take any Integer and do not check it against these values; the defaults below are
	 * GEOMETRY_DEFAULT, centre alignment both ways and MULTILINE_TEXT_OFF.
	 */
	public static final Integer GEOMETRY_DEFAULT = new Integer(0);
	public static final Integer GEOMETRY_COMPUTED = new Integer(1);
	public static final Integer GEOMETRY_STATIC = new Integer(2);

	public static final Integer HORIZ_ALIGN_LEFT = new Integer(0);
	public static final Integer HORIZ_ALIGN_CENTER = new Integer(1);
	public static final Integer HORIZ_ALIGN_RIGHT = new Integer(2);

	public static final Integer VERT_ALIGN_BASELINE = new Integer(0);
	public static final Integer VERT_ALIGN_TOP = new Integer(1);
	public static final Integer VERT_ALIGN_CENTER = new Integer(2);
	public static final Integer VERT_ALIGN_BOTTOM = new Integer(3);

	/**
	 * Multiline values start at 1, unlike the other groups, which start at 0.
	 */
	public static final Integer MULTILINE_TEXT_OFF = new Integer(1);
	public static final Integer MULTILINE_TEXT_ON = new Integer(2);
	public static final Integer MULTILINE_TEXT_COMPUTE = new Integer(3);

	/**
	 * May be null, in which case the renderer falls back to 10 point black text.
	 */
	private Rendition rendition;
	private String labelColumn;
	private String labelExpression;
	private Integer geometryCalculationMode = GEOMETRY_DEFAULT;
	private Integer horizontalAlignment = HORIZ_ALIGN_CENTER;
	private Integer verticalAlignment = VERT_ALIGN_CENTER;
	private boolean lineLabelHorizontal;
	private boolean labelFollowingPath;
	private DoublePoint offset;
	private boolean duplicationAllowed;
	private boolean overlapAllowed;
	private boolean overridePriority;
	private Integer priority = new Integer(0);
	private Integer intraGroupPriority = new Integer(0);
	private Integer multiLineTextMode = MULTILINE_TEXT_OFF;

	/**
	 * getDefaultLabelRendition builds a new object on each call, so instances never share a
	 * default rendition and changing one leaves the others as they are.
	 */
	public LabelProperties() {
		rendition = getDefaultLabelRendition();
	}

	/** A copy of the given properties; the rendition and offset are copied too. */
	protected LabelProperties(LabelProperties lp) {
		// Rendition and offset are duplicated so that changing the copy's leaves the source's
		// intact; the Integer fields are immutable, so sharing them needs no copy.
		rendition = lp.rendition == null ? null : lp.rendition.getCopy();
		labelColumn = lp.labelColumn;
		labelExpression = lp.labelExpression;
		geometryCalculationMode = lp.geometryCalculationMode;
		horizontalAlignment = lp.horizontalAlignment;
		verticalAlignment = lp.verticalAlignment;
		lineLabelHorizontal = lp.lineLabelHorizontal;
		labelFollowingPath = lp.labelFollowingPath;
		offset = lp.offset == null ? null : new DoublePoint(lp.offset.x, lp.offset.y);
		duplicationAllowed = lp.duplicationAllowed;
		overlapAllowed = lp.overlapAllowed;
		overridePriority = lp.overridePriority;
		priority = lp.priority;
		intraGroupPriority = lp.intraGroupPriority;
		multiLineTextMode = lp.multiLineTextMode;
	}

	/** A new default label style each call: 10 point black text. */
	public static Rendition getDefaultLabelRendition() {
		Rendition r = new RenditionImpl();
		// The renderer shown always uses the Dialog font and reads only the size and foreground
		// colour from a rendition.
		r.setValue(Rendition.FONT_FAMILY, "Dialog");
		r.setValue(Rendition.FONT_SIZE, 10f);
		r.setValue(Rendition.SYMBOL_FOREGROUND, java.awt.Color.black);
		return r;
	}

	public Rendition getRendition() {
		return rendition;
	}

	public void setRendition(Rendition rendition) {
		// Stores the given object itself, not a copy, unlike the copy constructor.
		this.rendition = rendition;
	}

	/** The column name that gives the label text, or null. */
	public Object getLabelColumn() {
		// Returned as Object; the renderer casts it to String and looks it up in the table, so a
		// named column missing from the table gives no label at all, and the label expression is
		// used only when the column is null.
		return labelColumn;
	}

	public void setLabelColumn(String labelColumn) {
		this.labelColumn = labelColumn;
	}

	public String getLabelExpression() {
		return labelExpression;
	}

	public void setLabelExpression(String labelExpression) {
		this.labelExpression = labelExpression;
	}

	public Integer getGeometryCalculationMode() {
		return geometryCalculationMode;
	}

	public void setGeometryCalculationMode(Integer mode) {
		geometryCalculationMode = mode;
	}

	public Integer getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(Integer alignment) {
		horizontalAlignment = alignment;
	}

	public Integer getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(Integer alignment) {
		verticalAlignment = alignment;
	}

	public boolean isLineLabelHorizontal() {
		return lineLabelHorizontal;
	}

	public void setLineLabelHorizontal(boolean b) {
		lineLabelHorizontal = b;
	}

	public boolean isLabelFollowingPath() {
		return labelFollowingPath;
	}

	public void setLabelFollowingPath(boolean b) {
		labelFollowingPath = b;
	}

	/** The label's offset from its anchor in points, or null for none. */
	public DoublePoint getOffset() {
		return offset;
	}

	public void setOffset(DoublePoint offset) {
		// Also kept by reference, so a caller changing the point afterwards changes these
		// properties' offset.
		this.offset = offset;
	}

	public boolean isDuplicationAllowed() {
		return duplicationAllowed;
	}

	public void setDuplicationAllowed(boolean b) {
		duplicationAllowed = b;
	}

	public boolean isOverlapAllowed() {
		return overlapAllowed;
	}

	public void setOverlapAllowed(boolean b) {
		overlapAllowed = b;
	}

	public boolean isOverridePriority() {
		return overridePriority;
	}

	public void setOverridePriority(boolean b) {
		overridePriority = b;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Integer getIntraGroupPriority() {
		return intraGroupPriority;
	}

	public void setIntraGroupPriority(Integer priority) {
		intraGroupPriority = priority;
	}

	public Integer getMultiLineTextMode() {
		return multiLineTextMode;
	}

	public void setMultiLineTextMode(Integer mode) {
		multiLineTextMode = mode;
	}
}
