/*
 * Groups four lists of DynamicMenu entries (appmenu, banner, buyermenu, leftmenu), which
 * MenuListTask fills from a reply. Any list that is never set stays null. Equality and hashing
 * delegate to the lists, so two groupings match only when every list holds equal entries in the
 * same order.
 */
package com.jalvadex.wxd.base.task.menu.model;

import com.jalvadex.base.model.SdbRecord;

import java.util.List;

public class DynamicMenuList extends SdbRecord {
    
	private List<DynamicMenu> appmenu;
	private List<DynamicMenu> banner;
    private List<DynamicMenu> buyermenu;
    private List<DynamicMenu> leftmenu;

    /**
     * A null list matches only a null list, so a list that was never set and an empty list are
     * unequal.
     */
    @Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		DynamicMenuList dml = (DynamicMenuList)o;
		if (appmenu == null) {
			if (dml.appmenu != null) return false;
		} else if (!appmenu.equals(dml.appmenu)) {
			return false;
		}
		
		if (banner == null) {
			if (dml.banner != null) return false;
		} else if (!banner.equals(dml.banner)) {
			return false;
		}
		
		if (buyermenu == null) {
			if (dml.buyermenu != null) return false;
		} else if (!buyermenu.equals(dml.buyermenu)) {
			return false;
		}
		
		if (leftmenu == null) {
			if (dml.leftmenu != null) return false;
		} else if (!leftmenu.equals(dml.leftmenu)) {
			return false;
		}
		
		return true;
	}
    
	public List<DynamicMenu> getAppmenu() {
		return appmenu;
	}
	
	public List<DynamicMenu> getBanner() {
		return banner;
	}
	
	public List<DynamicMenu> getBuyermenu() {
		return buyermenu;
	}
	
	public List<DynamicMenu> getLeftmenu() {
		return leftmenu;
	}
	
	/**
	 * Folds the four list hashes in the same order that equals checks them, starting from 1 and
	 * multiplying by 31 each step. A null list adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (appmenu == null ? 0 : appmenu.hashCode());
		result = prime * result + (banner == null ? 0 : banner.hashCode());
		result = prime * result + (buyermenu == null ? 0 : buyermenu.hashCode());
		result = prime * result + (leftmenu == null ? 0 : leftmenu.hashCode());
		return result;
	}
	
	/**
	 * Setters keep the caller's list reference itself, so later changes to that list show through
	 * this object and change its hash.
	 */
	public void setAppmenu(List<DynamicMenu> appmenu) {
		this.appmenu = appmenu;
	}
	
	public void setBanner(List<DynamicMenu> banner) {
		this.banner = banner;
	}
	
	public void setBuyermenu(List<DynamicMenu> buyermenu) {
		this.buyermenu = buyermenu;
	}
	
	public void setLeftmenu(List<DynamicMenu> leftmenu) {
		this.leftmenu = leftmenu;
	}
	
}
