/*
 * Plain holder of a download_url string and an invitation_images array.
 */
package com.jalsatix.bean;

public class InvitationInfoMode {
    public String download_url;
    public String[] invitation_images;
}
