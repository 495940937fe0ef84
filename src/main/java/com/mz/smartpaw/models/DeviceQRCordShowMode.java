/*
 * Response with one private int show, reached only through getShow and setShow.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class DeviceQRCordShowMode extends NetResultBaseModel {


    /**
     * show : 1
     */

    private int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
