package com.jalsatix.bean;

/**
 * Earnings summary; amounts are floats and counts are ints.
 */
public class MePayInfoMode {


    public float last_month_money;//上月预估收益
    public float last_month_real_money;//上月已到账
    public float money;//账户余额


    public float cumulative_money;//累计收益
    public int today_money_count;//今日订单数
    public float today_money;//今日预估收益
    public int last_month_money_count;//上月订单数

    /**
     * Counts orders behind last_month_real_money, while last_month_money_count counts those behind
     * the estimate.
     */
    public int last_month_real_money_count;//上月订单数

    public float yesterday_money;//昨日预估收益
    public int yesterday_money_count;//昨日订单数
    public int month_money_count;//本月订单数
    public float month_money;//本月预估收益
    /**
     * Today's and yesterday's totals for orders outside the set revenue share.
     */
    public float today_else_money;//非指定分成订单预估收益
    public float yesterday_else_money;//非指定分成订单预估收益

}
