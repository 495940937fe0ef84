/*
 * Response type whose data field holds an UploadFileMode.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class UploadFileResponseMode extends NetResultBaseModel {
    public UploadFileMode data;
}
