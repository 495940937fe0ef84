/*
 * Plain record with a long id, user_id, float money, text fields and two long timestamps.
 */
package com.jalsatix.bean;

public class CashWithdrawalMode {

    public long id;
    public int user_id;
    public float money;
    public String alipay_order_id;
    public String status;
    public String memo;
    public long createtime;
    public long updatetime;
}
