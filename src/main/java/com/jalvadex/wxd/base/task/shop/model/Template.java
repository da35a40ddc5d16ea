/*
 * Public-field record of one template: long id, name, img and demo.
 */
package com.jalvadex.wxd.base.task.shop.model;

import com.jalvadex.base.model.SdbRecord;

public class Template extends SdbRecord{
	public long id;
	public String name;
	public String img;
	public String demo;
}
