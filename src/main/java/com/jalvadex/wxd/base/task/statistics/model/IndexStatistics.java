/*
 * Holds five metrics, each paired with a double _comp field: commission income, order count,
 * paid-order amount, paid-order count and views. The fields are private and read through getters,
 * and this class declares no setters. IndexStatisticsPack holds two of these records. Equality and
 * hashing cover all ten fields.
 */
package com.jalvadex.wxd.base.task.statistics.model;

import com.jalvadex.base.model.SdbRecord;

public class IndexStatistics extends SdbRecord {

	/*佣金总收入*/
	private double brokerage;
	
	/**
	 * Every _comp companion is a double, including those of the long counters ordernum, pay_count
	 * and uv.
	 */
	private double brokerage_comp;

	/*订单量*/
	private long ordernum;
	
	private double ordernum_comp;

	/*付款订单金额*/
	private double pay_cash;
	
	private double pay_cash_comp;

	/*付款订单量*/
	private long pay_count;
	
	private double pay_count_comp;

	/*浏览量*/
	private long uv;
	
	private double uv_comp;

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
		IndexStatistics other = (IndexStatistics) obj;
		// Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
		// matching how hashCode treats them.
		if (Double.doubleToLongBits(brokerage) != Double
				.doubleToLongBits(other.brokerage)) {
			return false;
		}
		if (Double.doubleToLongBits(brokerage_comp) != Double
				.doubleToLongBits(other.brokerage_comp)) {
			return false;
		}
		if (ordernum != other.ordernum) {
			return false;
		}
		if (Double.doubleToLongBits(ordernum_comp) != Double
				.doubleToLongBits(other.ordernum_comp)) {
			return false;
		}
		if (Double.doubleToLongBits(pay_cash) != Double
				.doubleToLongBits(other.pay_cash)) {
			return false;
		}
		if (Double.doubleToLongBits(pay_cash_comp) != Double
				.doubleToLongBits(other.pay_cash_comp)) {
			return false;
		}
		if (pay_count != other.pay_count) {
			return false;
		}
		if (Double.doubleToLongBits(pay_count_comp) != Double
				.doubleToLongBits(other.pay_count_comp)) {
			return false;
		}
		if (uv != other.uv) {
			return false;
		}
		if (Double.doubleToLongBits(uv_comp) != Double
				.doubleToLongBits(other.uv_comp)) {
			return false;
		}
		return true;
	}

	public double getBrokerage() {
		return brokerage;
	}

	public double getBrokerage_comp() {
		return brokerage_comp;
	}

	public long getOrdernum() {
		return ordernum;
	}

	public double getOrdernum_comp() {
		return ordernum_comp;
	}

	public double getPay_cash() {
		return pay_cash;
	}

	public double getPay_cash_comp() {
		return pay_cash_comp;
	}

	public long getPay_count() {
		return pay_count;
	}

	public double getPay_count_comp() {
		return pay_count_comp;
	}

	public long getUv() {
		return uv;
	}

	public double getUv_comp() {
		return uv_comp;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each 64-bit value is folded to an int by XORing its high and low halves. For example,
		// 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000, and a long 5 gives 5.
		long temp;
		temp = Double.doubleToLongBits(brokerage);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(brokerage_comp);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// Longs skip doubleToLongBits and fold their own bits the same way.
		result = prime * result + (int) (ordernum ^ (ordernum >>> 32));
		temp = Double.doubleToLongBits(ordernum_comp);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(pay_cash);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(pay_cash_comp);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (int) (pay_count ^ (pay_count >>> 32));
		temp = Double.doubleToLongBits(pay_count_comp);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (int) (uv ^ (uv >>> 32));
		temp = Double.doubleToLongBits(uv_comp);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}
}
