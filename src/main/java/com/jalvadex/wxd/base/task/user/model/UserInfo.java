/*
 * Holds a user's profile and seller status, with status flags kept as strings such as 0 or 1, and
 * sex and age as small integer codes; UserInfoTask builds it through fromJsonObject. Derived
 * checks such as isShopCertificationDone combine several flags, while getSexName and getAgeName
 * map codes to display text. equals and hashCode cover the same set of fields, including the
 * nested WXInfo.
 */
package com.jalvadex.wxd.base.task.user.model;

import com.jalvadex.base.model.SdbRecord;

public class UserInfo extends SdbRecord {
  /**
   * The seller flags hold the strings 0 or 1, and the is* methods test them with equals against 1.
   */
  String iswxdseller = "";// 是否微店卖家 0-否 1-是
  String uin = "";
  String isppseller = "";// 是否拍拍卖家 0-否 1-是
  String mobile = "";
  String authprocstate = "";// 卖家认证流程 2-认证通过
  String iscftuser = "";// 是否财付通用户 0-否 1-是
  String isDepositPaid = "";// 是否交完保证金 0-否 1-是
  String realname = "";
  String identity = "";
  String rejectreason = "";// 认证拒绝理由
  String authphotourl = "";
  String cftaccount = "";
  int sex;
  /**
   * usertype is stored and compared, but no method here maps it to a label.
   */
  int usertype;
  int age;
  /**
   * Unlike the other strings, clientuin has no default, so it starts as null.
   */
  String clientuin;
  /**
   * These two fields take part in equals and hashCode, but the methods with the same names compute
   * their answers from other fields instead of reading them.
   */
  boolean isImportantInfoAllSet;
  boolean isShopCertificationDone;
  /**
   * wxinfo starts as a fresh WXInfo rather than null; setWxinfo can still make it null, a case
   * that equals, hashCode and isImportantInfoAllSet all handle.
   */
  WXInfo wxinfo = new WXInfo();

  
  /**
   * Compares every field declared here; a null field equals only a null field, and the getClass
   * test rejects subclass instances.
   */
  @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserInfo other = (UserInfo) obj;
		if (age != other.age)
			return false;
		if (authphotourl == null) {
			if (other.authphotourl != null)
				return false;
		} else if (!authphotourl.equals(other.authphotourl))
			return false;
		if (authprocstate == null) {
			if (other.authprocstate != null)
				return false;
		} else if (!authprocstate.equals(other.authprocstate))
			return false;
		if (cftaccount == null) {
			if (other.cftaccount != null)
				return false;
		} else if (!cftaccount.equals(other.cftaccount))
			return false;
		if (clientuin == null) {
			if (other.clientuin != null)
				return false;
		} else if (!clientuin.equals(other.clientuin))
			return false;
		if (identity == null) {
			if (other.identity != null)
				return false;
		} else if (!identity.equals(other.identity))
			return false;
		if (isDepositPaid == null) {
			if (other.isDepositPaid != null)
				return false;
		} else if (!isDepositPaid.equals(other.isDepositPaid))
			return false;
		if (isImportantInfoAllSet != other.isImportantInfoAllSet)
			return false;
		if (isShopCertificationDone != other.isShopCertificationDone)
			return false;
		if (iscftuser == null) {
			if (other.iscftuser != null)
				return false;
		} else if (!iscftuser.equals(other.iscftuser))
			return false;
		if (isppseller == null) {
			if (other.isppseller != null)
				return false;
		} else if (!isppseller.equals(other.isppseller))
			return false;
		if (iswxdseller == null) {
			if (other.iswxdseller != null)
				return false;
		} else if (!iswxdseller.equals(other.iswxdseller))
			return false;
		if (mobile == null) {
			if (other.mobile != null)
				return false;
		} else if (!mobile.equals(other.mobile))
			return false;
		if (realname == null) {
			if (other.realname != null)
				return false;
		} else if (!realname.equals(other.realname))
			return false;
		if (rejectreason == null) {
			if (other.rejectreason != null)
				return false;
		} else if (!rejectreason.equals(other.rejectreason))
			return false;
		if (sex != other.sex)
			return false;
		if (uin == null) {
			if (other.uin != null)
				return false;
		} else if (!uin.equals(other.uin))
			return false;
		if (usertype != other.usertype)
			return false;
		// The nested WXInfo is compared through its own equals, so two users match only if all its
		// fields match too.
		if (wxinfo == null) {
			if (other.wxinfo != null)
				return false;
		} else if (!wxinfo.equals(other.wxinfo))
			return false;
		return true;
	}

public int getAge() {
    return age;
  }

  /**
   * Maps the age code to a range label: 1 gives 0~25岁, 2 gives 26~35岁, 3 gives 36以上; 0 and any
   * other code keep the preset 未设置.
   */
  public String getAgeName() {
    String result = "未设置";

    switch (age) {
      case 0:
        result = "未设置";
        break;
      case 1:
        result = "0~25岁";
        break;
      case 2:
        result = "26~35岁";
        break;
      case 3:
        result = "36以上";
        break;
    }
    return result;
  }

  public String getAuthphotourl() {
    return authphotourl;
  }

  public String getAuthprocstate() {
    return authprocstate;
  }

  public String getCftaccount() {
    return cftaccount;
  }

  public String getClientuin() {
    return clientuin;
  }

  public String getIdentity() {
    return identity;
  }

  public String getIsDepositPaid() {
    return isDepositPaid;
  }

  public String getIscftuser() {
    return iscftuser;
  }

  /**
   * Second spelling of getIsDepositPaid; both return the same isDepositPaid field.
   */
  public String getIsdepositpaid() {
    return isDepositPaid;
  }

  public String getIsppseller() {
    return isppseller;
  }

  public String getIswxdseller() {
    return iswxdseller;
  }

  public String getMobile() {
    return mobile;
  }

  public String getRealname() {
    return realname;
  }

  public String getRejectreason() {
    return rejectreason;
  }

  public int getSex() {
    return sex;
  }

  /**
   * Codes 1, 2 and 3 map to 帅哥, 美女 and 其他; 0 and any unlisted value keep the preset 未设置.
   */
  public String getSexName() {
    String result = "未设置";

    switch (sex) {
      case 0:
        result = "未设置";
        break;
      case 1:
        result = "帅哥";
        break;
      case 2:
        result = "美女";
        break;

      case 3:
        result = "其他";

        break;
    }
    return result;

  }

  public String getUin() {
    return uin;
  }

  public int getUsertype() {
    return usertype;
  }

  public WXInfo getWxinfo() {
    return wxinfo;
  }

  /**
   * Starts from 1; 1231 and 1237 are the values Boolean.hashCode gives for true
   * and false.
   */
  @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// After age the result is 31 + age, for example 33 for age 2; each later line multiplies
		// by 31 before adding its field.
		result = prime * result + age;
		result = prime * result + ((authphotourl == null) ? 0 : authphotourl.hashCode());
		result = prime * result + ((authprocstate == null) ? 0 : authprocstate.hashCode());
		result = prime * result + ((cftaccount == null) ? 0 : cftaccount.hashCode());
		result = prime * result + ((clientuin == null) ? 0 : clientuin.hashCode());
		result = prime * result + ((identity == null) ? 0 : identity.hashCode());
		result = prime * result + ((isDepositPaid == null) ? 0 : isDepositPaid.hashCode());
		result = prime * result + (isImportantInfoAllSet ? 1231 : 1237);
		result = prime * result + (isShopCertificationDone ? 1231 : 1237);
		result = prime * result + ((iscftuser == null) ? 0 : iscftuser.hashCode());
		result = prime * result + ((isppseller == null) ? 0 : isppseller.hashCode());
		result = prime * result + ((iswxdseller == null) ? 0 : iswxdseller.hashCode());
		result = prime * result + ((mobile == null) ? 0 : mobile.hashCode());
		result = prime * result + ((realname == null) ? 0 : realname.hashCode());
		result = prime * result + ((rejectreason == null) ? 0 : rejectreason.hashCode());
		result = prime * result + sex;
		result = prime * result + ((uin == null) ? 0 : uin.hashCode());
		result = prime * result + usertype;
		result = prime * result + ((wxinfo == null) ? 0 : wxinfo.hashCode());
		return result;
	}

  /**
   * True only for the exact string 2; because equals is called on the field, a null authprocstate
   * throws NullPointerException.
   */
  public boolean isAuthprocstated() {
    return authprocstate.equals("2");
  }

  /**
   * True only when iscftuser is exactly 1; 0, empty or any other text gives false.
   */
  public boolean isCftuser() {
    return iscftuser.equals("1");
  }

  public boolean isDepositpaid() {
    return isDepositPaid.equals("1");
  }

  /**
   * False when wxinfo is null, when sex or age is still the unset code 0, or when wxnum is null or
   * empty; for example sex 1, age 2 and wxnum abc gives true.
   */
  public boolean isImportantInfoAllSet() {

    return !(null == wxinfo || sex == 0 || age == 0 || wxinfo.wxnum == null || wxinfo.wxnum
        .equals(""));
  }

  public boolean isPpseller() {
    return isppseller.equals("1");
  }


  /**
   * Needs all three at once: iscftuser 1, isDepositPaid 1 and authprocstate 2, read through the
   * getters; any one of them differing makes it false.
   */
  public boolean isShopCertificationDone() {

    return getIscftuser().equals("1") && getIsdepositpaid().equals("1")
        && getAuthprocstate().equals("2");

  }

  public boolean isWxdseller() {
    return iswxdseller.equals("1");
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setAuthphotourl(String authphotourl) {
    this.authphotourl = authphotourl;
  }

  public void setAuthprocstate(String authprocstate) {
    this.authprocstate = authprocstate;
  }

  public void setCftaccount(String cftaccount) {
    this.cftaccount = cftaccount;
  }

  public void setClientuin(String clientuin) {
    this.clientuin = clientuin;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public void setIsDepositPaid(String isDepositPaid) {
    this.isDepositPaid = isDepositPaid;
  }

  public void setIscftuser(String iscftuser) {
    this.iscftuser = iscftuser;
  }

  /**
   * Second spelling of setIsDepositPaid that writes the same field.
   */
  public void setIsdepositpaid(String isdepositpaid) {
    this.isDepositPaid = isdepositpaid;
  }

  public void setIsppseller(String isppseller) {
    this.isppseller = isppseller;
  }

  public void setIswxdseller(String iswxdseller) {
    this.iswxdseller = iswxdseller;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public void setRejectreason(String rejectreason) {
    this.rejectreason = rejectreason;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setUin(String uin) {
    this.uin = uin;
  }

  public void setUsertype(int usertype) {
    this.usertype = usertype;
  }

  public void setWxinfo(WXInfo wxinfo) {
    this.wxinfo = wxinfo;
  }

  /**
   * Lists only nine string fields; sex, age, usertype, clientuin, the two booleans and wxinfo are
   * left out, so two unequal users can print the same.
   */
  public String toString() {
    return "UserInfo [iswxdseller=" + iswxdseller + ", uin=" + uin + ", isppseller=" + isppseller
        + ", mobile=" + mobile + ", authprocstate=" + authprocstate + ", iscftuser=" + iscftuser
        + ", isDepositPaid=" + isDepositPaid + ", realname=" + realname + ", identity=" + identity
        + "]";
  }
}
