/*
 * Pairs two IndexStatistics snapshots, datalastday and data7day, as SummaryTask delivers them.
 * Equality and hashing delegate to those records, treating two nulls as equal.
 */
package com.jalvadex.wxd.base.task.statistics.model;

import com.jalvadex.base.model.SdbRecord;

public class IndexStatisticsPack extends SdbRecord {

	private IndexStatistics datalastday;
	
	private IndexStatistics data7day;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		IndexStatisticsPack other = (IndexStatisticsPack) obj;
		// data7day is checked before datalastday; a null field matches only another null,
		// otherwise IndexStatistics.equals decides.
		if (data7day == null) {
			if (other.data7day != null) {
				return false;
			}
		} else if (!data7day.equals(other.data7day)) {
			return false;
		}
		if (datalastday == null) {
			if (other.datalastday != null) {
				return false;
			}
		} else if (!datalastday.equals(other.datalastday)) {
			return false;
		}
		return true;
	}

	public IndexStatistics getData7day() {
		return data7day;
	}

	public IndexStatistics getDatalastday() {
		return datalastday;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data7day == null) ? 0 : data7day.hashCode());
		result = prime * result
				+ ((datalastday == null) ? 0 : datalastday.hashCode());
		return result;
	}

	/**
	 * The parameter name differs from the field name; the value is stored as given, and null is
	 * allowed.
	 */
	public void setData7day(IndexStatistics weekData) {
		this.data7day = weekData;
	}

	public void setDatalastday(IndexStatistics todayData) {
		this.datalastday = todayData;
	}
}
