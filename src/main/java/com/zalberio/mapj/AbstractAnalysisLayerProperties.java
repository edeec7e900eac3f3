/*
 * Holds the settings shared by the chart kinds: the charted columns, one fill rendition per
 * column, the position, the graduation properties, whether sizes are graduated and the largest
 * chart size. Subclasses pass in the column list, which the constructor copies before building one
 * default fill per column. The getters return the live lists, so changes made through them alter
 * these properties.
 */
package com.zalberio.mapj;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import com.zalberio.graphics.Rendition;
import com.zalberio.graphics.RenditionImpl;
import com.zalberio.util.Position;

/**
 * Settings shared by the analysis layers: the columns charted, one fill style per
 * column, where the chart sits on the feature and how its size is graduated.
 */
public abstract class AbstractAnalysisLayerProperties implements AnalysisLayerProperties {

	/**
	 * The default section fills, used in a cycle: column i gets COLORS[i % 10], so with 12 columns
	 * the 11th and 12th get red and blue again.
	 */
	private static final Color[] COLORS = {
		Color.red, Color.blue, Color.green, Color.yellow, Color.magenta,
		Color.cyan, Color.orange, Color.pink, Color.gray, Color.darkGray
	};

	private String name;
	private List columnNames;
	private List sectionFillStyles;
	private Position position = Position.CENTER;
	private GraduationProperties graduationProperties = new GraduationProperties();
	private boolean graduated = true;
	private float maxSize = 100f;

	protected AbstractAnalysisLayerProperties(List columnNames) {
		// Copied, so later changes to the caller's list do not change the charted columns.
		this.columnNames = new ArrayList(columnNames);
		sectionFillStyles = new ArrayList();
		for (int i = 0; i < columnNames.size(); i++) {
			Rendition r = new RenditionImpl();
			r.setValue(Rendition.FILL, COLORS[i % COLORS.length]);
			sectionFillStyles.add(r);
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getColumnNames() {
		return columnNames;
	}

	/** One Rendition per column, in column order. */
	public List getSectionFillStyles() {
		return sectionFillStyles;
	}

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public GraduationProperties getGraduationProperties() {
		return graduationProperties;
	}

	public boolean isGraduated() {
		return graduated;
	}

	public void setGraduated(boolean graduated) {
		this.graduated = graduated;
	}

	public float getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(float maxSize) {
		this.maxSize = maxSize;
	}
}
