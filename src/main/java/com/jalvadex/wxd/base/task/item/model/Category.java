/*
 * Plain data holder pairing a category id string with its display name.
 */
package com.jalvadex.wxd.base.task.item.model;

public class Category
{
	public String cid;
	public String name;
}
