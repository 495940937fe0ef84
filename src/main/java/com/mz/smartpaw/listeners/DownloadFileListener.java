/*
 * A download callback that reports success, or failure with an error text.
 */
package com.mz.smartpaw.listeners;

/**
 * 文件下载回调
 */
public interface DownloadFileListener {

  void onSuccess();

  void onFailure(String err);
}
