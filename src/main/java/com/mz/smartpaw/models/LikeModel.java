/*
 * Network result that carries only the total like count.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class LikeModel extends NetResultBaseModel {
	public int totalCount;
}
