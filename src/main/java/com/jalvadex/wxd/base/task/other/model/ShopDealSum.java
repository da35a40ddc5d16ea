/*
 * Holds one set of shop traffic and deal figures as an SdbRecord: visitor and page-view counts,
 * generated and paid order cash, counts and conversion rates, averages, and a CompLast_ float for
 * each of these. The class declares only getters, with no setters or constructor, so nothing here
 * writes its fields. getUnixstamp is the one getter that changes its value on the way out, turning
 * the stored seconds into milliseconds.
 */
package com.jalvadex.wxd.base.task.other.model;

import com.jalvadex.base.model.SdbRecord;

public class ShopDealSum extends SdbRecord {

    private int ftime;
    private int uv;
    private int pv;

    private float avgpv;

    private float gen_cash;
    private int gen_count;
    private float gen_conrate;

    private float pay_cash;
    private int pay_count;
    private int pay_person;
    private float pay_conrate;

    private float avgpay;

    private int visit_comm_num;

    private int unixstamp;

    /**
     * Every CompLast_ field is a float, even where the current figure it sits beside is an int,
     * such as uv or gen_count.
     */
    private float CompLast_uv;
    private float CompLast_pv;
    private float CompLast_avgpv;

    private float CompLast_gen_cash;
    private float CompLast_gen_count;
    private float CompLast_gen_conrate;

    private float CompLast_pay_cash;
    private float CompLast_pay_count;
    private float CompLast_pay_person;
    private float CompLast_pay_conrate;

    private float CompLast_avgpay;

    private float CompLast_visit_comm_num;



    public float getAvgpay() {
        return avgpay;
    }
    public float getAvgpv() {
        return avgpv;
    }
    public float getCompLast_avgpay() {
        return CompLast_avgpay;
    }
    public float getCompLast_avgpv() {
        return CompLast_avgpv;
    }
    public float getCompLast_gen_cash() {
        return CompLast_gen_cash;
    }
    public float getCompLast_gen_conrate() {
        return CompLast_gen_conrate;
    }
    public float getCompLast_gen_count() {
        return CompLast_gen_count;
    }
    public float getCompLast_pay_cash() {
        return CompLast_pay_cash;
    }
    public float getCompLast_pay_conrate() {
        return CompLast_pay_conrate;
    }
    public float getCompLast_pay_count() {
        return CompLast_pay_count;
    }
    public float getCompLast_pay_person() {
        return CompLast_pay_person;
    }
    public float getCompLast_pv() {
        return CompLast_pv;
    }
    public float getCompLast_uv() {
        return CompLast_uv;
    }
    public float getCompLast_visit_comm_num() {
        return CompLast_visit_comm_num;
    }
    public float getGen_cash() {
        return gen_cash;
    }
    public float getGen_conrate() {
        return gen_conrate;
    }
    public int getGen_count() {
        return gen_count;
    }
    public float getPay_cash() {
        return pay_cash;
    }
    public float getPay_conrate() {
        return pay_conrate;
    }
    public int getPay_count() {
        return pay_count;
    }
    public int getPay_person() {
        return pay_person;
    }
    public int getPv() {
        return pv;
    }
    /**
     * The cast to long happens before the multiply, so the product is computed in 64 bits. Done as
     * an int multiply, any stamp above 2,147,483 would overflow; here 2,147,484 becomes
     * 2,147,484,000.
     */
    public long getUnixstamp() {
        return (long) unixstamp * 1000l;
    }
    public int getUv() {
        return uv;
    }
    public int getVisit_comm_num() {
        return visit_comm_num;
    }

}
