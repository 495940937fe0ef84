/*
 * Plain holder of four float figures, so values like 13.15 keep their fraction.
 */
package com.jalsatix.bean;

public class IncomeInfoBean {

    /**
     * tdygsy : 0
     * tdfkbs : 2
     * wdygsy : 0
     * wdfkbs : 13.15
     */

    public float tdygsy;
    public float tdfkbs;
    public float wdygsy;
    public float wdfkbs;
}
