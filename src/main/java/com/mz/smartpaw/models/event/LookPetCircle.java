package com.mz.smartpaw.models.event;

/**
 * 查看宠物圈通知
 */
public class LookPetCircle {
}
