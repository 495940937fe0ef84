package com.mz.smartpaw.models.event;

/**
 * 通知进行新的点赞排行
 */
public class NewRankLikeEvent {
}
