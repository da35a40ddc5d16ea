/*
 * Holds one payment record. Equality and hashing read only dealid, so two Pay objects with the
 * same deal id count as equal even when their price, state or times differ. A HashSet, for
 * example, keeps only one of them.
 */
package com.jalvadex.wxd.base.task.deal.model;

public class Pay {

    long createtime;
    String dealid;
    String img;
    long price;
    long recvfeetime;
    String recvname;
    long shiptime;
    String state;

	/**
	 * Requires the exact same runtime class via getClass, so an instance of a subclass never
	 * equals a Pay. Two records whose dealid is null are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		Pay other = (Pay) o;
		if (this.dealid == null) {
			if (other.dealid != null) {
				return false;
			}
		} else if (!this.dealid.equals(other.dealid)) {
			return false;
		}
		return true;
	}

	public long getCreatetime() {
		return this.createtime;
	}

	public String getDealid() {
		return this.dealid;
	}

	public String getImg() {
		return this.img;
	}

	public long getPrice() {
		return this.price;
	}

	public long getRecvfeetime() {
		return this.recvfeetime;
	}

	public String getRecvname() {
		return this.recvname;
	}

	public long getShiptime() {
		return this.shiptime;
	}

	public String getState() {
		return this.state;
	}

	@Override
	public int hashCode() {
		// Returns 31 plus the hash of dealid, or exactly 31 when dealid is null. Because equals
		// also reads only dealid, equal objects always get equal hashes.
		int i = 31;
		if (this.dealid == null) {
			i += 0;
		} else {
			i += this.dealid.hashCode();
		}
		return i;
	}

	public void setCreatetime(long paramLong) {
		this.createtime = paramLong;
	}

	public void setDealid(String paramString) {
		this.dealid = paramString;
	}

	public void setImg(String paramString) {
		this.img = paramString;
	}

	public void setPrice(long paramLong) {
		this.price = paramLong;
	}

	public void setRecvfeetime(long paramLong) {
		this.recvfeetime = paramLong;
	}

	public void setRecvname(String paramString) {
		this.recvname = paramString;
	}

	public void setShiptime(long paramLong) {
		this.shiptime = paramLong;
	}

	public void setState(String paramString) {
		this.state = paramString;
	}
}
