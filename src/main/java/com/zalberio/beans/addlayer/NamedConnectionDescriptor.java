package com.zalberio.beans.addlayer;

/**
 * A named connection of the settings file: its name and the data provider helper page and class
 * of the data source it belongs to.
 */
public class NamedConnectionDescriptor {

	String name;
	String dpHelperPage;
	String dpHelperClass;

	public NamedConnectionDescriptor(String name, String dpHelperPage, String dpHelperClass) {
		this.name = name;
		this.dpHelperPage = dpHelperPage;
		this.dpHelperClass = dpHelperClass;
	}

	public String toString() {
		return name;
	}
}
