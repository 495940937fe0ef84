/*
 * Two strings: a message and an invalid_token value.
 */
package com.mz.smartpaw.models;

public class ExitModel {
    public String message;
    public String invalid_token;
}
