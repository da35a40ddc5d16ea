/*
 * Holds one menu entry: an int type plus name, cgiurl, logourl and jumptype strings, readable only
 * through getters. equals and hashCode both use exactly these five fields and no inherited
 * SdbRecord state. That lets DynamicMenuList compare whole menus by comparing their lists entry by
 * entry.
 */
package com.jalvadex.wxd.base.task.menu.model;

import com.jalvadex.base.model.SdbRecord;

public class DynamicMenu extends SdbRecord {

	private static final long serialVersionUID = -3485361731726146210L;
	
	private int type;
	private String name;
	private String cgiurl;
    private String logourl;
    private String jumptype;
    
	/**
	 * Two entries match only when their runtime classes match and all five fields match. A null
	 * string matches only another null, so a null name and an empty name are different.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		DynamicMenu dm = (DynamicMenu)o;
		if (cgiurl == null) {
			if (dm.cgiurl != null) return false;
		} else if (!cgiurl.equals(dm.cgiurl)) {
			return false;
		}
		
		if (jumptype == null) {
			if (dm.jumptype != null) return false;
		} else if (!jumptype.equals(dm.jumptype)) {
			return false;
		}
		
		if (logourl == null) {
			if (dm.logourl != null) return false;
		} else if (!logourl.equals(dm.logourl)) {
			return false;
		}
		
		if (name == null) {
			if (dm.name != null) return false;
		} else if (!name.equals(dm.name)) {
			return false;
		}
		
		if (type != dm.type) {
			return false;
		}
		
		return true;
	}

	public String getCgiurl() {
		return cgiurl;
	}
	
	public String getJumptype() {
		return jumptype;
	}
	
	public String getLogourl() {
		return logourl;
	}
	
	public String getName() {
		return name;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * True only for a non-null cgiurl with at least one character left after trimming; for example
	 * "  " gives false, because trim leaves "".
	 */
	public boolean hasCgiurl() {
		return cgiurl != null && !cgiurl.trim().equals("");
	}
	
	/**
	 * Seeds with 1, then folds in each field with 31; a null string adds 0.
	 */
	@Override
	public int hashCode() {
		// Uses the same five fields as equals, so equal entries always get the same hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + (cgiurl == null ? 0 : cgiurl.hashCode());
		result = prime * result + (jumptype == null ? 0 : jumptype.hashCode());
		result = prime * result + (logourl == null ? 0 : logourl.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + type;
		return result;
	}

}
