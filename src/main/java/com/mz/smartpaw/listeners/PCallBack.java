package com.mz.smartpaw.listeners;

/**
 * 带有进度显示的回调
 */
public interface PCallBack<T> extends CallBack<T>{
  // 带有进度显示的回调
  void onProgress(String fileName, float current, float total, float progress);
}
