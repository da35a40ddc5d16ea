/*
 * Flash advertisement record extending SdbRecord, with start and end times, a jump URL and a logo
 * URL. equals and hashCode both use exactly these four fields, so two ADs that are equal always
 * hash alike. Fields inherited from SdbRecord take no part in either method.
 */
package com.jalvadex.wxd.base.task.launch.model;

import com.jalvadex.base.model.SdbRecord;

public class ADs extends SdbRecord
{
	private static final long serialVersionUID = 235879699646610443L;

	private long endtime;
	private String jumpurl;
	private String logourl;
	private long starttime;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
		// ADs, and the reverse holds too.
		if (getClass() != obj.getClass())
			return false;
		ADs other = (ADs) obj;
		if (endtime != other.endtime)
			return false;
		// Null-safe comparison: two null jumpurls count as equal, while a null and a non-null
		// value do not.
		if (jumpurl == null)
		{
			if (other.jumpurl != null)
				return false;
		}
		else if (!jumpurl.equals(other.jumpurl))
			return false;
		// Same null-safe rule as jumpurl, applied to logourl.
		if (logourl == null)
		{
			if (other.logourl != null)
				return false;
		}
		else if (!logourl.equals(other.logourl))
			return false;
		if (starttime != other.starttime)
			return false;
		return true;
	}

	public long getEndtime()
	{
		return endtime;
	}

	public String getJumpurl()
	{
		return jumpurl;
	}

	public String getLogourl()
	{
		return logourl;
	}

	public long getStarttime()
	{
		return starttime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.jalvadex.base.model.SdbRecord#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Starts from 1, then mixes in each field with factor 31. A long is folded
		// by XOR of its high and low halves, so 4294967297 (2^32+1) folds to 0.
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (endtime ^ (endtime >>> 32));
		// A null string contributes 0, which stays consistent with equals treating two nulls as
		// equal.
		result = prime * result + ((jumpurl == null) ? 0 : jumpurl.hashCode());
		result = prime * result
				+ ((logourl == null) ? 0 : logourl.hashCode());
		result = prime * result + (int) (starttime ^ (starttime >>> 32));
		return result;
	}

	public void setEndtime(long endtime)
	{
		this.endtime = endtime;
	}

	public void setJumpurl(String jumpurl)
	{
		this.jumpurl = jumpurl;
	}

	public void setLogourl(String logourl)
	{
		this.logourl = logourl;
	}

	public void setStarttime(long starttime)
	{
		this.starttime = starttime;
	}
}
