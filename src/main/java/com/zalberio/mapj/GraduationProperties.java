package com.zalberio.mapj;

import com.zalberio.dp.Attribute;

/**
 * Graduation of an analysis layer's charts: a chart whose value equals the
 * graduation value is drawn at the given size, others scaled by the method.
 */
public class GraduationProperties {

	private Attribute value;
	private float size = 40f;
	private GraduationMethod method = GraduationMethod.SQUARE_ROOT;

	public Attribute getValue() {
		return value;
	}

	public void setValue(Attribute value) {
		this.value = value;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public GraduationMethod getMethod() {
		return method;
	}

	public void setMethod(GraduationMethod method) {
		this.method = method;
	}
}
