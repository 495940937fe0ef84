/*
 * Holds a single public String array, named string.
 */
package com.jalsatix.bean;

public class SmallImages {
    public String[] string;
}
