/*
 * Holds one shop's profile: attention count, logo and its URL, notice, two shop URLs, name, signs
 * and a nested WxInfo, read and written through plain accessors. Equality and hashing are
 * value-based over every field except shoplongurl. The nested WxInfo takes part through its own
 * equals and hashCode. A Shop used as a map key or set member must therefore not be mutated while
 * stored.
 */
package com.jalvadex.wxd.base.task.shop.model;

import com.jalvadex.base.model.SdbRecord;

public class Shop extends SdbRecord {

	/**
	 * Plain int, so equals compares it with != and hashCode adds it directly.
	 */
	int attention;

	String logo;

	String logourl;

	String notice;

	/**
	 * Excluded from both equals and hashCode, so shops that differ only here count as equal.
	 */
	String shoplongurl;

	String shopname;

	String shopurl;

	String signs;

	/**
	 * Nested record whose own equals and hashCode decide this part of Shop equality.
	 */
	WxInfo wxinfo;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain Shop
		// and equals stays symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}

		Shop other = (Shop) obj;
		if (attention != other.attention) {
			return false;
		}
		// Every String field gets the same null-safe test: two nulls match, null against non-null
		// does not, otherwise String.equals decides.
		if (logo == null) {
			if (other.logo != null) {
				return false;
			}
		} else if (!logo.equals(other.logo)) {
			return false;
		}
		if (logourl == null) {
			if (other.logourl != null) {
				return false;
			}
		} else if (!logourl.equals(other.logourl)) {
			return false;
		}
		if (notice == null) {
			if (other.notice != null) {
				return false;
			}
		} else if (!notice.equals(other.notice)) {
			return false;
		}
		if (shopname == null) {
			if (other.shopname != null) {
				return false;
			}
		} else if (!shopname.equals(other.shopname)) {
			return false;
		}
		if (shopurl == null) {
			if (other.shopurl != null) {
				return false;
			}
		} else if (!shopurl.equals(other.shopurl)) {
			return false;
		}
		if (signs == null) {
			if (other.signs != null) {
				return false;
			}
		} else if (!signs.equals(other.signs)) {
			return false;
		}
		if (wxinfo == null) {
			if (other.wxinfo != null) {
				return false;
			}
		} else if (!wxinfo.equals(other.wxinfo)) {
			return false;
		}
		return true;
	}

	public int getAttention() {
		return attention;
	}

	public String getLogo() {
		return logo;
	}

	public String getLogourl() {
		return logourl;
	}

	public String getNotice() {
		return notice;
	}

	public String getShoplongurl() {
		return shoplongurl;
	}

	public String getShopname() {
		return shopname;
	}

	public String getShopurl() {
		return shopurl;
	}

	public String getSigns() {
		return signs;
	}

	public WxInfo getWxinfo() {
		return wxinfo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds each field as 31*result plus its hash, with nulls counting as 0, over the same
		// fields equals compares, so equal shops hash equally. For example, attention 2 with
		// everything else null gives 31+2=33, then seven more multiplications by 31, wrapping on
		// int overflow.
		int result = 1;
		result = prime * result + attention;
		result = prime * result + ((logo == null) ? 0 : logo.hashCode());
		result = prime * result + ((logourl == null) ? 0 : logourl.hashCode());
		result = prime * result + ((notice == null) ? 0 : notice.hashCode());
		result = prime * result
				+ ((shopname == null) ? 0 : shopname.hashCode());
		result = prime * result + ((shopurl == null) ? 0 : shopurl.hashCode());
		result = prime * result + ((signs == null) ? 0 : signs.hashCode());
		result = prime * result + ((wxinfo == null) ? 0 : wxinfo.hashCode());
		return result;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setShoplongurl(String shoplongurl) {
		this.shoplongurl = shoplongurl;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setShopurl(String shopurl) {
		this.shopurl = shopurl;
	}

	public void setSigns(String signs) {
		this.signs = signs;
	}

	public void setWxinfo(WxInfo wxinfo) {
		this.wxinfo = wxinfo;
	}

}
