/*
 * Plain holder of money, lowest and fee as floats, plus a zfb record.
 */
package com.jalsatix.bean;

public class CashInfoMode {
    public float money;
    public float lowest;
    public float fee;
    public BindPayInfoMode zfb;
}
