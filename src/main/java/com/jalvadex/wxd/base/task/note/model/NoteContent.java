/*
 * Mutable body of a note: text, a type flag, three lists of inserted goods, images and activities,
 * and a shop name and link that can be set but not read back here.
 */
package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a note: text, type, shop and the goods, images and activities inserted.
 */
public class NoteContent implements Serializable {
	int typeflag;
	String gtitle;
	String gdesc;
	List<Goods> goodsid;
	List<Image> insertimgs;
	List<Active> inseractive;
	String shopname;
	String shoplink;

	public int getTypeflag() {
		return typeflag;
	}
	public void setTypeflag(int typeflag) {
		this.typeflag = typeflag;
	}

	public String getGtitle() {
		return gtitle;
	}
	public void setGtitle(String gtitle) {
		this.gtitle = gtitle;
	}

	public String getGdesc() {
		return gdesc;
	}
	public void setGdesc(String gdesc) {
		this.gdesc = gdesc;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this note; the image and
	 * activity getters behave the same way.
	 */
	public List<Goods> getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(List<Goods> goodsid) {
		this.goodsid = goodsid;
	}

	public List<Image> getInsertimgs() {
		return insertimgs;
	}
	public void setInsertimgs(List<Image> insertimgs) {
		this.insertimgs = insertimgs;
	}

	public List<Active> getInseractive() {
		return inseractive;
	}
	public void setInseractive(List<Active> inseractive) {
		this.inseractive = inseractive;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setShoplink(String shoplink) {
		this.shoplink = shoplink;
	}
}
