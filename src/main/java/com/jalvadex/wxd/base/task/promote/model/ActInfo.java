package com.jalvadex.wxd.base.task.promote.model;

import java.io.Serializable;

/**
 * A limit-time sale activity: id, name and its start and end times in seconds.
 */
public class ActInfo implements Serializable {
	String actid;
	String actname;
	long starttime;
	long endtime;

	public String getActid() {
		return actid;
	}
	public String getActname() {
		return actname;
	}
	public long getStarttime() {
		return starttime;
	}
	public long getEndtime() {
		return endtime;
	}
}
