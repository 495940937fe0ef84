/*
 * Plain pair of strings, url and model, without logic.
 */
package com.jalsatix.bean;

public class ProductShareInfoMode {

    public String url;
    public String model;
}
