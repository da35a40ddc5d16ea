package com.jalvadex.wxd.base.task.freight.model;

import java.io.Serializable;

/**
 * A region a freight rule applies to (a province): its id and name.
 */
public class FreightDest implements Serializable {
	String id;
	String name;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
