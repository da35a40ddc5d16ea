/*
 * Holds the WXInfo nested in a UserInfo: a numeric type plus the wxnum, wxid, appid and appsecret
 * strings. equals and hashCode cover all five fields, so UserInfo's own equality and hash depend
 * on them.
 */
package com.jalvadex.wxd.base.task.user.model;

import com.jalvadex.base.model.SdbRecord;

public class WXInfo extends SdbRecord {

  /**
   * Java serialization uses this fixed id instead of computing one, so editing the class does not
   * change it.
   */
  private static final long serialVersionUID = 9104118773947493492L;


  int type;// 微信号的类型
  /**
   * An empty wxnum counts as not set in UserInfo.isImportantInfoAllSet, the same as null.
   */
  String wxnum = "";// 微信号
  String wxid = "";
  String appid = "";
  String appsecret = "";

  
  /**
   * A null field equals only a null field; getClass rejects subclasses, and type is compared by
   * value.
   */
  @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WXInfo other = (WXInfo) obj;
		if (appid == null) {
			if (other.appid != null)
				return false;
		} else if (!appid.equals(other.appid))
			return false;
		if (appsecret == null) {
			if (other.appsecret != null)
				return false;
		} else if (!appsecret.equals(other.appsecret))
			return false;
		if (type != other.type)
			return false;
		if (wxid == null) {
			if (other.wxid != null)
				return false;
		} else if (!wxid.equals(other.wxid))
			return false;
		if (wxnum == null) {
			if (other.wxnum != null)
				return false;
		} else if (!wxnum.equals(other.wxnum))
			return false;
		return true;
	}
public String getAppid() {
    return appid;
  }

  public String getAppsecret() {
    return appsecret;
  }

  public int getType() {
    return type;
  }

  public String getWxid() {
    return wxid;
  }

  public String getWxnum() {
    return wxnum;
  }

  /**
   * Starts from 1, then mixes in the same five fields that equals compares.
   */
  @Override
	public int hashCode() {
		// With all strings null and type 1, the steps run 1, 31, 961, 29792, 923552, 28630112.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appid == null) ? 0 : appid.hashCode());
		result = prime * result + ((appsecret == null) ? 0 : appsecret.hashCode());
		result = prime * result + type;
		result = prime * result + ((wxid == null) ? 0 : wxid.hashCode());
		result = prime * result + ((wxnum == null) ? 0 : wxnum.hashCode());
		return result;
	}

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setAppsecret(String appsecret) {
    this.appsecret = appsecret;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setWxid(String wxid) {
    this.wxid = wxid;
  }

  public void setWxnum(String wxnum) {
    this.wxnum = wxnum;
  }
}
