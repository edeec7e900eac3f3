package com.zalberio.beans.addlayer;

/**
 * Second page of the X/Y table source: the table or SQL query (PageJDBCp2 without the owner
 * field), loaded from the settings by its no-argument constructor.
 */
public class PageXYp2 extends PageJDBCp2 {

	public PageXYp2() {
		super(0);
	}
}
