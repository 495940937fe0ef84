package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * Response after a chat video upload, with a sequence number, a video URL, a cover URL and an
 * expire value.
 */
public class UploadChatVideoResponse extends NetResultBaseModel {
	private static final long serialVersionUID = 6400860694918453017L;

	public long seq;
	public String url;
	public String cover_url;
	
	public int expire;
}
