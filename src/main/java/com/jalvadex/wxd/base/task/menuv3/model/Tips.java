/*
 * Holds one tip: id, url, current tip text, a flag for whether the user closed it, and msgaction.
 * equals and hashCode use tipid, tipurl, curtip and isClosedByUser but not msgaction, so two tips
 * that differ only in msgaction are equal. msgaction has a getter but no setter.
 */
package com.jalvadex.wxd.base.task.menuv3.model;

import com.jalvadex.base.model.SdbRecord;

public class Tips extends SdbRecord {

	private static final long serialVersionUID = 6186089921766406438L;
	
	long tipid;
	String tipurl;
	String curtip;
	boolean isClosedByUser;
	/** 点击提示时打开的地址 */
	String msgaction;

	/**
	 * Compares curtip, the closed flag, tipid and tipurl in that order and stops at the first
	 * mismatch; null strings match only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Tips other = (Tips) o;
		if (curtip == null) {
			if (other.curtip != null) return false;
		} else if (!curtip.equals(other.curtip)) return false;

		if (isClosedByUser != other.isClosedByUser) return false;

		if (tipid != other.tipid) return false;

		if (tipurl == null) {
			if (other.tipurl != null) return false;
		} else if (!tipurl.equals(other.tipurl)) return false;

		return true;
	}

	public String getCurtip() {
		return curtip;
	}

	public long getTipid() {
		return tipid;
	}

	public String getMsgaction() {
		return msgaction;
	}

	public String getTipurl() {
		return tipurl;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (curtip == null ? 0 : curtip.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isClosedByUser ? 1231 : 1237);
		// Folds the long into an int by XOR-ing its high and low 32 bits; for example, tipid
		// (1L<<32)|1 gives 1 ^ 1 = 0.
		result = prime * result + (int) (tipid ^ (tipid >>> 32));
		result = prime * result + (tipurl == null ? 0 : tipurl.hashCode());

		return result;
	}

	public boolean isClosedByUser() {
		return isClosedByUser;
	}


	/**
	 * Changing this flag changes both equals and hashCode, so a Tips already held in a hash-based
	 * collection will no longer be found there.
	 */
	public void setClosedByUser(boolean isClosedByUser) {
		this.isClosedByUser = isClosedByUser;
	}
	
	public void setCurtip(String curtip) {
		this.curtip = curtip;
	}
	
	public void setTipid(long tipid) {
		this.tipid = tipid;
	}
	
	public void setTipurl(String tipurl) {
		this.tipurl = tipurl;
	}

}
