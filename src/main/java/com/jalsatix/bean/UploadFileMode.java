package com.jalsatix.bean;

/**
 * Uploaded file: where the server keeps it.
 */
public class UploadFileMode {

    /**
     * url : 文件地址
     */

    public String url;
}
