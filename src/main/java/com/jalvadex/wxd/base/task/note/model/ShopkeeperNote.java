/*
 * Mutable holder for one note with its id, owner, title, type, state and update time, plus a
 * NoteSummary for lists and a NoteContent for the full body.
 */
package com.jalvadex.wxd.base.task.note.model;

import java.io.Serializable;

/**
 * A shopkeeper's note (店主笔记): summary and content are sent as JSON of their own.
 */
public class ShopkeeperNote implements Serializable {
	String id;
	String userid;
	String title;
	int type;
	/**
	 * summary and content are held by reference: getSummary and getContent return these objects
	 * themselves, so edits through them change this note.
	 */
	NoteSummary summary;
	NoteContent content;
	int state;
	long utime;
	String description;
	String shopname;
	String shoplink;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public NoteSummary getSummary() {
		return summary;
	}
	public void setSummary(NoteSummary summary) {
		this.summary = summary;
	}

	public NoteContent getContent() {
		return content;
	}
	public void setContent(NoteContent content) {
		this.content = content;
	}

	/**
	 * state, utime, description, shopname, shoplink and userid have setters but no getters here.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void setUtime(long utime) {
		this.utime = utime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setShoplink(String shoplink) {
		this.shoplink = shoplink;
	}
}
