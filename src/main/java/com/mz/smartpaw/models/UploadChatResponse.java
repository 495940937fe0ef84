/*
 * Response after a chat upload, with an id, a URL and an integer expire.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class UploadChatResponse extends NetResultBaseModel {
	private static final long serialVersionUID = -5269610755998668936L;
	
	public long rid;
	public String url;
	
	public int expire;
}
