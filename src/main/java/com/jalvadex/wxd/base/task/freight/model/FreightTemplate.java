/*
 * Holds one freight template as a serializable bean: its name, description, edit flag, id and two
 * lists of pricing rules. The static helpers ignore any instance and read the current account's
 * template name and id from AccountInfo.
 */
package com.jalvadex.wxd.base.task.freight.model;

import com.jalvadex.wxd.base.account.AccountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreightTemplate implements Serializable{
	String desc;
	int isedit;
	String name;
	int templateid;
	/**
	 * Both rule lists start empty rather than null, so a fresh template can be iterated or filled
	 * at once. The setters replace the list outright instead of copying into it.
	 */
	List<FreightTemplateItem> rule=new ArrayList<FreightTemplateItem>();
	List<FreightTemplateItem> defaultRule=new ArrayList<FreightTemplateItem>();
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getTemplateid() {
		return templateid;
	}
	public void setTemplateid(int templateid) {
		this.templateid = templateid;
	}
	public List<FreightTemplateItem> getRule() {
		return rule;
	}
	public void setRule(List<FreightTemplateItem> rule) {
		this.rule = rule;
	}
	public List<FreightTemplateItem> getDefaultRule() {
		return defaultRule;
	}
	public void setDefaultRule(List<FreightTemplateItem> defaultRule) {
		this.defaultRule = defaultRule;
	}
	
	/**
	 * Only the name's length is checked, so an account holding a template id with an empty name
	 * counts as having no template.
	 */
	public static boolean ifHaveFreight(){
		return AccountInfo.getFreightTemplateName().length()>0;
	}
	public static String getFreightName(){
		return AccountInfo.getFreightTemplateName();
	}
	public static int getFreightId(){
		return AccountInfo.getFreightTemplateId();
	}
	public int getIsedit() {
		return isedit;
	}
	public void setIsedit(int isedit) {
		this.isedit = isedit;
	}
}
